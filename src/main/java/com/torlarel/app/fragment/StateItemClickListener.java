package com.torlarel.app.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import util.KeyboardUtils;

/**
 * Item listener of the state dropdown on the store directory screen: the picked state is put in
 * the state field and the keyboard is closed.
 */
public final class StateItemClickListener implements AdapterView.OnItemClickListener {
    public final StoreDetailFragment2 fragment;
    public final ArrayAdapter<String> adapter;

    public StateItemClickListener(StoreDetailFragment2 fragment, ArrayAdapter<String> adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.stateInput.setText(adapter.getItem(position), false);
        fragment.stateInput.clearFocus();
        KeyboardUtils.hideKeyboard(fragment.stateInput.getContext(), fragment.stateInput);
    }
}
