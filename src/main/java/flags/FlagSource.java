package flags;

import android.content.Context;
import android.content.SharedPreferences;

import app.settings2.InstabugSdk;

/**
 * The surveys' settings store: the "instabug_survey" preferences and their editor, holding the
 * announcements' fetch time and retrieved locale and the resolved country. One shared instance,
 * made once the SDK has a context; null before that.
 */
public final class FlagSource {
    public static volatile FlagSource instance;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public FlagSource(Context context) {
        this.preferences = context.getSharedPreferences("instabug_survey", Context.MODE_PRIVATE);
        this.editor = preferences.edit();
    }

    /** The shared store, or null while the SDK has no context. */
    public static FlagSource getInstance() {
        if (instance == null) {
            synchronized (FlagSource.class) {
                Context context = InstabugSdk.getContext();
                if (instance == null && context != null) {
                    instance = new FlagSource(context);
                }
            }
        }
        return instance;
    }

    /** Kind 25 (a state-file write): the file written, the text written to it, and the kind. */
    public java.io.File file;
    public String text;
    public int kind;

    /** Kind 25: a write of text to file, done when executed (see Tracker.submit). */
    public FlagSource(java.io.File file, String text, int kind) {
        this.preferences = null;
        this.editor = null;
        this.file = file;
        this.text = text;
        this.kind = kind;
    }

    /**
     * Writes the text to the file as UTF-8, replacing what it held and creating its directory,
     * and gives the file's uri. A failed write throws UncheckedIOException.
     */
    public android.net.Uri execute() {
        java.io.File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (java.io.Writer writer = new java.io.OutputStreamWriter(new java.io.FileOutputStream(file, false), java.nio.charset.StandardCharsets.UTF_8)) {
            writer.write(text == null ? "" : text);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return android.net.Uri.fromFile(file);
    }
}
