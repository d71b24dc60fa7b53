/*
 * Builds Jetpack Compose content for ordering options, choosing its branch from the variant number
 * fixed at construction. Variant 0 replays a list of recorded lambdas into a writer opened on a
 * composition, then moves the result into the caller's slot table. Every other variant passes the
 * visibility scope and composer to renderOptions. renderOptions emits each layout node by hand
 * with one repeated sequence: open groups, resolve the measure policy and locals, create or reuse
 * the node, set its properties, run the content, then close the groups in reverse. The card
 * variant builds a header and a remembered running total, and nests a variant-2 instance inside an
 * animated expand/collapse section. That nested instance shares the total and the click listener.
 */
package app.ordering.options;

import android.content.Context;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import com.good2go.app.R;
import com.torlarel.app.ordering.models.Configuration;
import com.torlarel.app.ordering.models.Option;
import com.torlarel.app.ordering.models.Options;

import java.util.List;

import animatedstate.FloatAnimations;
import animatedstate.OptionSelectionLambda;
import animation.AnimatedVisibilityScope;
import animation.Transitions;
import compat.CompatHelpers;
import badges.RequiredBadges;
import buttons.Buttons;
import checks.Intrinsics;
import composables.ComposableFactory;
import composelambda.ComposableLambdaImpl;
import composeutil.ComposeUtils;
import kotlin.Unit;
import derived.DerivedOptionLambda;
import derived.OptionClickLambda;
import errors.ViewBindings;
import fonts.FontWeights;
import functions.Action;
import functions.ComposableLambda;
import kotlin.jvm.functions.Function1;
import graphics.ColorValues;
import graphics.ShapeDefaults;
import helpers.ComposeHelpers;
import imagerequest.ImageRequestBuilder;
import internal.FunctionLambda;
import layouts.Arrangement;
import layouts.BoxLayouts;
import layouts.ColumnKt;
import layouts.ColumnScopeInstance;
import layouts.HorizontalArrangement;
import layouts.RowKt;
import layouts.SpacedArrangement;
import material.ControlColors;
import material.Texts;
import measure.MeasurePolicy;
import modifiers.WeightModifiers;
import node.ComposeUiNode;
import node.NodeFactory;
import node.NodeSetter;
import node.UiNodeSetters;
import optionviews.ExpandIconLambda;
import optionviews.OptionIcons;
import optionviews.OptionToggleLambda;
import optionviews.QuantityChangeLambda;
import optionviews.StateToggleLambda;
import palette.Palette;
import resources.ColorResources;
import shapes.ShapeFactory;
import stateicons.StateIconLambda;
import statelambdas.IntStateLambda;
import textstyle.TextAlignment;
import theme.ThemeColors;
import ui.HorizontalAlignment;
import ui.LayoutAlignments;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;
import updater.Updater;
import visibility.AnimatedVisibilities;

/**
 * Variant 0 moves recorded insert changes into the slot table; variants 1 to 3
 * render configuration options, quantity options and the expandable options card.
 */
public final class OptionsContentLambda extends FunctionLambda implements ComposableLambda {
    /**
     * Selects the branch in both invoke and renderOptions: 0 for the slot-table move, 1 for
     * configuration options, 2 for quantity options, and any other value for the expandable card.
     */
    public final int variant;
    /**
     * First argument for each variant: the Composition for 0, the Configuration for 1, and the
     * Options for 2 and for the card.
     */
    public final Object first;
    /**
     * Third argument: the list of recorded lambdas for 0, the list fed to each option's derived
     * state for 1, and the click listener for 2 and for the card.
     */
    public final Object third;
    /**
     * Second argument: a ContinuationListener used as the move anchor for 0, the click listener
     * for 1, the shared quantity total for 2, and the expanded MutableState for the card.
     */
    public final Object second;

    /**
     * Always builds a variant-1 instance. The list is stored in third and the listener in second,
     * the reverse of the general constructor's order, so case 1 of renderOptions reads each one
     * from the field it expects.
     */
    public OptionsContentLambda(Configuration configuration, List list, Function1 contentClickListener) {
        super(3);
        this.variant = 1;
        this.first = configuration;
        this.third = list;
        this.second = contentClickListener;
    }

