/*
 * Draws one entry of the basket list. Given the item scope, an index, a composer and change flags,
 * it looks up the section at that index in the captured list and draws it with the renderer that
 * matches its type string. The captured onEdit callback goes to the details and selections
 * renderers; the editable flag goes only to selections. Each of the first three type checks sits
 * inside its own replaceable group, so the groups are started and ended whatever the type. The
 * total check has no group.
 */
package app.ordering.ui;

import com.torlarel.app.ordering.models.BasketSections;

import java.util.List;

import app.core3.OrderBasketComposables;
import app.ordering.options.UiComposer;
import app.ordering.options.UiComposerImpl;
import app.playback.ItemScope;
import app.reactive.NullChecks;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

public final class BasketSectionsItems extends Lambda implements Function4 {
    /**
     * Passed only to the selections renderer, where it decides whether selections can be changed.
     */
    public final boolean editable;
    public final Function1 onEdit;
    public final List sections;

    public BasketSectionsItems(List list, Function1 contentClickListener, boolean z) {
        super(4);
        this.sections = list;
        this.onEdit = contentClickListener;
        this.editable = z;
    }

    @Override
    public final Object invoke( Object obj, Object obj2, Object obj3, Object obj4 ) {
        ItemScope itemScope = ( ItemScope ) obj;
        int bits = ((Number) obj2).intValue();
        UiComposer composer = ( UiComposer ) obj3;
        int changed = ((Number) obj4).intValue();
        NullChecks.checkParameterNotNull( "$this$items", itemScope );
        // When the caller has not recorded whether itemScope changed (the bits under 14 are all
        // zero), the composer is asked, and 4 is recorded for changed or 2 for unchanged.
        if ( ( changed & 14 ) == 0 ) {
            changed |= ( ( UiComposerImpl ) composer ).changed( itemScope ) ? 4 : 2;
        }
        // The same step for the index: the bits under 112 get 32 when the composer reports the int
        // changed, or 16 when it did not.
        if ( ( changed & 112 ) == 0 ) {
            changed |= ( ( UiComposerImpl ) composer ).changedInt( bits ) ? 32 : 16;
        }
        // Skip this item when none of its inputs changed.
        if ( ( changed & 731 ) == 146 ) {
            UiComposerImpl composer3 = ( UiComposerImpl ) composer;
            if (composer3.getSkipping()) {
                composer3.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The index must lie within the list; an index outside it throws from List.get before any
        // group is started.
        BasketSections basketSections = (BasketSections) this.sections.get( bits );
        UiComposerImpl composer2 = (UiComposerImpl) composer;
        composer2.startReplaceableGroup(-1751310796);
        // A type string that matches none of the four names draws nothing, yet the three groups
        // below are still opened and closed in the same order.
        if (NullChecks.areEqual( basketSections.getType(), "details" )) {
            OrderBasketComposables.renderDetails( basketSections.getDetails(), this.onEdit, composer, 8 );
        }
        composer2.end( false );
        composer2.startReplaceableGroup( -1751310700 );
        if (NullChecks.areEqual( basketSections.getType(), "selections" )) {
            OrderBasketComposables.renderSelections( basketSections.getSelections(), this.editable, this.onEdit, composer, 8 );
        }
        composer2.end( false );
        composer2.startReplaceableGroup( -1751310584 );
        if (NullChecks.areEqual( basketSections.getType(), "suggestions" )) {
            OrderBasketComposables.renderSuggestions( basketSections.getSuggestions(), composer, 8 );
        }
        composer2.end( false );
        if (NullChecks.areEqual( basketSections.getType(), "total" )) {
            OrderBasketComposables.renderTotal( basketSections.getTotal(), composer, 8 );
        }
        return Unit.INSTANCE;
    }
}
