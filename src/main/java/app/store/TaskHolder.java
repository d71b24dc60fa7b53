/*
 * A single general-purpose holder whose integer kind picks one of many roles, with the two untyped
 * fields first and second carrying that role's objects. The constructors fix kind and fill the
 * fields, and the callback methods (onSuccess, onError, handleResponse, handleError, equals,
 * hashCode, toString) switch on kind to decide how to cast and use them. Other roles are plain
 * helpers that assume a particular layout: preferences access for kind 0, UI-trace rows in SQLite,
 * cached key digests, caption track setup, error-correction encoding, persisted installation JSON,
 * and review-flow tasks. Every method casts first and second without checking kind, so calling one
 * on a holder built for another role fails with a ClassCastException or a null dereference.
 */
package app.store;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import anr.AnrRequestData;

import app.instabug.core2.ServiceLocator;

import appcontext.InstallationContext;

import attachments.AttachmentState;

import binder.BinderWrapper;
import binder.ErrorResultWrapper;
import binder.ParcelBinder;
import binder.ParcelValue;

import com.instabug.bug.model.Bug;

import app.core2.ImageProcessor;

import capture.CancellationWrapper;
import capture.InitialFetchAction;
import capture.ModelResource;
import capture.OnCreateAction;
import capture.OptionClickListener;
import capture.ProcessingException;
import capture.ResultHolder;

import client.ApiClient;
import client.ParcelRequest;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pair;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.instabug.library.networkv2.RequestResponse;

import common.LoyaltyCardArgs;

import app.tracking.AttachmentDecryptor;

import crashlog.CrashLogs;

import app.database.schema.DatabaseProvider;

import sqlite.SessionStateTask;

import dblog.DatabaseLogger;

import decode.DecodeOptions;

import app.core3.ErrorLogger;

import digest.DigestHolder;

import ibg.state.Attachment;

import errors.ErrorReporting;

import executors.ExecutorOwner;

import extractor.RowClickListener;
import extractor.TrackOutput;

import featuremodel.FeatureRequest;

import app.featurerequest.ui.NewFeaturePresenter;
import app.featurerequest.ui.SubmitSuccessTask;

import format.TrackFormat;
import format.TrackFormatBuilder;

import futures.ResultHandler;

import app.util.AppUtils;

import composite.CompositeHandler;

import app.render.ValueHelpers;

import com.bumptech.glide.load.Key;
import imaging.ContinuationRunner;
import imaging.TaskResult;

import indication.Indication;
import indication.LocaleManagerHelper;

import installations.InstallationStatus;
import installations.PersistedInstallation;

import app.reactive.NullChecks;

import binder.BinderProxyBase;
import ipc.ParcelUtils;

import java.util.concurrent.ConcurrentHashMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger2;

import app.measurement.MeasurementHost;
import measurement.MeasurementOptions;

import media.EncoderConfig;

import network.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import persistence.TerminationPersister;

import playcore.ReviewLogger;
import playcore.ReviewService;
import playcore.ReviewTask;

import pools.Pools;

import preconditions.ParcelWriter;

import prefs.FeatureFlags;

import store.PreferenceStore;

import reedsolomon.GaloisField;
import reedsolomon.GfPolynomial;

import remote.Callback;
import remote.ModelConfig;

import requests.AnrRequestException;

import result.ResultUtils;

import review.LaunchFlowRequest;
import review.ResultReceiverImpl;
import review.ReviewFlowArgs;
import review.ReviewManagerImpl;

import reviewerror.ReviewError;

import app.settings2.InstabugSdk;

import app.session.Schedulable;
import session.SessionWrapper;

import app.termination.TerminationSnapshot;

import storage.StorageRoot;

import stream.ButtonClickListener;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import app.exec.ThreadPools;

import app.util.DelayedRunnable;

import toolkit.Failures;
import app.logs.ResponseUtils;

import trace.UiTrace;

import util.HexUtils;
import com.bumptech.glide.util.LruCache;

public final class TaskHolder implements ResultHandler, TaskResult, Callback, ResultListener
{
	/**
	 * Lazily created singleton for the preferences role (kind 0), filled in by getInstance once an
	 * application context exists.
	 */
	public static TaskHolder instance;
	/**
	 * Selects the role and therefore what first and second hold; it is final, so a holder never
	 * changes role after construction.
	 */
	public final int kind;
	public Object first;
	public Object second;

	/**
	 * The second argument is not stored, so first and second stay null until a caller assigns
	 * them.
	 */
	public TaskHolder(int i, Object obj)
	{
		this.kind = i;
	}

	public TaskHolder(Object obj, Object obj2, int i)
	{
		this.kind = i;
		this.first = obj;
		this.second = obj2;
	}

	/**
	 * Seeds the generator cache with the constant polynomial 1 at index 0, so that later the list
	 * index equals the generator's degree, which encodeErrorCorrection relies on when it calls
	 * get(eccCount).
	 */
	public TaskHolder(GaloisField field)
	{
		this.kind = 17;
		this.first = field;
		List m = new ArrayList();
		this.second = m;
		m.add(new GfPolynomial(field, new int[]{1}));
	}

	/**
	 * Note the crossed layout: the config goes in first and the resource in second.
	 */
	public TaskHolder(ModelResource modelResource, ModelConfig modelConfig)
	{
		this.kind = 11;
		this.second = modelResource;
		this.first = modelConfig;
	}

	public TaskHolder(MeasurementHost host)
	{
		this.kind = 13;
		this.second = host;
	}

