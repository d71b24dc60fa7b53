/*
 * Runs one of thirty small jobs chosen by an int kind, each casting the shared receiver and
 * payload to the types that kind expects. Kinds 0 to 16 do SDK work: syncing events and records,
 * fetching and saving feature flags, sending session batches, extracting video frames and
 * scheduling announcements. Kinds 17 to 28 and the default branch update app screens: feature
 * icons, camera binding for scanners, barcode images, HTML image bounds and a bottom sheet's peek
 * height. A caller must pair each kind with a receiver and payload of the matching types, or the
 * casts fail when run() executes. Kind 9 chains into kind 10 by posting a new task of this class.
 * Every throwable leaves run() unchanged through sneakyThrow.
 */
package diagnostics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;

import kotlin.Lazy;

import com.bumptech.glide.RequestBuilder;
import com.good2go.app.R;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;
import com.instabug.library.model.session.SessionMapper;
import com.instabug.library.model.session.SessionsBatchDTO;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.util.BitmapUtils;
import com.instabug.library.util.TimeUtils;
import com.instabug.survey.SurveyPlugin;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;
import com.torlarel.app.activity.FeatureIconTarget;
import com.torlarel.app.activity.NavigationIconTarget;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.ButtonIconTarget;
import com.torlarel.app.activity.StoreDetailItemBinding;
import com.torlarel.app.activity.ActivityIconTarget;
import com.torlarel.app.feed.model.Barcode;
import com.torlarel.app.feed.model.ScanToPay;
import com.torlarel.app.fragment.ModalFragment;
import com.torlarel.app.fragment.DiscountFragment;
import com.torlarel.app.fragment.RewardFragment;
import com.torlarel.app.fragment.StoreDetailFragment;
import com.torlarel.app.fragment.TagsCountDownTimer;
import com.torlarel.app.listItem.Specialtem;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.BarcodeData;
import com.torlarel.app.model.DiscountData;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.SpecialContentData;
import com.squareup.picasso.Picasso;

import cs.q_2;

import network.Request;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import lo.f_2;
import lo.h_2;
import lo.p_2;
import lo.r_2;

import nv.e_2;

import util.KeyboardUtils;

import org.json.JSONException;

import logging.Logger2;
import ov.s_2;
import kotlin.jvm.internal.Reflection;

import app.ui.PageTypeLookup;
import app.ui.PageType;

import app.settings2.m0_2;

import app.exec.InterruptibleNetworkExecutor;

import app.binding.SpecialItemBinding;
import app.binding.BarcodeItemBinding;

import un.k_2;


import app.session.SessionTracker;

import app.discounts.feed.PriceViewHolder;

/** Runs one of several small tasks, chosen by {@code kind}, on the given receiver and payload. */
public final class DispatchTask implements Runnable {

	/**
	 * Selects the job run() performs: 0 to 28 each name one job, and any other value, negative
	 * ones included, falls to the default branch that sets a bottom sheet's peek height.
	 */
	public final int kind;

	/**
	 * The object the job acts on; run() casts it to the type its kind expects, so a mismatched
	 * pairing fails with ClassCastException when the task runs, not when it is built.
	 */
	public final Object receiver;

	/**
	 * The job's argument, also cast per kind; some kinds accept null here (kind 0 skips a null
	 * list, kind 4 a null callback, kind 10 passes a null bitmap on).
	 */
	public final Object payload;

	/**
	 * Takes the receiver before the kind and the payload after it, a different order from the
	 * fields; kind 9 builds its follow-up as new DispatchTask(target, 10, bitmap) in this order.
	 */
	public DispatchTask(final Object receiver, final int kind, final Object payload) {
		this.kind = kind;
		this.receiver = receiver;
		this.payload = payload;
	}

	/**
	 * Kind 0: hands the records list to the owner's cacheManager while holding owner.lock, so it
	 * never runs alongside other code that synchronizes on that same lock.
	 */
	private void updateSyncedList() {
		diagnostics.DiagnosticsCore owner = (diagnostics.DiagnosticsCore) this.receiver;
		List records = (List) this.payload;
		app.reactive.NullChecks.checkParameterNotNull("this$0", owner);
		synchronized (owner.lock) {
			// A null payload still takes and releases the lock but changes nothing.
			if (records != null) {
				owner.cacheManager.a(records);
			}
		}
	}

	/**
	 * Kind 1: passes the event collection to method c of a network manager made by
	 * ComponentFactory.
	 */
	private void sendSdkEvents() {
		sdkevents.SdkEventsHandler owner = (sdkevents.SdkEventsHandler) this.receiver;
		Collection events = (Collection) this.payload;
		app.reactive.NullChecks.checkParameterNotNull("this$0", owner);
		// String literals are interned, so every block in the program synchronized on this literal
		// shares one monitor; kinds 1 and 2 therefore never call their network manager at the same
		// time.
		synchronized ("sdk_events_lock") {
			providers.ComponentFactory.INSTANCE.createNetworkManager().c(events);
		}
	}

	/**
	 * Kind 2: uses the same lock as kind 1, but the list goes to method d and must be non-null,
	 * which the check below enforces before the lock is taken.
	 */
	private void syncRecords() {
		sdkevents.SdkEventsHandler owner = (sdkevents.SdkEventsHandler) this.receiver;
		List syncedRecords = (List) this.payload;
		app.reactive.NullChecks.checkParameterNotNull("this$0", owner);
		app.reactive.NullChecks.checkParameterNotNull("$syncedRecords", syncedRecords);
		synchronized ("sdk_events_lock") {
			providers.ComponentFactory.INSTANCE.createNetworkManager().d(syncedRecords);
		}
	}

	/**
	 * Kind 3: acts only while gq.d_2.a().m is true; it sets k2_2.q().m to false and only then, if
	 * manager.b.c is set, hands that listener a p_2 built from manager and callback with 1.
	 */
	private void dispatchFeatureCallback() {
		h_2 manager = (h_2) this.receiver;
		f_2 callback = (f_2) this.payload;
		// Calling getClass() throws NullPointerException when manager is null, so a null receiver
		// fails here before any flag changes.
		manager.getClass();
		gq.SettingsManagerAccess.get().getClass();
		if (gq.d_2.a().m) {
			// The flag is cleared even when no listener is found below.
			k2_2.q().m = false;
			r_2 listener = manager.b.c;
			if (listener != null) {
				listener.a(new p_2(manager, callback, 1));
			}
		}
	}

	/**
	 * Kind 4: asks for the application's enabled features; a null callback means no request is
	 * made at all.
	 */
	private void fetchEnabledFeatures() {
		ro.a_2 owner = (ro.a_2) this.receiver;
		ip.f_2 callback = (ip.f_2) this.payload;
		jp.a_2 service = (jp.a_2) owner.c;
		service.getClass();
		if (callback != null) {
			try {
				Logger2.d("IBG-Core", "Getting enabled features for this application");
				// Building the request can throw JSONException, which goes to callback.U instead
				// of escaping run(); doRequest itself is given a jp.a_2 wrapper of the service and
				// callback with 25.
				Request request = jp.a_2.n();
				((NetworkManager) service.c).doRequest("CORE", 1, request, new jp.a_2(service, 25, callback));
			} catch (JSONException e) {
				callback.U(e);
			}
		}
	}

