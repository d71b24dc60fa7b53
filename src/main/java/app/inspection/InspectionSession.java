package app.inspection;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.instabug.bug.LiveBugManager;
import com.instabug.bug.model.Bug;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger2;

/**
 * One inspection of an activity's view hierarchy for the bug report being written: the views of
 * the decor view, read on the main thread, become a JSON tree (type, id, bounds on screen,
 * visibility, children) that is kept as the report's view hierarchy. A session cancelled before it
 * finishes keeps nothing.
 */
public final class InspectionSession {
    public volatile boolean active;
    public volatile boolean cancelled;

    /** Inspects the activity's views on its main thread; the result goes to the live report. */
    public final void start(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            active = false;
            return;
        }
        final View root = activity.getWindow().getDecorView();
        activity.runOnUiThread(() -> {
            try {
                if (cancelled) {
                    return;
                }
                JSONObject tree = describe(root);
                if (cancelled) {
                    return;
                }
                Bug bug = LiveBugManager.getInstance().bug;
                if (bug != null) {
                    bug.viewHierarchy = tree.toString();
                }
            } catch (JSONException | RuntimeException e) {
                Logger2.error("IBG-BR", "View hierarchy inspection failed: " + e.getMessage(), e);
            } finally {
                active = false;
            }
        });
    }

    private static JSONObject describe(View view) throws JSONException {
        JSONObject node = new JSONObject();
        node.put("type", view.getClass().getName());
        String id = idName(view);
        if (id != null) {
            node.put("id", id);
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        JSONObject frame = new JSONObject();
        frame.put("left", location[0]);
        frame.put("top", location[1]);
        frame.put("width", view.getWidth());
        frame.put("height", view.getHeight());
        node.put("frame", frame);
        Rect visible = new Rect();
        node.put("visible", view.getVisibility() == View.VISIBLE && view.getGlobalVisibleRect(visible));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            JSONArray children = new JSONArray();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.put(describe(group.getChildAt(i)));
            }
            node.put("nodes", children);
        }
        return node;
    }

    private static String idName(View view) {
        int id = view.getId();
        if (id == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }
}
