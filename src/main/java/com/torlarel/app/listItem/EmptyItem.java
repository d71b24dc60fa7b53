/*
 * Shows a placeholder with an optional header and description; onFinishInflate finds the two text
 * views, so it must run before setEmptyText.
 */
package com.torlarel.app.listItem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.good2go.app.R;

public class EmptyItem extends FrameLayout {
    public TextView headerText;
    public TextView descriptionText;

    public EmptyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setEmptyText(String header, String description) {
        // A null or empty header hides its view.
        if (header != null && !header.isEmpty()) {
            headerText.setVisibility(VISIBLE);
            headerText.setText(header);
        } else
            headerText.setVisibility(GONE);

        // description must not be null, since isEmpty is called on it directly; an empty one hides
        // its view.
        if (description.isEmpty())
            descriptionText.setVisibility(GONE);
        else {
            descriptionText.setVisibility(VISIBLE);
            descriptionText.setText(description);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        headerText = findViewById(R.id.tv_empty_header);
        descriptionText = findViewById(R.id.tv_empty_desc);
    }
}
