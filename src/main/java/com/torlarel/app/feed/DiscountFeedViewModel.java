/*
 * Holds the discount feed screen's observable state and starts its network requests. The
 * constructor creates each observable once and stores it under two fields, a mutable one and a
 * plain one, both pointing to the same object, so a value set through one is seen through the
 * other. submitAction collects the data of the feed's first option box and first modal items
 * entries and posts it to an action route, while submitDataRequest loads by request type and URL.
 * Both methods raise the loading event first and then run their work as a coroutine in the
 * ViewModel scope. A countdown timer, if one has been set, is cancelled when the ViewModel is
 * cleared.
 */
package com.torlarel.app.feed;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.Element;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.api.ServiceProvider;
import app.reactive.NullChecks;
import app.core3.CoroutineBuilders;
import app.event.SingleEvent;
import app.feed.ui.DiscountFeedLoadCoroutine;
import app.feed.ui.DiscountFeedSearcher;
import app.location.LocationTracker;
import app.network.DataStoreManager;
import app.ui.AppPreferences;

public final class DiscountFeedViewModel extends ViewModel {
   public final SingleEvent loading;
   public final SingleEvent error;
   public final SingleEvent success;
   public final SingleEvent refresh;
   public final SingleEvent details;
   public final SingleEvent brands;
   public final SingleEvent offers;
   public final SingleEvent coupons;
   public final SingleEvent stores;
   public final SingleEvent notice;
   public final SingleEvent search;
   public final SingleEvent filters;
   public final SingleEvent sort;
   public final SingleEvent expiry;
   public final SingleEvent tags;
   public final SingleEvent actions;
   public final SingleEvent mutableLoading;
   public final SingleEvent mutableError;
   public final SingleEvent mutableSuccess;
   public final SingleEvent mutableRefresh;
   public final SingleEvent mutableDetails;
   public final SingleEvent mutableBrands;
   public final SingleEvent mutableOffers;
   public final SingleEvent mutableCoupons;
   public final SingleEvent mutableStores;
   public final SingleEvent mutableNotice;
   public final SingleEvent mutableSearch;
   public final SingleEvent mutableFilters;
   public final SingleEvent mutableSort;
   public final SingleEvent mutableExpiry;
   public final SingleEvent mutableTags;
   public final SingleEvent mutableActions;
   public final MutableLiveData mutableBanners;
   public final MutableLiveData mutableCategories;
   public final MutableLiveData mutableFeedItems;
   public final MutableLiveData categories;
   public final MutableLiveData feedItems;
   public final MutableLiveData banners;
   /** States with stores near the user, loaded after each page load. */
   public final MutableLiveData mutableNearbyStores;
   public final MutableLiveData nearbyStores;
   public final ServiceProvider networkDataSource;
   public final AppPreferences rtSharedPreferenceHelper;
   public final DataStoreManager dataStoreManager;
   public boolean firstLoad;
   public CountDownTimer countDownTimer;
   public int retryCount;
   public final LocationTracker locationManager;
   public static final long TIMEOUT;


   // Five minutes, in seconds: the feed refresh interval when the page sets none
   static {
      TIMEOUT = java.util.concurrent.TimeUnit.MINUTES.toSeconds(5);
   }

   /**
    * All four dependencies are null-checked before any field is assigned, so one null argument
    * fails the whole construction.
    */
   public DiscountFeedViewModel(ServiceProvider networkDataSource, LocationTracker locationManager, AppPreferences rtSharedPreferenceHelper, DataStoreManager dataStoreManager) {
      NullChecks.checkParameterNotNull("networkDataSource", networkDataSource);
      NullChecks.checkParameterNotNull("locationManager", locationManager);
      NullChecks.checkParameterNotNull("rtSharedPreferenceHelper", rtSharedPreferenceHelper);
      NullChecks.checkParameterNotNull("dataStoreManager", dataStoreManager);
      this.networkDataSource = networkDataSource;
      this.locationManager = locationManager;
      this.rtSharedPreferenceHelper = rtSharedPreferenceHelper;
      this.dataStoreManager = dataStoreManager;
      // A single local is reused for every new object, and each new object is assigned to both its
      // mutable and its plain field before the local is replaced.
      MutableLiveData liveData = new MutableLiveData();
      this.mutableBanners = liveData;
      this.banners = liveData;
      liveData = new MutableLiveData();
      this.mutableCategories = liveData;
      this.categories = liveData;
      liveData = new MutableLiveData();
      this.mutableFeedItems = liveData;
      this.feedItems = liveData;
      SingleEvent event = new SingleEvent();
      this.mutableLoading = event;
      this.loading = event;
      event = new SingleEvent();
      this.mutableError = event;
      this.error = event;
      event = new SingleEvent();
      this.mutableSuccess = event;
      this.success = event;
      event = new SingleEvent();
      this.mutableRefresh = event;
      this.refresh = event;
      event = new SingleEvent();
      this.mutableDetails = event;
      this.details = event;
      event = new SingleEvent();
      this.mutableBrands = event;
      this.brands = event;
      event = new SingleEvent();
      this.mutableOffers = event;
      this.offers = event;
      event = new SingleEvent();
      this.mutableCoupons = event;
      this.coupons = event;
      event = new SingleEvent();
      this.mutableStores = event;
      this.stores = event;
      event = new SingleEvent();
      this.mutableNotice = event;
      this.notice = event;
      event = new SingleEvent();
      this.mutableSearch = event;
      this.search = event;
      event = new SingleEvent();
      this.mutableFilters = event;
      this.filters = event;
      event = new SingleEvent();
      this.mutableSort = event;
      this.sort = event;
      event = new SingleEvent();
      this.mutableExpiry = event;
      this.expiry = event;
      event = new SingleEvent();
      this.mutableTags = event;
      this.tags = event;
      // A new ViewModel always starts with firstLoad true.
      this.firstLoad = true;
      event = new SingleEvent();
      this.mutableActions = event;
      this.actions = event;
      liveData = new MutableLiveData();
      this.mutableNearbyStores = liveData;
      this.nearbyStores = liveData;
   }

