/*
 * Combines many Retrofit callbacks in one class and picks the branch by id. Each caller passes a
 * target that the branch acts on, and an extra such as a progress dialog, a consumer, an adapter,
 * a travel mode, a future or a wrapped callback. Retrofit calls onResponse for every HTTP reply
 * and calls onFailure only when no reply arrived, so most branches check the status themselves,
 * and many close the dialog in extra on both paths. Branches cast target and extra without checks,
 * so the id, the constructor arguments and the enqueued call must agree. Ids 17 to 19 turn results
 * into ApiResponse values or CompletableFutures, and any other unlisted id reposts the call to the
 * main thread.
 */
package com.torlarel.app.activity;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import retrofit2.HttpException;

import action.ActionFactory;
import tabs.AdapterHolder;
import app.api.ApiErrorResponse;
import app.api.ApiFailResponse;
import app.api.ApiStatusResponse;
import app.api.ApiSuccessResponse;
import app.api.CallDelegate;
import app.carwash.FragmentActionListener;
import app.carwash.ReceiptsPagerAdapter;
import app.api.ApiClient;
import app.obfuscated.holder.ObjectHolder;
import app.inbox.InboxFragment;
import app.inbox.LoadNotificationsJob;
import items.ItemsConsumer;
import app.logs.Analytics;
import app.logs.ResponseUtils;
import routemap.RouteRenderer;
import app.ui.AppDialogs;
import app.ui.AppPreferences;
import app.ui.PageTransition;
import app.ui.ScreenRoute;

import com.good2go.app.R;
import com.torlarel.app.dialog.ModalData;
import com.torlarel.app.fragment.AboutFragment;
import com.torlarel.app.fragment.AboutFragment2;
import com.torlarel.app.fragment.CallbackRunnable;
import com.torlarel.app.fragment.DismissClickListener;
import com.torlarel.app.fragment.EditAccountFragment;
import com.torlarel.app.fragment.HeaderDataCallback;
import com.torlarel.app.fragment.LoyaltyContainerFragment;
import com.torlarel.app.fragment.LoyaltyPointsFragment;
import com.torlarel.app.fragment.LoyaltyTabsAdapter;
import com.torlarel.app.fragment.ModalFragment;
import com.torlarel.app.fragment.PendingRequestAction;
import com.torlarel.app.fragment.StoreDetailFragment;
import com.torlarel.app.fragment.StoreDetailFragment2;
import com.torlarel.app.fragment.StoreListCallbacks;
import com.torlarel.app.fragment.StoreListFragment;
import com.torlarel.app.fragment.SupportFragment;
import com.torlarel.app.fragment.SupportSuccessFragment;
import com.torlarel.app.inbox.InboxViewModel;
import com.torlarel.app.map.model.Directions;
import com.torlarel.app.map.model.LegsItem;
import com.torlarel.app.map.model.Route;
import com.torlarel.app.map.model.RoutesItem;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.ClearCacheData;
import com.torlarel.app.model.LevelData;
import com.torlarel.app.model.LevelListResponse;
import com.torlarel.app.model.LoyaltyActivity;
import com.torlarel.app.model.LoyaltyPointData;
import com.torlarel.app.model.StatesData;
import com.torlarel.app.model.StoreDirectories;
import com.torlarel.app.model.StoreDirectory;
import com.torlarel.app.model.SubscriptionData;
import com.torlarel.app.network.ApiResponse;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core3.CoroutineBuilders;

/**
 * The Callback is raw, so each branch casts the response body to the model its endpoint returns.
 */
public final class SwitchResponseHandler implements retrofit2.Callback {
   // selects which of the callbacks below this instance stands for
   public final int id;
   /**
    * The object the branch works on, such as a fragment, activity, adapter or CallDelegate, whose
    * type depends on id.
    */
   public final Object target;
   /**
    * Second per-branch object: a Dialog to close, an ItemsConsumer, an ArrayAdapter, a travel mode
    * or modal id string, a CompletableFuture or a callback to forward to.
    */
   public final Object extra;