	/**
	 * The handler is bound to the main looper, so the result receiver that launchReviewFlow builds
	 * from it delivers review results on the main thread.
	 */
	public TaskHolder(ReviewManagerImpl manager)
	{
		this.kind = 14;
		this.second = new Handler(Looper.getMainLooper());
		this.first = manager;
	}

	/**
	 * The parameter names are crossed relative to their types: the presenter ends up in second and
	 * the FeatureRequest in first, which is the object the kind-22 error log prints.
	 */
	public TaskHolder(NewFeaturePresenter preferenceKey, FeatureRequest newFeaturePresenter)
	{
		this.kind = 22;
		this.second = preferenceKey;
		this.first = newFeaturePresenter;
	}

	/**
	 * ensureInitialized must run before the context and app identifier are read; the target file
	 * name embeds the identifier, so each app identifier gets its own
	 * PersistedInstallation.<id>.json in the files directory.
	 */
	public TaskHolder(InstallationContext context)
	{
		this.kind = 16;
		context.ensureInitialized();
		File dir = context.context.getFilesDir();
		String fileName = "PersistedInstallation." + context.getAppIdentifier() + ".json";
		this.first = new File(dir, fileName);
		this.second = context;
	}

	public TaskHolder(ResultListener resultListener, Object obj, int i)
	{
		this.kind = i;
		this.first = resultListener;
		this.second = obj;
	}

	public TaskHolder(StorageRoot root, String applicationInfo)
	{
		this.kind = 23;
		this.second = root;
		this.first = applicationInfo;
	}

	/**
	 * Builds a stage-name to duration map from every remaining row; a repeated stage name keeps
	 * the later row's duration, so rows ("draw", 5) then ("draw", 9) yield {draw=9}. No rows yield
	 * null, not an empty map.
	 */
	public static HashMap parseStageDurations(Cursor cursor)
	{
		HashMap<String,Long> l = new HashMap<>();
		while(cursor.moveToNext())
		{
			Long value = Long.valueOf(cursor.getLong(cursor.getColumnIndex("duration")));
			String key = cursor.getString(cursor.getColumnIndex("stage"));
			l.put(key, value);
		}
		if(l.isEmpty())
		{
			l = null;
		}
		return l;
	}

	/**
	 * Reads only the first row; an empty cursor gives null.
	 */
	public static UiTrace readTrace(Cursor cursor)
	{
		UiTrace uiTrace = (cursor.moveToFirst())?new UiTrace():null;
		if(uiTrace != null)
		{
			uiTrace.id = cursor.getLong(cursor.getColumnIndex("id"));
			uiTrace.durationMicro = cursor.getLong(cursor.getColumnIndex("duration_micro"));
			uiTrace.startTimestamp = cursor.getLong(cursor.getColumnIndex("start_timestamp"));
			uiTrace.type = cursor.getString(cursor.getColumnIndex("type"));
		}
		return uiTrace;
	}

	/**
	 * Stops the measurement host and cancels the delayed runnable held in first, if one was
	 * assigned. The pending-check flag is cleared only while the UI loading option is enabled, so
	 * with the option off the stored flag keeps its previous value.
	 */
	public final void resetPendingCheck()
	{
		((MeasurementHost)this.second).stop();
		DelayedRunnable delayedRunnable = (DelayedRunnable)this.first;
		if(delayedRunnable != null)
		{
			((MeasurementHost)this.second).handler.removeCallbacks(delayedRunnable);
		}
		if(((MeasurementHost)this.second).getConfigs().isEnabled(null, MeasurementOptions.UI_LOADING_OPTION))
		{
			((MeasurementHost)this.second).getPreferences().pendingCheck.set(false);
		}
	}

	@Override
	public final void onSuccess(Object obj)
	{

		// Kinds 20 and 22 deliver a Boolean and go to handleBooleanResult; every other kind treats
		// the value as a RequestResponse.
		switch(this.kind)
		{
			case 24:
				this.handleResponse((RequestResponse)obj);
				return;
			case 22:
				this.handleBooleanResult((Boolean)obj);
				return;
			case 21:
				this.handleResponse((RequestResponse)obj);
				return;
			case 20:
				this.handleBooleanResult((Boolean)obj);
				return;
			case 18:
				this.handleResponse((RequestResponse)obj);
				return;
			default:
				this.handleResponse((RequestResponse)obj);
				return;
		}
	}

	@Override
	public final void onError(Object obj)
	{

		// Every kind routes to handleError, which does its own switch on kind.
		switch(this.kind)
		{
			case 24:
				this.handleError((Throwable)obj);
				return;
			case 22:
				this.handleError((Throwable)obj);
				return;
			case 21:
				this.handleError((Throwable)obj);
				return;
			case 20:
				this.handleError((Throwable)obj);
				return;
			case 18:
				this.handleError((Throwable)obj);
				return;
			default:
				this.handleError((Throwable)obj);
				return;
		}
	}

	/**
	 * Opens a fresh stream over the descriptor held in first and lets the reader decode it with
	 * the options in second.
	 */
	@Override
	public final int decodeFromDescriptor(ContinuationRunner reader) throws IOException
	{
		ButtonClickListener stream = null;
		int result;
		try
		{
			stream = new ButtonClickListener(new FileInputStream(((ParcelFileDescriptorRewinder)this.first).rewindAndGet().getFileDescriptor()), (DecodeOptions)this.second);
			result = reader.decode(stream, (DecodeOptions)this.second);
		}
		finally
		{
			if(stream != null)
			{
				stream.close();
			}
			((ParcelFileDescriptorRewinder)this.first).rewindAndGet();
		}
		return result;
	}