   @Override
   public final void onCleared() {
      // The field is read once into a local, so the null check and the cancel act on the same
      // timer; cancelling stops its ticks from arriving after the ViewModel is gone.
      CountDownTimer timer = this.countDownTimer;
      if(timer != null) {
         timer.cancel();
      }

   }

   /**
    * Raises loading and then builds the request body from the current feed items. The first item
    * of type option_box and the first of type modal_items each contribute their element's data
    * map. An empty map is used when the list, the item, its element or its map is missing, so with
    * no feed loaded the request is still sent with an empty body.
    */
   public final void submitAction(String actionRoute) {
      NullChecks.checkParameterNotNull("actionRoute", actionRoute);
      this.mutableLoading.setValue(Boolean.TRUE);
      List feedList = (List)this.feedItems.getValue();
      DiscountsFeedResponse.FeedItem optionBox = null;
      if(feedList != null) {
         Iterator iterator = feedList.iterator();

         while(iterator.hasNext()) {
            DiscountsFeedResponse.FeedItem item = (DiscountsFeedResponse.FeedItem)iterator.next();
            // The break keeps only the first option_box; any later ones are ignored.
            if(NullChecks.areEqual(item.type, "option_box")) {
               optionBox = item;
               break;
            }
         }
      }

      HashMap<String, String> dataToSend = null;
      Element element = optionBox != null ? optionBox.element : null;
      if(element != null) {
         dataToSend = element.getDataToSend();
      }

      if(dataToSend == null) {
         dataToSend = new HashMap<>();
      }

      DiscountsFeedResponse.FeedItem modalItems = null;
      if(feedList != null) {
         Iterator iterator = feedList.iterator();

         while(iterator.hasNext()) {
            DiscountsFeedResponse.FeedItem item = (DiscountsFeedResponse.FeedItem)iterator.next();
            if(NullChecks.areEqual(item.type, "modal_items")) {
               modalItems = item;
               break;
            }
         }
      }

      HashMap<String, String> modalData = null;
      Element modalElement = modalItems != null ? modalItems.element : null;
      if(modalElement != null) {
         modalData = modalElement.getDataToSend();
      }

      // An empty modal map leaves the option box data unchanged in the merge below. Otherwise
      // putAll lets modal values replace option box values on shared keys, e.g. {a=1, b=2} plus
      // {b=3} sends {a=1, b=3}.
      if(modalData == null) {
         modalData = new HashMap<>();
      }

      // The option box data is sent together with the modal items data
      dataToSend.putAll(modalData);
      // The literal is 33 characters long, so subSequence(0, 32) yields it without its final
      // slash.
      String baseUrl = "https://api.app.store.example/v2/".subSequence(0, 32).toString();
      DiscountFeedSearcher searcher = new DiscountFeedSearcher(this, baseUrl, actionRoute, dataToSend, null);
      // Running in viewModelScope cancels the search coroutine once the ViewModel is cleared.
      CoroutineBuilders.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, searcher, 3);
   }

   /**
    * Unlike submitAction, neither argument is null-checked. Loading is raised before the launch,
    * and the base URL is cut the same way as in submitAction.
    */
   public final void submitDataRequest(String requestType, String requestUrl) {
      this.mutableLoading.setValue(Boolean.TRUE);
      String baseUrl = "https://api.app.store.example/v2/".subSequence(0, 32).toString();
      DiscountFeedLoadCoroutine loadCoroutine = new DiscountFeedLoadCoroutine(this, baseUrl, requestType, requestUrl, null);
      CoroutineBuilders.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, loadCoroutine, 3);
   }
}
