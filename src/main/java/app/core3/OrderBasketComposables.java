/*
 * Builds the order basket screen as composable functions that emit nested layout nodes through a
 * ComposerImpl. OrderBasketContent draws the screen shell and a lazy list driven by
 * OrderBasketLambda. DetailsContent, SelectionsContent, SuggestionsContent and TotalContent each
 * draw one section card, and DetailsContent passes each item's right-hand element to RightContent.
 * User taps leave through the onRouteClick callback, which is captured in click lambdas. Every
 * composable here ends by handing a lambda with its own arguments to the restart scope from
 * impl.w(), and the four section methods also do so when they return early on a null section. The
 * trailing static helpers cover scheduler logging, rethrowing some Error types, channel
 * cancellation, duration formatting and array wrapping.
 */
package app.core3;

import android.content.Context;

import com.good2go.app.R;
import com.torlarel.app.ordering.models.Details;
import com.torlarel.app.ordering.models.DetailsItem;
import com.torlarel.app.ordering.models.FooterButton;
import com.torlarel.app.ordering.models.ItemX;
import com.torlarel.app.ordering.models.OrderBasketData;
import com.torlarel.app.ordering.models.Right;
import com.torlarel.app.ordering.models.Selections;
import com.torlarel.app.ordering.models.SelectionsItem;
import com.torlarel.app.ordering.models.Suggestions;
import com.torlarel.app.ordering.models.Total;

import arrays.ArrayWrapper;
import backhandling.BackDispatcherOwners;
import basket.BasketComposableSingletons;
import app.ordering.ui.ContentWrapper;
import app.ordering.ui.DetailsSectionLambda;
import app.ordering.ui.NoOpAction;
import app.ordering.ui.OrderBasketUiState;
import app.ordering.ui.RightClickLambda;
import basket.SelectionsCallback;
import basket.SelectionsClickLambda;
import app.ordering.ui.SelectionsSectionLambda;
import basket.SuggestionsSectionLambda;
import basket.TotalSectionLambda;
import buttons.ButtonComposables;
import buttons.FooterButtonLambda;
import callbacks.ClickAction;
import kotlin.jvm.functions.Function1;
import channels.ConsumableChannel;
import app.reactive.NullChecks;
import composable.ContentLambda;
import composeutil.ComposeOutlines;
import errors.ComposeErrors;
import filters.TintFilters;
import fonts.TextWeight;
import foundation.FooterClickLambda;
import foundation.RectShape;
import foundation.RightLambda;
import graphics.Colors;
import graphics.RectangleShapes;
import graphics.TintFilter;
import compat.CompatHelpers;
import images.ImageLoadRequest;
import images.ImageRequestBuilder;
import lambdas.ComposableLambdas;
import layout.Arrangements;
import layout.BoxLayout;
import layout.ColumnLayout;
import layout.ContentPadding;
import layout.HorizontalArrangement;
import layout.RowLayout;
import layout.SpacedArrangement;
import layout.VerticalArrangement;
import layoututil.LayoutHelpers;
import lazy.LazyLists;
import lazylists.OrderBasketLambda;
import markers.EmptyMarker;
import material.ButtonColorSet;
import material.ButtonStyles;
import material.IconComposables;
import material.ProgressIndicators;
import material.TextComposables;
import androidx.compose.ui.layout.MeasurePolicy;
import node.NodeFactory;
import node.NodeSetter;
import node.UiNode;
import node.UiNodeOperations;
import nodeupdate.NodeUpdater;
import painters.Painters;
import resources.ColorResources;
import androidx.compose.runtime.Applier;
import runtime.ComposeBlock;
import androidx.compose.runtime.Composer;
import runtime.ComposerConstants;
import runtime.ComposerImpl;
import runtime.CompositionLocalValues;
import runtime.RestartScope;
import screens.ScreenType;
import screens.ThemeColors;
import shapes.RoundedShape;
import shapes.RoundedShapes;
import strings.StringBuilders;
import suggestions.SuggestionsListLambda;
import taskrunner.ScheduledQueue;
import taskrunner.ScheduledTask;
import taskrunner.TaskScheduler;
import textstyle.TextAlignment;
import toolbar.ToolbarActionsLambda;
import toolbars.Toolbars;
import ui.Alignments;
import ui.BoxAlignment;
import ui.EmptyModifier;
import ui.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import ui.VerticalAlignment;
import units.TextUnits;

import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.logging.Logger;

/**
 * Only static methods follow, and none of them keeps state in this class. Every composable
 * receives its Composer and changed flags from the caller and casts the Composer to ComposerImpl,
 * so a Composer of any other class fails with ClassCastException.
 */
public abstract class OrderBasketComposables {

