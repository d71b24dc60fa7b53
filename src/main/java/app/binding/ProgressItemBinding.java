/*
 * Holds the views of two layouts in shared fields, told apart by variant. Variant 0, from the
 * first constructor, keeps its ConstraintLayout root in rootView and a nested ModalTimerBinding in
 * extra. Variant 1 keeps a FrameLayout root in root and a circular progress bar in progressBar.
 * getRoot picks the field by variant, and callers must check the variant before casting any View
 * or Object field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ProgressItemBinding implements androidx.viewbinding.ViewBinding {
  /** Layout bound by this instance: 0 has a constraint layout root, 1 a frame layout root. */
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Holds the FrameLayout root for variant 1 but a Button for variant 0, so it is typed View.
   */
  @NonNull
  public final View root;

  @NonNull
  public final View progressBar;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final View valueText;

  /**
   * Typed Object because variant 0 stores a nested ModalTimerBinding here and variant 1 a
   * TextView.
   */
  @NonNull
  public final Object extra;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final View divider;

  @NonNull
  public final View labelText;

  @NonNull
  public final View icon;

  @NonNull
  public final View caption;

  /**
   * Variant 0: root receives a Button, so getRoot must return rootView for this variant and never
   * cast root to FrameLayout.
   */
  public ProgressItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull Button root, @NonNull Button progressBar, @NonNull LinearLayout footer,
      @NonNull LinearLayout valueText, @NonNull ModalTimerBinding extra, @NonNull Guideline guideline,
      @NonNull TextView subtitle, @NonNull ImageView divider, @NonNull LinearLayout labelText,
      @NonNull LinearLayout icon, @NonNull ScrollView caption) {
    this.variant = 0;
    this.rootView = rootView;
    this.title = title;
    this.root = root;
    this.progressBar = progressBar;
    this.footer = footer;
    this.valueText = valueText;
    this.extra = extra;
    this.guideline = guideline;
    this.subtitle = subtitle;
    this.divider = divider;
    this.labelText = labelText;
    this.icon = icon;
    this.caption = caption;
  }

  @Override
  @NonNull
  public View getRoot() {
    // For variant 1, rootView holds a ConstraintLayout passed separately from the FrameLayout
    // root, so the root comes from root.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return (FrameLayout) root;
    }
  }

  /**
   * Variant 1: progressBar is a CircularProgressBar and divider a ConstraintLayout, unlike variant
   * 0 where they are a Button and an ImageView.
   */
  public ProgressItemBinding(@NonNull FrameLayout root, @NonNull TextView title,
      @NonNull ConstraintLayout rootView, @NonNull TextView subtitle,
      @NonNull CircularProgressBar progressBar, @NonNull TextView valueText,
      @NonNull TextView labelText, @NonNull Guideline guideline, @NonNull AppCompatImageView icon,
      @NonNull TextView extra, @NonNull LinearLayout footer, @NonNull ConstraintLayout divider,
      @NonNull TextView caption) {
    this.variant = 1;
    this.root = root;
    this.title = title;
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.progressBar = progressBar;
    this.valueText = valueText;
    this.labelText = labelText;
    this.guideline = guideline;
    this.icon = icon;
    this.extra = extra;
    this.footer = footer;
    this.divider = divider;
    this.caption = caption;
  }
}
