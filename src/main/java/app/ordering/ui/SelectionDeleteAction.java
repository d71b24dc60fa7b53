/*
 * Binds a SelectionsItem to a one-argument callback, so a no-argument invoke reports it to the
 * callback. The type chosen at construction decides what is passed, and the result is Unit in
 * every case.
 */
package app.ordering.ui;

import kotlin.Unit;

import com.torlarel.app.ordering.models.SelectionsItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SelectionDeleteAction extends Lambda implements Function0 {
   public final int type;
   public final Function1 callback;
   public final SelectionsItem item;

   public SelectionDeleteAction(Function1 callback, SelectionsItem item, int type) {
      super(0);
      this.type = type;
      this.callback = callback;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      // type 0 passes the item itself, any other type its delete entry
      switch (this.type) {
         case 0:
            this.callback.invoke(this.item);
            break;
         default:
            // item must be non-null here, since getDelete is called on it. The callback receives
            // whatever getDelete returns.
            this.callback.invoke(this.item.getDelete());
            break;
      }
      return unit;
   }
}
