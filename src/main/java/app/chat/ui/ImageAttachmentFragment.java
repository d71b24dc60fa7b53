/*
 * Shows one image, named by the "img_url" argument, scaled to fit the screen. onCreate reads the
 * URL from the arguments, or else from saved state, and onSaveInstanceState writes it back under
 * the same key. onCreateView finds the progress bar and image view, and onDestroyView clears them.
 * onViewCreated computes size bounds, then hands a valid URL to ThreadPools in an ActionRunnable
 * given 12 and this fragment, and passes any other value to a ContinuationRunner bound to the
 * image view.
 */
package app.chat.ui;

import android.annotation.SuppressLint;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.instabug.chat.R;
import com.instabug.library.view.ScaleImageView;

import app.dispatch4.ActionRunnable;
import app.exec.ThreadPools;
import app.tabs.ContinuationRunner;

/**
 * A fragment that shows an image attachment in a {@link ScaleImageView}.
 */
@SuppressLint({"ERADICATE_FIELD_NOT_INITIALIZED", "ERADICATE_FIELD_NOT_NULLABLE"})
public class ImageAttachmentFragment extends Fragment {
    public String imageUrl;
    public ScaleImageView imageView;
    public ProgressBar progressBar;
    // Screen size in pixels less a 24dp padding, set in onViewCreated and used as the image
    // bounds.
    public float maxWidth;
    public float maxHeight;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // Arguments take precedence, so saved state is read only when no arguments were set.
            imageUrl = arguments.getString("img_url");
        } else if (savedInstanceState != null) {
            imageUrl = savedInstanceState.getString("img_url");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.instabug_fragment_image_attachment_viewer, container, false);
        progressBar = view.findViewById(R.id.instabug_attachment_progress_bar);
        imageView = view.findViewById(R.id.instabug_img_attachment);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        imageView = null;
        progressBar = null;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putString("img_url", imageUrl);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if (getActivity() == null) {
            return;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager()
                .getDefaultDisplay()
                .getMetrics(metrics);

        // Pixels equal dp × densityDpi / 160, so at 480 dpi the padding is 24 × 480 / 160 = 72
        // pixels.
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        int logicalDensity = displayMetrics.densityDpi;

        // 24dp converted to pixels
        int padding = (int) (24 * (logicalDensity / 160f));

        maxWidth = metrics.widthPixels - padding;
        maxHeight = metrics.heightPixels - padding;

        if (URLUtil.isValidUrl(imageUrl)) {
            ThreadPools.execute(new ActionRunnable(12, this));
        } else {
            // A value that is not a valid URL goes to ContinuationRunner, which gets the bounds
            // and scaleToFit before execute runs.
            ContinuationRunner s = new ContinuationRunner(imageView);
            s.maxWidth = maxWidth;
            s.maxHeight = maxHeight;
            s.scaleToFit = true;
            s.execute(imageUrl);
        }
    }
}