	@Override
	public final void handleResult(Object obj)
	{
		ResultHolder holder = (ResultHolder)obj;
		synchronized(((OptionClickListener)this.second).lock)
		{
			holder.getClass();
			Object object = new Object();
			HashSet set = new HashSet();
			AtomicBoolean atomicBoolean = new AtomicBoolean(false);
			OptionClickListener listener = ((OptionClickListener)this.second);
			synchronized((object))
			{
				set.add(listener);
			}
			OptionClickListener counted = ((OptionClickListener)this.second);
			counted.count++;
			ValueHelpers.ensureNullObject(this.first);
			throw null;
		}
	}

	public final void handleResponse(RequestResponse response)
	{
		// For kinds 24, 21 and 18 first is the listener waiting for the outcome; the default
		// branch is the termination-report role, where first is an AttachmentDecryptor and second
		// a TerminationSnapshot.
		switch(this.kind)
		{
			case 24:
				// A null response is ignored, so the listener gets neither success nor error on
				// this path.
				if(response != null)
				{
					Logger2.info("IBG-Core", ValueHelpers.logResponseCode(response, new StringBuilder("downloadFile request onNext, Response code: "), "IBG-Core", "Response body: ").append(response.getResponseBody()).toString());
					((ResultListener)this.first).onSuccess((Attachment)this.second);
				}
				return;
			// Success here reports Boolean.TRUE rather than anything from the body.
			case 21:
				Logger2.info("IBG-CR", ValueHelpers.logResponseCode(response, new StringBuilder("Uploading crash logs succeeded, Response code: "), "IBG-CR", "uploading crash logs onNext, Response body: ").append(response.getResponseBody()).toString());
				((ResultListener)this.first).onSuccess(Boolean.TRUE);
				return;
			case 18:
				Logger2.info("IBG-CR", ValueHelpers.logResponseCode(response, new StringBuilder("ReportingAnrRequest Succeeded, Response code: "), "IBG-CR", "ReportingAnrRequest Succeeded, Response body: ").append(response.getResponseBody()).toString());
				// A body that is not JSON or has no "id" is logged and passed to the listener as
				// an error.
				try
				{
					// On success the listener receives only the "id" string of the JSON body; a
					// body {"id":"a1"} yields "a1".
					if(response.getResponseBody() != null)
					{
						JSONObject object = new JSONObject((String)response.getResponseBody());
						((ResultListener)this.first).onSuccess(object.getString("id"));
					}
					else
					{
						((ResultListener)this.first).onError(new JSONException("requestResponse.getResponseBody() returned null"));
					}
				}
				catch(JSONException e)
				{
					Logger2.error("IBG-CR", "Couldn't parse Anr request response.", e);
					((ResultListener)this.first).onError(e);
				}
				return;
			default:
				// The session's scheduling delay and level are reset to 0 before the body is
				// examined, so this happens even when no id is found.
				Schedulable schedulable = ((SessionWrapper)((AttachmentDecryptor)this.first).sessionLazy.getValue()).schedulable;
				schedulable.setDelay(0L);
				schedulable.setLevel(0);
				Object idContainer = null;
				if(response != null)
				{
					Object responseBody = response.getResponseBody();
					if(responseBody != null)
					{
						Object idResult;
						// Any failure, including a body that is not a String, becomes a failure
						// value rather than an exception, so a bad body is logged and the snapshot
						// is left untouched.
						try
						{
							idResult = new JSONObject((String)responseBody).getString("id");
						}
						catch(Throwable t)
						{
							idResult = Failures.createFailure(t);
						}
						Throwable e = ResultUtils.getFailure(idResult);
						if(e != null)
						{
							Logger2.error("IBG-CR", "Failed to extract crash id", e);
							ErrorLogger.logError(0, "Failed to extract crash id", e);
						}
						else
						{
							idContainer = idResult;
						}
					}
				}
				// The snapshot gets its id and attempt 2 before it is persisted, so the stored
				// copy carries the server id; the executor is flushed first so earlier queued work
				// runs ahead of the write, and handleTermination only follows a successful
				// extraction.
				if(idContainer != null)
				{
					TerminationSnapshot snapshot = (TerminationSnapshot)this.second;
					snapshot.sessionLabel = (String)idContainer;
					snapshot.attempt = 2;
					ExecutorOwner.executor.flush();
					TerminationPersister.persist((TerminationSnapshot)this.second);
					((AttachmentDecryptor)this.first).handleTermination((TerminationSnapshot)this.second);
				}
				return;
		}
	}

	@Override
	public final boolean equals(Object obj)
	{

		// In kind 5 the holder acts as a pair and compares equal to an androidx Pair whose
		// elements match first and second, with null matching only null.
		switch(this.kind)
		{
			case 5:
				if(!(obj instanceof Pair))
				{
					return false;
				}
				Pair pair = (Pair)obj;
				if(pair.first == this.first || (pair.first != null && pair.first.equals(this.first)))
				{
					return pair.second == this.second || (pair.second != null && pair.second.equals(this.second));
				}
				return false;
			default:
				return super.equals(obj);
		}
	}

	public final void handleBooleanResult(Boolean result)
	{

		switch(this.kind)
		{
			// Kind 20 ends an attachment upload: the bug's saved state is deleted only when a
			// context is held in first; without one, the state stays and a warning is logged.
			case 20:
				Logger2.debug("IBG-BR", "Bug attachments uploaded successfully");
				Context context = (Context)this.first;
				if(context != null)
				{
					ParcelWriter.deleteState((Bug)this.second, context);
				}
				else
				{
					Logger2.warn("IBG-BR", "unable to delete state file for Bug with id: " + ((Bug)this.second).id + "due to null context reference");
				}
				return;
			default:
				// Kind 22: the success task is posted with flag 0, while handleError posts the
				// same task type with flag 1.
				Logger2.debug("IBG-FR", "featureRequest synced successfully");
				ThreadPools.post(new SubmitSuccessTask(this, 0));
				return;
		}
	}

