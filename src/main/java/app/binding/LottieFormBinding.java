/*
 * Holds the views of two different layouts in one set of fields, with variant telling which layout
 * filled them. The first constructor (variant 0) stores a form of buttons, text fields and rows
 * under a ConstraintLayout root. The second (variant 1) stores Lottie animation views under a
 * FrameLayout root. A field's actual class depends on the variant, so callers must check it before
 * casting; getRoot returns rootView for variant 0 and frameRoot for any other value.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class LottieFormBinding implements androidx.viewbinding.ViewBinding {
  /** Layout bound by this instance: 0 is the form, 1 the frame of Lottie animations. */
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the FrameLayout root for variant 1 but a Button for variant 0, hence the View type.
   */
  @NonNull
  public final View frameRoot;

  @NonNull
  public final View animStart;

  @NonNull
  public final View animStop;

  @NonNull
  public final View animError;

  @NonNull
  public final LinearLayout actionsRow;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final View animLoading;

  @NonNull
  public final ImageView animBadge;

  @NonNull
  public final View animFooter;

  @NonNull
  public final View animCheck;

  @NonNull
  public final View animSuccess;

  @NonNull
  public final View animHint;

  @NonNull
  public final View animPulse;

  @NonNull
  public final View animDone;

  @NonNull
  public final View animBanner;

  /**
   * Form variant: frameRoot receives a Button here, not a frame, so getRoot must never take its
   * default branch for this instance; fixing the variant at 0 makes it return rootView instead.
   */
  public LottieFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button frameRoot,
      @NonNull TextView animStart, @NonNull TextView animStop,
      @NonNull MaterialAutoCompleteTextView animError, @NonNull LinearLayout actionsRow,
      @NonNull LinearLayout buttonRow, @NonNull TextView animLoading, @NonNull ImageView animBadge,
      @NonNull EditText animFooter, @NonNull TextView animCheck, @NonNull LinearLayout animSuccess,
      @NonNull LinearLayout animHint, @NonNull LinearLayout animPulse, @NonNull TextView animDone,
      @NonNull EditText animBanner) {
    this.variant = 0;
    this.rootView = rootView;
    this.frameRoot = frameRoot;
    this.animStart = animStart;
    this.animStop = animStop;
    this.animError = animError;
    this.actionsRow = actionsRow;
    this.buttonRow = buttonRow;
    this.animLoading = animLoading;
    this.animBadge = animBadge;
    this.animFooter = animFooter;
    this.animCheck = animCheck;
    this.animSuccess = animSuccess;
    this.animHint = animHint;
    this.animPulse = animPulse;
    this.animDone = animDone;
    this.animBanner = animBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    // For variant 1, rootView holds a ConstraintLayout passed in alongside the FrameLayout, while
    // the root is the one in frameRoot; returning rootView there would give the wrong view.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return (FrameLayout) frameRoot;
    }
  }

  /**
   * Parameter order differs from field order, so arguments match fields by name: every anim field
   * receives a LottieAnimationView here, while actionsRow and buttonRow stay linear layouts and
   * rootView takes a ConstraintLayout.
   */
  public LottieFormBinding(@NonNull FrameLayout frameRoot, @NonNull LottieAnimationView animStart,
      @NonNull LottieAnimationView animStop, @NonNull LinearLayout actionsRow,
      @NonNull LottieAnimationView animLoading, @NonNull LottieAnimationView animCheck,
      @NonNull LottieAnimationView animDone, @NonNull LottieAnimationView animError,
      @NonNull LottieAnimationView animSuccess, @NonNull LinearLayout buttonRow,
      @NonNull LottieAnimationView animHint, @NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animPulse, @NonNull LottieAnimationView animBadge,
      @NonNull LottieAnimationView animFooter, @NonNull LottieAnimationView animBanner) {
    this.variant = 1;
    this.frameRoot = frameRoot;
    this.animStart = animStart;
    this.animStop = animStop;
    this.actionsRow = actionsRow;
    this.animLoading = animLoading;
    this.animCheck = animCheck;
    this.animDone = animDone;
    this.animError = animError;
    this.animSuccess = animSuccess;
    this.buttonRow = buttonRow;
    this.animHint = animHint;
    this.rootView = rootView;
    this.animPulse = animPulse;
    this.animBadge = animBadge;
    this.animFooter = animFooter;
    this.animBanner = animBanner;
  }
}
