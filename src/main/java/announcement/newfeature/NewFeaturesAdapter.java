/*
 * Feeds an announcement's feature list into a RecyclerView, one row per feature.
 * onCreateViewHolder inflates the row layout and wraps it in a NewFeatureViewHolder that points
 * back to this adapter. onBindViewHolder fills the title and description. For announcements that
 * are not required, it also indents the content and loads each feature's image from a path stored
 * in the announcement assets table; for required ones it hides the image instead. The row count
 * and all binding read the one announcement passed to the constructor.
 */
package announcement.newfeature;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.core4.CoreUtils;
import app.database.schema.DatabaseProvider;
import app.survey.model.Survey;
import app.survey.model.SurveyFeature;
import app.tabs.ImageLoaderTask;

import com.instabug.survey.R;

import db.ErrorReporter;


import java.util.ArrayList;
import java.util.WeakHashMap;

import sqlite.SessionStateTask;

import androidx.core.view.ViewCompat;

public final class NewFeaturesAdapter extends RecyclerView.Adapter {
    /**
     * May be null, in which case getItemCount reports zero rows; its required flag decides row
     * styling in onBindViewHolder.
     */
    public final Survey announcement;
    public final LayoutInflater inflater;

    public NewFeaturesAdapter(FragmentActivity activity, Survey survey) {
        this.inflater = LayoutInflater.from(activity);
        this.announcement = survey;
    }

    /**
     * Returns zero when either the announcement or its feature list is null, and otherwise the
     * list size, so a missing list shows as an empty list.
     */
    @Override
    public final int getItemCount() {
        Survey survey = this.announcement;
        if (survey != null) {
            ArrayList featuresList = survey.features;
            if (featuresList != null) {
                return featuresList.size();
            }
        }
        return 0;
    }

    /**
     * Uses the position itself as the id, so the row at position 3 has id 3.
     */
    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NewFeatureViewHolder newFeatureViewHolder = (NewFeatureViewHolder) viewHolder;
        ArrayList features = this.announcement.features;
        // A null feature list or a null entry leaves the row exactly as it was last bound.
        SurveyFeature surveyFeature = features == null ? null : (SurveyFeature) features.get(i);
        if (surveyFeature != null) {
            View view = newFeatureViewHolder.itemView;
            boolean required = newFeatureViewHolder.adapter.announcement.required;
            View contentContainer = newFeatureViewHolder.featureContentContainer;
            // The start indent is 16dp converted to pixels for announcements that are not
            // required, and 0 for required ones or when the container view is missing.
            int padding = !required && contentContainer != null ? CoreUtils.dpToPx(16.0f, view.getContext()) : 0;
            // Layout direction 1 is right-to-left, so the indent goes on the right; 0 is
            // left-to-right, so it goes on the left; any other value leaves the padding untouched.
            if (ViewCompat.getLayoutDirection(view) == 1 && contentContainer != null) {
                contentContainer.setPadding(0, 0, padding, 0);
            } else if (ViewCompat.getLayoutDirection(view) == 0 && contentContainer != null) {
                contentContainer.setPadding(padding, 0, 0, 0);
            }
            TextView titleView = newFeatureViewHolder.titleView;
            if (titleView != null) {
                String title = surveyFeature.title;
                // Null titles and descriptions become empty strings, so a recycled row does not
                // keep text from a feature bound earlier.
                if (title == null) {
                    title = "";
                }
                titleView.setText(title);
            }
            TextView descriptionView = newFeatureViewHolder.descriptionView;
            if (descriptionView != null) {
                String description = surveyFeature.description;
                if (description == null) {
                    description = "";
                }
                descriptionView.setText(description);
            }
            Survey survey = this.announcement;
            if (survey != null) {
                Survey param = newFeatureViewHolder.adapter.announcement;
                // For a required announcement the image's horizontal padding is cleared and it is
                // set GONE (8), and binding ends without touching the database.
                if (param != null && param.required) {
                    ImageView imageView = newFeatureViewHolder.imageView;
                    if (imageView != null) {
                        imageView.setPadding(0, imageView.getPaddingTop(), 0, newFeatureViewHolder.imageView.getPaddingBottom());
                        newFeatureViewHolder.imageView.setVisibility(8);
                        return;
                    }
                }
                if (param != null && !param.required) {
                    ImageView imageView = newFeatureViewHolder.imageView;
                    if (imageView != null) {
                        // Visibility 0 is VISIBLE; the image is shown before its source is looked
                        // up.
                        imageView.setVisibility(0);
                        long announcementId = newFeatureViewHolder.adapter.announcement.id;
                        long assetId = surveyFeature.id;
                        SessionStateTask dbHelper = DatabaseProvider.getInstance().openDatabase();
                        // The arguments follow the placeholder order in the selection: feature id
                        // for asset_id, then announcement id for announcement_item_id.
                        String[] selectionArgs = new String[]{String.valueOf(assetId), String.valueOf(announcementId)};
                        Cursor cursor = null;
                        String assetPath = null;
                        boolean noRow = false;
                        try {
                            // Only the first matching row is read, and its asset_path becomes the
                            // image source.
                            cursor = dbHelper.query("announcement_assets_table", null, "asset_id=?  AND announcement_item_id=? ", selectionArgs, null);
                            if (cursor != null) {
                                if (cursor.moveToFirst()) {
                                    assetPath = cursor.getString(cursor.getColumnIndex("asset_path"));
                                } else {
                                    noRow = true;
                                }
                            }
                        } catch (Exception e) {
                            // A query failure is reported and binding goes on with no asset path,
                            // so the placeholder is shown; only a failure while reporting closes
                            // the cursor and database and propagates.
                            try {
                                ErrorReporter.reportError("Retrieving assets path for announcement failed due to: " + e.getMessage(), "IBG-Surveys", e);
                            } catch (Throwable t) {
                                if (cursor != null) {
                                    cursor.close();
                                }
                                dbHelper.close();
                                throw t;
                            }
                        } catch (Throwable t) {
                            // Any other throwable closes the cursor and database before it is
                            // rethrown.
                            if (cursor != null) {
                                cursor.close();
                            }
                            dbHelper.close();
                            throw t;
                        }
                        if (noRow) {
                            // without a matching row the cursor and the database are closed here
                            cursor.close();
                            synchronized (dbHelper) {
                            }
                            dbHelper.close();
                        } else {
                            // After a found row, a null cursor or a reported failure, the cursor
                            // (if any) and the database are closed before the image is set.
                            if (cursor != null) {
                                cursor.close();
                            }
                            dbHelper.close();
                        }
                        int placeholder = R.drawable.ibg_survey_ic_star_icon_placholder;
                        // With a stored path the image is loaded by an ImageLoaderTask that is
                        // given the star placeholder; without one the placeholder is set directly.
                        if (assetPath != null) {
                            new ImageLoaderTask(placeholder, imageView).execute(assetPath);
                        } else {
                            imageView.setImageResource(placeholder);
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflates the row without attaching it to the parent, and ignores the view type, so every row
     * uses the same layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup viewGroup, int i) {
        return new NewFeatureViewHolder(this, this.inflater.inflate(R.layout.instabug_announcement_new_feature_item, viewGroup, false));
    }
}
