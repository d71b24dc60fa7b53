/*
 * Runs one of several unrelated jobs, chosen by a kind code that each constructor sets and that
 * run switches on; five generic slots carry that job's arguments, and their types depend on the
 * kind. The jobs are: queuing or performing a conditional-properties request through the service
 * client; running a cancellable callable into a TaskCompletionSource; uploading log files; five
 * guarded updates that catch any Throwable and report it under a tag and message; and recording a
 * fragment or dialog user step. Slot values must match the types the chosen kind casts to, or run
 * throws ClassCastException.
 */
package app.measurement;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.lb_2;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.common.ResultUtils;
import checks.Preconditions;
import usersteps.UserStep;
import app.instabug.core.UserStepsLog;
import app.exec.TaskExecutor;
import app.instabug.core.TaskHolder;
import logging.Logger2;
import app.core2.ImageProcessor;
import app.core2.MultiPurposeTask;
import model.BaseActivity;
import model.ScreenshotLog;
import configurations.SessionReplayConfigurations;
import configurations.ConfigurationsHandler;
import app.logging.SrLogger;
import app.core3.ErrorLogger;
import events.FeaturesFetched;
import sdkevents.ReproConfigurationsChangedEvent;
import events.CoreEvent;
import events.SessionEvent;
import norlavo.ScreenshotLogWriter;
import norlavo.NorlaVoDirectory;
import norlavo.NorlaVoFeature;
import norlavo.NorlaVoStore;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;

import vision.FrameFormatException;
import workqueue.TaskWorker;

public final class DispatchTask implements Runnable {
    /**
     * Constructors fix this at 0, 1, 3, 4 or 9. The general constructor takes any value, so kinds
     * 2 and 5 to 8 come only through it, and every value outside 0 to 8 runs the default user-step
     * branch.
     */
    public final int kind;
    /**
     * What each slot means depends on kind. For kinds 4 to 8, first is the log tag and second is
     * the prefix of the failure message.
     */
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object extra;

    /**
     * Kind 9 has no case of its own, so it runs the default branch. There first is the event name,
     * second the fragment name and third the activity or container name. extra is null here, so a
     * visibility step built this way gets the text "null" from StringBuilder.append.
     */
    public DispatchTask(TaskHolder holder, String first, String second, String third) {
        kind = 9;
        target = holder;
        this.first = first;
        this.second = second;
        this.third = third;
        extra = null;
    }

