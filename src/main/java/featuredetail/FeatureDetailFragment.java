package featuredetail;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.instabug.featuresrequest.R;

import java.util.ArrayList;

import timeline.TimelineAdapter;
import ui.reporting.BaseFragment;

/**
 * A feature request's detail screen: its vote button (icon and count on a rounded, stroked
 * background that the vote state recolours), its timeline of comments and status changes, an
 * empty state when the timeline has none, and the add-comment button (hidden once the request is
 * completed).
 */
public class FeatureDetailFragment extends BaseFragment implements FeatureDetailView {
    public View voteButton;
    public TextView voteCountView;
    public ImageView voteIcon;
    public ListView timelineList;
    public ArrayList timelineEntries = new ArrayList();
    public TimelineAdapter timelineAdapter;
    public View emptyView;
    public View commentView;

    @Override
    public int getLayoutResId() {
        return R.layout.ib_fr_feature_detail_fragment;
    }

    @Override
    public void setupViews(View view, Bundle savedInstanceState) {
        progressController = new FeatureDetailPresenter(this);
        voteButton = view.findViewById(R.id.ib_fr_detail_vote);
        voteIcon = view.findViewById(R.id.ib_fr_detail_vote_icon);
        voteCountView = view.findViewById(R.id.ib_fr_detail_vote_count);
        timelineList = view.findViewById(R.id.ib_fr_detail_timeline);
        emptyView = view.findViewById(R.id.ib_fr_detail_timeline_empty);
        commentView = view.findViewById(R.id.ib_fr_detail_add_comment);
        if (voteButton != null) {
            // The vote state recolours this background's fill and stroke, so it must be a shape.
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(8 * view.getResources().getDisplayMetrics().density);
            voteButton.setBackground(background);
        }
        timelineAdapter = new TimelineAdapter(timelineEntries, this);
        if (timelineList != null) {
            timelineList.setAdapter(timelineAdapter);
        }
    }
}
