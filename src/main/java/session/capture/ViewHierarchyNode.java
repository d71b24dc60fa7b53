/*
 * Mutable node of a captured view tree: parent and children link nodes, and the remaining fields
 * hold one view's bounds, visibility, image, text, attributes and identity.
 */
package session.capture;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ViewHierarchyNode {

    /**
     * Starts empty and is never reassigned, since the field is final.
     */
    public final ArrayList children = new ArrayList();

    public int depth = 1;

    public boolean visible;

    public Rect bounds;

    public Rect visibleBounds;

    public Bitmap thumbnail;

    public Uri imageUri;

    public String viewType;

    public JSONObject attributes;

    public View view;

    public ViewHierarchyNode parent;

    public boolean clickable;

    public JSONObject extras;

    public String text;

    public String viewId;
}
