/*
 * Runs one of many unrelated callbacks chosen by the kind number, using the two values captured at
 * construction: drawing, layout, gesture and key handling, font resolution, view-binding
 * inflation, navigation options, background ANR migration, database operations, attachment upload
 * requests, in-app update checks and barcode scan handling. invoke is the single entry point. It
 * casts its argument to the type the kind expects and either handles it inline or forwards it to a
 * helper that switches on kind again, so each helper's default branch serves the last kind routed
 * to it. first and second are cast only when a branch runs, so a mismatched kind and value fail at
 * call time, not at construction.
 */
package app.callbacks;

import android.content.Context;
import android.content.IntentSender;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Vibrator;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.good2go.app.R;
import com.torlarel.app.activity.SplashActivity;

import java.io.File;
import java.io.FileInputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import app.core3.BarcodeResult;
import app.core3.CoroutineBuilders;
import app.core3.FontStyleUtils;
import app.core3.ProductBarcode;
import app.core3.SdkUtils;
import app.encoders.NavGraphUtils;
import app.reactive.NullChecks;

// One lambda class shared by many call sites; kind selects which behaviour runs.
public final class SwitchLambda extends lambdas.FunctionLambda implements functions.ContentClickListener {
    /**
     * Selects the branch in invoke and again inside each helper. The values handled here lie
     * between 0 and 29 with gaps, and any value invoke does not list behaves like the barcode-scan
     * default.
     */
    public final int kind;
    /**
     * Its type depends on kind: for example an observer holder for 7, a SQL string for 24 and 25,
     * and a shared BooleanRef for 28 and the barcode default.
     */
    public final Object first;
    /**
     * Cast per kind, and usually the listener, owner or activity that receives the branch's
     * result.
     */
    public final Object second;

    /**
     * The argument order is first, kind, second, and the number 1 is passed to the superclass
     * constructor.
     */
    public SwitchLambda(Object first, int kind, Object second) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Serves kind 7 and, through the default branch, kind 21.
     */
    public final runtime.DisposableEffectResult disposableEffect(runtime.DisposableEffectScope $this$DisposableEffect) {
        switch (kind) {
            case 7: {
                NullChecks.checkParameterNotNull("$this$DisposableEffect", $this$DisposableEffect);
                observing.ObserverHolder observers = (observing.ObserverHolder) this.first;
                Object callback = this.second;
                // The callback is added to the observer list as soon as the effect starts.
                observers.observers.add(callback);
                // The returned action is built from the same holder and callback with the number
                // 4; what happens on disposal is decided by that class.
                return new effects.DisposableAction(observers, 4, callback);
            }
            // The position provider is installed and refresh runs as soon as the effect starts.
            // The returned disposable does nothing, so nothing set here is undone when the effect
            // leaves.
            default: {
                NullChecks.checkParameterNotNull("$this$DisposableEffect", $this$DisposableEffect);
                popup.PositionHolder positionHolder = (popup.PositionHolder) this.first;
                popup.PositionProvider provider = (popup.PositionProvider) this.second;
                positionHolder.setPositionProvider(provider);
                positionHolder.refresh();
                return new popup.NoOpDisposable();
            }
        }
    }