   /**
    * Both constructors set the same three fields and differ only in argument order.
    */
   public SwitchResponseHandler(Object target, int id, Object extra) {
      this.id = id;
      this.target = target;
      this.extra = extra;
   }

   public SwitchResponseHandler(Object extra, Object target, int id) {
      this.id = id;
      this.extra = extra;
      this.target = target;
   }

   @Override
   public final void onFailure(retrofit2.Call call, Throwable t) {
      switch(this.id) {
      case 0:
      case 1:
         break;
      case 2:
         ((Dialog)this.extra).cancel();
         break;
      case 3:
         ((ItemsConsumer)this.extra).accept(null);
         return;
      case 4:
      case 5:
      case 6:
         return;
      case 7:
      case 14:
         ((Dialog)this.extra).cancel();
         return;
      case 8:
         ((Dialog)this.extra).cancel();
         return;
      case 9:
         return;
      case 10:
         ((Dialog)this.extra).dismiss();
         return;
      case 11:
         return;
      case 12:
      case 13:
         return;
      case 15:
         return;
      case 16:
         Dialog dialog = (Dialog)this.extra;
         dialog.cancel();
         ((Button)((SupportFragment)this.target).binding.secondaryText).setClickable(true);
         return;
      case 17:
         // The throwable's message becomes the failure text, with a fixed fallback when it is
         // null.
         String s = t.getMessage();
         if (s == null) {
            s = "unknown error";
         }

         ApiResponse apiResponse = new ApiFailResponse(s);
         retrofit2.Callback apiCallback = (retrofit2.Callback)this.extra;
         CallDelegate callDelegate = (CallDelegate)this.target;
         // Failures are delivered through the wrapped callback's onResponse as a successful
         // Response holding ApiFailResponse, so that callback handles every outcome in one method.
         apiCallback.onResponse(callDelegate, retrofit2.Response.success(apiResponse));
         return;
      case 18:
         ((CompletableFuture)this.extra).completeExceptionally(t);
         return;
      case 19:
         ((CompletableFuture)this.extra).completeExceptionally(t);
         return;
      default:
         // A new main-looper Handler is made on each call, and its post method serves as the
         // Executor.
         Executor executor = new android.os.Handler(android.os.Looper.getMainLooper())::post; // retrofit's Android callback executor (the main thread)
         retrofit2.Callback callback = (retrofit2.Callback)this.extra;
         // The wrapped callback then runs on the main thread through CallbackRunnable, with this
         // handler, the throwable and mode 3, where onResponse passes 2.
         executor.execute(new CallbackRunnable(this, callback, t, 3));
         return;
      }

   }

