/*
 * Serves as one callback object for many roles, and each method casts the shared target to the
 * type that its role needs. It handles mapped-token responses and errors, clears user-attribute
 * caches, and upserts a session row. It also hides views before a window draws onto a canvas,
 * requests country resolution, and forwards rating-dialog actions to a survey presenter. Finally,
 * it reads a Uri's file as text and schedules itself on a thread pool. Calling a method whose cast
 * does not match the target's runtime type throws ClassCastException. Checked exceptions leave
 * through rethrow without being declared.
 */
package tokenmapping;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.Pair;
import android.view.View;

import com.instabug.library.model.session.SessionLocalEntity;
import com.instabug.library.model.session.SessionMapper;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.survey.ui.SurveyActivity;

import app.view.ResponseCallbackHandler;
import api.SurveyRequestManager;

import async.CacheListener;
import async.ContinuationListener;

import app.presenter.ControllerHolder;

import app.cache.CacheEntry;
import app.cache.CacheManager;

import callbacks.BaseActivity;

import core.AttributeStore;

import country.CountryCallback;

import sqlite.SessionStateTask;

import app.exec.ThreadPools;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import loaders.BackgroundLoader;
import loaders.Executable;

import app.migration2.StorageMigration;

import app.survey.model.SurveyAnswers;

import network.Request;
import network.RequestBuilder;
import network.ResultListener;

import org.json.JSONObject;

import app.survey.host.SurveyController;

import screenshot.WindowAnchor;

import app.database.schema.DatabaseProvider;

import app.survey.ui.RatingDialogFragment;
import app.survey.ui.RatingView2;
import app.survey.ui.SurveyActionListener;
import app.survey.ui.SurveyDialogFragment;
import app.survey.ui.SurveyPresenter;

import app.tabs.Executors2;

import app.task3.ActionTask;

import transform.Transformer;

import logging.Logger2;

public final class TokenMappingCallback implements ResultListener, SurveyActionListener, Transformer, CacheListener, Executable, BackgroundLoader {
    /**
     * Set once by the constructor and read by most methods, so each instance may only be used
     * through the methods that match the type of object it was given.
     */
    public Object target;