	/**
	 * Removes the key formed by appending "_percentage", e.g. "rate" becomes "rate_percentage";
	 * apply writes asynchronously.
	 */
	public final void removePercentage(String prefName)
	{
		((SharedPreferences.Editor)this.second).remove(prefName.concat("_percentage"));
		((SharedPreferences.Editor)this.second).apply();
	}

	@Override
	public final void onFailure(Throwable th)
	{
		// A CancellationException only releases the listener held in second, still inside its
		// lock.
		synchronized(((OptionClickListener)this.second).lock)
		{
			if(th instanceof CancellationException)
			{
				((OptionClickListener)this.second).release();
				return;
			}
			ValueHelpers.ensureNullObject(this.first);
			InitialFetchAction initialAction = OnCreateAction.instance;
			if(!(th instanceof CancellationWrapper) && th instanceof ProcessingException)
			{
				ProcessingException processingException = (ProcessingException)th;
			}
			th.getMessage();
			throw null;
		}
	}

	@Override
	public final int hashCode()
	{

		// Mirrors equals for kind 5: the XOR of the two element hashes with null counting as 0,
		// e.g. hashes 6 and 3 give 5.
		switch(this.kind)
		{
			case 5:
				int secondHash = 0;
				int i = (this.first == null)?0:this.first.hashCode();
				if(this.second != null)
				{
					secondHash = this.second.hashCode();
				}
				return i ^ secondHash;
			default:
				return super.hashCode();
		}
	}

	public final void handleError(Throwable th)
	{

		switch(this.kind)
		{
			// Kind 24 forwards the throwable itself to the listener in first.
			case 24:
				k2_2.I(th, new StringBuilder("downloadFile request got error: "), "IBG-Core");
				((ResultListener)this.first).onError(th);
				return;
			case 22:
				Logger2.error("IBG-FR", "Something went wrong while sending featureRequest: " + (FeatureRequest)this.first, th);
				ThreadPools.post(new SubmitSuccessTask(this, 1));
				return;
			// Kind 21 reports the CrashLogs object held in second to the listener, not the
			// throwable.
			case 21:
				k2_2.I(th, new StringBuilder("uploading crash logs got error: "), "IBG-CR");
				((ResultListener)this.first).onError((CrashLogs)this.second);
				return;
			case 20:
				Logger2.debug("IBG-BR", "Something went wrong while uploading bug attachments");
				ErrorReporting.reporter.report(new Exception("Something went wrong while uploading bug attachments"));
				AttachmentState state = AttachmentState.instance;
				// An IOException clears the global upload flag; other errors are only logged and
				// reported.
				if(th instanceof IOException)
				{
					AttachmentState.uploadAllowed = false;
				}
				return;
			// An AnrRequestException skips the logging and response bookkeeping, but in every case
			// the listener still receives the error.
			case 18:
				if(!(th instanceof AnrRequestException))
				{
					Logger2.error("IBG-CR", "ReportingAnrRequest got error: ", th);
					Logger2.error("AnrsService", "ReportingAnrRequest got error: ", th);
					ResponseUtils.logResponse(((AnrRequestData)this.second).payload.id);
				}
				((ResultListener)this.first).onError(th);
				return;
			default:
				// A null throwable is skipped; the error is logged only when reportTermination
				// returns false.
				if(th != null && !((SessionWrapper)((AttachmentDecryptor)this.first).sessionLazy.getValue()).reportTermination((TerminationSnapshot)this.second, th))
				{
					Logger2.error("IBG-CR", "Failed to report termination", th);
				}
				return;
		}
	}

	@Override
	public final void sendParcel(ParcelRequest parcelRequest, Object o) throws android.os.RemoteException
	{
		// Writes the interface token, then the result callback wrapping the completion source,
		// then the value from second, and sends it as transaction code 1; the receiving side must
		// read these in the same order.
		ParcelValue value = (ParcelValue)this.second;
		ApiClient client = (BinderWrapper)parcelRequest;
		TaskCompletionSource source = (TaskCompletionSource)o;
		ErrorResultWrapper wrapper = new ErrorResultWrapper(source, 0);
		BinderProxyBase binder = (ParcelBinder)client.getService();
		Parcel obtain = Parcel.obtain();
		obtain.writeInterfaceToken(binder.descriptor);
		ParcelUtils.writeCallback(obtain, wrapper);
		ParcelUtils.writeParcelable(obtain, value);
		binder.transact(obtain, 1);
	}

	/**
	 * Stores the trace under the given id in apm_ui_loading and then its stages keyed by the new
	 * row id; does nothing when no database provider is held in first.
	 */
	public final void saveUiTrace(UiTrace uiTrace, long l)
	{
		DatabaseProvider analyticsTable = (DatabaseProvider)this.first;
		if(analyticsTable != null)
		{
			SessionStateTask db = analyticsTable.openDatabase();
			ContentValues values = new ContentValues();
			values.put("ui_trace_id", Long.valueOf(l));
			values.put("duration_micro", Long.valueOf(uiTrace.durationMicro));
			values.put("start_timestamp", Long.valueOf(uiTrace.startTimestamp));
			values.put("type", uiTrace.type);
			try
			{
				long l2 = db.insert("apm_ui_loading", values);
				Map e = uiTrace.stages;
				// Stage rows are written only when the parent insert succeeded, since -1 is the
				// failure result and would give the stages no valid parent id.
				if(e != null && !e.isEmpty() && l2 != -1)
				{
					insertLoadingStages(db, e, l2);
				}
			}
			finally
			{
				// The transaction is ended whether or not an insert threw.
				db.endTransaction();
			}
		}
	}

