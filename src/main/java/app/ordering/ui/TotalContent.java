/*
 * Captures a Total value and a flags int, and renders OrderBasketComposables.TotalSection with
 * them when invoked with a composer and an int. The int argument is unboxed but not passed on, and
 * every type takes the same path.
 */
package app.ordering.ui;

import kotlin.Unit;

import com.torlarel.app.ordering.models.Total;

import app.core3.OrderBasketComposables;

import app.instabug.core2.ServiceLocator;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import runtime.OptionsComposer;

public final class TotalContent extends Lambda implements Function2 {
   public final int type;
   public final Total total;
   public final int changedFlags;

   public TotalContent(Total total, int changedFlags, int type) {
      super(2);
      this.type = type;
      this.total = total;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object v1, Object v2) {
      Unit unit = Unit.INSTANCE;
      // v1 must be an OptionsComposer. The unboxing of v2 still throws NullPointerException for
      // null and ClassCastException for a non-Number.
      switch (this.type) {
         case 0: {
            OptionsComposer composer = (OptionsComposer) v1;
            ((Number) v2).intValue();
            OrderBasketComposables.TotalSection(this.total, composer,
               ServiceLocator.spreadBits(this.changedFlags | 1));
            return unit;
         }
         default: {
            OptionsComposer composer = (OptionsComposer) v1;
            ((Number) v2).intValue();
            OrderBasketComposables.TotalSection(this.total, composer,
               ServiceLocator.spreadBits(this.changedFlags | 1));
            return unit;
         }
      }
   }
}
