/*
 * Composable functions for a lazily composed layout, written against the composer's restart-group
 * protocol. LazyLayout, ItemContent and ItemHolder open a group with a fixed key, build dirty bits
 * from the caller's changed mask and per-parameter comparisons, and skip their body when nothing
 * changed and the composer is skipping. PinnedItems and Prefetch instead always rerun their
 * remembered-value logic. Each function registers an update lambda that reruns it with the same
 * arguments. LazyLayout remembers the item provider and passes content through ItemContent, which
 * provides an owner state to nested content. Two plain helpers locate indices in a sorted list and
 * in a keyed source.
 */
package app.core3;

import android.view.View;
import app.callbacks.ContentLambda;
import app.coroutines.launch.Marker;
import app.ordering.options.Composer;
import app.ordering.options.ComposerImpl;
import app.ordering.options.ComposerKt;
import app.ordering.options.CompositionLocal;
import app.ordering.options.IndexState;
import app.ordering.options.ItemProviderState;
import app.ordering.options.ProvidedValue;
import app.ordering.options.RecomposeScope;
import app.ordering.options.ValueEffects;
import app.ordering.options.ValueState;
import app.playback.IndexedList;
import app.playback.IndexedSource;
import app.playback.ItemLambda;
import app.reactive.NullChecks;
import utils.AppUtils;
import compositionlocals.ProviderKt;
import functions.ComposableContent;
import functions.ComposableFunction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import itemproviders.ItemProviders;
import layouts.PinnedItemsLocal;
import layouts.SubcomposeLayoutState;
import lazylayout.FactoryHolder;
import lazylayout.IndexedItem;
import lazylayout.ItemContentFactory;
import lazylayout.LazyLayoutLambda;
import lazylayout.LazyLayoutUpdate;
import lazylayout.OwnerFactory;
import lazylayout.OwnerState;
import lazylayout.PinnedItemHolder;
import lazylayout.PinnedItemList;
import lazylayout.PrefetchRecord;
import lazylayout.PrefetchRecordUpdate;
import lazylayout.PrefetchState;
import lazylayout.RecomposeLambda;
import listeners.ListenerHolder;
import modifiers.ModifierChain;
import modifiers.ModifierCompanion;
import saveable.ContentProvider;
import saveable.LocalHolder;
import saveable.Saver;
import saveable.SaverHolder;
import saveable.ViewOwner;
import snapshot.SnapshotSession;
import snapshotutil.SnapshotKt;
import statecallbacks.ContentUpdate;
import statecallbacks.OwnerInitializer;
import vectors.SortedList;