	/**
	 * Preferences role: first holds the store and second its editor, and the editor is created
	 * only when the store is non-null.
	 */
	public TaskHolder(Context context)
	{
		this.kind = 0;
		PreferenceStore store = FeatureFlags.getPreferences(context, "instabug");
		this.first = store;
		if(store != null)
		{
			this.second = store.edit();
		}
	}

	/**
	 * Falls back to defValue when no store could be opened.
	 */
	public final boolean getBooleanPref(String prefName, boolean defValue)
	{
		SharedPreferences preferences = (SharedPreferences)this.first;
		if(preferences == null)
		{
			return defValue;
		}
		return preferences.getBoolean(prefName, defValue);
	}

	/**
	 * Returns the stage durations for one UI loading metric, or null when there is no provider, no
	 * stage rows, or the query fails; failures are logged through the DatabaseLogger in second.
	 */
	public final HashMap loadStages(long uiLoadingMetricId)
	{

		HashMap map = null;
		DatabaseProvider analyticsTable = (DatabaseProvider)this.first;
		if(analyticsTable != null)
		{
			SessionStateTask db = analyticsTable.openDatabase();
			String[] strArr = {String.valueOf(uiLoadingMetricId)};
			Cursor cursor = null;
			try
			{
				cursor = db.query("apm_ui_loading_stages", null, "ui_loading_metric_id = ?", strArr, null);
				if(cursor != null)
				{
					map = TaskHolder.parseStageDurations(cursor);
				}
			}
			catch(Exception e)
			{
				((DatabaseLogger)this.second).error("DB execution a sql failed: " + e.getMessage(), e);
			}
			finally
			{
				// The cursor is closed before the transaction ends, and both happen even when
				// parsing throws.
				if(cursor != null)
				{
					cursor.close();
				}
				db.endTransaction();
			}
		}
		return map;
	}

	public final void removePref(String prefName)
	{
		((SharedPreferences.Editor)this.second).remove(prefName);
		((SharedPreferences.Editor)this.second).apply();
	}

	/**
	 * Silently does nothing when no editor was created; apply saves asynchronously.
	 */
	public final void putBooleanPref(String prefName, boolean defValue)
	{
		SharedPreferences.Editor edit = (SharedPreferences.Editor)this.second;
		if(edit == null)
		{
			return;
		}
		edit.putBoolean(prefName, defValue);
		((SharedPreferences.Editor)this.second).apply();
	}

	/**
	 * Hashes the key with a digest object borrowed from the pool in second and returns its bytes
	 * as text, two characters per byte.
	 */
	public final String computeDigest(Key cacheKey)
	{
		String text;
		int i;
		Pool pool = (Pool)this.second;
		Object acquire = pool.acquire();
		AppUtils.checkNotNull(acquire);
		DigestHolder holder = (DigestHolder)acquire;
		try
		{
			cacheKey.updateDiskCacheKey(holder.digest);
			byte[] digest = holder.digest.digest();
			char[] buffer = HexUtils.hexBuffer;
			// The character buffer is a single static array, so the whole fill-and-copy runs under
			// its lock; otherwise another thread could overwrite characters before new String
			// copies them.
			synchronized(buffer)
			{
				i = 0;
				while(i < digest.length)
				{
					byte b = digest[i];
					// Byte i fills positions 2i and 2i+1: for b = -85, (b & 255) >>> 4 = 10 and b
					// & 15 = 11, so digits[10] and digits[11] are written.
					int index = i * 2;
					int highNibble = (b & 255) >>> 4;
					char[] digits = HexUtils.HEX_DIGITS;
					buffer[index] = digits[highNibble];
					buffer[index + 1] = digits[b & 15];
					i++;
				}
				// The string is made from the whole buffer, so the buffer's length, not the
				// digest's, sets the length of the result.
				text = new String(buffer);
			}
		}
		finally
		{
			// The digest holder goes back to the pool even when hashing throws, so the pool is not
			// drained.
			Pool releasePool = (Pool)this.second;
			releasePool.release(holder);
		}
		return text;
	}

	public final void reset()
	{
		this.first = null;
		this.second = null;
	}

	/**
	 * For every slot in the array in second, creates an output of track type 3 with the next track
	 * id, registers a format copied from the matching entry of the format list in first, and
	 * stores the output in that slot.
	 */
	public final void buildCaptionTracks(TrackOutput extractorOutput, EncoderConfig encoderConfig)
	{
		int i = 0;
		while(i < ((RowClickListener[])this.second).length)
		{
			encoderConfig.advance();
			encoderConfig.nextTrack();
			RowClickListener output = extractorOutput.track(encoderConfig.trackId, 3);
			TrackFormat format = (TrackFormat)((List)this.first).get(i);
			String sampleMimeType = format.sampleMimeType;
			// Only the two listed closed caption MIME types pass; any other makes checkArgument
			// fail before the track is given a format.
			ParcelWriter.checkArgument("Invalid closed caption MIME type provided: " + sampleMimeType, "application/cea-608".equals(sampleMimeType) || "application/cea-708".equals(sampleMimeType));
			// A format without an id takes the encoder config's default.
			String str = (format.id != null)?format.id:encoderConfig.defaultLanguage();
			TrackFormatBuilder builder = new TrackFormatBuilder();
			builder.id = str;
			builder.sampleMimeType = sampleMimeType;
			builder.roleFlags = format.roleFlags;
			builder.label = format.label;
			builder.accessibilityChannel = format.accessibilityChannel;
			builder.language = format.language;
			output.addFormat(new TrackFormat(builder));
			((RowClickListener[])this.second)[i] = output;
			++i;
		}
	}

