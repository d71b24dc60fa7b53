/*
 * Shows a supplied list in a vertical RecyclerView through a ReproStepsAdapter tied to the
 * supplied listener; without both a listener and a list, no adapter is attached.
 */
package com.torlarel.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RewardActionListener;
import com.good2go.app.R;
import bug.reprosteps2.ReproStepsAdapter;

import java.util.ArrayList;
import java.util.List;

public final class RecyclerListFragment extends androidx.fragment.app.Fragment {

    public final RewardActionListener listener;
    public final List items;

    /**
     * Android recreates fragments through the no-argument constructor, so after a recreation both
     * fields are null and the list stays empty.
     */
    public RecyclerListFragment() {
        this(null, null);
    }

    public RecyclerListFragment(RewardActionListener initializeComponent, List list) {
        listener = initializeComponent;
        items = list;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        View findViewById = view.findViewById(R.id.recycler_view);
        RecyclerView recyclerView = (RecyclerView) findViewById;
        getActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RewardActionListener listener = this.listener;
        // A listener and a list are both required for an adapter; if either is missing, the
        // RecyclerView has no adapter.
        if (listener!=null) {
            List list = items;
            if(list!=null) {
                // The adapter's own items list, which must be an ArrayList for the casts below, is
                // cleared and refilled with the given entries, so later changes to the passed list
                // are not seen by the adapter.
                ReproStepsAdapter adapter=new ReproStepsAdapter(listener);
                recyclerView.setAdapter(adapter);
                ((ArrayList)adapter.items).clear();
                ((ArrayList)adapter.items).addAll(list);
                adapter.d();
            }
        }

        return view;
    }
}
