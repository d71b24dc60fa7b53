package app.bugreport;

import android.app.Activity;
import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.CompletionCallback;
import com.google.android.material.tabs.TabLayout;
import com.instabug.library.networkv2.RequestResponse;

import app.core.Dispatcher;

import binding.StoreDetailItemBindingImpl;

import app.anr.IsBlankFunction;
import anr.StackFrameSequence;
import app.anr.StringConstructorFunction;
import app.anr.ThreadBlock;
import anr.ThreadDumpReader;
import anr.ThreadDumpState;

import loader.ConverterLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.StringLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.android.exoplayer2.upstream.ParsingLoadable;
import java.io.InputStream;

import com.google.android.exoplayer2.util.Util;

import app.core3.CrashReportFilesKt;
import app.core3.ReactiveUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.settings2.CoreActionTask;
import app.settings2.FeatureState;
import app.settings2.AuthenticateUserContinuation;
import app.settings2.InstabugSdk;
import app.settings2.SdkState;

import logging.Logger2;

import app.logs.ResponseUtils;
import app.common.ResultUtils;
import logs.UserEvents;

import threads.AnrErrorDetails;
import threads.ParsingStrategy;
import threads.ThreadsParser;

import ibg.state.AttachmentType;
import ibg.state.SessionRecord;
import ibg.state.StateBuilder;

import model.AnrReport;
import app.events.EventStore;
import app.store.SdkSettings;
import app.store.SessionProvider;
import app.userattrs.AppUtils;
import lazy.LazyValue;
import kotlin.Pair;
import anrconfig.AnrConfig;
import di.ExecutorProvider;
import app.repro.config.ReproConfigurations;
import locator.CoreServiceLocator;
import screenshots.VisualStepsStore;
import callbacks.StateCallback;
import tracking.Tracker;
import flags.FlagSource;
import compat.CompatHelpers;
import anim.Interpolation;
import tabview.TabItemView;
import helpers.OutlinedHelpers;
import categories.ReportCategoriesPrefs;
import encodation.EncodationSelector;
import barcode.EncodingState;
import datamatrix.CodewordEncoder;
import datamatrix.SymbolSpec;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions;
import com.airbnb.lottie.value.Keyframe;
import keyframetracks.KeyframeTrack;
import suppliers.InstanceSupplier;
import lifecycle.ActivityFragmentListener;
import fragments.FragmentInfo;
import actions.PendingAction;
import network.ResultListener;
import init.StartupTask;
import crash.model.CrashType;
import app.exec.ThreadPools;
import app.obfuscated.holder.ObjectHolder;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

