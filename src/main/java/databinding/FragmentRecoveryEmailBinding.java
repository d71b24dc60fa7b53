/*
 * Gives typed access to the recovery-email layout's views. inflate creates the layout and passes
 * it to bind, which finds the four required children in a fixed order. It then returns a binding
 * holding them, or throws a NullPointerException naming the first one it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.good2go.app.R;

/**
 * View binding of fragment_recovery_email, the recovery-email screen of the v3 login: title,
 * description, the container its form fields are added to and the continue button.
 */
public final class FragmentRecoveryEmailBinding implements ViewBinding {
    private final ScrollView rootView;
    public final Button btnContinue;
    public final TextView description;
    public final LinearLayout fieldContainer;
    public final TextView title;

    /**
     * Private, so bind is the only way in, and every view it receives has been checked non-null.
     */
    private FragmentRecoveryEmailBinding(ScrollView rootView, Button btnContinue, TextView description,
            LinearLayout fieldContainer, TextView title) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.description = description;
        this.fieldContainer = fieldContainer;
        this.title = title;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated against parent only for its layout params and added by hand when
     * attachToParent is set; parent must then be non-null, or addView throws.
     */
    public static FragmentRecoveryEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_recovery_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRecoveryEmailBinding bind(View rootView) {
        // id always holds the view being looked up, so the message below names the failed one:
        // with description missing, the lookups stop there and the message names
        // R.id.description's resource name.
        int id = R.id.btnContinue;
        Button btnContinue = ViewBindings.findChildViewById(rootView, id);
        if (btnContinue != null) {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description != null) {
                id = R.id.fieldContainer;
                LinearLayout fieldContainer = ViewBindings.findChildViewById(rootView, id);
                if (fieldContainer != null) {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        // rootView must itself be a ScrollView, or this cast throws
                        // ClassCastException.
                        return new FragmentRecoveryEmailBinding((ScrollView) rootView, btnContinue, description,
                                fieldContainer, title);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
