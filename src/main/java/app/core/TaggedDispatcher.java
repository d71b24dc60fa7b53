/*
 * Acts as a single shared callback whose tag, set at construction, decides what the one payload
 * field holds. That payload can be a notification Bundle, a map of fragment span records, a Galois
 * field for Reed–Solomon correction, a camera option bundle, a playlist period, or a UI controller
 * or presenter. Most methods cast payload to the one type they need, so calling them on an
 * instance built with a different non-null payload fails at that cast. The notification getters
 * all read through getParam's fallback key lookup, and getLocalizedString combines them. The other
 * callbacks pass their event on to the payload's listeners, handlers or database stores.
 */
package app.core;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.hardware.camera2.CaptureRequest;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.widget.ImageView;


import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import com.google.android.gms.wallet.wobs.CommonWalletObject;
import com.instabug.featuresrequest.R;
import com.instabug.library.util.BitmapUtils;

import actions.SimpleAction;
import actions.TaggedAction;
import analytics.MeasurementEventListener;
import audio.AudioRenderer;
import audio.EventTask;
import binding.ListenerBinding;
import androidx.camera.camera2.interop.CaptureRequestOptions;
import app.core3.ViewCollections;
import app.flags.FeatureFlags;
import database.DatabaseManager;
import alerts.SurveyAlertBuilder;
import dispatch.EventDispatcher;
import downloads.AssetCache;
import downloads.AssetDownloads;
import downloads.AssetListener;
import downloads.PendingRequest;
import ibg.state.Attachment;
import events.ActionCallback;
import events.StateCallback;
import app.featurerequest.ui.NewFeatureFragment;
import images.BitmapCallback;
import layout.LayoutEntry;
import lists.ListHelpers;
import app.instabug.core2.ServiceLocator;
import logging.Logger2;
import logutil.MediaLog;
import com.google.android.exoplayer2.source.SequenceableLoader;
import media.StreamGroup;
import media.StreamGroupList;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;
import navbar.BottomBar;
import network.ResultListener;
import settings.SettingsStore;
import quirks.CaptureQuirk;
import quirks.DeviceQuirks;
import reedsolomon.DecodeException;
import reedsolomon.FieldPolynomial;
import reedsolomon.GaloisField;
import reports.ReportHandler;
import runtime.ItemVector;
import app.screenrecord.RecordingFabController;
import screenshots.ScreenshotPresenter;
import apm.SessionData;
import spans.FragmentSpanEvent;
import fragments.spans.FragmentSpans;
import spantracking.SpanTracker;
import app.handler.DiagnosticsDatabase;
import app.handler.MultiRoleHandler;
import streaming.PlaylistPeriod;
import streaming.StreamWrapper;
import tasks.TaggedTask;
import app.exec.ThreadPools;
import thumbnails.ImageViewerFragment;
import tracking.SessionTracker;
import com.google.android.material.textfield.TextInputEditText;
import widget.WidgetCallback;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingFormatArgumentException;

import org.json.JSONArray;
import org.json.JSONException;

// Shared callback whose behaviour and payload type depend on the tag given at construction.
public final class TaggedDispatcher implements WidgetCallback, SequenceableLoader.Callback, MenuBuilder.Callback, ActionCallback, BitmapUtils.OnBitmapReady, BitmapCallback, ResultListener, StateCallback {
    /**
     * Chosen by the constructors. Only onBackPressed2 reads it afterwards, to pick between
     * clearing a map and handling back navigation.
     */
    public int tag;
    /**
     * Holds whatever object the tag's behaviour works on. Its type is never checked: each method
     * casts it to the type it expects.
     */
    public Object payload;

    /**
     * The no-argument form fixes tag 9 and binds a new ListenerBinding to this instance.
     */
    public TaggedDispatcher() {
        this.tag = 9;
        this.payload = new ListenerBinding(this);
    }

