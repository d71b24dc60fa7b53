package app.ordering.ui;

import base.Unit;

import com.torlarel.app.ordering.models.Option;

import functions.ConfigProvider;
import functions.ContentClickListener;

import lambdas.FunctionLambda;

/**
 * Zero-argument action that passes the captured option to callback and always returns Unit. Both
 * type branches are identical.
 */
public final class OptionSelectAction extends FunctionLambda implements ConfigProvider {
   public final ContentClickListener callback;
   public final Option option;
   public final int type;

   public OptionSelectAction(ContentClickListener callback, Option option, int type) {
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
            this.callback.invoke(option);
            return u;
         default:
            this.callback.invoke(option);
            return u;
      }
   }
}
