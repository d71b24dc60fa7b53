package basket;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torlarel.app.ordering.models.Suggestions;

import app.core3.OrderBasketComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart lambda of the basket's suggestions section: recomposes SuggestionsContent with the
 * captured suggestions and changed flags (bit 0 forced on). Kind 0 is registered when there are no
 * suggestions, kind 1 after the section was drawn; both redraw the same way.
 */
public final class SuggestionsSectionLambda extends Lambda implements Function2 {
    public final Suggestions suggestions;
    public final int changed;
    public final int kind;

    public SuggestionsSectionLambda(Suggestions suggestions, int changed, int kind) {
        super(2);
        this.suggestions = suggestions;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        OrderBasketComposables.SuggestionsContent(suggestions, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
