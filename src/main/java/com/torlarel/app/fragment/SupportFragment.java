/*
 * Shows the support form and gets its dependencies through a Hilt component. Attaching wraps the
 * host context once through FragmentComponentManager and then injects once, pulling the API client
 * from the singleton component; getContext and the layout inflater hand out that wrapped context.
 * onCreateView looks up ten child views and packs them with the root into a ListItemBinding,
 * failing with the name of the first missing one. onViewCreated fills the issue dropdown from
 * issueOptions, overrides hints from feedbackCategory, which must already be set, and wires
 * SignUpClickListener codes 0 to 3 plus the button's tint.
 */
package com.torlarel.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.api.ApiClient;
import app.binding.ListItemBinding;
import com.good2go.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlarel.app.activity.NavigationCallbacks;
import com.torlarel.app.model.FeedbackCategory;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.injection.FragmentComponentImpl;
import app.injection.SingletonComponentImpl;
import app.location.LocationTracker;
import app.ui.AppGlobals;

import java.util.List;

public class SupportFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManager {
    /**
     * Context wrapper created once by injectIfNeeded; getContext returns it instead of the host
     * context.
     */
    public ContextWrapper componentManager;
    /**
     * Set from FragmentGetContextFix when the wrapper is created; while false, getContext returns
     * null once the host context is gone.
     */
    public boolean componentInjected;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public ListItemBinding binding;
    public NavigationCallbacks navigationHost;
    public final Object componentLock = new Object();
    /**
     * Guards inject so dependencies are fetched once per fragment instance.
     */
    public boolean injectionDone = false;
    public static final int defaultIndex = 0;
    public FeedbackCategory feedbackCategory;
    public ApiClient presenter;
    /**
     * Dropdown choices; null or empty hides the issue selector.
     */
    public List issueOptions;
    public String selectedIssue;

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and componentInjected is false;
        // otherwise it makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !this.componentInjected) {
            return null;
        }
        injectIfNeeded();
        return this.componentManager;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory so view models created for this
        // fragment can receive injected values.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper insetter = this.componentManager;
        // Throws with the quoted message when a wrapper exists whose FragmentComponentManager.b result is not this
        // activity.
        Preconditions.checkState(insetter == null || FragmentComponentManager.findActivity(insetter) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // After the check, the wrapper is created if absent and injection runs; both steps are
        // guarded, so a repeated attach does not redo them.
        injectIfNeeded();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same steps as the Activity overload without the context check; when both overloads run
        // for one attach, the guards keep injection to a single pass.
        injectIfNeeded();
        inject();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the returned
        // root.
        View view = inflater.inflate(R.layout.fragment_support, container, false);
        // i always holds the id being looked up, so when a lookup returns null the exception names
        // that view; for example a missing edt_message view gives a message ending in the resource
        // name of R.id.edt_message.
        int i = R.id.btnContinue;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnContinue);
        if (button != null) {
            i = R.id.edt_email;
            TextInputEditText textInputEditText = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.edt_email);
            if (textInputEditText != null) {
                i = R.id.edt_email_container;
                TextInputLayout textInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.edt_email_container);
                if (textInputLayout != null) {
                    i = R.id.edt_issue_container;
                    TextInputLayout textInputLayout2 = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.edt_issue_container);
                    if (textInputLayout2 != null) {
                        i = R.id.edt_issue_dropdown;
                        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.edt_issue_dropdown);
                        if (autoCompleteTextView != null) {
                            i = R.id.edt_message;
                            TextInputEditText textInputEditText2 = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.edt_message);
                            if (textInputEditText2 != null) {
                                i = R.id.edt_msg_container;
                                TextInputLayout textInputLayout3 = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.edt_msg_container);
                                if (textInputLayout3 != null) {
                                    i = R.id.scrollView;
                                    ScrollView scrollView = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.scrollView);
                                    if (scrollView != null) {
                                        i = R.id.storeAddress;
                                        TextInputEditText textInputEditText3 = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.storeAddress);
                                        if (textInputEditText3 != null) {
                                            i = R.id.storeAddressContainer;
                                            TextInputLayout textInputLayout4 = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.storeAddressContainer);
                                            if (textInputLayout4 != null) {
                                                // The root must be a ConstraintLayout, or the cast
                                                // throws ClassCastException.
                                                this.binding = new ListItemBinding((ConstraintLayout) view, button, textInputEditText, textInputLayout, textInputLayout2, autoCompleteTextView, textInputEditText2, textInputLayout3, scrollView, textInputEditText3, textInputLayout4);
                                                return this.binding.getConstraintRoot();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String strResourceName = view.getResources().getResourceName(i);
        // Thrown only when a required view is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed views be collected; any code reading binding
        // after this sees null until the view is recreated.
        this.binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment use a clone of the inflater whose context is an ContextWrapper
        // built from the parent inflater and this fragment.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The dropdown container is hidden when there are no options; otherwise the options fill a
        // one-line dropdown adapter built on the wrapped context.
        if (this.issueOptions == null || this.issueOptions.isEmpty()) {
            ((TextInputLayout) this.binding.sideView).setVisibility(View.GONE);
        } else {
            ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_dropdown_item_1line, this.issueOptions);
            ((AutoCompleteTextView) this.binding.actionButton).setAdapter(arrayAdapter);
        }
        // feedbackCategory must be non-null here. Each hint is replaced only when its placeholder
        // is non-null, so a missing value keeps the hint from the layout.
        if (this.feedbackCategory.getEmail_placeholder() != null) {
            ((TextInputLayout) this.binding.scrollView).setHint(this.feedbackCategory.getEmail_placeholder());
        }

        if (this.feedbackCategory.getStore_address_placeholder() != null) {
            ((TextInputLayout) this.binding.titleText).setHint(this.feedbackCategory.getStore_address_placeholder());
        }

        if (this.feedbackCategory.getIssue_option_placeholder() != null) {
            ((TextInputLayout) this.binding.sideView).setHint(this.feedbackCategory.getIssue_option_placeholder());
        }

        // After the last hint, headerView, containerLayout and actionButton get
        // SignUpClickListener codes 0, 1 and 2, and the button in secondaryText is tinted with the
        // primary color and gets code 3; its background must be a GradientDrawable for the cast to
        // work.
        if (this.feedbackCategory.getIssue_body_placeholder() != null) {
            ((TextInputEditText) this.binding.containerLayout).setHint(this.feedbackCategory.getIssue_body_placeholder());
        }

        ((TextInputEditText) this.binding.headerView).setOnClickListener(new SignUpClickListener(this, 0));
        ((TextInputEditText) this.binding.containerLayout).setOnClickListener(new SignUpClickListener(this, 1));
        ((AutoCompleteTextView) this.binding.actionButton).setOnClickListener(new SignUpClickListener(this, 2));
        ((GradientDrawable) ((Button) this.binding.secondaryText).getBackground()).setColor(Color.parseColor(AppGlobals.primaryColor));
        ((Button) this.binding.secondaryText).setOnClickListener(new SignUpClickListener(this, 3));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the manager is built, and
        // the second check inside stops two threads from creating two managers.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        // The manager builds or returns the actual component.
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
    }

    public final void injectIfNeeded() {
        // Runs once; later calls keep the first wrapper even if the host context changes, which
        // the context check in the Activity onAttach guards against.
        if (this.componentManager == null) {
            Context context = super.getContext();
            ContextWrapper insetter = FragmentComponentManager.createContextWrapper(context, this);
            this.componentManager = insetter;
            // Reads super.getContext again so the flag reflects the same unwrapped host context.
            this.componentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // Setting the flag first means a second call, such as from the other onAttach overload,
        // returns at once.
        if (!this.injectionDone) {
            this.injectionDone = true;
            // generatedComponent must return a FragmentComponentImpl; its singleton component
            // supplies the providers read below.
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) generatedComponent()).singletonComponent;
            LocationTracker locationTracker = (LocationTracker) singletonComponent.contextBoundProvider.get();
            // presenter is the only field this method fills.
            this.presenter = (ApiClient) singletonComponent.rtServiceEndpointProvider.get();
        }
    }
}
