/*
 * The two survey prompts a view must show, each with a title and two button labels.
 */
package app.survey.ui;

import ui.reporting.BaseView;

public interface RatingView2 extends BaseView {
    void showRatingFeedbackDialog(String title, String firstOption, String secondOption);

    void showStoreRatingDialog(String title, String firstOption, String secondOption);
}