   @Override
   public final void onResponse(retrofit2.Call call, retrofit2.Response response) {
      switch(this.id) {
      case 0:
         ((Dialog)this.extra).cancel();
         if (response.raw().isSuccessful()) {
            ActionRunner runner = (ActionRunner)this.target;
            NavigationBaseActivity activity = (NavigationBaseActivity)((TaggedValue)runner.payload).value;
            // The refresh happens only when the inbox is the shown secondary fragment, and the tag
            // match ignores case.
            if (activity.getSecondaryFragment().getTag().equalsIgnoreCase("inbox_fragment")) {
               InboxViewModel viewModel = ((InboxFragment)((NavigationBaseActivity)((TaggedValue)runner.payload).value).getSecondaryFragment()).getViewModel();
               // The list is emptied and loading is set before the reload, so observers see an
               // empty list and a loading flag until new items come.
               viewModel.mutableInbox.setValue(new ArrayList<>());
               viewModel.mutableLoading.setValue(Boolean.TRUE);
               // reloads the inbox in the view model's coroutine scope
               CoroutineBuilders.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new LoadNotificationsJob(viewModel, 10, null), 3);
            }
         }

         return;
      case 1:
         ((Dialog)this.extra).cancel();
         NavigationBaseActivity navigationActivity = (NavigationBaseActivity)((TaggedValue)this.target).value;
         // The reply is not inspected: any HTTP reply restarts the app at the splash screen.
         navigationActivity.restartToSplash();
         return;
      case 2:
         if (response.raw().isSuccessful()) {
            BaseResponse2 body = (BaseResponse2)response.body();
            // The subscription is stored in preferences and on the activity before the car wash
            // route opens, and the dialog closes whether or not the call succeeded.
            AppPreferences.saveSubscription((SubscriptionData)body.getData());
            NavigationBaseActivity activity = (NavigationBaseActivity)this.target;
            activity.subscriptionData = (SubscriptionData)body.getData();
            activity.openNavTarget(ScreenRoute.CAR_WASH);
         }

         ((Dialog)this.extra).cancel();
         return;
      case 3:
         ItemsConsumer levelsConsumer;
         List<LevelData> levels;
         // A failed reply hands null to the consumer instead of a list, so the consumer must
         // accept null.
         if (!response.raw().isSuccessful()) {
            levelsConsumer = (ItemsConsumer)this.extra;
            levels = null;
         } else {
            levels = ((LevelListResponse)((BaseResponse2)response.body()).getData()).getLevels();
            levelsConsumer = (ItemsConsumer)this.extra;
         }

         levelsConsumer.accept(levels);
         return;
      case 4:
         if (response.raw().isSuccessful()) {
            HashMap map = new HashMap();
            // The analytics event carries the modal id passed as extra and is logged only for a
            // successful reply.
            map.put("modal_id", (String)this.extra);
            Analytics.logEvent("Modal View", map);
            ObjectHolder holder = new ObjectHolder(this.target);
            ModalData data = (ModalData)((BaseResponse2)response.body()).getData();
            ActionFactory factory = new ActionFactory(5, this);
            ModalFragment modalFragment = new ModalFragment(holder, data, factory);
            ((NavigationBaseActivity)this.target).showFullScreenFragment(modalFragment, "modal_fragmnet", PageTransition.SlideUp_Hold);
         }

         return;
      case 5:
         ((Dialog)this.extra).dismiss();
         ReceiptsPagerAdapter receiptsAdapter = (ReceiptsPagerAdapter)this.target;
         receiptsAdapter.dialog = AppDialogs.showPromoDialog(receiptsAdapter.fragment.getContext(), R.drawable.check, "Success!", "Your receipt was successfully sent to the email address you provided, and you should receive it shortly.", "Continue", (String)null, new ActionRunner(2, this));
         return;
      case 6:
         ((EditAccountFragment)this.target).stateList.addAll(((StatesData)response.body()).getStatesList());
         ((ArrayAdapter)this.extra).notifyDataSetChanged();
         return;
      case 7:
         if (response.raw().isSuccessful()) {
            ((Dialog)this.extra).cancel();
            androidx.fragment.app.Fragment editFragment = (EditAccountFragment)this.target;
            View view = LayoutInflater.from(editFragment.getActivity()).inflate(R.layout.dialog_done, null);
            com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(editFragment.getActivity(), R.style.AppBottomSheetDialogTheme);
            dialog.setContentView(view);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(editFragment.getActivity().getResources().getColor(R.color.RT_MAIN_BACKGROUND_95)));
            dialog.show();
            TextView messageView = (TextView)view.findViewById(R.id.message);
            ((TextView)view.findViewById(R.id.title)).setText(AppPreferences.getLoyaltyConfig().getSubmitManageAlertSubject());
            messageView.setText(AppPreferences.getLoyaltyConfig().getSubmitManageAlertBody());
            Button doneButton = (Button)view.findViewById(R.id.done1);
            doneButton.setText(editFragment.getString(R.string.change_email_button_ok));
            doneButton.setOnClickListener(new DismissClickListener(dialog, 0));
         } else {
            ((Dialog)this.extra).cancel();
            // On failure, the status text taken from the error body is shown in an alert.
            String responseStatus = ResponseUtils.extractError(response).getResponseStatus();
            AppDialogs.showErrorAlert(((EditAccountFragment)this.target).getContext(), responseStatus);
         }

