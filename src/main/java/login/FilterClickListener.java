package login;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.text.style.ClickableSpan;

import com.torlarel.app.dialog.Piece;
import com.torlarel.app.fragment.FragmentNavigationListener;

/**
 * Span over one tappable piece of a field's text. A tap asks the hosting activity (when it is a
 * FragmentNavigationListener) to open the piece's route.
 */
public final class FilterClickListener extends ClickableSpan {

    private final Piece piece;

    public FilterClickListener(Piece piece) {
        this.piece = piece;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof FragmentNavigationListener)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                break;
            }
            context = base;
        }
        if (context instanceof FragmentNavigationListener) {
            ((FragmentNavigationListener) context).navigate(piece);
        }
    }
}