public abstract class LazyLayoutKt {
  public static final void LazyLayout(
          Function0 itemProvider, ModifierChain modifier, PrefetchState prefetchState, ComposableFunction measurePolicy, Composer composer, int changed, int defaults) {
    // Only itemProvider and measurePolicy are checked, because modifier and prefetchState may
    // arrive as defaults and are replaced below.
    NullChecks.checkParameterNotNull("itemProvider", itemProvider);
    NullChecks.checkParameterNotNull("measurePolicy", measurePolicy);
    ComposerImpl composerImpl = (ComposerImpl) composer;
    // The group key must stay fixed so that the composer matches this call's slots across
    // recompositions.
    composerImpl.startRestartGroup(2002163445);
    // Bit flags recording which parameters changed or use their defaults.
    int dirty;
    // Each parameter owns a three-bit field: itemProvider under mask 0xe, modifier 0x70,
    // prefetchState 0x380 and measurePolicy 0x1c00. Within a field, 2 (shifted) means unchanged, 4
    // means changed and 6 means defaulted. If the caller already set any bit in a field, that
    // value is kept and no comparison is made.
    if ((defaults & 1) != 0) {
      dirty = changed | 6;
    } else if ((changed & 0xe) == 0) {
      dirty = (composerImpl.changedInstance(itemProvider) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    int modifierDefault = defaults & 2;
    if (modifierDefault != 0) {
      dirty |= 0x30;
    } else if ((changed & 0x70) == 0) {
      dirty |= composerImpl.changed(modifier) ? 32 : 16;
    }
    int prefetchDefault = defaults & 4;
    if (prefetchDefault != 0) {
      dirty |= 0x180;
    } else if ((changed & 0x380) == 0) {
      dirty |= composerImpl.changed(prefetchState) ? 256 : 128;
    }
    if ((defaults & 8) != 0) {
      dirty |= 0xc00;
    } else if ((changed & 0x1c00) == 0) {
      dirty |= composerImpl.changedInstance(measurePolicy) ? 2048 : 1024;
    }
    // 0x16db keeps bit 0 plus the lowest and highest bit of each field. 1170 (0x492) means every
    // field shows only its unchanged bit, which defaulted fields also satisfy. Example: a changed
    // modifier contributes 32 instead of 16, so the masked value is 1154 and the body runs.
    if ((dirty & 0x16db) == 1170 && composerImpl.isSkipping()) {
      composerImpl.skipToGroupEnd();
    } else {
      // Defaults are substituted only when the body runs; the update lambda still receives the
      // original defaults mask, so a rerun applies them again.
      if (modifierDefault != 0) {
        modifier = ModifierCompanion.INSTANCE;
      }
      if (prefetchDefault != 0) {
        prefetchState = null;
      }
      // The content lambda below captures this remembered state rather than itemProvider itself.
      ItemProviderState state = ItemProviders.remember(itemProvider, composerImpl);
      // The content lambda is remembered under a fixed key and captures dirty. Passing 6 fills
      // ItemContent's single field, so it skips its own comparison, and 6 & 0xb = 2 lets it skip
      // when the composer is skipping.
      ItemContent(AppUtils.rememberComposableLambda(composerImpl, -1488997347, new LazyLayoutLambda(prefetchState, modifier, measurePolicy, dirty, state)), composerImpl, 6);
    }
    // A null scope means there is nothing to rerun; otherwise, the lambda reruns this call with
    // the same arguments and masks.
    RecomposeScope scope = composerImpl.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new LazyLayoutUpdate(itemProvider, modifier, prefetchState, measurePolicy, changed, defaults));
    }
  }