	/**
	 * Computes eccCount error-correction values for the first message.length - eccCount entries
	 * and writes them into the tail of message, e.g. length 10 with eccCount 4 gives 6 data
	 * entries and fills message[6..9].
	 */
	public final void encodeErrorCorrection(int[] message, int eccCount)
	{
		if(eccCount == 0)
		{
			throw new IllegalArgumentException("No error correction bytes");
		}
		int dataBytes = message.length - eccCount;
		if(dataBytes <= 0)
		{
			throw new IllegalArgumentException("No data bytes provided");
		}
		// Grows the cached generators until index eccCount exists. Each new degree d multiplies
		// the previous generator by a two-term polynomial with coefficients 1 and expTable[d - 1 +
		// generatorBase]; from a cache of size 1 and eccCount 2, degrees 1 and 2 are added.
		if(eccCount >= ((List)this.second).size())
		{
			GfPolynomial lastGenerator = (GfPolynomial)k2_2.s((List)this.second, 1);
			for(int degree = ((List)this.second).size(); degree <= eccCount; degree++)
			{
				int[] coefficients = new int[2];
				coefficients[0] = 1;
				GaloisField field = (GaloisField)this.first;
				int expIndex = degree - 1 + field.generatorBase;
				coefficients[1] = field.expTable[expIndex];
				lastGenerator = lastGenerator.multiply(new GfPolynomial(field, coefficients));
				((List)this.second).add(lastGenerator);
			}
		}
		GfPolynomial generator = (GfPolynomial)((List)this.second).get(eccCount);
		int[] infoCoefficients = new int[dataBytes];
		System.arraycopy(message, 0, infoCoefficients, 0, dataBytes);
		GaloisField field = (GaloisField)this.first;
		if(dataBytes == 0)
		{
			throw new IllegalArgumentException();
		}
		// Strip leading zero coefficients
		if(dataBytes > 1 && infoCoefficients[0] == 0)
		{
			int firstNonZero;
			for(firstNonZero = 1; firstNonZero < dataBytes && infoCoefficients[firstNonZero] == 0; firstNonZero++)
			{
			}
			if(firstNonZero == dataBytes)
			{
				infoCoefficients = new int[]{0};
			}
			else
			{
				int remaining = dataBytes - firstNonZero;
				int[] trimmed = new int[remaining];
				System.arraycopy(infoCoefficients, firstNonZero, trimmed, 0, remaining);
				infoCoefficients = trimmed;
			}
		}
		if(eccCount < 0)
		{
			throw new IllegalArgumentException();
		}
		// Multiply the data polynomial by x^eccCount
		int length = infoCoefficients.length;
		int[] shifted = new int[length + eccCount];
		for(int k = 0; k < length; k++)
		{
			shifted[k] = field.multiply(infoCoefficients[k], 1);
		}
		GfPolynomial remainder = new GfPolynomial(field, shifted);
		if(!field.equals(generator.field))
		{
			throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
		}
		if(generator.isZero())
		{
			throw new IllegalArgumentException("Divide by 0");
		}
		// Polynomial long division: each step scales the generator by a monomial that matches the
		// remainder's current leading term and combines it into the remainder, until the
		// remainder's degree drops below the generator's. Only the remainder is used afterwards;
		// the quotient is built but never read.
		int inverseDenominatorLeadingTerm = field.inverse(generator.getCoefficient(generator.getDegree()));
		GfPolynomial quotient = field.zero;
		GfPolynomial term;
		for(; remainder.getDegree() >= generator.getDegree() && !remainder.isZero(); remainder = remainder.add(term))
		{
			int degreeDifference = remainder.getDegree() - generator.getDegree();
			int scale = field.multiply(remainder.getCoefficient(remainder.getDegree()), inverseDenominatorLeadingTerm);
			term = generator.multiplyByMonomial(degreeDifference, scale);
			quotient = quotient.add(field.buildMonomial(degreeDifference, scale));
		}
		int[] coefficients = remainder.coefficients;
		// A remainder shorter than eccCount is padded with leading zeros, e.g. eccCount 4 and a
		// 3-coefficient remainder give one 0 at message[dataBytes] followed by the three
		// coefficients.
		int numZeroCoeffs = eccCount - coefficients.length;
		for(int i = 0; i < numZeroCoeffs; ++i)
		{
			message[dataBytes + i] = 0;
		}
		System.arraycopy(coefficients, 0, message, dataBytes + numZeroCoeffs, coefficients.length);
	}

	@Override
	public final String toString()
	{

		switch(this.kind)
		{
			// Formats kind 5 as Pair{first second}, with elements separated by a space.
			case 5:
				return "Pair{" + this.first + " " + this.second + "}";
			default:
				return super.toString();
		}
	}

	/**
	 * Looks the key up in the LRU cache in first and computes the digest on a miss; the cache lock
	 * is not held during hashing, so two threads missing the same key both compute, and each put
	 * overwrites the entry.
	 */
	public final String getCachedDigest(Key cacheKey)
	{
		String computeDigest;
		synchronized(((LruCache)this.first))
		{
			computeDigest = (String)((LruCache)this.first).get(cacheKey);
		}
		if(computeDigest == null)
		{
			computeDigest = computeDigest(cacheKey);
		}
		synchronized(((LruCache)this.first))
		{
			((LruCache)this.first).put(cacheKey, computeDigest);
			return computeDigest;
		}
	}

