/*
 * Shows the manage-plan screen with three actions: receipts, update payment and update
 * subscription. Each action is tinted with the app's primary color and wired to
 * ManagePlanClickListener kinds 0, 1 and 2. CarWashClickListener sets listener and
 * subscriptionHost before pushing this screen. The click listeners read subscriptionHost, and
 * onResume uses listener to put the toolbar in the Pushed state titled Manage Plan.
 */
package app.carwash;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.ui.AppGlobals;
import app.ui.ButtonState;

import com.good2go.app.R;
import com.torlarel.app.activity.ToolbarStateUpdater;

import tracking.ScreenTracker;
import holder.ActivityHolder;

public class ManageCarWashFragment extends Fragment {
    /**
     * Optional. When non-null, onResume casts it to ToolbarStateUpdater, so any other
     * ScreenTracker type would throw there.
     */
    public ScreenTracker listener;
    /**
     * Read on every ManagePlanClickListener click, which casts its activity to
     * NavigationBaseActivity. If it is still null when a row is tapped, the click throws
     * NullPointerException.
     */
    public ActivityHolder subscriptionHost;

    public ManageCarWashFragment() {
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_manage_car_wash, viewGroup, false);
        // i tracks the view being looked up so the exception names the missing one. textView15 and
        // textView16 are only checked to exist and are not kept.
        int i = R.id.receipts;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.receipts);
        if (textView != null) {
            i = R.id.textView15;
            if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.textView15)) != null) {
                i = R.id.textView16;
                if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.textView16)) != null) {
                    i = R.id.updatePayment;
                    TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.updatePayment);
                    if (textView2 != null) {
                        i = R.id.updateSubscription;
                        TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.updateSubscription);
                        if (textView3 != null) {
                            // The layout root must be a ConstraintLayout. This cast, and the three
                            // parseColor calls, throw if the root type changes or primaryColor
                            // cannot be parsed.
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            textView.setTextColor(Color.parseColor(AppGlobals.primaryColor));
                            textView2.setTextColor(Color.parseColor(AppGlobals.primaryColor));
                            textView3.setTextColor(Color.parseColor(AppGlobals.primaryColor));
                            // The kind decides the action in ManagePlanClickListener. 0 on
                            // receipts pushes the receipts screen, 1 on updatePayment sends the
                            // payment update, and 2 on updateSubscription opens subscription
                            // selection.
                            textView.setOnClickListener(new ManagePlanClickListener(this, 0));
                            textView2.setOnClickListener(new ManagePlanClickListener(this, 1));
                            textView3.setOnClickListener(new ManagePlanClickListener(this, 2));
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDetach() {
        super.onDetach();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        ScreenTracker screenTracker = this.listener;
        if (screenTracker != null) {
            ((ToolbarStateUpdater) screenTracker).updateToolbar(ButtonState.Pushed, "Manage Plan");
        }
    }

    /**
     * CarWashClickListener calls this constructor with 0. The argument is ignored, so both
     * constructors build the same fragment, and the fields are assigned after construction.
     */
    public ManageCarWashFragment(int i) {
    }
}
