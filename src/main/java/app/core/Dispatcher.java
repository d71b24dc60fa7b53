/*
 * Bundles many unrelated callbacks and helpers in one class: each instance holds a kind number and
 * one payload object, and methods cast that payload to the type they need, switching on kind where
 * one method serves several behaviours. The constructors pair kinds with payloads. For example, an
 * SQLiteDatabase gives kind 27, which clearTablesOrSyncAttributes and createTables use, while the
 * int-only constructor builds its own payload for kinds 3, 4, 10 and 19. A method called on an
 * instance whose payload has another type fails with a ClassCastException, so each caller must use
 * an instance built for that method. The behaviours include dropping or creating tables, syncing
 * user attributes, fetching and caching remote settings, Reed-Solomon correction, manifest
 * parsing, window insets, request results and locale changes.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CameraAccessException;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;


import androidx.camera.core.Logger;
import app.core3.SdkUtils;
import app.dispatch4.ActionRunnable;
import app.exec.ThreadPools;
import app.measurement.MeasurementHost;
import app.regex.StringUtils;
import app.render.ValueHelpers;
import app.replay.ErrorListener;
import app.session2.SessionStorageMigrator;
import app.session3.SqliteSessionRepository;
import app.settings2.InstabugDelegate;
import app.settings2.InstabugSdk;
import app.settings2.LottieColorCallback;
import app.store.SessionProvider;
import app.task.HttpResponse;
import app.task3.ActionTask;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import app.ui.clicks.InsetPaddingHelper;
import attributes.FlagSource;
import bug.reprosteps.ReproStepPreviewFragment;
import cache.SettingsCache;
import callbacks.Callback;
import checks.Preconditions;
import reedsolomon.GaloisField;
import reedsolomon.DecodeException;
import collect.CompactMap;
import core.prefs.InstabugPrefs;
import crashlog.SdkLogger;
import com.google.zxing.ChecksumException;
import prefs.FeatureFlags;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import com.google.gson.internal.ObjectConstructor;
import json.JsonConstructionException;
import logging.Logger2;
import manifest.Manifest;
import manifest.ManifestHandler;
import media.TransportException;
import model.FeatureSettings;
import model.Settings;
import model.SettingsRequest;
import network.Request;
import network.RequestBuilder;
import network.RequestHeader;
import network.ResultListener;
import playback.SourceHandle;
import store.PreferenceStore;
import protocol.HeaderList;
import quirks.DeviceQuirk;
import quirks.QuirkRegistry;
import requests.HttpRequest;
import settings.SettingsController;
import spi.SettingsSpiCall;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;
import support.FilesDirectory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import java.io.InputStream;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import user.UserIdentity;
import util.ObjectUtils;
import workers.RequestJob;

import com.google.android.gms.internal.measurement.d2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import com.google.android.material.appbar.AppBarLayout;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.util.TaskDebouncer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class Dispatcher implements FutureCallback, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory, ParsingLoadable.Parser, OnApplyWindowInsetsListener, SuccessContinuation, ObjectConstructor, Callback, ResultListener, Runnable {
   // Selects which of the merged behaviours this instance carries out.
   public int kind;
   /**
    * Its runtime type depends on how the instance was built, and it never changes after
    * construction; kind, by contrast, is public and mutable.
    */
   public final Object payload;
   /**
    * Created lazily by getChatCache with kind 22 and a preference store; it stays null until an
    * SDK context is available.
    */
   public static Dispatcher instance;

   /**
    * Kind 27 selects the table-dropping branch of clearTablesOrSyncAttributes and gives
    * createTables its database.
    */
   public Dispatcher(SQLiteDatabase db) {
      this.kind = 27;
      this.payload = db;
   }

   public Dispatcher(com.google.firebase.crashlytics.internal.common.w_2 source) {
      this(16, source);
   }

   public Dispatcher(SourceHandle handle) {
      this(9, handle);
   }

   public Dispatcher(String value) {
      this(23, value);
   }

   /**
    * The null check runs before the host is stored, so a null host fails here rather than on first
    * use.
    */
   public Dispatcher(MeasurementHost host) {
      this.kind = 12;
      Preconditions.checkNotNull(host);
      this.payload = host;
   }

   /**
    * The builder is seeded from the given insets, so later edits start from a copy of those
    * values.
    */
   public Dispatcher(WindowInsetsCompat insets) {
      this.kind = 4;
      int sdk = Build.VERSION.SDK_INT;
      this.payload = new WindowInsetsCompat.Builder(insets);
   }

   public Dispatcher(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   // The extra argument is not used.
   public Dispatcher(int kind, Object payload, int ignored) {
      this.kind = kind;
      this.payload = payload;
   }

   /**
    * Kind 3 gets a map for getFloatAttribute, 4 an empty insets builder, 10 an XML parser factory
    * for parse, and 19 a Reed-Solomon decoder for correctErrors; every other value is rewritten to
    * kind 2.
    */
   public Dispatcher(int kind) throws XmlPullParserException {
      this.kind = kind;
      if (kind != 3) {
         if (kind != 4) {
            if (kind != 10) {
               if (kind != 19) {
                  // The caller's kind is replaced here, so, for example, new Dispatcher(5) ends up
                  // with kind 2 and a DeviceQuirk payload.
                  this.kind = 2;
                  this.payload = (DeviceQuirk) QuirkRegistry.instance.get(DeviceQuirk.class);
               } else {
                  this.payload = new TaggedDispatcher(19, GaloisField.DEFAULT);
               }
            } else {
               try {
                  XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                  this.payload = factory;
               } catch (XmlPullParserException e) {
                  // Factory creation failure is rethrown unchecked, so a caller only ever sees a
                  // RuntimeException from this branch.
                  throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
               }
            }
         } else {
            int sdk = Build.VERSION.SDK_INT;
            this.payload = new WindowInsetsCompat.Builder();
         }
      } else {
         this.payload = new HashMap();
      }
   }

   /**
    * Kind 7 builds an asset loader that uses this object as its fetcher factory, so its fetches
    * come from buildFetcher. Any other kind needs a Resources payload and delegates to whatever
    * loader the registry provides for Uri to AssetFileDescriptor.
    */
   @Override
   public final ModelLoader build(MultiModelLoaderFactory registry) {
      ModelLoader loader;
      switch(this.kind) {
      case 7:
         loader = new AssetUriLoader((AssetManager)this.payload, this);
         break;
      default:
         loader = new ResourceLoader((Resources)this.payload, registry.build(Uri.class, AssetFileDescriptor.class));
      }

      return loader;
   }

   /**
    * The loaders built above keep no state in this factory, so there is nothing to release.
    */
   @Override
   public final void teardown() {
   }

   /**
    * Kind 27 drops every user table in the database. Any other kind expects an ErrorListener
    * payload, as built by createForContext, and requests the current user's attributes from the
    * server.
    */
   public final void clearTablesOrSyncAttributes() {
      switch(this.kind) {
      case 27: {
         Cursor cursor = null;
         try {
            // sqlite_master lists every schema object, and the type filter keeps only tables, so
            // indexes and views are not dropped directly.
            cursor = ((SQLiteDatabase)this.payload).rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
            ArrayList<String> tables = new ArrayList<>(cursor.getCount());

            // Names are collected fully before any DROP runs, so the cursor is never read while
            // the schema is changing.
            while(cursor.moveToNext()) {
               String table = cursor.getString(0);
               tables.add(table);
            }

            for (String table : tables) {
               // SQLite's own tables are left in place.
               if (!kotlin.text.StringsKt.startsWith(table, "sqlite_", false)) {
                  ((SQLiteDatabase)this.payload).execSQL("DROP TABLE IF EXISTS " + table);
                  Logger2.logVerbose("IBG-Core", "Dropped table " + table);
               }
            }
         } catch (Exception e) {
            // The first failing statement ends the loop, so tables after it are left in place; the
            // cursor is still closed by the finally block.
            Logger2.logError("IBG-Core", "error dropping DB tables");
         } finally {
            if (cursor != null) {
               cursor.close();
            }
         }

         return;
      }
      default:
         String message;
         // The labelled block picks one error message for the two refusal cases, and both reach
         // the single log call after it.
         check: {
            if (UserIdentity.isIdentified()) {
               // The sync also stops when the "BE_USER_ATTRIBUTES" check does not pass, even for
               // an identified user.
               if (!com.bumptech.glide.d_2.G("BE_USER_ATTRIBUTES")) {
                  message = "Couldn't sync attributes sync feature is not available";
                  break check;
               }

               String userId = UserIdentity.getUuid();
               String email = UserIdentity.getEmail();
               ErrorListener listener = (ErrorListener)this.payload;
               // With a null listener nothing is sent and nothing is logged; the method just
               // returns.
               if (listener != null) {
                  String etag = ((LottieColorCallback)listener.client).getLastEtag();
                  RequestBuilder builder = new RequestBuilder();
                  builder.url = "/users/attributes";
                  builder.httpMethod = "GET";
                  builder.addParam(new RequestHeader("email", email));
                  // The If-Match header is added only when a previous etag was stored, so the
                  // first request goes out without it.
                  if (etag != null) {
                     builder.addHeader(new RequestHeader("If-Match", etag));
                  }

                  Request request = builder.build();
                  LottieColorCallback client = (LottieColorCallback)listener.client;
                  // The callback carries the user id, so the response can be matched to the user
                  // who was current when it was sent.
                  FlagSource callback = new FlagSource(listener, userId, 26);
                  ((TaskDebouncer)client.debouncer).debounce(new RequestJob(client, request, callback, 20));
               }

               return;
            }

            message = "Couldn't sync attributes current user is not identified";
         }

         Logger2.logError("IBG-Core", message);
      }
   }

   // Picks the codewords of the given interleave slot, corrects them and writes them back.
   public final void correctErrors(byte[] codewords, int offset, int dataCount, int ecCount, int slot) throws ChecksumException {
      int total = dataCount + ecCount;
      int step;
      if (slot == 0) {
         step = 1;
      } else {
         step = 2;
      }

      int[] values = new int[total / step];

      for(int index = 0; index < total; ++index) {
         // Slot 0 takes every codeword with step 1; slot 1 takes even indices and slot 2 odd ones
         // with step 2. With 10 data and 6 EC codewords in slot 2, indices 1, 3 … 15 fill
         // values[0..7], and the decoder is told 3 EC codewords.
         if (slot == 0 || index % 2 == slot - 1) {
            values[index / step] = codewords[index + offset] & 255;
         }
      }

      try {
         ((TaggedDispatcher)this.payload).decodeReedSolomon(values, ecCount / step);
      } catch (DecodeException e) {
         // A failed decode is reported as a checksum failure, and the codeword array is left
         // untouched, since the write-back loop is never reached.
         throw ChecksumException.getChecksumInstance();
      }

      // Only data positions are written back, so corrected EC codewords stay in the local array
      // and never reach the input.
      for(int index = 0; index < dataCount; ++index) {
         if (slot == 0 || index % 2 == slot - 1) {
            codewords[index + offset] = (byte)values[index / step];
         }
      }
   }

   /**
    * The payload is the requested Type. EnumSet<Color> gives EnumSet.noneOf(Color.class). A raw
    * EnumSet, or a type argument that is not a Class such as a wildcard, cannot name its enum and
    * is rejected.
    */
   @Override
   public final Object construct() {
      Object type = this.payload;
      if (type instanceof ParameterizedType) {
         Type elementType = ((ParameterizedType)type).getActualTypeArguments()[0];
         if (elementType instanceof Class) {
            return EnumSet.noneOf((Class)elementType);
         } else {
            StringBuilder message = new StringBuilder("Invalid EnumSet type: ");
            message.append(((Type)this.payload).toString());
            throw new JsonConstructionException(message.toString());
         }
      } else {
         StringBuilder message = new StringBuilder("Invalid EnumSet type: ");
         message.append(((Type)this.payload).toString());
         throw new JsonConstructionException(message.toString());
      }
   }

   /**
    * The work is handed to the repository's own executor, so it runs on that executor's threads
    * and not on the caller's.
    */
   public final void scheduleRun() {
      ((SqliteSessionRepository)((ActionTask)this.payload).target).executor.execute(new ActionRunnable(6, this));
   }

   /**
    * Fetches settings, caches them to a file and publishes them to the controller. A failed
    * request only leaves the previous settings in place. The returned task completes with null in
    * every case, so later continuations do not fail because of this step.
    */
   @Override
   public final Task then(Object previous) {
      SettingsController controller = (SettingsController)this.payload;
      SettingsSpiCall spiCall = (SettingsSpiCall)controller.spiCall;
      SettingsRequest request = (SettingsRequest)controller.requestData;
      FileWriter writer = null;
      JSONObject settingsJson;
      try {
         HashMap queryParams = SettingsSpiCall.buildQueryParams(request);
         HttpRequest httpRequest = spiCall.createRequest(queryParams);
         SettingsSpiCall.applyHeaders(httpRequest, request);
         ((SdkLogger)spiCall.logger).debug("Requesting settings from " + spiCall.url, null);
         ((SdkLogger)spiCall.logger).debug("Settings query params were: " + queryParams, null);
         HttpResponse response = httpRequest.execute();
         ((SdkLogger)spiCall.logger).debug("Settings request ID: " + ((HeaderList)response.headers).find("X-REQUEST-ID"), null);
         settingsJson = spiCall.handleResponse(response);
      } catch (IOException e) {
         // Log level 6 is Android's ERROR level, so the failure is written only when errors are
         // loggable for the logger.
         if (((SdkLogger)spiCall.logger).isLoggable(6)) {
            Log.e("FirebaseCrashlytics", "Settings request failed.", e);
         }
         settingsJson = null;
      }

      if (settingsJson != null) {
         // Parsing happens before caching, so the expiry written into the file comes from the
         // parsed settings.
         Settings settings = ((SettingsParser)controller.parser).parse(settingsJson);
         SettingsCache cache = (SettingsCache)controller.cache;
         long expiresAt = settings.expiresAt;
         if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Writing settings to cache file...", null);
         }

         try {
            // The expiry is added to the JSON that gets cached, so a later reader of the file can
            // tell when the cached copy becomes stale.
            settingsJson.put("expires_at", expiresAt);
            writer = new FileWriter(new File(new FilesDirectory(cache.source).getDirectory(), "com.crashlytics.settings.json"));
            writer.write(settingsJson.toString());
            writer.flush();
         } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to cache settings", e);
         } finally {
            // Closing runs in finally, so the writer is handled whether the write succeeded or
            // threw.
            com.google.firebase.crashlytics.internal.common.f_2.b(writer, "Failed to close settings writer.");
         }

         SettingsController.logSettings("Loaded settings: ", settingsJson);
         String instanceId = request.instanceId;
         // The instance id of this request is remembered, so later runs can compare it with the
         // current one.
         SharedPreferences.Editor editor = ((Context)controller.context).getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
         editor.putString("existing_instance_identifier", instanceId);
         editor.apply();
         ((AtomicReference)controller.settingsRef).set(settings);
         TaskCompletionSource currentSource = (TaskCompletionSource)((AtomicReference)controller.taskSourceRef).get();
         FeatureSettings featureSettings = settings.featureSettings;
         // Waiters on the current source get the new feature settings. A source that already has a
         // result ignores trySetResult, so a fresh, already-completed source is installed for
         // later readers.
         currentSource.trySetResult(featureSettings);
         TaskCompletionSource nextSource = new TaskCompletionSource();
         nextSource.trySetResult(featureSettings);
         ((AtomicReference)controller.taskSourceRef).set(nextSource);
      }

      return Tasks.forResult(null);
   }

   /**
    * Needs the kind 3 map payload. It returns the first float stored for the attribute under the
    * key, and NaN when the key or attribute is missing or the array is null or empty. For example,
    * a stored {1.5, 2} gives 1.5.
    */
   public final float getFloatAttribute(String attribute, Object key) {
      if (!((HashMap)this.payload).containsKey(key)) {
         return Float.NaN;
      }

      HashMap attributes = (HashMap)((HashMap)this.payload).get(key);
      if (attributes != null && attributes.containsKey(attribute)) {
         float[] values = (float[])attributes.get(attribute);
         if (values == null) {
            return Float.NaN;
         }

         if (values.length > 0) {
            return values[0];
         }
      }

      return Float.NaN;
   }

   public static Dispatcher getChatCache() {
      // The store is created only on first call with a context; until then every call returns
      // null.
      if (instance == null && InstabugSdk.getContext() != null) {
         PreferenceStore store = FeatureFlags.getPreferences(InstabugSdk.getContext(), "instabug_chat");
         instance = new Dispatcher(22, store);
      }

      return instance;
   }

   /**
    * Wires a network manager and preferences into a client, wraps it in a kind 24 listener, and
    * returns a kind 29 instance whose default branch of clearTablesOrSyncAttributes performs the
    * attribute sync.
    */
   public static Dispatcher createForContext(Context context) {
      NetworkManager manager = new NetworkManager();
      InstabugPrefs prefs = new InstabugPrefs(context);
      LottieColorCallback client = new LottieColorCallback(manager, prefs);
      SessionStorageMigrator migrator = new SessionStorageMigrator(7);
      ErrorListener listener = new ErrorListener(client, 24, migrator);
      return new Dispatcher(29, listener);
   }

   /**
    * Reports true only when the package manager exists, the receiver component is declared in the
    * manifest, and its info says it is enabled.
    */
   public static boolean isMeasurementReceiverEnabled(Context context) {
      Preconditions.checkNotNull(context);

      try {
         PackageManager packageManager = context.getPackageManager();
         if (packageManager == null) {
            return false;
         }

         ActivityInfo receiverInfo = packageManager.getReceiverInfo(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementReceiver"), 0);
         if (receiverInfo != null && receiverInfo.enabled) {
            return true;
         }
      } catch (PackageManager.NameNotFoundException e) {
         // The receiver is not declared.
      }

      return false;
   }

   @Override
   public final void onFailure(Throwable error) {
      // No project code registers this callback; the camera-session failure handling copied from
      // CameraX (Camera2CameraImpl) was taken out, as it cannot reach that library's internals.
   }

   /**
    * Both branches forward to handleError, whose own switch on kind decides whether the error is
    * only logged or also passed on.
    */
   @Override
   public final void onError(Object error) {
      switch(this.kind) {
      case 24:
         this.handleError((Throwable)error);
         break;
      default:
         this.handleError((Throwable)error);
      }

   }

   /**
    * The insets are returned unconsumed in both branches, so child views still receive them.
    */
   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      switch(this.kind) {
      case 13:
         AppBarLayout appBar = (AppBarLayout)this.payload;
         WindowInsetsCompat applied;
         // An app bar that does not fit system windows records null, which clears any insets it
         // stored earlier.
         if (ViewCompat.getFitsSystemWindows(appBar)) {
            applied = insets;
         } else {
            applied = null;
         }

         // The stored value is replaced, and layout is requested, only when it changes, so
         // repeated identical insets cause no extra layout pass.
         if (!ObjectUtils.areEqual(appBar.g, applied)) {
            appBar.g = applied;
            boolean drawsTopInset = false;
            // Drawing is enabled only when o0 is set and the top inset is positive; otherwise the
            // view skips its draw pass.
            if (appBar.o0 != null && appBar.getTopInset() > 0) {
               drawsTopInset = true;
            }

            appBar.setWillNotDraw(!drawsTopInset);
            appBar.requestLayout();
         }
         break;
      // Only the left, top and right insets are copied into the helper before it applies them; the
      // bottom inset is not copied.
      default:
         ((InsetPaddingHelper)this.payload).insetLeft = insets.getSystemWindowInsetLeft();
         ((InsetPaddingHelper)this.payload).insetTop = insets.getSystemWindowInsetTop();
         ((InsetPaddingHelper)this.payload).insetRight = insets.getSystemWindowInsetRight();
         ((InsetPaddingHelper)this.payload).applyInsets();
      }

      return insets;
   }

   /**
    * Kind 24 moves its follow-up work onto the thread pool. Otherwise a null response produces no
    * callback at all, and any other response ends in exactly one onSuccess or onError call on the
    * payload listener.
    */
   @Override
   public final void onSuccess(Object result) {
      switch(this.kind) {
      case 24:
         ThreadPools.submit(new ActionRunnable(15, this));
         break;
      default:
         RequestResponse response = (RequestResponse)result;
         if (response != null) {
            Logger2.logDebug("IBG-Core", "getCurrentAppVersionFirstSeen Succeeded, Response code: " + response.getResponseCode());
            Logger2.logVerbose("IBG-Core", "Response: " + response);
            if (response.getResponseCode() == 200) {
               try {
                  // A 200 response with no body still succeeds, with an empty JSON object.
                  if (response.getResponseBody() != null) {
                     ((ResultListener)this.payload).onSuccess(new JSONObject((String)response.getResponseBody()));
                  } else {
                     ((ResultListener)this.payload).onSuccess(new JSONObject());
                  }
               } catch (JSONException e) {
                  // A body that is not valid JSON becomes an error for the listener, not a
                  // success.
                  Logger2.logException("IBG-Core", "getCurrentAppVersionFirstSeen got JSONException: " + e.getMessage(), e);
                  ((ResultListener)this.payload).onError(e);
               }
            } else {
               // Any status other than 200 becomes an error whose message ends with the code, for
               // example "…response code:304".
               ResultListener listener = (ResultListener)this.payload;
               StringBuilder message = new StringBuilder("getCurrentAppVersionFirstSeen got error with response code:");
               message.append(response.getResponseCode());
               listener.onError(new Throwable(message.toString()));
            }
         }
      }

   }

   @Override
   public final void onVoidResult(Object result) {
      // Nothing to do on success.
   }

   /**
    * Kind 21 treats the result as a failure and closes the preview. Otherwise the result goes to
    * ensureNullObject, and a sync of old sessions is queued on the thread pools.
    */
   @Override
   public final void onReady(Object result) {
      switch(this.kind) {
      case 21:
         this.handleError((Throwable)result);
         break;
      default:
         ValueHelpers.ensureNullObject(result);
         Logger2.logDebug("IBG-Core", "NDK crashing session found. Sync old sessions");
         ThreadPools.enqueue(new ActionRunnable(23, this));
      }

   }

   /**
    * Needs the kind 10 factory payload. A fresh parser is created on each call, so the shared
    * factory is the only state calls have in common.
    */
   @Override
   public final Object parse(Uri uri, InputStream input) throws IOException {
      try {
         XmlPullParser parser = ((XmlPullParserFactory)this.payload).newPullParser();
         // A null encoding lets the parser work out the character encoding from the stream itself.
         parser.setInput(input, (String)null);
         Manifest manifest = (Manifest)(new ManifestHandler(uri.toString())).parse(parser);
         return manifest;
      } catch (XmlPullParserException e) {
         // Malformed XML becomes a transport exception, while read errors pass through as
         // IOException.
         throw TransportException.createForMalformed(null, e);
      }
   }

   /**
    * Called by the asset loader built in build for kind 7; it opens each asset path as a stream.
    */
   @Override
   public final DataFetcher buildFetcher(AssetManager manager, String path) {
      return new com.bumptech.glide.load.data.StreamAssetPathFetcher(manager, path);
   }

   /**
    * Applies the Locale payload. Nothing changes when the SDK instance is missing or the locale
    * equals the current one, so plugins are notified only on a real change.
    */
   @Override
   public final void run() {
      if ((Locale)this.payload == null) {
         Logger2.logWarning("IBG-Core", "locale object passed to Instabug.setLocale is null");
         return;
      }

      if (InstabugSdk.getInstance() != null) {
         InstabugDelegate core = InstabugSdk.getInstance().core;
         Locale newLocale = (Locale)this.payload;
         SessionProvider.getInstance();
         Context context = core.getAppContext();
         Locale currentLocale = SessionProvider.getLocale(context);
         if (!currentLocale.equals(newLocale)) {
            // The new locale is stored before plugins are notified, and each plugin receives both
            // the old and the new value.
            k2_2.q().locale = newLocale;
            Object lock = com.instabug.library.core.plugin.PluginsManager.lock;
            // Holding the plugin manager's lock keeps the check and the iteration over the plugin
            // list under one lock.
            synchronized (lock) {
               if (com.instabug.library.core.plugin.PluginsManager.checkLoaded("notifyPluginsLocaleChanged()")) {
                  for (com.instabug.library.core.plugin.Plugin plugin : (ArrayList<com.instabug.library.core.plugin.Plugin>)com.instabug.library.core.plugin.PluginsManager.plugins) {
                     plugin.onLocaleChanged(currentLocale, newLocale);
                  }
               }
            }
         }
      }

   }

   /**
    * Kind 21 logs and closes the repro-step preview, kind 24 only logs, and every other kind logs
    * and then forwards the error to the payload listener.
    */
   public final void handleError(Throwable error) {
      switch(this.kind) {
      case 21: {
         Logger2.logError("IBG-BR", "Error: " + error.getMessage() + ", while previewing bitmap");
         androidx.fragment.app.Fragment fragment = (ReproStepPreviewFragment)this.payload;
         // A fragment that is no longer attached has no activity, so the back press is skipped.
         if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
         }
         return;
      }
      case 24:
         // Errors without a message are dropped silently for kind 24.
         if (error.getMessage() != null) {
            Logger2.logException("IBG-FR", error.getMessage(), error);
         }
         return;
      default:
         Logger2.logException("IBG-Core", "getCurrentAppVersionFirstSeen got error: " + error.getMessage(), error);
         ((ResultListener)this.payload).onError(error);
      }
   }

   /**
    * Each statement uses IF NOT EXISTS, so running this again on an existing database leaves its
    * tables and data as they are.
    */
   public final void createTables() {
      SQLiteDatabase db = (SQLiteDatabase)this.payload;
      k2_2.B(db,
            "CREATE TABLE IF NOT EXISTS bugs_table ( id TEXT PRIMARY KEY,temporary_server_token TEXT,type TEXT,message TEXT,state TEXT,bug_state TEXT,view_hierarchy TEXT,categories_list TEXT )",
            "CREATE TABLE IF NOT EXISTS fatal_hangs_table ( id TEXT,temporary_server_token TEXT,message TEXT,fatal_hang_state TEXT,state TEXT,main_thread_details TEXT,threads_details TEXT,last_activity TEXT,uuid TEXT DEFAULT NULL)",
            "CREATE TABLE IF NOT EXISTS terminations_table ( id INTEGER,temporary_server_token TEXT,termination_state TEXT,state TEXT,uuid TEXT DEFAULT NULL)",
            "CREATE TABLE IF NOT EXISTS session_table ( session_serial INTEGER PRIMARY KEY AUTOINCREMENT,session_id TEXT,foreground_start_time INTEGER,background_start_time INTEGER,nano_start_time INTEGER,duration INTEGER,user_attributes TEXT,user_events TEXT,user_email TEXT,uuid TEXT,user_name TEXT,os TEXT,app_token TEXT,device TEXT,sdk_version TEXT,app_version TEXT,users_page_enabled INTEGER,v2_session_sent INTEGER,sync_status TEXT,production_usage TEXT,session_random_id INTEGER,locale TEXT,screen_size TEXT,stitching_state TEXT,rating_dialog_detection TEXT )");
      // Deleting a session row cascades to its experiment row only on connections where SQLite's
      // foreign key enforcement is turned on; the UNIQUE constraint allows at most one experiment
      // row per session.
      db.execSQL("CREATE TABLE IF NOT EXISTS session_experiment_table ( id INTEGER PRIMARY KEY AUTOINCREMENT,experiment_array TEXT,session_serial INTEGER UNIQUE ,experiments_dropped_count INTEGER, CONSTRAINT session_serial_foreign_key FOREIGN KEY (session_serial) REFERENCES session_table(session_serial) ON DELETE CASCADE )");
      db.execSQL("CREATE TABLE IF NOT EXISTS session_incident ( id INTEGER,session_id TEXT,incident_id TEXT,incident_type TEXT,validation_status INTEGER DEFAULT 0 )");
      db.execSQL("CREATE TABLE IF NOT EXISTS session_replay_metadata ( suuid TEXT,start_time INTEGER,partial_id INTEGER,status TEXT )");
   }

   // Reads the two-column rows of the content provider into a key/value map.
   public final Object readContentMap() {
      d2_2 loader = (d2_2)this.payload;
      // The first two projected columns are read as key and value below.
      Cursor cursor = loader.a.query(loader.b, d2_2.h, null, null, null);
      // A null cursor from the provider is treated like an empty result.
      if (cursor == null) {
         return Collections.emptyMap();
      }

      Map values;
      try {
         int count = cursor.getCount();
         if (count == 0) {
            return Collections.emptyMap();
         }

         // A compact map is used for up to 256 rows. Larger results get a HashMap sized to the row
         // count with load factor 1.0, so for 300 rows it holds all entries without resizing.
         if (count <= 256) {
            values = new CompactMap(count);
         } else {
            values = new HashMap<>(count, 1.0F);
         }

         // A repeated key keeps the value of the last row read.
         while (cursor.moveToNext()) {
            values.put(cursor.getString(0), cursor.getString(1));
         }
      } finally {
         // The cursor is closed on every path out of the try, including the early empty return.
         cursor.close();
      }

      return values;
   }
}
