package app.task;

import app.exec.ThreadPools;
import app.featurerequest.ui.NewFeatureFragment;
import app.featurerequest.ui.NewFeaturePresenter;
import kotlin.jvm.functions.Function1;
import storage.DatabaseManager;

/**
 * A small job of three values whose meaning depends on kind:
 * <ul>
 * <li>17: (dispatcher, activity, lifecycle work) - runs the screen-trace work on the pool thread
 * it was posted to; a failure is logged, not thrown.</li>
 * <li>25: (NewFeaturePresenter, email, entered name) - fills the new-feature form's email and name
 * fields on the main thread, when the presenter's screen is still there and the values are not
 * empty.</li>
 * <li>27: (DatabaseManager, failure message, database operation) - runs the operation on the
 * open database; a failure is logged with the message.</li>
 * <li>29: (DiscountDetailFragment, suffix such as " more", the word to highlight such as "more") -
 * when the fine print is cut short, ends its last shown line with an ellipsis and the suffix,
 * the word in the app's primary colour (tapping the text expands it).</li>
 * </ul>
 * Kind 28 (an activity, a bitmap and EncoderFields) is not handled here yet.
 */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public TaskRunnable(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 25: {
                NewFeaturePresenter presenter = (NewFeaturePresenter) target;
                final String email = (String) first;
                final String name = (String) second;
                if (!(presenter.view instanceof NewFeatureFragment)) {
                    return;
                }
                final NewFeatureFragment fragment = (NewFeatureFragment) presenter.view;
                ThreadPools.runOnMainThread(() -> {
                    if (email != null && !email.isEmpty() && fragment.emailInput != null) {
                        fragment.emailInput.setText(email);
                    }
                    if (name != null && !name.isEmpty() && fragment.nameInput != null) {
                        fragment.nameInput.setText(name);
                    }
                });
                return;
            }
            case 17:
                try {
                    ((Runnable) second).run();
                } catch (RuntimeException e) {
                    logging.Logger2.error("IBG-APM", "UI trace work failed: " + e.getMessage());
                }
                return;
            case 27:
                ((DatabaseManager) target).runSafely((String) first, (Function1) second);
                return;
            case 29: {
                com.torlarel.app.fragment.DiscountDetailFragment fragment = (com.torlarel.app.fragment.DiscountDetailFragment) target;
                android.widget.TextView view = fragment.finePrintView;
                String suffix = (String) first;
                String word = (String) second;
                android.text.Layout layout = view == null ? null : view.getLayout();
                if (layout == null || view.getLineCount() == 0) {
                    return;
                }
                int lastLine = Math.min(view.getLineCount(), Math.max(1, view.getMaxLines())) - 1;
                CharSequence text = view.getText();
                boolean cutShort = view.getLineCount() > lastLine + 1 || layout.getEllipsisCount(lastLine) > 0;
                if (!cutShort) {
                    return;
                }
                int shown = Math.min(layout.getLineEnd(lastLine) - layout.getEllipsisCount(lastLine), text.length());
                int cut = Math.max(0, shown - suffix.length() - 1);
                android.text.SpannableStringBuilder builder = new android.text.SpannableStringBuilder(text.subSequence(0, cut));
                builder.append("\u2026").append(suffix);
                int start = builder.length() - word.length();
                builder.setSpan(new android.text.style.ForegroundColorSpan(android.graphics.Color.parseColor(app.ui.AppGlobals.primaryColor)),
                        start, builder.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.setText(builder);
                return;
            }
            default:
                throw new IllegalStateException("TaskRunnable kind " + kind + " has no job here");
        }
    }
}