public class AnrReportHandler implements InstanceSupplier, KeyframeTrack, ModelLoaderFactory,
        com.bumptech.glide.manager.f_2, ParsingLoadable.Parser, VersionPolicy, ActivityFragmentListener,
        CompletionCallback, CodewordEncoder, PendingAction, ResultListener, StartupTask {
    public int mode;

    public AnrReportHandler() {
        mode = 1;
    }

    public AnrReportHandler(int mode) {
        this.mode = mode;
    }

    public AnrReportHandler(OutlinedHelpers mode) {
        this(11);
    }

    public AnrReportHandler(Object source) {
        this(4);
    }

    @Override
    public final void run() {
        if (InstabugSdk.getInstance() != null) {
            AuthenticateUserContinuation core = InstabugSdk.getInstance().core;
            Logger2.debug("IBG-Core", "Resuming Instabug SDK");
            core.setBuildState(SdkState.ENABLED);
            ThreadPools.execute(new CoreActionTask(core, 4));
        }
        Logger2.debug("IBG-Core", "resumeSdk");
    }

    @Override
    public final Object create() {
        switch (mode) {
            case 5:
                return new StoreDetailItemBindingImpl();
            default:
                return new ArrayList();
        }
    }

    @Override
    public final void teardown() {
    }

    @Override
    public final void onFragmentAttached(Activity activityOnFirst, FragmentInfo fragmentLifeCycleCallbacks) {}

    @Override
    public final void g() {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void f() {
    }

    @Override
    public final boolean isCachedValueEnabled(float f) {
        return false;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final boolean isValueChanged(float progress) {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public final Keyframe getCurrentKeyframe() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public final void onSuccess(Object res) {
        RequestResponse response = (RequestResponse) res;
        Logger2.verbose("IBG-BR",
                OutlinedHelpers.appendAndLog(response,
                        new StringBuilder("getReportCategories request Succeeded, Response code: "),
                        "IBG-BR", "getReportCategories request Succeeded, Response body: ")
                        .append(response.getResponseBody()).toString());
        ReportCategoriesPrefs.setLastSyncTime(System.currentTimeMillis());
        String str = (String) response.getResponseBody();
        if (str != null) {
            try {
                if (new JSONArray(str).length() == 0) {
                    ReportCategoriesPrefs.setCategories(null);
                } else {
                    ReportCategoriesPrefs.setCategories(str);
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public final void onError(Object o) {
        Logger2.error("IBG-BR", "getReportCategories request got error", (Throwable) o);
    }

    @Override
    public final float getEndProgress() {
        return 1.0f;
    }

    @Override
    public final float getStartDelayProgress() {
        return 0.0f;
    }

    @Override
    public final void i() {
    }

    public void updateIndicatorBounds(TabLayout tabLayout,
                                      View startTitle, View endTitle, float fraction, Drawable indicator) {
        RectF startBounds = getIndicatorBounds(tabLayout, startTitle);
        RectF endBounds = getIndicatorBounds(tabLayout, endTitle);
        indicator.setBounds(
                Interpolation.lerp((int) startBounds.left, fraction, (int) endBounds.left),
                indicator.getBounds().top,
                Interpolation.lerp((int) startBounds.right, fraction, (int) endBounds.right),
                indicator.getBounds().bottom
        );
    }

    @Override
    public final Object createList() {
        return new ArrayList();
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onFragmentDetached(Activity activity, FragmentInfo fragmentLifecycleListener) {
    }

    @Override
    public final void onFragmentViewDestroyed(Activity activity, FragmentInfo fragmentLifecycleListener) {
    }

    public static RectF getIndicatorBounds(TabLayout layout, View tabView) {
        if (tabView == null) {
            return new RectF();
        }
        if (!layout.isTabIndicatorFullWidth() && (tabView instanceof TabItemView)) {
            TabItemView tabViewParam = (TabItemView) tabView;
            int tabViewContentWidth = tabViewParam.getContentWidth();
            int tabViewContentHeight = tabViewParam.getContentHeight();
            int minWidth = (int) CompatHelpers.dpToPx(24, tabViewParam.getContext());
            if (tabViewContentWidth < minWidth) {
                tabViewContentWidth = minWidth;
            }
            int left = tabViewParam.getLeft();
            int right = tabViewParam.getRight();
            int top = tabViewParam.getTop();
            int bottom = tabViewParam.getBottom();
            int width = (right + left) / 2;
            int midY = (bottom + top) / 2;

            return new RectF(
                    width - (tabViewContentWidth / 2),
                    midY - (tabViewContentHeight / 2),
                    (tabViewContentWidth / 2) + width,
                    (tabViewContentHeight / 2) + midY
            );
        } else {
            return new RectF(tabView.getLeft(), tabView.getTop(), tabView.getRight(), tabView.getBottom());
        }
    }

    public static AnrReport createAnrReport(String message,
                                            String extraVars,
                                            Dispatcher dispatcher) {
        Context context = InstabugSdk.getContext();
        if (context == null) {
            Logger2.error("IBG-CR",
                    "Couldn't create a new instance of ANR due to a null context.");
            return null;
        }


        ThreadsParser error = new ThreadsParser(ParsingStrategy.DEFAULT,
                new AnrErrorDetails("ANRError: Application Not Responding for at least 5000 ms.", message),
                null, 60);
        String name = error.mainThreadData.toString();
        String exception = error.threadsData.toString();


        String nameReport = name;
        String messageReport = exception;
        String reportId = String.valueOf(System.currentTimeMillis());
        SessionRecord buildState = new StateBuilder(context).buildState(true, true);

        AnrReport report = new AnrReport(reportId, nameReport, messageReport, extraVars,
                buildState, dispatcher);
        if (report.state != null) {
            Context currentContext = InstabugSdk.getContext();
            if (currentContext != null
                    && !EventStore.isLowMemory(currentContext)) {
                if (com.bumptech.glide.d_2.o("USER_EVENTS") == FeatureState.ENABLED) {
                    try {
                        SessionRecord sessionSnapshot = report.state;
                        sessionSnapshot.userEvents = com.instabug.survey.c_2.b(
                                UserEvents.getInstance().getEvents(sessionSnapshot.scale)).toString();
                    } catch (JSONException e2) {
                        Logger2.error("IBG-CR",
                                "Got error while parsing user events logs", e2);
                    }
                }
            }
            SessionProvider.getInstance();
            SdkSettings.getInstance();
            SessionProvider.getInstance();
            report.state.tags = SessionProvider.getInstance().getTags();
            report.state.consoleLogs = StateBuilder.readConsoleLogs(report.state.scale);
            if (com.bumptech.glide.d_2.o("USER_DATA") == FeatureState.ENABLED) {
                report.state.userData = SessionProvider.getInstance().getUserData();
            }
            if (com.bumptech.glide.d_2.o("INSTABUG_LOGS") ==
                    FeatureState.ENABLED) {
                report.state.instabugLog =
                        ResponseUtils.getLogs();
            }
            report.state.userAttributes = com.bumptech.glide.d_2.G("REPORT_PHONE_NUMBER")
                    && report.state.phoneNumber != null ?
                    AppUtils.getUserAttributesJsonWithPhone(report.state.phoneNumber) :
                    AppUtils.getUserAttributesJson();
            LazyValue anrSettings = AnrConfig.settings;
            ExecutorProvider provider = ExecutorProvider.INSTANCE;
            if (((ReproConfigurations) ExecutorProvider.getReproConfigurations()).isUserStepsEnabled()) {
                SessionRecord sessionRecord = report.state;
                sessionRecord.userSteps = CoreServiceLocator.getUserStepsProvider().getSteps();
            }
            if (((ReproConfigurations) ExecutorProvider.getReproConfigurations()).isVisualStepsEnabled()) {
                attachVisualUserSteps(report, context,
                        ((VisualStepsStore) CoreServiceLocator.getVisualStepsStore()).getDirectory());
            }

            SessionRecord session = report.state;
            SessionProvider.getInstance();
            SdkSettings.getInstance();
            com.bumptech.glide.e_2.r(session, new StateCallback(17));
            SessionRecord sessionRecord = report.state;
            File file = CrashReportFilesKt.createTimestampedFile(report.getReportDir(context), "anr_state");
            Tracker trackerFactory = Tracker.getInstance(context);

            String hashId = sessionRecord.getHashId();
            sessionRecord.uri = trackerFactory.submit(new FlagSource(file, hashId, 25)).execute();
        }

        attachExtraFiles(context, report);
        return report;
    }

    public static AnrReport createBackgroundAnrReport(Context context, FileInputStream stream,
                                                      SessionRecord state, Dispatcher dispatcher,
                                                      String originId, File visualStepsDir) {
        try {
            int threadsLimit = (int) ExecutorProvider.getAnrConfig().preferences.getOrDefault(200);
            int framesLimit = (int) ExecutorProvider.getAnrConfig().preferences.getOrDefault(100);
            JSONArray threads = new JSONArray();
            JSONObject mainThreadData = new JSONObject();
            ThreadDumpState parserState = new ThreadDumpState();
            int totalThreads = 0;
            int mainThreadSeen = 0;
            int terminatedThreads = 0;
            for (Iterator iterator = SequencesKt.map(SequencesKt.filter(SequencesKt.constrainOnce(
                    ReactiveUtils.sequence(new ThreadDumpReader(stream, parserState, null))),
                    IsBlankFunction.INSTANCE), StringConstructorFunction.INSTANCE).iterator(); iterator.hasNext();) {
                ThreadBlock thread = (ThreadBlock) iterator.next();
                totalThreads++;
                int isFirstMain;
                if (thread.isMainThread() && mainThreadSeen == 0) {
                    isFirstMain = 1;
                } else {
                    isFirstMain = 0;
                }
                Object value = thread.attrsMatcher.getValue();
                Matcher matcher = (Matcher) value;
                Object terminated;
                try {
                    String threadState = matcher.group(4);
                    terminated = threadState == null
                            ? false
                            : StringsKt.equals(threadState, Thread.State.TERMINATED.name(), true);
                } catch (Throwable e) {
                    terminated = ResultUtils.createFailure(e);
                }
                if (ResultUtils.exceptionOrNull(terminated) != null) {
                    terminated = Boolean.FALSE;
                }
                if ((Boolean) terminated && isFirstMain == 0) {
                    terminatedThreads++;
                } else {
                    if (isFirstMain == 0) {
                        // one slot stays reserved for the main thread until it has been seen
                        int limit = mainThreadSeen != 0 ? threadsLimit : threadsLimit - 1;
                        if (threads.length() >= limit) {
                            continue;
                        }
                    }
                    JSONObject threadEntry = new JSONObject();
                    JSONObject threadJson = thread.toJson();
                    Pair stackTrace = ThreadBlock.buildStacktrace(thread, framesLimit, null, 2);
                    String frames = (String) stackTrace.getFirst();
                    int droppedFrames = ((Number) stackTrace.getSecond()).intValue();
                    boolean isMain;
                    if (thread.isMainThread() && (mainThreadSeen ^ 1) != 0) {
                        isMain = true;
                    } else {
                        isMain = false;
                    }
                    threadJson.put("isMain", isMain);
                    threadJson.put("isCrashing", false);
                    threadJson.put("stackTrace", frames);
                    threadJson.put("droppedFrames", droppedFrames);
                    threadEntry.put("thread", threadJson);
                    threads.put(threadEntry);
                    if (isFirstMain != 0) {
                        mainThreadData = new JSONObject();
                        mainThreadData.put("thread", thread.toJson());
                        JSONObject errorJson = new JSONObject();
                        errorJson.put("name", "ANRError: Application Not Responding for at least 5000 ms.");
                        errorJson.put("exception", "An ANR is detected while the app is in the background.");
                        errorJson.put("stackTrace", ThreadBlock.buildStacktrace(thread, 0,
                                "An ANR is detected while the app is in the background.", 1).getFirst());
                        Pair firstFrame = (Pair) SequencesKt.firstOrNull(
                                ReactiveUtils.sequence(new StackFrameSequence(thread, null)));
                        String location;
                        if (firstFrame == null) {
                            location = null;
                        } else {
                            location = (String) firstFrame.getSecond();
                        }
                        if (location == null) {
                            location = null;
                            mainThreadSeen = 1;
                        } else {
                            Pattern pattern = Pattern.compile("(.*):(.*)");
                            if (!pattern.matcher(location).matches()) {
                                mainThreadSeen = 1;
                                // append a line number: -2 for native frames, -1 for unknown
                                location = location + ":"
                                        + (StringsKt.equals(location, "Native Method", true) ? -2 : -1);
                            } else {
                                mainThreadSeen = 1;
                            }
                        }
                        if (location != null) {
                            errorJson.put("location", location);
                        }
                        mainThreadData.put("error", errorJson);
                    }
                }
            }
            mainThreadData.put("droppedThreads", totalThreads - terminatedThreads - threads.length());
            mainThreadData.put("terminatedThreads", terminatedThreads);
            AnrReport report = new AnrReport(String.valueOf(System.currentTimeMillis()), mainThreadData.toString(),
                    threads.toString(), "An ANR is detected while the app is in the background.", state, dispatcher);
            report.originId = originId;
            report.type = CrashType.BG_ANR;
            SessionRecord sessionRecord = report.state;
            if (sessionRecord != null) {
                sessionRecord.appStatus = "background";
                attachVisualUserSteps(report, context, visualStepsDir);
                SessionRecord session = report.state;
                SessionProvider.getInstance();
                SdkSettings.getInstance();
                com.bumptech.glide.e_2.r(session, new StateCallback(17));
                SessionRecord stateRecord = report.state;
                File stateFile = CrashReportFilesKt.createTimestampedFile(report.getReportDir(context), "anr_state");
                stateRecord.uri = Tracker.getInstance(context)
                        .submit(new FlagSource(stateFile, stateRecord.getHashId(), 25)).execute();
            }
            attachExtraFiles(context, report);
            return report;
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    public static void attachExtraFiles(Context context, AnrReport report) {
        if(com.bumptech.glide.d_2.fileAttachments() != null && com.bumptech.glide.d_2.fileAttachments().size() >=1) {
            for(Map.Entry<?, ?> entry : ((Map<?, ?>) com.bumptech.glide.d_2.fileAttachments()).entrySet()) {
                Uri r = ResponseUtils.copyAttachment(context, (Uri) entry.getKey(), (String) entry.getValue());
                if(r != null) report.attachments.add(r, AttachmentType.ATTACHMENT_FILE, false);
            }
        }
    }

    public static void attachVisualUserSteps(
            AnrReport report, Context context, File ivsDir) {

        if (ivsDir == null) return;

        File reportDir = report.getReportDir(context);
        Pair result = CrashReportFilesKt.buildIncidentReport(context, report.id, reportDir, ivsDir);
        String uriString = (String) result.getFirst();
        if (uriString == null) return;

        Uri uri = Uri.parse(uriString);
        AttachmentType fileType = AttachmentType.VISUAL_USER_STEPS;
        boolean isRemote = (Boolean) result.getSecond();

        report.attachments.add(uri, fileType, isRemote);
    }
    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    @Override
    public final void onFragmentStarted(Activity activity, FragmentInfo callbacks) {
    }

    @Override
    public final void onFragmentStopped(Activity ongoingActivity, FragmentInfo fragmentLifeCycleCallbacks) {
    }

    @Override
    public final void onFragmentViewCreated(Activity activity, FragmentInfo callbacks) {
    }

    @Override
    public final void onFragmentPaused(Activity activity, FragmentInfo callbacks) {
    }

    @Override
    public final void onFragmentDestroyed(Activity activity, FragmentInfo callbacks) {
    }

    @Override
    public final void onFragmentResumed(Activity activity, FragmentInfo callbacks) {
    }
    @Override
    public final void onFragmentCreated(Activity activity, FragmentInfo fragmentLifeCycleCallbacks) {
    }

    @Override
    public final void onActivityResumed(Activity activity, long timestamp, String screenName) {
    }

    @Override
    public final void onActivityStarted(Activity activity, long timestamp) {
    }

    @Override
    public final SelectionResult selectModule(Context context, String name, final IVersions moduleVersions) throws com.google.android.gms.dynamite.DynamiteModule.LoadingException {
        SelectionResult moduleLoader = new SelectionResult();
        int serverVersion = moduleVersions.zzb(context, name, true);
        moduleLoader.remoteVersion = serverVersion;
        if (serverVersion != 0) {
            moduleLoader.selection = 1;
        } else {
            int localVersion = moduleVersions.zza(context, name);
            moduleLoader.localVersion = localVersion;
            if (localVersion != 0) {
                moduleLoader.selection = -1;
            }
        }

        return moduleLoader;
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiModelLoaderFactory) {

        switch (mode){
            case 6:
                return new ConverterLoader(0 ,new ObjectHolder(this));
            default:
                return new StringLoader(multiModelLoaderFactory.build(Uri.class, ParcelFileDescriptor.class));
        }

    }

    @Override
    public final Object parse(Uri model, InputStream options) throws IOException {
        BufferedReader br = new BufferedReader(new InputStreamReader(options));
        String line = br.readLine();
        return Util.parseXsDateTime(line);
    }



    @Override
    public final void encode(EncodingState user) {
        StringBuilder buffer = new StringBuilder();
        char c;
        buffer.append('\u0000');
        while (user.hasMoreCharacters()) {
            c = user.getCurrentChar();
            buffer.append(c);
            user.pos++;
            int nextMode = EncodationSelector.lookAheadTest(user.message, user.pos, 5);
            if (nextMode != 5) {
                // switch back to ASCII encodation
                user.newEncoding = 0;
                break;
            }
        }
        int dataCount = buffer.length() - 1;
        int currentSize = dataCount + 1 + user.getCodewordCount();
        user.updateSymbolInfo(currentSize);
        int remaining = ((SymbolSpec) user.symbolInfo).dataCapacity - currentSize;
        final boolean mustPad = remaining > 0;

        if (user.hasMoreCharacters() || mustPad) {
            if (dataCount <= 249) {
                buffer.setCharAt(0, (char) dataCount);
            } else if (dataCount <= 1555) {
                buffer.setCharAt(0, (char) (dataCount / 250 + 249));
                buffer.insert(1, (char) (dataCount % 250));
            } else {
                StringBuilder append = new StringBuilder("Message length not in valid ranges: ");
                throw new IllegalStateException(append.append(dataCount).toString());
            }
        }

        int length = buffer.length();
        for (int i = 0; i < length; ++i) {
            c = buffer.charAt(i);
            int codewordPosition = user.getCodewordCount() + 1;
            // 255-state randomisation of each codeword
            c = (char) (c + 149 * codewordPosition % 255 + 1);
            if (c > 255) {
                c = (char) (c - 256);
            }
            user.writeCodeword(c);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
