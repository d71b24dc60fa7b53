package thumbnails;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/** A screen that shows one image full size. */
public class ImageViewerFragment extends Fragment {
    /** The image view; null until the view is created. */
    public ImageView imageView;
}
