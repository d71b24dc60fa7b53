/*
 * Looks up the nine views of fragment_modal under a ScrollView root and keeps them as public
 * fields. The included footer is bound through LayoutModalFooterBinding, so its children are
 * reached through a second binding object. bind checks each view in a fixed order and stops at the
 * first one missing. inflate builds the layout and hands its root to bind.
 */
package com.good2go.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.good2go.app.R;

/**
 * View binding of fragment_modal, the screen ModalFragment builds from ModalData: header image and
 * texts, the container the fields are added to, the submit and dismiss buttons and the payment
 * footer.
 */
public final class FragmentModalBinding implements ViewBinding {
    private final ScrollView rootView;
    public final TextView body;
    public final Button btnSubmit;
    public final Button dismiss;
    public final LinearLayout fieldContainer;
    public final LinearLayout footerContainer;
    /**
     * The footer's own binding, built from the footerContainerInclude view; its fields reach the
     * change link, the icon and the payment text.
     */
    public final LayoutModalFooterBinding footerContainerInclude;
    public final TextView header;
    public final ImageView headerImg;
    public final ConstraintLayout masterContainer;

    private FragmentModalBinding(ScrollView rootView, TextView body, Button btnSubmit, Button dismiss,
            LinearLayout fieldContainer, LinearLayout footerContainer, LayoutModalFooterBinding footerContainerInclude,
            TextView header, ImageView headerImg, ConstraintLayout masterContainer) {
        this.rootView = rootView;
        this.body = body;
        this.btnSubmit = btnSubmit;
        this.dismiss = dismiss;
        this.fieldContainer = fieldContainer;
        this.footerContainer = footerContainer;
        this.footerContainerInclude = footerContainerInclude;
        this.header = header;
        this.headerImg = headerImg;
        this.masterContainer = masterContainer;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentModalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the returned view is the layout's root rather than parent. The
        // root is then added by hand, so bind still gets the layout root. attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_modal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentModalBinding bind(View rootView) {
        // id is set before each lookup. When a lookup returns null, the code falls out of the
        // nested ifs with id still naming the view that was not found, and the error after the
        // block reports it. For example, if dismiss is missing, body and btnSubmit pass, id is
        // R.id.dismiss, and the later views are never looked up.
        int id = R.id.body;
        TextView body = ViewBindings.findChildViewById(rootView, id);
        if (body != null) {
            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit != null) {
                id = R.id.dismiss;
                Button dismiss = ViewBindings.findChildViewById(rootView, id);
                if (dismiss != null) {
                    id = R.id.fieldContainer;
                    LinearLayout fieldContainer = ViewBindings.findChildViewById(rootView, id);
                    if (fieldContainer != null) {
                        id = R.id.footerContainer;
                        LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
                        if (footerContainer != null) {
                            id = R.id.footerContainerInclude;
                            View footerView = ViewBindings.findChildViewById(rootView, id);
                            if (footerView != null) {
                                // The footer is bound as soon as its view is found, before header
                                // is checked. A footer missing change, icon or payDetail therefore
                                // throws from LayoutModalFooterBinding.bind with that child's id,
                                // even if header is also missing.
                                LayoutModalFooterBinding footerContainerInclude = LayoutModalFooterBinding.bind(footerView);
                                id = R.id.header;
                                TextView header = ViewBindings.findChildViewById(rootView, id);
                                if (header != null) {
                                    id = R.id.headerImg;
                                    ImageView headerImg = ViewBindings.findChildViewById(rootView, id);
                                    if (headerImg != null) {
                                        id = R.id.masterContainer;
                                        ConstraintLayout masterContainer = ViewBindings.findChildViewById(rootView, id);
                                        if (masterContainer != null) {
                                            // Reached only when all nine lookups succeed; rootView
                                            // must be a ScrollView for the cast.
                                            return new FragmentModalBinding((ScrollView) rootView, body, btnSubmit, dismiss,
                                                    fieldContainer, footerContainer, footerContainerInclude, header, headerImg,
                                                    masterContainer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the id into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
