package featurerequest.ui;

/**
 * The screen a feature request presenter drives (the add-comment screen is one).
 */
public interface FeatureRequestView {
}
