package app.lanvalin;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraDevice;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import api.ApiClient;

import app.core3.AccessibilityHelper;
import app.core3.AppLogger;
import app.core3.ScoreDescriptions;
import app.database.schema.DatabaseProvider;
import app.instabug.core2.ServiceLocator;
import app.messaging.ChatSettings;
import app.regex.StringUtils;
import app.reports.ReportInfo;
import app.screenshot.ScreenshotListener;
import app.settings2.InstabugSdk;
import app.settings2.RepliesState;
import app.settings2.SessionManager;
import sqlite.SessionStateTask;
import app.task.CaptureSession;
import app.task.UseCaseLifecycle;

import app.logs.ResponseUtils;

import availability.Availability;
import availability.AvailabilityLight;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import bitmappool.LinkedEntry;
import bitmappool.Poolable;

import camera.CameraDevices;

import androidx.camera.core.ImageProxy;
import cameracore.SurfaceResult;

import capture.ScreenshotCaptureHandler;

import chats.ChatMessage;
import chats.ReadMessage;

import chatsdb.ReadQueueCache;

import checks.StateChecks;

import kotlin.collections.CollectionsKt;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import com.google.android.datatransport.TransportScheduleCallback;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;

import completion.CompletionRegistry;

import continuation.ContinuationRunner;

import events.FeaturesFetched;
import coreevents.FeaturesUpdated;

import app.dispatch2.TaggedDispatcher;

import mlkit.DispatchHolder;

import diagnostics.DiagnosticsCore;
import diagnostics.DispatchTask;

import encoding.ReportJson;

import event.SdkEvent;

import eventstore.EventStore;

import fatalhangs.FatalHangsLocator;

import androidx.camera.core.impl.utils.futures.FutureCallback;

import feedback.MultiTypeHandler;

import hangmodel.FatalHang;

import hangsync.FatalHangsUploader;

import ibg.state.KeyValuePair;
import ibg.state.SdkConfig;
import ibg.state.SessionRecord;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import imagetype.EncodingException;
import imagetype.TypeReader;

import intents.IconLoadTarget;

import app.reactive.NullChecks;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jsonencoder.DataEncoder;

import logging.Logger2;

import app.maintenance.SdkMaintenanceTask;

import modulus.ModulusField;

import network.Request;
import network.RequestBuilder;
import network.RequestHeader;
import network.ResultListener;

import networklog.NetworkLog;

import nonfatals.NonFatalsLocator;

import nonfatalsync.NonFatalsManager;

import notifications.ChatNotification;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parsing.LanguageTagParser;

import checks.Preconditions;

import prefs.PreferencesHolder;
import app.store.SettingsManager;

import preview.LocaleManagerHelper;
import preview.PreviewSurfaceImpl;

import protobuf.ByteString;
import protobuf.ByteStrings;
import protobuf.CodedOutput;

import kotlin.ranges.IntProgression;

import reflection.InstanceFactory;

import refs.ReferenceStore;

import requestutil.RequestUtils;

import sdkevents.SdkEventsHandler;

import sdkeventslocator.SdkEventsLocator;

import securedprefs.InstabugEditor;
import securedprefs.InstabugPreferences;

import prefs.FeatureFlags;

import text.ProtoBuilder;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.instabug.library.util.TimeUtils;

import traces.CustomTrace;

import registry.CacheRegistry;

import listeners.ChangeListener;

import transport.ChunkHolder;

import app.store.SessionProvider;

/**
 * Multi-purpose holder whose behaviour depends on {@link #kind}: bug reporting preferences,
 * request callbacks, a grouped linked map, modulus polynomials, the NPS accessibility delegate,
 * dangling APM network log storage and several other callbacks.
 */