         return;
      case 8:
         boolean redeemed = response.raw().isSuccessful();
         ((Dialog)this.extra).cancel();
         if (redeemed) {
            // The first run of digits in the request message becomes the count: a message
            // containing 1500 gives "1,500 points redeemed!" in an English locale, and one with no
            // digits gives just " points redeemed!".
            Pattern pattern = Pattern.compile("\\d+");
            PendingRequestAction requestAction = (PendingRequestAction)this.target;
            Matcher matcher = pattern.matcher(requestAction.message);
            StringBuilder builder = new StringBuilder();
            if (matcher.find()) {
               builder.append(NumberFormat.getInstance().format(Integer.valueOf(matcher.group(0))));
            }

            String text = builder.append(" points redeemed!").toString();
            AdapterHolder adapterHolder = requestAction.activity;
            Context context = ((LoyaltyContainerFragment)((LoyaltyTabsAdapter)adapterHolder.owner).host).getContext();
            AppDialogs.showDoneDialog(text, "", -1, (ContextWrapper)context, new ActionRunner(4, this));
            // After the done dialog, header info is fetched again with the host's latitude and
            // longitude as decimal strings, and HeaderDataCallback receives the new data.
            ApiClient.getService().getHeaderInfo(Double.toString(((LoyaltyContainerFragment)((LoyaltyTabsAdapter)adapterHolder.owner).host).dataCallback.getLatitude()), Double.toString(((LoyaltyContainerFragment)((LoyaltyTabsAdapter)adapterHolder.owner).host).dataCallback.getLongitude())).enqueue(new HeaderDataCallback(this));
         } else if (response.code() == 405) {
            String responseStatus = ResponseUtils.extractError(response).getResponseStatus();
            AppDialogs.showErrorAlert(((LoyaltyContainerFragment)((LoyaltyTabsAdapter)((PendingRequestAction)this.target).activity.owner).host).getContext(), responseStatus);
         }

         return;
      case 9:
         if (response.raw().isSuccessful()) {
            Object pointsBody = response.body();
            if (pointsBody != null) {
               LoyaltyPointData data = (LoyaltyPointData)((BaseResponse2)pointsBody).getData();
               ItemsConsumer activityConsumer;
               List<LoyaltyActivity> activity;
               if (data != null) {
                  LoyaltyPointsFragment pointsFragment = (LoyaltyPointsFragment)this.target;
                  // selectedIndex grows by the size of each page received, for example from 20 to
                  // 30 after 10 items.
                  int previous = pointsFragment.selectedIndex;
                  pointsFragment.selectedIndex = data.getActivity().size() + previous;
                  activityConsumer = (ItemsConsumer)this.extra;
                  activity = data.getActivity();
               } else {
                  activityConsumer = (ItemsConsumer)this.extra;
                  activity = null;
               }

               activityConsumer.accept(activity);
               return;
            }
         }

         ((ItemsConsumer)this.extra).accept(null);
         String pointsStatus = ResponseUtils.extractError(response).getResponseStatus();
         AppDialogs.showErrorAlert(((LoyaltyPointsFragment)this.target).getActivity(), pointsStatus);
         return;
      case 10:
         // Reads data.actions.logout from the JSON body, testing only that the body is non-null; a
         // false flag leaves just the dialog dismissal.
         if (response.body() != null && ((com.google.gson.JsonObject)((ClearCacheData)response.body()).getData().get("actions")).get("logout").getAsBoolean()) {
            FragmentActionListener listener = (FragmentActionListener)this.target;
            Context context = ((AboutFragment)listener.fragment).getContext();
            androidx.fragment.app.Fragment aboutFragment = listener.fragment;
            // Notifications are cleared only while the fragment still has a context.
            if (context != null) {
               ((NotificationManager)((AboutFragment)aboutFragment).getContext().getSystemService("notification")).cancelAll();
            }

            // Preferences are cleared before the splash screen starts, and the current activity
            // finishes so going back does not return to it.
            AppPreferences.clearAll();
            Intent intent = new Intent(((AboutFragment)aboutFragment).getContext(), SplashActivity.class);
            ((AboutFragment)aboutFragment).startActivity(intent);
            ((AboutFragment)aboutFragment).getActivity().finish();
         }

