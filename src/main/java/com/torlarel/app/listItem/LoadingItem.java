/*
 * A list footer that holds a progress spinner: onFinishInflate caches the spinner and show makes
 * it visible, so show must not be called before inflation has finished.
 */
package com.torlarel.app.listItem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.good2go.app.R;

public class LoadingItem extends LinearLayout {

  public ProgressBar progressBar;

  public LoadingItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();

    progressBar = (ProgressBar) findViewById(R.id.pb_loading);
  }

  public final void show() {
    progressBar.setVisibility(VISIBLE);
  }
}
