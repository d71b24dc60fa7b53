/*
 * A mixed set of static helpers shared across the app. One group manages a diagnostics SQLite
 * database: runDestructiveMigration deletes a state file, then dropAllTables removes every
 * non-internal table and createTables rebuilds the trace and non-fatal schema; each step logs its
 * own failures instead of throwing. Another group lazily creates shared holders, dispatchers and a
 * view-model coroutine scope, kept in static fields of this class or of other classes. In the
 * Compose part, loadImage resolves and validates a coil request and remembers its painter across
 * recompositions, then drawImage emits one layout node for it. Small utilities cover hashing,
 * gzip, serialization, renaming, status codes, caption span cleanup and size scaling.
 */
package app.core3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import app.coroutines.launch.ComponentFactory;
import app.handler.DiagnosticsDatabase;
import app.logs.Analytics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ScopeUpdateScope;
import app.reactive.NullChecks;
import app.render.ExecutorHolder;
import app.render.HandlerHolder;
import app.render.ImageUtils;
import app.render.MainHandlerDispatcher;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function1;
import captions.CaptionBuilder;
import checks.Preconditions;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import bugstore.BugRepository;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlinx.coroutines.android.HandlerDispatcher;
import images.BoxAlignment;
import images.DrawImageCallback;
import coil.compose.ContentPainterModifier;
import coil.compose.AsyncImagePainter;
import images.ImageLoadCallback;
import coil.compose.UtilsKt;
import coil.compose.ConstraintsSizeResolver;
import images.RequestValidation;
import androidx.compose.ui.layout.ContentScale;
import coil.ImageLoader;
import logging.Logger2;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextStyle;
import properties.SemanticsProperty;
import coil.request.ImageRequest;
import app.common.ResultUtils;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScopeKt;
import schemas.TraceSchema;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import singletons.LazyHolder;
import coil.size.SizeResolvers;
import coil.size.SizeResolver;
import coil.size.Size;
import kotlin.text.StringsKt;
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.disk.StorageUtils;

public abstract class SdkUtils {
    /**
     * Created lazily by resolve while holding the class lock, then reused for every later key.
     */
    public static ComponentFactory mainStore;
    /**
     * Built on the first call to getDispatcher and returned from then on. getExecutor keeps its
     * own separate instance, built with 24.
     */
    public static DiagnosticsDatabase dispatcher;
    public static DiagnosticsDatabase executor;
    public static com.google.android.gms.internal.measurement.e2_2 queueManager;

    /**
     * Clears every size override on the caption: both its explicit size fields and any size spans
     * in its text.
     */
    public static void stripSizeSpans(CaptionBuilder barView) {
        // -3.4028235E38F is the same unset marker that scaleDimension returns unchanged.
        barView.textSize = -3.4028235E38F;
        barView.textSizeType = Integer.MIN_VALUE;
        CharSequence text = barView.text;
        // Text that is not Spanned has no spans and is left as it is.
        if(text instanceof Spanned) {
            if (!(text instanceof Spannable)) {
                // A read-only Spanned is copied into a SpannableString, because spans can only be
                // removed from a Spannable.
                barView.text = SpannableString.valueOf(text);
            }
            Spannable sss = (Spannable)barView.text;
            // Asking for Object.class returns every span over the full range. Only absolute and
            // relative size spans are removed, so other spans such as colors stay.
            Object[] spans = sss.getSpans(0, sss.length(), Object.class);
            int i2 = 0;
            int length = spans.length;
            while(i2 < length) {
                Object span = spans[i2];
                if(span instanceof AbsoluteSizeSpan || span instanceof RelativeSizeSpan) {
                    sss.removeSpan(span);
                }
                ++i2;
            }
        }
    }

