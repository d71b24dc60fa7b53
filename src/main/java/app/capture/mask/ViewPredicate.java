/*
 * Yes-or-no test on a single view, implemented by the predicate classes in this package.
 */
package app.capture.mask;

import android.view.View;

public interface ViewPredicate {

    boolean test(View view);

}
