/*
 * Renders one comment row and wires up its actions. bindComment checks the data, stores it, then
 * fills the text, thumbnail, relative age, author name, report state, vote count and the
 * delete-or-report choice, and attaches click listeners that carry this item and the ApiClient.
 * reportComment relies on the CommentData stored by the last successful bind. applyReportUi gives
 * outside code access to the report styling. onFinishInflate must have run first so the view
 * fields are set.
 */
package com.torlarel.app.listItem;

import app.api.ApiClient;
import app.data2.SurveyActions;
import app.player.ui.SettingsClickListener;
import app.rewards.CommentActionListener;
import app.rewards.ReportCommentListener;
import app.ui.AppDialogs;
import app.ui.AppGlobals;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.good2go.app.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.torlarel.app.activity.CommentActionHandler;
import com.torlarel.app.fragment.DispatchingClickListener;
import com.torlarel.app.model.CommentData;



import java.util.Date;
import java.util.concurrent.TimeUnit;

public class CommentItem extends FrameLayout {

    public static final int DEFAULT_INDEX = 0;

    public TextView nameText;
    public TextView commentText;
    public TextView timeText;
    public TextView reportText;
    public TextView voteText;
    public ImageView reportIcon;
    public LinearLayout reportLayout;
    public LinearLayout deleteLayout;
    public ImageView upVoteIcon;
    public ImageView downVoteIcon;
    public ImageView thumbnailImage;
    public CommentData commentData;

    public CommentItem currentItem;

    public CommentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Exposes the private setUpReportUI to code outside this class.
     */
    public static void applyReportUi(CommentItem item, boolean isReported) {
        item.setUpReportUI(isReported);
    }

