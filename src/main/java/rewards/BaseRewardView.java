package rewards;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injecting base of the reward stats row (RewardStatsItem): holds the view's component manager;
 * the subclass injects its own fields once, guarded by {@link #injected}.
 */
public abstract class BaseRewardView extends ConstraintLayout implements GeneratedComponentManager<Object> {
    /** Created lazily on the first generatedComponent() call and reused after that. */
    public ViewComponentManager componentManager;
    public boolean injected;

    public BaseRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }
}
