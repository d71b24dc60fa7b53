/*
 * Holds the order-basket screen state in three final fields: basket data, a loading flag and an
 * error text. Equality is by value. copy$default builds a modified copy, using a bit mask to
 * choose which fields keep their old values. equals, hashCode and toString each cover all three
 * fields, so two states with equal fields compare equal and hash alike.
 */
package app.ordering.ui;

import app.reactive.NullChecks;

import com.torlarel.app.ordering.models.OrderBasketData;

public final class OrderBasketUiState {
   public final OrderBasketData data;
   public final boolean loading;
   public final String error;

   public OrderBasketUiState(OrderBasketData data, boolean loading, String error) {
      this.data = data;
      this.loading = loading;
      this.error = error;
   }

   // Each set bit of mask keeps the matching field of state instead of the argument
   public static OrderBasketUiState copy$default(OrderBasketUiState state, OrderBasketData data, boolean loading, String error, int mask) {
      // Bit 1 keeps data, bit 2 keeps loading and bit 4 keeps error. For example, mask 5 keeps the
      // old data and error and takes only the loading argument.
      OrderBasketData newData = (mask & 1) != 0 ? state.data : data;
      boolean newLoading = (mask & 2) != 0 ? state.loading : loading;
      String newError = (mask & 4) != 0 ? state.error : error;
      // Called only for its side effect. A null state fails here with NullPointerException even
      // when mask is 0 and no field of state has been read yet.
      state.getClass();
      return new OrderBasketUiState(newData, newLoading, newError);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof OrderBasketUiState)) {
         return false;
      }
      OrderBasketUiState state = (OrderBasketUiState) other;
      OrderBasketData otherData = state.data;
      if (!NullChecks.areEqual(this.data, otherData)) {
         return false;
      }
      if (this.loading != state.loading) {
         return false;
      }
      if (!NullChecks.areEqual(this.error, state.error)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      int dataHash;
      if (this.data == null) {
         dataHash = 0;
      } else {
         dataHash = this.data.hashCode();
      }

      int loadingHash;
      if (this.loading) {
         // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
         loadingHash = 1231;
      } else {
         loadingHash = 1237;
      }

      int result = dataHash * 31 + loadingHash;
      String error = this.error;
      int errorHash;
      if (error == null) {
         errorHash = 0;
      } else {
         errorHash = error.hashCode();
      }

      // The result is (dataHash * 31 + loadingHash) * 31 + errorHash. With null data, loading
      // false and a null error, it is (0 * 31 + 1237) * 31 + 0 = 38347.
      return result * 31 + errorHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("OrderBasketUiState(data=");
      builder.append(this.data);
      builder.append(", loading=");
      builder.append(this.loading);
      builder.append(", error=");
      builder.append(this.error);
      builder.append(')');
      return builder.toString();
   }
}
