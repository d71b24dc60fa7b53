/*
 * Holds typed references to the twelve child views of a chat toolbar whose root is an
 * RTToolbarNew, so callers can reach them without repeated id lookups. The static bind method
 * looks up each child under a given root in a fixed order. It builds the binding only when all
 * twelve are found, and otherwise throws with the name of the first id it could not find. The
 * constructor only stores what it is given, and getRoot hands back the toolbar root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.good2go.app.R;
import com.torlarel.app.customView.RTToolbarNew;

public final class ChatToolbarBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RTToolbarNew rootView;

  @NonNull
  public final ImageView fullWidthImg;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView leftBubble;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final TextView leftOnlyBubble;

  @NonNull
  public final TextView rightBubble;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final TextView rightOnlyBubble;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the root and the twelve views as given, with no lookups or null checks; bind is the
   * path that checks every view exists before calling this.
   */
  public ChatToolbarBinding(@NonNull RTToolbarNew rootView,
                            @NonNull ImageView fullWidthImg, @NonNull ImageView ivLeft,
                            @NonNull ImageView ivRight, @NonNull TextView leftBubble,
                            @NonNull FrameLayout leftContainer, @NonNull TextView leftOnlyBubble,
                            @NonNull TextView rightBubble, @NonNull FrameLayout rightContainer,
                            @NonNull TextView rightOnlyBubble, @NonNull TextView subtitle,
                            @NonNull LinearLayout titleContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fullWidthImg = fullWidthImg;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.leftBubble = leftBubble;
    this.leftContainer = leftContainer;
    this.leftOnlyBubble = leftOnlyBubble;
    this.rightBubble = rightBubble;
    this.rightContainer = rightContainer;
    this.rightOnlyBubble = rightOnlyBubble;
    this.subtitle = subtitle;
    this.titleContainer = titleContainer;
    this.tvTitle = tvTitle;
  }

  /**
   * Each lookup sets missingId before searching, so whichever lookup returns null leaves its own
   * id there when the nested checks fall through to the throw below. For example, if
   * full_width_img and iv_left are present but iv_right is absent, missingId ends as iv_right and
   * the message names that resource.
   */
  @NonNull
  public static ChatToolbarBinding bind(@NonNull View rootView) {
    int missingId = R.id.full_width_img;
    // findChildViewById searches the root's children and returns null when none of them has the
    // id. The cast throws ClassCastException if the view it finds is not an ImageView.
    ImageView fullWidthImg = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.full_width_img);
    if (fullWidthImg != null) {
      missingId = R.id.iv_left;
      ImageView ivLeft = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_left);
      if (ivLeft != null) {
        missingId = R.id.iv_right;
        ImageView ivRight = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_right);
        if (ivRight != null) {
          missingId = R.id.left_bubble;
          TextView leftBubble = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.left_bubble);
          if (leftBubble != null) {
            missingId = R.id.leftContainer;
            FrameLayout leftContainer = (FrameLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.leftContainer);
            if (leftContainer != null) {
              missingId = R.id.left_only_bubble;
              TextView leftOnlyBubble = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.left_only_bubble);
              if (leftOnlyBubble != null) {
                missingId = R.id.right_bubble;
                TextView rightBubble = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.right_bubble);
                if (rightBubble != null) {
                  missingId = R.id.rightContainer;
                  FrameLayout rightContainer = (FrameLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.rightContainer);
                  if (rightContainer != null) {
                    missingId = R.id.right_only_bubble;
                    TextView rightOnlyBubble = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.right_only_bubble);
                    if (rightOnlyBubble != null) {
                      missingId = R.id.subtitle;
                      TextView subtitle = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.subtitle);
                      if (subtitle != null) {
                        missingId = R.id.titleContainer;
                        LinearLayout titleContainer = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.titleContainer);
                        if (titleContainer != null) {
                          missingId = R.id.tvTitle;
                          TextView tvTitle = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                          if (tvTitle != null) {
                            // Reached only when all twelve lookups succeeded. The root itself must
                            // be an RTToolbarNew, or this cast throws ClassCastException.
                            return new ChatToolbarBinding((RTToolbarNew)rootView, (ImageView)fullWidthImg, (ImageView)ivLeft, (ImageView)ivRight, (TextView)leftBubble, (FrameLayout)leftContainer, (TextView)leftOnlyBubble, (TextView)rightBubble, (FrameLayout)rightContainer, (TextView)rightOnlyBubble, (TextView)subtitle, (LinearLayout)titleContainer, tvTitle);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // getResourceName turns the numeric id into its full resource name, so the error says which
    // view the layout lacks.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: " + resourceName);
  }

  /**
   * Returns the same RTToolbarNew passed to the constructor, typed as a plain View for the
   * ViewBinding interface.
   */
  @NonNull
  @Override
  public final View getRoot() {
    return this.rootView;
  }
}
