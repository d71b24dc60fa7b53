/*
 * Adapts a two-argument function to java.util.function.BiFunction so it can be handed to a map's
 * compute call as the remapper. apply passes the key and the current value to the wrapped function
 * and casts what it returns to List.
 */
package app.ordering.ui;

import app.reactive.NullChecks;

import kotlin.jvm.functions.Function2;


import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class ComputeRemapper implements BiFunction {
   public final int index;
   public final Function2 function;

   /**
    * Only an OptionSelectionUpdater is accepted here, although the field is typed as the general
    * Function2.
    */
   public ComputeRemapper(int index, OptionSelectionUpdater function) {
      this.index = index;
      this.function = function;
   }

   public final BiFunction andThen(Function after) {
      int index = this.index;
      // Uses the BiFunction default, so after receives the List that apply returns. The local
      // index has no effect on the result.
      return BiFunction.super.andThen(after);
   }

   // Hands the map key and its current value to the wrapped function
   @Override
   public final Object apply(Object key, Object value) {
      int index = this.index;
      Function2 function = this.function;
      // Every index runs the same steps. The function is checked against null, then invoked. A
      // result that is not a List throws ClassCastException. A null result passes the cast, and a
      // map's compute then removes the key.
      switch (index) {
         case 0:
            NullChecks.checkParameterNotNull("$tmp0", function);
            return (List) function.invoke(key, value);
         case 1:
            NullChecks.checkParameterNotNull("$tmp0", function);
            return (List) function.invoke(key, value);
         case 2:
            NullChecks.checkParameterNotNull("$tmp0", function);
            return (List) function.invoke(key, value);
         default:
            NullChecks.checkParameterNotNull("$tmp0", function);
            return (List) function.invoke(key, value);
      }
   }
}
