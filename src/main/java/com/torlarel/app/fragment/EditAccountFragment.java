/*
 * Shows an edit-profile form, and also carries the component plumbing that supplies its ApiClient.
 * onCreateView inflates the form and binds its fields. It then wires the title and state
 * dropdowns, the confirm checkbox, the date text watcher and the save button, and starts a states
 * request whose handler receives the state adapter. After that it either embeds a web view child
 * fragment for webViewUrl, or requests the extra profile and shows the form. On attach, the
 * context wrapper is built and the ApiClient is fetched once. getContext and onGetLayoutInflater
 * hand out that wrapper, so inflated views and adapters get the fragment's component context.
 */
package com.torlarel.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;

import com.good2go.app.R;

import com.torlarel.app.activity.SwitchResponseHandler;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import lb.ApiCallbackHandler;
import app.api.ApiClient;
import mc.CheckChangeListener;
import app.injection.FragmentComponentImpl;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.ui.AppGlobals;
import app.ui.ButtonVariant;

import java.util.ArrayList;

public final class EditAccountFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManager {
    /**
     * Stays true after the first fetch of viewModel, so the two onAttach overloads together inject
     * only once.
     */
    public boolean componentInjected = false;

    public Button saveButton;
    public CheckBox confirmCheckBox;
    public EditText cityField, addressField, firstNameField, lastNameField, emailField, phoneField, dobField, zipCodeField;
    public ScrollView scrollView;
    public AutoCompleteTextView titleSpinner, stateField;
    public String selectedIndex = "0";
    public ApiClient viewModel;
    /**
     * A raw list that backs the state dropdown adapter. It is replaced by a fresh empty list on
     * every onCreateView.
     */
    public ArrayList stateList;
    public String webViewUrl;

    // Constructor to accept the URL. The URL is kept in the arguments as well, so that a fragment
    // the system recreates through the empty constructor reads it back in onCreateView.
    public EditAccountFragment(String webViewUrl) {
        this.webViewUrl = webViewUrl;
        Bundle arguments = new Bundle();
        arguments.putString("webViewUrl", webViewUrl);
        setArguments(arguments);
    }

    /**
     * Used when the system recreates the fragment. onCreateView calls requireArguments, which
     * throws IllegalStateException if no arguments were ever set.
     */
    public EditAccountFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Reading the URL back from the arguments overrides the field, so a recreated instance
        // gets the same URL. The result is null when the key is absent.
        webViewUrl = requireArguments().getString("webViewUrl");
        View rootView = inflater.inflate(R.layout.fragment_excentus_edit_account, container, false);

        titleSpinner = rootView.findViewById(R.id.title_spinner);
        firstNameField = rootView.findViewById(R.id.et_first_name);
        lastNameField = rootView.findViewById(R.id.et_last_name);
        addressField = rootView.findViewById(R.id.et_address);
        cityField = rootView.findViewById(R.id.edt_city);
        stateField = rootView.findViewById(R.id.edt_state);
        zipCodeField = rootView.findViewById(R.id.edt_zipcode);
        emailField = rootView.findViewById(R.id.et_email);
        phoneField = rootView.findViewById(R.id.et_phone);
        dobField = rootView.findViewById(R.id.et_dob);
        confirmCheckBox = rootView.findViewById(R.id.cb_confirm);
        saveButton = rootView.findViewById(R.id.btn_save_profile);
        // Color.parseColor throws IllegalArgumentException unless AppGlobals.primaryColor is a
        // parseable color string such as "#RRGGBB".
        saveButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));

        stateList = new ArrayList<>();

        // getContext here is the override below, so the adapter is built on the component context
        // wrapper.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(), R.array.title_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        titleSpinner.setAdapter(adapter);

        // One FormClickListener class serves the title field, the state field and the save button.
        // Each gets its own code: 0, 1 and 2.
        titleSpinner.setOnClickListener(new FormClickListener(this, 0));
        confirmCheckBox.setOnCheckedChangeListener(new CheckChangeListener(1, this));

        // The adapter wraps stateList itself, which is still empty at this point. The state
        // dropdown shows nothing until the getStates response is handled.
        ArrayAdapter stateArrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, stateList);
        stateArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stateField.setAdapter(stateArrayAdapter);

        stateField.setOnClickListener(new FormClickListener(this, 1));


        // The states response goes to SwitchResponseHandler under code 6, together with the
        // adapter that backs stateList.
        ApiClient.getService().getStates("1").enqueue(new SwitchResponseHandler(this, 6, stateArrayAdapter));

        DirectoryCallbacks dobTextWatcher = new DirectoryCallbacks(this);

        dobField.addTextChangedListener(dobTextWatcher);


        saveButton.setOnClickListener(new FormClickListener(this, 2));

        scrollView = rootView.findViewById(R.id.scrollView);

        // With a URL, the extra profile is never requested and scrollView visibility is left as
        // the layout set it. Without a URL, the profile request starts and the form is shown at
        // once.
        if (webViewUrl != null) {
            RTWebViewFragment webViewFragment = RTWebViewFragment.newInstanceWithScreenType(
                    webViewUrl, null, "", ButtonVariant.SECONDARY, false
            );
            // The child fragment manager places the web view inside this fragment's
            // frameContainer. The back stack entry lets Back pop the web view before leaving this
            // fragment.
            androidx.fragment.app.FragmentManager fragmentManager = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.frameContainer, webViewFragment, "webview_fragment");
            transaction.addToBackStack("webview_fragment");
            transaction.commit();
        } else {
            ApiClient.getService().getExtraProfile().enqueue(new ApiCallbackHandler(1, this));
            scrollView.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the component wrapper as its context, so every view inflated
        // for this fragment sees that wrapper.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    
    @Override
    public Context getContext() {
        // Before attach this returns null, unless the flag stored in injected is true. Otherwise
        // it creates the wrapper lazily and returns it in place of the plain context. injected
        // stays false until initComponentManager first runs.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models obtained through this fragment come from
        // the component's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ViewComponentManager.FragmentContextWrapper componentManager;

    public boolean injected;

    /**
     * The wrapper and flag are created only once. Later calls keep the first wrapper even if
     * super.getContext() changes.
     */
    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public volatile FragmentComponentManager generatedComponent;

    public final Object lock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field creates exactly one FragmentComponentManager
        // even under concurrent calls. After creation, the outer check skips the lock.
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        // Fails with IllegalStateException when a wrapper built for one activity already exists
        // and the fragment is attached to a different one.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!componentInjected) {
            componentInjected = true;
            // Takes the endpoint provider from the singleton component and casts its value to
            // ApiClient.
            viewModel = (ApiClient) ((FragmentComponentImpl) generatedComponent()).singletonComponent.rtServiceEndpointProvider.get();
        }
    }

    @Override
    public void onAttach(Context context) {
        // In AndroidX, Fragment.onAttach(Context) calls onAttach(Activity) when the host is an
        // activity. So the overload above usually injects first, and componentInjected skips the
        // repeat here.
        super.onAttach(context);
        initComponentManager();
        if (!componentInjected) {
            componentInjected = true;
            viewModel = (ApiClient) ((FragmentComponentImpl) generatedComponent()).singletonComponent.rtServiceEndpointProvider.get();
        }
    }
}
