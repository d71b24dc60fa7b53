package app.ordering.ui;

import base.Unit;

import functions.ConfigProvider;

import lambdas.FunctionLambda;

/**
 * Shared zero-argument action that does nothing and returns Unit. Use INSTANCE.
 */
public final class NoOpAction extends FunctionLambda implements ConfigProvider {
   public static final NoOpAction INSTANCE = new NoOpAction(0);

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }

   public NoOpAction(int arity) {
      super(arity);
   }
}