    public final void bindComment(CommentData data, boolean myComment, ApiClient apiClient, CommentActionHandler listeners) {
        // Invalid data records a non-fatal exception and shows a toast, then returns without
        // touching the views, so a recycled row keeps what it showed before.
        if (data == null || data.getCommentUser() == null) {
            // Record a non-fatal report before telling the user
            FirebaseCrashlytics crashReporter = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
            // If Crashlytics is not registered with the default FirebaseApp, this throws instead
            // of showing the toast.
            if (crashReporter == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            Throwable error = new Throwable("CommentItem: commentData or commentData.getLocalUser() was null");
            crashReporter.recordException(error);
            Toast.makeText(getContext(), "Comment data not valid, try again later", Toast.LENGTH_SHORT).show();
            return;
        }

        currentItem = this;
        commentData = data;

        setUpCommentText(commentData.getComment());
        setUpThumbnail(commentData.getImage());

        // getCreated is treated as seconds since the epoch, hence the times 1000; a creation time
        // in the future gives a negative age, which falls into the under-a-minute branch.
        long time = System.currentTimeMillis() - (commentData.getCreated() * 1000L);
        long mins = TimeUnit.MILLISECONDS.toMinutes(time);
        long hours = TimeUnit.MILLISECONDS.toHours(time);
        long days = TimeUnit.MILLISECONDS.toDays(time);
        // A week is 604800000 ms (7 days); a month is 2629746000 ms and a year 31556952000 ms,
        // that is one twelfth of 365.2425 days and 365.2425 days.
        long weeks = time / 604800000L;
        long months = time / 2629746000L;
        long years = time / 31556952000L;

        String selTime = "Just now";
        long str;
        String sType = null;

        // The first branch whose larger unit is still under 1 picks the count: an age of 90
        // minutes gives hours 1 and days 0, so str is 1 with " hour"; 3 days gives str 3 with "
        // day".
        if (mins < 1) {
            selTime = null;
            str = 0L;
        } else if (hours < 1) {
            str = mins;
            sType = " minute";
        } else if (days < 1) {
            str = hours;
            sType = " hour";
        } else if (weeks < 1) {
            str = days;
            sType = " day";
        } else if (months < 1) {
            str = weeks;
            sType = " week";
        } else if (years < 1) {
            str = months;
            sType = " month";
        } else {
            str = years;
            sType = " year";
        }

        // Under a minute str is 0, so the text is "Just now"; a count of 1 stays singular ("1 hour
        // ago") and any other count adds an s ("3 days ago").
        if (str == 0)
            selTime = "Just now";
        else if (str == 1)
            selTime = str + sType + " ago";
        else
            selTime = str + sType + "s ago";

        if (selTime == null)
            timeText.setVisibility(View.GONE);
        else {
            timeText.setText(selTime);
            timeText.setVisibility(View.VISIBLE);
        }

        nameText.setText(commentData.getCommentUser().getName());
        // Report styling follows the stored flag on every bind, so a recycled row does not keep
        // the previous comment's state.
        setUpReportUI(commentData.isReported());
        int voteCnt = commentData.getVotes();
        commentData.getCommentUser().getVoted();
        voteText.setTextColor(Color.parseColor(AppGlobals.primaryColor));
        voteText.setText(Integer.toString(voteCnt));

        // The author sees delete and not report; everyone else sees report and not delete.
        setUpDeleteUI(myComment);

        thumbnailImage.setOnClickListener(new DispatchingClickListener(this, 7, data));

        // Report, up vote and down vote share CommentActionListener and are told apart by the last
        // argument, 0, 1 and 2.
        reportLayout.setOnClickListener(new CommentActionListener(this, apiClient, 0));

        deleteLayout.setOnClickListener(new SettingsClickListener(this, data, listeners, apiClient, 2));

        // MULTIPLY tints the vote icons with the primary colour, which must be a string
        // Color.parseColor accepts or an IllegalArgumentException is thrown.
        upVoteIcon.setColorFilter(Color.parseColor(AppGlobals.primaryColor), PorterDuff.Mode.MULTIPLY);
        upVoteIcon.setOnClickListener(new CommentActionListener(this, apiClient, 1));

        downVoteIcon.setColorFilter(Color.parseColor(AppGlobals.primaryColor), PorterDuff.Mode.MULTIPLY);
        downVoteIcon.setOnClickListener(new CommentActionListener(this, apiClient, 2));
    }

    private void setUpDeleteUI(boolean myComment) {
        if (myComment) {
            deleteLayout.setVisibility(View.VISIBLE);
            reportLayout.setVisibility(View.GONE);
        } else {
            deleteLayout.setVisibility(View.GONE);
            reportLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches text, colour and icon between the reported and unreported forms; visibility and
     * listeners are left unchanged.
     */
    private void setUpReportUI(boolean reported) {
        if (reported) {
            reportText.setText("Reported");
            reportText.setTextColor(getResources().getColor(R.color.red));
            reportIcon.setImageResource(R.drawable.icon_reported_x);
        } else {
            reportText.setText("Report");
            reportText.setTextColor(getResources().getColor(R.color.TILE_GREY));
            reportIcon.setImageResource(R.drawable.icon_report_x);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        nameText = findViewById(R.id.tv_name);
        commentText = findViewById(R.id.tv_comment);
        timeText = findViewById(R.id.tv_time);
        voteText = findViewById(R.id.tv_vote);
        reportIcon = findViewById(R.id.iv_x);
        reportText = findViewById(R.id.tv_report);
        reportLayout = findViewById(R.id.ll_report);
        deleteLayout = findViewById(R.id.ll_delete);
        upVoteIcon = findViewById(R.id.iv_up_vote);
        voteText = findViewById(R.id.tv_vote);
        downVoteIcon = findViewById(R.id.iv_down_vote);
        thumbnailImage = findViewById(R.id.siv_image_thumbnail);
    }

    /**
     * A missing comment uses INVISIBLE rather than GONE, so the row keeps the space of the text.
     */
    public void setUpCommentText(String comment) {
        if (comment == null || comment.isEmpty())
            commentText.setVisibility(View.INVISIBLE);
        else {
            commentText.setText(comment);
            commentText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null or empty image ends with the thumbnail hidden; otherwise Glide loads it
     * asynchronously and the view is shown.
     */
    public void setUpThumbnail(String image) {
        if (image == null)
            thumbnailImage.setImageResource(R.drawable.placeholder_banner);

        if (image == null || image.isEmpty())
            thumbnailImage.setVisibility(View.GONE);
        else {
            Glide.with(this).load(image).into(thumbnailImage);
            thumbnailImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a loader dialog and sends the report asynchronously, and the callback receives the
     * reason, the loader and this item. commentData must already be set by a successful
     * bindComment, or this throws.
     */
    public final void reportComment(int reportReason, ApiClient apiClient) {
        Dialog loader = AppDialogs.showLoaderDialog(getContext());
        SurveyActions.getRtService().reportComment(commentData.getId(), reportReason)
                .enqueue(new ReportCommentListener(reportReason, loader, this));
    }
}