    /**
     * The argument order (extra, first, second, third, target, kind) differs from the field order,
     * so swapped arguments still compile and only fail when run casts them.
     */
    public DispatchTask(Object extra, Object first, Object second, Object third, Object target, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.first = first;
        this.second = second;
        this.third = third;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind selects which task this runnable performs
        switch(kind) {
            case 0: {
                ServiceClient client = ((AppRoot)((ServiceHelper)target).root).getServiceClient();
                AtomicReference reference = (AtomicReference)extra;
                // The thread check and the readiness check run before the AppInfo and the request
                // are built.
                client.checkOnWorkerThread();
                client.checkReady();
                AppInfo appInfo = client.createAppInfo(false);
                // The caller's AtomicReference is handed to the request along with second, third
                // and a fresh AppInfo. first is null for this kind.
                client.enqueue(new ConditionalPropertiesRequest(client, reference, ((String)second), ((String)third), appInfo));
                return;
            }
            case 1: {
                // The list starts empty, and the finally block sends it in every case. If the
                // service is missing, the early return still runs finally, and a RemoteException
                // also ends in finally, so the receiver gets an empty list instead of nothing.
                ArrayList list = new ArrayList();
                try {
                    DiscountFragment service = ((ServiceClient)target).service;
                    if(service == null) {
                        ((ServiceClient)target).logger().errors.logArgs(((String)first), ((String)second), "Failed to get conditional properties; not connected to service");
                        return;
                    }
                    List properties = service.getConditionalProperties(((String)first), ((String)second), ((AppInfo)extra));
                    // The list is replaced and onServiceCalled runs only when the remote call
                    // returns normally.
                    list = Conversions.toConditionalProperties(properties);
                    ((ServiceClient)target).onServiceCalled();
                }
                catch(RemoteException remoteException) {
                    ((ServiceClient)target).logger().errors.logMessage("Failed to get conditional properties; remote exception", ((String)first), ((String)second), remoteException);
                }
                finally {
                    ((ServiceClient)target).results().sendList(((lb_2)third), list);
                }
                return;
            }
            // The token is checked on entry, after initialization and after the call. A
            // cancellation seen at any of those points cancels the source instead of completing
            // the TaskCompletionSource.
            case 2: {
                TaskWorker worker = (TaskWorker)extra;
                CancellationToken token = (CancellationToken)first;
                CancellationTokenSource source = (CancellationTokenSource)second;
                Callable callable = (Callable)third;
                TaskCompletionSource completion = (TaskCompletionSource)target;
                if(!token.isCancellationRequested()) {
                    try {
                        Object value;
                        try {
                            // the worker is initialized once, before its first task
                            if(!((AtomicBoolean)worker.initialized).get()) {
                                worker.initialize();
                                ((AtomicBoolean)worker.initialized).set(true);
                            }
                            if(token.isCancellationRequested()) {
                                source.cancel();
                                return;
                            }
                            value = callable.call();
                        }
                        catch(RuntimeException runtimeException) {
                            throw new FrameFormatException("Internal error has occurred when executing ML Kit tasks", runtimeException);
                        }
                        if(token.isCancellationRequested()) {
                            source.cancel();
                            return;
                        }
                        // A result is set only if no cancellation was requested while the callable
                        // ran.
                        completion.setResult(value);
                        return;
                    }
                    catch(Exception exception) {
                        // The exception goes to setException only while the task is not cancelled.
                        // Otherwise control leaves the if and reaches source.cancel below.
                        if(!token.isCancellationRequested()) {
                            completion.setException(exception);
                            return;
                        }
                    }
                }
                // Reached when the token was already cancelled on entry, or when an exception
                // arrived after cancellation.
                source.cancel();
                return;
            }
            case 3: {
                // Without an uploader the files are not uploaded and nothing is logged.
                if(((MultiPurposeTask)((ImageProcessor)target).uploader) == null) {
                    return;
                }
                // The File array becomes a fixed-size list. The three strings are passed in the
                // order first, second, then third after the list.
                try {
                    ((MultiPurposeTask)((ImageProcessor)target).uploader).uploadLogFiles(((String)first), ((String)second), Arrays.asList(((File[])extra)), ((String)third));
                }
                catch(UnsupportedEncodingException unsupportedEncodingException) {
                    Logger2.logError("IBG-Core", "error while syncing logs", unsupportedEncodingException);
                }
                return;
            }
            // Kinds 4 to 8 share one guarded pattern. The body runs in try, any Throwable becomes
            // a failure result, and exceptionOrNull pulls it back out so that one block can report
            // it.
            case 4: {
                String tag = (String)first;
                String message = (String)second;
                Object result;
                try {
                    ((NorlaVoDirectory)target).currentSpanId = (String)third;
                    ((NorlaVoDirectory)target).directoryName = (String)third;
                    result = kotlin.Unit.INSTANCE;
                }
                catch(Throwable throwable) {
                    result = ResultUtils.createFailure(throwable);
                }
                // With the kind 4 constructor, a failure is reported to ErrorLogger at level 0 and
                // logged under "IBG-SR", with a message formatted from "Failure while setting
                // current span ID" and the throwable.
                Throwable failure = app.common.ResultUtils.exceptionOrNull(result);
                if(failure != null) {
                    String errorMessage = Preconditions.formatError(message, failure);
                    ErrorLogger.report(0, errorMessage, failure);
                    Logger2.logError(tag, errorMessage, failure);
                }
                if((result instanceof kotlin.Result.Failure)) {
                }
                return;
            }
            case 5: {
                String tag = (String)first;
                String message = (String)second;
                Object result;
                try {
                    // The result is whatever storeLog returns, not Unit, so exceptionOrNull
                    // inspects that return value as well as any caught Throwable.
                    result = ((NorlaVoStore)third).storeLog(((BaseActivity)target));
                }
                catch(Throwable throwable) {
                    result = ResultUtils.createFailure(throwable);
                }
                Throwable failure = app.common.ResultUtils.exceptionOrNull(result);
                if(failure != null) {
                    String errorMessage = Preconditions.formatError(message, failure);
                    ErrorLogger.report(0, errorMessage, failure);
                    Logger2.logError(tag, errorMessage, failure);
                }
                if((result instanceof kotlin.Result.Failure)) {
                }
                return;
            }
            case 6: {
                String tag = (String)first;
                String message = (String)second;
                Object result;
                try {
                    // On normal completion the result is Unit; any throw from the writer goes to
                    // the shared failure reporting.
                    ScreenshotLogWriter.writeScreenshotLog(((ScreenshotLogWriter)third), (ScreenshotLog)target);
                    result = kotlin.Unit.INSTANCE;
                }
                catch(Throwable throwable) {
                    result = ResultUtils.createFailure(throwable);
                }
                Throwable failure = app.common.ResultUtils.exceptionOrNull(result);
                if(failure != null) {
                    String errorMessage = Preconditions.formatError(message, failure);
                    ErrorLogger.report(0, errorMessage, failure);
                    Logger2.logError(tag, errorMessage, failure);
                }
                if((result instanceof kotlin.Result.Failure)) {
                }
                return;
            }
            case 7: {
                String tag = (String)first;
                String message = (String)second;
                Object result;
                try {
                    // Only three event types are acted on. Any other CoreEvent passes through with
                    // a Unit result and nothing logged.
                    CoreEvent event = (CoreEvent)third;
                    if((event instanceof SessionEvent)) {
                        NorlaVoFeature.handleSessionEvent(((NorlaVoFeature)target), ((SessionEvent)event));
                    }
                    else if((event instanceof FeaturesFetched)) {
                        NorlaVoFeature.onConfigurationsFetched(((NorlaVoFeature)target), ((FeaturesFetched)event));
                    }
                    else if((event instanceof ReproConfigurationsChangedEvent)) {
                        NorlaVoFeature feature = (NorlaVoFeature)target;
                        Map configurationMap = ((ReproConfigurationsChangedEvent)event).configurations;
                        SrLogger.log("Repro configurations changed, processing new configurations", "IBG-SR");
                        // The repro map is applied to the configurations before the registry
                        // refreshes from the same handler, so the refresh sees the new values. If
                        // the handler is not a SessionReplayConfigurations, the cast throws and
                        // that failure is reported.
                        ConfigurationsHandler configurations = feature.configurations;
                        ((SessionReplayConfigurations)configurations).updateRepro(configurationMap);
                        feature.featureRegistry.refresh(configurations);
                    }
                    result = kotlin.Unit.INSTANCE;
                }
                catch(Throwable throwable) {
                    result = ResultUtils.createFailure(throwable);
                }
                Throwable failure = app.common.ResultUtils.exceptionOrNull(result);
                if(failure != null) {
                    String errorMessage = Preconditions.formatError(message, failure);
                    ErrorLogger.report(0, errorMessage, failure);
                    Logger2.logError(tag, errorMessage, failure);
                }
                if((result instanceof kotlin.Result.Failure)) {
                }
                return;
            }
            case 8: {
                String tag = (String)first;
                String message = (String)second;
                Object result;
                try {
                    ((NorlaVoFeature)third).pendingLogsFuture = (Future)target;
                    // The feature keeps the future passed in target. Only a failed cast here would
                    // produce a failure result.
                    result = kotlin.Unit.INSTANCE;
                }
                catch(Throwable throwable) {
                    result = ResultUtils.createFailure(throwable);
                }
                Throwable failure = app.common.ResultUtils.exceptionOrNull(result);
                if(failure != null) {
                    String errorMessage = Preconditions.formatError(message, failure);
                    ErrorLogger.report(0, errorMessage, failure);
                    Logger2.logError(tag, errorMessage, failure);
                }
                if((result instanceof kotlin.Result.Failure)) {
                }
                return;
            }
            // Handles kind 9 and every other kind without a case by recording a user step.
            default: {
                // Returns before any step is built when this static check is true.
                if(com.bumptech.glide.d_2.I()) {
                    return;
                }
                TaskHolder holder = (TaskHolder)target;
                String eventName = (String)first;
                // The step object is created from the event name before its description is known.
                UserStep event = TaskHolder.buildEventTime(eventName);
                String fragmentName = (String)second;
                String activityName = (String)third;
                String visibility = (String)extra;
                StringBuilder builder = new StringBuilder();
                // A switch on a String calls hashCode, so a null event name throws
                // NullPointerException here. An unknown name matches no case and leaves the
                // builder empty, so the step gets an empty description.
                switch(eventName) {
                    case "FRAGMENT_DETACHED": {
                        com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2.H(builder, "In activity ", activityName, ": fragment ", fragmentName);
                        builder.append(" was detached.");
                        break;
                    }
                    case "FRAGMENT_PAUSED": {
                        com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2.H(builder, "In activity ", activityName, ": fragment ", fragmentName);
                        builder.append(" was paused.");
                        break;
                    }
                    case "FRAGMENT_RESUMED": {
                        com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2.H(builder, "In activity ", activityName, ": fragment ", fragmentName);
                        builder.append(" was resumed.");
                        break;
                    }
                    case "FRAGMENT_STARTED": {
                        com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2.H(builder, "In activity ", activityName, ": fragment ", fragmentName);
                        builder.append(" was started.");
                        break;
                    }
                    case "FRAGMENT_STOPPED": {
                        com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2.H(builder, "In activity ", activityName, ": fragment ", fragmentName);
                        builder.append(" was stopped.");
                        break;
                    }
                    case "FRAGMENT_VIEW_CREATED": {
                        com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2.H(builder, "In activity ", activityName, ": fragment ", fragmentName);
                        builder.append(" was created.");
                        break;
                    }
                    // This is the only case that reads extra. With visibility "visible", the text
                    // ends in " changed, visible.".
                    case "FRAGMENT_VISIBILITY_CHANGED": {
                        com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2.H(builder, "In activity ", activityName, ": visibility of fragment ", fragmentName);
                        builder.append(" changed, ");
                        builder.append(visibility);
                        builder.append(".");
                        break;
                    }
                    case "FRAGMENT_ATTACHED": {
                        com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2.H(builder, "In activity ", activityName, ": fragment ", fragmentName);
                        builder.append(" was attached.");
                        break;
                    }
                    case "OPEN_DIALOG": {
                        // Dialog steps use "In container" wording. third names the container and
                        // second names the dialog.
                        com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2.H(builder, "In container ", activityName, ": dialog ", fragmentName);
                        builder.append(" was displayed.");
                        break;
                    }
                }
                event.description = builder.toString();
                // The fragment name is the one detail passed; the other two details are null.
                // After that, the step is added to the user steps log taken from the service
                // locator.
                TaskHolder.setEventDetails(event, fragmentName, null, null);
                ((UserStepsLog) di.ServiceLocator.userStepsLog.getValue()).addStep(event);
            }
        }
    }

    /**
     * Kind 3: target supplies the uploader, extra holds the files, and the three strings are
     * passed in order to uploadLogFiles.
     */
    public DispatchTask(ImageProcessor target, File[] extra, String first, String second, String third) {
        kind = 3;
        this.target = target;
        this.extra = extra;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 4 fixes the tag and message used when the span-ID update fails. third is the value
     * written into both directory fields.
     */
    public DispatchTask(TaskExecutor extra, NorlaVoDirectory target, String third) {
        kind = 4;
        this.extra = extra;
        first = "IBG-SR";
        second = "Failure while setting current span ID";
        this.target = target;
        this.third = third;
    }

    /**
     * Kind 0: first is null, and second and third are the two strings copied into the queued
     * request.
     */
    public DispatchTask(ServiceHelper target, AtomicReference extra, String second, String third) {
        kind = 0;
        this.target = target;
        this.extra = extra;
        first = null;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 1: the third argument is the receiver passed to sendList in the finally block, and
     * extra supplies the AppInfo for the remote call.
     */
    public DispatchTask(ServiceClient target, String first, String second, AppInfo extra, lb_2 third) {
        kind = 1;
        this.target = target;
        this.first = first;
        this.second = second;
        this.extra = extra;
        this.third = third;
    }
}
