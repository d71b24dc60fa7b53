/*
 * Shows the notification inbox as a pull-to-refresh list backed by an InboxViewModel that is
 * created lazily and scoped to this fragment. onCreateView inflates the layout and keeps its views
 * in binding. onViewCreated, which the fragment lifecycle runs after it, copies the page index
 * into the view model, starts the first load, wires the list, adapter and scroll listener, and
 * subscribes observers to the view model's LiveData. Those observers call back into binding and
 * adapter, so both must be set before any update arrives. onResume updates the host toolbar when a
 * ScreenTracker is attached.
 */
package app.inbox;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.good2go.app.R;
import com.torlarel.app.activity.ToolbarStateUpdater;
import com.torlarel.app.fragment.DeferredActionRunner;
import com.torlarel.app.inbox.InboxViewModel;

import app.base.HiltFragmentBase;
import app.binding.ModalTimerBinding;
import app.game.LeaderBoardScrollListener;
import app.bugreport.LiveDataObserver;
import producers.OwnerProducer;
import tokenmapping.TokenMappingCallback;
import tracking.ScreenTracker;
import app.ui.AppGlobals;
import app.ui.ButtonState;
import app.ui.ButtonVariant;
import app.feed.ui.CreationExtrasProvider;
import app.feed.ui.FactoryProvider;
import app.feed.ui.ViewModelStoreProvider;

public final class InboxFragment extends HiltFragmentBase {
   public static final int DEFAULT_FLAG = 0;
   public NotificationAdapter adapter;
   public int pageIndex;
   public TokenMappingCallback activityRef;
   public ScreenTracker callback;
   public ButtonVariant navigationType;
   public ModalTimerBinding binding;
   /**
    * Resolves the view model on the first getValue call. The owner lambda returns this fragment,
    * so the store, factory and creation extras are all drawn from it.
    */
   public final androidx.lifecycle.ViewModelLazy viewModelLazy;

   public InboxFragment() {
      super(21);
      kotlin.jvm.functions.Function0 ownerLambda = () -> this;
      // LazyThreadSafetyMode.NONE does no locking, so the owner is resolved without
      // synchronisation on whichever thread first reads it.
      kotlin.Lazy lazyValue = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new OwnerProducer(ownerLambda, 9));
      this.viewModelLazy = new androidx.lifecycle.ViewModelLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(InboxViewModel.class), new ViewModelStoreProvider(lazyValue, 2), new FactoryProvider(this, lazyValue, 2), new CreationExtrasProvider(lazyValue, 2));
   }

   /**
    * Casts the lazily created view model; ViewModelLazy caches it, so every call after the first
    * returns the same instance.
    */
   public final InboxViewModel getViewModel() {
      return (InboxViewModel) this.viewModelLazy.getValue();
   }

   @Override
   public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
      View view = layoutInflater.inflate(R.layout.fragment_inbox, viewGroup, false);

      // i records which id is being checked, so the exception below can name the first missing
      // view.
      int i = R.id.recycler_view;
      RecyclerView recview = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recycler_view);
      if (recview != null) {
         // The layout's root must itself be a SwipeRefreshLayout; the same object is passed to the
         // binding both as its root and as secondChild.
         SwipeRefreshLayout swiperef = (SwipeRefreshLayout) view;
         TextView t = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_empty);
         if (t != null) {
            ModalTimerBinding b = new ModalTimerBinding((SwipeRefreshLayout) view, recview, swiperef, t, 1);
            binding = b;
            return swiperef;
         }
         i = R.id.tv_empty;
      }
      // Reached only when recycler_view or tv_empty is absent; getResourceName turns the id into
      // its resource name for the message.
      Resources resources = view.getResources();
      String resourceName = resources.getResourceName(i);

      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onResume() {
      super.onResume();
      ScreenTracker fragmentCallback = this.callback;
      // The toolbar is only touched when a ScreenTracker is attached. PRIMARY navigation gives the
      // Default button state; any other variant, including null, gives Pushed.
      if (fragmentCallback != null) {
         ButtonVariant buttonVariant = this.navigationType;
         ButtonVariant buttonVariant2 = ButtonVariant.PRIMARY;
         ButtonState buttonState = buttonVariant == buttonVariant2 ? ButtonState.Default : ButtonState.Pushed;
         if (fragmentCallback != null) {
            ((ToolbarStateUpdater) fragmentCallback).updateToolbar(buttonState, "Inbox");
         }
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      InboxViewModel viewModel = getViewModel();
      int pageIndex = this.pageIndex;
      // Copies the fragment's page index into the view model's LiveData before any load is
      // launched.
      viewModel.pageIndex.setValue(pageIndex);
      ((RecyclerView) this.binding.firstChild).setHasFixedSize(true);
      getActivity();
      // One manager instance is shared by the RecyclerView and by the scroll listener added below.
      LinearLayoutManager manager = new LinearLayoutManager(getActivity());
      InboxViewModel viewModel1 = getViewModel();
      // Loading is flagged before the first LoadNotificationsJob starts. The job runs in the view
      // model scope, so it survives a view recreation but is cancelled when the view model is
      // cleared.
      viewModel1.mutableLoading.setValue(Boolean.TRUE);
      app.core3.CoroutineBuilders.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel1), null, null, new LoadNotificationsJob(viewModel1, 10, null), 3);
      ((SwipeRefreshLayout) this.binding.secondChild).setColorSchemeColors(Color.parseColor(AppGlobals.primaryColor));
      ((SwipeRefreshLayout) this.binding.secondChild).setOnRefreshListener(new DeferredActionRunner(2, this));
      // The adapter is created and assigned here, before the observers below are registered,
      // because the list observer calls fragment.adapter.submitList.
      NotificationListener listener = new NotificationListener(this);
      adapter = new NotificationAdapter(listener);
      ((RecyclerView) this.binding.firstChild).setLayoutManager(manager);
      RecyclerView recyclerView = (RecyclerView) this.binding.firstChild;
      NotificationAdapter notificationAdapter = adapter;
      recyclerView.setAdapter(notificationAdapter);
      ((RecyclerView) this.binding.firstChild).addOnScrollListener(new LeaderBoardScrollListener(manager, this));

      // Each observer wraps an InboxObserver of the matching type
      InboxViewModel viewModel2 = getViewModel();
      // Observers are bound to getViewLifecycleOwner, so they stop receiving updates once the view
      // is destroyed and never write into a binding from an old view.
      InboxObserver refreshingObserver = new InboxObserver(this, 0);
      viewModel2.refreshing.observe(getViewLifecycleOwner(), new LiveDataObserver(3, refreshingObserver));
      InboxViewModel viewModel3 = getViewModel();
      InboxObserver emptyObserver = new InboxObserver(this, 1);
      viewModel3.empty.observe(getViewLifecycleOwner(), new LiveDataObserver(3, emptyObserver));
      InboxViewModel viewModel4 = getViewModel();
      InboxObserver countObserver = new InboxObserver(this, 2);
      viewModel4.messageCount.observe(getViewLifecycleOwner(), new LiveDataObserver(3, countObserver));
      // The inbox list is observed last, after the adapter, the binding and the other flag
      // observers are in place.
      androidx.lifecycle.LiveData notifications = getViewModel().inbox;
      InboxObserver listObserver = new InboxObserver(this, 3);
      notifications.observe(getViewLifecycleOwner(), new LiveDataObserver(3, listObserver));
   }
}