  /**
   * Remembers one holder per key and list and updates its index on every pass. When the enclosing
   * holder from the composition local changes, it releases the old parent and pins the new one,
   * but only while this holder pins items. The holder is then provided to content as the new
   * enclosing holder.
   */
  public static final void PinnedItems(Object key, int index, PinnedItemList pinnedItemList, ComposableFunction content, Composer composer, int changed) {
    NullChecks.checkParameterNotNull("pinnedItemList", pinnedItemList);
    NullChecks.checkParameterNotNull("content", content);
    ComposerImpl composerImpl = (ComposerImpl) composer;
    composerImpl.startRestartGroup(-2079116560);
    composerImpl.startReplaceGroup(511388516);
    // The bitwise | makes both changed calls run so each records its slot. The holder is rebuilt
    // when either value changes or the slot is still empty.
    boolean invalid = composerImpl.changed(key) | composerImpl.changed(pinnedItemList);
    Object holderSlot = composerImpl.nextSlot();
    Marker empty = ComposerKt.Empty;
    if (invalid || holderSlot == empty) {
      holderSlot = new PinnedItemHolder(key, pinnedItemList);
      composerImpl.updateRememberedValue(holderSlot);
    }
    composerImpl.endReplaceGroup(false);
    PinnedItemHolder holder = (PinnedItemHolder) holderSlot;
    IndexState indexState = holder.indexState;
    ValueState current = holder.current;
    ValueState last = holder.last;
    indexState.setIndex(index);
    CompositionLocal pinnedLocal = PinnedItemsLocal.INSTANCE;
    PinnedItemHolder parent = (PinnedItemHolder) composerImpl.consume(pinnedLocal);
    // State reads and writes run inside a nested mutable snapshot, which is restored and closed in
    // finally blocks even if release or pin throws.
    SnapshotSession snapshotSession = SnapshotKt.takeMutableSnapshot();
    try {
      SnapshotSession previous = snapshotSession.openNested();
      try {
        // Move the pin over to the new parent when it changes.
        if (parent != (PinnedItemHolder) last.getValue()) {
          last.setValue(parent);
          // With no pinned items, only the new parent is recorded in last. Example: the parent
          // changes from A to B while the count is 2, so A is released, B is pinned and current
          // becomes B.
          if (holder.pinnedItems.count() > 0) {
            PinnedItemHolder value = (PinnedItemHolder) current.getValue();
            if (value != null) {
              value.release();
            }
            if (parent != null) {
              parent.pin();
            }
            current.setValue(parent);
          }
        }
      } finally {
        SnapshotSession.restore(previous);
      }
    } finally {
      snapshotSession.close();
    }
    composerImpl.startReplaceGroup(1157296644);
    boolean holderChanged = composerImpl.changed(holder);
    Object listenerSlot = composerImpl.nextSlot();
    // The listener is rebuilt only when the holder instance changes or the slot is empty, so an
    // unchanged holder keeps the same listener.
    if (holderChanged || listenerSlot == empty) {
      listenerSlot = new ListenerHolder(13, holder);
      composerImpl.updateRememberedValue(listenerSlot);
    }
    composerImpl.endReplaceGroup(false);
    ValueEffects.register(holder, (Function1) listenerSlot, composerImpl);
    // changed >> 6 & 0x70 moves content's bits from this call's 0x1c00 field into the 0x70 field,
    // where the provider expects its content. The 8 sets the top bit of the first field.
    ProviderKt.CompositionLocalProvider(new ProvidedValue[] {pinnedLocal.provides(holder)}, content, composerImpl, changed >> 6 & 0x70 | 8);
    RecomposeScope scope = composerImpl.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new RecomposeLambda(key, index, pinnedItemList, content, changed));
    }
  }

  /**
   * Remembers a PrefetchRecord linking prefetch state, subcomposition state, content factory and
   * the current View. It is rebuilt when the state objects or the View change; itemContentFactory
   * is not compared, so a new factory alone keeps the old record.
   */
  public static final void Prefetch(PrefetchState prefetchState, ItemContentFactory itemContentFactory, SubcomposeLayoutState subcomposeLayoutState, Composer composer, int i) {
    NullChecks.checkParameterNotNull("prefetchState", prefetchState);
    NullChecks.checkParameterNotNull("itemContentFactory", itemContentFactory);
    NullChecks.checkParameterNotNull("subcomposeLayoutState", subcomposeLayoutState);
    ComposerImpl composerImpl = (ComposerImpl) composer;
    composerImpl.startRestartGroup(1113453182);
    // The View comes from a composition local, so a different host View also forces a new record.
    View view = (View) composerImpl.consume(androidx.compose.ui.platform.q0_2.f);
    composerImpl.startReplaceGroup(1618982084);
    boolean invalid = composerImpl.changed(subcomposeLayoutState) | composerImpl.changed(prefetchState) | composerImpl.changed(view);
    Object nextSlot = composerImpl.nextSlot();
    if (invalid || nextSlot == ComposerKt.Empty) {
      composerImpl.updateRememberedValue(new PrefetchRecord(prefetchState, subcomposeLayoutState, itemContentFactory, view));
    }
    composerImpl.endReplaceGroup(false);
    RecomposeScope scope = composerImpl.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new PrefetchRecordUpdate(prefetchState, itemContentFactory, subcomposeLayoutState, i, 0));
    }
  }

  /**
   * Builds an owner state from the enclosing ViewOwner and provides it under the same composition
   * local. As a result, content sees this state instead of the outer owner.
   */
  public static final void ItemContent(ComposableContent composableContent, Composer composer, int i) {
    NullChecks.checkParameterNotNull("content", composableContent);
    ComposerImpl composerImpl = (ComposerImpl) composer;
    composerImpl.startRestartGroup(674185128);
    int dirty;
    // With a single parameter under mask 0xe, the check (dirty & 0xb) == 2 needs the unchanged bit
    // with bits 0 and 3 clear. For example, i = 6 from LazyLayout masks to 2.
    if ((i & 0xe) == 0) {
      dirty = (composerImpl.changedInstance(composableContent) ? 4 : 2) | i;
    } else {
      dirty = i;
    }
    if ((dirty & 0xb) == 2 && composerImpl.isSkipping()) {
      composerImpl.skipToGroupEnd();
    } else {
      CompositionLocal ownerLocal = LocalHolder.INSTANCE;
      ViewOwner owner = (ViewOwner) composerImpl.consume(ownerLocal);
      Object[] inputs = {owner};
      FactoryHolder factory = FactoryHolder.INSTANCE;
      OwnerFactory ownerFactory = new OwnerFactory(owner, 1);
      Saver defaultSaver = SaverHolder.INSTANCE;
      // The inputs hold only the owner, so a different owner yields a freshly created state
      // instead of the saved one.
      OwnerState ownerState = (OwnerState) RememberSaveableKt.rememberSaveable(inputs, new Saver(factory, ownerFactory), new OwnerInitializer(6, owner), composerImpl, 4);
      ProviderKt.CompositionLocalProvider(new ProvidedValue[] {ownerLocal.provides(ownerState)}, AppUtils.rememberComposableLambda(composerImpl, 1863926504, new ContentLambda(ownerState, composableContent, dirty, 2)), composerImpl, 56);
    }
    RecomposeScope scope = composerImpl.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new ContentUpdate(i, 2, composableContent));
    }
  }

  /**
   * Uses the same four-field dirty scheme, comparing index with changedInt. When not skipped,
   * contentProvider, which must be a ContentProvider or the cast throws, wraps content together
   * with an item lambda for index.
   */
  public static final void ItemHolder(IndexedSource itemProvider, Object contentProvider, int index, Object content, Composer composer, int i2) {
    ComposerImpl composerImpl = (ComposerImpl) composer;
    composerImpl.startRestartGroup(1439843069);
    int dirty;
    if ((i2 & 0xe) == 0) {
      dirty = (composerImpl.changed(itemProvider) ? 4 : 2) | i2;
    } else {
      dirty = i2;
    }
    if ((i2 & 0x70) == 0) {
      dirty |= composerImpl.changed(contentProvider) ? 32 : 16;
    }
    if ((i2 & 0x380) == 0) {
      dirty |= composerImpl.changedInt(index) ? 256 : 128;
    }
    // dirtyAll adds the content field; for example, all four unchanged gives 2 + 16 + 128 + 1024 =
    // 1170, the skip value.
    int dirtyAll = (i2 & 0x1c00) == 0 ? dirty | (composerImpl.changed(content) ? 2048 : 1024) : dirty;
    if ((dirtyAll & 0x16db) == 1170 && composerImpl.isSkipping()) {
      composerImpl.skipToGroupEnd();
    } else {
      ((ContentProvider) contentProvider).provideContent(content, AppUtils.rememberComposableLambda(composerImpl, 980966366, new ItemLambda(itemProvider, index, content, dirtyAll, 1)), composerImpl, 568);
    }
    RecomposeScope scope = composerImpl.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new RecomposeLambda(itemProvider, contentProvider, index, content, i2));
    }
  }

  /**
   * Returns the position of an item whose index equals i. If there is none, it returns the last
   * item whose index is below i, or 0 when i precedes every item or the list is empty. Example:
   * indices [5, 10, 20] with i = 15 returns 1.
   */
  public static final int binarySearchIndex(int i, SortedList sortedList) {
    int high = sortedList.size - 1;
    int low = 0;
    while (low < high) {
      int mid = (high - low) / 2 + low;
      Object[] items = sortedList.items;
      int mIndex = ((IndexedItem) items[mid]).index;
      if (mIndex != i) {
        if (mIndex >= i) {
          high = mid - 1;
          continue;
        }
        low = mid + 1;
        // low = mid + 1 never exceeds high here; if that item's index already passes i, mid is the
        // answer.
        if (i >= ((IndexedItem) items[low]).index) {
          continue;
        }
      }
      low = mid;
      break;
    }
    return low;
  }

  /**
   * Looks for key first at currentIndex, then through the key index map. It falls back to
   * currentIndex when key is null, the list is empty or the key is absent. Example: key at 4 with
   * currentIndex 2 compares get(2), then indexOf returns 4.
   */
  public static final int findKeyIndex(IndexedSource provider, Object key, int currentIndex) {
    if (key == null || ((IndexedList) provider).size() == 0) {
      return currentIndex;
    }
    IndexedList list = (IndexedList) provider;
    if (currentIndex < list.size() && NullChecks.areEqual(key, list.get(currentIndex))) {
      return currentIndex;
    }
    int iIndexOf2 = list.keyIndexMap.indexOf(key);
    return iIndexOf2 != -1 ? iIndexOf2 : currentIndex;
  }
}
