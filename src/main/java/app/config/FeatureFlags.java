package app.config;

import java.util.LinkedHashSet;
import java.util.Set;

import app.capture.mask.AnyViewPredicate;
import app.capture.mask.MaskedTypeFilter;
import app.capture.mask.PrivateViewPredicate;
import app.capture.mask.ScreenshotCapturer;
import app.capture.mask.ViewPredicate;

/**
 * What screenshots hide: the views the app marked private and the view types the app asked to
 * mask, and the capturer that maps those views to the rectangles to cover.
 */
public final class FeatureFlags {
    public static ScreenshotCapturer viewToRectMapper = ScreenshotCapturer.SCREENSHOT_INSTANCE;

    private FeatureFlags() {
    }

    /** Matches a view that is private or of a masked type, as configured now. */
    public static AnyViewPredicate getAnyPredicate() {
        Set<ViewPredicate> predicates = new LinkedHashSet<>();
        predicates.add(PrivateViewPredicate.INSTANCE);
        for (Object predicate : MaskedTypeFilter.predicates) {
            predicates.add((ViewPredicate) predicate);
        }
        return new AnyViewPredicate(predicates);
    }
}
