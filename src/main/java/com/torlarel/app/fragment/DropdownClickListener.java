/*
 * Opens the suggestion list of one of three fields in a ScreenBinding when tapped: kind 0 uses
 * inputField, 1 uses detailText, and any other value uses footerContainer.
 */
package com.torlarel.app.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;

import app.binding.ScreenBinding;
import app.reactive.NullChecks;

public final class DropdownClickListener implements View.OnClickListener {
    // Selects which dropdown field of the binding is opened
    public final int kind;
    public final ScreenBinding binding;

    public DropdownClickListener(ScreenBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ScreenBinding screenBinding = this.binding;
        switch (kind) {
            case 0: {
                int companion = AgeGateDialog.COMPANION;
                NullChecks.checkParameterNotNull("$binding", screenBinding);
                ((AutoCompleteTextView) screenBinding.inputField).showDropDown();
                return;
            }
            case 1: {
                int companion = AgeGateDialog.COMPANION;
                NullChecks.checkParameterNotNull("$binding", screenBinding);
                ((AutoCompleteTextView) screenBinding.detailText).showDropDown();
                return;
            }
            default: {
                int companion = AgeGateDialog.COMPANION;
                NullChecks.checkParameterNotNull("$binding", screenBinding);
                ((AutoCompleteTextView) screenBinding.footerContainer).showDropDown();
                return;
            }
        }
    }
}
