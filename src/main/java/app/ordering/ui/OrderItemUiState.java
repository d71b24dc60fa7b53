/*
 * Immutable snapshot of the order-item screen state. It holds the loaded item data, two maps of
 * chosen options, loading and edit flags, an error text and the reply text from the last basket
 * update. A change is made by building a new instance through copy, which takes a bit mask saying
 * which fields to keep from the old instance. Equality, hashing and toString cover all seven
 * fields, so two snapshots with the same contents compare equal.
 */
package app.ordering.ui;

import com.torlarel.app.ordering.models.OrderItemData;

import java.util.Map;

import app.reactive.NullChecks;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

import text.ProtoBuilder;

public final class OrderItemUiState {
    public final OrderItemData data;
    public final String error;
    /**
     * Options whose prices TotalPriceLambda adds once each to the total; may be null, which adds
     * nothing.
     */
    public final Map configIdSelectionsMap;
    /**
     * Options whose price TotalPriceLambda multiplies by their current selection; may be null.
     */
    public final Map optionsSelectionMap;
    public final boolean isEdit;
    /** The message the last basket update answered with; a non-empty one tells the screen to open the basket. */
    public final String postData;
    public final boolean loading;

    public OrderItemUiState( OrderItemData orderItemData, Map configIdSelectionsMap, Map optionsSelectionMap, boolean z, boolean z2, String str, String str2 ) {
        this.data = orderItemData;
        this.configIdSelectionsMap = configIdSelectionsMap;
        this.optionsSelectionMap = optionsSelectionMap;
        this.loading = z;
        this.isEdit = z2;
        this.error = str;
        this.postData = str2;
    }

    /**
     * Each set bit in i keeps the old field and ignores the value passed for it: 1 data, 2
     * config-id selections, 4 options selections, 8 loading, 16 isEdit, 32 error, 64 postData. For
     * example, i = 7 keeps the data and both maps, and takes both flags and both strings from the
     * arguments.
     */
    public static OrderItemUiState copy( OrderItemUiState orderItemUiState, OrderItemData data, SnapshotStateMap configIdSelections, SnapshotStateMap optionsSelections, boolean z, boolean z2, String str, String str2, int i ) {
        OrderItemData data2 = ( i & 1) != 0 ? orderItemUiState.data : data;
        Map configIdSelections2 = ( i & 2 ) != 0 ? orderItemUiState.configIdSelectionsMap : configIdSelections;
        Map optionsSelections2 = ( i & 4 ) != 0 ? orderItemUiState.optionsSelectionMap : optionsSelections;
        boolean flag1 = ( i & 8 ) != 0 ? orderItemUiState.loading : z;
        boolean flag2 = ( i & 16) != 0 ? orderItemUiState.isEdit : z2;
        String error = ( i & 32 ) != 0 ? orderItemUiState.error : str;
        String postData = ( i & 64 ) != 0 ? orderItemUiState.postData : str2;
        // When no bit is set, nothing above has read the source state yet, so this call is what
        // throws NullPointerException for a null source.
        orderItemUiState.getClass();
        return new OrderItemUiState( data2, configIdSelections2, optionsSelections2, flag1, flag2, error, postData );
    }

    @Override
    public final boolean equals( Object obj ) {
        if ( this == obj ) {
            return true;
        }
        if ( !( obj instanceof OrderItemUiState ) ) {
            return false;
        }
        OrderItemUiState orderItemUiState = ( OrderItemUiState ) obj;
        // Each field is compared with null-aware equality, and the first mismatch returns false.
        if ( NullChecks.areEqual(this.data, orderItemUiState.data ) ) {
            if ( NullChecks.areEqual(this.configIdSelectionsMap, orderItemUiState.configIdSelectionsMap ) ) {
                if ( NullChecks.areEqual(this.optionsSelectionMap, orderItemUiState.optionsSelectionMap ) ) {
                    if ( this.loading == orderItemUiState.loading ) {
                        if ( this.isEdit != orderItemUiState.isEdit ) {
                            return false;
                        }
                        if ( NullChecks.areEqual(this.error, orderItemUiState.error ) ) {
                            return NullChecks.areEqual(this.postData, orderItemUiState.postData );
                        }
                        return false;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        OrderItemData orderItemData = this.data;
        int hashCode = ( orderItemData == null ? 0 : orderItemData.hashCode() ) * 31;
        Map map = this.configIdSelectionsMap;
        int hashCode2 = ( hashCode + ( map == null ? 0 : map.hashCode() ) ) * 31;
        Map map2 = this.optionsSelectionMap;
        // Booleans contribute 1231 for true and 1237 for false, the values Boolean.hashCode uses,
        // and null references contribute 0. Every field that equals compares is included, so equal
        // states give equal hashes.
        int hashCode3 = this.isEdit ? 1231 : 1237;
        int hashCode4 = ( ( hashCode3 + ( ( ( ( hashCode2 + ( map2 != null ? map2.hashCode() : 0 ) ) * 31 ) + ( this.loading ? 1231 : 1237 ) ) * 31 ) ) * 31 );
        return ( hashCode4 + ( this.error != null ? this.error.hashCode() : 0 ) ) * 31 + ( this.postData != null ? this.postData.hashCode() : 0 );
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder( "OrderItemUiState(data=" );
        sb.append( this.data );
        sb.append( ", configIdSelectionsMap=" );
        sb.append( this.configIdSelectionsMap );
        sb.append( ", optionsSelectionMap=" );
        sb.append( this.optionsSelectionMap );
        sb.append( ", loading=" );
        sb.append( this.loading );
        sb.append( ", isEdit=" );
        sb.append( this.isEdit );
        sb.append( ", error=" );
        sb.append( this.error );
        sb.append( ", postData=" );
        // The last field and the closing parenthesis are handed to ProtoBuilder.finish together
        // with the builder, and its result is returned as the text.
        return ProtoBuilder.finish( sb, this.postData, ")" );
    }
}