    /**
     * Returns true when either the short key or its "gcm.notification." spelling holds exactly
     * "1". Any other value, including a missing key, gives false.
     */
    public static boolean isNotificationFlagSet(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Removes the six-character "gcm.n." prefix, so "gcm.n.title" becomes "title". Any other key
     * is returned unchanged. Used only to shorten keys in log messages.
     */
    public static String stripGcmPrefix(String key) {
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }

    @Override
    public void onSuccess(Object result) {
        // A null result is ignored entirely, so no listener is notified and the pending entry
        // stays in the map.
        Attachment attachment = (Attachment) result;
        if (attachment != null) {
            // The attachment is cached under its name before any listener runs, so a listener that
            // looks it up again finds it.
            AssetCache cache = AssetDownloads.getCache();
            if (cache != null) {
                cache.put(attachment.name, attachment);
            }
            ConcurrentHashMap pendingRequests = AssetDownloads.pendingRequests;
            String name = attachment.name;
            PendingRequest request = (PendingRequest) pendingRequests.get(name);
            if (request != null) {
                // Listeners are held weakly. Cleared references and collected listeners are
                // skipped, but the loop still walks the whole list.
                Iterator iterator = request.listeners.iterator();
                while (iterator.hasNext()) {
                    Reference reference = (WeakReference) iterator.next();
                    if (reference != null) {
                        AssetListener listener = (AssetListener) reference.get();
                        if (listener != null) {
                            listener.onLoaded(attachment);
                            // Removing the map entry does not change the request's own listener
                            // list, so every remaining live listener is still notified in the same
                            // pass. If no listener is alive, the entry stays pending.
                            pendingRequests.remove(name);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onError(Object result) {
        Throwable error = (Throwable) result;
        Logger2.logError("IBG-Core", "downloading asset entity got error: ", error);
        // Unlike onSuccess, the failed attachment comes from payload, so this path needs an
        // instance built with the Attachment as payload.
        Attachment attachment = (Attachment) this.payload;
        ConcurrentHashMap pendingRequests = AssetDownloads.pendingRequests;
        PendingRequest request = (PendingRequest) pendingRequests.get(attachment.name);
        if (request != null) {
            Iterator iterator = request.listeners.iterator();
            while (iterator.hasNext()) {
                Reference reference = (WeakReference) iterator.next();
                if (reference != null) {
                    AssetListener listener = (AssetListener) reference.get();
                    if (listener != null) {
                        // Each live listener receives the same throwable. The pending entry is
                        // removed once at least one listener has been told.
                        listener.onFailed(error);
                        pendingRequests.remove(attachment.name);
                    }
                }
            }
        }
    }

    @Override
    public void onContinueLoadingRequested(SequenceableLoader loader) {
        StreamWrapper wrapper = (StreamWrapper) loader;
        PlaylistPeriod period = (PlaylistPeriod) this.payload;
        // The loader argument is cast but not used. Only the period held in payload is reported to
        // its callback.
        period.callback.onContinueLoading(period);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        RecordingFabController controller = (RecordingFabController) this.payload;
        // The flag is stored before repositioning, so the positioning calls below see the new
        // value.
        controller.adjustForStatusBar = visible;
        if (visible) {
            Reference activityRef = controller.activityRef;
            Activity activity = activityRef != null ? (Activity) activityRef.get() : null;
            if (activity != null) {
                app.screenrecord.RecordingFab fab = controller.fab;
                if (fab != null) {
                    int availableHeight = controller.availableHeight(activity);
                    int[] location = {0, 0};
                    fab.getLocationOnScreen(location);
                    int x = location[0];
                    int y = location[1];
                    int defaultY = controller.windowTop;
                    // A button currently at windowTop stays there. A button at any other height
                    // moves to the controller's available height, while keeping its x position.
                    fab.setPosition(x, y == defaultY ? defaultY : availableHeight);
                }
            }
        } else {
            // When the status bar is not visible, the controller works out the position itself.
            controller.updatePosition();
        }
        RecordingFabController currentController = (RecordingFabController) this.payload;
        // Controls are laid out only while they are shown, and only after the button has moved, so
        // they follow its new place.
        if (currentController.controlsShown) {
            currentController.layoutControls();
        }
    }

    @Override
    public void onBackPressed2() {
        switch (this.tag) {
            case 20:
                // Tag 20 instances hold a HashMap built by the int constructor. Clearing it under
                // this lock keeps it from overlapping other code that synchronizes on the same
                // instance.
                synchronized (this) {
                    ((HashMap) this.payload).clear();
                }
                return;
            default:
                NewFeatureFragment newFeatureFragment = (NewFeatureFragment) this.payload;
                TextInputEditText titleInput = newFeatureFragment.titleInput;
                // All four inputs must exist, and at least one must hold non-empty text, before
                // the user is asked to confirm. For example, an empty title with an email filled
                // in still shows the dialog.
                if (titleInput != null && newFeatureFragment.descriptionInput != null && newFeatureFragment.nameInput != null && newFeatureFragment.emailInput != null
                        && ((titleInput.getText() != null && !newFeatureFragment.titleInput.getText().toString().isEmpty())
                        || (newFeatureFragment.descriptionInput.getText() != null && !newFeatureFragment.descriptionInput.getText().toString().isEmpty())
                        || (newFeatureFragment.nameInput.getText() != null && !newFeatureFragment.nameInput.getText().toString().isEmpty())
                        || (newFeatureFragment.emailInput.getText() != null && !newFeatureFragment.emailInput.getText().toString().isEmpty()))) {
                    androidx.fragment.app.FragmentActivity activity = newFeatureFragment.getActivity();
                    // The dialog needs a host activity. Without one, nothing happens, and back is
                    // not forwarded either.
                    if (activity != null) {
                        SurveyAlertBuilder dialogBuilder = new SurveyAlertBuilder(activity);
                        dialogBuilder.message = newFeatureFragment.getLocalizedString(R.string.feature_request_close_dialog_message);
                        String yesText = newFeatureFragment.getLocalizedString(R.string.instabug_alert_dialog_yes);
                        // The positive button is bound to the activity, so confirming can act on
                        // that activity. The negative button has no such reference.
                        TaggedAction yesAction = new TaggedAction(3, activity);
                        dialogBuilder.positiveText = yesText;
                        dialogBuilder.positiveListener = yesAction;
                        String noText = newFeatureFragment.getLocalizedString(R.string.instabug_alert_dialog_no);
                        SimpleAction noAction = new SimpleAction(5);
                        dialogBuilder.negativeText = noText;
                        dialogBuilder.negativeListener = noAction;
                        dialogBuilder.show();
                    }
                } else if (newFeatureFragment.getActivity() != null) {
                    newFeatureFragment.getActivity().onBackPressed();
                }
                return;
        }
    }

    /**
     * Walks the map of fragment records and writes each one with lifecycle events into the
     * diagnostics database. Entries are removed only when their write succeeded, so failed or
     * disabled ones stay for a later call. Calls are not synchronized here, unlike the clear in
     * onBackPressed2.
     */
    public void flushFragmentSpans() {
        Iterator iterator = ((HashMap) this.payload).entrySet().iterator();
        while (iterator.hasNext()) {
            int fragmentId = ((Number) ((Map.Entry) iterator.next()).getKey()).intValue();
            // The current session is read again for each entry. Without a session or session id,
            // the entry is kept.
            SessionData session = ServiceLocator.getSyncManager().getCurrentSession();
            TaggedDispatcher flushed = null;
            if (session != null) {
                String sessionId = session.id;
                if (sessionId != null) {
                    FragmentSpans fragmentSpans = (FragmentSpans) ((HashMap) this.payload).get(fragmentId);
                    if (fragmentSpans != null) {
                        List events = fragmentSpans.events;
                        // Eight slots, one per lifecycle name from onAttach to onResume, in that
                        // fixed order. The stored event list therefore follows lifecycle order
                        // rather than the record's own order.
                        FragmentSpanEvent[] stages = new FragmentSpanEvent[8];
                        FragmentSpanEvent attachEvent = com.bumptech.glide.e_2.f(events, "onAttach");
                        boolean stored = false;
                        stages[0] = attachEvent;
                        stages[1] = com.bumptech.glide.e_2.f(events, "onCreate");
                        stages[2] = com.bumptech.glide.e_2.f(events, "onCreateView");
                        stages[3] = com.bumptech.glide.e_2.f(events, "onViewCreated");
                        stages[4] = com.bumptech.glide.e_2.f(events, "onActivityCreated");
                        stages[5] = com.bumptech.glide.e_2.f(events, "onViewStateRestored");
                        stages[6] = com.bumptech.glide.e_2.f(events, "onStart");
                        stages[7] = com.bumptech.glide.e_2.f(events, "onResume");
                        Iterable candidates = ViewCollections.asIterable(stages);
                        ArrayList nonNullEvents = new ArrayList<>();
                        for (Object candidate : candidates) {
                            if (candidate != null) {
                                nonNullEvents.add(candidate);
                            }
                        }
                        ArrayList collected = ListHelpers.toArrayList(nonNullEvents);
                        // A fragment whose eight slots are all null counts as nothing to store,
                        // and is kept in the map.
                        if (collected.isEmpty()) {
                            collected = null;
                        }
                        DiagnosticsDatabase database;
                        Boolean result;
                        if (collected != null && (database = ServiceLocator.getDiskCache()) != null) {
                            FragmentSpans pending = new FragmentSpans(fragmentSpans.name, sessionId, collected);
                            // Holding the database's lock makes the insert, event save and trims
                            // happen as one step for other code locking the same object.
                            synchronized (database) {
                                FeatureFlags config = ServiceLocator.getCacheManager();
                                SettingsStore settings = config.settings;
                                DiagnosticsDatabase enabledDatabase;
                                // All three switches must agree. The local setting defaults to
                                // false, the remote flag defaults to true, and APM must be
                                // enabled. If any is off, nothing is written and the entry is
                                // kept.
                                if (settings != null && settings.getBoolean("FRAGMENT_SPANS_ENABLED", false)) {
                                    Boolean enabledByDefault = Boolean.TRUE;
                                    if ((Boolean) config.remoteConfig.get("FRAGMENT_SPANS_SDK_ENABLED", enabledByDefault)) {
                                        FeatureFlags apmConfig = ServiceLocator.getCacheManager();
                                        if (apmConfig.isApmEnabled()) {
                                            enabledDatabase = database;
                                        } else {
                                            enabledDatabase = null;
                                        }
                                    } else {
                                        enabledDatabase = null;
                                    }
                                } else {
                                    enabledDatabase = null;
                                }
                                if (enabledDatabase != null) {
                                    DatabaseManager.getDiagnosticsDatabase();
                                    Number insertedId = DiagnosticsDatabase.insertApmFragment(pending);
                                    if (insertedId != null) {
                                        // An id of -1 is treated as a failed insert, exactly like
                                        // a null id, so the entry is not removed.
                                        if (insertedId.longValue() == -1L) {
                                            insertedId = null;
                                        }
                                        if (insertedId != null) {
                                            long rowId = insertedId.longValue();
                                            DatabaseManager.getEventsHandler();
                                            // The events are saved under the new row id, which
                                            // links them to the fragment row just inserted.
                                            MultiRoleHandler.saveFragmentEvents(rowId, pending.events);
                                            SpanTracker tracker = ServiceLocator.getTrackerCache();
                                            if (tracker != null) {
                                                tracker.onSpansStored(pending.sessionId);
                                            }
                                            insertedId.longValue();
                                            DatabaseManager.getDiagnosticsDatabase();
                                            String pendingSessionId = pending.sessionId;
                                            FeatureFlags limitConfig = ServiceLocator.getCacheManager();
                                            SettingsStore limitSettings = limitConfig.settings;
                                            // The per-session cap defaults to 200 when no settings
                                            // store exists. The result of the trim is the count
                                            // used below as the number of dropped spans.
                                            int perRequestLimit = 200;
                                            if (limitSettings != null) {
                                                perRequestLimit = limitSettings.getInt("FRAGMENT_SPANS_LIMIT_PER_REQUEST", 200);
                                            }
                                            Number droppedNumber = DiagnosticsDatabase.trimSessionApmFragments(perRequestLimit, pendingSessionId);
                                            DiagnosticsDatabase diagnosticsDatabase = DatabaseManager.getDiagnosticsDatabase();
                                            FeatureFlags storeConfig = ServiceLocator.getCacheManager();
                                            SettingsStore storeSettings = storeConfig.settings;
                                            // After the per-session trim, the whole store is
                                            // capped, defaulting to 1000 rows.
                                            int storeLimit = 1000;
                                            if (storeSettings != null) {
                                                storeLimit = storeSettings.getInt("FRAGMENT_SPANS_STORE_LIMIT", 1000);
                                            }
                                            diagnosticsDatabase.trimApmFragments(storeLimit);
                                            if (droppedNumber != null) {
                                                // A zero or negative dropped count is treated as
                                                // nothing dropped, so no tracker call or log line is
                                                // made.
                                                if (droppedNumber.intValue() <= 0) {
                                                    droppedNumber = null;
                                                }
                                                if (droppedNumber != null) {
                                                    int droppedCount = droppedNumber.intValue();
                                                    SpanTracker droppedTracker = ServiceLocator.getTrackerCache();
                                                    if (droppedTracker != null) {
                                                        droppedTracker.onSpansDropped(droppedCount, pending.sessionId);
                                                    }
                                                    ServiceLocator.getAnalyticsConfig().log("Fragment spans dropped count: " + droppedCount);
                                                }
                                            }
                                            // Reached only after a valid row id, whether or not
                                            // anything was dropped.
                                            stored = true;
                                        }
                                    }
                                }
                            }
                            result = stored;
                        } else {
                            result = null;
                        }
                        // Only a true result marks the entry as flushed. False and null both leave
                        // it in the map.
                        if (!Boolean.TRUE.equals(result)) {
                            result = null;
                        }
                        if (result != null) {
                            result.booleanValue();
                            flushed = this;
                        }
                    }
                }
            }
            if (flushed == null) {
                continue;
            }
            // Removing through the iterator is the way to delete from a HashMap while iterating it
            // without a ConcurrentModificationException.
            iterator.remove();
        }
    }

    /**
     * Wraps the option bundle held as payload into capture request options.
     * setCaptureRequestOption fills that bundle.
     */
    public CaptureRequestOptions buildCaptureConfig() {
        return new CaptureRequestOptions(androidx.camera.core.impl.OptionsBundle.from((androidx.camera.core.impl.MutableOptionsBundle) this.payload));
    }

    /**
     * Corrects errors in received in place, using twoS check symbols over the payload's Galois
     * field. It computes syndromes, solves for the error locator with the extended Euclidean
     * algorithm, finds roots by search, and gets magnitudes with Forney's formula. Coefficients
     * are ordered highest degree first. With twoS = 4, at most 2 errors can be corrected.
     */
    public void decodeReedSolomon(int[] received, int twoS) throws DecodeException {
        int[] trimmed = received;
        GaloisField field = (GaloisField) this.payload;
        if (received.length == 0) {
            throw new IllegalArgumentException();
        }
        int length = received.length;
        int errorIndex = 0;
        // Leading zero coefficients do not change the polynomial's value, so they are dropped for
        // evaluation. An all-zero word becomes the single coefficient 0. Positions for correction
        // are still counted against the untrimmed received array.
        if (length > 1 && received[0] == 0) {
            int firstNonZero;
            for (firstNonZero = 1; firstNonZero < length && received[firstNonZero] == 0; firstNonZero++) {
            }
            if (firstNonZero == length) {
                trimmed = new int[]{0};
            } else {
                int trimmedLength = length - firstNonZero;
                trimmed = new int[trimmedLength];
                System.arraycopy(received, firstNonZero, trimmed, 0, trimmedLength);
            }
        }
        int[] syndromes = new int[twoS];
        boolean noError = true;
        for (int i = 0; i < twoS; i++) {
            GaloisField currentField = (GaloisField) this.payload;
            int exponent = currentField.generatorBase + i;
            int point = currentField.expTable[exponent];
            int value;
            // Evaluating at 0 leaves only the constant term, which is the last coefficient in
            // highest-first order.
            if (point == 0) {
                value = trimmed[trimmed.length - 1];
            } else if (point == 1) {
                int trimmedLength = trimmed.length;
                value = 0;
                for (int j = 0; j < trimmedLength; j++) {
                    int coefficient = trimmed[j];
                    GaloisField defaultField = GaloisField.DEFAULT;
                    value ^= coefficient;
                }
            } else {
                // Horner's rule: multiply the running value by the point, then add the next
                // coefficient. For coefficients [a, b, c] this gives (a·x + b)·x + c.
                value = trimmed[0];
                int trimmedLength = trimmed.length;
                for (int j = 1; j < trimmedLength; j++) {
                    value = field.multiply(point, value) ^ trimmed[j];
                }
            }
            // Syndromes are stored in reverse, so the first one computed becomes the constant term
            // of the syndrome polynomial.
            syndromes[twoS - 1 - i] = value;
            if (value != 0) {
                noError = false;
            }
        }
        // When every syndrome is zero, the word is already valid and is left untouched.
        if (noError) {
            return;
        }
        FieldPolynomial divisor = new FieldPolynomial((GaloisField) this.payload, syndromes);
        FieldPolynomial remainder = ((GaloisField) this.payload).monomial(twoS, 1);
        // Euclid needs the higher-degree polynomial as the dividend. x^twoS normally outranks the
        // syndrome polynomial, and the swap covers the other case.
        if (remainder.degree() >= divisor.degree()) {
            FieldPolynomial swap = remainder;
            remainder = divisor;
            divisor = swap;
        }
        GaloisField loopField = (GaloisField) this.payload;
        FieldPolynomial previousSigma = loopField.zero;
        FieldPolynomial sigma = loopField.one;
        while (true) {
            FieldPolynomial swap = remainder;
            remainder = divisor;
            divisor = swap;
            FieldPolynomial olderSigma = previousSigma;
            previousSigma = sigma;
            // The loop stops once the remainder's degree drops below twoS / 2. For twoS = 4 that
            // means degree under 2, matching the two correctable errors.
            if (divisor.degree() < twoS / 2) {
                break;
            }
            if (divisor.isZero()) {
                throw new DecodeException("r_{i-1} was zero");
            }
            FieldPolynomial quotient = ((GaloisField) this.payload).zero;
            int leadingTerm = divisor.coefficient(divisor.degree());
            int leadingInverse = ((GaloisField) this.payload).inverse(leadingTerm);
            int degreeDiff;
            int scale;
            // Long division: each pass cancels the remainder's leading term with a scaled shift of
            // the divisor, and adds the same monomial to the quotient.
            for (; remainder.degree() >= divisor.degree() && !remainder.isZero(); remainder = remainder.addOrSubtract(divisor.multiplyByMonomial(degreeDiff, scale))) {
                degreeDiff = remainder.degree() - divisor.degree();
                scale = ((GaloisField) this.payload).multiply(remainder.coefficient(remainder.degree()), leadingInverse);
                quotient = quotient.addOrSubtract(((GaloisField) this.payload).monomial(degreeDiff, scale));
            }
            // Updates the locator the same way as the remainder, from the quotient and the two
            // previous locators.
            sigma = quotient.times(previousSigma).addOrSubtract(olderSigma);
            if (remainder.degree() >= divisor.degree()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
            }
        }
        int sigmaAtZero = previousSigma.coefficient(0);
        // The locator is normalized so its constant term is 1. A zero constant term cannot be
        // normalized, so decoding fails.
        if (sigmaAtZero == 0) {
            throw new DecodeException("sigmaTilde(0) was zero");
        }
        int inverse = ((GaloisField) this.payload).inverse(sigmaAtZero);
        FieldPolynomial errorLocator = previousSigma.scaledBy(inverse);
        FieldPolynomial errorEvaluator = divisor.scaledBy(inverse);
        int errorCount = errorLocator.degree();
        int[] errorLocations;
        // With a single error, the locator is 1 + X·x, so X is read directly as its degree-one
        // coefficient.
        if (errorCount == 1) {
            errorLocations = new int[]{errorLocator.coefficient(1)};
        } else {
            errorLocations = new int[errorCount];
            int found = 0;
            // Chien-style search: each nonzero field element is tried. The inverse of each root
            // gives an error location. The search stops once errorCount roots are found.
            for (int i = 1; i < ((GaloisField) this.payload).size && found < errorCount; i++) {
                if (errorLocator.evaluateAt(i) == 0) {
                    errorLocations[found] = ((GaloisField) this.payload).inverse(i);
                    found++;
                }
            }
            // Fewer roots than the locator's degree means the errors cannot be placed, for example
            // because there were more errors than the code can correct.
            if (found != errorCount) {
                throw new DecodeException("Error locator degree does not match number of roots");
            }
        }
        int locationCount = errorLocations.length;
        int[] magnitudes = new int[locationCount];
        for (int i = 0; i < locationCount; i++) {
            int locationInverse = ((GaloisField) this.payload).inverse(errorLocations[i]);
            int denominator = 1;
            for (int j = 0; j < locationCount; j++) {
                if (i != j) {
                    int term = ((GaloisField) this.payload).multiply(errorLocations[j], locationInverse);
                    // Adding 1 in a characteristic-2 field flips the lowest bit, so this yields 1
                    // + X_j·X_i⁻¹ for the Forney denominator.
                    int termPlusOne = (term & 1) == 0 ? term | 1 : term & ~1;
                    denominator = ((GaloisField) this.payload).multiply(denominator, termPlusOne);
                }
            }
            int magnitude = magnitudes[i] = ((GaloisField) this.payload).multiply(errorEvaluator.evaluateAt(locationInverse), ((GaloisField) this.payload).inverse(denominator));
            GaloisField magnitudeField = (GaloisField) this.payload;
            // When the generator base is not 0, Forney's result needs one more factor of the
            // inverse location.
            if (magnitudeField.generatorBase != 0) {
                magnitudes[i] = magnitudeField.multiply(magnitude, locationInverse);
            }
        }
        while (errorIndex < errorLocations.length) {
            int lastIndex = received.length - 1;
            GaloisField positionField = (GaloisField) this.payload;
            int location = errorLocations[errorIndex];
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            // The log of a location gives its power of x. Counting that many places back from the
            // last index finds the array slot, so a log of 0 corrects the final coefficient.
            int position = lastIndex - positionField.logTable[location];
            // A log larger than the last index points before the start of the array, so that word
            // cannot be corrected.
            if (position < 0) {
                throw new DecodeException("Bad error location");
            }
            // Adding the magnitude by XOR cancels the error at that slot.
            received[position] ^= magnitudes[errorIndex];
            errorIndex++;
        }
    }

    /**
     * True for "1" or any case of "true". A missing key gives null, which Boolean.parseBoolean
     * turns into false.
     */
    public boolean getBooleanParam(String key) {
        String param = getParam(key);
        if ("1".equals(param)) {
            return true;
        }
        return Boolean.parseBoolean(param);
    }

    public Integer getIntParam(String key) {
        String param = getParam(key);
        // A missing or empty value gives null rather than throwing.
        if (TextUtils.isEmpty(param)) {
            return null;
        }
        try {
            return Integer.valueOf(Integer.parseInt(param));
        } catch (NumberFormatException unused) {
            String strippedKey = stripGcmPrefix(key);
            int keyLength = String.valueOf(strippedKey).length();
            int valueLength = String.valueOf(param).length();
            // 38 is the summed length of the message's literal pieces (24 + 1 + 13), so the
            // builder's capacity covers the whole message.
            StringBuilder builder = new StringBuilder(keyLength + 38 + valueLength);
            k2_2.H(builder, "Couldn't parse value of ", strippedKey, "(", param);
            Log.w("NotificationParams", builder.append(") into an int").toString());
            // Bad input is logged under the shortened key and reported as null, the same as a
            // missing value.
            return null;
        }
    }

    public JSONArray getJsonArrayParam(String key) {
        String param = getParam(key);
        if (TextUtils.isEmpty(param)) {
            return null;
        }
        try {
            return new JSONArray(param);
        } catch (JSONException unused) {
            String strippedKey = stripGcmPrefix(key);
            int keyLength = String.valueOf(strippedKey).length();
            int valueLength = String.valueOf(param).length();
            // 50 is the length of the literal pieces (23 + 2 + 25) around the key and the raw
            // value.
            StringBuilder builder = new StringBuilder(keyLength + 50 + valueLength);
            k2_2.H(builder, "Malformed JSON for key ", strippedKey, ": ", param);
            Log.w("NotificationParams", builder.append(", falling back to default").toString());
            return null;
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuModel, MenuItem menuItem) {
        BottomBar bottomBar = (BottomBar) this.payload;
        int style = BottomBar.defaultStyle;
        // Returns true only when a listener exists and it declines the item. With no listener, the
        // result is false.
        return bottomBar.selectionListener != null && !bottomBar.selectionListener.onItemSelected(menuItem);
    }

    /**
     * Resolves display text in three steps: the literal value under key, then a string resource
     * named by key + "_loc_key", then format arguments from the JSON array under key +
     * "_loc_args". For key "gcm.n.title", the reads are "gcm.n.title", then "gcm.n.title_loc_key"
     * and "gcm.n.title_loc_args".
     */
    public String getLocalizedString(Resources resources, String packageName, String key) {
        String value = getParam(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        String locKey = getParam(key.concat("_loc_key"));
        if (TextUtils.isEmpty(locKey)) {
            return null;
        }
        int identifier = resources.getIdentifier(locKey, "string", packageName);
        // getIdentifier returns 0 when no string resource has that name, so the caller's default
        // is used instead.
        if (identifier == 0) {
            String strippedKey = stripGcmPrefix(key.concat("_loc_key"));
            Log.w("NotificationParams", strippedKey + " resource not found: " + key + " Default value will be used.");
            return null;
        }
        JSONArray jsonArrayParam = getJsonArrayParam(key.concat("_loc_args"));
        String[] args = null;
        if (jsonArrayParam != null) {
            int length = jsonArrayParam.length();
            args = new String[length];
            for (int i = 0; i < length; i++) {
                // optString turns each array element into text, so numeric arguments still fill
                // "%s" slots.
                args[i] = jsonArrayParam.optString(i);
            }
        }
        if (args == null) {
            return resources.getString(identifier);
        }
        try {
            return resources.getString(identifier, args);
        } catch (MissingFormatArgumentException e) {
            String strippedKey = stripGcmPrefix(key);
            String argsText = Arrays.toString(args);
            int keyLength = String.valueOf(strippedKey).length();
            int argsLength = String.valueOf(argsText).length();
            // 58 is the length of the literal pieces (28 + 2 + 28) around the key and the argument
            // list.
            StringBuilder builder = new StringBuilder(keyLength + 58 + argsLength);
            k2_2.H(builder, "Missing format argument for ", strippedKey, ": ", argsText);
            Log.w("NotificationParams", builder.append(" Default value will be used.").toString(), e);
            return null;
        }
    }

    public String getParam(String key) {
        Bundle bundle = (Bundle) this.payload;
        // Only a missing key with the short prefix triggers the fallback. For example,
        // "gcm.n.body" falls back to "gcm.notification.body" when only the longer form is present.
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            String legacyKey;
            if (!key.startsWith("gcm.n.")) {
                legacyKey = key;
            } else {
                legacyKey = key.replace("gcm.n.", "gcm.notification.");
            }
            if (((Bundle) this.payload).containsKey(legacyKey)) {
                key = legacyKey;
            }
        }
        // Returns null when neither form is present.
        return bundle.getString(key);
    }

    public void onAudioSinkError(Exception exception) {
        MediaLog.error("MediaCodecAudioRenderer", "Audio sink error", exception);
        EventDispatcher dispatcher = ((AudioRenderer) this.payload).eventDispatcher;
        Handler handler = (Handler) dispatcher.handler;
        // Without a handler, the error is only logged, and no listener event is posted.
        if (handler != null) {
            handler.post(new EventTask(dispatcher, exception, 0));
        }
    }

    @Override
    public void onBitmapFailedToLoad() {
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        ScreenshotPresenter presenter = (ScreenshotPresenter) this.payload;
        // Work on the bitmap is handed to the thread pool, so this callback returns without doing
        // it on the calling thread.
        ThreadPools.post(new TaggedTask(presenter, 21, bitmap));
    }

    public void buildTrackGroups() {
        PlaylistPeriod period = (PlaylistPeriod) this.payload;
        // Each prepared wrapper calls this once. Only the call that brings the count to zero or
        // below builds the groups.
        int remaining = period.pendingPrepareCount - 1;
        period.pendingPrepareCount = remaining;
        if (remaining > 0) {
            return;
        }
        StreamWrapper[] wrappers = period.wrappers;
        int groupCount = 0;
        for (StreamWrapper wrapper : wrappers) {
            wrapper.ensurePrepared();
            // The first pass only counts, so the array can be sized exactly. Wrappers with 2 and 3
            // groups give 5 slots.
            groupCount += wrapper.groups.length;
        }
        StreamGroup[] groups = new StreamGroup[groupCount];
        StreamWrapper[] currentWrappers = ((PlaylistPeriod) this.payload).wrappers;
        int groupIndex = 0;
        // Groups are copied in wrapper order. With the 2-and-3 example, the first wrapper fills
        // slots 0–1 and the second fills 2–4.
        for (StreamWrapper wrapper : currentWrappers) {
            wrapper.ensurePrepared();
            int wrapperGroupCount = wrapper.groups.length;
            int i = 0;
            while (i < wrapperGroupCount) {
                wrapper.ensurePrepared();
                groups[groupIndex] = wrapper.groups.get(i);
                i++;
                groupIndex++;
            }
        }
        ((PlaylistPeriod) this.payload).groups = new StreamGroupList(groups);
        PlaylistPeriod preparedPeriod = (PlaylistPeriod) this.payload;
        // The callback is told only after the group list is stored, so it can read it straight
        // away.
        preparedPeriod.callback.onPrepared(preparedPeriod);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menuModel) {
    }

    public Bundle copyNonGoogleExtras() {
        // Works on a copy of the bundle, so payload keeps all its keys.
        Bundle bundle = new Bundle((Bundle) this.payload);
        for (String key : ((Bundle) this.payload).keySet()) {
            // Keeps only keys that start with "google.c.a." and the "from" key. Iterating the
            // payload's key set while removing from the copy avoids changing the set being walked.
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                bundle.remove(key);
            }
        }
        return bundle;
    }

    public void registerEventListener(MeasurementEventListener listener) {
        com.google.android.gms.internal.measurement.MeasurementClient measurement = (com.google.android.gms.internal.measurement.MeasurementClient) this.payload;
        ArrayList listeners = measurement.listeners;
        com.google.android.gms.internal.measurement.MeasurementListenerWrapper wrapper;
        // The duplicate check and the add happen under one lock, so two concurrent calls cannot
        // both add the same listener.
        synchronized (listeners) {
            for (int i = 0; i < measurement.listeners.size(); i++) {
                // Duplicates are matched with equals against the stored listener in each pair's
                // first slot. A repeat call only logs.
                if (listener.equals(((Pair) measurement.listeners.get(i)).first)) {
                    Log.w("FA", "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new com.google.android.gms.internal.measurement.MeasurementListenerWrapper(listener);
            measurement.listeners.add(new Pair(listener, wrapper));
        }
        // With a bound service, registration is tried on the calling thread first. Any of the
        // listed failures falls through to the deferred path.
        if (measurement.service != null) {
            try {
                measurement.service.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException unused) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // Reached when no service is bound or the direct call failed. The same wrapper is
        // registered later through runWhenBound.
        measurement.runWhenBound(new com.google.android.gms.internal.measurement.ListenerRegistrationTask(measurement, wrapper, 1));
    }

    public void setCaptureRequestOption(CaptureRequest.Key key, Object value) {
        // The option id is the fixed prefix plus the key's name. The key for the auto-exposure
        // mode becomes "camera2.captureRequest.option.android.control.aeMode".
        String optionId = "camera2.captureRequest.option." + key.getName();
        androidx.camera.core.impl.Config.Option option = androidx.camera.core.impl.Config.Option.create(optionId, Object.class, key);
        ((androidx.camera.core.impl.MutableOptionsBundle) this.payload).insertOption(option, value);
    }

    @Override
    public void setPreviewBitmap(Bitmap bitmap) {
        // A null bitmap, or a fragment without its image view, leaves the preview unchanged.
        if (bitmap != null) {
            ImageView imageView = ((ImageViewerFragment) this.payload).imageView;
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Only tags 2, 3, 10 and 20 get their own payloads. Tag 27 leaves payload null, and every
     * other tag gets a new mutable camera option bundle.
     */
    public TaggedDispatcher(int tag) {
        this.tag = tag;
        if (tag == 2) {
            this.payload = (CaptureQuirk) DeviceQuirks.current.get(CaptureQuirk.class);
        } else if (tag == 3) {
            // Tag 3 starts its vector with room for 16 layout entries.
            this.payload = new ItemVector(new LayoutEntry[16]);
        } else if (tag == 10) {
            this.payload = new ArrayList<>();
        } else if (tag == 20) {
            this.payload = new HashMap<>();
        } else if (tag != 27) {
            this.payload = androidx.camera.core.impl.MutableOptionsBundle.create();
        }
    }

    /**
     * Used when the caller supplies the payload directly. The tag then decides nothing about its
     * type.
     */
    public TaggedDispatcher(int tag, Object payload) {
        this.tag = tag;
        this.payload = payload;
    }

    public TaggedDispatcher(int tag, Object payload, int flags) {
        this.tag = tag;
        this.payload = payload;
    }

    public TaggedDispatcher(Bundle bundle) {
        this.tag = 18;
        // Keeps its own copy of the notification bundle, so later changes to the caller's bundle
        // are not seen by getParam.
        this.payload = new Bundle(bundle);
    }

    public TaggedDispatcher(CommonWalletObject walletObject) {
        this.tag = 14;
        this.payload = walletObject;
    }

    /**
     * Calls the int constructor with tag 27, so payload stays null and the argument is not kept.
     */
    public TaggedDispatcher(Object source) {
        this(27);
    }

    public TaggedDispatcher(AudioRenderer audioRenderer) {
        this(11, audioRenderer);
    }

    public TaggedDispatcher(PlaylistPeriod period) {
        this(12, period);
    }

    public TaggedDispatcher(ReportHandler reportHandler) {
        this.tag = 24;
        this.payload = reportHandler;
    }
}
