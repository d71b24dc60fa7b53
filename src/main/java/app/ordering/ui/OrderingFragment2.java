/*
 * Shows the ordering screen as a Compose view. onCreateView reads the item id and edit flag from
 * the JSON in the route_additional_data argument, updates the view model state through a
 * compareAndSet loop, and launches ItemSectionsLoader in the view model scope. It then chooses
 * PRIMARY or SECONDARY from the SCREEN_TYPE argument and sets content built from
 * SectionSelectionHandler type 1. itemId, edit and screenType are written there and read later by
 * OrderingClickHandler and SectionSelectionHandler. The composable content therefore depends on
 * onCreateView having set screenType first. The view model and the vibrator service are both
 * created lazily on first use.
 */
package app.ordering.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelLazy;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.reactive.NullChecks;

import com.torlarel.app.activity.ToolbarStateUpdater;
import com.torlarel.app.ordering.OrderingViewModel;

import app.core3.CoroutineBuilders;

import androidx.compose.runtime.internal.ComposableLambdaKt;


import app.feed.ui.CreationExtrasProvider;
import app.feed.ui.FactoryProvider;
import app.feed.ui.ViewModelStoreProvider;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import kotlin.jvm.internal.Reflection;

import producers.OwnerProducer;


import tracking.ScreenTracker;

import app.ui.ButtonState;
import app.ui.ButtonVariant;

public final class OrderingFragment2 extends HiltBaseFragment {
   public static final int stability;
   public String itemId;
   public boolean edit;
   public ButtonVariant screenType;
   /**
    * May be null; in that case onResume skips the toolbar update.
    */
   public final ScreenTracker screenTracker;
   public final ViewModelLazy viewModel;
   public final Lazy vibrator;

   static {
      stability = 0;
   }

   public OrderingFragment2(ScreenTracker tracker) {
      super(0);
      this.screenTracker = tracker;
      kotlin.jvm.functions.Function0 ownerProducer = () -> this;
      // The fragment itself is the owner. The owner lazy uses NONE thread safety, so it is not
      // synchronized. ViewModelLazy creates the OrderingViewModel from that owner's store, factory
      // and creation extras on the first getValue.
      Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(ownerProducer, 11));
      this.viewModel = new androidx.lifecycle.ViewModelLazy(Reflection.getOrCreateKotlinClass(OrderingViewModel.class), new ViewModelStoreProvider(owner, 4), new FactoryProvider(this, owner, 4), new CreationExtrasProvider(owner, 4));
      // requireContext throws when the fragment is not attached, so vibrator must not be read
      // before attachment. LazyKt.lazy without a mode is synchronized and resolves the service
      // once.
      kotlin.jvm.functions.Function0 vibratorProducer = () -> requireContext().getSystemService("vibrator");
      this.vibrator = LazyKt.lazy(vibratorProducer);
   }

   public final OrderingViewModel getViewModel() {
      return (OrderingViewModel) this.viewModel.getValue();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
      NullChecks.checkParameterNotNull("inflater", inflater);
      // requireArguments throws when there is no arguments bundle. If the bundle has no
      // route_additional_data string, no item is loaded and itemId stays null, which the type 0
      // click handler checks for.
      String routeData = this.requireArguments().getString("route_additional_data");
      if (routeData != null) {
         JsonObject sections = new Gson().fromJson(routeData, JsonObject.class);
         // The item_id key must be present. JsonObject.get returns null for a missing key, and
         // getAsString then throws NullPointerException.
         String id = sections.get("item_id").getAsString();
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(id, "getAsString(...)");
         this.itemId = id;
         JsonElement editValue = sections.get("edit");
         // A missing edit key means false.
         this.edit = editValue != null ? editValue.getAsBoolean() : false;
         OrderingViewModel model = this.getViewModel();
         String currentId = this.itemId;
         if (currentId == null) {
            NullChecks.throwUninitialized("itemId");
            throw null;
         }

         boolean editMode = this.edit;
         MutableStateFlow state;
         Object current;
         // Retries until compareAndSet stores a copy built from the value that is still current,
         // so a concurrent state change is not overwritten.
         do {
            state = model.mutableState;
         } while(!state.compareAndSet(current = state.getValue(), OrderItemUiState.copy((OrderItemUiState) current, null, null, null, true, false, null, null, 119)));

         // editMode and currentId are local copies, so the coroutine uses the values read here.
         CoroutineBuilders.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), null, null, (scope, continuation) -> new ItemSectionsLoader(editMode, model, currentId).run(continuation), 3);
      }

      String screenTypeName = this.requireArguments().getString("SCREEN_TYPE");
      ButtonVariant primary = ButtonVariant.PRIMARY;
      // Any value other than the string form of PRIMARY, including a missing argument, yields
      // SECONDARY.
      this.screenType = !NullChecks.areEqual(screenTypeName, primary.toString()) ? ButtonVariant.SECONDARY : primary;
      ComposeView composeView = new ComposeView(this.requireContext());
      composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-330937518, true, new SectionSelectionHandler(this, 1)));
      return composeView;
   }

   @Override
   public final void onResume() {
      super.onResume();
      ScreenTracker tracker = this.screenTracker;
      // With a tracker, every resume sets the toolbar to ButtonState.None with empty text. The
      // tracker must also be a ToolbarStateUpdater, or the cast throws ClassCastException.
      if (tracker != null) {
         ButtonState state = ButtonState.None;
         ((ToolbarStateUpdater) tracker).updateToolbar(state, "");
      }
   }
}
