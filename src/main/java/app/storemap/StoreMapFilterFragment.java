package app.storemap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.good2go.app.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.torlarel.app.store.StoreDataViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.binding.LottieFormBinding;
import app.bugreport.LiveDataObserver;
import app.ui.ButtonState;
import tracking.ScreenTracker;

/**
 * Store map filters, pushed over the store map. It shares the activity's StoreDataViewModel with
 * the map, so filters applied here reach the map when this screen is popped. The form is built by
 * FilterUiUpdater from the filter options the view model holds; the close, reset and apply buttons
 * go to FilterBarClickListener and ActionClickListener.
 */
public final class StoreMapFilterFragment extends Fragment {
    public final ScreenTracker toolbarUpdater;
    public LottieFormBinding binding;
    /**
     * Display label to the radius value sent with the filters, in the order the dropdown lists
     * them.
     */
    public final LinkedHashMap<String, String> radiusOptions = new LinkedHashMap<>();

    public StoreMapFilterFragment(ScreenTracker toolbarUpdater) {
        this.toolbarUpdater = toolbarUpdater;
    }

    /**
     * The view model is scoped to the activity, the same instance the store map uses.
     */
    public final StoreDataViewModel getStoreViewModel() {
        return new ViewModelProvider(requireActivity()).get(StoreDataViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_store_map_filter, container, false);
        binding = new LottieFormBinding((ConstraintLayout) root, (Button) root.findViewById(R.id.filter_apply),
                (TextView) root.findViewById(R.id.filter_close), (TextView) root.findViewById(R.id.filter_title),
                (MaterialAutoCompleteTextView) root.findViewById(R.id.filter_radius),
                (LinearLayout) root.findViewById(R.id.filter_sections), (LinearLayout) root.findViewById(R.id.filter_buttons),
                (TextView) root.findViewById(R.id.filter_radius_label), (ImageView) root.findViewById(R.id.filter_reset),
                (EditText) root.findViewById(R.id.filter_store_number),
                (TextView) root.findViewById(R.id.filter_store_number_label),
                (LinearLayout) root.findViewById(R.id.filter_location), (LinearLayout) root.findViewById(R.id.filter_zip_row),
                (LinearLayout) root.findViewById(R.id.filter_store_row), (TextView) root.findViewById(R.id.filter_zip_label),
                (EditText) root.findViewById(R.id.filter_zip));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String[] labels = getResources().getStringArray(R.array.store_filter_radius_labels);
        String[] values = getResources().getStringArray(R.array.store_filter_radius_values);
        radiusOptions.clear();
        for (int i = 0; i < labels.length && i < values.length; i++) {
            radiusOptions.put(labels[i], values[i]);
        }
        MaterialAutoCompleteTextView radius = (MaterialAutoCompleteTextView) binding.animError;
        radius.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_dropdown_item_1line,
                new ArrayList<>(radiusOptions.keySet())));
        // Action 0 opens the radius dropdown.
        radius.setOnClickListener(new FilterBarClickListener(this, 0));
        // The form sections are (re)built each time the view model publishes the filter options.
        getStoreViewModel().loading.observe(getViewLifecycleOwner(),
                new LiveDataObserver(6, new FilterUiUpdater(this, radiusOptions, 1)));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (toolbarUpdater != null) {
            toolbarUpdater.updateToolbar(ButtonState.Pushed, getString(R.string.store_filter_title));
        }
    }
}