         ((Dialog)this.extra).dismiss();
         return;
      case 11:
         Directions directions = (Directions)response.body();
         // Objects.equals tolerates a null status here, and nothing is drawn unless the status is
         // OK.
         if (Objects.equals(directions.getStatus(), "OK")) {
            // Only the first route and its first leg are used, and the Route endpoints are
            // labelled A and B.
            LegsItem legsItem = (LegsItem)((RoutesItem)directions.getRoutes().get(0)).getLegs().get(0);
            Route route = new Route("A", "B", Double.valueOf(legsItem.getStartLocation().getLat()), Double.valueOf(legsItem.getStartLocation().getLng()), Double.valueOf(legsItem.getEndLocation().getLat()), Double.valueOf(legsItem.getEndLocation().getLng()), ((RoutesItem)directions.getRoutes().get(0)).getOverviewPolyline().getPoints());
            // The duration value is divided into minutes, hours and days, and only the largest
            // nonzero unit is shown: 5400 gives 90, 1 and 0, so "1 hr", while 90000 gives 1500, 25
            // and 1, so "1 day".
            int minutes = ((LegsItem)((RoutesItem)directions.getRoutes().get(0)).getLegs().get(0)).getDuration().getValue() / 60;
            int hours = minutes / 60;
            int days = hours / 24;
            String duration = days != 0 ? days + " day" : hours != 0 ? hours + " hr" : minutes + " min";
            Object radio;
            // The travel mode in extra picks the radio button that gets the time: driving uses
            // mediaView and any other mode uses footerView.
            if (Objects.equals((String)this.extra, "driving")) {
               radio = ((StoreDetailFragment)this.target).binding.mediaView;
            } else {
               radio = ((StoreDetailFragment)this.target).binding.footerView;
            }

            ((RadioButton)radio).setText(duration);
            ((StoreDetailFragment)this.target).appConfig.drawRoute(route);
         }

         return;
      case 12:
         if (response.raw().isSuccessful()) {
            ArrayAdapter arrayAdapter = (ArrayAdapter)this.extra;
            // The filter is reset before states are added, and "Clear" is appended as the last
            // entry.
            arrayAdapter.getFilter().filter("");
            arrayAdapter.addAll(((StatesData)response.body()).getStatesList());
            arrayAdapter.add("Clear");
            arrayAdapter.notifyDataSetChanged();
         }

         return;
      case 13:
         Directions storeDirections = (Directions)response.body();
         // Parses the route like id 11, but for StoreDetailFragment2, where driving fills
         // mapContainer and other modes fill progressBar.
         if (storeDirections.getStatus().equals("OK")) {
            LegsItem legsItem = (LegsItem)((RoutesItem)storeDirections.getRoutes().get(0)).getLegs().get(0);
            Route route = new Route("A", "B", Double.valueOf(legsItem.getStartLocation().getLat()), Double.valueOf(legsItem.getStartLocation().getLng()), Double.valueOf(legsItem.getEndLocation().getLat()), Double.valueOf(legsItem.getEndLocation().getLng()), ((RoutesItem)storeDirections.getRoutes().get(0)).getOverviewPolyline().getPoints());
            int minutes = ((LegsItem)((RoutesItem)storeDirections.getRoutes().get(0)).getLegs().get(0)).getDuration().getValue() / 60;
            int hours = minutes / 60;
            int days = hours / 24;
            String duration = days != 0 ? days + " day" : hours != 0 ? hours + " hr" : minutes + " min";
            ((RadioButton)(((String)this.extra).equals("driving") ? ((StoreDetailFragment2)this.target).binding.mapContainer : ((StoreDetailFragment2)this.target).binding.progressBar)).setText(duration);
            RouteRenderer mapsController = ((StoreDetailFragment2)this.target).mapsController;
            // The route is drawn only when the map controller exists.
            if (mapsController != null) {
               mapsController.drawRoute(route);
            }
         }

