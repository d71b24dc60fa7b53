package text;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher whose three callbacks do nothing, so a watcher overrides only the ones it needs.
 * kind tells subclasses that serve several fields which one they watch.
 */
public abstract class TextWatcherAdapter implements TextWatcher {
    public final int kind;

    public TextWatcherAdapter() {
        this(0);
    }

    public TextWatcherAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
