/*
 * Holds the views of a special-offer card and hands them out through getters. onFinishInflate
 * looks up six child views and passes each one through NullChecks.throwNpeNotNullMessage, then
 * casts it and stores it through a setter that checks for null again. Each getter passes a
 * still-unset field to NullChecks.throwUninitialized with the field's name and then throws null,
 * so no getter ever returns null. The class binds no data itself, and callers fill the views
 * through the getters.
 */
package com.torlarel.app.listItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.good2go.app.R;

import app.reactive.NullChecks;

public final class Specialtem extends LinearLayout {

  public static final int DEFAULT_VALUE;

  public ImageView imageView;
  public ConstraintLayout footerContainer;
  public TextView subject;
  public TextView body;
  public ImageView icon;
  public CardView specialContainer;

  /**
   * The constructor leaves every view field null, and they are assigned only in onFinishInflate or
   * through the setters.
   */
  public Specialtem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public final TextView getBody() {
    // The field is copied to a local so that the null check and the return read the same
    // reference.
    TextView body = this.body;
    if (body == null) {
      NullChecks.throwUninitialized("body");
      // If the helper returns instead of throwing, throw null still raises a NullPointerException,
      // so the getter cannot fall through to return null.
      throw null;
    }

    return body;
  }

  public final ConstraintLayout getFooterContainer() {
    ConstraintLayout footerContainer = this.footerContainer;
    if (footerContainer == null) {
      NullChecks.throwUninitialized("footerContainer");
      throw null;
    }

    return footerContainer;
  }

  public final ImageView getIcon() {
    ImageView icon = this.icon;
    if (icon == null) {
      NullChecks.throwUninitialized("icon");
      throw null;
    }

    return icon;
  }

  public final ImageView getImageView() {
    ImageView imageView = this.imageView;
    if (imageView == null) {
      NullChecks.throwUninitialized("imageView");
      throw null;
    }

    return imageView;
  }

  public final CardView getSpecialContainer() {
    CardView specialContainer = this.specialContainer;
    if (specialContainer == null) {
      NullChecks.throwUninitialized("specialContainer");
      throw null;
    }

    return specialContainer;
  }

  public final TextView getSubject() {
    TextView subject = this.subject;
    if (subject == null) {
      NullChecks.throwUninitialized("subject");
      throw null;
    }

    return subject;
  }

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();
    // One local is reused for all six lookups. Each result goes through the check before it is
    // cast and stored, so a view of the wrong type fails at its cast with ClassCastException.
    View view = this.findViewById(R.id.imgSpecial);
    NullChecks.throwNpeNotNullMessage("findViewById(...)", view);
    this.setImageView((ImageView) view);
    view = this.findViewById(R.id.footer_container);
    NullChecks.throwNpeNotNullMessage("findViewById(...)", view);
    this.setFooterContainer((ConstraintLayout) view);
    view = this.findViewById(R.id.subject);
    NullChecks.throwNpeNotNullMessage("findViewById(...)", view);
    this.setSubject((TextView) view);
    view = this.findViewById(R.id.body);
    NullChecks.throwNpeNotNullMessage("findViewById(...)", view);
    this.setBody((TextView) view);
    view = this.findViewById(R.id.icon);
    NullChecks.throwNpeNotNullMessage("findViewById(...)", view);
    this.setIcon((ImageView) view);
    view = this.findViewById(R.id.container);
    NullChecks.throwNpeNotNullMessage("findViewById(...)", view);
    this.setSpecialContainer((CardView) view);
  }

  public final void setBody(TextView body) {
    // The setters are public, so callers may replace a view after inflation, and each setter
    // passes the new value through NullChecks.checkParameterNotNull before assigning it.
    NullChecks.checkParameterNotNull("<set-?>", body);
    this.body = body;
  }

  public final void setFooterContainer(ConstraintLayout footerContainer) {
    NullChecks.checkParameterNotNull("<set-?>", footerContainer);
    this.footerContainer = footerContainer;
  }

  public final void setIcon(ImageView icon) {
    NullChecks.checkParameterNotNull("<set-?>", icon);
    this.icon = icon;
  }

  public final void setImageView(ImageView imageView) {
    NullChecks.checkParameterNotNull("<set-?>", imageView);
    this.imageView = imageView;
  }

  public final void setSpecialContainer(CardView specialContainer) {
    NullChecks.checkParameterNotNull("<set-?>", specialContainer);
    this.specialContainer = specialContainer;
  }

  public final void setSubject(TextView subject) {
    NullChecks.checkParameterNotNull("<set-?>", subject);
    this.subject = subject;
  }

  static {
    DEFAULT_VALUE = 0;
  }
}