	/**
	 * Kind 5: sends each session batch in list order, skipping any batch that falls inside the
	 * stored rate-limit window.
	 */
	private void sendSessions() {
		rp.d_2 sender = (rp.d_2) this.receiver;
		List batches = (List) this.payload;
		sender.getClass();
		for (SessionsBatchDTO batch : (List<SessionsBatchDTO>) batches) {
			// Both stored times are read from the same lazily created preference store; when it is
			// null both read as 0, which turns the window check off so the batch is sent.
			Lazy preferences = rp.b_2.a;
			go.a_2 store = (go.a_2) preferences.getValue();
			long requestStartedAt;
			if (store == null) {
				requestStartedAt = 0L;
			} else {
				requestStartedAt = store.a("last_sessions_request_started_at");
			}
			go.a_2 limitStore = (go.a_2) preferences.getValue();
			long rateLimitedUntil;
			if (limitStore == null) {
				rateLimitedUntil = 0L;
			} else {
				rateLimitedUntil = limitStore.a("sessions_rate_limited_until");
			}
			// Worked case: a request started at 1,000, limited until 61,000, and now 30,000 gives
			// 1,000 < 30,000 < 61,000, so the batch is dropped; at 61,000 or later it is sent, and
			// a zero in either stamp also lets it through.
			long now = System.currentTimeMillis();
			// still inside the rate-limit window: drop the batch instead of sending it
			if (requestStartedAt != 0L && rateLimitedUntil != 0L && now > requestStartedAt && now < rateLimitedUntil) {
				// A dropped batch's session ids go to sessionStore.i and then sessionStore.e, and
				// the rate-limit notice naming Sessions is passed to rp.d_2.a; the loop then moves
				// on to the next batch.
				List<String> ids = SessionMapper.toIDs(batch);
				on.c_2 sessionStore = sender.d;
				sessionStore.i(ids);
				sessionStore.e(ids);
				rp.d_2.a(String.format("You've reached the maximum number of requests in %s. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits",
						"Sessions"));
				continue;
			}
			// The start time is stored before the request is made, so the window check of every
			// later batch is measured from this send.
			long startedAt = System.currentTimeMillis();
			go.a_2 startStore = (go.a_2) preferences.getValue();
			if (startStore != null) {
				startStore.b(startedAt, "last_sessions_request_started_at");
			}
			List<String> ids = SessionMapper.toIDs(batch);
			// The response goes through aq.a_2, built with the sender, the batch, its ids and 28,
			// and is wrapped in ni.a_2 before it reaches the request call.
			aq.a_2 callback = new aq.a_2(sender, batch, ids, 28);
			rp.c_2 remote = sender.e;
			remote.getClass();
			Request request = SessionMapper.toRequest(SessionMapper.toJson(batch));
			ni.a_2 requestCallback = new ni.a_2(callback, 1);
			// Each batch's request is issued with doRequestOnSameThread, one after another in the
			// loop.
			remote.a.doRequestOnSameThread(1, request, requestCallback);
		}
	}

	/**
	 * Kind 6: acts only when the activity's simple Kotlin class name, trimmed, equals
	 * PlayCoreDialogWrapperActivity; any other activity does nothing.
	 */
	private void requestRatingDialog() {
		SessionTracker manager = (SessionTracker) this.receiver;
		Activity activity = (Activity) this.payload;
		app.reactive.NullChecks.checkParameterNotNull("this$0", manager);
		app.reactive.NullChecks.checkParameterNotNull("$activity", activity);
		// The Kotlin simple name can be null, as it is for an anonymous class; the check below
		// skips a null name.
		String name = Reflection.getOrCreateKotlinClass(activity.getClass()).getSimpleName();
		if (name != null && app.reactive.NullChecks.areEqual(kotlin.text.StringsKt.trim(name).toString(), "PlayCoreDialogWrapperActivity")) {
			xp.RatingDialogShownTask onDialog = new xp.RatingDialogShownTask(manager, activity);
			// The RatingDialogShownTask is wrapped in a TrackedRunnable with the manager and 1,
			// and run on the executor named RATING_DIALOG_EXECUTOR rather than on the calling
			// thread.
			app.exec.ThreadPools.executeOn(new app.session.TrackedRunnable(manager, onDialog, 1), "RATING_DIALOG_EXECUTOR");
		}
	}

	/**
	 * Kind 7: writes every feature and experiment flag held by the settings into the preferences
	 * named instabug as booleans, then applies them in one edit.
	 */
	private void saveFeatures() {
		m0_2 settings = (m0_2) this.receiver;
		Context context = (Context) this.payload;
		rl.c_2 companion = m0_2.d;
		settings.getClass();
		SharedPreferences.Editor editor;
		try {
			vn.g_2 preferences = k_2.g(context, "instabug");
			// Without preferences, or when opening them runs out of memory, it logs, calls
			// rl.g_2.h() and returns having written nothing.
			if (preferences == null) {
				Logger2.e("IBG-Core", "Couldn't save features because SharedPref is not available, Instabug will be paused");
				rl.g_2.h();
				return;
			}
			editor = preferences.edit();
		} catch (OutOfMemoryError e) {
			Logger2.e("IBG-Core", "Couldn't save features because memory is low, Instabug will be paused");
			rl.g_2.h();
			return;
		}
		ConcurrentHashMap features = settings.b;
		try {
			// ConcurrentHashMap iterators do not throw on concurrent changes, so a flag added or
			// removed while this loop runs may or may not be written.
			for (Object key : features.keySet()) {
				// Only String keys of the feature map are written; a key k is stored as kAVAIL, so
				// key x holding true becomes xAVAIL = true.
				if (key instanceof String) {
					String name = key + "AVAIL";
					boolean available = (Boolean) features.get(key);
					((vn.d_2) editor).putBoolean(name, available);
				}
			}
		} catch (OutOfMemoryError e) {
			Logger2.e("IBG-Core", "Couldn't save features because memory is low, Instabug will be paused");
			rl.g_2.h();
			return;
		}
		// Experiment keys get the longer suffix, so experiment x is stored as xEXP_AVAIL and never
		// collides with feature x stored as xAVAIL.
		ConcurrentHashMap experiments = settings.c;
		try {
			for (String key : (Set<String>) experiments.keySet()) {
				String name = key + "EXP_AVAIL";
				boolean available = (Boolean) experiments.get(key);
				((vn.d_2) editor).putBoolean(name, available);
			}
			((vn.d_2) editor).apply();
		} catch (OutOfMemoryError e) {
			// apply() is reached only after both loops finish; running out of memory in either
			// loop returns before it, so none of that pass's values are applied.
			Logger2.e("IBG-Core", "Couldn't save features because memory is low, Instabug will be paused");
			rl.g_2.h();
		}
	}

	/**
	 * Kind 8: forwards the receiver and the bitmap-ready callback to to.h_2.b.
	 */
	private void notifyBitmapReady() {
		to.h_2.b((zo.b_2) this.receiver, (BitmapUtils.OnBitmapReady) this.payload);
	}

	/**
	 * Kind 9: reads one frame from the video at the receiver path and passes it on as a kind-10
	 * task, keeping extraction apart from delivery.
	 */
	private void extractVideoFrame() {
		String path = (String) this.receiver;
		pq.VideoFrameCallback target = (pq.VideoFrameCallback) this.payload;
		Bitmap bitmap = null;
		// A missing file or a failed extraction leaves bitmap null. The result is still passed on,
		// so the target always gets an onFrame() call, possibly with null.
		if (new File(path).exists()) {
			MediaMetadataRetriever retriever = new MediaMetadataRetriever();
			try {
				// setDataSource throws IllegalArgumentException for a path it cannot open, which
				// is logged and leaves bitmap null.
				retriever.setDataSource(path);
				bitmap = retriever.getFrameAtTime();
			} catch (IllegalArgumentException e) {
				Logger2.e("IBG-Core", "Error while extracting video frame", e);
			} finally {
				try {
					// The retriever is released in finally whether or not extraction worked; a
					// failed release is only logged at debug level and does not change the result.
					retriever.release();
				} catch (IOException e) {
					Logger2.d("IBG-Core", "Error while releasing mediaMetadataRetriever" + e);
				}
			}
		}
		// The follow-up task swaps the roles: the callback becomes the receiver and the bitmap the
		// payload.
		app.exec.ThreadPools.post(new DispatchTask(target, 10, bitmap));
	}

