/*
 * Matches any TextView, and so also its subclasses such as EditText and Button; other views fail
 * the test.
 */
package app.capture.mask;

import android.view.View;
import android.widget.TextView;

public final class TextViewPredicate implements ViewPredicate {

    public static final TextViewPredicate INSTANCE = new TextViewPredicate();

    @Override
    public final boolean test(View view) {
        return view instanceof TextView;
    }
}