         return;
      case 14:
         ((Dialog)this.extra).cancel();
         boolean loaded = response.raw().isSuccessful();
         StoreListFragment storeList = (StoreListFragment)this.target;
         if (!loaded) {
            // On failure the store list is emptied and the host is told, so the previous results
            // do not stay on screen.
            storeList.stores.clear();
            StoreListCallbacks host = storeList.host;
            ArrayList stores = storeList.stores;
            ((StoreDetailFragment2)host).onNearbyLoaded(stores);
            int code = response.code();
            if (code == 410) {
               // 8 and 0 are View.GONE and View.VISIBLE, so the list hides and the empty text
               // shows.
               storeList.recyclerView.setVisibility(8);
               storeList.emptyText.setVisibility(0);
               // With a search query set, the message says no location exists; without one, it
               // asks for a zipcode.
               if (storeList.searchQuery != null) {
                  storeList.emptyText.setText("No location exist");
                  return;
               }

               storeList.emptyText.setText("Please enter a zipcode for nearby locations");
               return;
            }

            if (code == 411) {
               storeList.recyclerView.setVisibility(8);
               storeList.emptyText.setVisibility(0);
               storeList.emptyText.setText("No locations found, Please verify the zip code you entered");
               return;
            }
         } else {
            storeList.emptyText.setVisibility(8);
            storeList.recyclerView.setVisibility(0);
            StoreDirectories storeDirectories = (StoreDirectories)response.body();
            // Stores the user follows are marked liked before they are added, and the host gets
            // the same list the adapter shows.
            if (storeDirectories != null && storeDirectories.getStoreDirectories() != null) {
               for (StoreDirectory directory : storeDirectories.getStoreDirectories()) {
                  if (directory.getStoreData().getUserData().getFollowing()) {
                     directory.getStoreData().setLiked(true);
                  }
               }

               storeList.stores.addAll(storeDirectories.getStoreDirectories());
               StoreListCallbacks host = storeList.host;
               ArrayList stores = storeList.stores;
               ((StoreDetailFragment2)host).onNearbyLoaded(stores);
               storeList.storeAdapter.notifyDataSetChanged();
               return;
            }
         }

         // Reached for a failed reply whose code is neither 410 nor 411, or for a successful reply
         // without store directories.
         AppDialogs.showErrorAlert(storeList.getActivity(), "Failed to load store directories, please try again later");
         return;
      case 15:
         // Unlike the other clear-cache branch, nothing happens, dialog dismissal included, unless
         // response.raw().isSuccessful() holds.
         if (response.raw().isSuccessful()) {
            if (((com.google.gson.JsonObject)((ClearCacheData)response.body()).getData().get("actions")).get("logout").getAsBoolean()) {
               AppPreferences.clearAll();
               FragmentActionListener listener = (FragmentActionListener)this.target;
               Intent intent = new Intent(((AboutFragment2)listener.fragment).getContext(), SplashActivity.class);
               androidx.fragment.app.Fragment aboutFragment = listener.fragment;
               ((AboutFragment2)aboutFragment).startActivity(intent);
               ((AboutFragment2)aboutFragment).getActivity().finish();
            }

            ((Dialog)this.extra).dismiss();
         }