	/**
	 * Kind 10: delivers the frame from kind 9, or null, to the callback's onFrame.
	 */
	private void setBitmapResult() {
		((pq.VideoFrameCallback) this.receiver).onFrame((Bitmap) this.payload);
	}

	/**
	 * Kind 11: lowers the current thread to priority 10, Android's background level, then runs the
	 * task; anything the task throws is logged and not rethrown, so it does not end the thread.
	 */
	private void runWithPriority() {
		app.exec.NamedThreadFactory factory = (app.exec.NamedThreadFactory) this.receiver;
		Runnable task = (Runnable) this.payload;
		factory.getClass();
		try {
			android.os.Process.setThreadPriority(10);
			task.run();
		} catch (Throwable e) {
			Logger2.e("IBG-Core", "new thread threw an exception" + e);
		}
	}

	/**
	 * Kind 12: records the running thread in executor.worker while the task runs and clears it
	 * afterwards; a null task only sets and clears the field.
	 */
	private void runTrackedTask() {
		InterruptibleNetworkExecutor executor = (InterruptibleNetworkExecutor) this.receiver;
		Runnable task = (Runnable) this.payload;
		int ignored = InterruptibleNetworkExecutor.$stable;
		app.reactive.NullChecks.checkParameterNotNull("this$0", executor);
		executor.worker = Thread.currentThread();
		if (task != null) {
			task.run();
		}
		executor.worker = null;
	}

	/**
	 * Kind 14: waits on the calling thread, then shows the announcement.
	 */
	private void scheduleAnnouncement() {
		surveys.announcements.AnnouncementManager manager = (surveys.announcements.AnnouncementManager) this.receiver;
		app.survey.model.Announcement announcement = (app.survey.model.Announcement) this.payload;
		manager.getClass();
		try {
			// The stored value is multiplied by 1000 for Thread.sleep's milliseconds; a value of 5
			// waits 5,000 ms before showAnnouncement is called.
			Thread.sleep(announcement.D.c.e.d * 1000L);
			surveys.announcements.AnnouncementManager.showAnnouncement(announcement);
		} catch (InterruptedException e) {
			// An interrupted wait skips showing; it logs for type 101 or 100 with a message for
			// each, and returns silently for any other type.
			int type = announcement.type;
			String message;
			if (type == 101) {
				message = "Something went wrong while scheduling update msg announcement";
			} else {
				if (type != 100) {
					return;
				}
				message = "Something went wrong while scheduling what's new announcement";
			}
			Logger2.e("IBG-Surveys", message, e);
		}
	}

