/*
 * Screen host that reads its navigation arguments, starts loading either the basket or a receipt
 * through the OrderingViewModel, and returns a ComposeView whose content is built by
 * ScreenContentLambda. onCreateView must store the arguments before submitRouteOrder runs, because
 * that method branches on routeAdditionalData and isReceipt. Both loading paths first set the view
 * model's state to loading with a compare-and-set loop, then launch a coroutine in the view
 * model's scope. onResume resets the toolbar through the tracker passed in at construction.
 */
package app.ordering.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelLazy;

import app.base.HiltFragmentBase;
import app.core3.CoroutineBuilders;
import app.feed.ui.CreationExtrasProvider;
import app.feed.ui.FactoryProvider;
import app.feed.ui.ViewModelStoreProvider;
import producers.OwnerProducer;
import app.reactive.NullChecks;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.ui.ButtonState;
import app.ui.ButtonVariant;

import com.torlarel.app.activity.ToolbarStateUpdater;
import com.torlarel.app.ordering.OrderingViewModel;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import com.google.gson.JsonObject;
import com.google.gson.Gson;

import kotlin.Lazy;

import kotlin.jvm.internal.Reflection;

import screens.ScreenContentLambda;

import tracking.ScreenTracker;

public final class OrderingFragment extends HiltFragmentBase {
    public static final int $stable = 0;
    public String routeAdditionalData;
    public boolean isReceipt;
    public final ScreenTracker listener;
    public ButtonVariant screenType;
    /**
     * Resolves the OrderingViewModel lazily; the store, factory and creation extras are all
     * derived from the same lazily produced owner.
     */
    public final ViewModelLazy viewModel$delegate;

    /**
     * Only the lazy accessor is built here; the view model itself is created on the first getValue
     * in submitRouteOrder.
     */
    public OrderingFragment(ToolbarStateUpdater listener ) {
        super( 29 );
        // LazyThreadSafetyMode.NONE adds no locking, so the owner must first be requested from a
        // single thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer( () -> this, 10 ));
        ViewModelLazy viewModelLazy = new ViewModelLazy( Reflection.getOrCreateKotlinClass( OrderingViewModel.class ),
                new ViewModelStoreProvider( ownerLazy, 3 ), new FactoryProvider( this, ownerLazy, 3 ), new CreationExtrasProvider( ownerLazy, 3 ) );
        this.viewModel$delegate = viewModelLazy;
        this.listener = listener;
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup rootViewGroup, Bundle savedInstanceState ) {
        NullChecks.checkParameterNotNull( "inflater", inflater );
        // Either a JSON object string or absent; when it is absent the plain basket is loaded.
        this.routeAdditionalData = requireArguments().getString( "route_additional_data" );
        this.isReceipt = requireArguments().getBoolean( "isReceipt" );
        // Any SCREEN_TYPE other than the text of PRIMARY, including a missing one, selects
        // SECONDARY.
        this.screenType = NullChecks.areEqual(requireArguments().getString("SCREEN_TYPE"), ButtonVariant.PRIMARY.toString()) ? ButtonVariant.PRIMARY : ButtonVariant.SECONDARY;
        submitRouteOrder();

        ComposeView composeView = new ComposeView( requireContext() );
        composeView.setContent( (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance( -1764571050, true, new ScreenContentLambda( 8, this ) ) );
        return composeView;
    }

    /**
     * There are three outcomes. With no route data the basket is loaded. With route data and
     * isReceipt set, the JSON is parsed and the receipt for its order_id is loaded. With route
     * data and isReceipt clear, nothing is started.
     */
    public final void submitRouteOrder() {
        String str = this.routeAdditionalData;
        ViewModelLazy viewModelLazy = this.viewModel$delegate;
        String optString = "order_id";
        if (str != null) {
            // Malformed JSON makes Gson throw here. If order_id is missing, get returns null and
            // the getAsString call below throws.
            JsonObject asJsonObject = new Gson().fromJson(this.routeAdditionalData, JsonObject.class);
            if (isReceipt) {
                OrderingViewModel orderingViewModel = (OrderingViewModel) viewModelLazy.getValue();
                String u = asJsonObject.get(optString).getAsString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(u, "getAsString(...)");
                // Mark the state as loading, retrying until the update wins, then fetch the receipt.
                MutableStateFlow uiState;
                Object current;
                do {
                    uiState = orderingViewModel.mutableSelection;
                } while (!uiState.compareAndSet(current = uiState.getValue(), OrderBasketUiState.copy$default((OrderBasketUiState) current, null, true, null, 5)));
                CoroutineBuilders.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(orderingViewModel), null, null, (scope, continuation) -> new BasketRefresher(orderingViewModel, u).run(continuation), 3);
            }
        } else {
            OrderingViewModel orderingViewModel = (OrderingViewModel) viewModelLazy.getValue();
            MutableStateFlow uiState;
            Object current;
            do {
                uiState = orderingViewModel.mutableSelection;
            } while (!uiState.compareAndSet(current = uiState.getValue(), OrderBasketUiState.copy$default((OrderBasketUiState) current, null, true, null, 5)));
            CoroutineBuilders.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(orderingViewModel), null, null, (scope, continuation) -> new BasketLoader(orderingViewModel).run(continuation), 3);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker screenTracker = this.listener;
        // The constructor only accepts a ToolbarUpdater, so the cast holds. Each time the screen
        // resumes, the toolbar is set to ButtonState.None with an empty title.
        if (screenTracker != null) {
            ((ToolbarStateUpdater) screenTracker).updateToolbar(ButtonState.None, "");
        }
    }
}