  // Card with the details title and one row per details item.
  public static final void DetailsContent(Details details, Function1 onRouteClick, Composer composer,
                                          int changed) {
    // Only onRouteClick is checked here. Details may be null and is handled just below, and every
    // later read of details happens after that null test.
    NullChecks.checkParameterNotNull("onRouteClick", onRouteClick);
    ComposerImpl impl = (ComposerImpl) composer;
    impl.c0(421728961);
    // A null section draws nothing: the method registers a DetailsSectionLambda with the restart
    // scope returned by impl.w(), if there is one, and returns. The normal exit builds the same
    // lambda with final argument 1 instead of 0.
    if (details == null) {
      RestartScope scope = impl.w();
      if (scope != null) {
        scope.update(new DetailsSectionLambda(details, onRouteClick, changed, 0));
      }
      return;
    }
    EmptyModifier base = EmptyModifier.instance;
    Modifier fillWidth = androidx.compose.foundation.layout.c_2.c(base);
    // The value 16 is both the corner radius of the rounded shape and the spacing argument to
    // several layout calls, so changing it moves the corners and the gaps together.
    float padding = 16;
    Modifier cardModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.b(androidx.compose.ui.draw.a_2.a(fillWidth,
        RoundedShapes.rounded(padding)), Colors.white, RectangleShapes.rectangle), padding, 0.0F, 13);
    impl.b0(-483455358);
    VerticalArrangement top = Arrangements.top;
    HorizontalAlignment start = Alignments.start;
    MeasurePolicy cardPolicy = ColumnLayout.measurePolicy(top, start, impl);
    impl.b0(-1323940314);
    int cardHash = impl.N;
    CompositionLocalValues cardLocals = impl.p();
    UiNode.companion.getClass();
    NodeFactory constructor = UiNodeOperations.constructor;
    ContentLambda cardContent = androidx.compose.ui.layout.a_2.j(cardModifier);
    // The applier check runs once, and every nested block below tests this stored boolean. The
    // throw null after ComposeErrors.invalidApplier() ends the path even if that call were to
    // return, because Java throws a NullPointerException for throw null.
    boolean validApplier = impl.a instanceof Applier;
    if (!validApplier) {
      ComposeErrors.invalidApplier();
      throw null;
    }
    impl.e0();
    // With impl.M true, a fresh node is made from constructor; otherwise impl.o0() is called. The
    // measure policy and locals setters run on both paths. The same pattern repeats for every
    // nested row, column and box in this file.
    if (impl.M) {
      impl.o(constructor);
    } else {
      impl.o0();
    }
    NodeSetter setMeasurePolicy = UiNodeOperations.setMeasurePolicy;
    NodeUpdater.set(impl, cardPolicy, setMeasurePolicy);
    NodeSetter setLocals = UiNodeOperations.setLocals;
    NodeUpdater.set(impl, cardLocals, setLocals);
    NodeSetter setKeyHash = UiNodeOperations.setKeyHash;
    // setKeyHash runs only when impl.M is true or when the value read back from impl.F() differs
    // from cardHash. For example, a later pass with an equal hash and impl.M false skips the call.
    if (impl.M || !NullChecks.areEqual(impl.F(), cardHash)) {
      ComposeOutlines.setKeyHash(cardHash, impl, cardHash, setKeyHash);
    }
    LayoutHelpers.bindAndApply(0, cardContent, new ComposeBlock(impl), impl, 2058660585);
    Modifier headerModifier = androidx.compose.foundation.layout.a_2.h(base, padding, 0);
    impl.b0(693286680);
    // The header is a row, so the title, weighted 1, takes the width left over in it; here the
    // title is the only child.
    MeasurePolicy headerPolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.top, impl);
    impl.b0(-1323940314);
    int headerHash = impl.N;
    CompositionLocalValues headerLocals = impl.p();
    ContentLambda headerContent = androidx.compose.ui.layout.a_2.j(headerModifier);
    if (!validApplier) {
      ComposeErrors.invalidApplier();
      throw null;
    }
    impl.e0();
    if (impl.M) {
      impl.o(constructor);
    } else {
      impl.o0();
    }
    NodeUpdater.set(impl, headerPolicy, setMeasurePolicy);
    NodeUpdater.set(impl, headerLocals, setLocals);
    if (impl.M || !NullChecks.areEqual(impl.F(), headerHash)) {
      ComposeOutlines.setKeyHash(headerHash, impl, headerHash, setKeyHash);
    }
    LayoutHelpers.bindAndApply(0, headerContent, new ComposeBlock(impl), impl, 2058660585);
    Modifier titleModifier = LayoutHelpers.weight(1.0F);
    TextComposables.text(details.getTitle(), titleModifier, 0L, TextUnits.sp(16), null, TextWeight.bold, null, 0L, null, null, 0L, 0,
        false, 0, null, null, impl, 199680, 0, 65492);
    // Ends the header row so that the following calls attach to the card column again.
    ComposeOutlines.endGroups(impl, false, true, false, false);
    androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.c_2.d(base, padding), impl, 6);
    impl.b0(-483455358);
    MeasurePolicy itemsPolicy = ColumnLayout.measurePolicy(top, start, impl);
    impl.b0(-1323940314);
    int itemsHash = impl.N;
    CompositionLocalValues itemsLocals = impl.p();
    ContentLambda itemsContent = androidx.compose.ui.layout.a_2.j(base);
    if (!validApplier) {
      ComposeErrors.invalidApplier();
      throw null;
    }
    impl.e0();
    if (impl.M) {
      impl.o(constructor);
    } else {
      impl.o0();
    }
    NodeUpdater.set(impl, itemsPolicy, setMeasurePolicy);
    NodeUpdater.set(impl, itemsLocals, setLocals);
    if (impl.M || !NullChecks.areEqual(impl.F(), itemsHash)) {
      ComposeOutlines.setKeyHash(itemsHash, impl, itemsHash, setKeyHash);
    }
    LayoutHelpers.bindAndApply(0, itemsContent, new ComposeBlock(impl), impl, 2058660585);
    impl.b0(-204120958);
    // An empty items list leaves the items column in place with no rows inside it.
    for (DetailsItem item : details.getItems()) {
      // Each item starts with this TILE_GREY call, so n items produce n of them, the first one
      // sitting between the title spacing and the first row.
      com.bumptech.glide.c_2.a((float) 0.5, 48, 1, ColorResources.color(R.color.TILE_GREY, impl), impl, null);
      Modifier rowModifier = androidx.compose.foundation.layout.a_2.g(base, padding);
      VerticalAlignment centerVertically = Alignments.centerVertically;
      HorizontalArrangement startArrangement = Arrangements.start;
      // Row children are spaced 8 apart and centered vertically.
      SpacedArrangement spacing = new SpacedArrangement(8);
      impl.b0(693286680);
      MeasurePolicy rowPolicy = RowLayout.measurePolicy(spacing, centerVertically, impl);
      impl.b0(-1323940314);
      int rowHash = impl.N;
      CompositionLocalValues rowLocals = impl.p();
      UiNode.companion.getClass();
      NodeFactory rowConstructor = UiNodeOperations.constructor;
      ContentLambda rowContent = androidx.compose.ui.layout.a_2.j(rowModifier);
      if (!validApplier) {
        ComposeErrors.invalidApplier();
        throw null;
      }
      impl.e0();
      if (impl.M) {
        impl.o(rowConstructor);
      } else {
        impl.o0();
      }
      NodeSetter rowSetMeasurePolicy = UiNodeOperations.setMeasurePolicy;
      NodeUpdater.set(impl, rowPolicy, rowSetMeasurePolicy);
      NodeSetter rowSetLocals = UiNodeOperations.setLocals;
      NodeUpdater.set(impl, rowLocals, rowSetLocals);
      NodeSetter rowSetKeyHash = UiNodeOperations.setKeyHash;
      if (impl.M || !NullChecks.areEqual(impl.F(), rowHash)) {
        ComposeOutlines.setKeyHash(rowHash, impl, rowHash, rowSetKeyHash);
      }
      LayoutHelpers.bindAndApply(0, rowContent, new ComposeBlock(impl), impl, 2058660585);
      // The b0 before and the u(false) after this optional image are made whether or not
      // getImageUrl() is null, so the call sequence on impl is the same on both paths. The same
      // pairing wraps every optional block in this file, so keep each pair together when editing.
      impl.b0(-161274891);
      if (item.getImageUrl() != null) {
        // The image request needs an Android Context, read through impl.m and cast. Data is set
        // before applyDefaults and build run, and the built request goes to CompatHelpers.a with
        // the description Image.
        ImageRequestBuilder builder = new ImageRequestBuilder((Context) impl.m(androidx.compose.ui.platform.q0_2.b));
        builder.data = item.getImageUrl();
        builder.applyDefaults();
        // An item whose type equals image gets a size argument of 48, and any other type gets 24.
        CompatHelpers.a(builder.build(), "Image",
            androidx.compose.foundation.layout.c_2.f(base, NullChecks.areEqual(item.getType(), "image") ? 48 : 24), null,
            null, null, null, 0.0F, null, 0, impl, 56, 1016);
      }
      impl.u(false);
      // The texts column has weight 1 and, when a right element exists, the right box has weight
      // 0.8, so leftover row width is split 1 to 0.8. For example, 180 px left over gives the
      // texts 100 and the box 80.
      Modifier textsModifier = LayoutHelpers.weight(1.0F);
      impl.b0(-483455358);
      MeasurePolicy textsPolicy = ColumnLayout.measurePolicy(Arrangements.top, start, impl);
      impl.b0(-1323940314);
      int textsHash = impl.N;
      CompositionLocalValues textsLocals = impl.p();
      ContentLambda textsContent = androidx.compose.ui.layout.a_2.j(textsModifier);
      if (!validApplier) {
        ComposeErrors.invalidApplier();
        throw null;
      }
      impl.e0();
      if (impl.M) {
        impl.o(rowConstructor);
      } else {
        impl.o0();
      }
      NodeUpdater.set(impl, textsPolicy, rowSetMeasurePolicy);
      NodeUpdater.set(impl, textsLocals, rowSetLocals);
      if (impl.M || !NullChecks.areEqual(impl.F(), textsHash)) {
        ComposeOutlines.setKeyHash(textsHash, impl, textsHash, rowSetKeyHash);
      }
      LayoutHelpers.bindAndApply(0, textsContent, new ComposeBlock(impl), impl, 2058660585);
      impl.b0(544576637);
      // Subject is drawn in bold at 14 sp only when it is non-null; a missing subject leaves only
      // the description.
      if (item.getSubject() != null) {
        TextComposables.text(item.getSubject(), null, 0L, TextUnits.sp(14), null, TextWeight.bold, null, 0L, null, null, 0L, 0,
            false, 0, null, null, impl, 199680, 0, 65494);
      }
      impl.u(false);
      impl.b0(-161274385);
      String description = item.getDescription();
      // Description must be both non-null and non-empty, so an empty string emits no text node
      // rather than an empty line.
      if (description != null && description.length() > 0) {
        String itemDescription = item.getDescription();
        long descriptionSize = TextUnits.sp(12);
        TextComposables.text(itemDescription, null, ColorResources.color(R.color.RT_GENERAL_TEXT, impl), descriptionSize, null,
            TextWeight.normal, null, 0L, null, null, 0L, 0, false, 0, null, null, impl, 199680, 0, 65490);
      }
      ComposeOutlines.endGroups(impl, false, false, true, false);
      impl.u(false);
      impl.b0(-172667883);
      // The right element is wrapped in two boxes. The outer one carries the 0.8 weight, and the
      // inner one is aligned with Alignments.centerEnd inside it, which places the element at the
      // end of that space.
      if (item.getRight() != null) {
        Modifier rightModifier = LayoutHelpers.weight(0.8F);
        impl.b0(733328855);
        BoxAlignment topStart = Alignments.topStart;
        MeasurePolicy rightPolicy = BoxLayout.measurePolicy(topStart, false, impl);
        impl.b0(-1323940314);
        int rightHash = impl.N;
        CompositionLocalValues rightLocals = impl.p();
        ContentLambda rightBoxContent = androidx.compose.ui.layout.a_2.j(rightModifier);
        if (!validApplier) {
          ComposeErrors.invalidApplier();
          throw null;
        }
        impl.e0();
        if (impl.M) {
          impl.o(rowConstructor);
        } else {
          impl.o0();
        }
        NodeUpdater.set(impl, rightPolicy, rowSetMeasurePolicy);
        NodeUpdater.set(impl, rightLocals, rowSetLocals);
        if (impl.M || !NullChecks.areEqual(impl.F(), rightHash)) {
          ComposeOutlines.setKeyHash(rightHash, impl, rightHash, rowSetKeyHash);
        }
        LayoutHelpers.bindAndApply(0, rightBoxContent, new ComposeBlock(impl), impl, 2058660585);
        Modifier alignedModifier = androidx.compose.foundation.layout.b_2.a.a(base, Alignments.centerEnd);
        impl.b0(733328855);
        MeasurePolicy alignedPolicy = BoxLayout.measurePolicy(topStart, false, impl);
        impl.b0(-1323940314);
        int alignedHash = impl.N;
        CompositionLocalValues alignedLocals = impl.p();
        ContentLambda alignedContent = androidx.compose.ui.layout.a_2.j(alignedModifier);
        if (!validApplier) {
          ComposeErrors.invalidApplier();
          throw null;
        }
        impl.e0();
        if (impl.M) {
          impl.o(rowConstructor);
        } else {
          impl.o0();
        }
        NodeUpdater.set(impl, alignedPolicy, rowSetMeasurePolicy);
        NodeUpdater.set(impl, alignedLocals, rowSetLocals);
        if (impl.M || !NullChecks.areEqual(impl.F(), alignedHash)) {
          ComposeOutlines.setKeyHash(alignedHash, impl, alignedHash, rowSetKeyHash);
        }
        LayoutHelpers.bindAndApply(0, alignedContent, new ComposeBlock(impl), impl, 2058660585);
        // Only the 0x70 bits of changed are forwarded. For changed 0x7e the argument is 0x70, so
        // RightContent sees zero bits for right and compares it itself, while the onRouteClick
        // bits, which sit in the same position in both methods, pass through unchanged.
        RightContent(item.getRight(), onRouteClick, impl, changed & 0x70);
        // Two closes, first for the aligned box and then for the weighted box, in reverse order of
        // opening.
        ComposeOutlines.endGroups(impl, false, true, false, false);
        ComposeOutlines.endGroups(impl, false, true, false, false);
      }
      ComposeOutlines.endGroups(impl, false, false, true, false);
      impl.u(false);
    }
    ComposeOutlines.endGroups(impl, false, false, true, false);
    ComposeOutlines.endGroups(impl, false, false, true, false);
    impl.u(false);
    // Normal exit: the same restart registration as the null path, with final argument 1.
    RestartScope scope = impl.w();
    if (scope != null) {
      scope.update(new DetailsSectionLambda(details, onRouteClick, changed, 1));
    }
  }

  // Whole basket screen: toolbar, content list, footer button and loading overlay.
  public static final void OrderBasketContent(OrderBasketUiState uiState, ScreenType screenType, boolean readOnly,
                                              Function1 onRouteClick, Composer composer, int changed) {
    // All three arguments are required. readOnly is only forwarded to OrderBasketLambda and is
    // never read in this method.
    NullChecks.checkParameterNotNull("orderBasketUiState", uiState);
    NullChecks.checkParameterNotNull("screenType", screenType);
    NullChecks.checkParameterNotNull("onRouteClick", onRouteClick);
    ComposerImpl impl = (ComposerImpl) composer;
    impl.c0(-559665755);
    impl.b0(1211194648);
    // The footer button is derived from uiState.data. It is recomputed only when impl.g(uiState)
    // returns true or impl.F() yields the ComposerConstants.empty marker, and the new value is
    // then passed to impl.m0. Otherwise the earlier value from impl.F() is cast and used.
    boolean stateChanged = impl.g(uiState);
    Object footer = impl.F();
    EmptyMarker empty = ComposerConstants.empty;
    if (stateChanged || footer == empty) {
      // A uiState without data gives a null footer, which later skips the whole footer block.
      OrderBasketData data = uiState.data;
      if (data != null) {
        footer = data.getFooterButton();
      } else {
        footer = null;
      }
      impl.m0(footer);
    }
    FooterButton button = (FooterButton) footer;
    impl.u(false);
    // The back dispatcher is null when BackDispatcherOwners.current returns null, and the toolbar
    // lambda receives whatever results, null included.
    androidx.activity.a0_2 dispatcherOwner = BackDispatcherOwners.current(impl);
    androidx.activity.y_2 dispatcher = dispatcherOwner != null ? dispatcherOwner.i() : null;
    EmptyModifier base = EmptyModifier.instance;
    Modifier fillSize = androidx.compose.foundation.layout.c_2.b();
    long backgroundColor = ColorResources.color(R.color.RT_MAIN_BACKGROUND, impl);
    RectShape rectangle = RectangleShapes.rectangle;
    Modifier rootModifier = androidx.compose.foundation.a_2.b(fillSize, backgroundColor, rectangle);
    impl.b0(-483455358);
    VerticalArrangement top = Arrangements.top;
    HorizontalAlignment start = Alignments.start;
    MeasurePolicy rootPolicy = ColumnLayout.measurePolicy(top, start, impl);
    impl.b0(-1323940314);
    int rootHash = impl.N;
    CompositionLocalValues rootLocals = impl.p();
    UiNode.companion.getClass();
    NodeFactory constructor = UiNodeOperations.constructor;
    ContentLambda rootContent = androidx.compose.ui.layout.a_2.j(rootModifier);
    boolean validApplier = impl.a instanceof Applier;
    if (!validApplier) {
      ComposeErrors.invalidApplier();
      throw null;
    }
    impl.e0();
    if (impl.M) {
      impl.o(constructor);
    } else {
      impl.o0();
    }
    NodeSetter setMeasurePolicy = UiNodeOperations.setMeasurePolicy;
    NodeUpdater.set(impl, rootPolicy, setMeasurePolicy);
    NodeSetter setLocals = UiNodeOperations.setLocals;
    NodeUpdater.set(impl, rootLocals, setLocals);
    NodeSetter setKeyHash = UiNodeOperations.setKeyHash;
    if (impl.M || !NullChecks.areEqual(impl.F(), rootHash)) {
      ComposeOutlines.setKeyHash(rootHash, impl, rootHash, setKeyHash);
    }
    LayoutHelpers.bindAndApply(0, rootContent, new ComposeBlock(impl), impl, 2058660585);
    impl.b0(-8048288);
    // The toolbar is composed only when the Boolean read through impl.m is false. The b0 and
    // u(false) around it are made on both paths.
    if (!(Boolean) impl.m(androidx.compose.ui.platform.s1_2.a)) {
      Toolbars.toolbar(BasketComposableSingletons.toolbarTitle, null,
          new ToolbarActionsLambda(uiState, screenType, dispatcher, onRouteClick, 6), impl, 0, 2);
    }
    impl.u(false);
    // The list takes the remaining height of the root column, so the footer placed after it ends
    // up below it. Items are spaced 16 apart, with 40 of bottom content padding.
    Modifier listBase = LayoutHelpers.fillRemaining(base);
    float spacing = 16;
    Modifier listModifier = androidx.compose.foundation.layout.a_2.g(listBase, spacing);
    SpacedArrangement listArrangement = new SpacedArrangement(spacing);
    float none = 0;
    LazyLists.column(listModifier, null, new ContentPadding(none, none, none, 40), false, listArrangement, null, null, false,
        new OrderBasketLambda(3, uiState, onRouteClick, readOnly), impl, 24960, 234);
    impl.b0(1211196120);
    // The footer is drawn only when a FooterButton exists. It is a full-width column under the
    // list, led by the same TILE_GREY call that the cards use between rows.
    if (button != null) {
      Modifier footerWidth = androidx.compose.foundation.layout.c_2.c(base);
      long white = Colors.white;
      Modifier footerModifier = androidx.compose.foundation.a_2.b(footerWidth, white, rectangle);
      impl.b0(-483455358);
      MeasurePolicy footerPolicy = ColumnLayout.measurePolicy(top, start, impl);
      impl.b0(-1323940314);
      int footerHash = impl.N;
      CompositionLocalValues footerLocals = impl.p();
      ContentLambda footerContent = androidx.compose.ui.layout.a_2.j(footerModifier);
      if (!validApplier) {
        ComposeErrors.invalidApplier();
        throw null;
      }
      impl.e0();
      if (impl.M) {
        impl.o(constructor);
      } else {
        impl.o0();
      }
      NodeUpdater.set(impl, footerPolicy, setMeasurePolicy);
      NodeUpdater.set(impl, footerLocals, setLocals);
      if (impl.M || !NullChecks.areEqual(impl.F(), footerHash)) {
        ComposeOutlines.setKeyHash(footerHash, impl, footerHash, setKeyHash);
      }
      LayoutHelpers.bindAndApply(0, footerContent, new ComposeBlock(impl), impl, 2058660585);
      com.bumptech.glide.c_2.a((float) 0.5, 48, 1, ColorResources.color(R.color.TILE_GREY, impl), impl, null);
      // The enabled state comes straight from the button model. The colors use the theme primary,
      // white, the primary at 0.25 alpha as the third argument, and white again.
      boolean enabled = button.getEnabled();
      ContentPadding contentPadding = ButtonStyles.contentPadding;
      ButtonColorSet colors = ButtonStyles.colors(ColorConversions.toColor(ThemeColors.primary), white,
          Colors.copyAlpha(ColorConversions.toColor(ThemeColors.primary), 0.25F), white, impl, 0);
      Modifier buttonModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.h(base,
          spacing, spacing), 0.0F, 8, 7), 48));
      RoundedShape buttonShape = RoundedShapes.rounded(spacing);
      impl.b0(261644409);
      // onRouteClick is treated as changed unless the caller marked it as stable
      boolean listenerChanged = (changed & 0x1c00 ^ 0xc00) > 2048 && impl.i(onRouteClick) || (changed & 0xc00) == 2048;
      // Traced through the flags above: changed 0 gives (0 ^ 0xc00) = 3072 > 2048, so
      // impl.i(onRouteClick) decides. Changed 0x800 skips impl.i, but the second test, (0x800 &
      // 0xc00) == 2048, forces true. Changed 0x400 or 0xc00 gives false without calling impl.i.
      // Either a changed button or listenerChanged rebuilds the click lambda.
      boolean invalid = impl.g(button) | listenerChanged;
      Object onClick = impl.F();
      // When nothing is flagged and impl.F() returns a non-empty value, that earlier ClickAction
      // is reused. Otherwise a FooterClickLambda over onRouteClick and button is built and passed
      // to impl.m0.
      if (invalid || onClick == empty) {
        onClick = new FooterClickLambda(onRouteClick, 21, button);
        impl.m0(onClick);
      }
      ClickAction clickAction = (ClickAction) onClick;
      impl.u(false);
      // The button content comes from a FooterButtonLambda over the same button, wrapped by
      // ComposableLambdas.remembered with impl.
      ButtonComposables.button(clickAction, buttonModifier, enabled, buttonShape, colors, null, null, null,
          ComposableLambdas.remembered(impl, -764455497, new FooterButtonLambda(3, button)), impl, 805306416, 480);
      ComposeOutlines.endGroups(impl, false, true, false, false);
    }
    // The root column closes here, before the loading block, so the loader is emitted after the
    // column as a sibling rather than as one of its children.
    ComposeOutlines.endGroups(impl, false, false, true, false);
    impl.u(false);
    // While uiState.loading is true, a full-width box with a centered circular indicator in the
    // primary color is added; when it is false, nothing is emitted for it.
    if (uiState.loading) {
      Modifier loaderModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.a_2.g(base, 32));
      impl.b0(733328855);
      MeasurePolicy loaderPolicy = BoxLayout.measurePolicy(Alignments.topStart, false, impl);
      impl.b0(-1323940314);
      int loaderHash = impl.N;
      CompositionLocalValues loaderLocals = impl.p();
      ContentLambda loaderContent = androidx.compose.ui.layout.a_2.j(loaderModifier);
      if (!validApplier) {
        ComposeErrors.invalidApplier();
        throw null;
      }
      impl.e0();
      if (impl.M) {
        impl.o(constructor);
      } else {
        impl.o0();
      }
      NodeUpdater.set(impl, loaderPolicy, setMeasurePolicy);
      NodeUpdater.set(impl, loaderLocals, setLocals);
      if (impl.M || !NullChecks.areEqual(impl.F(), loaderHash)) {
        ComposeOutlines.setKeyHash(loaderHash, impl, loaderHash, setKeyHash);
      }
      LayoutHelpers.bindAndApply(0, loaderContent, new ComposeBlock(impl), impl, 2058660585);
      androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
      ProgressIndicators.circular(0.0F, 0, 4, ColorConversions.toColor(ThemeColors.primary), impl,
          boxScope.a(base, Alignments.center));
      ComposeOutlines.endGroups(impl, false, true, false, false);
    }
    // Registers a ContentWrapper with all four arguments plus changed. This method has no early
    // return, so this is its only registration.
    RestartScope scope = impl.w();
    if (scope != null) {
      scope.update(new ContentWrapper(uiState, screenType, readOnly, onRouteClick, changed, 2));
    }
  }

  // Right-hand element of a details item: a button, a code block or an image.
  public static final void RightContent(Right right, Function1 onRouteClick, Composer composer, int changed) {
    // Both arguments are required. right.getType() may still be null, and that case is handled by
    // the fallback at the bottom.
    NullChecks.checkParameterNotNull("right", right);
    NullChecks.checkParameterNotNull("onRouteClick", onRouteClick);
    ComposerImpl impl = (ComposerImpl) composer;
    impl.c0(1089521356);
    int dirty;
    // Builds dirty flags for each argument. If the caller gave no bits for right (changed & 0xe is
    // 0), impl.g(right) decides: 4 when it reports a change, 2 otherwise. onRouteClick gets 32 or
    // 16 from impl.i in the same way, unless its 0x70 bits were already supplied.
    if ((changed & 0xe) == 0) {
      dirty = (impl.g(right) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    if ((changed & 0x70) == 0) {
      dirty |= impl.i(onRouteClick) ? 32 : 16;
    }
    // With both arguments reported unchanged, dirty is 2 | 16 = 18, and 18 & 0x5b is 18, so when
    // impl.C() also returns true the body is skipped through impl.W(). If right changed, dirty is
    // 4 | 16 = 20, and 20 & 0x5b is 16, so the body runs.
    if ((dirty & 0x5b) == 18 && impl.C()) {
      impl.W();
    } else {
      String type = right.getType();
      if (type != null) {
        int hashCode = type.hashCode();
        EmptyMarker empty = ComposerConstants.empty;
        EmptyModifier base = EmptyModifier.instance;
        int trueValue = 1;
        // Dispatch is first on type.hashCode(), and then equals confirms the string, so a
        // different string with a matching hash still lands in the empty fallback. The outer else
        // branch handles button, and the inner tests reach code and image.
        if (hashCode != -1377687758) {
          if (hashCode != 3059181) {
            if (hashCode == 100313435 && type.equals("image")) {
              impl.b0(-886196050);
              // Image branch: the request is built the same way as the details images, then drawn
              // clipped to a rounded shape of 8 with a size argument of 24, and the click lambda
              // is attached.
              ImageRequestBuilder builder = new ImageRequestBuilder((Context) impl.m(androidx.compose.ui.platform.q0_2.b));
              builder.data = right.getImageUrl();
              builder.applyDefaults();
              ImageLoadRequest request = builder.build();
              Modifier imageModifier = androidx.compose.foundation.layout.c_2.f(androidx.compose.ui.draw.a_2.a(base,
                  RoundedShapes.rounded(8)), 24);
              impl.b0(-886195798);
              // The click lambda is rebuilt when right is flagged changed ((dirty & 0xe) == 4) or
              // onRouteClick is ((dirty & 0x70) == 32). For dirty 18 neither holds, and the
              // ClickAction from impl.F() is reused unless it is the empty marker.
              int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
              Object onClick = impl.F();
              if (invalid != 0 || onClick == empty) {
                // RightClickLambda's final argument differs per branch: 0 for button, 1 for image
                // and 2 for code.
                onClick = new RightClickLambda(onRouteClick, right, 1);
                impl.m0(onClick);
              }
              ClickAction clickAction = (ClickAction) onClick;
              impl.u(false);
              CompatHelpers.a(request, "Image", androidx.compose.foundation.a_2.g(imageModifier, clickAction), null, null, null,
                  null, 0.0F, null, 0, impl, 56, 1016);
              impl.u(false);
            } else {
              // An unknown type in this hash bucket gets an empty b0/u pair, which keeps the call
              // sequence balanced without emitting anything.
              impl.b0(-886195087);
              impl.u(false);
            }
          } else if (type.equals("code")) {
            impl.b0(-886195748);
            // Code branch: a full-width column on the main background color with rounded corners
            // of 8 and the click lambda attached, holding a bold 10 sp title above 14 sp text.
            Modifier boxModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c(base),
                ColorResources.color(R.color.RT_MAIN_BACKGROUND, impl), RoundedShapes.rounded(8)), 16, 12);
            impl.b0(-886195518);
            int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object onClick = impl.F();
            if (invalid != 0 || onClick == empty) {
              onClick = new RightClickLambda(onRouteClick, right, 2);
              impl.m0(onClick);
            }
            ClickAction clickAction = (ClickAction) onClick;
            impl.u(false);
            Modifier clickableModifier = androidx.compose.foundation.a_2.g(boxModifier, clickAction);
            impl.b0(-483455358);
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, impl);
            impl.b0(-1323940314);
            int columnHash = impl.N;
            CompositionLocalValues columnLocals = impl.p();
            UiNode.companion.getClass();
            NodeFactory constructor = UiNodeOperations.constructor;
            ContentLambda columnContent = androidx.compose.ui.layout.a_2.j(clickableModifier);
            if (!(impl.a instanceof Applier)) {
              ComposeErrors.invalidApplier();
              throw null;
            }
            impl.e0();
            if (impl.M) {
              impl.o(constructor);
            } else {
              impl.o0();
            }
            NodeUpdater.set(impl, columnPolicy, UiNodeOperations.setMeasurePolicy);
            NodeUpdater.set(impl, columnLocals, UiNodeOperations.setLocals);
            NodeSetter setKeyHash = UiNodeOperations.setKeyHash;
            if (impl.M || !NullChecks.areEqual(impl.F(), columnHash)) {
              ComposeOutlines.setKeyHash(columnHash, impl, columnHash, setKeyHash);
            }
            LayoutHelpers.bindAndApply(0, columnContent, new ComposeBlock(impl), impl, 2058660585);
            // String.valueOf turns a null title or text into the literal text null instead of
            // throwing. The button branch instead maps a null text to an empty string.
            String title = String.valueOf(right.getTitle());
            long titleSize = TextUnits.sp(10);
            long textColor = ColorResources.color(R.color.RT_GENERAL_TEXT, impl);
            TextWeight bold = TextWeight.bold;
            EmptyModifier titleModifier;
            // Both texts share base as their modifier, so titleModifier and textModifier are the
            // same object.
            EmptyModifier textModifier = titleModifier = base;
            TextComposables.text(title, titleModifier, textColor, titleSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, null,
                null, impl, 199728, 0, 65488);
            String text = String.valueOf(right.getText());
            long textSize = TextUnits.sp(14);
            TextComposables.text(text, textModifier, ColorResources.color(R.color.RT_GENERAL_TEXT, impl), textSize, null,
                TextWeight.normal, null, 0L, null, null, 0L, 0, false, 0, null, null, impl, 199728, 0, 65488);
            ComposeOutlines.endGroups(impl, false, true, false, false);
            impl.u(false);
          } else {
            impl.b0(-886195087);
            impl.u(false);
          }
        } else {
          if (type.equals("button")) {
            impl.b0(-886196568);
            String backgroundColor = right.getBackgroundColor();
            long background;
            // A null or empty backgroundColor falls back to the theme primary color; otherwise the
            // string goes to ColorConversions.parseColor.
            if (backgroundColor != null && backgroundColor.length() != 0) {
              int stable = Colors.stable;
              background = ColorConversions.parseColor(right.getBackgroundColor());
            } else {
              background = ColorConversions.toColor(ThemeColors.primary);
            }
            float padding = 8;
            Modifier buttonModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.b(base, background,
                RoundedShapes.rounded(padding)), padding, 7);
            impl.b0(-886196288);
            // This is the same rebuild test as in the other branches, with its operands in a
            // different order. trueValue is 1, so the result matches.
            int invalid = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0xe) != 4 ? 0 : trueValue);
            Object onClick = impl.F();
            if (invalid != 0 || onClick == empty) {
              onClick = new RightClickLambda(onRouteClick, right, 0);
              impl.m0(onClick);
            }
            ClickAction clickAction = (ClickAction) onClick;
            impl.u(false);
            // The click lambda is attached through a_2.g to the text's own modifier. No separate
            // button node is emitted, so the padded, colored text is the whole element.
            Modifier clickableModifier = androidx.compose.foundation.a_2.g(buttonModifier, clickAction);
            String text = right.getText();
            if (text == null) {
              text = "";
            }
            long textSize = TextUnits.sp(10);
            // Text color falls back to white when textColor is null or empty, mirroring the
            // background fallback.
            String textColor = right.getTextColor();
            long foreground;
            if (textColor != null && textColor.length() != 0) {
              int stable = Colors.stable;
              foreground = ColorConversions.parseColor(right.getTextColor());
            } else {
              foreground = Colors.white;
            }
            TextComposables.text(text, clickableModifier, foreground, textSize, null, TextWeight.semiBold, null, 0L, null, null, 0L, 0,
                false, 0, null, null, impl, 199680, 0, 65488);
          } else {
            // For an unmatched type in this bucket, the u(false) after the if-else closes either
            // the button group or this empty one.
            impl.b0(-886195087);
          }
          impl.u(false);
        }
      } else {
        // A null type also emits an empty b0/u pair.
        impl.b0(-886195087);
        impl.u(false);
      }
    }
    // RightLambda gets the original changed, not dirty, along with both arguments.
    RestartScope scope = impl.w();
    if (scope != null) {
      scope.update(new RightLambda(right, onRouteClick, changed, 8));
    }
  }

  // Card listing the selected items, with an optional header link and action row.
  public static final void SelectionsContent(Selections selections, boolean readOnly, Function1 onRouteClick,
                                             Composer composer, int changed) {
    // Only onRouteClick is checked. readOnly decides whether the per-item remove icon appears.
    NullChecks.checkParameterNotNull("onRouteClick", onRouteClick);
    ComposerImpl impl = (ComposerImpl) composer;
    impl.c0(-9426708);
    // With null selections, a SelectionsSectionLambda with final argument 0 is registered and the
    // method returns without drawing.
    if (selections == null) {
      RestartScope scope = impl.w();
      if (scope != null) {
        scope.update(new SelectionsSectionLambda(selections, readOnly, onRouteClick, changed, 0));
      }
      return;
    }
    EmptyModifier base = EmptyModifier.instance;
    Modifier fillWidth = androidx.compose.foundation.layout.c_2.c(base);
    float padding = 16;
    Modifier clipped = androidx.compose.ui.draw.a_2.a(fillWidth, RoundedShapes.rounded(padding));
    int stable = Colors.stable;
    Modifier cardModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.b(clipped, Colors.white,
        RectangleShapes.rectangle), padding, 0.0F, 13);
    impl.b0(-483455358);
    VerticalArrangement top = Arrangements.top;
    HorizontalAlignment start = Alignments.start;
    MeasurePolicy cardPolicy = ColumnLayout.measurePolicy(top, start, impl);
    impl.b0(-1323940314);
    int cardHash = impl.N;
    CompositionLocalValues cardLocals = impl.p();
    UiNode.companion.getClass();
    NodeFactory constructor = UiNodeOperations.constructor;
    ContentLambda cardContent = androidx.compose.ui.layout.a_2.j(cardModifier);
    // impl.a is read once into applier, and each nested block re-tests that same reference.
    Applier applier = impl.a;
    if (!(applier instanceof Applier)) {
      ComposeErrors.invalidApplier();
      throw null;
    }
    impl.e0();
    if (impl.M) {
      impl.o(constructor);
    } else {
      impl.o0();
    }
    // For every block, this method also calls NodeUpdater.create after the node branch and
    // ComposeBlock.create before binding content; the other section methods do not. Keep these
    // calls in place when moving blocks between methods.
    NodeUpdater.create(impl);
    NodeSetter setMeasurePolicy = UiNodeOperations.setMeasurePolicy;
    NodeUpdater.set(impl, cardPolicy, setMeasurePolicy);
    NodeSetter setLocals = UiNodeOperations.setLocals;
    NodeUpdater.set(impl, cardLocals, setLocals);
    NodeSetter setKeyHash = UiNodeOperations.setKeyHash;
    if (impl.M || !NullChecks.areEqual(impl.F(), cardHash)) {
      ComposeOutlines.setKeyHash(cardHash, impl, cardHash, setKeyHash);
    }
    ComposeBlock.create(impl);
    LayoutHelpers.bindAndApply(0, cardContent, new ComposeBlock(impl), impl, 2058660585);
    Modifier headerModifier = androidx.compose.foundation.layout.a_2.h(base, padding, 0);
    impl.b0(693286680);
    MeasurePolicy headerPolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.top, impl);
    impl.b0(-1323940314);
    int headerHash = impl.N;
    CompositionLocalValues headerLocals = impl.p();
    ContentLambda headerContent = androidx.compose.ui.layout.a_2.j(headerModifier);
    if (!(applier instanceof Applier)) {
      ComposeErrors.invalidApplier();
      throw null;
    }
    impl.e0();
    if (impl.M) {
      impl.o(constructor);
    } else {
      impl.o0();
    }
    NodeUpdater.create(impl);
    NodeUpdater.set(impl, headerPolicy, setMeasurePolicy);
    NodeUpdater.set(impl, headerLocals, setLocals);
    if (impl.M || !NullChecks.areEqual(impl.F(), headerHash)) {
      ComposeOutlines.setKeyHash(headerHash, impl, headerHash, setKeyHash);
    }
    ComposeBlock.create(impl);
    LayoutHelpers.bindAndApply(0, headerContent, new ComposeBlock(impl), impl, 2058660585);
    Modifier titleModifier = LayoutHelpers.weight(1.0F);
    String title = selections.getTitle();
    long titleSize = TextUnits.sp(16);
    TextWeight normal = TextWeight.normal;
    TextComposables.text(title, titleModifier, 0L, titleSize, null, TextWeight.bold, null, 0L, null, null, 0L, 0, false, 0, null,
        null, impl, 199680, 0, 65492);
    impl.b0(1569282790);
    // The header link is drawn only when getHeaderLink() is non-null, in semi-bold primary 12 sp.
    // It carries SelectionsClickLambda variant 0, while the action row uses variant 1.
    if (selections.getHeaderLink() != null) {
      Modifier linkModifier = androidx.compose.foundation.a_2.g(base, new SelectionsClickLambda(onRouteClick, selections, 0));
      String linkTitle = selections.getHeaderLink().getTitle();
      long linkSize = TextUnits.sp(12);
      TextComposables.text(linkTitle, linkModifier, ColorConversions.toColor(ThemeColors.primary), linkSize, null,
          TextWeight.semiBold, null, 0L, null, null, 0L, 0, false, 0, null, null, impl, 199680, 0, 65488);
    }
    ComposeOutlines.endGroups(impl, false, false, true, false);
    impl.u(false);
    androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.c_2.d(base, padding), impl, 6);
    impl.b0(-483455358);
    MeasurePolicy listPolicy = ColumnLayout.measurePolicy(top, start, impl);
    impl.b0(-1323940314);
    int listHash = impl.N;
    CompositionLocalValues listLocals = impl.p();
    ContentLambda listContent = androidx.compose.ui.layout.a_2.j(base);
    if (!(applier instanceof Applier)) {
      ComposeErrors.invalidApplier();
      throw null;
    }
    impl.e0();
    if (impl.M) {
      impl.o(constructor);
    } else {
      impl.o0();
    }
    NodeUpdater.create(impl);
    NodeUpdater.set(impl, listPolicy, setMeasurePolicy);
    NodeUpdater.set(impl, listLocals, setLocals);
    if (impl.M || !NullChecks.areEqual(impl.F(), listHash)) {
      ComposeOutlines.setKeyHash(listHash, impl, listHash, setKeyHash);
    }
    ComposeBlock.create(impl);
    LayoutHelpers.bindAndApply(0, listContent, new ComposeBlock(impl), impl, 2058660585);
    impl.b0(1552553729);
    // centerVertically is assigned before the break test on every pass, so it is definitely set
    // after the loop and is reused by the action row below.
    Iterator iterator = ((Iterable) selections.getItems()).iterator();
    VerticalAlignment centerVertically;
    while (true) {
      boolean hasNext = iterator.hasNext();
      centerVertically = Alignments.centerVertically;
      if (!hasNext) {
        break;
      }
      SelectionsItem item = (SelectionsItem) iterator.next();
      // Each selection row is preceded by the TILE_GREY call, as in the details card.
      com.bumptech.glide.c_2.a((float) 0.5, 48, 1, ColorResources.color(R.color.TILE_GREY, impl), impl, null);
      // SelectionsCallback variant 0 is attached to the whole row, and its children are spaced 16
      // apart and centered vertically.
      Modifier rowModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.g(base,
          new SelectionsCallback(onRouteClick, item, 0)), padding);
      HorizontalArrangement startArrangement = Arrangements.start;
      SpacedArrangement spacing = new SpacedArrangement(padding);
      impl.b0(693286680);
      MeasurePolicy rowPolicy = RowLayout.measurePolicy(spacing, centerVertically, impl);
      impl.b0(-1323940314);
      int rowHash = impl.N;
      CompositionLocalValues rowLocals = impl.p();
      UiNode.companion.getClass();
      NodeFactory rowConstructor = UiNodeOperations.constructor;
      ContentLambda rowContent = androidx.compose.ui.layout.a_2.j(rowModifier);
      if (!(applier instanceof Applier)) {
        ComposeErrors.invalidApplier();
        throw null;
      }
      impl.e0();
      if (impl.M) {
        impl.o(rowConstructor);
      } else {
        impl.o0();
      }
      NodeUpdater.create(impl);
      NodeSetter rowSetMeasurePolicy = UiNodeOperations.setMeasurePolicy;
      NodeUpdater.set(impl, rowPolicy, rowSetMeasurePolicy);
      NodeSetter rowSetLocals = UiNodeOperations.setLocals;
      NodeUpdater.set(impl, rowLocals, rowSetLocals);
      NodeSetter rowSetKeyHash = UiNodeOperations.setKeyHash;
      if (impl.M || !NullChecks.areEqual(impl.F(), rowHash)) {
        ComposeOutlines.setKeyHash(rowHash, impl, rowHash, rowSetKeyHash);
      }
      ComposeBlock.create(impl);
      LayoutHelpers.bindAndApply(0, rowContent, new ComposeBlock(impl), impl, 2058660585);
      impl.b0(1207832848);
      // The image box exists only when there is an image URL. It holds a 48-sized image clipped to
      // rounded corners of 8, followed by the count bubble. Rows without an image start directly
      // with the texts column.
      if (item.getImageUrl() != null) {
        impl.b0(733328855);
        BoxAlignment topStart = Alignments.topStart;
        MeasurePolicy imagePolicy = BoxLayout.measurePolicy(topStart, false, impl);
        impl.b0(-1323940314);
        int imageHash = impl.N;
        CompositionLocalValues imageLocals = impl.p();
        ContentLambda imageContent = androidx.compose.ui.layout.a_2.j(base);
        if (!(applier instanceof Applier)) {
          ComposeErrors.invalidApplier();
          throw null;
        }
        impl.e0();
        if (impl.M) {
          impl.o(rowConstructor);
        } else {
          impl.o0();
        }
        NodeUpdater.create(impl);
        NodeUpdater.set(impl, imagePolicy, rowSetMeasurePolicy);
        NodeUpdater.set(impl, imageLocals, rowSetLocals);
        if (impl.M || !NullChecks.areEqual(impl.F(), imageHash)) {
          ComposeOutlines.setKeyHash(imageHash, impl, imageHash, rowSetKeyHash);
        }
        ComposeBlock.create(impl);
        LayoutHelpers.bindAndApply(0, imageContent, new ComposeBlock(impl), impl, 2058660585);
        androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
        ImageRequestBuilder builder = new ImageRequestBuilder((Context) impl.m(androidx.compose.ui.platform.q0_2.b));
        builder.data = item.getImageUrl();
        builder.applyDefaults();
        CompatHelpers.a(builder.build(), "Image",
            androidx.compose.foundation.layout.c_2.f(androidx.compose.ui.draw.a_2.a(base, RoundedShapes.rounded(8)), 48),
            null, null, null, null, 0.0F, null, 0, impl, 56, 1016);
        // Count bubble in the top end corner of the item image
        Modifier bubblePosition = boxScope.a(androidx.compose.foundation.layout.c_2.f(base, padding), Alignments.topEnd);
        // The bubble modifier starts from a size of 16 positioned at topEnd of the image box. It
        // then gets a primary circle and a further a_2.c call with 1, white and the same circle,
        // in that order.
        long bubbleColor = ColorConversions.toColor(ThemeColors.primary);
        RoundedShape circle = RoundedShapes.circle;
        Modifier bubbleBackground = androidx.compose.foundation.a_2.b(bubblePosition, bubbleColor, circle);
        int bubbleStable = Colors.stable;
        long white = Colors.white;
        Modifier bubbleModifier = androidx.compose.foundation.a_2.c(bubbleBackground, 1, white, circle);
        impl.b0(733328855);
        MeasurePolicy bubblePolicy = BoxLayout.measurePolicy(topStart, false, impl);
        impl.b0(-1323940314);
        int bubbleHash = impl.N;
        CompositionLocalValues bubbleLocals = impl.p();
        ContentLambda bubbleContent = androidx.compose.ui.layout.a_2.j(bubbleModifier);
        if (!(applier instanceof Applier)) {
          ComposeErrors.invalidApplier();
          throw null;
        }
        impl.e0();
        if (impl.M) {
          impl.o(rowConstructor);
        } else {
          impl.o0();
        }
        NodeUpdater.create(impl);
        NodeUpdater.set(impl, bubblePolicy, rowSetMeasurePolicy);
        NodeUpdater.set(impl, bubbleLocals, rowSetLocals);
        if (impl.M || !NullChecks.areEqual(impl.F(), bubbleHash)) {
          ComposeOutlines.setKeyHash(bubbleHash, impl, bubbleHash, rowSetKeyHash);
        }
        ComposeBlock.create(impl);
        LayoutHelpers.bindAndApply(0, bubbleContent, new ComposeBlock(impl), impl, 2058660585);
        Modifier countModifier = boxScope.a(base, Alignments.center);
        long countSize = TextUnits.sp(8);
        TextWeight countNormal = TextWeight.normal;
        TextWeight countBold = TextWeight.bold;
        // The count is printed through String.valueOf, centered in the bubble in bold white at 8
        // sp.
        TextComposables.text(String.valueOf(item.getCountBubble()), countModifier, white, countSize, null, countBold, null, 0L, null,
            new TextAlignment(3), 0L, 0, false, 0, null, null, impl, 200064, 0, 64976);
        ComposeOutlines.endGroups(impl, false, true, false, false);
        ComposeOutlines.endGroups(impl, false, true, false, false);
      }
      impl.u(false);
      Modifier textsModifier = LayoutHelpers.weight(1.0F);
      impl.b0(-483455358);
      MeasurePolicy textsPolicy = ColumnLayout.measurePolicy(Arrangements.top, start, impl);
      impl.b0(-1323940314);
      int textsHash = impl.N;
      CompositionLocalValues textsLocals = impl.p();
      ContentLambda textsContent = androidx.compose.ui.layout.a_2.j(textsModifier);
      if (!(applier instanceof Applier)) {
        ComposeErrors.invalidApplier();
        throw null;
      }
      impl.e0();
      if (impl.M) {
        impl.o(rowConstructor);
      } else {
        impl.o0();
      }
      NodeUpdater.create(impl);
      NodeUpdater.set(impl, textsPolicy, rowSetMeasurePolicy);
      NodeUpdater.set(impl, textsLocals, rowSetLocals);
      if (impl.M || !NullChecks.areEqual(impl.F(), textsHash)) {
        ComposeOutlines.setKeyHash(textsHash, impl, textsHash, rowSetKeyHash);
      }
      ComposeBlock.create(impl);
      LayoutHelpers.bindAndApply(0, textsContent, new ComposeBlock(impl), impl, 2058660585);
      impl.b0(322294449);
      if (item.getSubject() != null) {
        String subject = item.getSubject();
        long subjectSize = TextUnits.sp(14);
        TextWeight subjectNormal = TextWeight.normal;
        TextComposables.text(subject, null, 0L, subjectSize, null, TextWeight.bold, null, 0L, null, null, 0L, 0, false, 0, null,
            null, impl, 199680, 0, 65494);
      }
      impl.u(false);
      impl.b0(1207833891);
      String description = item.getDescription();
      if (description != null && description.length() > 0) {
        String itemDescription = item.getDescription();
        long descriptionSize = TextUnits.sp(12);
        long descriptionColor = ColorResources.color(R.color.RT_GENERAL_TEXT, impl);
        TextWeight descriptionNormal = TextWeight.normal;
        TextComposables.text(itemDescription, null, descriptionColor, descriptionSize, null, TextWeight.normal, null, 0L, null,
            null, 0L, 0, false, 0, null, null, impl, 199680, 0, 65490);
      }
      ComposeOutlines.endGroups(impl, false, false, true, false);
      impl.u(false);
      // The price is always drawn, bold in the primary color. It comes after the weighted texts
      // column, so it sits at the end of the row.
      String price = item.getPrice();
      long priceSize = TextUnits.sp(14);
      long priceColor = ColorConversions.toColor(ThemeColors.primary);
      TextWeight priceNormal = TextWeight.normal;
      TextComposables.text(price, null, priceColor, priceSize, null, TextWeight.bold, null, 0L, null, null, 0L, 0, false, 0, null,
          null, impl, 199680, 0, 65490);
      impl.b0(1552555491);
      // The remove icon is left out when readOnly is true. Otherwise a 26-sized ic_remove icon
      // carries SelectionsCallback variant 1 for the same item.
      if (!readOnly) {
        Modifier removeModifier = androidx.compose.foundation.a_2.g(androidx.compose.foundation.layout.c_2.f(base, 26),
            new SelectionsCallback(onRouteClick, item, 1));
        IconComposables.icon(Painters.fromResource(R.drawable.ic_remove, impl), "Selector", removeModifier,
            ColorResources.color(R.color.RT_BLACK, impl), impl, 56, 0);
      }
      ComposeOutlines.endGroups(impl, false, false, true, false);
      impl.u(false);
    }
    impl.u(false);
    impl.b0(1569285244);
    // The action row is drawn only when getAction() is non-null. It carries SelectionsClickLambda
    // variant 1 over the whole row, with its children spaced 16 apart.
    if (selections.getAction() != null) {
      com.bumptech.glide.c_2.a((float) 0.5, 48, 1, ColorResources.color(R.color.TILE_GREY, impl), impl, null);
      float actionPadding = 8;
      Modifier actionModifier = androidx.compose.foundation.a_2.g(androidx.compose.foundation.layout.a_2.h(base, padding,
          actionPadding), new SelectionsClickLambda(onRouteClick, selections, 1));
      HorizontalArrangement startArrangement = Arrangements.start;
      SpacedArrangement spacing = new SpacedArrangement(padding);
      impl.b0(693286680);
      MeasurePolicy actionPolicy = RowLayout.measurePolicy(spacing, centerVertically, impl);
      impl.b0(-1323940314);
      int actionHash = impl.N;
      CompositionLocalValues actionLocals = impl.p();
      UiNode.companion.getClass();
      NodeFactory actionConstructor = UiNodeOperations.constructor;
      ContentLambda actionContent = androidx.compose.ui.layout.a_2.j(actionModifier);
      if (!(applier instanceof Applier)) {
        ComposeErrors.invalidApplier();
        throw null;
      }
      impl.e0();
      if (impl.M) {
        impl.o(actionConstructor);
      } else {
        impl.o0();
      }
      NodeUpdater.create(impl);
      NodeSetter actionSetMeasurePolicy = UiNodeOperations.setMeasurePolicy;
      NodeUpdater.set(impl, actionPolicy, actionSetMeasurePolicy);
      NodeSetter actionSetLocals = UiNodeOperations.setLocals;
      NodeUpdater.set(impl, actionLocals, actionSetLocals);
      NodeSetter actionSetKeyHash = UiNodeOperations.setKeyHash;
      if (impl.M || !NullChecks.areEqual(impl.F(), actionHash)) {
        ComposeOutlines.setKeyHash(actionHash, impl, actionHash, actionSetKeyHash);
      }
      ComposeBlock.create(impl);
      // Here the content lambda is invoked directly and is followed by impl.b0, where the other
      // blocks call LayoutHelpers.bindAndApply with the same trailing value.
      actionContent.invoke(new ComposeBlock(impl), impl, 0);
      impl.b0(2058660585);
      ImageRequestBuilder builder = new ImageRequestBuilder((Context) impl.m(androidx.compose.ui.platform.q0_2.b));
      // The action image comes from getAction().getImageUrl() and is tinted with the theme primary
      // color through TintFilters.tint.
      builder.data = selections.getAction().getImageUrl();
      builder.applyDefaults();
      ImageLoadRequest request = builder.build();
      TintFilter tint = TintFilters.tint(ColorConversions.toColor(ThemeColors.primary), 5);
      CompatHelpers.a(request, "Image",
          androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.c_2.f(base, 48), actionPadding),
          null, null, null, null, 0.0F, tint, 0, impl, 440, 760);
      Modifier actionTextsModifier = LayoutHelpers.weight(1.0F);
      impl.b0(-483455358);
      MeasurePolicy actionTextsPolicy = ColumnLayout.measurePolicy(Arrangements.top, start, impl);
      impl.b0(-1323940314);
      int actionTextsHash = impl.N;
      CompositionLocalValues actionTextsLocals = impl.p();
      ContentLambda actionTextsContent = androidx.compose.ui.layout.a_2.j(actionTextsModifier);
      if (!(applier instanceof Applier)) {
        ComposeErrors.invalidApplier();
        throw null;
      }
      impl.e0();
      if (impl.M) {
        impl.o(actionConstructor);
      } else {
        impl.o0();
      }
      NodeUpdater.create(impl);
      NodeUpdater.set(impl, actionTextsPolicy, actionSetMeasurePolicy);
      NodeUpdater.set(impl, actionTextsLocals, actionSetLocals);
      if (impl.M || !NullChecks.areEqual(impl.F(), actionTextsHash)) {
        ComposeOutlines.setKeyHash(actionTextsHash, impl, actionTextsHash, actionSetKeyHash);
      }
      ComposeBlock.create(impl);
      LayoutHelpers.bindAndApply(0, actionTextsContent, new ComposeBlock(impl), impl, 2058660585);
      // The action title is drawn bold at 14 sp inside a column weighted 1, so the arrow icon
      // after it stays at the row end.
      String actionTitle = selections.getAction().getTitle();
      long actionTitleSize = TextUnits.sp(14);
      TextWeight actionNormal = TextWeight.normal;
      TextComposables.text(actionTitle, null, 0L, actionTitleSize, null, TextWeight.bold, null, 0L, null, null, 0L, 0, false, 0,
          null, null, impl, 199680, 0, 65494);
      ComposeOutlines.endGroups(impl, false, true, false, false);
      // The arrow icon, 24 in size and in the general text color, closes the action row.
      Modifier arrowModifier = androidx.compose.foundation.layout.c_2.f(base, 24);
      IconComposables.icon(Painters.fromResource(R.drawable.ic_keyboard_arrow_right, impl), "Selector", arrowModifier,
          ColorResources.color(R.color.RT_GENERAL_TEXT, impl), impl, 440, 0);
      ComposeOutlines.endGroups(impl, false, true, false, false);
    }
    ComposeOutlines.endGroups(impl, false, false, true, false);
    ComposeOutlines.endGroups(impl, false, false, true, false);
    impl.u(false);
    // Normal exit: registers a SelectionsSectionLambda with final argument 1.
    RestartScope scope = impl.w();
    if (scope != null) {
      scope.update(new SelectionsSectionLambda(selections, readOnly, onRouteClick, changed, 1));
    }
  }

  // Suggestions header followed by a horizontal list of suggestions.
  public static final void SuggestionsContent(Suggestions suggestions, Composer composer, int changed) {
    // This method takes no route callback, only suggestions, and a null value returns early in the
    // same way as the other sections.
    ComposerImpl impl = (ComposerImpl) composer;
    impl.c0(105573407);
    if (suggestions == null) {
      RestartScope scope = impl.w();
      if (scope != null) {
        scope.update(new SuggestionsSectionLambda(suggestions, changed, 0));
      }
      return;
    }
    EmptyModifier base = EmptyModifier.instance;
    Modifier fillWidth = androidx.compose.foundation.layout.c_2.c(base);
    float padding = 16;
    // The section passes no Colors.white or rounded shape, unlike the details, selections and
    // total cards; it is a plain full-width column.
    Modifier sectionModifier = androidx.compose.foundation.layout.a_2.i(fillWidth, padding, 0.0F, 13);
    impl.b0(-483455358);
    MeasurePolicy sectionPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, impl);
    impl.b0(-1323940314);
    int sectionHash = impl.N;
    CompositionLocalValues sectionLocals = impl.p();
    UiNode.companion.getClass();
    NodeFactory constructor = UiNodeOperations.constructor;
    ContentLambda sectionContent = androidx.compose.ui.layout.a_2.j(sectionModifier);
    boolean validApplier = impl.a instanceof Applier;
    if (!validApplier) {
      ComposeErrors.invalidApplier();
      throw null;
    }
    impl.e0();
    if (impl.M) {
      impl.o(constructor);
    } else {
      impl.o0();
    }
    NodeSetter setMeasurePolicy = UiNodeOperations.setMeasurePolicy;
    NodeUpdater.set(impl, sectionPolicy, setMeasurePolicy);
    NodeSetter setLocals = UiNodeOperations.setLocals;
    NodeUpdater.set(impl, sectionLocals, setLocals);
    NodeSetter setKeyHash = UiNodeOperations.setKeyHash;
    if (impl.M || !NullChecks.areEqual(impl.F(), sectionHash)) {
      ComposeOutlines.setKeyHash(sectionHash, impl, sectionHash, setKeyHash);
    }
    LayoutHelpers.bindAndApply(0, sectionContent, new ComposeBlock(impl), impl, 2058660585);
    impl.b0(693286680);
    MeasurePolicy headerPolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.top, impl);
    impl.b0(-1323940314);
    int headerHash = impl.N;
    CompositionLocalValues headerLocals = impl.p();
    ContentLambda headerContent = androidx.compose.ui.layout.a_2.j(base);
    if (!validApplier) {
      ComposeErrors.invalidApplier();
      throw null;
    }
    impl.e0();
    if (impl.M) {
      impl.o(constructor);
    } else {
      impl.o0();
    }
    NodeUpdater.set(impl, headerPolicy, setMeasurePolicy);
    NodeUpdater.set(impl, headerLocals, setLocals);
    if (impl.M || !NullChecks.areEqual(impl.F(), headerHash)) {
      ComposeOutlines.setKeyHash(headerHash, impl, headerHash, setKeyHash);
    }
    LayoutHelpers.bindAndApply(0, headerContent, new ComposeBlock(impl), impl, 2058660585);
    Modifier titleModifier = LayoutHelpers.weight(1.0F);
    TextComposables.text(suggestions.getTitle(), titleModifier, 0L, TextUnits.sp(16), null, TextWeight.bold, null, 0L, null, null,
        0L, 0, false, 0, null, null, impl, 199680, 0, 65492);
    impl.b0(199433879);
    if (suggestions.getHeaderLink() != null) {
      // The header link gets NoOpAction.instance rather than a lambda over a callback, since this
      // method has no route callback to forward to.
      Modifier linkModifier = androidx.compose.foundation.a_2.g(base, NoOpAction.instance);
      String linkTitle = suggestions.getHeaderLink().getTitle();
      long linkSize = TextUnits.sp(12);
      TextComposables.text(linkTitle, linkModifier, ColorConversions.toColor(ThemeColors.primary), linkSize, null,
          TextWeight.semiBold, null, 0L, null, null, 0L, 0, false, 0, null, null, impl, 199680, 0, 65488);
    }
    ComposeOutlines.endGroups(impl, false, false, true, false);
    impl.u(false);
    androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.c_2.d(base, padding), impl, 6);
    // Suggestions are laid out in a lazy row spaced 8 apart. SuggestionsListLambda receives the
    // suggestions and builds the entries.
    LazyLists.row(null, null, null, false, new SpacedArrangement(8), null, null, false,
        new SuggestionsListLambda(19, suggestions), impl, 24576, 239);
    // These four impl.u calls, the second one with true, close the remaining groups in place of
    // the endGroups helper used elsewhere. Keep their count and order when editing.
    impl.u(false);
    impl.u(true);
    impl.u(false);
    impl.u(false);
    RestartScope scope = impl.w();
    if (scope != null) {
      scope.update(new SuggestionsSectionLambda(suggestions, changed, 1));
    }
  }

  // Card with the total lines; bold lines use the larger size and the theme color.
  public static final void TotalContent(Total total, Composer composer, int changed) {
    ComposerImpl impl = (ComposerImpl) composer;
    impl.c0(343247103);
    // With a null total, a TotalSectionLambda with final argument 0 is registered and the method
    // returns.
    if (total == null) {
      RestartScope scope = impl.w();
      if (scope != null) {
        scope.update(new TotalSectionLambda(total, changed, 0));
      }
      return;
    }
    EmptyModifier base = EmptyModifier.instance;
    Modifier fillWidth = androidx.compose.foundation.layout.c_2.c(base);
    float padding = 16;
    Modifier cardModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.b(androidx.compose.ui.draw.a_2.a(fillWidth,
        RoundedShapes.rounded(padding)), Colors.white, RectangleShapes.rectangle), padding, 0.0F, 13);
    impl.b0(-483455358);
    VerticalArrangement top = Arrangements.top;
    HorizontalAlignment start = Alignments.start;
    MeasurePolicy cardPolicy = ColumnLayout.measurePolicy(top, start, impl);
    impl.b0(-1323940314);
    int cardHash = impl.N;
    CompositionLocalValues cardLocals = impl.p();
    UiNode.companion.getClass();
    NodeFactory constructor = UiNodeOperations.constructor;
    ContentLambda cardContent = androidx.compose.ui.layout.a_2.j(cardModifier);
    boolean validApplier = impl.a instanceof Applier;
    if (!validApplier) {
      ComposeErrors.invalidApplier();
      throw null;
    }
    impl.e0();
    if (impl.M) {
      impl.o(constructor);
    } else {
      impl.o0();
    }
    NodeSetter setMeasurePolicy = UiNodeOperations.setMeasurePolicy;
    NodeUpdater.set(impl, cardPolicy, setMeasurePolicy);
    NodeSetter setLocals = UiNodeOperations.setLocals;
    NodeUpdater.set(impl, cardLocals, setLocals);
    NodeSetter setKeyHash = UiNodeOperations.setKeyHash;
    if (impl.M || !NullChecks.areEqual(impl.F(), cardHash)) {
      ComposeOutlines.setKeyHash(cardHash, impl, cardHash, setKeyHash);
    }
    LayoutHelpers.bindAndApply(0, cardContent, new ComposeBlock(impl), impl, 2058660585);
    Modifier headerModifier = androidx.compose.foundation.layout.a_2.h(base, padding, 0);
    impl.b0(693286680);
    HorizontalArrangement startArrangement = Arrangements.start;
    VerticalAlignment topAlignment = Alignments.top;
    MeasurePolicy headerPolicy = RowLayout.measurePolicy(startArrangement, topAlignment, impl);
    impl.b0(-1323940314);
    int headerHash = impl.N;
    CompositionLocalValues headerLocals = impl.p();
    ContentLambda headerContent = androidx.compose.ui.layout.a_2.j(headerModifier);
    if (!validApplier) {
      ComposeErrors.invalidApplier();
      throw null;
    }
    impl.e0();
    if (impl.M) {
      impl.o(constructor);
    } else {
      impl.o0();
    }
    NodeUpdater.set(impl, headerPolicy, setMeasurePolicy);
    NodeUpdater.set(impl, headerLocals, setLocals);
    if (impl.M || !NullChecks.areEqual(impl.F(), headerHash)) {
      ComposeOutlines.setKeyHash(headerHash, impl, headerHash, setKeyHash);
    }
    LayoutHelpers.bindAndApply(0, headerContent, new ComposeBlock(impl), impl, 2058660585);
    Modifier titleModifier = LayoutHelpers.weight(1.0F);
    TextComposables.text(total.getTitle(), titleModifier, 0L, TextUnits.sp(16), null, TextWeight.bold, null, 0L, null, null, 0L, 0,
        false, 0, null, null, impl, 199680, 0, 65492);
    ComposeOutlines.endGroups(impl, false, true, false, false);
    androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.c_2.d(base, padding), impl, 6);
    // A single TILE_GREY call separates the header from the lines, instead of one call per line as
    // in the other cards.
    com.bumptech.glide.c_2.a((float) 0.5, 48, 1, ColorResources.color(R.color.TILE_GREY, impl), impl, null);
    Modifier itemsModifier = androidx.compose.foundation.layout.a_2.g(base, padding);
    // Lines are spaced 16 apart in their column.
    SpacedArrangement spacing = new SpacedArrangement(padding);
    impl.b0(-483455358);
    MeasurePolicy itemsPolicy = ColumnLayout.measurePolicy(spacing, start, impl);
    impl.b0(-1323940314);
    int itemsHash = impl.N;
    CompositionLocalValues itemsLocals = impl.p();
    ContentLambda itemsContent = androidx.compose.ui.layout.a_2.j(itemsModifier);
    if (!validApplier) {
      ComposeErrors.invalidApplier();
      throw null;
    }
    impl.e0();
    if (impl.M) {
      impl.o(constructor);
    } else {
      impl.o0();
    }
    NodeUpdater.set(impl, itemsPolicy, setMeasurePolicy);
    NodeUpdater.set(impl, itemsLocals, setLocals);
    if (impl.M || !NullChecks.areEqual(impl.F(), itemsHash)) {
      ComposeOutlines.setKeyHash(itemsHash, impl, itemsHash, setKeyHash);
    }
    LayoutHelpers.bindAndApply(0, itemsContent, new ComposeBlock(impl), impl, 2058660585);
    impl.b0(-414369316);
    // Each ItemX becomes a row with its text weighted 1 and its value after it, so the values line
    // up at the row end.
    for (ItemX item : total.getItems()) {
      impl.b0(693286680);
      MeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, topAlignment, impl);
      impl.b0(-1323940314);
      int rowHash = impl.N;
      CompositionLocalValues rowLocals = impl.p();
      UiNode.companion.getClass();
      NodeFactory rowConstructor = UiNodeOperations.constructor;
      ContentLambda rowContent = androidx.compose.ui.layout.a_2.j(base);
      if (!validApplier) {
        ComposeErrors.invalidApplier();
        throw null;
      }
      impl.e0();
      if (impl.M) {
        impl.o(rowConstructor);
      } else {
        impl.o0();
      }
      NodeUpdater.set(impl, rowPolicy, UiNodeOperations.setMeasurePolicy);
      NodeUpdater.set(impl, rowLocals, UiNodeOperations.setLocals);
      NodeSetter rowSetKeyHash = UiNodeOperations.setKeyHash;
      if (impl.M || !NullChecks.areEqual(impl.F(), rowHash)) {
        ComposeOutlines.setKeyHash(rowHash, impl, rowHash, rowSetKeyHash);
      }
      LayoutHelpers.bindAndApply(0, rowContent, new ComposeBlock(impl), impl, 2058660585);
      // A null text or value becomes an empty string, so the row is still drawn.
      String text = item.getText();
      if (text == null) {
        text = "";
      }
      // When getBold() is true, the line uses 16 sp, bold weight and the theme primary color;
      // otherwise it uses 14 sp, normal weight and RT_GENERAL_TEXT. The label and the value always
      // share the same style.
      long textSize = item.getBold() ? TextUnits.sp(16) : TextUnits.sp(14);
      // Only the non-bold branch calls ColorResources.color with impl. The b0/u pair around the
      // choice is made on both branches.
      impl.b0(-735945403);
      long textColor = item.getBold() ? ColorConversions.toColor(ThemeColors.primary) : ColorResources.color(R.color.RT_GENERAL_TEXT, impl);
      impl.u(false);
      TextWeight textWeight = item.getBold() ? TextWeight.bold : TextWeight.normal;
      TextComposables.text(text, LayoutHelpers.weight(1.0F), textColor, textSize, null, textWeight, null, 0L, null, null, 0L, 0,
          false, 0, null, null, impl, 0, 0, 65488);
      String value = item.getValue();
      if (value == null) {
        value = "";
      }
      long valueSize = item.getBold() ? TextUnits.sp(16) : TextUnits.sp(14);
      impl.b0(-735945084);
      long valueColor = item.getBold() ? ColorConversions.toColor(ThemeColors.primary) : ColorResources.color(R.color.RT_GENERAL_TEXT, impl);
      impl.u(false);
      TextComposables.text(value, null, valueColor, valueSize, null, item.getBold() ? TextWeight.bold : TextWeight.normal, null, 0L,
          null, null, 0L, 0, false, 0, null, null, impl, 0, 0, 65490);
      ComposeOutlines.endGroups(impl, false, true, false, false);
    }
    ComposeOutlines.endGroups(impl, false, false, true, false);
    ComposeOutlines.endGroups(impl, false, false, true, false);
    impl.u(false);
    // Normal exit: a TotalSectionLambda with final argument 1.
    RestartScope scope = impl.w();
    if (scope != null) {
      scope.update(new TotalSectionLambda(total, changed, 1));
    }
  }

  // Logs "<queue> <message padded to 22> : <task>" at FINE level.
  public static final void logFine(ScheduledTask task, ScheduledQueue queue, String message) {
    TaskScheduler.companion.getClass();
    Logger logger = TaskScheduler.logger;
    String queueName = queue.name;
    // %-22s left-justifies the message in 22 columns without truncating. With queue Q1, message
    // starting and task T, the logged line is Q1, a space, starting plus 14 spaces, then a colon,
    // a space and T. Messages of 22 characters or more are printed in full, which shifts the task
    // name right.
    String padded = String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1));
    NullChecks.throwNpeNotNullMessage("java.lang.String.format(format, *args)", padded);
    logger.fine(queueName + " " + padded + ": " + task.name);
  }

  /**
   * Rethrows only VirtualMachineError, ThreadDeath and LinkageError, each cast to its own type.
   * Any other Throwable, including null, makes the method return normally and remains the caller's
   * to handle.
   */
  public static void rethrowFatal(Throwable throwable) {
    if (throwable instanceof VirtualMachineError) throw (VirtualMachineError) throwable;
    if (throwable instanceof ThreadDeath) throw (ThreadDeath) throwable;
    if (throwable instanceof LinkageError) throw (LinkageError) throwable;
  }

  /**
   * A null cause cancels with null, and a CancellationException is passed through unchanged. Any
   * other cause, such as an IOException, is wrapped in a new CancellationException whose cause is
   * set through initCause.
   */
  public static final void cancelChannel(ConsumableChannel channel, Throwable cause) {
    CancellationException cancellationException = null;
    if (cause != null) {
      if (cause instanceof CancellationException) {
        cancellationException = (CancellationException) cause;
      }
      if (cancellationException == null) {
        cancellationException = new CancellationException("Channel was consumed, consumer had failed");
        cancellationException.initCause(cause);
      }
    }
    channel.cancel(cancellationException);
  }

  // Formats a nanosecond duration as rounded seconds, milliseconds or microseconds, right-aligned to 6 chars.
  public static final String formatDuration(long nanos) {
    StringBuilder secondsBuilder;
    long seconds;
    String formatted;
    // A band is picked where rounding would carry into the next unit. For example, 999500 ns would
    // round to 1000 µs, so it goes to milliseconds. Negative values mirror positive ones, with
    // negated thresholds and the rounding offset subtracted.
    if (nanos > -999500000) {
      StringBuilder millisBuilder;
      long roundedForMillis;
      if (nanos > -999500) {
        StringBuilder microsBuilder;
        long roundedForMicros;
        // For zero and negative micro values, subtracting 500 before the truncating division
        // rounds half away from zero: -1500 gives -2 µs, and 0 gives 0 µs.
        if (nanos <= 0L) {
          microsBuilder = new StringBuilder();
          roundedForMicros = nanos - 500;
          formatted = StringBuilders.appendAndBuild(microsBuilder, roundedForMicros / 1000, " \u00b5s");
        } else if (nanos >= 999500) {
          if (nanos < 999500000) {
            millisBuilder = new StringBuilder();
            roundedForMillis = nanos + 500000;
            formatted = StringBuilders.appendAndBuild(millisBuilder, roundedForMillis / 1000000, " ms");
          } else {
            // At 999500000 ns and above, seconds are used: 2600000000 ns gives 3 s, with a
            // trailing space so that the unit is as wide as ms and µs.
            secondsBuilder = new StringBuilder();
            seconds = (nanos + 500000000) / 1000000000;
            formatted = StringBuilders.appendAndBuild(secondsBuilder, seconds, " s ");
          }
        } else {
          // Positive values below 999500 ns stay in microseconds: 999499 gives (999499 + 500) /
          // 1000 = 999 µs.
          microsBuilder = new StringBuilder();
          roundedForMicros = nanos + 500;
          formatted = StringBuilders.appendAndBuild(microsBuilder, roundedForMicros / 1000, " \u00b5s");
        }
      } else {
        // Negative millisecond band: -999500 gives (-999500 - 500000) / 1000000 = -1 ms.
        millisBuilder = new StringBuilder();
        roundedForMillis = nanos - 500000;
        formatted = StringBuilders.appendAndBuild(millisBuilder, roundedForMillis / 1000000, " ms");
      }
    } else {
      // Large negative durations mirror the seconds band: -2600000000 gives -3 s with the same
      // trailing space.
      secondsBuilder = new StringBuilder();
      seconds = (nanos - 500000000) / 1000000000;
      formatted = StringBuilders.appendAndBuild(secondsBuilder, seconds, " s ");
    }
    // %6s right-aligns in six columns and never truncates. For example, 2 ms gains two leading
    // spaces, while -999 µs is already seven characters long and is returned as it is.
    String padded = String.format("%6s", Arrays.copyOf(new Object[]{formatted}, 1));
    NullChecks.throwNpeNotNullMessage("java.lang.String.format(format, *args)", padded);
    return padded;
  }

  /**
   * Rejects a null array through NullChecks, then hands the same reference to ArrayWrapper.
   */
  public static final ArrayWrapper wrapArray(Object[] array) {
    NullChecks.checkParameterNotNull("array", array);
    return new ArrayWrapper(array);
  }

}
