/*
 * Stores the inputs of one of two composables and renders it when invoked with a composer. For
 * type 0 or 1 it renders OrderingComposables.ConfigurationSection. For any other type it renders
 * OrderBasketComposables.OrderBasketContent. The two Object fields are cast to different classes
 * depending on type, so they must match the type chosen at construction, or render throws
 * ClassCastException. The int passed to invoke is not used. Both calls receive changedFlags with
 * bit 0 set, passed through ServiceLocator.spreadBits.
 */
package app.ordering.ui;

import kotlin.Unit;

import com.torlarel.app.ordering.models.Configuration;

import app.core3.OrderBasketComposables;

import composables.OrderingComposables;

import app.instabug.core2.ServiceLocator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import runtime.OptionsComposer;

import app.ui.ButtonVariant;

public final class ContentWrapper extends Lambda implements Function2 {
   /**
    * For types 0 and 1 this must be a Configuration; for other types it must be an
    * OrderBasketUiState.
    */
   public final Object selectedConfig;
   /**
    * For types 0 and 1 this must be a List of configurations; for other types it must be a
    * ButtonVariant.
    */
   public final Object configurations;
   public final boolean enabled;
   public final Function1 callback;
   public final int changedFlags;
   public final int type;

   public ContentWrapper(Object selectedConfig, Object configurations, boolean enabled, Function1 callback, int changedFlags, int type) {
      super(2);
      this.type = type;
      this.selectedConfig = selectedConfig;
      this.configurations = configurations;
      this.enabled = enabled;
      this.callback = callback;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object v1, Object v2) {
      // All three branches do the same thing; render itself chooses the composable from type.
      switch (this.type) {
         case 0:
            this.render((OptionsComposer)v1, ((Number)v2).intValue());
            break;
         case 1:
            this.render((OptionsComposer)v1, ((Number)v2).intValue());
            break;
         default:
            this.render((OptionsComposer)v1, ((Number)v2).intValue());
            break;
      }
      return Unit.INSTANCE;
   }

   // types 0 and 1 render a configuration section, any other type the order basket
   public final void render(OptionsComposer composer, int changed) {
      switch (this.type) {
         case 0:
            // With changedFlags 0, the value handed to spreadBits is 1. With changedFlags 4, it is
            // 5.
            OrderingComposables.ConfigurationSection((Configuration)this.selectedConfig, (List)this.configurations,
               this.enabled, this.callback, composer, ServiceLocator.spreadBits(this.changedFlags | 1));
            break;
         case 1:
            OrderingComposables.ConfigurationSection((Configuration)this.selectedConfig, (List)this.configurations,
               this.enabled, this.callback, composer, ServiceLocator.spreadBits(this.changedFlags | 1));
            break;
         default:
            // The basket branch passes enabled and callback in the same positions as the
            // configuration branch.
            OrderBasketComposables.OrderBasketContent((OrderBasketUiState)this.selectedConfig,
               (ButtonVariant)this.configurations, this.enabled, this.callback, composer,
               ServiceLocator.spreadBits(this.changedFlags | 1));
            break;
      }
   }
}
