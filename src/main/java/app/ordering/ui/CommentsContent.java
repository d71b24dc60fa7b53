/*
 * Holds every argument of a comments section so a composer can render it later. The constructor
 * stores the comments, view state, lookup, R, callback, data source, empty-state action and two
 * flag values. When invoke is called with a composer and an int, it forwards all of them to
 * OrderingComposables.CommentsSection through renderComments. The int given to invoke is not
 * passed on. Every type value takes the same path.
 */
package app.ordering.ui;

import kotlin.Unit;

import com.torlarel.app.ordering.models.Comments;

import composables.OrderingComposables;

import app.instabug.core2.ServiceLocator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import lookup.CommentLookup;

import runtime.OptionsComposer;

import source.CommentDataSource;

import viewstate.CommentViewState;

public final class CommentsContent extends Lambda implements Function2 {
   public final Comments comments;
   public final CommentViewState viewState;
   public final CommentLookup lookup;
   public final int R;
   public final Function1 callback;
   public final CommentDataSource dataSource;
   public final Function0 onEmpty;
   public final int changedFlags;
   public final int extraFlags;
   public final int type;

   /**
    * super(2) records an arity of two, matching invoke's arguments: a composer and a boxed int.
    */
   public CommentsContent(Comments comments, CommentViewState viewState, CommentLookup lookup, int r, Function1 callback, CommentDataSource dataSource, Function0 onEmpty, int changedFlags, int extraFlags, int type) {
      super(2);
      this.type = type;
      this.comments = comments;
      this.viewState = viewState;
      this.lookup = lookup;
      this.R = r;
      this.callback = callback;
      this.dataSource = dataSource;
      this.onEmpty = onEmpty;
      this.changedFlags = changedFlags;
      this.extraFlags = extraFlags;
   }

   @Override
   public final Object invoke(Object v1, Object v2) {
      switch (this.type) {
         case 0:
            this.renderComments((OptionsComposer)v1, ((Number)v2).intValue());
            break;
         default:
            this.renderComments((OptionsComposer)v1, ((Number)v2).intValue());
            break;
      }
      return Unit.INSTANCE;
   }

   public final void renderComments(OptionsComposer composer, int changed) {
      switch (this.type) {
         case 0:
            OrderingComposables.CommentsSection(this.comments, this.viewState, this.lookup, this.R, this.callback,
               this.dataSource, this.onEmpty, composer, ServiceLocator.spreadBits(this.changedFlags | 1), this.extraFlags);
            break;
         default:
            OrderingComposables.CommentsSection(this.comments, this.viewState, this.lookup, this.R, this.callback,
               this.dataSource, this.onEmpty, composer, ServiceLocator.spreadBits(this.changedFlags | 1), this.extraFlags);
            break;
      }
   }
}
