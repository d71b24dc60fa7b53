/*
 * Builds its full-screen layout in code rather than from a layout file: a FrameLayout whose image
 * view fills it, with a progress spinner centred above it. imageView and progressView are public
 * so the code that loads the image can reach them. Both are set in onCreateView and cleared in
 * onDestroyView.
 */
package attachmentui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

/**
 * Shows one image attachment full screen. The progress indicator shows until the image has been
 * loaded into imageView (or failed to load).
 */
public class ImagePreviewFragment extends Fragment {
    public ImageView imageView;
    public View progressView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ProgressBar progress = new ProgressBar(inflater.getContext());
        // Added after the image view, so it draws on top of the image until it is hidden.
        root.addView(progress, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progressView = progress;
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the references after the view is destroyed lets the old views be collected;
        // anything that loads the image later must check for null first.
        imageView = null;
        progressView = null;
    }
}