    /**
     * Serves kinds 6 and 13 and, through the default branch, kind 14.
     */
    public final void applyLayout(layout.LayoutScope scope) {
        switch (kind) {
            case 6: {
                NullChecks.checkParameterNotNull("$this$invoke", scope);
                List callbacks = (List) this.first;
                listeners.LayoutListener exclude = (listeners.LayoutListener) this.second;
                int size = callbacks.size();
                // Runs each listener in list order except the one held in second. The comparison
                // is by identity, so an equal but distinct object still runs in the loop.
                for (int i = 0; i < size; i++) {
                    listeners.LayoutListener callback = (listeners.LayoutListener) callbacks.get(i);
                    if (callback != exclude) {
                        callback.onLayout(scope);
                    }
                }
                // The excluded listener runs last and exactly once, even when it also appears in
                // the list; a null exclude means only the list runs. Example: list [a, b, c] with
                // exclude b calls a, then c, then b.
                if (exclude != null) {
                    exclude.onLayout(scope);
                    return;
                }
                return;
            }
            case 13: {
                NullChecks.checkParameterNotNull("$this$layout", scope);
                // Kind 13 places the placeable from first at 0,0 and passes the width from second
                // as the next argument; kind 14 below does the same with a height.
                layout.LayoutScope.place(scope, (layout.LayoutPlaceable) this.first, 0, 0, ((graphics.WidthHolder) this.second).width, 4);
                return;
            }
            default: {
                NullChecks.checkParameterNotNull("$this$layout", scope);
                layout.LayoutScope.place(scope, (layout.LayoutPlaceable) this.first, 0, 0, ((graphics.HeightHolder) this.second).height, 4);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object p1) {
        // Kinds 0 and 1 go to drawWithContent, 6, 13 and 14 to applyLayout, 7 and 21 to
        // disposableEffect, and 9 and 10 to onKeyEvent. Kind 28 and every kind not matched here,
        // such as 2, 11, 17, 18 and 20, go to onBarcodesScanned, which then casts p1 to a List.
        switch (kind) {
            case 0:
                drawWithContent((drawing.DrawScope) p1);
                return kotlin.Unit.INSTANCE;
            case 1:
                drawWithContent((drawing.DrawScope) p1);
                return kotlin.Unit.INSTANCE;
            case 3: {
                // Whatever Throwable arrives, the listener in second is unregistered from the
                // delegate of the owner in first.
                Throwable it = (Throwable) p1;
                ((gestures.ListenerOwner) this.first).delegate.unregister((gestures.Listener) this.second);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                // The offset arrives packed in a long. When reverseDirection is set, the offset is
                // negated before fling and the result is negated again, so the caller sees both in
                // its own direction. Example: (3, -2) is passed to fling as (-3, 2), and a result
                // of (-1, 1) is returned as (1, -1).
                long rawOffset = ((geometry.Offset) p1).packedValue;
                gestures.FlingState state = (gestures.FlingState) this.first;
                gestures.FlingParams params = (gestures.FlingParams) this.second;
                long working = rawOffset;
                long alignedOffset = state.fling(params, state.reverseDirection ? geometry.Offset.scale(-1.0f, working) : working, 2);
                if (state.reverseDirection) {
                    alignedOffset = geometry.Offset.scale(-1.0f, alignedOffset);
                }
                return new geometry.Offset(alignedOffset);
            }
            case 5: {
                ((Number) p1).longValue();
                gestures.DragState state = (gestures.DragState) this.first;
                // The delta is read and zeroed before the listener is called. Each accumulated
                // amount is therefore delivered once, and a call made from inside the listener
                // sees 0.
                float accumulated = state.accumulatedDelta;
                state.accumulatedDelta = 0.0f;
                ((functions.ContentClickListener) this.second).invoke(accumulated);
                return kotlin.Unit.INSTANCE;
            }
            case 6:
                applyLayout((layout.LayoutScope) p1);
                return kotlin.Unit.INSTANCE;
            case 7:
                return disposableEffect((runtime.DisposableEffectScope) p1);
            case 8: {
                editing.TextFieldValue newValue = (editing.TextFieldValue) p1;
                NullChecks.checkParameterNotNull("it", newValue);
                // The listener in second is called only when the new value differs from the value
                // captured in first; an equal value produces no call.
                if (!NullChecks.areEqual((editing.TextFieldValue) this.first, newValue)) {
                    ((functions.ContentClickListener) this.second).invoke(newValue);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 9:
                return onKeyEvent(((keyinput.KeyEventWrapper) p1).event);
            case 10:
                return onKeyEvent(((keyinput.KeyEventWrapper) p1).event);
            case 12: {
                pointer.GestureEvent motionEvent = (pointer.GestureEvent) p1;
                NullChecks.checkParameterNotNull("it", motionEvent);
                support.DragSession session = (support.DragSession) this.first;
                support.DropTarget dropTarget = (support.DropTarget) this.second;
                // The event is consumed only when the drag session accepts its pointer id for the
                // drop target; otherwise it is left untouched.
                if (session.accepts(motionEvent.pointerId, dropTarget)) {
                    motionEvent.consume();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 13:
                applyLayout((layout.LayoutScope) p1);
                return kotlin.Unit.INSTANCE;
            case 14:
                applyLayout((layout.LayoutScope) p1);
                return kotlin.Unit.INSTANCE;
            case 15: {
                MotionEvent motionEvent = (MotionEvent) p1;
                NullChecks.checkParameterNotNull("motionEvent", motionEvent);
                // Only an event whose masked action is 0 updates dispatchState, from the handler's
                // Boolean: true gives Dispatching and false gives NotDispatching. Any other action
                // is passed to the handler and its return value is ignored. Both paths throw
                // through throwUninitialized when the router has no handler.
                if (motionEvent.getActionMasked() == 0) {
                    pointer.TouchState touchState = (pointer.TouchState) this.first;
                    pointer.TouchRouter touchRouter = (pointer.TouchRouter) this.second;
                    functions.ContentClickListener onTouchEvent = touchRouter.touchHandler;
                    if (onTouchEvent != null) {
                        touchState.dispatchState = ((Boolean) onTouchEvent.invoke(motionEvent)).booleanValue() ? pointer.DispatchState.Dispatching : pointer.DispatchState.NotDispatching;
                    } else {
                        NullChecks.throwUninitialized("onTouchEvent");
                        throw null;
                    }
                } else {
                    pointer.TouchRouter touchRouter2 = (pointer.TouchRouter) this.second;
                    functions.ContentClickListener onTouchEvent2 = touchRouter2.touchHandler;
                    if (onTouchEvent2 != null) {
                        onTouchEvent2.invoke(motionEvent);
                    } else {
                        NullChecks.throwUninitialized("onTouchEvent");
                        throw null;
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                NullChecks.checkParameterNotNull("onAsyncCompletion", (functions.ContentClickListener) p1);
                // The completion callback in p1 is only null-checked. The font is resolved
                // synchronously from the holder in first and the request in second, and the result
                // is returned directly.
                fonts.FontRequestHolder holder = (fonts.FontRequestHolder) this.first;
                fonts.FontLoader loader = holder.loader;
                fonts.TypefaceRequest request = (fonts.TypefaceRequest) this.second;
                responses.ResponseCallback platformFontLoader = holder.platformFontLoader;
                diagnostics.StackTraceFilter createDefaultTypeface = holder.createDefault;
                loader.getClass();
                NullChecks.checkParameterNotNull("typefaceRequest", request);
                NullChecks.checkParameterNotNull("platformFontLoader", platformFontLoader);
                NullChecks.checkParameterNotNull("createDefaultTypeface", createDefaultTypeface);
                fonts.FontRequestHolder holder2 = (fonts.FontRequestHolder) this.first;
                resolving.FontResolver resolver = holder2.resolver;
                fonts.TypefaceRequest request2 = (fonts.TypefaceRequest) this.second;
                responses.ResponseCallback platformFontLoader2 = holder2.platformFontLoader;
                diagnostics.StackTraceFilter createDefaultTypeface2 = holder2.createDefault;
                resolver.getClass();
                NullChecks.checkParameterNotNull("typefaceRequest", request2);
                NullChecks.checkParameterNotNull("platformFontLoader", platformFontLoader2);
                NullChecks.checkParameterNotNull("createDefaultTypeface", createDefaultTypeface2);
                // The resolver's platform object is cast to FontLoadStrategy, and its type field
                // picks loadDefault for 0 and loadNamed for any other value, both for generic and
                // for named families.
                Object platformResolveInterceptor = resolver.platform;
                int fontStyle = request2.style;
                fonts.FontWeight fontWeight = request2.weight;
                fonts.FontFamily fontFamily = request2.family;
                Object finalResult = null;
                // Only generic and named families are resolved; any other family leaves the result null.
                resolve: {
                    // A null family is handled like a generic one, so the loader receives null as
                    // the name.
                    if (fontFamily == null || (fontFamily instanceof fonts.GenericFontFamily)) {
                        switch ((((support.FontLoadStrategy) ((fonts.PlatformFontLoader) platformResolveInterceptor)).type)) {
                            case 0:
                                NullChecks.checkParameterNotNull("fontWeight", fontWeight);
                                finalResult = support.FontLoadStrategy.loadDefault(null, fontWeight, fontStyle);
                                break;
                            default:
                                NullChecks.checkParameterNotNull("fontWeight", fontWeight);
                                finalResult = support.FontLoadStrategy.loadNamed(null, fontWeight, fontStyle);
                                break;
                        }
                    } else {
                        if (!(fontFamily instanceof fonts.NamedFontFamily)) {
                            break resolve;
                        }
                        fonts.PlatformFontLoader platformFontLoader3 = (fonts.PlatformFontLoader) platformResolveInterceptor;
                        fonts.NamedFontFamily namedFontFamily = (fonts.NamedFontFamily) fontFamily;
                        switch ((((support.FontLoadStrategy) platformFontLoader3).type)) {
                            case 0:
                                NullChecks.checkParameterNotNull("fontWeight", fontWeight);
                                finalResult = support.FontLoadStrategy.loadDefault(namedFontFamily.name, fontWeight, fontStyle);
                                break;
                            default:
                                NullChecks.checkParameterNotNull("fontWeight", fontWeight);
                                String str2 = namedFontFamily.name;
                                NullChecks.checkParameterNotNull("name", str2);
                                // Integer division buckets the weight by hundreds. 0–199 gives
                                // "-thin", 200–399 "-light", 500–599 "-medium" and 800–1099
                                // "-black"; 400–499, 600–799 and anything else keep the plain
                                // name. Example: weight 300 gives i = 3, so "-light" is used.
                                // Because division truncates toward zero, weights from -99 to -1
                                // also give i = 0 and "-thin".
                                int weightValue = fontWeight.value;
                                int i = weightValue / 100;
                                String discoveredName;
                                if (i >= 0 && i < 2) {
                                    discoveredName = str2.concat("-thin");
                                } else if (2 <= i && i < 4) {
                                    discoveredName = str2.concat("-light");
                                } else if (i == 4) {
                                    discoveredName = str2;
                                } else if (i == 5) {
                                    discoveredName = str2.concat("-medium");
                                } else if (6 <= i && i < 8) {
                                    discoveredName = str2;
                                } else if (8 <= i && i < 11) {
                                    discoveredName = str2.concat("-black");
                                } else {
                                    discoveredName = str2;
                                }
                                Typeface loadNamed = null;
                                // The suffixed typeface is kept only when it differs both from the
                                // platform default created with this weight and style and from
                                // loadNamed with a null name; a match with either is treated as no
                                // result.
                                if (discoveredName.length() != 0) {
                                    Typeface discoveredTypeface = support.FontLoadStrategy.loadNamed(discoveredName, fontWeight, fontStyle);
                                    if (!NullChecks.areEqual(discoveredTypeface, Typeface.create(Typeface.DEFAULT, FontStyleUtils.buildStyle(fontWeight, fontStyle)))
                                            && !NullChecks.areEqual(discoveredTypeface, support.FontLoadStrategy.loadNamed(null, fontWeight, fontStyle))) {
                                        loadNamed = discoveredTypeface;
                                    }
                                }
                                finalResult = loadNamed;
                                // When no distinct suffixed typeface was found, the plain family
                                // name is loaded instead.
                                if (loadNamed == null) {
                                    finalResult = support.FontLoadStrategy.loadNamed(str2, fontWeight, fontStyle);
                                    break;
                                }
                                break;
                        }
                    }
                    // Each resolved path wraps its typeface, even a null one, in a TypefaceResult
                    // flagged true. Only a family that is neither generic nor named jumps past
                    // this line, which leaves the result null and leads to the exception below.
                    finalResult = new fonts.TypefaceResult(finalResult, true);
                }
                if (finalResult == null) {
                    throw new IllegalStateException("Could not load font");
                }
                return finalResult;
            }
            case 19: {
                // The inflater comes from the fragment in first when one is given and its inflater
                // is non-null; otherwise it comes from the context.
                Context it = (Context) p1;
                NullChecks.checkParameterNotNull("context", it);
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.first;
                LayoutInflater inflater;
                if (fragment != null) {
                    inflater = fragment.getLayoutInflater();
                    if (inflater == null) {
                        inflater = LayoutInflater.from(it);
                    }
                } else {
                    inflater = LayoutInflater.from(it);
                }
                kotlin.jvm.functions.Function3 vBindingFactory = (kotlin.jvm.functions.Function3) this.second;
                NullChecks.throwNpeNotNullMessage("inflater", inflater);
                // The factory in second receives the inflater, a new FrameLayout on the same
                // context as the parent, and false. The binding is stored as a tag on its root
                // under R.id.binding_reference, and the root view is returned.
                androidx.viewbinding.ViewBinding binding = (androidx.viewbinding.ViewBinding) vBindingFactory.invoke(inflater, new FrameLayout(it), Boolean.FALSE);
                View root = binding.getRoot();
                NullChecks.throwNpeNotNullMessage("invoke$lambda$0", root);
                root.setTag(R.id.binding_reference, binding);
                return root;
            }
            case 21: {
                return disposableEffect((runtime.DisposableEffectScope) p1);
            }
            case 22: {
                navigation.NavOptionsBuilder $this$navOptions = (navigation.NavOptionsBuilder) p1;
                NullChecks.checkParameterNotNull("$this$navOptions", $this$navOptions);
                navigation.NavOptionsDefaults animConfig = navigation.NavOptionsDefaults.ANIM_CONFIG;
                // The builder starts with both animations at -1 before ANIM_CONFIG fills it in.
                // The pop animations are forced to -1 whatever the config sets.
                navigation.AnimBuilder animBuilder = new navigation.AnimBuilder();
                animBuilder.enter = -1;
                animBuilder.exit = -1;
                animConfig.invoke(animBuilder);
                int enterAnim = animBuilder.enter;
                navoptions.NavOptionsState options = $this$navOptions.options;
                options.enterAnim = enterAnim;
                options.exitAnim = animBuilder.exit;
                options.popEnterAnim = -1;
                options.popExitAnim = -1;
                navigation.NavDestination navDestination = (navigation.NavDestination) this.first;
                // Pop-up settings are considered only when first is a NavGraph; any other
                // destination gets only the animations.
                if (navDestination instanceof navigation.NavGraph) {
                    int destinationKey = navigation.NavDestination.COMPANION_KEY;
                    NullChecks.checkParameterNotNull("<this>", navDestination);
                    // The hierarchy is the sequence produced from the graph by repeated PARENT
                    // steps, beginning with the graph itself.
                    sequences.NavHierarchy hierarchy = sequences.SequenceBuilders.generate(navDestination, navigation.NavOptionsDefaults.PARENT);
                    navigation.NavController navController = (navigation.NavController) this.second;
                    Iterator it2 = hierarchy.iterator();
                    navigation.NavDestination currentDestination;
                    navigation.NavDestination currentDestination2;
                    // Pops up to the start destination unless the hierarchy contains the current destination's parent.
                    do {
                        if (!it2.hasNext()) {
                            int graphKey = navigation.NavGraph.COMPANION_KEY;
                            navigation.NavGraph navGraph = navController.graph;
                            if (navGraph == null) {
                                throw new IllegalStateException("You must call setGraph() before calling getGraph()".toString());
                            }
                            // Finding the start destination needs the controller's graph; without
                            // one, the line above throws. Inclusiveness comes from whatever
                            // POP_UP_CONFIG sets on a fresh PopUpToBuilder.
                            int startId = NavGraphUtils.findStartDestination(navGraph).id;
                            navigation.NavOptionsDefaults popUpConfig = navigation.NavOptionsDefaults.POP_UP_CONFIG;
                            $this$navOptions.popUpToId = startId;
                            navigation.PopUpToBuilder popUpToBuilder = new navigation.PopUpToBuilder();
                            popUpConfig.invoke(popUpToBuilder);
                            $this$navOptions.popUpToInclusive = popUpToBuilder.inclusive;
                            break;
                        }
                        currentDestination = (navigation.NavDestination) it2.next();
                        // With no current destination, each element is compared against null.
                        currentDestination2 = navController.getCurrentDestination();
                    } while (!NullChecks.areEqual(currentDestination, currentDestination2 != null ? currentDestination2.parent : null));
                }
                return kotlin.Unit.INSTANCE;
            }
            case 23: {
                kotlin.Pair duration = (kotlin.Pair) p1;
                NullChecks.checkParameterNotNull("$dstr$dir$_u24__u24", duration);
                // The session directory is taken from the first element of the pair.
                File baseDir = (File) duration.getFirst();
                anr.AnrMigrator migrator = (anr.AnrMigrator) this.first;
                Context context = (Context) this.second;
                migrator.getClass();
                Object traceSearch;
                try {
                    NullChecks.checkParameterNotNull("sessionDir", baseDir);
                    // The search takes the first entry accepted by filter 2 in the session
                    // directory, then the first entry accepted by filter 1 inside it. A null
                    // listing at either level yields null, and any exception is captured as a
                    // failure value.
                    File[] files = baseDir.listFiles(new app.anr.BgAnrFileFilter(2));
                    File subDir;
                    if (files == null) {
                        subDir = null;
                    } else {
                        subDir = (File) collections.ArrayUtils.firstOrNull(files);
                    }
                    if (subDir != null) {
                        File[] traceFiles = subDir.listFiles(new app.anr.BgAnrFileFilter(1));
                        if (traceFiles != null) {
                            traceSearch = (File) collections.ArrayUtils.firstOrNull(traceFiles);
                        } else {
                            traceSearch = null;
                        }
                    } else {
                        traceSearch = null;
                    }
                } catch (Throwable e) {
                    traceSearch = app.common.ResultUtils.createFailure(e);
                }
                // unwrapOrLog with a null default gives null for a failure and logs the message,
                // so rawTrace is null both when nothing is found and when the search failed.
                File rawTrace = (File) logging.AutoConfigHandler.unwrapOrLog(traceSearch, null, "BG ANRs-> Error while searching for validated trace file", false);
                Object anrIncident = null;
                if (rawTrace != null) {
                    Object builder;
                    try {
                        ibg.state.SessionRecord processState = app.anr.CrashFileReader.readCrashFile(baseDir);
                        // A state file is obtained only when the crash file yielded a session
                        // record; otherwise null is passed on.
                        File stateFile = processState == null ? null : com.bumptech.glide.d_2.r(migrator.stateStore, processState);
                        model.AnrReport incident = app.bugreport.AnrReportHandler.createBackgroundAnrReport(context, new FileInputStream(rawTrace), processState,
                                app.core3.DispatcherProvider.getDispatcher(), baseDir.getName(), stateFile);
                        builder = incident;
                        // On success the report is marked with stateCode 1, the trace is renamed
                        // to trace-mig.txt, and the report is stored before the migration is
                        // logged.
                        incident.stateCode = 1;
                        SdkUtils.renameFile(rawTrace, "trace-mig.txt");
                        storage.IncidentStore.insert(incident);
                        logging.AutoConfigHandler.log("BG ANRs-> Session " + baseDir.getName() + " migrated");
                    } catch (Throwable e) {
                        builder = app.common.ResultUtils.createFailure(e);
                    }
                    // After any failure in the block the trace is renamed again, so the trace ends
                    // up renamed on both the success and failure paths, even when the failure came
                    // after the first rename.
                    if (app.common.ResultUtils.exceptionOrNull(builder) != null) {
                        SdkUtils.renameFile(rawTrace, "trace-mig.txt");
                    }
                    anrIncident = (model.AnrReport) logging.AutoConfigHandler.unwrapOrLog(builder, null, "BG ANRs-> Error while creating Anr incident.", false);
                }
                // Returns the stored report, or null when no trace existed or creating the report
                // failed.
                return anrIncident;
            }
            case 24: {
                SQLiteDatabase it3 = (SQLiteDatabase) p1;
                NullChecks.checkParameterNotNull("$this$makeReturnableDBOperation", it3);
                // Compiles the SQL in first; the callback's result for the statement is returned,
                // and null is returned when no statement comes back.
                SQLiteStatement statement = it3.compileStatement((String) this.first);
                if (statement != null) {
                    return ((functions.ContentClickListener) this.second).invoke(statement);
                }
                return null;
            }
            case 25: {
                SQLiteDatabase it4 = (SQLiteDatabase) p1;
                NullChecks.checkParameterNotNull("$this$makeReturnableDBOperation", it4);
                // The list in second is converted to a string array of query arguments, and the
                // resulting cursor is wrapped in an EncryptedCursor.
                return new database.EncryptedCursor(it4.rawQuery((String) this.first, database.PendingValue.toStringArray((List) this.second)));
            }
            case 26: {
                models.Attachment attachment = (models.Attachment) p1;
                NullChecks.checkParameterNotNull("attachment", attachment);
                uploads.FileUploadUtils fileUploadUtils = (uploads.FileUploadUtils) this.first;
                app.termination.TerminationSnapshot data = (app.termination.TerminationSnapshot) this.second;
                fileUploadUtils.getClass();
                NullChecks.checkParameterNotNull("termination", data);
                Object sessionId = null;
                String sessionId2 = data.sessionLabel;
                if (sessionId2 != null) {
                    // The session label replaces ":crash_token" in the path template. When the
                    // label is null no request is built, and the pair's second element stays null.
                    Pattern pattern = Pattern.compile(":crash_token");
                    NullChecks.throwNpeNotNullMessage("compile(...)", pattern);
                    String endpoint = pattern.matcher("/crashes/:crash_token/attachments").replaceAll(sessionId2);
                    NullChecks.throwNpeNotNullMessage("replaceAll(...)", endpoint);
                    network.RequestBuilder request = new network.RequestBuilder();
                    request.body = endpoint;
                    request.httpMethod = "POST";
                    compat.CompatHelpers.applyEmojiFont(request, data.stepProvider);
                    ibg.state.AttachmentType fileType = attachment.type;
                    if (fileType != null) {
                        // File-type metadata is added only when the attachment has a type.
                        request.addParam(new network.RequestHeader("metadata[file_type]", fileType));
                    }
                    String duration = attachment.durationSeconds;
                    if (duration != null) {
                        // Duration metadata is added only for AUDIO attachments that carry a
                        // duration; other types with a duration add nothing.
                        if (attachment.type == ibg.state.AttachmentType.AUDIO) {
                            sessionId = duration;
                        }
                        if (sessionId != null) {
                            request.addParam(new network.RequestHeader("metadata[duration]", sessionId));
                        }
                    }
                    String mimeType = attachment.contentType;
                    String filePath = attachment.encoding;
                    // A file part is attached only when both contentType and encoding are present,
                    // using the attachment's file.
                    if (mimeType != null && filePath != null) {
                        request.deviceInfo = new network.DeviceInfo("file", mimeType, filePath, attachment.getFile());
                    }
                    sessionId = request.build();
                }
                // Returns the attachment paired with its built request, or with null when there
                // was no label.
                return new kotlin.Pair(attachment, sessionId);
            }
            case 27: {
                com.google.android.play.core.appupdate.AppUpdateInfo it5 = (com.google.android.play.core.appupdate.AppUpdateInfo) p1;
                // The update flow starts only when update availability is 2, the available version
                // code is at least 5 and update type 1 is allowed. Every other outcome calls
                // startLoading on the SplashActivity in second instead.
                if (it5.updateAvailability() == 2) {
                    if (it5.availableVersionCode() >= 5 && it5.isUpdateTypeAllowed(com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(1))) {
                        SplashActivity splashActivity = (SplashActivity) this.second;
                        ((com.google.android.play.core.appupdate.AppUpdateManager) this.first).getClass();
                        // The flow is started through the manager in first, using the activity's
                        // settings launcher and fresh type 1 options.
                        com.google.android.play.core.appupdate.AppUpdateOptions flexibleOptions2 = com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(1);
                        ((com.google.android.play.core.appupdate.AppUpdateManager) this.first).startUpdateFlowForResult(it5, splashActivity.getSettingsLauncher(), flexibleOptions2);
                    } else {
                        SplashActivity splashActivity2 = (SplashActivity) this.second;
                        int num = SplashActivity.DEFAULT_STATE;
                        splashActivity2.startLoading();
                    }
                } else {
                    SplashActivity splashActivity3 = (SplashActivity) this.second;
                    int num2 = SplashActivity.DEFAULT_STATE;
                    splashActivity3.startLoading();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 28:
                onBarcodesScanned((List) p1);
                return kotlin.Unit.INSTANCE;
            default:
                onBarcodesScanned((List) p1);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Serves kind 0 and, through the default branch, kind 1; in both branches the existing content
     * is drawn first.
     */
    public final void drawWithContent(drawing.DrawScope $this$onDrawWithContent) {
        switch (kind) {
            case 0: {
                NullChecks.checkParameterNotNull("$this$onDrawWithContent", $this$onDrawWithContent);
                $this$onDrawWithContent.drawContent();
                helpers.Common.checkCast(this.first);
                throw null;
            }
            default: {
                NullChecks.checkParameterNotNull("$this$onDrawWithContent", $this$onDrawWithContent);
                $this$onDrawWithContent.drawContent();
                // Kind 1 draws the brush from first over the content, in the outline shape from
                // second, passing 0.0f, null and 60 for the remaining arguments.
                drawutils.BrushDrawer.draw($this$onDrawWithContent, (graphics.Brush) this.first, (graphics.OutlineShape) this.second, 0.0f, null, 60);
                return;
            }
        }
    }

    /**
     * Kind 28 serves the scanner fragment; the default branch, reached by every other kind that
     * invoke routes here, serves the QR scanner fragment.
     */
    public final void onBarcodesScanned(List scannedBarcodes) {
        switch (kind) {
            case 28: {
                // An empty list is ignored. The shared BooleanRef in first is set by the first
                // non-empty result, so later scans through the same instance do nothing.
                if (scannedBarcodes.size() > 0) {
                    kotlin.jvm.internal.Ref.BooleanRef flag = (kotlin.jvm.internal.Ref.BooleanRef) this.first;
                    if (!flag.element) {
                        flag.element = true;
                        app.base.ScannerFragment scanFragment = (app.base.ScannerFragment) this.second;
                        Vibrator vibrator = scanFragment.vibrator;
                        if (vibrator == null) {
                            NullChecks.throwUninitialized("v");
                            throw null;
                        }
                        // Vibrates for 200 ms, using a one-shot VibrationEffect on API 26 and
                        // later and the long-duration overload below that.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(android.os.VibrationEffect.createOneShot(200L, -1));
                        } else {
                            vibrator.vibrate(200L);
                        }
                        // Further handling of the scanned list runs in a coroutine on the
                        // fragment's lifecycle scope.
                        CoroutineBuilders.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(scanFragment), null, null,
                                new scanner.ScanHandlingTask(scanFragment, scannedBarcodes, null), 3);
                    }
                }
                return;
            }
            default: {
                if (scannedBarcodes.size() > 0) {
                    kotlin.jvm.internal.Ref.BooleanRef flag = (kotlin.jvm.internal.Ref.BooleanRef) this.first;
                    if (!flag.element) {
                        flag.element = true;
                        app.carwash.QrScannerFragment fragment = (app.carwash.QrScannerFragment) this.second;
                        Vibrator vibrator2 = fragment.vibrator;
                        if (vibrator2 == null) {
                            NullChecks.throwUninitialized("v");
                            throw null;
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator2.vibrate(android.os.VibrationEffect.createOneShot(200L, -1));
                        } else {
                            vibrator2.vibrate(200L);
                        }
                        // Continues only if the fragment's rtService has been set; the service
                        // used for the request is then obtained from SurveyActions.
                        if (fragment.rtService == null) {
                            NullChecks.throwUninitialized("rtService");
                            throw null;
                        }
                        app.api.ApiService rtService = app.data2.SurveyActions.getRtService();
                        Map params = new LinkedHashMap<>();
                        // Only the first scanned item is used. A detail of kind 0 reads its code
                        // from a ProductBarcode payload, and any other kind reads it from a
                        // BarcodeResult.
                        barcode.BarcodeDetail barcodeDetail = (barcode.BarcodeDetail) ((scanning.ScanItem) scannedBarcodes.get(0)).result;
                        int barcodeKind = barcodeDetail.kind;
                        vision.BarcodePayload payload = barcodeDetail.payload;
                        String code;
                        switch (barcodeKind) {
                            case 0:
                                code = ((ProductBarcode) payload).code;
                                break;
                            default:
                                code = ((BarcodeResult) payload).code;
                                break;
                        }
                        // String.valueOf turns a null code into the text "null" rather than
                        // failing.
                        params.put("code", String.valueOf(code));
                        app.location.LocationTracker locationTracker = fragment.locationManager;
                        if (locationTracker == null) {
                            NullChecks.throwUninitialized("locationManager");
                            throw null;
                        }
                        // Latitude and longitude come from the fragment's location tracker, which
                        // is checked separately before each read.
                        double latitude = locationTracker.getLatitude();
                        app.location.LocationTracker locationTracker2 = fragment.locationManager;
                        if (locationTracker2 == null) {
                            NullChecks.throwUninitialized("locationManager");
                            throw null;
                        }
                        // The code, latitude and longitude are sent asynchronously, and the
                        // response goes to a CarWashCallback for the fragment.
                        rtService.generateCarWashCode(params, latitude, locationTracker2.getLongitude()).enqueue(new carwash.CarWashCallback(0, fragment));
                    }
                }
                return;
            }
        }
    }

    /**
     * Serves kind 9 and, through the default branch, kind 10; true means the key event was
     * consumed.
     */
    public final Boolean onKeyEvent(KeyEvent keyEvent) {
        switch (kind) {
            case 9: {
                NullChecks.checkParameterNotNull("keyEvent", keyEvent);
                // The event is consumed only when the selection mode is Selection, the key code is
                // 4 and the filter matches with 1. The controller is then dismissed with null.
                if (((textfield.SelectionHolder) this.first).currentMode() == textfield.SelectionMode.Selection && keyEvent.getKeyCode() == 4
                        && keyfilter.KeyEventFilter.matches(androidx.compose.ui.input.key.a_2.c(keyEvent), 1)) {
                    ((support.SelectionController) this.second).dismiss(null);
                    return true;
                }
                return false;
            }
            default: {
                NullChecks.checkParameterNotNull("keyEvent", keyEvent);
                InputDevice device = keyEvent.getDevice();
                // The event is handled only from a non-null, non-virtual device that supports
                // source 513 and when the filter matches with 2; anything else returns false.
                if (device != null && (device.supportsSource(513) && !device.isVirtual() && keyfilter.KeyEventFilter.matches(androidx.compose.ui.input.key.a_2.c(keyEvent), 2))) {
                    // Key codes 19, 20, 21 and 22 map to navigate with 5, 6, 3 and 4, and
                    // navigate's own result is returned.
                    if (keycodes.KeyCodeMatcher.matches(19, keyEvent)) {
                        return ((focus.NavigationHolder) this.first).navigate(5);
                    }
                    if (keycodes.KeyCodeMatcher.matches(20, keyEvent)) {
                        return ((focus.NavigationHolder) this.first).navigate(6);
                    }
                    if (keycodes.KeyCodeMatcher.matches(21, keyEvent)) {
                        return ((focus.NavigationHolder) this.first).navigate(3);
                    }
                    if (keycodes.KeyCodeMatcher.matches(22, keyEvent)) {
                        return ((focus.NavigationHolder) this.first).navigate(4);
                    }
                    // Key code 23 shows the keyboard through its owner only when the controller
                    // exists and is active, yet returns true even when nothing is shown. Any other
                    // key code returns false.
                    if (keycodes.KeyCodeMatcher.matches(23, keyEvent)) {
                        editing.SoftKeyboardController softKeyboardController = ((textfield.SelectionHolder) this.second).controller;
                        if (softKeyboardController != null && softKeyboardController.isActive()) {
                            editing.KeyboardOwner keyboardOwner = (editing.KeyboardOwner) softKeyboardController.owner;
                            keyboardOwner.getClass();
                            keyboardOwner.show(editing.KeyboardAction.ShowKeyboard);
                        }
                        return true;
                    }
                    return false;
                }
                return false;
            }
        }
    }
}
