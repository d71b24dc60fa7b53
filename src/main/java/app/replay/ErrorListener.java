package app.replay;

import android.content.SharedPreferences;

import flags.FlagSource;

/**
 * The surveys' settings store as the survey helpers reach it: getInstance gives the store of the
 * "instabug_survey" preferences (flags.FlagSource) with its editor, or null while the SDK has no
 * context.
 */
public class ErrorListener {
    private static volatile ErrorListener instance;
    public final SharedPreferences.Editor editor;

    protected ErrorListener(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    public static ErrorListener getInstance() {
        if (instance == null) {
            FlagSource source = FlagSource.getInstance();
            if (source == null) {
                return null;
            }
            synchronized (ErrorListener.class) {
                if (instance == null) {
                    instance = new ErrorListener(source.editor);
                }
            }
        }
        return instance;
    }
}