public final class TaskHolder implements FutureCallback, TypeReader, OnCompleteListener, TransportScheduleCallback,
        ContinuationRunner, InstanceFactory, ResultListener, ScreenshotListener,
        com.instabug.survey.ui.custom.VirtualItemsProvider {

    /**
     * Set by initInstance, which uses the Context constructor of kind 0.
     */
    public static TaskHolder instance;
    /**
     * Created by getLegacyInstance with kind 21.
     */
    public static TaskHolder legacyInstance;

    /**
     * Selects which role this instance plays.
     */
    public final int kind;

    /**
     * First value held for the current role.
     */
    public Object primary;

    /**
     * Second value held for the current role.
     */
    public Object secondary;

    /**
     * Creates a cache of availability results backed by the default availability checker.
     */
    public TaskHolder() {
        // Kind 13 caches availability results keyed by minimum version in the SparseIntArray used
        // by loadSoundId.
        AvailabilityLight availability = AvailabilityLight.instance;
        kind = 13;
        primary = new SparseIntArray();
        secondary = availability;
    }

    /**
     * Builds the request that uploads the state logs of a bug report.
     *
     * @param report the report whose state and view hierarchy are sent
     * @return the built request
     */
    public static Request buildStateLogsRequest(ReportInfo report) {
        RequestBuilder builder = new RequestBuilder();
        builder.url = "/bugs/:bug_token/state_logs";
        builder.httpMethod = "POST";
        // appendState receives the builder while the endpoint still holds the placeholder.
        RequestUtils.appendState(builder, report.state);
        String token = report.token;
        if (token != null) {
            // The token is used as a regex replacement string, so a '$' or '\' in it is taken as a
            // group reference or escape rather than copied literally. With a null token the
            // ":bug_token" placeholder stays in the endpoint.
            builder.url = "/bugs/:bug_token/state_logs".replaceAll(":bug_token", token);
        }
        SessionRecord state = report.state;
        ArrayList list;
        if (state != null) {
            list = state.toKeyValues(true);
        } else {
            list = null;
        }
        if (list != null) {
            for (KeyValuePair pair : (ArrayList<KeyValuePair>) list) {
                String key = pair.key;
                // Pairs with a null key or a null value are left out of the request.
                if (key != null) {
                    Object value = pair.value;
                    if (value != null) {
                        builder.addParam(new RequestHeader(key, value));
                    }
                }
            }
        }
        String viewHierarchy = report.viewHierarchy;
        if (viewHierarchy != null) {
            builder.addParam(new RequestHeader("view_hierarchy", viewHierarchy));
        }
        return builder.build();
    }

    /**
     * Initializes the singleton instance of TaskHolder with the provided context.
     *
     * @param context The context required to initialize the TaskHolder instance
     */
    public static synchronized void initInstance(Context context) {
        instance = new TaskHolder(context);
    }

    /**
     * Returns the singleton instance of TaskHolder. If the instance is not initialized,
     * it attempts to initialize it with the current SDK context.
     *
     * @return The singleton instance of TaskHolder, or null if the context is unavailable
     */
    public synchronized static TaskHolder getInstance2() {
        // Without an SDK context nothing is created and null is returned; a later call tries
        // again.
        if (instance == null && InstabugSdk.getContext() != null) {
            initInstance(InstabugSdk.getContext());
        }

        return instance;
    }

    /**
     * Returns the shared network holder instance, creating it once.
     *
     * @return The shared network holder instance
     */
    public static TaskHolder getLegacyInstance() {
        // This locks on the class name string, a different monitor from the class lock held by the
        // synchronized static methods.
        synchronized (TaskHolder.class.getName()) {
            if (legacyInstance == null) {
                legacyInstance = new TaskHolder(21);
            }

            return legacyInstance;
        }
    }

    /**
     * Always fails by throwing a {@link LanguageTagParser} built from the stored message.
     *
     * @return never returns normally
     */
    @Override
    public final Object construct() {
        String s = (String) primary;
        throw new LanguageTagParser(s);
    }

    /**
     * Evaluates the polynomial at a given value of {@code a}.
     *
     * <p>This method uses Horner's Rule to evaluate the polynomial represented by the
     * coefficients stored in `secondary`. Special handling is implemented for the cases
     * where `a` is 0 (return the constant term) or 1 (return the sum of all coefficients
     * modulo 929).</p>
     *
     * @param a The value at which the polynomial is evaluated.
     * @return The result of evaluating the polynomial at `a`.
     */
    public final int evaluate(int a) {
        int sum = 0;

        // Special case when a = 0: just return the constant term
        if (a == 0) {
            // The constant term is the last array element. For {4,0,7}, evaluate(0) returns 7.
            return getCoefficient(0);
        }

        int length;
        int j;

        // Special case when a = 1: sum up all coefficients modulo 929
        if (a == 1) {
            int[] coeffs = (int[]) secondary;
            length = coeffs.length;
            int total = 0;

            // Here sum is the loop index, not a running total. Reducing after every addition keeps
            // total below 929, so there is no overflow. For {2,3,5}, evaluate(1) returns 10.
            while (sum < length) {
                int coeff = coeffs[sum];
                ((ModulusField) primary).getClass();
                total = (total + coeff) % 929;
                sum++;
            }
            return total;
        } else {
            // Horner's rule starts from the leading coefficient, then multiplies by a and adds the
            // next coefficient once per remaining element.
            int result = ((int[]) secondary)[0];
            length = ((int[]) secondary).length;

            // Apply Horner's method
            j = 1;
            while (j < length) {
                ModulusField field = (ModulusField) primary;
                int intermediate = field.multiply(a, result);
                int coeff = ((int[]) secondary)[j];
                field.getClass();
                // The % result is negative when the dividend is, so coefficients are expected in
                // 0..928 for results to stay in that range.
                result = (intermediate + coeff) % 929;
                j++;
            }

            return result;
        }
    }

    /**
     * Moves the entry of the given key to the front of the list and removes the last value
     * stored under it.
     *
     * @param key The key used to retrieve the list of items.
     * @return The removed item, or null if no items are present.
     */
    public final Object removeLeastRecent(Poolable key) {
        LinkedEntry entryNode = (LinkedEntry) ((Map) secondary).get(key);
        if (entryNode == null) {
            entryNode = new LinkedEntry(key);
            ((Map) secondary).put(key, entryNode);
        } else {
            // An equal key is already stored, so the passed-in key is recycled and the stored key
            // stays in the map.
            key.recycle();
        }

        // Unlink the entry and insert it right after the head
        LinkedEntry previous = entryNode.prev;
        previous.next = entryNode.next;
        entryNode.next.prev = previous;
        entryNode.prev = (LinkedEntry) primary;
        entryNode.next = entryNode.prev.next;
        entryNode.next.prev = entryNode;
        entryNode.prev.next = entryNode;

        ArrayList valueList = entryNode.values;
        int sizeOfList;
        if (valueList != null) {
            sizeOfList = valueList.size();
        } else {
            sizeOfList = 0;
        }

        Object lastValue = null;

        // Values are taken from the end of the list, so the value added last comes out first. An
        // entry whose list is empty stays linked and mapped, and null is returned.
        if (sizeOfList > 0) {
            ArrayList values = entryNode.values;
            lastValue = values.remove(sizeOfList - 1);
        }

        return lastValue;
    }

    /**
     * Removes the wrapped completion source from the registry once the task completes.
     *
     * @param task the completed task
     */
    @Override
    public final void onComplete(Task task) {
        CompletionRegistry listenerContainer = (CompletionRegistry) primary;
        TaskCompletionSource listenerToRemove = (TaskCompletionSource) secondary;

        // The pending collection is shared, so removal happens under the registry lock.
        synchronized (listenerContainer.lock) {
            listenerContainer.pending.remove(listenerToRemove);
        }
    }

    /**
     * Returns the coefficient of the term with the given degree.
     *
     * The array is stored in descending order (from highest degree to lowest),
     * so the actual index is computed as:
     * <pre>
     * secondary[secondary.length - 1 - degree]
     * </pre>
     *
     * @param degree The degree of the term whose coefficient is returned.
     * @return The numeric coefficient of the given degree.
     */
    public final int getCoefficient(int degree) {
        // Coefficients are stored highest degree first. For {3,0,5}, which is 3x^2 + 5, degree 0
        // reads index 2 (5) and degree 2 reads index 0 (3). A degree above getDegree() gives a
        // negative index and throws.
        return ((int[]) secondary)[((int[]) secondary).length - 1 - degree];
    }

    /**
     * Returns the degree of the polynomial represented by the internal coefficient array.
     *
     * @return The degree of the polynomial.
     */
    public final int getDegree() {
        return ((int[]) secondary).length - 1;
    }

    /**
     * Determines whether the polynomial is zero, i.e. whether its leading coefficient is zero.
     *
     * @return `true` if the first coefficient is zero, otherwise `false`.
     */
    public final boolean isZero() {
        // Only the leading coefficient is checked. This is exact because the constructor leaves a
        // zero first element only in the single-element array {0}.
        boolean result = ((int[]) secondary)[0] == 0;
        return result;
    }

    /**
     * Scales all coefficients of the polynomial by a given scalar value.
     *
     * @param scalar the scalar to multiply each coefficient by
     * @return a polynomial with scaled coefficients
     */
    public final TaskHolder scale(int scalar) {
        if (scalar == 0) {
            // The field's shared zero polynomial is returned, not a new instance.
            return ((ModulusField) primary).zero;
        }

        if (scalar == 1) {
            // Scaling by 1 returns this instance itself, which shares the coefficient array.
            return this;
        }

        int[] scaledCoefficients = new int[((int[]) secondary).length];
        for (int i = 0; i < scaledCoefficients.length; i++) {
            scaledCoefficients[i] = ((ModulusField) primary).multiply(((int[]) secondary)[i], scalar);
        }

        // The constructor strips any leading coefficients that became zero.
        return new TaskHolder((ModulusField) primary, scaledCoefficients);
    }

    /**
     * Multiplies this polynomial by another one over the same modulus field.
     *
     * @param other the other polynomial to multiply with
     * @return the product of the two polynomials
     * @throws IllegalArgumentException if the polynomials are defined over different fields
     */
    public final TaskHolder multiply(TaskHolder other) {
        // Polynomials over different fields cannot be combined, so the fields must be equal.
        if (!((ModulusField) primary).equals((ModulusField) other.primary)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }

        if (isZero() || other.isZero()) {
            return ((ModulusField) primary).zero;
        }

        int[] aCoefficients = (int[]) secondary;
        int[] bCoefficients = (int[]) other.secondary;

        int aLen = aCoefficients.length;
        int bLen = bCoefficients.length;

        // A product of n and m coefficients has n + m - 1 coefficients. For example, degree 2
        // times degree 1 gives 3 + 2 - 1 = 4 coefficients, which is degree 3.
        int[] product = new int[aLen + bLen - 1];

        for (int i = 0; i < aLen; i++) {
            int aCoeff = aCoefficients[i];
            for (int j = 0; j < bLen; j++) {
                // With highest degree first, index i has degree aLen-1-i and j has degree
                // bLen-1-j. Their product has degree aLen+bLen-2-(i+j), which sits at index i + j
                // of the result.
                int index = i + j;
                int term = ((ModulusField) primary).multiply(aCoeff, bCoefficients[j]);
                product[index] = (term + product[index]) % 929;
            }
        }

        return new TaskHolder((ModulusField) primary, product);
    }

    /**
     * Called when a request completes successfully.
     *
     * @param data The resulting data object of the successful operation.
     */
    @Override
    public final void onSuccess(Object data) {
        try {
            switch (kind) {
                case 23: {
                    Boolean result = (Boolean) data;
                    Logger2.debug("IBG-CR", "Fatal hang attachments uploaded successfully");

                    FatalHangsLocator locator = FatalHangsLocator.INSTANCE;
                    Context context = InstabugSdk.getContext();

                    // Without a context the upload is not finished and nothing else is done.
                    if (context != null) {
                        FatalHangsUploader uploader = (FatalHangsUploader) primary;
                        FatalHang fatalHang = (FatalHang) secondary;
                        uploader.finishUpload(context, fatalHang);
                    }
                    return;
                }

                case 24: {
                    RequestResponse response = (RequestResponse) data;
                    DispatchHolder manager = (DispatchHolder) primary;

                    if (manager != null) {
                        List params = (List) secondary;
                        NullChecks.checkParameterNotNull("requestParameters", params);
                        Logger2.debug("IBG-Core", "Diagnostics synced successfully");

                        ((TaggedDispatcher) manager.payload).getClass();
                        NullChecks.throwNpeNotNullMessage("getInstance()", SettingsManager.getInstance());
                        long currentTimeMillis = System.currentTimeMillis();
                        if (PreferencesHolder.getInstance() != null) {
                            SharedPreferences.Editor editor =
                                    (SharedPreferences.Editor) PreferencesHolder.getInstance().editor;
                            if (editor != null) {
                                // The time of this successful sync is stored as the last
                                // non-fatals sync.
                                editor.putLong("ib_non_fatals_last_sync", currentTimeMillis).apply();
                            }
                        }

                        ((TaggedDispatcher) manager.payload).getClass();
                        NonFatalsManager nonFatalsManager = NonFatalsLocator.getManager();
                        if (nonFatalsManager != null) {
                            nonFatalsManager.onSynced();
                        }

                        SdkEventsHandler handler = SdkEventsLocator.INSTANCE.getHandler();

                        RequestHeader sdkEventsParam = null;
                        // Only the first "sdk_events" parameter is used.
                        for (Object o : params) {
                            RequestHeader header = (RequestHeader) o;
                            if (NullChecks.areEqual(header.name, "sdk_events")) {
                                sdkEventsParam = header;
                                break;
                            }
                        }

                        if (sdkEventsParam != null) {
                            Object paramValue = sdkEventsParam.value;
                            // A value that is not a JSONArray still dispatches an empty event
                            // list.
                            JSONArray jsonArray = paramValue instanceof JSONArray ? (JSONArray) paramValue : null;
                            List parsedList = new ArrayList();

                            if (jsonArray != null) {
                                int len = jsonArray.length();
                                for (int i = 0; i < len; i++) {
                                    JSONObject eventObj = jsonArray.getJSONObject(i);
                                    SdkEvent sdkEvent = null;
                                    if (eventObj != null) {
                                        String key = eventObj.optString("key", "");
                                        NullChecks.throwNpeNotNullMessage("optString(EVENT_KEY_KEY, \"\")", key);
                                        // A missing count defaults to 0, so such events are
                                        // dropped below.
                                        int count = eventObj.optInt("count", 0);
                                        sdkEvent = new SdkEvent(key, count);
                                        // Events with a blank key or no occurrences are dropped
                                        if (StringUtils.isBlank(key) || count <= 0) {
                                            sdkEvent = null;
                                        }
                                    }
                                    if (sdkEvent != null) {
                                        parsedList.add(sdkEvent);
                                    }
                                }
                            }

                            SdkEventsHandler.getExecutor().execute(new DispatchTask(handler, 2, parsedList));
                        }

                        ((TaggedDispatcher) manager.payload).getClass();

                        DiagnosticsCore diagnosticsProvider = CacheRegistry.getDiagnostics();

                        RequestHeader tracesParam = null;
                        for (Object o : params) {
                            RequestHeader header = (RequestHeader) o;
                            if (NullChecks.areEqual(header.name, "custom_traces")) {
                                tracesParam = header;
                                break;
                            }
                        }

                        JSONObject traceObj = null;
                        // Without a "custom_traces" JSONObject holding "tl", the traces task still
                        // runs with a null list.
                        if (tracesParam != null && tracesParam.value instanceof JSONObject) {
                            traceObj = (JSONObject) tracesParam.value;
                        }

                        List tracesList = null;
                        if (traceObj != null) {
                            JSONArray tl = traceObj.optJSONArray("tl");
                            if (tl != null) {
                                tracesList = new ArrayList();
                                int len = tl.length();
                                int i = 0;
                                while (i < len) {
                                    JSONObject traceJson = tl.getJSONObject(i);
                                    NullChecks.throwNpeNotNullMessage("it.getJSONObject(i)", traceJson);

                                    String traceName = traceJson.optString("n", "");
                                    long traceStart = traceJson.optLong("st", 0L);
                                    // A missing duration is read as -1.
                                    long traceDurationMicros = traceJson.optLong("dmus", -1L);
                                    NullChecks.throwNpeNotNullMessage("optString(CustomTracesMappingKeys.NAME, \"\")", traceName);

                                    CustomTrace exportedTrace = new CustomTrace(0L, traceName, traceDurationMicros, false, false, traceStart, 237);
                                    tracesList.add(exportedTrace);
                                    ++i;
                                }
                            }
                        }

                        DispatchTask traceTask = new DispatchTask(diagnosticsProvider, 0, tracesList);
                        diagnosticsProvider.executor.execute(traceTask);
                        return;
                    }
                    return;
                }

                default:
                    // Other kinds expect a String, or the cast throws.
                    handleResponse((String) data);
                    return;
            }
        } catch (Throwable t) {
            // Checked failures such as the JSONException from getJSONObject reach the caller
            // unwrapped and undeclared. An error here stops the rest of this case, so the traces
            // below are not dispatched.
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the additive inverse (negation) of this polynomial.
     *
     * Each coefficient is replaced with its additive inverse modulo 929.
     *
     * @return a new polynomial representing the negation of this polynomial
     */
    public final TaskHolder negate() {
        int[] coefficients = new int[((int[]) secondary).length];

        for (int i = 0; i < coefficients.length; i++) {
            // Subtracting from 929 and reducing maps 0 to 0 instead of 929. For example, 5 becomes
            // 924.
            coefficients[i] = (929 - ((int[]) secondary)[i]) % 929;
        }

        return new TaskHolder((ModulusField) primary, coefficients);
    }

    /**
     * Allocates a byte array of the specified length using either the pool or direct allocation.
     *
     * @param length the length of the byte array to allocate
     * @return a byte array of the given length
     */
    public final byte[] allocateBytes(int length) {
        // Without a pool every call allocates a new array.
        if ((ArrayPool) secondary == null) {
            return new byte[length];
        } else {
            return (byte[]) ((ArrayPool) secondary).get(length, byte[].class);
        }
    }

    /**
     * Drops the finished capture session and closes the camera device when the camera
     * is reopening, closing or releasing and the device may be closed.
     */
    public final void releaseCameraDevice() {
        switch (kind) {
            case 1:
                ((UseCaseLifecycle) secondary).pendingSessions.remove((CaptureSession) primary);

                switch (((UseCaseLifecycle) secondary).state) {
                    case REOPENING:
                        // In REOPENING the device is closed only when errorCode is nonzero;
                        // otherwise it stays open for the reopen.
                        if (((UseCaseLifecycle) secondary).errorCode == 0) {
                            break;
                        }
                        // Intentional fall-through if the error code is not 0

                    case CLOSING:
                    case RELEASING:
                        if (((UseCaseLifecycle) secondary).canCloseDevice()) {
                            CameraDevice cameraDevice = ((UseCaseLifecycle) secondary).cameraDevice;
                            if (cameraDevice != null) {
                                CameraDevices.close(cameraDevice);
                                ((UseCaseLifecycle) secondary).cameraDevice = null;
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;

            default:
                break;
        }
    }

    /**
     * Adds a value to the list associated with the given key.
     * If the key does not exist, a new node is created and linked in just before the head.
     *
     * @param key   The key to associate the value with.
     * @param value The value to be added to the list.
     */
    public final void putValue(Poolable key, Object value) {
        LinkedEntry existingNode = (LinkedEntry) ((Map) secondary).get(key);

        if (existingNode == null) {
            existingNode = new LinkedEntry(key);

            // The node starts out pointing at itself; the next four lines overwrite both links.
            existingNode.next = existingNode;
            existingNode.prev = existingNode;

            // Link the new node in just before the head
            LinkedEntry head = (LinkedEntry) primary;
            // A new key is linked just before the head, which is the back of the list, where
            // pollFirstValue begins.
            existingNode.prev = head.prev;
            existingNode.next = head;
            head.prev = existingNode;
            existingNode.prev.next = existingNode;

            ((Map) secondary).put(key, existingNode);
        } else {
            // The map already holds an equal key, so the caller's duplicate is recycled.
            key.recycle();
        }

        if (existingNode.values == null) {
            existingNode.values = new ArrayList();
        }

        existingNode.values.add(value);
    }

    /**
     * Walks the list backwards from the head and removes the last value of the first entry
     * that still holds one. Entries found empty are unlinked, removed from the map and their
     * keys recycled.
     *
     * @return the removed value, or null if no values remain
     */
    public final Object pollFirstValue() {
        // The walk starts at the back, which holds keys added by putValue and never moved to the
        // front by removeLeastRecent.
        LinkedEntry currentNode = ((LinkedEntry) primary).prev;

        while (!currentNode.equals((LinkedEntry) primary)) {
            ArrayList valueList = currentNode.values;
            Object result = null;

            int size;
            if (valueList != null) {
                size = valueList.size();
            } else {
                size = 0;
            }

            if (size > 0) {
                result = currentNode.values.remove(size - 1);
            }

            // A removed value of null is treated like an empty entry, and the entry is dropped.
            if (result != null) {
                return result;
            }

            // Unlinking does not clear this node's own links, so currentNode.prev still leads on
            // to the next candidate.
            LinkedEntry previous = currentNode.prev;
            previous.next = currentNode.next;
            currentNode.next.prev = previous;

            Object key = currentNode.key;
            ((Map) secondary).remove(key);
            ((Poolable) key).recycle();

            currentNode = currentNode.prev;
        }

        return null;
    }

    /**
     * Subtracts the given polynomial from this polynomial by adding its negation.
     *
     * @param other the polynomial to subtract from this one
     * @return the difference of the two polynomials
     * @throws IllegalArgumentException if the polynomials are defined over different fields
     */
    public final TaskHolder subtract(TaskHolder other) {
        if (!((ModulusField) primary).equals((ModulusField) other.primary)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }

        // Subtracting zero returns this instance itself.
        if (other.isZero()) {
            return this;
        }

        return add(other.negate());
    }

    /**
     * Returns the cached availability result for the client's minimum version. When nothing
     * is cached, a cached higher version that reported 0 gives 0; otherwise the result is
     * computed by the availability checker. The result is cached either way.
     *
     * @param context The context used for the check.
     * @param client  The client whose minimum version is checked.
     * @return The availability result.
     */
    public final int loadSoundId(Context context, ApiClient client) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(client);

        int minVersion = client.getMinVersion();

        // A value of -1 means minVersion has no cached result.
        int resolvedResult = ((SparseIntArray) primary).get(minVersion, -1);
        if (resolvedResult == -1) {
            resolvedResult = 0;
            int cacheIndex = 0;

            while (true) {
                if (cacheIndex >= ((SparseIntArray) primary).size()) {
                    // -1 marks that no such higher version was found, so the checker is asked.
                    resolvedResult = -1;
                    break;
                }

                int keyAt = ((SparseIntArray) primary).keyAt(cacheIndex);
                // A higher version that already returned 0 lets this version reuse 0 without
                // calling the checker. For example, with the cache {15:0}, minVersion 12 yields 0,
                // and the cache becomes {12:0, 15:0}.
                if (keyAt > minVersion && ((SparseIntArray) primary).get(keyAt) == 0) {
                    break;
                }

                ++cacheIndex;
            }

            if (resolvedResult == -1) {
                resolvedResult = ((Availability) secondary).checkAvailability(minVersion, context);
            }

            ((SparseIntArray) primary).put(minVersion, resolvedResult);
            return resolvedResult;
        }

        return resolvedResult;
    }

    /**
     * Called when a request fails.
     *
     * @param error The error that occurred during the operation.
     */
    @Override
    public final void onError(Object error) {
        switch (kind) {
            case 23:
                Throwable throwable = (Throwable) error;
                logError(throwable);
                return;
            case 24:
                Throwable throwable24 = (Throwable) error;
                logError(throwable24);
                return;
            default:
                // Every kind hands the error to logError, which picks the message by kind.
                Throwable throwable0 = (Throwable) error;
                logError(throwable0);
                return;
        }
    }

    /**
     * Deletes the given number of oldest dangling network logs (kind 20), or selects the
     * given score on the NPS view and announces it for accessibility.
     *
     * @param score The number of logs to delete, or the selected score.
     */
    @Override
    public final void a(int score) {
        switch (kind) {
            case 20:
                if ((DatabaseProvider) primary != null) {
                    // score is the row limit of the subquery. SQLite treats a negative LIMIT as no
                    // limit, so a negative score deletes every row.
                    String sql = ProtoBuilder.concat(
                            "delete from dangling_apm_network_log where log_id in (select log_id from dangling_apm_network_log limit ",
                            score,
                            ")"
                    );

                    SessionStateTask db = ((DatabaseProvider) primary).openDatabase();
                    db.execSQL(sql);
                    synchronized (db) {}
                }
                return;
            default:
                com.instabug.survey.ui.custom.NpsView npsScoreView = (com.instabug.survey.ui.custom.NpsView) primary;

                // The score is set before it is announced, so getScoreText sees it as the current
                // score and describes it as the selected one.
                npsScoreView.setScore(score);

                npsScoreView.invalidate();

                // Announce a text description of the score to accessibility services
                String scoreText = getScoreText(score);
                AccessibilityHelper.announceForAccessibility(scoreText);
                return;
        }
    }

    /**
     * Writes the stored string as a length-delimited message in field 6 that holds it
     * as bytes in field 1.
     *
     * @param stream the output stream to write the serialized data to
     * @throws EncodingException if writing fails
     */
    public final void writeTo(CodedOutput stream) throws EncodingException {
        String value = (String) ((PreferencesHolder) primary).value;

        ByteString empty = ByteStrings.EMPTY;
        // A missing value is written as an empty string.
        ByteString valueBytes = ByteString.copyFromUtf8(value == null ? "" : value);

        // The length prefix of the outer field is the encoded size of the inner field 1.
        int valueSize = CodedOutput.computeBytesSize(1, valueBytes);
        // Field 6 with wire type 2 is length-delimited, so the tag is (6 << 3) | 2 = 50.
        stream.writeTag(6, 2);
        stream.writeUInt32NoTag(valueSize);
        stream.writeBytes(1, valueBytes);
    }

    /**
     * Called when the awaited future completes.
     *
     * @param result The result object of the future.
     */
    @Override
    public final void onResultReceived(Object result) {
        switch (kind) {
            case 1:
                releaseCameraDevice();
                return;
            // Kind 2 also calls releaseCameraDevice, where only kind 1 does anything.
            case 2:
                releaseCameraDevice();
                return;
            default:
                SurfaceResult surfaceResult = (SurfaceResult) result;

                boolean isSurfaceNotUsed = surfaceResult.resultCode != 3;
                // Fails with this message when resultCode is 3.
                StateChecks.checkState("Unexpected result from SurfaceRequest. Surface was provided twice.", isSurfaceNotUsed);

                AppLogger.debug("TextureViewImpl", "SurfaceTexture about to manually be destroyed");

                SurfaceTexture surfaceTexture = (SurfaceTexture) primary;
                surfaceTexture.release();

                LocaleManagerHelper localeManagerHelper = (LocaleManagerHelper) secondary;
                PreviewSurfaceImpl previewSurfaceImpl = localeManagerHelper.surfaceImpl;

                // This clears whatever texture the preview surface holds, not only the one
                // released above.
                if (previewSurfaceImpl.surfaceTexture != null) {
                    previewSurfaceImpl.surfaceTexture = null;
                }

                return;
        }
    }

    /**
     * Returns the virtual view ids of the NPS scale, 0 through 10.
     *
     * @return A list of the integers 0..10.
     */
    @Override
    public final List d() {
        return CollectionsKt.toList(new IntProgression(0, 10, 1));
    }

    /**
     * Returns the host view of the NPS scale.
     *
     * @return the host view
     */
    @Override
    public final View e() {
        return (View) secondary;
    }

    /**
     * Runs a query for the held criteria inside a transaction of the event store.
     *
     * @return the query result
     */
    public final Object loadItems() {
        SessionProvider sessionProvider = (SessionProvider) primary;
        ChunkHolder criteria = (ChunkHolder) secondary;

        EventStore queryExecutor = (EventStore) sessionProvider.eventStore;
        queryExecutor.getClass();
        return (Iterable) queryExecutor.runInTransaction(new MultiTypeHandler(queryExecutor, criteria, 9));
    }

    /**
     * Converts a {@link Cursor} row into a {@link NetworkLog} object.
     *
     * @param cursor The database cursor pointing to a network log row.
     * @return A fully populated network log model.
     */
    public final NetworkLog readNetworkLog(Cursor cursor) {
        NetworkLog networkLog = new NetworkLog();

        // getColumnIndex returns -1 for a column the cursor lacks, and reading index -1 throws, so
        // every column below must be in the projection.
        networkLog.id = cursor.getInt(cursor.getColumnIndex("log_id"));
        networkLog.method = cursor.getString(cursor.getColumnIndex("method"));
        networkLog.carrier = cursor.getString(cursor.getColumnIndex("carrier"));
        networkLog.errorMessage = cursor.getString(cursor.getColumnIndex("error_message"));
        networkLog.radio = cursor.getString(cursor.getColumnIndex("radio"));
        networkLog.requestBodySize = cursor.getInt(cursor.getColumnIndex("request_body_size"));
        networkLog.requestContentType = cursor.getString(cursor.getColumnIndex("request_content_type"));
        networkLog.requestHeaders = cursor.getString(cursor.getColumnIndex("request_headers"));
        networkLog.responseBodySize = cursor.getInt(cursor.getColumnIndex("response_body_size"));
        networkLog.responseCode = cursor.getInt(cursor.getColumnIndex("response_code"));
        networkLog.clientSideErrorCode = cursor.getInt(cursor.getColumnIndex("client_side_error_code"));
        networkLog.responseContentType = cursor.getString(cursor.getColumnIndex("response_content_type"));
        networkLog.responseHeaders = cursor.getString(cursor.getColumnIndex("response_headers"));
        networkLog.startTime = cursor.getLong(cursor.getColumnIndex("start_time"));

        // The stored duration only replaces a smaller current value
        long duration = cursor.getInt(cursor.getColumnIndex("duration"));
        if (duration > networkLog.duration) {
            networkLog.duration = duration;
        }

        networkLog.url = cursor.getString(cursor.getColumnIndex("url"));

        // Convert integer flags to boolean
        networkLog.executedInBackground = cursor.getInt(cursor.getColumnIndex("executed_on_background")) == 1;
        networkLog.userModified = cursor.getInt(cursor.getColumnIndex("user_modified")) == 1;

        networkLog.graphQlQueryName = cursor.getString(cursor.getColumnIndex("graph_ql_query_name"));
        networkLog.grpcMethodName = cursor.getString(cursor.getColumnIndex("grpc_method_name"));
        networkLog.serverSideErrorMessage = cursor.getString(cursor.getColumnIndex("server_side_error_message"));
        networkLog.latencySpans = cursor.getString(cursor.getColumnIndex("network_latency_spans"));

        return networkLog;
    }

    /**
     * Called when the awaited future fails.
     *
     * @param throwable The error that occurred.
     */
    @Override
    public final void onFailure(Throwable throwable) {
        try {
            switch (kind) {
                case 1:
                    break;
                case 2:
                    ((ImageProxy) primary).close();
                    break;
                default:
                    // IllegalStateException is unchecked and passes through the catch unchanged.
                    throw new IllegalStateException("SurfaceReleaseFuture did not complete nicely.", throwable);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Provides the text description and the bounds of the item at the given index
     * in the NPS scale.
     *
     * @param index The index of the item.
     * @param out   The node that receives the description and bounds.
     */
    @Override
    public final void i(int index, AccessibilityNodeInfoCompat out) {
        out.setContentDescription(getScoreText(index));

        com.instabug.survey.ui.custom.NpsView npsScoreView =
                (com.instabug.survey.ui.custom.NpsView) primary;

        // The top edge is the floor of o0 / 1.7. For example, an o0 of 100 gives 58.8, which
        // becomes 58.
        double offset = (double) npsScoreView.getHeight() / 1.7;
        int topOffset = (int) Math.floor(offset);

        // The stored rect is copied so that changing its top does not alter the view's own bounds.
        Rect adjustedRect = new Rect((Rect) npsScoreView.scoreRects.get(index));
        adjustedRect.top = topOffset;

        out.setBoundsInParent(adjustedRect);
    }

    /**
     * Called when a screenshot capture fails; delivers a null URI to the completion handler.
     */
    @Override
    public final void onCaptureFailed() {
        ScreenshotCaptureHandler screenshotCaptureHandler = (ScreenshotCaptureHandler) secondary;
        com.instabug.library.core.plugin.PromptOption completeHandler = (com.instabug.library.core.plugin.PromptOption) primary;

        screenshotCaptureHandler.getClass();
        ScreenshotCaptureHandler.deliver(null, completeHandler);
    }

    /**
     * Finds the index of the score point at the given coordinates.
     *
     * @param x The x-coordinate of the touch event.
     * @param y The y-coordinate of the touch event.
     * @return The index of the score point, or Integer.MIN_VALUE if no point is found.
     */
    @Override
    public final int k(float x, float y) {
        com.instabug.survey.ui.custom.NpsView npsScoreView =
                (com.instabug.survey.ui.custom.NpsView) primary;

        // The first rect containing the point wins, and null rects are skipped. Coordinates are
        // truncated toward zero.
        for (int index = 0; index < npsScoreView.scoreRects.size(); index++) {
            Rect scorePoint = (Rect) npsScoreView.scoreRects.get(index);
            int pointX = (int) x;
            int pointY = (int) y;

            if (scorePoint != null && scorePoint.contains(pointX, pointY)) {
                return index;
            }
        }

        // Integer.MIN_VALUE is the "no item" result and is never a valid index here.
        return Integer.MIN_VALUE;
    }

    /**
     * Deletes all dangling network logs (kind 20), or queues the held chat message as read
     * and resets the replies state.
     */
    public final void clearNetworkLogs() {
        switch (kind) {
            case 20:
                if ((DatabaseProvider) primary != null) {
                    SessionStateTask db = ((DatabaseProvider) primary).openDatabase();
                    db.execSQL("delete from dangling_apm_network_log");
                    synchronized (db) {}
                }
                return;
            default:
                ReadQueueCache aVar = ReadQueueCache.getInstance();

                ChatMessage survey = (ChatMessage) primary;

                aVar.getClass();

                ReadMessage surveyEntity = new ReadMessage();
                surveyEntity.chatId = survey.chatId;
                surveyEntity.messageId = survey.id;
                // readAt is in seconds.
                surveyEntity.readAt = TimeUtils.currentSeconds();

                ReadQueueCache.add(surveyEntity);

                if (ChatSettings.getInstance() != null) {
                    ChatSettings.getInstance().setShouldShow(false);
                }

                ChatNotification sExtracted = (ChatNotification) secondary;
                sExtracted.getClass();
                RepliesState.getInstance().pending = false;
                RepliesState.getInstance().update();
                return;
        }
    }

    /**
     * Determines the type of an image read from the held file descriptor.
     *
     * @param parser The parser that reads the image type from the stream.
     * @return The detected image type.
     * @throws IOException If an I/O error occurs while reading the file.
     */
    @Override
    public final ImageHeaderParser.ImageType getImageType(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream z = null;
        try {
            FileInputStream is = new FileInputStream(((ParcelFileDescriptorRewinder) primary).rewindAndGet().getFileDescriptor());

            z = new RecyclableBufferedInputStream(is, (ArrayPool) secondary);

            return parser.getType(z);
        } finally {
            // The stream is released even when parsing throws.
            if (z != null) {
                z.release();
            }

            ((ParcelFileDescriptorRewinder) primary).rewindAndGet();
        }
    }

    /**
     * Stores the given value in the bug reporting preferences (kind 0), or handles the
     * features response from the server.
     *
     * @param response The value to store, or the response string from the server.
     */
    public final void handleResponse(String response) {
        switch (kind) {
            case 0: {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) secondary;
                if (editor != null) {
                    // A null editor, meaning the preferences could not be opened, makes this a
                    // no-op.
                    editor.putString("ib_e_pn", response);
                    ((SharedPreferences.Editor) secondary).apply();
                }
                return;
            }
            default:
                try {
                    if (response == null) {
                        Logger2.error("IBG-Core", "Features response is null");
                    } else {
                        SessionManager sessionManager = (SessionManager) secondary;
                        long lastFetchedAt = System.currentTimeMillis();
                        Context context = (Context) primary;

                        // Save the last fetched time to preferences
                        sessionManager.getClass();
                        // The fetch time is written before the features are saved, so a
                        // JSONException thrown later in this block leaves it updated but skips the
                        // events and the maintenance check.
                        InstabugPreferences sharedPreferences = FeatureFlags.getPreferences(context, "instabug");
                        if (sharedPreferences != null) {
                            InstabugEditor editor = (InstabugEditor) sharedPreferences.edit();
                            editor.putLong("LAST_FETCHED_AT", lastFetchedAt);
                            editor.apply();
                        }

                        Logger2.debug("IBG-Core", "Features fetched successfully");

                        ((SessionManager) secondary).saveFeatures(response);

                        com.bumptech.glide.c_2.B(new FeaturesFetched(response));

                        com.bumptech.glide.c_2.B(FeaturesUpdated.INSTANCE);

                        ((SessionManager) secondary).getClass();
                        SdkConfig cacheObject = SessionManager.getCachedFeatures();
                        // Only a cached configuration that is present and inactive clears SDK
                        // data; a null one leaves it alone.
                        if (cacheObject != null && !cacheObject.isActive) {
                            new SdkMaintenanceTask(10).clearSdkData();
                        }
                    }
                } catch (JSONException error) {
                    Logger2.error("IBG-Core", "Something went wrong while parsing fetching features request's response", error);
                }
                return;
        }
    }

    /**
     * Logs a failed request for the current kind.
     *
     * @param throwable The error to log.
     */
    public final void logError(Throwable throwable) {
        switch (kind) {
            case 23:
                NullChecks.checkParameterNotNull("error", throwable);
                // On failure the fatal hang's attachments are deleted by its metadata id.
                ResponseUtils.deleteAttachments(((FatalHang) secondary).metadata.id);

                Logger2.error("IBG-CR", "Something went wrong while uploading fatal hang attachments", throwable);
                return;
            case 24:
                NullChecks.checkParameterNotNull("error", throwable);
                DispatchHolder manager = (DispatchHolder) primary;
                // Nothing is logged when the holder has no manager.
                if (manager != null) {
                    Logger2.error("IBG-Core", "Something went wrong while syncing Diagnostics", throwable);
                }
                return;
            default:
                Logger2.error("IBG-Core", "Something went wrong while do fetching features request", throwable);
                return;
        }
    }

    /**
     * Called when a screenshot is ready; delivers its Uri to the completion handler.
     *
     * @param uri The Uri of the captured screenshot.
     */
    @Override
    public final void onScreenshotReady(Uri uri) {
        ScreenshotCaptureHandler screenshotCaptureHandler = (ScreenshotCaptureHandler) secondary;
        com.instabug.library.core.plugin.PromptOption completeHandler = (com.instabug.library.core.plugin.PromptOption) primary;

        screenshotCaptureHandler.getClass();
        ScreenshotCaptureHandler.deliver(uri, completeHandler);
    }

    /**
     * Returns a string representation depending on the `kind` value: the grouped linked map,
     * the two held strings, or the polynomial. Otherwise falls back to the superclass.
     *
     * @return a String representation, depending on the `kind`
     */
    @Override
    public final String toString() {
        switch (kind) {
            case 7:
                StringBuilder stringBuilder = new StringBuilder("GroupedLinkedMap( ");
                // Entries are printed from the front, most recently read first. For example, the
                // output looks like "GroupedLinkedMap( {k:2}, {j:0} )".
                LinkedEntry node = ((LinkedEntry) primary).next;
                boolean hasElements = false;

                while (!node.equals((LinkedEntry) primary)) {
                    hasElements = true;
                    stringBuilder.append('{').append(node.key).append(':');
                    ArrayList list = node.values;
                    int size = (list != null) ? list.size() : 0;
                    stringBuilder.append(size).append("}, ");
                    node = node.next;
                }

                // Remove the last comma and space, then append the closing parenthesis
                if (hasElements) {
                    // Removes the trailing ", " left by the last entry. An empty map prints
                    // "GroupedLinkedMap(  )".
                    stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());
                }
                stringBuilder.append(" )");

                return stringBuilder.toString();

            case 11:
                return (String) primary + ", " + (String) secondary;

            case 19:
                // This is only a capacity hint; degree 0 gives an initial capacity of 0.
                StringBuilder coeffSb = new StringBuilder(getDegree() * 8);

                for (int degree = getDegree(); degree >= 0; degree--) {
                    int coeff = getCoefficient(degree);
                    if (coeff != 0) {
                        // Coefficients reduced modulo 929 are non-negative, so this branch is
                        // reached only for negative stored entries.
                        if (coeff < 0) {
                            coeffSb.append(" - ");
                            coeff = -coeff;
                        } else {
                            if (coeffSb.length() > 0) {
                                coeffSb.append(" + ");
                            }
                        }

                        // A coefficient of 1 is written only for the constant term. For example,
                        // {3,0,1,5} prints "3x^3 + x + 5", and the zero polynomial prints an empty
                        // string.
                        if (degree == 0 || coeff != 1) {
                            coeffSb.append(coeff);
                        }

                        if (degree != 0) {
                            if (degree == 1) {
                                coeffSb.append('x');
                            } else {
                                coeffSb.append("x^").append(degree);
                            }
                        }
                    }
                }

                return coeffSb.toString();

            default:
                return super.toString();
        }
    }

    /**
     * Adds another polynomial to this one. The leading coefficients of the longer polynomial
     * are copied and the overlapping ones are added modulo 929.
     *
     * @param other the polynomial to add to this one
     * @return the sum of the two polynomials
     * @throws IllegalArgumentException if the polynomials are defined over different fields
     */
    public final TaskHolder add(TaskHolder other) {
        if (!((ModulusField) primary).equals((ModulusField) other.primary)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }

        // The other instance itself is returned, not a copy, and the same holds for this in the
        // next check.
        if (isZero()) {
            return other;
        }

        if (other.isZero()) {
            return this;
        }

        int[] largerCoefficients = (int[]) secondary;
        int[] smallerCoefficients = (int[]) other.secondary;

        // Swap so the first array is the longer one. With equal lengths lengthDiff is 0 and every
        // position is summed.
        if (largerCoefficients.length <= smallerCoefficients.length) {
            int[] temp = largerCoefficients;
            largerCoefficients = smallerCoefficients;
            smallerCoefficients = temp;
        }

        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;

        // The top lengthDiff coefficients have no counterpart in the shorter polynomial and are
        // copied unchanged.
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            // Worked example: {1,2,3} + {4,5} gives lengthDiff 1, so the result is {1, 6, 8}.
            sumDiff[i] = (smallerCoefficients[i - lengthDiff] + largerCoefficients[i]) % 929;
        }

        // Cancelled leading terms are stripped by the constructor. For example, {1,5} + {928,3}
        // gives {0,8}, which becomes {8}.
        return new TaskHolder((ModulusField) primary, sumDiff);
    }

    /**
     * Generates an accessibility description string for the given NPS score.
     *
     * @param score The NPS score to describe.
     * @return The score followed by its description.
     */
    public final String getScoreText(int score) {
        StringBuilder sb = new StringBuilder();

        sb.append(score).append(' ');

        com.instabug.survey.ui.custom.NpsView npsScoreView = (com.instabug.survey.ui.custom.NpsView) primary;
        Resources resources = npsScoreView.getResources();
        NullChecks.throwNpeNotNullMessage("npsView.resources", resources);

        int currentScore = ((com.instabug.survey.ui.custom.NpsView) primary).getScore();
        // The description depends only on whether score equals the view's current score.
        String scoreText = ScoreDescriptions.describe(resources, score == currentScore);

        sb.append(scoreText);

        return sb.toString();
    }

    /**
     * Deletes dangling network logs without response and error (kind 20), or opens the
     * replies screen when replies are enabled.
     */
    public final void openRepliesScreen() {
        switch (kind) {
            case 20:
                if ((DatabaseProvider) primary != null) {
                    SessionStateTask db = ((DatabaseProvider) primary).openDatabase();
                    db.execSQL(
                            "delete from dangling_apm_network_log where response_code = 0 and error_message is NULL");
                    synchronized (db) {}
                }
                return;
            default:
                if (com.bumptech.glide.d_2.isFeatureEnabled("REPLIES")) {
                    ChatNotification repliesScreenHelper = (ChatNotification) secondary;
                    Context context = InstabugSdk.getContext();

                    int notificationType = repliesScreenHelper.type;

                    // Type 1 opens the chats list; any other type opens a single chat.
                    if (notificationType == 1) {
                        // Open the chats list
                        if (context != null) {
                            Intent intent = IconLoadTarget.chatsIntent(context);
                            context.startActivity(intent);
                        }
                    } else {
                        // Open the chat of the first message
                        ChatMessage survey =
                                (ChatMessage) k2_2.s(repliesScreenHelper.messages, 1);

                        if (context != null) {
                            Intent notificationDeepLinkIntent =
                                    IconLoadTarget.chatIntent(
                                            context, survey.chatId);
                            // Starting an activity from a non-Activity context requires
                            // FLAG_ACTIVITY_NEW_TASK.
                            notificationDeepLinkIntent.addFlags(
                                    android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(notificationDeepLinkIntent);
                        }
                    }

                    // pending is cleared even when no context was available and nothing was
                    // opened.
                    RepliesState.getInstance().pending = false;
                }
                return;
        }
    }

    /**
     * Clears GraphQL-related fields in the database for network logs.
     * Specifically, it sets `graph_ql_query_name` and `server_side_error_message` to NULL
     * for all rows where `graph_ql_query_name` is not NULL.
     */
    public final void clearGraphQlFields() {
        if ((DatabaseProvider) primary != null) {
            SessionStateTask db = ((DatabaseProvider) primary).openDatabase();

            if (db != null) {
                String query = "UPDATE dangling_apm_network_log SET graph_ql_query_name = NULL," +
                        "server_side_error_message = NULL WHERE graph_ql_query_name IS NOT NULL";

                db.execSQL(query);

                synchronized (db) {}
            }
        }
    }

    /**
     * Drains the reference queue, removing each polled reference from the store.
     */
    public final void drainReferenceQueue() {
        Reference<?> reference;
        // poll does not block, so the loop ends as soon as the queue is empty.
        while ((reference = ((ReferenceQueue) secondary).poll()) != null) {
            ((ReferenceStore) primary).removeReference(reference);
        }
    }

    /**
     * Deletes the records of the `dangling_apm_network_log` table whose `grpc_method_name`
     * is not null.
     */
    public final void deleteGrpcLogs() {
        if ((DatabaseProvider) primary != null) {
            SessionStateTask db = ((DatabaseProvider) primary).openDatabase();

            if (db != null) {
                db.delete(
                        "dangling_apm_network_log",
                        "grpc_method_name IS NOT NULL",
                        null
                );

                synchronized (db) {}
            }
        }
    }

    /**
     * Creates a holder of the given kind: a grouped linked map (7), an empty holder (12),
     * a network manager holder (21) or a reference store with its queue (any other kind).
     *
     * @param kind the kind of the holder
     */
    public TaskHolder(int kind) {
        this.kind = kind;
        // Kind 12 leaves both values null, and kind 21 leaves primary null.
        if (kind != 7) {
            if (kind != 12) {
                if (kind != 21) {
                    primary = new ReferenceStore(new Reference[16]);
                    secondary = new ReferenceQueue<>();
                    return;
                }
                secondary = new NetworkManager();
                return;
            }
            return;
        }
        // The head is a sentinel with a null key. It is never returned as a value, and walks stop
        // when they reach it again.
        primary = new LinkedEntry((Poolable) null);
        secondary = new HashMap<>();
    }

    /**
     * Opens the bug reporting preferences and their editor.
     *
     * @param context Application context
     */
    public TaskHolder(Context context) {
        kind = 0;

        InstabugPreferences features = FeatureFlags.getPreferences(context, "instabug_bug_reporting");
        primary = features;
        // Without preferences the editor stays null, and handleResponse kind 0 does nothing.
        if (features != null) {
            secondary = features.edit();
        }
    }

    /**
     * Creates the accessibility delegate of the NPS view.
     *
     * @param view the NPS view
     */
    public TaskHolder(com.instabug.survey.ui.custom.NpsView view) {
        kind = 28;
        NullChecks.checkParameterNotNull("npsView", view);
        // The view serves both as the score source and as the host view returned by e().
        this.primary = view;
        this.secondary = view;
    }

    /**
     * Creates a holder of the given kind.
     *
     * @param callback  value stored as the second value
     * @param eventType the kind of the holder
     * @param sourceA   value stored as the first value
     */
    public TaskHolder(Object callback, int eventType, Object sourceA) {
        this.kind = eventType;
        // Note the order: the first argument goes to secondary and the third to primary, the
        // reverse of the other three-argument constructor.
        this.secondary = callback;
        this.primary = sourceA;
    }

    /**
     * Creates a holder of the given kind.
     *
     * @param sourceA   value stored as the first value
     * @param sourceB   value stored as the second value
     * @param eventType the kind of the holder
     */
    public TaskHolder(Object sourceA, Object sourceB, int eventType) {
        this.kind = eventType;
        this.primary = sourceA;
        this.secondary = sourceB;
    }

    /**
     * Creates a polynomial over the given field, stripping leading zero coefficients.
     *
     * @param coefficients the modulus field
     * @param degree       the coefficients, highest degree first
     */
    public TaskHolder(ModulusField coefficients, int[] degree) {
        this.kind = 19;
        // An empty coefficient array has no degree at all, so it is rejected.
        if (degree.length == 0) {
            throw new IllegalArgumentException();
        } else {
            this.primary = coefficients;
            int i = degree.length;
            int j;
            // Leading zero coefficients are stripped so the first element is nonzero unless the
            // polynomial is zero; isZero, getDegree and multiply rely on this. For example,
            // {0,0,3,1} becomes {3,1}, and {0,0,0} becomes {0}.
            if (i > 1 && degree[0] == 0) {
                for (j = 1; j < i && degree[j] == 0; ++j) {
                }

                if (j == i) {
                    this.secondary = new int[]{0};
                } else {
                    int[] q = new int[i - j];
                    this.secondary = q;
                    System.arraycopy(degree, j, q, 0, q.length);
                }
            } else {
                // Without leading zeros the caller's array is kept as is, so later changes to it
                // change this polynomial.
                this.secondary = degree;
            }
        }
    }

    /**
     * Completes the held task source with the exception, or with the held result when
     * there is none.
     *
     * @param exception the failure, or null on success
     */
    @Override
    public final void onSchedule(Exception exception) {
        TaskCompletionSource source = (TaskCompletionSource) primary;
        com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId result =
                (com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId) secondary;
        DataEncoder encoder = ReportJson.CONFIG;
        // A null exception means success, and the held result is delivered.
        if (exception != null) {
            source.setException(exception);
        } else {
            source.setResult(result);
        }
    }

    /**
     * Creates the dangling APM network log store.
     *
     * @param dbHelper provider of the database
     */
    public TaskHolder(DatabaseProvider dbHelper) {
        kind = 20;
        secondary = ServiceLocator.getAnalyticsConfig();
        this.primary = dbHelper;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked or not, leaves unchanged
        // and unwrapped. The RuntimeException return type lets callers write "throw
        // sneakyThrow(t)" so the compiler sees the path end, though this method never returns.
        throw (T) thrown;
    }

    /** Deletes all dangling network logs (kind 20; see clearNetworkLogs). */
    public final void clearCachedLogs() {
        clearNetworkLogs();
    }

    /**
     * Deletes the dangling network logs without response code and error (kind 20; see
     * openRepliesScreen, whose kind-20 branch does it).
     */
    public final void removeInvalidLogs() {
        openRepliesScreen();
    }

    /** Deletes the dangling network logs that have a gRPC method name (see deleteGrpcLogs). */
    public final void removeGrpcLogs() {
        deleteGrpcLogs();
    }
}
