/*
 * Binds an Option to a one-argument callback, so calling invoke with no arguments passes that
 * option to the callback and returns Unit. Both type branches behave the same way.
 */
package app.ordering.ui;

import kotlin.Unit;

import com.torlarel.app.ordering.models.Option;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class OptionSelectAction extends Lambda implements Function0 {
   public final Function1 callback;
   public final Option option;
   public final int type;

   public OptionSelectAction(Function1 callback, Option option, int type) {
      super(0);
      this.type = type;
      this.callback = callback;
      this.option = option;
   }

   @Override
   public final Object invoke() {
      Unit u = Unit.INSTANCE;
      switch (this.type) {
         case 0:
            // callback must be non-null, or this line throws NullPointerException. option is
            // passed on even if it is null.
            this.callback.invoke(option);
            return u;
         default:
            this.callback.invoke(option);
            return u;
      }
   }
}
