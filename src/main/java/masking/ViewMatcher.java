package masking;

import android.view.View;

/** Decides whether a view is one whose on-screen area is collected. */
public interface ViewMatcher {
    boolean matches(View view);
}
