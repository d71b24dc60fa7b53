/*
 * Multiplexes many small zero-argument callbacks into one Function0. The selector fixed at
 * construction decides which branch runs, and firstArg and secondArg are cast to whatever that
 * branch expects, so a mismatched pair fails with a ClassCastException. invoke computes some
 * results directly and forwards the rest to runLayoutPass, consume, launch or evaluateSections,
 * each of which switches on the same selector again. Side-effect branches return the shared Unit.
 * ModifierNodeHolder uses selector 0 and reads the outcome from the ProgressCallback afterwards.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.m_2;
import androidx.compose.ui.node.LayoutNode;

import com.instabug.library.R;
import com.torlarel.app.ordering.models.Comments;
import com.torlarel.app.ordering.models.Configuration;
import com.torlarel.app.ordering.models.FooterButton;
import com.torlarel.app.ordering.models.Option;
import com.torlarel.app.ordering.models.OrderItemData;
import com.torlarel.app.ordering.models.Section;

import app.ordering.options.OptionState;
import app.ordering.options.OptionValue;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core3.ComposeOwner;
import androidx.compose.ui.node.DelegatingNode;
import app.core3.LayoutPhase;
import app.core3.LayoutState;
import app.core3.LayoutUtils;
import app.core3.LookaheadOwner;
import app.core3.MeasureOwner;
import app.core3.MeasureStage;
import androidx.compose.ui.node.NodeChain;
import androidx.compose.ui.node.SemanticsModifierNode;
import app.core3.ViewOwner;

import app.encoders.ReportUtils;

import app.playback.PlaybackBuffer;
import app.playback.PlaybackHolder;
import app.playback.PlaybackPosition;
import app.playback.PlaybackState;

import subscription.Subscriber;

import app.repro.DeferredKey;
import app.repro.DeferredTask;
import app.repro.config.ConfigurationsListener;

import app.anr.BgAnrPlugin;
import app.anr.BgAnrProviders;

import app.core.ExecutorOwner;

import app.exec.ThreadPools;

import app.ordering.ui.OrderItemUiState;

import app.migration.ContinuationTask;

import compat.CompatHelpers;

import app.reactive.NullChecks;
import collections.ElementList;
import configholders.ConfigurationHolder;
import configs.ConfigResult;
import datastore.DataStoreName;
import dialogconfig.ProgressDialogConfig;
import dialogs.AlertBuilder;
import dimensions.PackedSize;
import drawables.ColorFilters;
import errors.Failures;
import exceptions.ArgumentError;
import frames.FrameInfo;
import frames.FrameLayout;
import frames.PlaybackPhase;
import frames.ProgressState;
import frames.TextLayout;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import graphics.CanvasTarget;
import graphics.PaintHolder;
import hierarchy.ViewHierarchyListener;
import input.HorizontalAnchor;
import input.ViewUpdate;
import input.ViewUpdateEvent;
import kotlin.jvm.internal.Lambda;
import lambdas.ProgressCallback;
import modifiers.ModifierNodeBase;
import numbers.MathUtils;
import owners.Owner;
import positioning.SemanticsDefaults;
import positioning.Snapshot;
import providers.SnapshotProvider;
import ranges.ClosedRangeOps;
import kotlin.ranges.IntProgression;
import kotlin.Unit;
import selecting.PhaseMap;
import selecting.PlaybackManager;
import semantics.SemanticsConfig;
import sizes.SizeUtils;
import tasks.ViewHierarchyTask;
import text.TextLayoutUtils;
import textlayout.CharSequenceValue;
import textlayout.LayoutHolder;
import textlayout.PackedInts;
import session.capture.ViewHierarchyNode;
import views.ViewEvent;
import views.ViewProvider;

// Bundles several small callbacks; the selector picks which one runs.
public final class PipelineTask extends Lambda implements Function0 {
    /**
     * Main subject of the chosen branch; its type depends on the selector, e.g. the
     * ModifierNodeHolder for 0 or the Context for 17.
     */
    public final Object firstArg;
    /**
     * Companion value of the chosen branch, often the receiver of the outcome, e.g. the
     * ProgressCallback for selectors 0, 6 and 8 or the listener for 14.
     */
    public final Object secondArg;
    /**
     * Fixed branch index; any value not listed in invoke falls to its default and ends in the
     * order-item validation of evaluateSections.
     */
    public final int selector;

    /**
     * Shortcut for selector 8: the walk over this layout node's semantics modifiers leaves the
     * merged config in the callback's result.
     */
    public PipelineTask(LayoutNode composeNode, ProgressCallback progressCallback) {
        super(0);
        this.selector = 8;
        this.firstArg = composeNode;
        this.secondArg = progressCallback;
    }

    /**
     * The companion value comes first and the subject last, the reverse of the field order, so
     * callers must pass them in that order.
     */
    public PipelineTask(Object secondArg, int selector, Object firstArg) {
        super(0);
        this.selector = selector;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke() {
        // Shared return value for the branches that run only for their side effects.
        Unit result = Unit.INSTANCE;
        int sel = this.selector;
        Rect rect = null;
        Object first = this.firstArg;
        Object second = this.secondArg;
        switch (sel) {
            case 0:
                runLayoutPass();
                return result;
            case 1:
                {
                    // Selector 1: second supplies the current playback snapshot and first holds
                    // the buffer.
                    PlaybackState snapshot = (PlaybackState) ((Function0) second).invoke();
                    PlaybackHolder playerState = (PlaybackHolder) first;
                    float progress;
                    float volume;
                    // While playing, the result is the position plus 1. Otherwise it is the engine
                    // size plus the stored option value divided by 100000, e.g. size 3 and value
                    // 50000 give 3.5.
                    if (playerState.buffer.isPlaying()) {
                        progress = ((PlaybackPosition) snapshot).position();
                        volume = 1.0f;
                    } else {
                        PlaybackBuffer adapter = playerState.buffer;
                        volume = adapter.engine.size();
                        progress = ((OptionValue) adapter.engine.state).value() / 100000.0f;
                    }
                    return progress + volume;
                }
            case 2:
                {
                    // Selector 2: a rectangle already held in second is returned as is. Otherwise
                    // one is built at Offset.Zero from the provider's current snapshot size, and
                    // null is returned when there is no snapshot.
                    Rect currentRect = (Rect) second;
                    if (currentRect == null) {
                        Snapshot bounds = ((SnapshotProvider) first).current();
                        if (bounds == null) {
                            return null;
                        }
                        long size = SizeUtils.toSize(bounds.size());
                        rect = CompatHelpers.createRect(Offset.Zero, size);
                    } else {
                        rect = currentRect;
                    }
                    return rect;
                }
            case 3:
                return evaluateSections();
            case 4:
                {
                    // Selector 4: works out where a selection handle should sit. It snaps the
                    // handle to the edge of its text line when the drag point lies close enough,
                    // and falls back to Offset.Unspecified in every other case.
                    PlaybackManager manager = (PlaybackManager) second;
                    // Packed handle size; its high 32 bits set the snap tolerance further down.
                    long requiredSize = ((PackedSize) ((OptionState) first).getValue()).packed;
                    NullChecks.checkParameterNotNull("manager", manager);
                    long currentOffset;
                    // Labelled block: a successful snap breaks out with currentOffset set, while
                    // every failed null or empty check drops to the Unspecified assignment at its
                    // end.
                    resolve: {
                        // An empty text range skips straight to Unspecified.
                        if (manager.currentRange().content.text.length() != 0) {
                            PlaybackPhase phase = (PlaybackPhase) manager.phase.getValue();
                            // A null phase gives -1, which also leads to Unspecified; non-null
                            // phases are translated by ordinal through the switch map.
                            int selIdx = phase == null ? -1 : PhaseMap.SWITCH_MAP[phase.ordinal()];
                            if (selIdx != -1) {
                                long cursor;
                                // Mapped values 1 and 2 take the selection start from the high 32
                                // bits, 3 takes the end from the low 32 bits, and any other value
                                // throws ArgumentError.
                                if (selIdx != 1 && selIdx != 2) {
                                    if (selIdx != 3) {
                                        throw new ArgumentError(15, 0);
                                    }
                                    long range = manager.currentRange().selection;
                                    int i = PackedInts.value;
                                    cursor = range & 4294967295L;
                                } else {
                                    long range = manager.currentRange().selection;
                                    int i = PackedInts.value;
                                    cursor = range >> 32;
                                }

                                // The raw selection index is translated through the manager's
                                // offset mapping before the layout is queried with it.
                                int cursorIndex = (int) cursor;
                                int offsetIndex = manager.mapping.map(cursorIndex);
                                FrameInfo renderer = manager.frame;
                                if (renderer != null) {
                                    FrameLayout drawable = renderer.layout();
                                    if (drawable != null) {
                                        LayoutHolder layout = drawable.result;
                                        if (layout != null) {
                                            FrameInfo selection = manager.frame;
                                            if (selection != null) {
                                                TextLayout measureResult = selection.textLayout;
                                                if (measureResult != null) {
                                                    CharSequenceValue annotatedString = measureResult.text;
                                                    if (annotatedString != null) {
                                                        // Clamps the mapped index into 0..length-1 of the
                                                        // laid-out text, e.g. index 12 on 10 characters
                                                        // becomes 9. An empty text gives the range 0..-1,
                                                        // and both branches throw for it.
                                                        IntProgression closedRange = new IntProgression(0, annotatedString.length() - 1, 1);
                                                        if ((Object) closedRange instanceof ClosedRangeOps) {
                                                            Comparable coerceIn = (Comparable) Integer.valueOf(offsetIndex);
                                                            ClosedRangeOps closedRangeOps = (ClosedRangeOps) (Object) closedRange;
                                                            NullChecks.checkParameterNotNull("<this>", coerceIn);
                                                            if (closedRangeOps.isEmpty()) {
                                                                throw new IllegalArgumentException("Cannot coerce value to an empty range: " + closedRangeOps + '.');
                                                            }
                                                            // Bounds are compared as boxed values, and the index
                                                            // is replaced by start or end only when it lies
                                                            // strictly outside them.
                                                            Comparable start = (Comparable) Float.valueOf(closedRangeOps.start);
                                                            if (ClosedRangeOps.compareAtMost(coerceIn, start) && !ClosedRangeOps.compareAtMost(start, coerceIn)) {
                                                                coerceIn = start;
                                                            } else {
                                                                Comparable end = (Comparable) Float.valueOf(closedRangeOps.end);
                                                                if (ClosedRangeOps.compareAtMost(end, coerceIn) && !ClosedRangeOps.compareAtMost(coerceIn, end)) {
                                                                    coerceIn = end;
                                                                }
                                                            }
                                                            offsetIndex = ((Number) coerceIn).intValue();
                                                        } else if (closedRange.isEmpty()) {
                                                            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + closedRange + '.');
                                                        } else if (offsetIndex < ((Number) Integer.valueOf(0)).intValue()) {
                                                            offsetIndex = ((Number) Integer.valueOf(0)).intValue();
                                                        } else if (offsetIndex > ((Number) Integer.valueOf(closedRange.getLast())).intValue()) {
                                                            offsetIndex = ((Number) Integer.valueOf(closedRange.getLast())).intValue();
                                                        }

                                                        // Packed bounds of the character at the clamped
                                                        // index; only the y part is used for the snapped
                                                        // point.
                                                        long wordBounds = layout.boundsAt(offsetIndex).packed();
                                                        FrameInfo process = manager.frame;
                                                        if (process != null) {
                                                            Snapshot transformHolder = process.coordinates;
                                                            if (transformHolder != null) {
                                                                FrameLayout layoutInfo = process.layout();
                                                                if (layoutInfo != null) {
                                                                    Snapshot parentCoordinates = layoutInfo.coordinates;
                                                                    if (parentCoordinates != null) {
                                                                        Offset localPos = (Offset) manager.position.getValue();
                                                                        if (localPos != null) {
                                                                            long anchorInParent = localPos.packedValue;
                                                                            // The drag point is mapped between the two
                                                                            // coordinate snapshots so its x can be compared with
                                                                            // horizontal positions taken from the layout.
                                                                            long positionOnScreen = parentCoordinates.mapPosition(transformHolder, anchorInParent);
                                                                            float anchorX = Offset.x(positionOnScreen);
                                                                            // The line holding the index supplies the start and
                                                                            // end offsets whose horizontal positions bound the
                                                                            // clamp.
                                                                            int startLine = layout.lineOf(offsetIndex);
                                                                            int startOffset = layout.lineStart(startLine);
                                                                            int endOffset = layout.lineEnd(startLine, true);
                                                                            boolean rtl;
                                                                            // The flag passed to horizontalPosition is true when
                                                                            // the selection start in the high half is greater
                                                                            // than the end in the low half.
                                                                            if ((int) (manager.currentRange().selection >> 32)
                                                                                    > (int) (manager.currentRange().selection & 4294967295L)) {
                                                                                rtl = true;
                                                                            } else {
                                                                                rtl = false;
                                                                            }
                                                                            float dir = TextLayoutUtils.horizontalPosition(layout, startOffset, true, rtl);
                                                                            float endDir = TextLayoutUtils.horizontalPosition(layout, endOffset, false, rtl);
                                                                            // Min and max make the clamp work whichever line
                                                                            // edge has the larger x.
                                                                            float clampedX = MathUtils.clamp(anchorX, Math.min(dir, endDir), Math.max(dir, endDir));
                                                                            // Only snap when the drag stays within half the handle width.
                                                                            if (!(Math.abs(anchorX - clampedX) > (int) (requiredSize >> 32) / 2)) {
                                                                                // The tolerance is the integer handle width halved,
                                                                                // e.g. width 41 allows up to 20. An x of 105 on a
                                                                                // line spanning 0 to 100 snaps to 100, and the point
                                                                                // made of that x and the character's y is mapped
                                                                                // back the opposite way.
                                                                                currentOffset = transformHolder.mapPosition(parentCoordinates, ReportUtils.packFloatPair(clampedX, Offset.y(wordBounds)));
                                                                                break resolve;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached by every check above that fails.
                        currentOffset = Offset.Unspecified;
                    }
                    // Unspecified is also boxed as an Offset rather than returned as null.
                    return new Offset(currentOffset);
                }
            // Selectors 5, 6, 8, 9, 10 and 11 re-dispatch to runLayoutPass, which switches on the
            // same selector.
            case 5:
                runLayoutPass();
                return result;
            case 6:
                runLayoutPass();
                return result;
            case 8:
                runLayoutPass();
                return result;
            case 9:
                runLayoutPass();
                return result;
            case 10:
                runLayoutPass();
                return result;
            case 11:
                runLayoutPass();
                return result;
            case 12:
                {
                    // Selector 12: builds the preferences file path under the files directory,
                    // e.g. the name settings gives datastore/settings.preferences_pb.
                    Context context = (Context) second;
                    NullChecks.throwNpeNotNullMessage("applicationContext", context);
                    String storeName = ((DataStoreName) first).name;
                    NullChecks.checkParameterNotNull("name", storeName);
                    String fileName = storeName + ".preferences_pb";
                    NullChecks.checkParameterNotNull("fileName", fileName);
                    // The files directory comes from the application context, not from the context
                    // that was passed in.
                    Context appContext = context.getApplicationContext();
                    return new File(appContext.getFilesDir(), "datastore/" + fileName);
                }
            // Selectors 13 and 19 go to launch; 14, 15, 16 and 18 go to consume.
            case 13:
                launch();
                return result;
            case 14:
                consume();
                return result;
            case 15:
                consume();
                return result;
            case 16:
                consume();
                return result;
            case 17:
                {
                    // Selector 17: inflates the progress dialog layout, applies the theme and
                    // cancelable flag from config, and writes the message view and progress bar it
                    // finds back into config.
                    ProgressDialogConfig config = (ProgressDialogConfig) second;
                    Context ctx = (Context) first;
                    AlertBuilder dialog = new AlertBuilder(ctx, config.theme);
                    View dialogView = View.inflate(ctx, R.layout.instabug_progress_dialog, null);
                    dialog.setView(dialogView);
                    dialog.params.cancelable = config.cancelable;
                    NullChecks.throwNpeNotNullMessage("view", dialogView);
                    config.messageView = (TextView) dialogView.findViewById(R.id.ib_progress_text);
                    TextView labelView = config.messageView;
                    // Each view is touched only when it is found, and the tint only when the bar
                    // has an indeterminate drawable.
                    if (labelView != null) {
                        labelView.setText((String) config.message);
                    }
                    config.progressBar = (ProgressBar) dialogView.findViewById(R.id.ib_progress_bar);
                    ProgressBar spinner = config.progressBar;
                    if (spinner != null && spinner.getIndeterminateDrawable() != null) {
                        ColorFilters.apply(spinner.getIndeterminateDrawable(), config.tintColor);
                    }
                    return dialog.create();
                }
            case 18:
                consume();
                return result;
            case 19:
                launch();
                return result;
            case 20:
                {
                    // Selector 20: a non-null result from the optional provider wins; otherwise
                    // the result of first's N() is returned.
                    Function0 configProvider = (Function0) second;
                    if (configProvider != null) {
                        ConfigResult config = (ConfigResult) configProvider.invoke();
                        if (config != null) {
                            return config;
                        }
                    }
                    m_2 host = (m_2) first;
                    return host.N();
                }
            // Selector 21 reaches the FooterButton default of runLayoutPass.
            case 21:
                runLayoutPass();
                return result;
            // Selector 22 and every unlisted selector, such as 7, are answered by
            // evaluateSections.
            case 22:
                return evaluateSections();
            default:
                return evaluateSections();
        }
    }

    /**
     * Side-effect branches for selectors 14, 15 and 16. Any other selector that reaches it, e.g.
     * 18, updates a deferred task's pending set.
     */
    public final void consume() {
        int sel = this.selector;
        Object first = this.firstArg;
        Object second = this.secondArg;
        switch (sel) {
            case 14:
                {
                    ViewHierarchyListener collector = (ViewHierarchyListener) second;
                    ViewHierarchyNode node = (ViewHierarchyNode) first;
                    // getClass throws NullPointerException at once if the listener is null.
                    collector.getClass();
                    // Selector 14: the listener and node are handed to ThreadPools inside a
                    // ViewHierarchyTask with sub-selector 17 instead of being called directly.
                    ThreadPools.execute(new ViewHierarchyTask(collector, 17, node));
                    return;
                }
            case 15:
                ((Subscriber) second).onNext(first);
                return;
            // Selector 16 reports second through Failures.fail and then throws, so this branch
            // never returns normally.
            case 16:
                Failures.fail(second);
                throw null;
            default:
                {
                    DeferredKey selector = (DeferredKey) second;
                    DeferredTask adapter = (DeferredTask) first;
                    // After this, the pending set contains the key's id exactly when the task's
                    // state selector accepts the key; the contains checks make a repeat add or a
                    // missing remove do nothing. cleanup runs in both cases.
                    boolean matches = ((Boolean) adapter.getStateSelector().invoke(selector)).booleanValue();
                    Set finishedMethods = adapter.pending;
                    if (matches) {
                        int finishedAnalytic = selector.id();
                        if (!finishedMethods.contains(finishedAnalytic)) {
                            finishedMethods.add(finishedAnalytic);
                        }
                    } else {
                        int finishedAnalytic = selector.id();
                        if (finishedMethods.contains(finishedAnalytic)) {
                            finishedMethods.remove(finishedAnalytic);
                        }
                    }
                    adapter.cleanup();
                    return;
                }
        }
    }

    /**
     * Selector 13 forwards the holder's payload to the provider's listener and only then refreshes
     * the plugin. Any other selector, e.g. 19, forwards the string in second to the executor
     * owner's listener and then refreshes the continuation task.
     */
    public final void launch() {
        int sel = this.selector;
        Object first = this.firstArg;
        Object second = this.secondArg;
        switch (sel) {
            case 13:
                ConfigurationsListener listener = (ConfigurationsListener) BgAnrProviders.listener.getValue();
                listener.onConfigurationsReceived(((ConfigurationHolder) second).payload);
                BgAnrPlugin.refresh((BgAnrPlugin) first);
                return;
            default:
                ExecutorOwner owner = ExecutorOwner.INSTANCE;
                ConfigurationsListener listener2 = (ConfigurationsListener) ExecutorOwner.listener.getValue();
                listener2.onConfigurationsReceived((String) second);
                ContinuationTask.refresh((ContinuationTask) first);
                return;
        }
    }

    /**
     * Boolean branches: 3 sends a view-update event and always reports true, 22 tests list
     * membership, and every other selector validates an order item.
     */
    public final Boolean evaluateSections() {
        int sel = this.selector;
        Object first = this.firstArg;
        Object second = this.secondArg;
        switch (sel) {
            case 3:
                // Selector 3: the update code is wrapped in a ViewUpdateEvent and sent to the
                // frame's progress state.
                ProgressState state = ((FrameInfo) second).progress;
                int layout = ((ViewUpdate) first).code;
                state.send(new ViewUpdateEvent(layout));
                return Boolean.TRUE;
            case 22:
                return ((List) second).contains((Option) first);
            default:
                // Default: true only if each visible required configuration section has a
                // non-empty selection list and each required comments section finds non-empty text
                // in first.
                OrderItemUiState uiState = (OrderItemUiState) second;
                OrderItemData data = uiState.itemData;
                List<Section> sections;
                int sectionCount;
                // Missing item data or sections give a count of zero, so the loop is skipped and
                // the result is true.
                if (data != null && (sections = data.getSections()) != null) {
                    sectionCount = sections.size();
                } else {
                    sectionCount = 0;
                }
                boolean allValid = true;
                for (int i = 0; i < sectionCount; i++) {
                    OrderItemData info = uiState.itemData;
                    List<Section> infoSections;
                    Section currentSection;
                    if (info != null && (infoSections = info.getSections()) != null) {
                        currentSection = infoSections.get(i);
                    } else {
                        currentSection = null;
                    }
                    String sectionType;
                    if (currentSection != null) {
                        sectionType = currentSection.getType();
                    } else {
                        sectionType = null;
                    }
                    // A null section matches neither type, so it passes both checks.
                    boolean isConfigSafe = NullChecks.areEqual(sectionType, "configuration");
                    boolean isValid;
                    if (isConfigSafe && currentSection.isVisible()) {
                        Configuration config = currentSection.getConfiguration();
                        if (config != null && NullChecks.areEqual(config.getRequired(), Boolean.TRUE)) {
                            Map selections = uiState.selections;
                            List selectedOptions;
                            // A missing selections map or a missing entry for the section id
                            // counts as empty here, so such a section fails just like an empty
                            // list.
                            if (selections == null || (selectedOptions = (List) selections.get(currentSection.getId())) == null) {
                                isValid = true;
                            } else {
                                isValid = selectedOptions.isEmpty();
                            }
                            // A required configuration with an empty selection list is invalid.
                            if (isValid) {
                                isValid = false;
                            } else {
                                isValid = true;
                            }
                        } else {
                            isValid = true;
                        }
                    } else {
                        isValid = true;
                    }
                    String sectionTypeForComment;
                    if (currentSection != null) {
                        sectionTypeForComment = currentSection.getType();
                    } else {
                        sectionTypeForComment = null;
                    }
                    boolean isCommentSection = NullChecks.areEqual(sectionTypeForComment, "comments");
                    if (isCommentSection) {
                        Comments comment = currentSection.getComments();
                        if (comment != null && NullChecks.areEqual(comment.getRequired(), Boolean.TRUE)) {
                            // The text comes from first, which is the same state for every
                            // comments section.
                            HorizontalAnchor state2 = (HorizontalAnchor) ((OptionState) first).getValue();
                            if (state2.content.text.length() == 0) {
                                allValid = false;
                            }
                        }
                    }
                    // Returns false at the first failing section. allValid can only be cleared
                    // inside this loop, so finishing the loop means the final return is true.
                    if (!(isValid && allValid)) {
                        return Boolean.valueOf(false);
                    }
                }
                return Boolean.valueOf(allValid);
        }
    }

    /**
     * Side-effect branches for layout, semantics, drawing and event selectors. Selector 21 and any
     * other unlisted value reach the default, which passes first as a FooterButton to the
     * Function1 in second.
     */
    public final void runLayoutPass() {
        int sel = this.selector;
        int i = 0;
        Object first = this.firstArg;
        Object second = this.secondArg;
        switch (sel) {
            case 0:
                ((ProgressCallback) second).result = LayoutUtils.attach((ModifierNodeHolder) first, SemanticsDefaults.DEFAULT);
                return;
            case 5:
                ((ViewProvider) second).events.accept((ViewEvent) first);
                return;
            case 6:
                ((ProgressCallback) second).result = ((Owner) first).current();
                return;
            case 8:
                NodeChain modifierNodes = ((LayoutNode) first).s0;
                ProgressCallback output = (ProgressCallback) second;
                // Walks the semantics nodes (kind mask 8) from tail to head, merging their configs.
                if ((modifierNodes.head.aggregateKindSet & 8) != 0) {
                    for (ModifierNodeBase frame = modifierNodes.tail; frame != null; frame = frame.parent) {
                        if ((frame.kindSet & 8) != 0) {
                            ModifierNodeBase node = frame;
                            ElementList list = null;
                            while (node != null) {
                                // A clearing node replaces the result with a fresh clearing config
                                // and drops what was gathered so far. A merging node marks the
                                // current result, and then the node writes into it. The callback
                                // must already hold a SemanticsConfig unless the first such node
                                // clears.
                                if (node instanceof SemanticsModifierNode) {
                                    SemanticsModifierNode current = (SemanticsModifierNode) node;
                                    if (current.getShouldClearDescendantSemantics()) {
                                        SemanticsConfig config = new SemanticsConfig();
                                        output.result = config;
                                        config.clearing = true;
                                    }
                                    if (current.getShouldMergeDescendantSemantics()) {
                                        ((SemanticsConfig) output.result).merging = true;
                                    }
                                    current.applySemantics((SemanticsConfig) output.result);
                                } else if ((node.kindSet & 8) != 0 && node instanceof DelegatingNode) {
                                    int index = 0;
                                    for (ModifierNodeBase frame2 = ((DelegatingNode) node).delegate; frame2 != null; frame2 = frame2.child) {
                                        if ((frame2.kindSet & 8) != 0) {
                                            index++;
                                            if (index == 1) {
                                                node = frame2;
                                            } else {
                                                if (list == null) {
                                                    list = new ElementList(new ModifierNodeBase[16]);
                                                }
                                                if (node != null) {
                                                    list.add(node);
                                                    node = null;
                                                }
                                                list.add(frame2);
                                            }
                                        }
                                    }
                                    if (index == 1) {
                                        continue;
                                    }
                                }
                                // Takes the next pending node; the inner loop ends once pop yields
                                // null.
                                node = LayoutUtils.pop(list);
                            }
                        }
                    }
                }
                return;
            case 9:
                {
                    // Selector 9: each child's place order is saved and reset to
                    // Integer.MAX_VALUE, and usage InLayoutBlock becomes NotUsed, all before first
                    // places the children.
                    MeasureOwner owner = (MeasureOwner) second;
                    LayoutState state = owner.state;
                    // The counter is reset before placement starts.
                    state.measureCounter = 0;
                    ElementList nodes = state.node.v();
                    int nodeCount = nodes.size;
                    if (nodeCount > 0) {
                        Object[] layouts = nodes.content;
                        int idx = 0;
                        // The size check guards the do-while, so an empty child list is skipped.
                        do {
                            MeasureOwner src = ((LayoutNode) layouts[idx]).t0.o;
                            NullChecks.throwNpeIfNull(src);
                            src.previousPlaceOrder = src.placeOrder;
                            src.placeOrder = Integer.MAX_VALUE;
                            if (src.usage == LayoutPhase.InLayoutBlock) {
                                src.usage = LayoutPhase.NotUsed;
                            }
                            idx++;
                        } while (idx < nodeCount);
                    }
                    // BEFORE is sent after the reset and AFTER after the invalidation sweep, so
                    // the placement sits between the two notifications.
                    owner.notifyStage(MeasureStage.MEASURE_BEFORE);
                    ((ViewOwner) first).measureResult().placeChildren();
                    // The child list is fetched again after placement instead of being reused.
                    ElementList layoutList = owner.state.node.v();
                    int maxIdx = layoutList.size;
                    if (maxIdx > 0) {
                        Object[] layouts2 = layoutList.content;
                        do {
                            MeasureOwner src = ((LayoutNode) layouts2[i]).t0.o;
                            NullChecks.throwNpeIfNull(src);
                            int oldHeight = src.previousPlaceOrder;
                            int newHeight = src.placeOrder;
                            // Only a changed order that is still MAX_VALUE invalidates, e.g.
                            // previous 3 and current MAX_VALUE does, while MAX_VALUE to MAX_VALUE
                            // does not.
                            if (oldHeight != newHeight && newHeight == Integer.MAX_VALUE) {
                                src.invalidatePlacement();
                            }
                            i++;
                        } while (i < maxIdx);
                    }
                    owner.notifyStage(MeasureStage.MEASURE_AFTER);
                    return;
                }
            case 10:
                {
                    // Selector 10: the lookahead counterpart of selector 9. It uses the lookahead
                    // owner and counter and places children through the inner measure result of
                    // first's node chain.
                    LookaheadOwner owner = (LookaheadOwner) second;
                    LayoutState state = owner.state;
                    state.lookaheadCounter = 0;
                    ElementList nodes = state.node.v();
                    int nodeCount = nodes.size;
                    if (nodeCount > 0) {
                        Object[] layouts = nodes.content;
                        int idx = 0;
                        do {
                            LookaheadOwner src = ((LayoutNode) layouts[idx]).t0.n;
                            src.previousPlaceOrder = src.placeOrder;
                            src.placeOrder = Integer.MAX_VALUE;
                            if (src.usage == LayoutPhase.InLayoutBlock) {
                                src.usage = LayoutPhase.NotUsed;
                            }
                            idx++;
                        } while (idx < nodeCount);
                    }
                    owner.notifyStage(MeasureStage.LOOKAHEAD_BEFORE);
                    ((LayoutNode) first).s0.inner.measureResult().placeChildren();
                    LayoutNode rootNode = owner.state.node;
                    ElementList layoutList = rootNode.v();
                    int maxIdx = layoutList.size;
                    if (maxIdx > 0) {
                        Object[] layouts2 = layoutList.content;
                        do {
                            LayoutNode src = (LayoutNode) layouts2[i];
                            // The saved order is compared with the value of t(). Any difference
                            // calls the root's J and z, and invalidation follows only when t() is
                            // MAX_VALUE.
                            if (src.t0.n.previousPlaceOrder != src.t()) {
                                rootNode.J();
                                rootNode.z();
                                if (src.t() == Integer.MAX_VALUE) {
                                    src.t0.n.invalidatePlacement();
                                }
                            }
                            i++;
                        } while (i < maxIdx);
                    }
                    owner.notifyStage(MeasureStage.LOOKAHEAD_AFTER);
                    return;
                }
            case 11:
                // Selector 11: draws into the canvas target given in first through the compose
                // owner given in second.
                ComposeOwner evaluator = (ComposeOwner) second;
                CanvasTarget block = (CanvasTarget) first;
                PaintHolder provider = ComposeOwner.sharedPaint;
                evaluator.draw(block);
                return;
            default:
                ((Function1) second).invoke((FooterButton) first);
                return;
        }
    }
}
