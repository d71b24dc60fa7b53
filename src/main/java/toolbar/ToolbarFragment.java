package toolbar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.instabug.featuresrequest.R;

import java.util.ArrayList;

import ui.reporting.BaseFragment;

/**
 * A feature-requests screen under its own toolbar: the close button on the left, the title, and
 * the screen's actions on the right. Subclasses give the content layout, the title, the close
 * action and the actions (added to actions in addActions), and look up their views in initViews.
 */
public abstract class ToolbarFragment<P> extends BaseFragment<P> implements View.OnClickListener {
    public final ArrayList<ToolbarAction> actions = new ArrayList<>();
    public LinearLayout actionsContainer;

    public abstract int getLayoutRes();

    public abstract String getTitle();

    public abstract ToolbarAction getCloseAction();

    public abstract void initViews(View view, Bundle savedInstanceState);

    public abstract void addActions();

    @Override
    public final int getLayoutResId() {
        return R.layout.ib_fr_toolbar_fragment;
    }

    /**
     * Inflates the content into the toolbar layout, sets up the toolbar, then hands the view to
     * initViews, so the actions' views already exist there.
     */
    @Override
    public final void setupViews(View view, Bundle savedInstanceState) {
        ViewGroup content = view.findViewById(R.id.ib_fr_toolbar_content);
        if (content != null) {
            LayoutInflater.from(view.getContext()).inflate(getLayoutRes(), content, true);
        }

        TextView titleView = view.findViewById(R.id.ib_fr_toolbar_title);
        if (titleView != null) {
            titleView.setText(getTitle());
        }

        ImageButton closeButton = view.findViewById(R.id.ib_fr_toolbar_close);
        ToolbarAction closeAction = getCloseAction();
        if (closeButton != null) {
            if (closeAction != null) {
                closeButton.setImageResource(closeAction.iconRes);
                closeButton.setContentDescription(getLocalizedString(closeAction.titleRes));
                closeButton.setOnClickListener(v -> closeAction.callback.onBackPressed2());
            } else {
                closeButton.setVisibility(View.GONE);
            }
        }

        actionsContainer = view.findViewById(R.id.ib_fr_toolbar_actions);
        actions.clear();
        addActions();
        if (actionsContainer != null) {
            actionsContainer.removeAllViews();
            for (ToolbarAction action : actions) {
                actionsContainer.addView(createActionView(action));
            }
        }

        initViews(view, savedInstanceState);
    }

    private View createActionView(ToolbarAction action) {
        View actionView;
        if (action.type == ActionType.TEXT) {
            TextView text = new TextView(requireContext());
            text.setText(getLocalizedString(action.titleRes));
            text.setBackgroundResource(action.iconRes);
            text.setPadding(24, 8, 24, 8);
            actionView = text;
        } else {
            ImageButton icon = new ImageButton(requireContext());
            icon.setImageResource(action.iconRes);
            icon.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            icon.setContentDescription(getLocalizedString(action.titleRes));
            actionView = icon;
        }
        actionView.setTag(action.titleRes);
        actionView.setOnClickListener(v -> action.callback.onBackPressed2());
        return actionView;
    }

    /** The view of the action whose title is titleRes, or null if there is none. */
    public final View findActionView(int titleRes) {
        if (actionsContainer == null) {
            return null;
        }
        return actionsContainer.findViewWithTag(titleRes);
    }
}
