package app.callbacks;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.Map;

import app.storemap.StoreMapFilterFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A LiveData callback of the store map screens; kind picks the target and what is done with the
 * value.
 * Kind 21 (target StoreMapFilterFragment, value the StoreMapData): after the filter form has been
 * (re)built, ticks the option checkboxes again from the selection kept in the view model
 * (storeCache: filter id to a map of option id to its checked state). Each section view is
 * tagged with its filter id and each checkbox with its option id, which is how they are found.
 */
public final class StackTraceFilter implements Function1<Object, Unit> {
    public final int kind;
    public final Object target;

    public StackTraceFilter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(Object value) {
        switch (this.kind) {
            case 21: {
                StoreMapFilterFragment fragment = (StoreMapFilterFragment) this.target;
                Map selection = fragment.getStoreViewModel().storeCache;
                LinearLayout sections = fragment.binding.actionsRow;
                for (int i = 0; i < sections.getChildCount(); i++) {
                    View section = sections.getChildAt(i);
                    Object options = selection.get(section.getTag());
                    if (!(options instanceof Map)) {
                        continue;
                    }
                    for (Object entry : ((Map) options).entrySet()) {
                        Map.Entry option = (Map.Entry) entry;
                        View box = section.findViewWithTag(option.getKey());
                        if (box instanceof CompoundButton) {
                            ((CompoundButton) box).setChecked(Boolean.TRUE.equals(option.getValue()));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
