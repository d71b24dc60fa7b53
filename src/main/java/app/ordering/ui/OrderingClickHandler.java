/*
 * Handles two kinds of click on the ordering screen, chosen by type. Type 0 takes a JsonObject of
 * sections and gives short haptic feedback. When the fragment has an item id, it also updates the
 * view model state with OrderItemUiState.copy and launches an ItemUpdater coroutine in the view
 * model scope, passing the edit flag, the item id and the sections. Any other type takes a
 * RouteInfo and asks the hosting activity to open it as a Feature. Nothing happens when the host
 * is not a NavigationBaseActivity.
 */
package app.ordering.ui;

import android.media.AudioAttributes;
import android.os.Build;
import android.os.Vibrator;

import androidx.fragment.app.FragmentActivity;

import android.os.VibrationAttributes;

import kotlin.Unit;

import app.reactive.NullChecks;

import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.RouteInfo;
import com.torlarel.app.ordering.OrderingViewModel;

import app.core3.CoroutineBuilders;

import android.os.VibrationEffect;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function1;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Lambda;


import app.ui.ButtonVariant;

public final class OrderingClickHandler extends Lambda implements Function1 {
   public final int type;
   /**
    * Supplies the vibrator, item id, edit flag and view model. The item id and edit flag are set
    * by the fragment's onCreateView.
    */
   public final OrderingFragment2 fragment;

   public OrderingClickHandler(OrderingFragment2 fragment, int type) {
      super(1);
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      int type = this.type;
      NavigationBaseActivity activity = null;
      OrderingFragment2 fragment = this.fragment;
      switch (type) {
         case 0: {
            JsonObject sections = (JsonObject) value;
            NullChecks.checkParameterNotNull("it", sections);
            int stability = OrderingFragment2.stability;
            // SDK 33 and later use the predefined click effect with touch usage attributes. SDK 26
            // to 32 use a 200 ms one-shot at default amplitude. Older versions use the plain 200
            // ms vibrate call.
            int sdk = Build.VERSION.SDK_INT;
            // short haptic feedback, using the API the device supports
            if (sdk >= 33) {
               ((Vibrator) fragment.vibrator.getValue()).vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK),
                  VibrationAttributes.createForUsage(VibrationAttributes.USAGE_TOUCH));
            } else if (sdk >= 26) {
               ((Vibrator) fragment.vibrator.getValue())
                  .vibrate(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE),
                     new AudioAttributes.Builder().setContentType(4).setUsage(4).build());
            } else {
               ((Vibrator) fragment.vibrator.getValue()).vibrate(200L);
            }
            // Without an item id, the vibration is the only effect of the click.
            if (fragment.itemId != null) {
               OrderingViewModel model = fragment.getViewModel();
               String itemId = fragment.itemId;
               if (itemId == null) {
                  NullChecks.throwUninitialized("itemId");
                  throw null;
               }
               boolean edit = fragment.edit;
               MutableStateFlow state;
               Object current;
               // The loop rereads the state and retries until compareAndSet stores a copy built
               // from the value that is still current. Without the retry, a change made by another
               // writer in the meantime could be overwritten.
               do {
                  state = model.mutableState;
               } while (!state.compareAndSet(current = state.getValue(),
                     OrderItemUiState.copy((OrderItemUiState) current, null, null, null, true, false, null, null, 119)));
               // edit, itemId and sections are captured as they are now, so later changes to the
               // fragment's fields do not reach the running update.
               CoroutineBuilders.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), null, null,
                  (scope, continuation) -> new ItemUpdater(edit, model, itemId, sections).run(continuation), 3);
            }
            return unit;
         }
         default: {
            RouteInfo info = (RouteInfo) value;
            NullChecks.checkParameterNotNull("it", info);
            // requireActivity throws IllegalStateException when the fragment is not attached to an
            // activity.
            FragmentActivity host = fragment.requireActivity();
            if (host instanceof NavigationBaseActivity) {
               activity = (NavigationBaseActivity) host;
            }
            if (activity != null) {
               activity.openFeature(new Feature(info), ButtonVariant.SECONDARY);
            }
            return unit;
         }
      }
   }
}
