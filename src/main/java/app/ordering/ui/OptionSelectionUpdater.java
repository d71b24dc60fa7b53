package app.ordering.ui;

import app.reactive.NullChecks;

import kotlin.collections.CollectionsKt;

import com.torlarel.app.ordering.models.Option;


import kotlin.jvm.functions.Function2;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Lambda;

/**
 * Remapping function for one section's stored option list. The key is only null-checked and never
 * otherwise used.
 */
public final class OptionSelectionUpdater extends Lambda implements Function2 {
   public final int type;
   public final Option option;

   public OptionSelectionUpdater(Option option, int type) {
      super(2);
      this.type = type;
      this.option = option;
   }

   @Override
   public final Object invoke(Object key, Object current) {
      // key must be a String and current a List or null, or the casts throw ClassCastException.
      return this.mergeOption((List)current, (String)key);
   }

   // type 1 removes the option, type 2 appends it, other types append it to a mutable copy
   public final List mergeOption(List current, String key) {
      // With no current list, type 1 returns the shared empty list rather than null, so
      // compute keeps an entry for the key. Types 0, 2 and other types start a new mutable list
      // holding only option.
      List empty = CollectionsKt.emptyList();
      int type = this.type;
      Option option = this.option;
      switch (type) {
         case 0:
            NullChecks.checkParameterNotNull("<anonymous parameter 0>", key);
            return current != null
                  ? CollectionsKt.toMutableList(CollectionsKt.plus((Collection) current, option))
                  : CollectionsKt.mutableListOf(new Option[]{option});
         case 1:
            NullChecks.checkParameterNotNull("<anonymous parameter 0>", key);
            return current != null ? CollectionsKt.minus((Iterable) current, option) : empty;
         case 2:
            NullChecks.checkParameterNotNull("<anonymous parameter 0>", key);
            return current != null ? CollectionsKt.plus((Collection) current, option) : CollectionsKt.mutableListOf(new Option[]{option});
         default:
            NullChecks.checkParameterNotNull("<anonymous parameter 0>", key);
            return current != null
                  ? CollectionsKt.toMutableList(CollectionsKt.plus((Collection) current, option))
                  : CollectionsKt.mutableListOf(new Option[]{option});
      }
   }
}