	/**
	 * Copies the two lists into parallel int[] and float[] arrays of the first list's size; the
	 * second list must have at least that many entries, and a null entry in either fails when it
	 * is unboxed.
	 */
	public TaskHolder(ArrayList list, ArrayList x)
	{
		this.kind = 4;
		int size = list.size();
		this.first = new int[size];
		this.second = new float[size];
		int i = 0;
		while(i < size)
		{
			((int[])(this).first)[i] = (Integer)list.get(i);
			((float[])(this).second)[i] = (Float)x.get(i);
			++i;
		}
	}

	/**
	 * Serialises the installation to JSON, with status stored as its enum ordinal, and writes it
	 * to a temp file in the same directory. It then renames the temp file over the target, so a
	 * reader sees either the old file or the complete new one, never a partly written file.
	 */
	public final void persistInstallation(PersistedInstallation persistedInstallation)
	{
		try
		{
			JSONObject jSONObject = new JSONObject();
			jSONObject.put("Fid", persistedInstallation.fid);
			jSONObject.put("Status", persistedInstallation.status.ordinal());
			jSONObject.put("AuthToken", persistedInstallation.authToken);
			jSONObject.put("RefreshToken", persistedInstallation.refreshToken);
			jSONObject.put("TokenCreationEpochInSecs", persistedInstallation.tokenCreationEpochInSecs);
			jSONObject.put("ExpiresInSecs", persistedInstallation.expiresInSecs);
			jSONObject.put("FisError", persistedInstallation.fisError);
			InstallationContext context = (InstallationContext)this.second;
			context.ensureInitialized();
			File tempFile = File.createTempFile("PersistedInstallation", "tmp", context.context.getFilesDir());
			FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
			try
			{
				fileOutputStream.write(jSONObject.toString().getBytes("UTF-8"));
			}
			finally
			{
				fileOutputStream.close();
			}
			if(!tempFile.renameTo((File)this.first))
			{
				throw new IOException("unable to rename the tmpfile to PersistedInstallation");
			}
		}
		catch(JSONException | IOException e)
		{
			// Write failures are ignored; the previously stored file stays in place.
		}
	}

	/**
	 * The output array starts empty with one slot per format; buildCaptionTracks fills it.
	 */
	public TaskHolder(List list)
	{
		this.kind = 10;
		this.first = list;
		this.second = new RowClickListener[list.size()];
	}

	/**
	 * An already completed request gives a task that has already succeeded with null. Otherwise it
	 * launches the wrapper activity carrying the confirmation intent, the current system UI
	 * visibility flags and a receiver bound to the main-thread handler in second, and returns a
	 * task that completes when that receiver completes the source.
	 */
	public final Task launchReviewFlow(FragmentActivity activity, ReviewFlowArgs reviewFlowRequest)
	{
		Task task;
		LaunchFlowRequest request = (LaunchFlowRequest)reviewFlowRequest;
		if(request.completed)
		{
			task = Tasks.forResult(null);
		}
		else
		{
			Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
			intent.putExtra("confirmation_intent", request.confirmationIntent);
			intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
			TaskCompletionSource source = new TaskCompletionSource();
			intent.putExtra("result_receiver", new ResultReceiverImpl((Handler)this.second, source));
			activity.startActivity(intent);
			task = source.getTask();
		}
		return task;
	}

	/**
	 * Reads the whole file in 16 KiB chunks and parses it as JSON; a missing, unreadable or
	 * malformed file falls back to an empty object, so every field takes its default: null
	 * strings, 0 times and status ATTEMPT_MIGRATION.
	 */
	public final PersistedInstallation readPersistedInstallation()
	{
		JSONObject jSONObject;
		ByteArrayOutputStream contract = new ByteArrayOutputStream();
		byte[] buffer = new byte[16384];
		try
		{
			FileInputStream fileInputStream = new FileInputStream((File)this.first);
			try
			{
				while(true)
				{
					int read = fileInputStream.read(buffer, 0, 16384);
					if(read < 0)
					{
						jSONObject = new JSONObject(contract.toString());
						break;
					}
					contract.write(buffer, 0, read);
				}
			}
			catch(Throwable t)
			{
				// The stream is closed before the error is rethrown, and a failure in that close
				// is dropped so the original error is the one that reaches the outer catch.
				try
				{
					fileInputStream.close();
				}
				catch(Throwable ignored)
				{
				}
				throw t;
			}
			fileInputStream.close();
		}
		catch(IOException | JSONException e)
		{
			jSONObject = new JSONObject();
		}
		String optString = jSONObject.optString("Fid", null);
		InstallationStatus attemptMigration = InstallationStatus.ATTEMPT_MIGRATION;
		int optInt = jSONObject.optInt("Status", attemptMigration.ordinal());
		String optString2 = jSONObject.optString("AuthToken", null);
		String optString3 = jSONObject.optString("RefreshToken", null);
		long optLong = jSONObject.optLong("TokenCreationEpochInSecs", 0L);
		long optLong2 = jSONObject.optLong("ExpiresInSecs", 0L);
		String optString4 = jSONObject.optString("FisError", null);
		// The builder is seeded with defaults and then every field is overwritten from the parsed
		// values; the stored status ordinal indexes InstallationStatus.values().
		ImageProcessor builder = new ImageProcessor(11);
		builder.tokenCreationEpochInSecs = 0L;
		builder.setStatus(attemptMigration);
		builder.expiresInSecs = 0L;
		builder.fid = optString;
		builder.setStatus(InstallationStatus.values()[optInt]);
		builder.authToken = optString2;
		builder.refreshToken = optString3;
		builder.tokenCreationEpochInSecs = optLong;
		builder.expiresInSecs = optLong2;
		builder.fisError = optString4;
		return builder.build();
	}