	/**
	 * Dispatches on kind; each branch returns after its job, and anything thrown, checked or not,
	 * leaves through sneakyThrow unchanged.
	 */
	@Override
	public void run() {
		try {
			switch (this.kind) {
				case 0: updateSyncedList(); return;
				case 1: sendSdkEvents(); return;
				case 2: syncRecords(); return;
				case 3: dispatchFeatureCallback(); return;
				case 4: fetchEnabledFeatures(); return;
				case 5: sendSessions(); return;
				case 6: requestRatingDialog(); return;
				case 7: saveFeatures(); return;
				case 8: notifyBitmapReady(); return;
				case 9: extractVideoFrame(); return;
				case 10: setBitmapResult(); return;
				case 11: runWithPriority(); return;
				case 12: runTrackedTask(); return;
				// Kind 13: hands the survey plugin and context to SurveyPlugin.e.
				case 13: {
	                SurveyPlugin surveyPlugin = ((SurveyPlugin) DispatchTask.this.receiver);
	                Context context = ((Context) DispatchTask.this.payload);
	                SurveyPlugin.e(surveyPlugin, context);
	            }
	            return;
				case 14: scheduleAnnouncement(); return;
				// Kind 15: handles the display of an announcement for the controller by recording
				// it, stamping the time and, while the viewer still exists, updating storage and
				// the screen.
				case 15: {
	                zq.c_2 controller = (zq.c_2) DispatchTask.this.receiver;
	                app.survey.model.Announcement announcement = (app.survey.model.Announcement) DispatchTask.this.payload;

	                controller.getClass();
	                wq.c_2.n(announcement);

	                // The time is saved only when a seen-store exists and holds an editor;
	                // otherwise the rest of this step still runs.
	                if (of.a_2.n() != null) {
	                    of.a_2 seenStore = of.a_2.n();
	                    long now = TimeUtils.currentTimeMillis();
	                    SharedPreferences.Editor editor = (SharedPreferences.Editor) seenStore.c;
	                    if (editor != null) {
	                        editor.putLong("last_announcement_time", now);
	                        ((SharedPreferences.Editor) seenStore.c).apply();
	                    }
	                }

	                // The viewer is held through a WeakReference; once it has been collected,
	                // nothing after this line runs.
	                zq.b_2 viewer = (zq.b_2) ((WeakReference) controller.b).get();
	                if (viewer != null) {
	                    if (announcement.type == 100) { // what's new announcement
	                        // The delete runs under the app.core4.CoreUtils class lock and inside
	                        // a transaction, so all rows of announcement_assets_table go together;
	                        // finally ends the transaction and closes the database even if delete
	                        // throws.
	                        synchronized (app.core4.CoreUtils.class) {
	                            sqlite.SessionStateTask db = app.database.schema.DatabaseProvider.getInstance().openDatabase();
	                            try {
	                                db.beginTransaction();
	                                db.delete("announcement_assets_table", null, null);
	                                db.setTransactionSuccessful();
	                            } finally {
	                                db.endTransaction();
	                                db.close();
	                            }
	                        }
	                    }

	                    yq.a_2.c().b();

	                    AnnouncementActivity activity = (AnnouncementActivity) viewer;
	                    // runOnUiThread runs the zq.a_2 step at once when already on the UI thread
	                    // and posts it to that thread otherwise.
	                    activity.runOnUiThread(new zq.a_2(activity));
	                }
				}
				return;
				// Kind 16: passes the snapshot getter to publisher.n, then calls publisher.g with
				// 2, in that order.
				case 16: {
	                q_2 publisher = (q_2) this.receiver;
	                e_2 snapshotGetter = (e_2) this.payload;

	                app.reactive.NullChecks.checkParameterNotNull("this$0", publisher);
	                app.reactive.NullChecks.checkParameterNotNull("$snapshotGetter", snapshotGetter);
	                publisher.n(snapshotGetter);
	                publisher.g(2L);
	            }
				  return;
				// Kind 17: loads each feature's icon with Glide into the slot its route type and
				// route pick; Glide.with(activity) ties each load to the activity's lifecycle.
				case 17: {
				    NavigationBaseActivity activity = ((NavigationBaseActivity) DispatchTask.this.receiver);
	                List<Feature> featureList = ((List<Feature>) DispatchTask.this.payload);
	                int ignored = NavigationBaseActivity.STATE_DEFAULT;
	                activity.getClass();

	                // Features are handled in list order, and each starts its own load.
	                for (int index = 0; index < featureList.size(); index++) {
	                    Feature feature = featureList.get(index);
	                    PageTypeLookup companion = PageType.Companion;
	                    String routeType = feature.getRouteType();
	                    companion.getClass();
	                    switch (PageTypeLookup.findByRouteType(routeType)) {
	                        // PAGE icons are placed by the feature's unique sort id rather than by
	                        // a fixed slot.
	                        case PAGE: {
	                            int uniqueSortId = feature.getUniqueSortId();
	                            RequestBuilder request = com.bumptech.glide.Glide.with(activity).load(feature.getIcon());
	                            request.into(new ActivityIconTarget(activity, uniqueSortId));
	                            break;
	                        }
	                        case VIEW: {
	                            // VIEW features map to fixed slots 0 to 8: store_nav, compared
	                            // ignoring case, is 0, then share, reward, support, carwash, game,
	                            // loyalty_manage, loyalty_redeem and loyalty_tiers as tested by
	                            // k2_2.K in that order; the first match wins and an unmatched
	                            // route loads nothing.
	                            if (feature.getRoute().equalsIgnoreCase("store_nav")) {
	                                RequestBuilder request = com.bumptech.glide.Glide.with(activity).load(feature.getIcon());
	                                request.into(new NavigationIconTarget(activity, 0));
	                                break;
	                            } else if (k2_2.K(feature, "share")) {
	                                RequestBuilder request = com.bumptech.glide.Glide.with(activity).load(feature.getIcon());
	                                request.into(new NavigationIconTarget(activity, 1));
	                                break;
	                            } else if (k2_2.K(feature, "reward")) {
	                                RequestBuilder request = com.bumptech.glide.Glide.with(activity).load(feature.getIcon());
	                                request.into(new NavigationIconTarget(activity, 2));
	                                break;
	                            } else if (k2_2.K(feature, "support")) {
	                                RequestBuilder request = com.bumptech.glide.Glide.with(activity).load(feature.getIcon());
	                                request.into(new NavigationIconTarget(activity, 3));
	                                break;
	                            } else if (k2_2.K(feature, "carwash")) {
	                                RequestBuilder request = com.bumptech.glide.Glide.with(activity).load(feature.getIcon());
	                                request.into(new NavigationIconTarget(activity, 4));
	                                break;
	                            } else if (k2_2.K(feature, "game")) {
	                                RequestBuilder request = com.bumptech.glide.Glide.with(activity).load(feature.getIcon());
	                                request.into(new NavigationIconTarget(activity, 5));
	                                break;
	                            } else if (k2_2.K(feature, "loyalty_manage")) {
	                                RequestBuilder request = com.bumptech.glide.Glide.with(activity).load(feature.getIcon());
	                                request.into(new NavigationIconTarget(activity, 6));
	                                break;
	                            } else if (k2_2.K(feature, "loyalty_redeem")) {
	                                RequestBuilder request = com.bumptech.glide.Glide.with(activity).load(feature.getIcon());
	                                request.into(new NavigationIconTarget(activity, 7));
	                                break;
	                            } else if (k2_2.K(feature, "loyalty_tiers")) {
	                                RequestBuilder request = com.bumptech.glide.Glide.with(activity).load(feature.getIcon());
	                                request.into(new NavigationIconTarget(activity, 8));
	                                break;
	                            } else {
	                                break;
	                            }
	                        }
	                        // These three route types share one target built from the whole
	                        // feature; any route type not listed loads no icon.
	                        case WEBSITE:
	                        case WEBSITE_EXTERNAL:
	                        case MODAL: {
	                            RequestBuilder request = com.bumptech.glide.Glide.with(activity).load(feature.getIcon());
	                            request.into(new ButtonIconTarget(activity, feature));
	                            break;
	                        }
	                        default:
	                            break;
	                    }
	                }
	            }
				  return;
				// Kind 18: once the camera provider future is done, binds a back-camera preview
				// and an image analysis to the scanner fragment's lifecycle.
				case 18: {
	                app.base.ScannerFragment fragment = (app.base.ScannerFragment) DispatchTask.this.receiver;
	                com.google.common.util.concurrent.ListenableFuture cameraProviderFuture = (com.google.common.util.concurrent.ListenableFuture) DispatchTask.this.payload;
	                String[] ignored = app.base.ScannerFragment.Companion.getCAMERA_PERMISSIONS();
	                app.reactive.NullChecks.checkParameterNotNull("this$0", fragment);
	                app.reactive.NullChecks.checkParameterNotNull("$cameraProviderFuture", cameraProviderFuture);

	                // Future.get() blocks until the provider is ready and may throw checked
	                // exceptions, which run() rethrows unchanged.
	                fragment.setCameraProvider((androidx.camera.lifecycle.ProcessCameraProvider) cameraProviderFuture.get());

	                androidx.camera.core.Preview.Builder previewBuilder = new androidx.camera.core.Preview.Builder();
	                androidx.camera.core.Preview preview = previewBuilder.build();
	                app.binding.BarcodeScanningBinding binding = fragment.binding;

	                // A null binding or camera executor throws through throwUninitialized before
	                // anything is bound; the provider has already been stored on the fragment by
	                // then.
	                if (binding != null) {
	                    preview.setSurfaceProvider(((PreviewView) binding.previewView).getSurfaceProvider());
	                    androidx.camera.core.CameraSelector.Builder selectorBuilder = new androidx.camera.core.CameraSelector.Builder();
	                    // 1 is CameraX's LENS_FACING_BACK, so only a back camera can be selected.
	                    selectorBuilder.requireLensFacing(1);
	                    androidx.camera.core.CameraSelector cameraSelector = selectorBuilder.build();
	                    androidx.camera.core.ImageAnalysis.Builder analysisBuilder = new androidx.camera.core.ImageAnalysis.Builder();
	                    androidx.camera.core.ImageAnalysis analysis = analysisBuilder.build();
	                    s_2 analyzer = new s_2();
	                    ExecutorService executorService = fragment.cameraExecutor;
	                    if (executorService != null) {
	                        // Frames are analysed on the fragment's camera executor;
	                        // StoreDetailItemBinding joins the fragment and the s_2 analyzer under
	                        // 2, where kind 19 uses 3.
	                        analysis.setAnalyzer(executorService, new StoreDetailItemBinding(fragment, 2, analyzer));
	                        try {
	                            androidx.camera.lifecycle.ProcessCameraProvider cameraProvider = fragment.getCameraProvider();
	                            if (cameraProvider != null) {
	                                // Unbinding everything first clears use cases from an earlier
	                                // binding before these are bound; the provider is read twice,
	                                // and each step is skipped when it is null.
	                                cameraProvider.unbindAll();
	                            }

	                            cameraProvider = fragment.getCameraProvider();
	                            if (cameraProvider != null) {
	                                cameraProvider.bindToLifecycle(fragment, cameraSelector, preview, analysis);
	                            }
	                        } catch (Exception e) {
	                            // A failure to bind is reported through broadcastError with no
	                            // arguments, and the fragment is left without a bound camera.
	                            Object[] args = new Object[0];
	                            app.obfuscated.holder.ObjectHolder.broadcastError(args);
	                        }
	                    } else {
	                        app.reactive.NullChecks.throwUninitialized("cameraExecutor");
	                        throw null;
	                    }
	                } else {
	                    app.reactive.NullChecks.throwUninitialized("binding");
	                    throw null;
	                }
	            }  return;
				// Kind 19: the same camera set-up as kind 18, for the QR scanner fragment, with 3
				// as the analyzer wrapper's tag.
				case 19: {
	                app.carwash.QrScannerFragment fragment = (app.carwash.QrScannerFragment) DispatchTask.this.receiver;
	                com.google.common.util.concurrent.ListenableFuture cameraProviderFuture = (com.google.common.util.concurrent.ListenableFuture) DispatchTask.this.payload;
	                String[] ignored = app.carwash.QrScannerFragment.CAMERA_PERMISSIONS;
	                app.reactive.NullChecks.checkParameterNotNull("this$0", fragment);
	                app.reactive.NullChecks.checkParameterNotNull("$cameraProviderFuture", cameraProviderFuture);

	                fragment.setCameraProvider((androidx.camera.lifecycle.ProcessCameraProvider) cameraProviderFuture.get());

	                androidx.camera.core.Preview.Builder previewBuilder = new androidx.camera.core.Preview.Builder();
	                androidx.camera.core.Preview preview = previewBuilder.build();
	                app.binding.BarcodeScanningBinding binding = fragment.binding;

	                if (binding != null) {
	                    preview.setSurfaceProvider(((PreviewView) binding.previewView).getSurfaceProvider());
	                    androidx.camera.core.CameraSelector.Builder selectorBuilder = new androidx.camera.core.CameraSelector.Builder();
	                    selectorBuilder.requireLensFacing(1);
	                    androidx.camera.core.CameraSelector cameraSelector = selectorBuilder.build();
	                    androidx.camera.core.ImageAnalysis.Builder analysisBuilder = new androidx.camera.core.ImageAnalysis.Builder();
	                    androidx.camera.core.ImageAnalysis analysis = analysisBuilder.build();
	                    s_2 analyzer = new s_2();
	                    ExecutorService executorService = fragment.cameraExecutor;
	                    if (executorService != null) {
	                        analysis.setAnalyzer(executorService, new StoreDetailItemBinding(fragment, 3, analyzer));
	                        try {
	                            androidx.camera.lifecycle.ProcessCameraProvider cameraProvider = fragment.getCameraProvider();
	                            if (cameraProvider != null) {
	                                cameraProvider.unbindAll();
	                            }

	                            cameraProvider = fragment.getCameraProvider();
	                            if (cameraProvider != null) {
	                                cameraProvider.bindToLifecycle(fragment, cameraSelector, preview, analysis);
	                            }
	                        } catch (Exception e) {
	                            Object[] args = new Object[0];
	                            app.obfuscated.holder.ObjectHolder.broadcastError(args);
	                        }
	                    } else {
	                        app.reactive.NullChecks.throwUninitialized("cameraExecutor");
	                        throw null;
	                    }
	                } else {
	                    app.reactive.NullChecks.throwUninitialized("binding");
	                    throw null;
	                }
	            }
				  return;
				// Kind 20: scales an image loaded for HTML text to the TextView's width while
				// keeping its aspect ratio.
				case 20: {
	                app.ui.widget.PicassoDrawable wrapper = (app.ui.widget.PicassoDrawable) DispatchTask.this.receiver;
	                Drawable drawable = (Drawable) DispatchTask.this.payload;
	                app.ui.widget.HtmlImageGetter parser = wrapper.getter;
	                int width = parser.textView.getWidth();
	                TextView textView = parser.textView;
	                int textWidth = textView.getWidth();
	                // Worked case: a 400 by 200 drawable in a 1,000-pixel-wide TextView gets
	                // height 200 * 1000 / 400 = 500, so both the drawable and its wrapper take
	                // bounds 1000 by 500; integer division drops any fraction.
	                int intrinsicHeight = (drawable.getIntrinsicHeight() * textWidth) / drawable.getIntrinsicWidth();
	                drawable.setBounds(0, 0, width, intrinsicHeight);
	                wrapper.setBounds(0, 0, width, intrinsicHeight);
	                // Setting the same text again makes the TextView lay out and draw anew with
	                // the new bounds.
	                textView.setText(textView.getText());
	            }   return;
				// Kind 21: draws a feed barcode into the holder's QR or linear image view at that
				// view's current size.
				case 21: {
	                Barcode barcode = (Barcode) DispatchTask.this.receiver;
	                app.feed.ui.BarcodeViewHolder holder = (app.feed.ui.BarcodeViewHolder) DispatchTask.this.payload;
	                int ignored = app.feed.ui.BarcodeViewHolder.VIEW_TYPE;
	                app.reactive.NullChecks.checkParameterNotNull("this$0", holder);

	                // The type is compared ignoring case, so QR_CODE and qr_code both use
	                // ivQrcode's size and receive the bitmap there; any other type uses ivBarcode.
	                if (kotlin.text.StringsKt.equals(barcode.getBarcodeType(), "qr_code", true)) {
	                    int width = ((AppCompatImageView) holder.binding.ivQrcode).getWidth();
	                    AppCompatImageView imageView = (AppCompatImageView) holder.binding.ivQrcode;
	                    int height = imageView.getHeight();
	                    try {
	                        // The generator gets the view's width and height as they are laid out
	                        // when this runs.
	                        barcode.BarcodeGenerator writer = new barcode.BarcodeGenerator(barcode.getBarcodeValue(), barcode.getBarcodeType(), width, height);
	                        Bitmap bitmap = writer.getImageBitmap();
	                        BarcodeItemBinding binding = holder.binding;
	                        if (kotlin.text.StringsKt.equals(barcode.getBarcodeType(), "qr_code", true)) {
	                            ((AppCompatImageView) binding.ivQrcode).setImageBitmap(bitmap);
	                        } else {
	                            ((AppCompatImageView) binding.ivBarcode).setImageBitmap(bitmap);
	                        }
	                        View errorText = holder.binding.errorText;
	                        app.reactive.NullChecks.throwNpeNotNullMessage("errorText", errorText);
	                        // On success the error text is hidden (8 is View.GONE); on any
	                        // exception from generating the bitmap it is reported and the error
	                        // text is shown (0 is View.VISIBLE).
	                        errorText.setVisibility(8);
	                    } catch (Exception e) {
	                        app.obfuscated.holder.ObjectHolder.broadcastError();
	                        View errorText = holder.binding.errorText;
	                        app.reactive.NullChecks.throwNpeNotNullMessage("errorText", errorText);
	                        errorText.setVisibility(0);
	                    }
	                } else {
	                    int width = ((AppCompatImageView) holder.binding.ivBarcode).getWidth();
	                    AppCompatImageView imageView = (AppCompatImageView) holder.binding.ivBarcode;
	                    int height = imageView.getHeight();
	                    try {
	                        barcode.BarcodeGenerator writer = new barcode.BarcodeGenerator(barcode.getBarcodeValue(), barcode.getBarcodeType(), width, height);
	                        Bitmap bitmap = writer.getImageBitmap();
	                        BarcodeItemBinding binding = holder.binding;
	                        if (kotlin.text.StringsKt.equals(barcode.getBarcodeType(), "qr_code", true)) {
	                            ((AppCompatImageView) binding.ivQrcode).setImageBitmap(bitmap);
	                        } else {
	                            ((AppCompatImageView) binding.ivBarcode).setImageBitmap(bitmap);
	                        }
	                        View errorText = holder.binding.errorText;
	                        app.reactive.NullChecks.throwNpeNotNullMessage("errorText", errorText);
	                        errorText.setVisibility(8);
	                    } catch (Exception e) {
	                        app.obfuscated.holder.ObjectHolder.broadcastError();
	                        View errorText = holder.binding.errorText;
	                        app.reactive.NullChecks.throwNpeNotNullMessage("errorText", errorText);
	                        errorText.setVisibility(0);
	                    }
	                }
	            }   return;
				// Kind 22: the same drawing as kind 21, for a scan-to-pay item in its own holder.
				case 22: {
	                ScanToPay scanToPay = (ScanToPay) DispatchTask.this.receiver;
	                app.feed.ui.ScanToPayViewHolder holder = (app.feed.ui.ScanToPayViewHolder) DispatchTask.this.payload;
	                int ignored = app.feed.ui.ScanToPayViewHolder.VIEW_TYPE;
	                app.reactive.NullChecks.checkParameterNotNull("this$0", holder);

	                if (kotlin.text.StringsKt.equals(scanToPay.getBarcodeType(), "qr_code", true)) {
	                    int width = ((AppCompatImageView) holder.binding.ivQrcode).getWidth();
	                    AppCompatImageView imageView = (AppCompatImageView) holder.binding.ivQrcode;
	                    int height = imageView.getHeight();
	                    try {
	                        barcode.BarcodeGenerator writer = new barcode.BarcodeGenerator(scanToPay.getBarcodeValue(), scanToPay.getBarcodeType(), width, height);
	                        Bitmap bitmap = writer.getImageBitmap();
	                        BarcodeItemBinding binding = holder.binding;
	                        if (kotlin.text.StringsKt.equals(scanToPay.getBarcodeType(), "qr_code", true)) {
	                            ((AppCompatImageView) binding.ivQrcode).setImageBitmap(bitmap);
	                        } else {
	                            ((AppCompatImageView) binding.ivBarcode).setImageBitmap(bitmap);
	                        }
	                        View errorText = holder.binding.errorText;
	                        app.reactive.NullChecks.throwNpeNotNullMessage("errorText", errorText);
	                        errorText.setVisibility(8);
	                    } catch (Exception e) {
	                        app.obfuscated.holder.ObjectHolder.broadcastError();
	                        View errorText = holder.binding.errorText;
	                        app.reactive.NullChecks.throwNpeNotNullMessage("errorText", errorText);
	                        errorText.setVisibility(0);
	                    }
	                } else {
	                    int width = ((AppCompatImageView) holder.binding.ivBarcode).getWidth();
	                    AppCompatImageView imageView = (AppCompatImageView) holder.binding.ivBarcode;
	                    int height = imageView.getHeight();
	                    try {
	                        barcode.BarcodeGenerator writer = new barcode.BarcodeGenerator(scanToPay.getBarcodeValue(), scanToPay.getBarcodeType(), width, height);
	                        Bitmap bitmap = writer.getImageBitmap();
	                        BarcodeItemBinding binding = holder.binding;
	                        if (kotlin.text.StringsKt.equals(scanToPay.getBarcodeType(), "qr_code", true)) {
	                            ((AppCompatImageView) binding.ivQrcode).setImageBitmap(bitmap);
	                        } else {
	                            ((AppCompatImageView) binding.ivBarcode).setImageBitmap(bitmap);
	                        }
	                        View errorText = holder.binding.errorText;
	                        app.reactive.NullChecks.throwNpeNotNullMessage("errorText", errorText);
	                        errorText.setVisibility(8);
	                    } catch (Exception e) {
	                        app.obfuscated.holder.ObjectHolder.broadcastError();
	                        View errorText = holder.binding.errorText;
	                        app.reactive.NullChecks.throwNpeNotNullMessage("errorText", errorText);
	                        errorText.setVisibility(0);
	                    }
	                }
	            }   return;
				// Kind 23: a null or empty image URL shows the placeholder banner; otherwise
				// Glide, using the context of the binding's iconLeft view, loads the URL into the
				// thumbnail.
				case 23: {
	                SpecialContentData specialContentData = (SpecialContentData) DispatchTask.this.receiver;
	                app.feed.ui.SpecialItemViewHolder holder = (app.feed.ui.SpecialItemViewHolder) DispatchTask.this.payload;
	                int ignored = app.feed.ui.SpecialItemViewHolder.VIEW_TYPE;
	                app.reactive.NullChecks.checkParameterNotNull("this$0", holder);

	                String imageUrl = specialContentData.getImage_url();
	                SpecialItemBinding binding = holder.binding;
	                if (imageUrl == null || imageUrl.length() == 0) {
	                    ((ImageView) binding.thumbnail).setImageResource(R.drawable.placeholder_banner);
	                } else {
	                    RequestBuilder request = com.bumptech.glide.Glide.with(((Specialtem) binding.iconLeft).getContext())
	                            .load(specialContentData.getImage_url());
	                    request.into((ImageView) binding.thumbnail);
	                }
	            }   return;
				// Kind 24: loads the element's image URL into the holder's extra view with Glide,
				// tied to the item view; a null or empty URL leaves the view as it is.
				case 24: {
	                DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) DispatchTask.this.receiver;
	                PriceViewHolder priceViewHolder = (PriceViewHolder) DispatchTask.this.payload;
	                int ignored = PriceViewHolder.DEFAULT_TYPE;
	                app.reactive.NullChecks.checkParameterNotNull("$item", feedItem);
	                app.reactive.NullChecks.checkParameterNotNull("this$0", priceViewHolder);

	                float heightRatio = feedItem.element.getHeightRatio();
	                int width = ((AppCompatImageView) priceViewHolder.binding.extraView).getWidth();
	                AppCompatImageView imageView = (AppCompatImageView) priceViewHolder.binding.extraView;
	                int height = imageView.getHeight();
	                Object[] args = new Object[0];
	                app.obfuscated.holder.ObjectHolder.broadcastDebug(args);

	                if (feedItem.element.getImageUrl() != null) {
	                    String imageUrl = feedItem.element.getImageUrl();
	                    app.reactive.NullChecks.throwNpeIfNull(imageUrl);
	                    if (imageUrl.length() > 0) {
	                        RequestBuilder request = com.bumptech.glide.Glide.with(priceViewHolder.itemView).load(feedItem.element.getImageUrl());
	                        request.into(imageView);
	                    }
	                }
	            }   return;
				// Kind 25: shows the given text in the message view of the timer's fragment.
				case 25: {
	                TagsCountDownTimer listener = (TagsCountDownTimer) DispatchTask.this.receiver;
	                String text = (String) DispatchTask.this.payload;
	                listener.fragment.binding.messageText.setText(text);
	            }   return;
				// Kind 26: opens the soft keyboard for the edit text; requireContext throws
				// IllegalStateException when the fragment is no longer attached.
				case 26: {
	                ModalFragment modalFragment = (ModalFragment) DispatchTask.this.receiver;
	                TextInputEditText textInputEdt = (TextInputEditText) DispatchTask.this.payload;
	                int ignored = ModalFragment.n1;
	                app.reactive.NullChecks.checkParameterNotNull("this$0", modalFragment);
	                KeyboardUtils.showKeyboard(modalFragment.requireContext(), textInputEdt);
	            }   return;
				// Kind 27: shows a discount's code as text, as a loaded image or as a generated
				// barcode, by its encode format; the fragment's discount data must be set or
				// throwNpeIfNull throws.
				case 27: {
	                DiscountFragment discountFragment = (DiscountFragment) DispatchTask.this.receiver;
	                AppVersion.AppConfig appConfig = (AppVersion.AppConfig) DispatchTask.this.payload;
	                int ignored = DiscountFragment.l1;
	                app.reactive.NullChecks.checkParameterNotNull("this$0", discountFragment);

	                DiscountData discountData = discountFragment.b1;
	                app.reactive.NullChecks.throwNpeIfNull(discountData);
	                BarcodeData barcodeData = discountData.getBarcodeData();

	                ts.l_2 binding;
	                // Without barcode data, or when it reports it does not exist, only view b is
	                // hidden and the other views stay as they are.
	                if (barcodeData != null && barcodeData.getExists()) {
	                    String encodeFormat = barcodeData.getEncodeFormat();

	                    if (encodeFormat != null) {
	                        // The string switch matches exactly, so a format such as QR_CODE does
	                        // not match qr_code here and falls to the plain-text display after the
	                        // switch.
	                        switch (encodeFormat) {
	                            // The text format shows the value in v in the app's primary color
	                            // and hides m and h; Color.parseColor needs a valid color string
	                            // here.
	                            case "text":
	                                binding = discountFragment.h1;
	                                if (binding == null) {
	                                    app.reactive.NullChecks.throwUninitialized("binding");
	                                    throw null;
	                                }
	                                ((TextView) binding.v).setText(barcodeData.getValue());
	                                binding = discountFragment.h1;
	                                if (binding == null) {
	                                    app.reactive.NullChecks.throwUninitialized("binding");
	                                    throw null;
	                                }
	                                ((TextView) binding.v).setTextColor(Color.parseColor(app.ui.AppGlobals.primaryColor));
	                                binding = discountFragment.h1;
	                                if (binding == null) {
	                                    app.reactive.NullChecks.throwUninitialized("binding");
	                                    throw null;
	                                }
	                                binding.m.setVisibility(8);
	                                binding = discountFragment.h1;
	                                if (binding == null) {
	                                    app.reactive.NullChecks.throwUninitialized("binding");
	                                    throw null;
	                                }
	                                binding.h.setVisibility(8);
	                                binding = discountFragment.h1;
	                                if (binding == null) {
	                                    app.reactive.NullChecks.throwUninitialized("binding");
	                                    throw null;
	                                }
	                                ((TextView) binding.v).setVisibility(0);
	                                return;
	                            // The image format has Picasso load the image URL into h; the
	                            // visibility of h and of the other views is not changed.
	                            case "image": {
	                                com.squareup.picasso.RequestCreator request = Picasso.get().load(barcodeData.getImageUrl());
	                                binding = discountFragment.h1;
	                                if (binding == null) {
	                                    app.reactive.NullChecks.throwUninitialized("binding");
	                                    throw null;
	                                }
	                                request.into(binding.h);
	                                return;
	                            }
	                            case "qr_code":
	                            case "upc_a":
	                            case "upc_e":
	                            case "ean_8":
	                            case "ean_13":
	                            case "code_128":
	                            case "PDF 417 (beta)": {
	                                int width;
	                                // QR codes are drawn square, with the image's height used as
	                                // the width too; other formats span the screen, so a
	                                // 300-pixel-tall image on a 1,080-pixel-wide screen gives 300
	                                // by 300 for qr_code and 1,080 by 300 for code_128.
	                                if (kotlin.text.StringsKt.equals(barcodeData.getEncodeFormat(), "qr_code", true)) {
	                                    binding = discountFragment.h1;
	                                    if (binding == null) {
	                                        app.reactive.NullChecks.throwUninitialized("binding");
	                                        throw null;
	                                    }
	                                    width = binding.h.getHeight();
	                                } else {
	                                    width = discountFragment.E0().getDisplayMetrics().widthPixels;
	                                }
	                                binding = discountFragment.h1;
	                                if (binding == null) {
	                                    app.reactive.NullChecks.throwUninitialized("binding");
	                                    throw null;
	                                }
	                                int height = binding.h.getHeight();
	                                barcode.BarcodeGenerator writer = new barcode.BarcodeGenerator(barcodeData.getValue(), barcodeData.getEncodeFormat(), width, height);
	                                Throwable error;
	                                try {
	                                    // lets the encoder's checked exception be caught below
	                                    if (false) {
	                                        throw (com.google.zxing.WriterException) null;
	                                    }
	                                    // The bitmap is made before any view changes; on success
	                                    // it goes to h and the value to m, h is shown and v is
	                                    // hidden.
	                                    Bitmap bitmap = writer.getImageBitmap();
	                                    binding = discountFragment.h1;
	                                    if (binding == null) {
	                                        app.reactive.NullChecks.throwUninitialized("binding");
	                                        throw null;
	                                    }
	                                    binding.h.setImageBitmap(bitmap);
	                                    binding = discountFragment.h1;
	                                    if (binding == null) {
	                                        app.reactive.NullChecks.throwUninitialized("binding");
	                                        throw null;
	                                    }
	                                    binding.m.setText(barcodeData.getValue());
	                                    binding = discountFragment.h1;
	                                    if (binding == null) {
	                                        app.reactive.NullChecks.throwUninitialized("binding");
	                                        throw null;
	                                    }
	                                    View tvBarcode = binding.m;
	                                    app.reactive.NullChecks.throwNpeNotNullMessage("tvBarcode", tvBarcode);
	                                    // The code text under the image is hidden only when the
	                                    // app config exists and sets hideCouponCodeValue: true
	                                    // gives 1 ^ 1 = 0, so GONE; false or a null config gives 0
	                                    // ^ 1 = 1, so VISIBLE.
	                                    tvBarcode.setVisibility(((appConfig != null && appConfig.hideCouponCodeValue ? 1 : 0) ^ 1) != 0 ? 0 : 8);
	                                    binding = discountFragment.h1;
	                                    if (binding == null) {
	                                        app.reactive.NullChecks.throwUninitialized("binding");
	                                        throw null;
	                                    }
	                                    binding.h.setVisibility(0);
	                                    binding = discountFragment.h1;
	                                    if (binding == null) {
	                                        app.reactive.NullChecks.throwUninitialized("binding");
	                                        throw null;
	                                    }
	                                    ((TextView) binding.v).setVisibility(8);
	                                    return;
	                                } catch (IllegalArgumentException e) {
	                                    error = e;
	                                } catch (com.google.zxing.WriterException e) {
	                                    error = e;
	                                }
	                                // Either failure shows its message in an error alert on the
	                                // fragment's activity, with the views left as they were before
	                                // this step.
	                                String message = error.getMessage();
	                                app.ui.AppDialogs.showErrorAlert(discountFragment.getActivity(), message);
	                                return;
	                            }
	                            default:
	                                break;
	                        }
	                    }
	                    // unknown or missing format: show the value as plain text
	                    binding = discountFragment.h1;
	                    if (binding == null) {
	                        app.reactive.NullChecks.throwUninitialized("binding");
	                        throw null;
	                    }
	                    ((TextView) binding.v).setText(barcodeData.getValue());
	                    binding = discountFragment.h1;
	                    if (binding == null) {
	                        app.reactive.NullChecks.throwUninitialized("binding");
	                        throw null;
	                    }
	                    binding.m.setVisibility(8);
	                    binding = discountFragment.h1;
	                    if (binding == null) {
	                        app.reactive.NullChecks.throwUninitialized("binding");
	                        throw null;
	                    }
	                    binding.h.setVisibility(8);
	                    binding = discountFragment.h1;
	                    if (binding == null) {
	                        app.reactive.NullChecks.throwUninitialized("binding");
	                        throw null;
	                    }
	                    ((TextView) binding.v).setVisibility(0);
	                } else {
	                    binding = discountFragment.h1;
	                    if (binding == null) {
	                        app.reactive.NullChecks.throwUninitialized("binding");
	                        throw null;
	                    }
	                    binding.b.setVisibility(8);
	                }
	            }   return;
				// Kind 28: the same three displays as kind 27 for the reward fragment, with the
				// type and code read from L2(); u holds the text, k the image and r the code under
				// it.
				case 28: {
	                RewardFragment supportTicketFragment = (RewardFragment) DispatchTask.this.receiver;
	                AppVersion.AppConfig appConfig = (AppVersion.AppConfig) DispatchTask.this.payload;
	                int ignored = RewardFragment.INITIAL_FLAG;
	                app.reactive.NullChecks.checkParameterNotNull("this$0", supportTicketFragment);

	                String barcodeType = supportTicketFragment.L2().getBarcodeType();
	                String barcode = supportTicketFragment.L2().getBarcode();

	                databinding.RedeemPatronBinding binding;
	                // A null type skips the switch and shows the code as plain text; as in kind
	                // 27, the match is case-sensitive.
	                if (barcodeType != null) {
	                    switch (barcodeType) {
	                        case "text":
	                            binding = supportTicketFragment.g1;
	                            if (binding == null) {
	                                app.reactive.NullChecks.throwUninitialized("binding");
	                                throw null;
	                            }
	                            binding.u.setText(barcode);
	                            binding = supportTicketFragment.g1;
	                            if (binding == null) {
	                                app.reactive.NullChecks.throwUninitialized("binding");
	                                throw null;
	                            }
	                            binding.u.setTextColor(Color.parseColor(app.ui.AppGlobals.primaryColor));
	                            binding = supportTicketFragment.g1;
	                            if (binding == null) {
	                                app.reactive.NullChecks.throwUninitialized("binding");
	                                throw null;
	                            }
	                            binding.r.setVisibility(8);
	                            binding = supportTicketFragment.g1;
	                            if (binding == null) {
	                                app.reactive.NullChecks.throwUninitialized("binding");
	                                throw null;
	                            }
	                            binding.k.setVisibility(8);
	                            binding = supportTicketFragment.g1;
	                            if (binding == null) {
	                                app.reactive.NullChecks.throwUninitialized("binding");
	                                throw null;
	                            }
	                            binding.u.setVisibility(0);
	                            return;
	                        // The barcode string itself is used as the image URL for Picasso.
	                        case "image": {
	                            com.squareup.picasso.RequestCreator request = Picasso.get().load(barcode);
	                            binding = supportTicketFragment.g1;
	                            if (binding != null) {
	                                request.into(binding.k);
	                                return;
	                            } else {
	                                app.reactive.NullChecks.throwUninitialized("binding");
	                                throw null;
	                            }
	                        }
	                        case "qr_code":
	                        case "upc_a":
	                        case "upc_e":
	                        case "ean_8":
	                        case "ean_13":
	                        case "code_128":
	                        case "PDF 417 (beta)": {
	                            int width;
	                            // Sizes follow kind 27: square at the image's height for qr_code,
	                            // the screen width for other formats.
	                            if (kotlin.text.StringsKt.equals(barcodeType, "qr_code", true)) {
	                                binding = supportTicketFragment.g1;
	                                if (binding == null) {
	                                    app.reactive.NullChecks.throwUninitialized("binding");
	                                    throw null;
	                                }
	                                width = binding.k.getHeight();
	                            } else {
	                                width = supportTicketFragment.E0().getDisplayMetrics().widthPixels;
	                            }
	                            binding = supportTicketFragment.g1;
	                            if (binding == null) {
	                                app.reactive.NullChecks.throwUninitialized("binding");
	                                throw null;
	                            }
	                            barcode.BarcodeGenerator writer = new barcode.BarcodeGenerator(barcode, barcodeType, width, binding.k.getHeight());
	                            Throwable error;
	                            try {
	                                // lets the encoder's checked exception be caught below
	                                if (false) {
	                                    throw (com.google.zxing.WriterException) null;
	                                }
	                                Bitmap bitmap = writer.getImageBitmap();
	                                binding = supportTicketFragment.g1;
	                                if (binding == null) {
	                                    app.reactive.NullChecks.throwUninitialized("binding");
	                                    throw null;
	                                }
	                                binding.k.setImageBitmap(bitmap);
	                                binding = supportTicketFragment.g1;
	                                if (binding == null) {
	                                    app.reactive.NullChecks.throwUninitialized("binding");
	                                    throw null;
	                                }
	                                binding.r.setText(barcode);
	                                binding = supportTicketFragment.g1;
	                                if (binding == null) {
	                                    app.reactive.NullChecks.throwUninitialized("binding");
	                                    throw null;
	                                }
	                                View tvBarcode = binding.r;
	                                app.reactive.NullChecks.throwNpeNotNullMessage("tvBarcode", tvBarcode);
	                                // Same rule as kind 27: only an existing config with
	                                // hideCouponCodeValue set hides the code text.
	                                tvBarcode.setVisibility(((appConfig != null && appConfig.hideCouponCodeValue ? 1 : 0) ^ 1) != 0 ? 0 : 8);
	                                binding = supportTicketFragment.g1;
	                                if (binding == null) {
	                                    app.reactive.NullChecks.throwUninitialized("binding");
	                                    throw null;
	                                }
	                                binding.k.setVisibility(0);
	                                binding = supportTicketFragment.g1;
	                                if (binding == null) {
	                                    app.reactive.NullChecks.throwUninitialized("binding");
	                                    throw null;
	                                }
	                                binding.u.setVisibility(8);
	                                return;
	                            } catch (IllegalArgumentException e) {
	                                error = e;
	                            } catch (com.google.zxing.WriterException e) {
	                                error = e;
	                            }
	                            // An IllegalArgumentException or WriterException from the
	                            // generator becomes an error alert with its message.
	                            String message = error.getMessage();
	                            app.ui.AppDialogs.showErrorAlert(supportTicketFragment.getActivity(), message);
	                            return;
	                        }
	                        default:
	                            break;
	                    }
	                }
	                // unknown or missing type: show the barcode as plain text
	                binding = supportTicketFragment.g1;
	                if (binding == null) {
	                    app.reactive.NullChecks.throwUninitialized("binding");
	                    throw null;
	                }
	                binding.u.setText(barcode);
	                binding = supportTicketFragment.g1;
	                if (binding == null) {
	                    app.reactive.NullChecks.throwUninitialized("binding");
	                    throw null;
	                }
	                binding.r.setVisibility(8);
	                binding = supportTicketFragment.g1;
	                if (binding == null) {
	                    app.reactive.NullChecks.throwUninitialized("binding");
	                    throw null;
	                }
	                binding.k.setVisibility(8);
	                binding = supportTicketFragment.g1;
	                if (binding == null) {
	                    app.reactive.NullChecks.throwUninitialized("binding");
	                    throw null;
	                }
	                binding.u.setVisibility(0);
	            }
	            return;
				// Any kind outside 0 to 28 sets the store sheet's collapsed height.
				default: {
	                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) DispatchTask.this.receiver;
	                StoreDetailFragment storeDetailFragment = (StoreDetailFragment) DispatchTask.this.payload;
	                int ignored = StoreDetailFragment.INITIAL_VALUE;
	                app.reactive.NullChecks.checkParameterNotNull("$bottomSheetBehavior", bottomSheetBehavior);
	                app.reactive.NullChecks.checkParameterNotNull("this$0", storeDetailFragment);

	                app.binding.ListItemBinding binding = storeDetailFragment.binding;
	                if (binding != null) {
	                    int containerHeight = ((FrameLayout) binding.headerView).getHeight();
	                    app.binding.ListItemBinding headerBinding = storeDetailFragment.binding;
	                    if (headerBinding != null) {
	                        // The peek height is 64 dp plus the header height not taken by the
	                        // container: a 900-pixel header, a 600-pixel container and a density
	                        // of 2 give 128 + 300 = 428 pixels.
	                        float remainingHeight = containerHeight - ((RelativeLayout) headerBinding.containerLayout).getHeight();
	                        bottomSheetBehavior.setPeekHeight(Math.round(com.google.android.material.internal.ViewUtils.dpToPx(storeDetailFragment.requireContext(), 64) + remainingHeight));
	                    } else {
	                        app.reactive.NullChecks.throwUninitialized("binding");
	                        throw null;
	                    }
	                } else {
	                    app.reactive.NullChecks.throwUninitialized("binding");
	                    throw null;
	                }
	            }
	            return;
			}
		} catch (Throwable thrown) {
			// The caught throwable is rethrown as it is, not wrapped, so callers see the original
			// exception type.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions (such as those of Future.get()) unchanged from run().
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Generics are erased, so this cast does nothing at run time and the throw passes any
		// Throwable on without a throws clause on run().
		throw (T) thrown;
	}
}