         return;
      case 16:
         ((Dialog)this.extra).cancel();
         SupportFragment supportFragment = (SupportFragment)this.target;
         NavigationCallbacks callbacks = supportFragment.navigationHost;
         NavigationBaseActivity hostActivity = callbacks.activity;
         androidx.fragment.app.Fragment aboutFragment;
         // Looks for AboutFragment2 as the primary fragment first and then as the secondary one;
         // if it is neither, no success screen opens.
         if (hostActivity.getPrimaryFragment() instanceof AboutFragment2) {
            aboutFragment = (AboutFragment2)hostActivity.getPrimaryFragment();
         } else if (!(hostActivity.getSecondaryFragment() instanceof AboutFragment2)) {
            aboutFragment = null;
         } else {
            aboutFragment = (AboutFragment2)hostActivity.getSecondaryFragment();
         }

         if (response.raw().isSuccessful() && aboutFragment != null) {
            // The about screen's back stack is popped before the success fragment opens, and the
            // success screen is given the stored user's email.
            aboutFragment.getParentFragmentManager().popBackStack();
            String email = AppPreferences.getUser().getUserData().getEmail();
            NavigationCallbacks successCallbacks = new NavigationCallbacks(hostActivity);
            SupportSuccessFragment successFragment = new SupportSuccessFragment();
            successFragment.supportMessage = email;
            successFragment.navigationHost = successCallbacks;
            hostActivity.showFullScreenFragment(successFragment, "support_succ_fragment", PageTransition.SlideUp_Hold);
         }

         ((Button)supportFragment.binding.secondaryText).setClickable(true);
         return;
      case 17:
         retrofit2.Callback apiCallback = (retrofit2.Callback)this.extra;
         CallDelegate callDelegate = (CallDelegate)this.target;
         okhttp3.Response raw = response.raw();
         boolean successful = raw.isSuccessful();
         int code = raw.code();
         ApiResponse apiResponse;
         if (successful) {
            Object body = response.body();
            // A 2xx reply with a body becomes ApiSuccessResponse with the link header, while a
            // null body or a 204 becomes ApiStatusResponse(0).
            apiResponse = body != null && code != 204 ? new ApiSuccessResponse(raw.headers().get("link"), body) : new ApiStatusResponse(0);
         } else {
            okhttp3.ResponseBody errorBody = response.errorBody();
            String msg;
            if (errorBody != null) {
               // The error body is read once as text, and a read error counts as no message.
               try { msg = errorBody.string(); } catch (java.io.IOException e) { msg = null; }
            } else {
               msg = null;
            }

            // An empty or missing message falls back to the HTTP reason phrase and then to a fixed
            // text, so ApiErrorResponse always gets a message along with the status code.
            if (msg == null || msg.length() == 0) {
               msg = raw.message();
            }

            apiResponse = new ApiErrorResponse(msg == null ? "unknown error" : msg, code);
         }

         // Every outcome reaches the wrapped callback as a successful Response, and the
         // ApiResponse subtype tells success from error.
         apiCallback.onResponse(callDelegate, retrofit2.Response.success(apiResponse));
         return;
      case 18:
         boolean completed = response.raw().isSuccessful();
         CompletableFuture future = (CompletableFuture)this.extra;
         // Non-2xx replies fail the future with an HttpException wrapping the response, so callers
         // can still read the status code.
         if (completed) {
            future.complete(response.body());
         } else {
            future.completeExceptionally(new HttpException(response));
         }

         return;
      case 19:
         ((CompletableFuture)this.extra).complete(response);
         return;
      default:
         // Uses the same main-thread handoff as onFailure, passing the response and mode 2.
         Executor executor = new android.os.Handler(android.os.Looper.getMainLooper())::post; // retrofit's Android callback executor (the main thread)
         retrofit2.Callback callback = (retrofit2.Callback)this.extra;
         executor.execute(new CallbackRunnable(this, callback, response, 2));
         return;
      }
   }
}