    /**
     * Expects a RequestResponse and a TokenMappingManager target, and does nothing when the
     * response or its body is null. isNull is checked first so that a missing key or a JSON null
     * reaches setMappedToken as a Java null rather than as text. Malformed JSON is rethrown
     * unchecked.
     */
    @Override
    public void onSuccess(Object result) {
        try {
            RequestResponse response = (RequestResponse) result;
            if (response != null && response.getResponseBody() != null) {
                JSONObject body = new JSONObject(String.valueOf(response.getResponseBody()));
                TokenMappingManager manager = (TokenMappingManager) this.target;
                String token;
                if (body.isNull("token")) {
                    token = null;
                } else {
                    token = body.optString("token");
                }

                manager.setMappedToken(token);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    @Override
    public void onError(Object result) {
        Throwable error = (Throwable) result;
        // A null error is ignored rather than logged.
        if (error != null) {
            Logger2.logError("IBG-Core", "Error while fetching mapped token", error);
        }

    }

    /**
     * Proceeds only while the weakly held context of the StorageMigration target is still alive.
     * Otherwise it returns without signalling the emitter at all. Attributes are copied into
     * AttributeStore before both caches are dropped, and onCleared is signalled before onDone.
     */
    @Override
    public void clearCaches(BaseActivity emitter) {
        StorageMigration migration = (StorageMigration) this.target;
        Object contextRef = migration.context;
        if ((WeakReference) contextRef == null || ((WeakReference) contextRef).get() == null) {
            return;
        }

        migration.getClass();
        HashMap attributes = Executors2.getAttributes();
        if (attributes != null) {
            for (Map.Entry entry : (Set<Map.Entry>) attributes.entrySet()) {
                AttributeStore.put((String) entry.getKey(), (String) entry.getValue());
            }
        }

        // Removes in-memory cache
        CacheEntry memoryCache = CacheManager.getInstance().getCache("user_attributes_memory_cache");

        if (memoryCache != null) {
            CacheManager.getInstance().removeCache(memoryCache.id);
        }

        // Removes disk cache
        CacheEntry diskCache = CacheManager.getInstance().getCache("user_attributes_disk_cache");

        // The disk cache is evicted as well as unregistered, while the memory cache is only
        // unregistered.
        if (diskCache != null) {
            CacheManager.getInstance().removeCache(diskCache.id);
            CacheManager.getInstance().getClass();
            CacheManager.evict(diskCache);
        }

        emitter.onCleared(migration);
        emitter.onDone();
    }

    /**
     * Performs an upsert inside one transaction. An insert result of -1 means the row was not
     * inserted, so the existing row whose session_id matches the entity id is updated instead.
     */
    @Override
    public void persistSession(BaseActivity emitter) {
        ContentValues values = SessionMapper.toContentValues((SessionLocalEntity) this.target);
        SessionStateTask database = DatabaseProvider.getInstance().openSession();
        boolean succeeded = false;

        try {
            database.beginTransaction();
            if (database.insert("session_table", values) == -1L) {
                database.update("session_table", values, "session_id = ? ", new String[]{String.valueOf(((SessionLocalEntity) this.target).getId())});
            }

            database.setTransactionSuccessful();
            succeeded = true;
        } finally {
            // On an exception the transaction is ended and the database closed before the
            // exception propagates, so the emitter is never told onDone.
            if (!succeeded) {
                database.endTransaction();
                database.close();
            }
        }

        // On success the transaction is ended here, after setTransactionSuccessful, and only then
        // is onDone signalled.
        database.endTransaction();
        synchronized (database) {}
        emitter.onDone();
    }
    /**
     * Expects a pair of a Canvas and a map whose keys are Views. Every key view is set INVISIBLE
     * before the WindowAnchor target's view draws onto the canvas, so those views are left out of
     * the drawing. They stay invisible after return, and the same pair is returned.
     */
    @Override
    public Object apply(Object obj) {
        Pair pair = (Pair) obj;
        Iterator iterator = ((HashMap) pair.second).keySet().iterator();

        while(iterator.hasNext()) {
            ((View)iterator.next()).setVisibility(View.INVISIBLE);
        }
        ((WindowAnchor)this.target).view.draw((Canvas)pair.first);
        return pair;
    }

    /**
     * Creates the shared SurveyRequestManager on first use, then sends GET /resolve_ip through its
     * network manager. The reply goes to a CountryCallback that wraps this instance.
     */
    public void resolveCountry(Context context) {
        if (SurveyRequestManager.instance == null) {
            SurveyRequestManager.instance = new SurveyRequestManager(1);
        }

        SurveyRequestManager manager = SurveyRequestManager.instance;
        CountryCallback callback = new CountryCallback(this);
        Logger2.logDebug("IBG-Surveys", "Resolving the IP to get country information");
        RequestBuilder builder = new RequestBuilder();
        builder.httpMethod = "GET";
        builder.url = "/resolve_ip";
        Request request = builder.build();
        manager.networkManager.doRequest("SURVEYS", 1, request, new ResponseCallbackHandler(callback, 2));
    }

    @Override
    public void onAccept() {
        // Accepting submits the survey through the RatingDialogFragment target's presenter, and
        // does nothing while no presenter is attached.
        SurveyPresenter sp = ((RatingDialogFragment) this.target).presenter;

        if(sp != null) {
            sp.submitSurvey();
        }
    }

    @Override
    public void onDecline() {
        // Declining moves on to the next question instead of submitting.
        SurveyPresenter sp = ((RatingDialogFragment) this.target).presenter;

        if(sp != null) {
            sp.goToNextQuestion();
        }
    }

    @Override
    public void onSkip() {
        // Follows presenter, weakly held view, survey and the hosting activity's controller, and
        // stops silently at the first null. The survey is dismissed only when all four exist. The
        // view must be both a RatingView2 and a SurveyDialogFragment for the casts to pass.
        SurveyPresenter sp = ((RatingDialogFragment) this.target).presenter;

        if(sp != null) {
            RatingView2 view = (RatingView2) ((WeakReference) sp.viewReference).get();
            if(view != null) {
                SurveyAnswers survey = sp.survey;
                if(survey != null) {
                    ControllerHolder component = ((SurveyActivity) ((SurveyDialogFragment) view).callback).presenter;
                    if(component != null) {
                        ((SurveyController) component).dismiss(survey);
                    }
                }
            }
        }
    }

    /**
     * Reads the file at the Uri target's path as UTF-8 and appends a newline after every line. For
     * example, a file containing "a\r\nb" yields "a\nb\n", and an empty file yields "". A null
     * path returns "" without opening anything, while an unreadable file is rethrown unchecked.
     */
    public String readFileText() {
        try {
            if (((Uri)this.target).getPath() == null) {
                return "";
            } else {
                StringBuilder text = new StringBuilder();
                File file = new File(((Uri)this.target).getPath());
                FileInputStream input = new FileInputStream(file);
                InputStreamReader streamReader = new InputStreamReader(input, Charset.forName("UTF8"));

                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(streamReader);
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }

                        text.append(line);
                        text.append("\n");
                    }
                } finally {
                    if (reader != null) {
                        // Closing the BufferedReader also closes the reader and stream it wraps.
                        reader.close();
                    }
                }
                return text.toString();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public Object loadInBackground(Context context) {
        // Runs synchronously on whatever thread the loader calls it from.
        return this.readFileText();
    }

    @Override
    public void execute(ContinuationListener listener) {
        // Returns at once. The ActionTask, built with this instance, code 28 and the listener,
        // runs later on the shared pool.
        ThreadPools.execute(new ActionTask(this, 28, listener));
    }

    public TokenMappingCallback(Object target) {
        this.target = target;
    }

    /**
     * Leaves target null, so any method that casts and dereferences target fails on such an
     * instance.
     */
    public TokenMappingCallback() {}

    // Passes checked exceptions on without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
