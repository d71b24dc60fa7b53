/*
 * Holds the views of one new-feature list row so the adapter can bind them without repeated
 * lookups: the constructor finds the content container, title, description and image once by
 * resource id. It also keeps the owning adapter, whose announcement's required flag drives padding
 * and image visibility when the row is bound.
 */
package announcement.newfeature;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.instabug.survey.R;

import androidx.recyclerview.widget.RecyclerView;

public final class NewFeatureViewHolder extends RecyclerView.ViewHolder {
    public final NewFeaturesAdapter adapter;
    public final LinearLayout featureContentContainer;
    public final ImageView imageView;
    public final TextView descriptionView;
    public final TextView titleView;

    public NewFeatureViewHolder(NewFeaturesAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.featureContentContainer = (LinearLayout) view.findViewById(R.id.feature_content_container);
        this.titleView = (TextView) view.findViewById(R.id.new_feature_title);
        this.descriptionView = (TextView) view.findViewById(R.id.new_feature_description);
        this.imageView = (ImageView) view.findViewById(R.id.new_feature_img);
    }
}
