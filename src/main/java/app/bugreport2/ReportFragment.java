package app.bugreport2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import ui.reporting.BaseFragment;

/**
 * Base of the report forms (bug, feedback, question): the e-mail, title and description fields,
 * and the bottom sheet that holds the attachments. Subclasses give the layout and bind their
 * views into the fields below; the watchers and listeners of this package read and update them.
 */
public abstract class ReportFragment extends BaseFragment {
    /** Request code of the gallery picker. */
    public static final int GALLERY_REQUEST = 3862;

    /**
     * The attachments sheet's last state (a BottomSheetBehavior state), shared by all forms so a
     * new form opens the sheet as the user left it.
     */
    public static int sheetState = BottomSheetBehavior.STATE_EXPANDED;

    public EditText emailInput;
    public EditText titleInput;
    public EditText descriptionInput;
    public RecyclerView attachmentsRecyclerView;
    public BottomSheetBehavior bottomSheetBehavior;
    public View sheetContainer;
    public View bottomSheetHint;
    public ImageView arrowView;
    public FragmentManager fragmentManager;
    /** The activity hosting the form, once attached. */
    public Object host;
    /** True while the soft keyboard covers part of the screen. */
    public boolean keyboardOpen;
    /** True while the sheet was collapsed because the keyboard opened. */
    public boolean keyboardHidingSheet;
    /** How many sheet states were seen; the arrow is shown again only after the first. */
    public int stateCount;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** A delayed step of the form waiting on handler, or null. */
    public Runnable pendingRunnable;
    public final AccessibilityDelegateCompat expandDelegate = new AttachmentAccessibilityDelegate(this, 1);
    public final AccessibilityDelegateCompat collapseDelegate = new AttachmentAccessibilityDelegate(this, 0);

    /**
     * Takes another screenshot of the app for the report.
     */
    public abstract void captureExtraScreenshot();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentManager = getParentFragmentManager();
        host = getActivity();
    }

    /**
     * Shows the attachments again after they changed.
     */
    public void onAttachmentsChanged() {
        if (attachmentsRecyclerView != null && attachmentsRecyclerView.getAdapter() != null) {
            attachmentsRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public void expandSheet() {
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        sheetState = BottomSheetBehavior.STATE_EXPANDED;
        if (arrowView != null) {
            arrowView.setRotation(0.0f);
        }
    }

    public void collapseSheet() {
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        sheetState = BottomSheetBehavior.STATE_COLLAPSED;
        if (arrowView != null) {
            arrowView.setRotation(180.0f);
        }
    }

    /**
     * Brings the sheet back to how it was before a keyboard or a preview moved it, and drops any
     * pending delayed step.
     */
    public void resetSheet() {
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
            pendingRunnable = null;
        }
        keyboardHidingSheet = false;
        if (sheetState == BottomSheetBehavior.STATE_COLLAPSED) {
            collapseSheet();
        } else {
            expandSheet();
        }
        if (arrowView != null) {
            arrowView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the system picker for an image or a video to attach.
     */
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        startActivityForResult(intent, GALLERY_REQUEST);
    }

    public void requestPermissionsForResult(int requestCode, String[] permissions) {
        requestPermissions(permissions, requestCode);
    }

    /**
     * Tells the user the report already holds as many attachments as it may.
     */
    public static void showMaxAttachmentsError(ReportFragment fragment) {
        if (fragment.getActivity() == null) {
            return;
        }
        Toast.makeText(fragment.getActivity(), fragment.getLocalizedString(com.good2go.app.R.string.instabug_str_max_attachments_error), Toast.LENGTH_SHORT).show();
    }
}
