/*
 * Matches views the user types into: any EditText subclass and either the AppCompat or framework
 * SearchView, through plain type checks; every other view fails the test.
 */
package app.capture.mask;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

public final class EditTextPredicate implements ViewPredicate {

    public static final EditTextPredicate INSTANCE = new EditTextPredicate();

    @Override
    public final boolean test(View view) {
        return view instanceof EditText || view instanceof SearchView || view instanceof android.widget.SearchView;
    }

}