    /**
     * Returns the MD5 digest of the UTF-8 bytes as 32 lowercase hex characters. It returns null
     * for null input or when MD5 is unavailable.
     */
    public static String md5Hex(String str) throws UnsupportedEncodingException {
        if (str == null) {
            return null;
        }
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            byte[] bytes = str.getBytes("UTF-8");
            instance.update(bytes, 0, bytes.length);
            byte[] digest = instance.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 255 turns the signed byte into a value from 0 to 255, so %02x prints exactly
                // two digits: byte -1 becomes 255 and prints ff, and byte 10 prints 0a.
                sb.append(String.format("%02x", Integer.valueOf(b & 255)));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // The failure is logged only when the exception has a message; null is returned either
            // way.
            if (e.getMessage() != null) {
                Logger2.errorWithCause("IBG-Core", "Couldn't hash data", e);
            }
            return null;
        }
    }

    /**
     * Drops every user table. A null database is ignored, and any failure is reported and logged
     * rather than thrown.
     */
    public static final void dropAllTables(SQLiteDatabase database) {
        if (database != null) {
            try {
                Cursor rawQuery = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", (String[]) null);
                try {
                    // All names are read before any DROP runs, so the schema does not change while
                    // the cursor is still walking sqlite_master.
                    ArrayList<String> arrayList = new ArrayList<>(rawQuery.getCount());
                    while (rawQuery.moveToNext()) {
                        arrayList.add(rawQuery.getString(0));
                    }
                    for (String str : arrayList) {
                        // Names starting with sqlite_ belong to SQLite's own tables and are
                        // skipped; the match is case-sensitive.
                        if (!StringsKt.startsWith(str, "sqlite_", false)) {
                            database.execSQL(NullChecks.concatValue("DROP TABLE IF EXISTS ", str));
                            Logger2.info("DBDestructiveMigration", NullChecks.concatValue("Dropped table ", str));
                        }
                    }
                } catch (Throwable th) {
                    // On failure the cursor is closed with the error attached, and the error is
                    // rethrown to the outer handler.
                    CloseableUtils.closeFinally(rawQuery, th);
                    throw th;
                }
                CloseableUtils.closeFinally(rawQuery, (Throwable) null);
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th) {
                // The failure is wrapped by Analytics.failure and unwrapped again; a returned
                // error goes to both ErrorLogger and the log with the same formatted message.
                Throwable error = ResultUtils.exceptionOrNull(Analytics.failure(th));
                if (error != null) {
                    String message = Preconditions.formatError((String) null, error);
                    ErrorLogger.report(0, message, error);
                    Logger2.errorWithCause("IBG-Core", message, error);
                }
            }
        }
    }

    /**
     * Creates the diagnostics schema, and IF NOT EXISTS leaves existing tables untouched on
     * repeated calls. Statements run in order, so a failing one skips the rest; the failure is
     * reported and logged, not thrown.
     */
    public static final void createTables(SQLiteDatabase database) {
        if (database != null) {
            try {
                database.execSQL(TraceSchema.setupStatement);
                // duration defaults to -1 for rows inserted without one.
                database.execSQL("CREATE TABLE IF NOT EXISTS diagnostics_custom_traces ( trace_id INTEGER PRIMARY KEY AUTOINCREMENT," + "name TEXT," + "start_time INTEGER," + "started_on_bg INTEGER," + "ended_on_bg INTEGER," + "duration INTEGER default -1 )");
                // ON DELETE CASCADE removes a trace's attribute rows along with the trace, but
                // SQLite enforces this only while foreign keys are enabled on the connection.
                database.execSQL("CREATE TABLE IF NOT EXISTS custom_traces_attributes ( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT," + "trace_id INTEGER," + "attribute_key TEXT," + "attribute_value TEXT," + "CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES diagnostics_custom_traces(trace_id) ON DELETE CASCADE )");
                database.execSQL("CREATE TABLE IF NOT EXISTS non_fatal ( id INTEGER PRIMARY KEY AUTOINCREMENT," + "exception_type TEXT," + "declaring_class TEXT," + "file_name TEXT," + "method_name TEXT," + "message TEXT," + "stackTrace TEXT," + "line_number INTEGER," + "priority INTEGER DEFAULT 0)");
                database.execSQL("CREATE TABLE IF NOT EXISTS non_fatal_occurrence ( id INTEGER PRIMARY KEY AUTOINCREMENT," + "reported_at INTEGER," + "state_file TEXT," + "non_fatal_id INTEGER, CONSTRAINT non_fatal_id, FOREIGN KEY (non_fatal_id) REFERENCES non_fatal(id) ON DELETE CASCADE )");
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th) {
                Throwable error = ResultUtils.exceptionOrNull(Analytics.failure(th));
                if (error != null) {
                    String message = Preconditions.formatError((String) null, error);
                    ErrorLogger.report(0, message, error);
                    Logger2.errorWithCause("IBG-Core", message, error);
                }
            }
        }
    }

    /**
     * The state file is deleted first, then tables are dropped and recreated. dropAllTables and
     * createTables catch their own errors, so a failed drop still lets recreation run. A failure
     * in StorageUtils.delete is caught here and skips both steps.
     */
    public static final void runDestructiveMigration(SQLiteDatabase database) {
        try {
            StorageUtils.delete("non_fatal_state");
            dropAllTables(database);
            createTables(database);
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            if (ResultUtils.exceptionOrNull(Analytics.failure(th)) != null) {
                Logger2.error("IBG-Core", "Failed running destructive migration");
            }
        }
    }

    /**
     * Synchronized on the class, so concurrent first calls build a single ComponentFactory;
     * whatever it creates for the key is cast to LoggingModuleInitializer.
     */
    public static synchronized LoggingModuleInitializer resolve(MLKitLoggingOptions resolverKey) {
        if (mainStore == null) {
            mainStore = new ComponentFactory(1);
        }
        return (LoggingModuleInitializer) mainStore.create(resolverKey);
    }

    public static BugRepository getDispatcher() {
        if (dispatcher == null) {
            dispatcher = new DiagnosticsDatabase(0);
        }
        return dispatcher;
    }

    /**
     * Compresses the UTF-8 bytes of str; a null str throws when the buffer is sized. The gzip
     * stream must be closed before toByteArray, because closing writes the remaining compressed
     * data and the trailer. The buffer starts at the character count and grows as needed.
     */
    public static byte[] gzip(String str) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length());
        GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
        gZIPOutputStream.write(str.getBytes("UTF-8"));
        gZIPOutputStream.close();
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.close();
        return byteArray;
    }

    /**
     * Double-checked creation: the unlocked check skips the lock once the instance exists, and the
     * second check inside the lock stops two racing threads from both constructing one.
     */
    public static HandlerHolder getHandlerInstance() {
        if (HandlerHolder.instance == null) {
            synchronized (HandlerHolder.class) {
                if (HandlerHolder.instance == null) {
                    HandlerHolder.instance = new HandlerHolder(0);
                }
            }
        }
        return HandlerHolder.instance;
    }

    /**
     * Same double-checked creation as getHandlerInstance, storing LazyHolder(3) in
     * LazyHolder.instance.
     */
    public static LazyHolder getLazyInstance() {
        if (LazyHolder.instance == null) {
            synchronized (LazyHolder.class) {
                if (LazyHolder.instance == null) {
                    LazyHolder.instance = new LazyHolder(3);
                }
            }
        }
        return LazyHolder.instance;
    }

    /**
     * Same double-checked creation, storing ExecutorHolder(0) in ExecutorHolder.instance.
     */
    public static ExecutorHolder getPrimaryInstance() {
        if (ExecutorHolder.instance == null) {
            synchronized (ExecutorHolder.class) {
                if (ExecutorHolder.instance == null) {
                    ExecutorHolder.instance = new ExecutorHolder(0);
                }
            }
        }
        return ExecutorHolder.instance;
    }

    public static BugRepository getExecutor() {
        if (executor == null) {
            executor = new DiagnosticsDatabase(24);
        }
        return executor;
    }

    /**
     * Writes the object with Java serialization and replaces the file's contents. Every failure,
     * including failure to open the file, is passed to Analytics.failure and swallowed, so callers
     * cannot tell whether the write succeeded.
     */
    public static final void saveSerializable(File file, Serializable serializable) {
        NullChecks.checkParameterNotNull("savable", serializable);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            ObjectOutputStream objectOutputStream;
            try {
                objectOutputStream = new ObjectOutputStream(fileOutputStream);
            } catch (Throwable th) {
                // If the object stream cannot be created, the file stream is closed here, since
                // nothing else owns it yet.
                CloseableUtils.closeFinally(fileOutputStream, th);
                throw th;
            }
            try {
                objectOutputStream.writeObject(serializable);
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    CloseableUtils.closeFinally(objectOutputStream, th);
                    throw th2;
                }
            }
            // Closing the object stream also closes the file stream it wraps.
            CloseableUtils.closeFinally(objectOutputStream, (Throwable) null);
        } catch (Throwable th3) {
            Analytics.failure(th3);
        }
    }

    /**
     * Returns the scope stored on the view model under VIEW_MODEL_SCOPE_KEY, creating and storing
     * it on first use. The lookup holds the view model's lock, but creation does not.
     */
    public static final CoroutineScope getViewModelScope(androidx.lifecycle.ViewModel viewModel) {
        NullChecks.checkParameterNotNull("<this>", viewModel);
        Object obj = null;
        Object tags = viewModel;
        if (tags != null) {
            synchronized (tags) {
                obj = viewModel.getCloseable(CloseableCoroutineScopeKt.VIEW_MODEL_SCOPE_KEY);
            }
        }
        CoroutineScope lifecycleCoroutineScope = (CoroutineScope) obj;
        if (lifecycleCoroutineScope != null) {
            return lifecycleCoroutineScope;
        }
        // A SupervisorJob keeps one failed child coroutine from cancelling the others. The
        // immediate main dispatcher runs work without redispatching when the caller is already on
        // the main thread.
        CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineContext context = job.plus(((HandlerDispatcher) MainDispatcherLoader.dispatcher).getImmediate());
        CloseableCoroutineScope scope = new CloseableCoroutineScope(context);
        // Kept on the view model, which closes (cancels) it when cleared.
        viewModel.addCloseable(CloseableCoroutineScopeKt.VIEW_MODEL_SCOPE_KEY, scope);
        return scope;
    }

    /**
     * Same double-checked creation, kept in ImageUtils.instance. The handler is bound to the main
     * looper, so work posted through it runs on the main thread.
     */
    public static MainHandlerDispatcher getMainHandlerDispatcher() {
        if (ImageUtils.instance == null) {
            synchronized (ImageUtils.class) {
                if (ImageUtils.instance == null) {
                    ImageUtils.instance = new MainHandlerDispatcher(new Handler(Looper.getMainLooper()));
                }
            }
        }
        return ImageUtils.instance;
    }

    /**
     * Maps an HTTP status to 0 or 1. For example, 204 and 404 give 0, while 302, 503 and anything
     * outside 200–499, such as 100, give 1.
     */
    public static int classifyStatusCode(int code) {
        if (code >= 200 && code <= 299) {
            return 0;
        }
        if (code >= 300 && code <= 399) {
            // redirect
            return 1;
        }
        if (code >= 400 && code <= 499) {
            // client errors
            return 0;
        }



        // server errors or abnormal statuses
        return 1;
    }

    /**
     * Null-tolerant equality: a null first argument equals only null; otherwise a.equals(b)
     * decides.
     */
    public static boolean equalsNullable(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Renames the file within its own directory. Returns null when the file has no parent, as for
     * a bare relative name like "log.txt"; otherwise returns whether renameTo succeeded.
     */
    public static final Boolean renameFile(File file, String newName) {
        NullChecks.checkParameterNotNull("newName", newName);
        File parent = file.getParentFile();
        if (parent == null) {
            return null;
        }
        return Boolean.valueOf(file.renameTo(new File("" + parent.getAbsolutePath() + File.separator + newName)));
    }

    /**
     * Image composable in the composer's calling convention: block flags parameters to replace
     * with defaults, and changed carries the caller's change flags. The request gets a size
     * resolver if it lacks one and is then validated. It drives a painter remembered across
     * recompositions, which drawImage draws.
     */
    public static final void loadImage(Object data, String contentDescription, ImageLoader imageLoader, Modifier imageModifier, Function1 onClick, Function1 onLongClick, Alignment contentScale, ContentScale filterQuality, float alpha, ColorFilter colorFilter, int contentAlignment, Composer composer, int changed, int changed2, int block) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2030202961);
        // bits of block mark parameters that take their default value
        Modifier modifier = (block & 8) != 0 ? Modifier.Companion : imageModifier;
        // Per the setters below, onClick serves as the painter's transform and onLongClick as its
        // state callback. For example, block = 8 | 256 defaults only the modifier and alpha, to
        // Modifier.Companion and 1.0.
        Function1 clickListener = (block & 16) != 0 ? AsyncImagePainter.Companion.getDefaultTransform() : onClick;
        Function1 longClickListener = (block & 32) != 0 ? null : onLongClick;
        // contentScale holds the Alignment and filterQuality holds the ContentScale; they are used
        // by type, and contentAlignment ends up as the painter's filter quality.
        Alignment scale = (block & 64) != 0 ? Alignment.Companion.getCenter() : contentScale;
        ContentScale quality = (block & 128) != 0 ? ContentScale.Companion.getFit() : filterQuality;
        float value = (block & 256) != 0 ? 1.0f : alpha;
        ColorFilter filter = (block & 512) != 0 ? null : colorFilter;
        int alignment = (block & 1024) != 0 ? 1 : contentAlignment;

        ImageRequest request = UtilsKt.requestOf(data, composerImpl, 0);
        composerImpl.startReplaceableGroup(402368983);
        // Only a request without its own size resolver is changed. ContentScale.None loads at
        // original size; any other scale measures from layout constraints through a resolver
        // remembered once in this slot.
        if (request.getDefined().getSizeResolver() == null) {
            SizeResolver sizeResolver;
            if (NullChecks.areEqual(quality, ContentScale.Companion.getNone())) {
                Size source = Size.ORIGINAL;
                sizeResolver = SizeResolvers.create(source);
            } else {
                composerImpl.startReplaceableGroup(-492369756);
                Object imageSize = composerImpl.nextSlot();
                if (imageSize == Composer.Companion.getEmpty()) {
                    imageSize = new ConstraintsSizeResolver();
                    composerImpl.updateValue(imageSize);
                }
                composerImpl.endReplaceableGroup();
                sizeResolver = (SizeResolver) imageSize;
            }
            ImageRequest.Builder builder = request.newBuilder();
            builder.size(sizeResolver);
            request = builder.build();
        }
        composerImpl.endReplaceableGroup();

        // The flags handed to drawImage are rebuilt from changed: bits 4–6 move to bits 7–9, and
        // bits 19–30 move to bits 10–21 through changed >> 9.
        int shifted = changed >> 9;
        int shiftedHigh = shifted & 0xe000;
        composerImpl.startReplaceableGroup(-2020614074);
        ImageRequest remembered = UtilsKt.requestOf(request, composerImpl, 0);
        Object requestData = remembered.getData();
        // Data a painter cannot load from, and requests that set a target, end composition with an
        // exception here, before the painter slot is read.
        if (requestData instanceof ImageRequest.Builder) {
            throw new IllegalArgumentException("Unsupported type: ImageRequest.Builder. Did you forget to call ImageRequest.Builder.build()?");
        } else if (requestData instanceof ImageBitmap) {
            RequestValidation.unsupportedType("ImageBitmap");
            throw null;
        } else if (requestData instanceof ImageVector) {
            RequestValidation.unsupportedType("ImageVector");
            throw null;
        } else if (requestData instanceof Painter) {
            RequestValidation.unsupportedType("Painter");
            throw null;
        } else if (remembered.getTarget() != null) {
            throw new IllegalArgumentException("request.target must be null.".toString());
        } else {
            composerImpl.startReplaceableGroup(-492369756);
            Object imageState = composerImpl.nextSlot();
            // The painter is created once per call site with the first request and loader. Later
            // recompositions keep it and push the current values through the setters below.
            if (imageState == Composer.Companion.getEmpty()) {
                AsyncImagePainter value3 = new AsyncImagePainter(remembered, imageLoader);
                composerImpl.updateValue((Object)value3);
                imageState = value3;
            }
            composerImpl.endReplaceableGroup();
            AsyncImagePainter state2 = (AsyncImagePainter)imageState;
            state2.setTransform$coil_compose_base_release(clickListener);
            state2.setOnState$coil_compose_base_release(longClickListener);
            state2.setContentScale$coil_compose_base_release(quality);
            setFilterQuality(state2, alignment);
            state2.setPreview$coil_compose_base_release((Boolean)composerImpl.consume(androidx.compose.ui.platform.InspectionModeKt.getLocalInspectionMode()));
            state2.setImageLoader$coil_compose_base_release(imageLoader);
            state2.setRequest$coil_compose_base_release(remembered);
            // onRemembered runs after every update in this call, not only on first composition.
            state2.onRemembered();
            composerImpl.endReplaceableGroup();
            SizeResolver requestSize = request.getSizeResolver();
            Modifier drawModifier;
            // A ConstraintsSizeResolver is also a Modifier; chaining it in lets it see the layout
            // constraints it sizes the image from.
            if (requestSize instanceof ConstraintsSizeResolver) {
                drawModifier = modifier.then((Modifier) requestSize);
            } else {
                drawModifier = modifier;
            }
            drawImage(drawModifier, state2, contentDescription, scale, quality, value, filter, composerImpl, changed << 3 & 0x380 | shifted & 0x1c00 | shiftedHigh | 0x70000 & shifted | shifted & 0x380000);
            // endRestartGroup returns a scope when this call can be recomposed. The callback
            // captures every argument so the composable can run again with the same inputs.
            final ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
            if (scopeUpdate != null) {
                scopeUpdate.updateScope(new ImageLoadCallback(data, contentDescription, imageLoader, modifier, clickListener, longClickListener, scale, quality, value, filter, alignment, changed, changed2, block));
            }
        }
    }

    /** The painter's filter quality setter is internal to coil and named for its value class, so it is reached by name. */
    private static void setFilterQuality(AsyncImagePainter painter, int filterQuality) {
        // getMethod finds public methods only, and int.class matches the unboxed parameter. Any
        // lookup or invocation failure surfaces as IllegalStateException.
        try {
            AsyncImagePainter.class.getMethod("setFilterQuality-vDHp3xo$coil_compose_base_release", int.class).invoke(painter, filterQuality);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Draws the painter in a single layout node. The modifier gets a semantics description when
     * str is non-null, is clipped to its bounds, and then paints through ContentPainterModifier;
     * BoxAlignment serves as the measure policy.
     */
    public static final void drawImage(Modifier modifier, Painter painter, String str, Alignment contentScale, ContentScale filterQuality, float f, ColorFilter colorFilter, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(10290533);
        Modifier e = androidx.compose.ui.draw.ClipKt.clipToBounds(str != null ? SemanticsModifierKt.semantics(modifier, false, new SemanticsProperty(str, 4)) : modifier).then(new ContentPainterModifier(painter, contentScale, filterQuality, f, colorFilter));
        BoxAlignment boxAlignment = BoxAlignment.instance;
        composerImpl.startReplaceableGroup(544976794);
        // Density, layout direction and view configuration are read from the locals now and
        // written onto the node below.
        Density density = (Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = (LayoutDirection) composerImpl.consume(CompositionLocalsKt.getLocalLayoutDirection());
        androidx.compose.ui.platform.ViewConfiguration viewConfiguration = (androidx.compose.ui.platform.ViewConfiguration) composerImpl.consume(CompositionLocalsKt.getLocalViewConfiguration());
        NullChecks.checkParameterNotNull("modifier", e);
        Modifier materialized = com.bumptech.glide.c_2.materializeModifier(composerImpl, e);
        ComposeUiNode.Companion.getClass();
        kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        composerImpl.startReplaceableGroup(1405779621);
        // Emitting a node requires an applier on the composer; without one, composition stops here
        // with an exception.
        if (!(composerImpl.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startNode();
        // On first composition the node is created from the factory; after that, the existing node
        // at this position is reused and only updated.
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        to.NodeUpdater.set(composerImpl, boxAlignment, ComposeUiNode.Companion.getSetMeasurePolicy());
        to.NodeUpdater.set(composerImpl, density, ComposeUiNode.Companion.getSetDensity());
        to.NodeUpdater.set(composerImpl, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
        to.NodeUpdater.set(composerImpl, viewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration());
        to.NodeUpdater.set(composerImpl, materialized, ComposeUiNode.Companion.getSetModifier());
        composerImpl.endNode();
        // Closes the groups keyed 1405779621 and 544976794, innermost first, matching the order
        // they were opened.
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        ScopeUpdateScope w = composerImpl.endRestartGroup();
        if (w != null) {
            w.updateScope(new DrawImageCallback(modifier, painter, str, contentScale, filterQuality, f, colorFilter, i));
        }
    }

    /**
     * Checks the text, span, placeholder, density and font resolver arguments, then builds the
     * paragraph intrinsics object for str with the given style.
     */
    public static final AndroidParagraphIntrinsics buildTextLayout(TextStyle paragraphBuilder, FontFamily.Resolver fontFamilyResolver, Density density, String str, List list, List list2) {
        NullChecks.checkParameterNotNull("text", str);
        NullChecks.checkParameterNotNull("spanStyles", list);
        NullChecks.checkParameterNotNull("placeholders", list2);
        NullChecks.checkParameterNotNull("density", density);
        NullChecks.checkParameterNotNull("fontFamilyResolver", fontFamilyResolver);
        return new AndroidParagraphIntrinsics(str, paragraphBuilder, list, list2, fontFamilyResolver, density);
    }

    /**
     * Scales a fractional size against a reference: mode 0 uses refHeight, mode 1 uses refWidth,
     * and mode 2 keeps size as an absolute value. For size 0.05, mode 0 with refHeight 1000 gives
     * 50. The unset marker, or any other mode, gives -3.4028235E38f.
     */
    public static float scaleDimension(float size, int mode, int refWidth, int refHeight) {
        if (size == -3.4028235E38f) {
            return -3.4028235E38f;
        }
        switch (mode) {
            case 0:
                return refHeight * size;
            case 1:
                return refWidth * size;
            case 2:
                return size;
            default:
                return -3.4028235E38f;
        }
    }

    /**
     * Moves stored bug reports into the encrypted table; created on the first migration event and
     * kept for later ones.
     */
    public static com.google.android.gms.internal.measurement.e2_2 migrator;
}