	/**
	 * Removes the indication from the forward map in first and, when it had a key, that key's
	 * entry from the reverse map in second, so both maps drop the pair together.
	 */
	public final void removeListener(Indication indication)
	{
		NullChecks.checkParameterNotNull("indicationInstance", indication);
		LocaleManagerHelper key = (LocaleManagerHelper)((Map)this.first).get(indication);
		if(key != null)
		{
			Indication removed = (Indication)((Map)this.second).remove(key);
		}
		((Map)this.first).remove(indication);
	}

	/**
	 * With no bound service the task fails at once with ReviewError(-1, 1). Otherwise the source
	 * is registered as pending with a completion listener attached and the connection count is
	 * incremented, logging when it was already above zero. A ReviewTask is then posted to the
	 * service's handler, and the returned task completes when that work completes the source.
	 */
	public final Task requestReview()
	{
		ReviewManagerImpl manager = (ReviewManagerImpl)this.first;
		ReviewLogger logger = ReviewManagerImpl.logger;
		logger.log("requestInAppReview (%s)", manager.packageName);
		Task task;
		if(manager.service == null)
		{
			Object[] emptyArray = new Object[0];
			if(Log.isLoggable("PlayCore", 6))
			{
				Log.e("PlayCore", ReviewLogger.formatMessage(logger.tag, "Play Store app is either not installed or not the official version", emptyArray));
			}
			task = Tasks.forException(new ReviewError(-1, 1));
		}
		else
		{
			TaskCompletionSource source = new TaskCompletionSource();
			ReviewService service = manager.service;
			ReviewTask reviewTask = new ReviewTask(manager, source, source, 2);
			// The source is added to the pending list before the work is posted, so it is already
			// tracked by the time the posted task runs.
			synchronized(service.lock)
			{
				service.pendingTasks.add(source);
				source.getTask().addOnCompleteListener(new CompositeHandler(service, source, 15));
			}
			synchronized(service.lock)
			{
				if(service.connectionCount.getAndIncrement() > 0)
				{
					ReviewLogger serviceLogger = service.logger;
					Object[] emptyArray = new Object[0];
					if(Log.isLoggable("PlayCore", 3))
					{
						Log.d("PlayCore", ReviewLogger.formatMessage(serviceLogger.tag, "Already connected to the service.", emptyArray));
					}
				}
			}
			ReviewTask postTask = new ReviewTask(service, source, reviewTask, 0);
			service.getHandler().post(postTask);
			task = source.getTask();
		}
		return task;
	}

	/**
	 * Kind 7 sets up a 1000-entry digest cache and a pool of 10 digest holders; kind 8 leaves both
	 * fields null; kind 15 holds a concurrent map in second; kind 19 takes the database manager
	 * and analytics config from the service locator; any other kind gets two linked maps, the
	 * layout removeListener expects.
	 */
	public TaskHolder(int kind)
	{
		this.kind = kind;
		if(kind == 7)
		{
			this.first = new LruCache(1000L);
			this.second = Pools.createPool(10, new LoyaltyCardArgs(7, this));
		}
		else if(kind != 8)
		{
			if(kind != 15)
			{
				if(kind != 19)
				{
					this.first = new LinkedHashMap();
					this.second = new LinkedHashMap();
				}
				else
				{
					this.first = ServiceLocator.getDatabaseManager();
					this.second = ServiceLocator.getAnalyticsConfig();
				}
			}
			else
			{
				this.first = null;
				this.second = new ConcurrentHashMap();
			}
		}
	}

	/**
	 * Kind 4 with three values, placed at positions 0, 0.5 and 1 of the float array.
	 */
	public TaskHolder(int first, int second, int third)
	{
		kind = 4;
		this.first = new int[] {first, second, third};
		this.second = new float[] {0.0f, 0.5f, 1.0f};
	}

	/**
	 * Kind 4 with two values, placed at positions 0 and 1.
	 */
	public TaskHolder(int first, int second)
	{
		kind = 4;
		this.first = new int[] {first, second};
		this.second = new float[] {0.0f, 1.0f};
	}

	public TaskHolder(MeasurementHost host, Object unused)
	{
		this(host);
	}

	/**
	 * Returns null while no context is available and creates the instance on the first call that
	 * has one; synchronization keeps concurrent first calls from creating two.
	 */
	public static synchronized TaskHolder getInstance()
	{
		Context context = InstabugSdk.getContext();
		if(instance == null && context != null)
		{
			instance = new TaskHolder(context);
		}
		return instance;
	}

	/**
	 * Writes one apm_ui_loading_stages row per map entry, each linked to the parent trace by
	 * traceId; individual insert results are not checked.
	 */
	public static void insertLoadingStages(SessionStateTask db, Map stages, long traceId)
	{
		for(Map.Entry stage : (Set<Map.Entry>)stages.entrySet())
		{
			String stageName = (String)stage.getKey();
			Long duration = (Long)stage.getValue();
			ContentValues values = new ContentValues();
			values.put("ui_loading_metric_id", Long.valueOf(traceId));
			values.put("stage", stageName);
			values.put("duration", duration);
			db.insert("apm_ui_loading_stages", values);
		}
	}
}