    /**
     * Stores the three arguments in order and takes the variant from i10. The card uses this form
     * to build its nested variant-2 content with options, the shared total and the listener.
     */
    public OptionsContentLambda(Object obj, Object obj2, Object obj3, int i10) {
        super(3);
        this.variant = i10;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                Applier applier = (Applier) obj;
                SlotTable slotTable = (SlotTable) obj2;
                RememberManager rememberManager = (RememberManager) obj3;
                Intrinsics.checkNotNullParameter("applier", applier);
                Intrinsics.checkNotNullParameter("slots", slotTable);
                Intrinsics.checkNotNullParameter("rememberManager", rememberManager);
                Composition composition = (Composition) this.first;
                List list = (List) this.third;
                // Each recorded change runs against a writer opened on the composition, not on
                // slotTable. The finally block closes that writer even when a change throws, so
                // the composition is never left with an open writer before the move below.
                SlotTable writer = composition.openWriter();
                try {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((ComposableLambda) list.get(i)).invoke(applier, writer, rememberManager);
                    }
                } finally {
                    writer.close();
                }
                // The move is bracketed by beginInsert and endInsert on the target table.
                // anchorIndex turns the ContinuationListener into the position in the composition
                // from which moveFrom takes the content.
                slotTable.beginInsert();
                ContinuationListener continuationListener = (ContinuationListener) this.second;
                // getClass() only forces a NullPointerException when second is null, before the
                // anchor lookup uses it.
                continuationListener.getClass();
                slotTable.moveFrom(composition, composition.anchorIndex(continuationListener));
                slotTable.endInsert();
                return unit;
            }
            // Cases 1, 2 and default all delegate to renderOptions, which switches on the same
            // variant field to pick the layout.
            case 1: {
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                renderOptions(animatedVisibilityScope, composer);
                return unit;
            }
            case 2: {
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                renderOptions(animatedVisibilityScope, composer);
                return unit;
            }
            default: {
                AnimatedVisibilityScope props = (AnimatedVisibilityScope) obj;
                Composer cmp = (Composer) obj2;
                ((Number) obj3).intValue();
                renderOptions(props, cmp);
                return unit;
            }
        }
    }

    /**
     * Emits the layout for the current variant straight into the composer. Every
     * startReplaceableGroup and startReusableNode must be matched by an end in reverse order, and
     * the integer group keys must stay identical between compositions. The composer uses those
     * keys to line up the slot table, so adding, removing or reordering a start without its
     * matching end breaks recomposition.
     */
    public final void renderOptions(AnimatedVisibilityScope animatedVisibilityScope, Composer composer) {
        // The sentinel that rememberedValue returns when a slot holds nothing yet. Each remember
        // block below compares against it to decide whether to compute and store a new value.
        Object empty = ComposerCompanion.Empty;
        Integer zero = 0;
        HorizontalAlignment centerHorizontally = LayoutAlignments.CenterHorizontally;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        VerticalAlignment centerVertically = LayoutAlignments.CenterVertically;
        int variant = this.variant;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 1: {
                Intrinsics.checkNotNullParameter("$this$AnimatedVisibility", animatedVisibilityScope);
                Configuration configuration = (Configuration) first;
                List overlayData = (List) third;
                Function1 contentClickListener = (Function1) second;
                // The composer is used through IconLoadTarget; its fields inserting, applier and
                // compoundKeyHash drive the node-building steps that follow.
                IconLoadTarget target = (IconLoadTarget) composer;
                // Opens the column's outer groups. Their matching ends come after the option loop.
                target.startReplaceableGroup(-483455358);
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, centerHorizontally, target);
                target.startReplaceableGroup(-1323940314);
                int columnKeyHash = target.compoundKeyHash;
                CompositionLocalMap columnLocals = target.currentCompositionLocalMap();
                ComposeUiNode.Companion.getClass();
                NodeFactory columnFactory = UiNodeSetters.constructor;
                ComposableLambdaImpl columnContent = androidx.compose.ui.layout.a_2.j(modifier);
                // Checked once and reused for every node in this branch. Emitting a UI node needs
                // an Applier; without one, invalidApplier is called and the method ends by
                // throwing.
                boolean validApplier = target.applier instanceof Applier;
                if (!validApplier) {
                    ViewBindings.invalidApplier();
                    throw null;
                }
                // On first composition (inserting) a new node is created from the factory. On
                // recomposition the node already at this position is reused.
                target.startReusableNode();
                if (target.inserting) {
                    target.createNode(columnFactory);
                } else {
                    target.useNode();
                }
                Updater.set(target, columnPolicy, UiNodeSetters.setMeasurePolicy);
                Updater.set(target, columnLocals, UiNodeSetters.setResolvedLocals);
                NodeSetter columnKeySetter = UiNodeSetters.setCompositeKeyHash;
                // The composite key hash is written only on insertion or when the stored value
                // differs from the current hash, so an unchanged node skips this update.
                if (target.inserting || !Intrinsics.areEqual(target.rememberedValue(), columnKeyHash)) {
                    ComposeHelpers.applyCompositeKeyHash(columnKeyHash, target, columnKeyHash, columnKeySetter);
                }
                // The content built for this modifier runs with a SkippableUpdater over the same
                // composer before the child group opens. Each node below repeats this order.
                columnContent.invoke(new SkippableUpdater(target), target, zero);
                target.startReplaceableGroup(2058660585);
                target.startReplaceableGroup(176117004);
                // Emits one row per option, in the order getOptions returns them. Each iteration
                // closes everything it opened through the endGroups call at the loop's end, so
                // every option occupies the same slot layout.
                for (Option option : configuration.getOptions()) {
                    target.startReplaceableGroup(-702219784);
                    // The derived state is rebuilt on first use or when overlayData differs from
                    // the previous composition; otherwise the stored State is reused. A new list
                    // instance therefore refreshes the derivation for every option.
                    boolean listChanged = target.changed(overlayData);
                    Object selectedValue = target.rememberedValue();
                    if (listChanged || selectedValue == empty) {
                        // Built by DerivedOptionLambda from the list and this option. Its State
                        // drives the toggle's icon at the end of the row.
                        selectedValue = ComposeUtils.derivedStateOf(new DerivedOptionLambda(overlayData, 22, option));
                        target.updateRememberedValue(selectedValue);
                    }
                    State selectedState = (State) selectedValue;
                    target.end(false);
                    com.bumptech.glide.c_2.a((float) 0.5, 48, 1, ColorResources.colorResource(R.color.TILE_GREY, target), target, null);
                    Modifier paddedRow = androidx.compose.foundation.layout.a_2.g(modifier, 16);
                    OptionClickLambda onClick = new OptionClickLambda(contentClickListener, 4, option);
                    // Combines paddedRow with an OptionClickLambda that holds the same listener
                    // and this option, so the row and the toggle are both tied to
                    // contentClickListener.
                    Modifier rowModifier = com.bumptech.glide.c_2.i(paddedRow, androidx.compose.ui.platform.s_2.n0, onClick);
                    target.startReplaceableGroup(693286680);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, target);
                    target.startReplaceableGroup(-1323940314);
                    int rowKeyHash = target.compoundKeyHash;
                    CompositionLocalMap rowLocals = target.currentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    NodeFactory rowFactory = UiNodeSetters.constructor;
                    ComposableLambdaImpl rowContent = androidx.compose.ui.layout.a_2.j(rowModifier);
                    if (!validApplier) {
                        ViewBindings.invalidApplier();
                        throw null;
                    }
                    target.startReusableNode();
                    if (target.inserting) {
                        target.createNode(rowFactory);
                    } else {
                        target.useNode();
                    }
                    NodeSetter measurePolicySetter = UiNodeSetters.setMeasurePolicy;
                    Updater.set(target, rowPolicy, measurePolicySetter);
                    NodeSetter localsSetter = UiNodeSetters.setResolvedLocals;
                    Updater.set(target, rowLocals, localsSetter);
                    NodeSetter keyHashSetter = UiNodeSetters.setCompositeKeyHash;
                    if (target.inserting || !Intrinsics.areEqual(target.rememberedValue(), rowKeyHash)) {
                        ComposeHelpers.applyCompositeKeyHash(rowKeyHash, target, rowKeyHash, keyHashSetter);
                    }
                    rowContent.invoke(new SkippableUpdater(target), target, zero);
                    target.startReplaceableGroup(2058660585);
                    // Weight 1 lets the text column take the width left over after the toggle in
                    // the same row.
                    Modifier textModifier = WeightModifiers.weight(1.0F);
                    target.startReplaceableGroup(-483455358);
                    MeasurePolicy textPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, centerHorizontally, target);
                    target.startReplaceableGroup(-1323940314);
                    int textKeyHash = target.compoundKeyHash;
                    CompositionLocalMap textLocals = target.currentCompositionLocalMap();
                    ComposableLambdaImpl textContent = androidx.compose.ui.layout.a_2.j(textModifier);
                    if (!validApplier) {
                        ViewBindings.invalidApplier();
                        throw null;
                    }
                    target.startReusableNode();
                    if (target.inserting) {
                        // rowFactory is the same constructor as columnFactory, so the text column
                        // node comes from the same factory as the row.
                        target.createNode(rowFactory);
                    } else {
                        target.useNode();
                    }
                    Updater.set(target, textPolicy, measurePolicySetter);
                    Updater.set(target, textLocals, localsSetter);
                    if (target.inserting || !Intrinsics.areEqual(target.rememberedValue(), textKeyHash)) {
                        ComposeHelpers.applyCompositeKeyHash(textKeyHash, target, textKeyHash, keyHashSetter);
                    }
                    textContent.invoke(new SkippableUpdater(target), target, zero);
                    target.startReplaceableGroup(2058660585);
                    // The subject is drawn at 14sp with the emphasized weight in the default
                    // color. The body follows at 12sp, regular weight, in the RT_GENERAL_TEXT
                    // color.
                    Texts.text(option.getSubject(), null, 0L, ComposeUtils.sp(14), null, FontWeights.EMPHASIZED, null, 0L, null, null, 0L,
                            0, false, 0, null, null, target, 199680, 0, 65494);
                    String body = option.getBody();
                    long bodySize = ComposeUtils.sp(12);
                    Texts.text(body, null, ColorResources.colorResource(R.color.RT_GENERAL_TEXT, target), bodySize, null, FontWeights.REGULAR, null, 0L,
                            null, null, 0L, 0, false, 0, null, null, target, 199680, 0, 65490);
                    // Closes the text column in reverse order: its content group, then the node
                    // (the end(true) call), then its two outer groups.
                    target.end(false);
                    target.end(true);
                    target.end(false);
                    target.end(false);
                    // The toggle gets an OptionToggleLambda over the listener and this option. Its
                    // icon comes from StateIconLambda over selectedState, so it follows the
                    // derived state. -1805132310 is the fixed group key of that icon lambda.
                    com.bumptech.glide.d_2.b(new OptionToggleLambda(contentClickListener, option, 0),
                            androidx.compose.foundation.layout.c_2.f(modifier, 24), false, null, null,
                            ComposableFactory.composableLambda(target, -1805132310, new StateIconLambda(selectedState, 1)), target, 196656, 28);
                    // Closes the row opened for this option before the next iteration begins.
                    ComposeHelpers.endGroups(target, false, true, false, false);
                }
                // Together with the end after it, closes the groups left open by the column and
                // the loop, so the composer is balanced when the branch returns.
                ComposeHelpers.endGroups(target, false, false, true, false);
                target.end(false);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter("$this$AnimatedVisibility", animatedVisibilityScope);
                // Builds the same column scaffold as case 1. Here second is the card's shared
                // total and third is the click listener, in the order the card's nested
                // constructor call places them.
                Options fieldOptions = (Options) first;
                MutableIntState fieldSelection = (MutableIntState) second;
                Function1 contentClickListener = (Function1) third;
                IconLoadTarget target = (IconLoadTarget) composer;
                target.startReplaceableGroup(-483455358);
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, centerHorizontally, target);
                target.startReplaceableGroup(-1323940314);
                int columnKeyHash = target.compoundKeyHash;
                CompositionLocalMap columnLocals = target.currentCompositionLocalMap();
                ComposeUiNode.Companion.getClass();
                NodeFactory columnFactory = UiNodeSetters.constructor;
                ComposableLambdaImpl columnContent = androidx.compose.ui.layout.a_2.j(modifier);
                boolean validApplier = target.applier instanceof Applier;
                if (!validApplier) {
                    ViewBindings.invalidApplier();
                    throw null;
                }
                target.startReusableNode();
                if (target.inserting) {
                    target.createNode(columnFactory);
                } else {
                    target.useNode();
                }
                Updater.set(target, columnPolicy, UiNodeSetters.setMeasurePolicy);
                Updater.set(target, columnLocals, UiNodeSetters.setResolvedLocals);
                NodeSetter columnKeySetter = UiNodeSetters.setCompositeKeyHash;
                if (target.inserting || !Intrinsics.areEqual(target.rememberedValue(), columnKeyHash)) {
                    ComposeHelpers.applyCompositeKeyHash(columnKeyHash, target, columnKeyHash, columnKeySetter);
                }
                columnContent.invoke(new SkippableUpdater(target), target, zero);
                target.startReplaceableGroup(2058660585);
                target.startReplaceableGroup(1669596571);
                for (Option option : fieldOptions.getOptions()) {
                    target.startReplaceableGroup(-66473337);
                    // Each option's count is remembered once. It starts from getCurrentSelection,
                    // or from getDefault when that is null. The remember has no key, so later
                    // changes to the option do not reset it. Example: current selection null and
                    // default 2 start the counter at 2.
                    Object selectionValue = target.rememberedValue();
                    if (selectionValue == empty) {
                        Integer currentSelection = option.getCurrentSelection();
                        int selectedIndex = currentSelection != null ? currentSelection.intValue() : option.getDefault();
                        IntStateHolder newSelection = new IntStateHolder(selectedIndex);
                        target.updateRememberedValue(newSelection);
                        selectionValue = newSelection;
                    }
                    MutableIntState optionSelection = (MutableIntState) selectionValue;
                    target.end(false);
                    // Each remember sits in its own group with a distinct key, so the three stored
                    // values keep separate slots.
                    target.startReplaceableGroup(-66473222);
                    Object clickValue = target.rememberedValue();
                    if (clickValue == empty) {
                        // Remembered once per option. It combines this option, the whole options
                        // set, the per-option count and the shared total. Its value is read below
                        // as the enabled flag of the increase button.
                        clickValue = ComposeUtils.derivedStateOf(new OptionSelectionLambda(option, fieldOptions, optionSelection, fieldSelection, 3));
                        target.updateRememberedValue(clickValue);
                    }
                    State clickState = (State) clickValue;
                    target.end(false);
                    target.startReplaceableGroup(-66473070);
                    Object selectedValue = target.rememberedValue();
                    if (selectedValue == empty) {
                        // Remembered once and derived from the per-option count. Its value is the
                        // decrease button's enabled flag (canDecrease).
                        selectedValue = ComposeUtils.derivedStateOf(new IntStateLambda(21, optionSelection));
                        target.updateRememberedValue(selectedValue);
                    }
                    State selectedState = (State) selectedValue;
                    target.end(false);

                    com.bumptech.glide.c_2.a((float) 0.5, 48, 1, ColorResources.colorResource(R.color.TILE_GREY, target), target, null);

                    float padding = 16;
                    Modifier mergedLayout = androidx.compose.foundation.layout.a_2.g(modifier, padding);
                    HorizontalArrangement verticalArrangement = Arrangement.Start;
                    // The row places its image, text column and controls 16 apart, reusing the
                    // padding value.
                    SpacedArrangement spacing = new SpacedArrangement(padding);
                    target.startReplaceableGroup(693286680);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spacing, centerVertically, target);
                    target.startReplaceableGroup(-1323940314);
                    int rowKeyHash = target.compoundKeyHash;
                    CompositionLocalMap rowLocals = target.currentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    NodeFactory nf = UiNodeSetters.constructor;
                    ComposableLambdaImpl rowContent = androidx.compose.ui.layout.a_2.j(mergedLayout);
                    if (!validApplier) {
                        ViewBindings.invalidApplier();
                        throw null;
                    }
                    target.startReusableNode();
                    if (target.inserting) {
                        target.createNode(nf);
                    } else {
                        target.useNode();
                    }
                    NodeSetter rowSetter = UiNodeSetters.setMeasurePolicy;
                    Updater.set(target, rowPolicy, rowSetter);
                    NodeSetter localSetter = UiNodeSetters.setResolvedLocals;
                    Updater.set(target, rowLocals, localSetter);
                    NodeSetter compoundKeySetter = UiNodeSetters.setCompositeKeyHash;
                    if (target.inserting || !Intrinsics.areEqual(target.rememberedValue(), rowKeyHash)) {
                        ComposeHelpers.applyCompositeKeyHash(rowKeyHash, target, rowKeyHash, compoundKeySetter);
                    }
                    rowContent.invoke(new SkippableUpdater(target), target, zero);
                    target.startReplaceableGroup(2058660585);

                    // The image request is built with a Context read from the composition and
                    // loads the option's image URL. The image is drawn with rounded corners of 8
                    // and the content description "Achievement Image".
                    ImageRequestBuilder builder = new ImageRequestBuilder((Context) target.consume(androidx.compose.ui.platform.q0_2.b));
                    builder.data = option.getImageUrl();
                    builder.prepare();
                    CompatHelpers.a(builder.build(), "Achievement Image",
                            androidx.compose.ui.draw.a_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 48),
                            ShapeFactory.roundedCorner(8)), null, null, null, null, 0.0F, null, 0, target, 56, 1016);

                    // Weight 1 gives the text column the space left between the image and the
                    // quantity controls.
                    Modifier textModifier = WeightModifiers.weight(1.0F);
                    target.startReplaceableGroup(-483455358);
                    MeasurePolicy textPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, centerHorizontally, target);
                    target.startReplaceableGroup(-1323940314);
                    int textKeyHash = target.compoundKeyHash;
                    CompositionLocalMap textLocals = target.currentCompositionLocalMap();
                    ComposableLambdaImpl textContent = androidx.compose.ui.layout.a_2.j(textModifier);
                    if (!validApplier) {
                        ViewBindings.invalidApplier();
                        throw null;
                    }
                    target.startReusableNode();
                    if (target.inserting) {
                        target.createNode(nf);
                    } else {
                        target.useNode();
                    }
                    Updater.set(target, textPolicy, rowSetter);
                    Updater.set(target, textLocals, localSetter);
                    if (target.inserting || !Intrinsics.areEqual(target.rememberedValue(), textKeyHash)) {
                        ComposeHelpers.applyCompositeKeyHash(textKeyHash, target, textKeyHash, compoundKeySetter);
                    }
                    textContent.invoke(new SkippableUpdater(target), target, zero);
                    target.startReplaceableGroup(2058660585);
                    String subject = option.getSubject();
                    long subjectSize = ComposeUtils.sp(14);
                    FontWeights emphasized = FontWeights.EMPHASIZED;
                    Texts.text(subject, null, 0L, subjectSize, null, emphasized, null, 0L, null, null, 0L, 0, false, 0, null, null,
                            target, 199680, 0, 65494);

                    String body = option.getBody();
                    long sp = ComposeUtils.sp(12);
                    Texts.text(body, null, ColorResources.colorResource(R.color.RT_GENERAL_TEXT, target), sp, null, FontWeights.REGULAR, null, 0L,
                            null, null, 0L, 0, false, 0, null, null, target, 199680, 0, 65490);
                    // Closes the text column opened just above and leaves the option row open for
                    // the controls.
                    ComposeHelpers.endGroups(target, false, true, false, false);

                    // Starts the controls row: the decrease button, the count circle and the
                    // increase button, placed 4 apart and centered vertically.
                    SpacedArrangement controlSpacing = new SpacedArrangement(4);
                    target.startReplaceableGroup(693286680);
                    MeasurePolicy controlsPolicy = RowKt.rowMeasurePolicy(controlSpacing, centerVertically, target);
                    target.startReplaceableGroup(-1323940314);
                    int controlsKeyHash = target.compoundKeyHash;
                    CompositionLocalMap controlsLocals = target.currentCompositionLocalMap();
                    ComposableLambdaImpl controlsContent = androidx.compose.ui.layout.a_2.j(modifier);
                    if (!validApplier) {
                        ViewBindings.invalidApplier();
                        throw null;
                    }
                    target.startReusableNode();
                    if (target.inserting) {
                        target.createNode(nf);
                    } else {
                        target.useNode();
                    }
                    Updater.set(target, controlsPolicy, rowSetter);
                    Updater.set(target, controlsLocals, localSetter);
                    if (target.inserting || !Intrinsics.areEqual(target.rememberedValue(), controlsKeyHash)) {
                        ComposeHelpers.applyCompositeKeyHash(controlsKeyHash, target, controlsKeyHash, compoundKeySetter);
                    }
                    controlsContent.invoke(new SkippableUpdater(target), target, zero);
                    target.startReplaceableGroup(2058660585);

                    // Decrease button, the current count in a circle, then the increase button
                    boolean canDecrease = (Boolean) selectedState.getValue();
                    long transparent = ColorValues.TRANSPARENT;
                    // The colors are transparent, the primary palette color, transparent again,
                    // and the primary color at 25% alpha. The increase button builds the same set.
                    ControlColors decreaseColors = ComposableFactory.controlColors(transparent, ThemeColors.toColor(Palette.PRIMARY), transparent,
                            ColorValues.withAlpha(ThemeColors.toColor(Palette.PRIMARY), 0.25F), target, 0);
                    float buttonSize = 24;
                    Modifier decreaseModifier = androidx.compose.foundation.layout.c_2.f(modifier, buttonSize);
                    // The decrease button uses QuantityChangeLambda with 0 and the increase button
                    // below uses 1. Both receive the listener, this option, the per-option count
                    // and the card's shared total.
                    com.bumptech.glide.d_2.b(new QuantityChangeLambda(contentClickListener, option, optionSelection, fieldSelection, 0),
                            decreaseModifier, canDecrease, decreaseColors, null, OptionIcons.DECREASE, target, 196656, 16);

                    // The count box modifier combines size 32 with the primary color and the
                    // circle shape.
                    Modifier countModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.f(modifier, 32),
                            ThemeColors.toColor(Palette.PRIMARY), ShapeFactory.CIRCLE);
                    target.startReplaceableGroup(733328855);
                    // The box's measure policy uses TopStart, but the count text below asks for
                    // LayoutAlignments.Center itself.
                    MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(LayoutAlignments.TopStart, false, target);
                    target.startReplaceableGroup(-1323940314);
                    int boxKeyHash = target.compoundKeyHash;
                    CompositionLocalMap boxLocals = target.currentCompositionLocalMap();
                    ComposableLambdaImpl boxContent = androidx.compose.ui.layout.a_2.j(countModifier);
                    if (!validApplier) {
                        ViewBindings.invalidApplier();
                        throw null;
                    }
                    target.startReusableNode();
                    if (target.inserting) {
                        target.createNode(nf);
                    } else {
                        target.useNode();
                    }
                    Updater.set(target, boxPolicy, rowSetter);
                    Updater.set(target, boxLocals, localSetter);
                    if (target.inserting || !Intrinsics.areEqual(target.rememberedValue(), boxKeyHash)) {
                        ComposeHelpers.applyCompositeKeyHash(boxKeyHash, target, boxKeyHash, compoundKeySetter);
                    }
                    boxContent.invoke(new SkippableUpdater(target), target, zero);
                    target.startReplaceableGroup(2058660585);
                    Modifier centered = androidx.compose.foundation.layout.b_2.a.a(modifier, LayoutAlignments.Center);
                    // Shows the per-option count in white, with the emphasized weight. The value
                    // is read during composition, so this text recomposes whenever the count
                    // changes.
                    String count = String.valueOf(((SnapshotIntState) optionSelection).getIntValue());
                    long countSize = ComposeUtils.sp(14);
                    Texts.text(count, centered, ColorValues.WHITE, countSize, null, emphasized, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0,
                            null, null, target, 200064, 0, 64976);
                    // Closes the count box in reverse order: its content group, its node, then its
                    // two outer groups.
                    target.end(false);
                    target.end(true);
                    target.end(false);
                    target.end(false);

                    // The increase button is enabled by clickState, the derived value built from
                    // the option, the options set and both counters.
                    com.bumptech.glide.d_2.b(new QuantityChangeLambda(contentClickListener, option, optionSelection, fieldSelection, 1),
                            androidx.compose.foundation.layout.c_2.f(modifier, buttonSize), (Boolean) clickState.getValue(),
                            ComposableFactory.controlColors(transparent, ThemeColors.toColor(Palette.PRIMARY), transparent,
                                    ColorValues.withAlpha(ThemeColors.toColor(Palette.PRIMARY), 0.25F), target, 0),
                            null, OptionIcons.INCREASE, target, 196656, 16);
                    // The first endGroups closes the controls row and the second closes the option
                    // row that contains it.
                    ComposeHelpers.endGroups(target, false, true, false, false);
                    ComposeHelpers.endGroups(target, false, true, false, false);
                }
                // Together with the final end, closes the loop group and the outer column.
                ComposeHelpers.endGroups(target, false, false, true, false);
                target.end(false);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter("$this$AnimatedVisibility", animatedVisibilityScope);
                Modifier fullWidth = androidx.compose.foundation.layout.c_2.c(modifier);
                float padding = 16;
                // The card modifier starts at full width, clips it to rounded corners of 16, then
                // sets a white background before the last layout call.
                Modifier cardModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.b(androidx.compose.ui.draw.a_2.a(fullWidth,
                        ShapeFactory.roundedCorner(padding)), ColorValues.WHITE, ShapeDefaults.RECTANGLE), padding, 0.0F, 13);
                Options options = (Options) first;
                MutableState expanded = (MutableState) second;
                Function1 contentClickListener = (Function1) third;
                IconLoadTarget target = (IconLoadTarget) composer;
                target.startReplaceableGroup(-483455358);
                MeasurePolicy mp = ColumnKt.columnMeasurePolicy(Arrangement.Top, centerHorizontally, target);
                target.startReplaceableGroup(-1323940314);
                int columnKeyHash = target.compoundKeyHash;
                CompositionLocalMap columnLocals = target.currentCompositionLocalMap();
                ComposeUiNode.Companion.getClass();
                NodeFactory nf = UiNodeSetters.constructor;
                ComposableLambdaImpl columnContent = androidx.compose.ui.layout.a_2.j(cardModifier);
                boolean validApplier = target.applier instanceof Applier;
                if (!validApplier) {
                    ViewBindings.invalidApplier();
                    throw null;
                }
                target.startReusableNode();
                if (target.inserting) {
                    target.createNode(nf);
                } else {
                    target.useNode();
                }
                NodeSetter measurePolicySetter = UiNodeSetters.setMeasurePolicy;
                Updater.set(target, mp, measurePolicySetter);
                NodeSetter localSetter = UiNodeSetters.setResolvedLocals;
                Updater.set(target, columnLocals, localSetter);
                NodeSetter compoundKeyHash = UiNodeSetters.setCompositeKeyHash;
                if (target.inserting || !Intrinsics.areEqual(target.rememberedValue(), columnKeyHash)) {
                    ComposeHelpers.applyCompositeKeyHash(columnKeyHash, target, columnKeyHash, compoundKeyHash);
                }
                columnContent.invoke(new SkippableUpdater(target), target, zero);
                target.startReplaceableGroup(2058660585);
                // The column scope that animatedVisibility needs to place the expanding rows
                // inside this column.
                ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                float noPadding = 0;
                Modifier headerModifier = androidx.compose.foundation.layout.a_2.h(modifier, padding, noPadding);
                target.startReplaceableGroup(693286680);
                MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, LayoutAlignments.Top, target);
                target.startReplaceableGroup(-1323940314);
                int headerKeyHash = target.compoundKeyHash;
                CompositionLocalMap headerLocals = target.currentCompositionLocalMap();
                ComposableLambdaImpl headerContent = androidx.compose.ui.layout.a_2.j(headerModifier);
                if (!validApplier) {
                    ViewBindings.invalidApplier();
                    throw null;
                }
                target.startReusableNode();
                if (target.inserting) {
                    target.createNode(nf);
                } else {
                    target.useNode();
                }
                Updater.set(target, headerPolicy, measurePolicySetter);
                Updater.set(target, headerLocals, localSetter);
                if (target.inserting || !Intrinsics.areEqual(target.rememberedValue(), headerKeyHash)) {
                    ComposeHelpers.applyCompositeKeyHash(headerKeyHash, target, headerKeyHash, compoundKeyHash);
                }
                headerContent.invoke(new SkippableUpdater(target), target, zero);
                target.startReplaceableGroup(2058660585);
                // Weight 1 makes the title take the row's free width, so the required badge, when
                // present, comes after it.
                Modifier titleModifier = WeightModifiers.weight(1.0F);
                Texts.text(options.getSubject(), titleModifier, 0L, ComposeUtils.sp(16), null, FontWeights.EMPHASIZED, null, 0L, null, null, 0L, 0,
                        false, 0, null, null, target, 199680, 0, 65492);
                // The badge sits in its own group, so the slot layout is the same whether
                // getRequired is null or not.
                target.startReplaceableGroup(451407527);
                if (options.getRequired() != null) {
                    RequiredBadges.requiredBadge(options.getRequired(), target, 0);
                }
                ComposeHelpers.endGroups(target, false, false, true, false);
                target.end(false);
                androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 8), target, 6);
                Modifier descriptionModifier = androidx.compose.foundation.layout.a_2.h(modifier, padding, noPadding);
                String description = options.getDescription();
                long descriptionSize = ComposeUtils.sp(14);
                Texts.text(description, descriptionModifier, ColorResources.colorResource(R.color.RT_GENERAL_TEXT, target), descriptionSize, null, FontWeights.REGULAR, null, 0L,
                        null, null, 0L, 0, false, 0, null, null, target, 199728, 0, 65488);
                androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.c_2.d(modifier, padding), target, 6);
                target.startReplaceableGroup(451407902);
                // The total is remembered once with no key, so changes to the options after first
                // composition do not recompute it. Example: defaults 1, 0 and 2 give a starting
                // total of 3.
                Object countValue = target.rememberedValue();
                if (countValue == empty) {
                    // Starts from the sum of all option defaults
                    int total = 0;
                    for (Option option : options.getOptions()) {
                        total += option.getDefault();
                    }
                    countValue = new IntStateHolder(total);
                    target.updateRememberedValue(countValue);
                }
                MutableIntState selectedCount = (MutableIntState) countValue;
                target.end(false);
                // The quantity rows show only while expanded is true, with vertical expand and
                // shrink transitions. The nested variant-2 lambda receives selectedCount and the
                // listener, so every row shares one total. -1213528349 keeps that lambda's key
                // stable across compositions.
                AnimatedVisibilities.animatedVisibility(columnScope, (Boolean) expanded.getValue(), null, Transitions.expandVertically(), Transitions.shrinkVertically(), null,
                        ComposableFactory.composableLambda(target, -1213528349, new OptionsContentLambda(options, selectedCount, contentClickListener, 2)), target, 1600518, 18);
                target.startReplaceableGroup(-45957373);
                // The footer appears only for expandable options. It is wrapped in its own group
                // so the group structure stays fixed either way.
                if (options.getExpandable()) {
                    com.bumptech.glide.c_2.a((float) 0.5, 48, 1, ColorResources.colorResource(R.color.TILE_GREY, target), target, null);
                    // Animates toward 180 when expanded and toward 0 when collapsed.
                    // ExpandIconLambda receives this State together with expanded.
                    State rotation = FloatAnimations.animateFloat(((Boolean) expanded.getValue()).booleanValue() ? 180.0F : 0.0F, target);
                    target.startReplaceableGroup(451411456);
                    Object toggleValue = target.rememberedValue();
                    // The toggle action is remembered once, so the same StateToggleLambda over
                    // expanded reaches the button on every recomposition.
                    if (toggleValue == empty) {
                        toggleValue = new StateToggleLambda(expanded, 1);
                        target.updateRememberedValue(toggleValue);
                    }
                    Action onToggle = (Action) toggleValue;
                    target.end(false);
                    Buttons.button(onToggle, new HorizontalAlignElement(), false, null, null, null, null, null,
                            ComposableFactory.composableLambda(target, -1278038173, new ExpandIconLambda(rotation, expanded, 1)), target, 805306374, 508);
                }
                // Together with the final end, closes the footer group and the card column,
                // leaving the composer balanced.
                ComposeHelpers.endGroups(target, false, false, true, false);
                target.end(false);
                return;
            }
        }
    }
}
