/*
 * Shows one loyalty tier. onFinishInflate caches the views, and setUpView then loads the tier
 * image and sets the title and subject. It marks a reached tier with a check icon tinted in the
 * primary color and inflates one description row per description entry into descriptionContainer.
 */
package com.torlarel.app.listItem;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.good2go.app.R;
import com.torlarel.app.model.LevelData;
import com.torlarel.app.model.LevelDescriptionData;
import com.squareup.picasso.Picasso;

import app.ui.AppGlobals;

public class LevelItem extends RelativeLayout {

  public TextView title;
  public TextView subject;
  public ImageView iconSet;
  public ImageView image;
  public LinearLayout  descriptionContainer;

  public LevelItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();

    title = (TextView) findViewById(R.id.level);
    subject = (TextView) findViewById(R.id.subject);
    iconSet = (ImageView) findViewById(R.id.icon_set);
    image = (ImageView) findViewById(R.id.image);
    descriptionContainer = (LinearLayout ) findViewById(R.id.descriptionContainer);
  }

  public void setUpView(LevelData data) {
    if (data == null) {
      Toast.makeText(getContext(), "Loyalty Point data not valid, try again later",
          Toast.LENGTH_SHORT).show();
      return;
    }

    // An empty URL is passed to Picasso as null, which Picasso takes as no request instead of
    // rejecting an empty path.
    Picasso.get().load("".equals(data.getImageUrl()) ? null : data.getImageUrl())
        .into(image);

    title.setText(data.getTitle());
    subject.setText(data.getSubject());

    // getSet is checked for null before it is unboxed. A null or false value hides the icon but
    // keeps its space, because INVISIBLE is used rather than GONE.
    if (data.getSet() != null && data.getSet() != null  &&  data.getSet()) {
      iconSet.setImageResource(R.drawable.ic_check_circle);
      iconSet.setColorFilter(Color.parseColor(AppGlobals.primaryColor), PorterDuff.Mode.SRC_IN);
    } else {
      iconSet.setVisibility(INVISIBLE);
    }

    if (data.getDescription() != null  && data.getDescription().size() > 0) {
      descriptionContainer.setVisibility( VISIBLE);
      for (int i = 0; i < data.getDescription().size(); i++) {
        // Rows are inflated with attachToRoot false so that the container's layout params apply,
        // and each row is then added with addView.
        LinearLayout view = (LinearLayout) LayoutInflater.from(getContext())
            .inflate(R.layout.item_loyalty_tier_description, descriptionContainer, false);
        TextView description = view.findViewById(R.id.description);
        description.setText(data.getDescription().get(i).getField());

        descriptionContainer.addView(view);
      }
    }
  }
}
