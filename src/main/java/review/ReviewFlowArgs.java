package review;

/**
 * What a review flow is launched with, as requestReview hands it out.
 */
public interface ReviewFlowArgs {
}
