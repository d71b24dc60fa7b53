package app.bugreport2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.instabug.bug.model.Bug;

import app.exec.ThreadPools;
import ui.reporting.BaseFragment;

/**
 * Base of the report forms (bug, feedback, question): the e-mail, title and description fields,
 * and the bottom sheet that holds the attachments. Subclasses give the layout and bind their
 * views into the fields below; the watchers and listeners of this package read and update them.
 */
public abstract class ReportFragment extends BaseFragment implements PermissionTarget {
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
    /** Shows the attachments of the report being written in attachmentsRecyclerView. */
    public AttachmentsAdapter attachmentsAdapter;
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
    /** The spinner shown while the report is being prepared; null when none is shown. */
    public dialogs.ProgressDialogHelper progressDialog;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** A delayed step of the form waiting on handler, or null. */
    public Runnable pendingRunnable;
    public final AccessibilityDelegateCompat expandDelegate = new AttachmentAccessibilityDelegate(this, 1);
    public final AccessibilityDelegateCompat collapseDelegate = new AttachmentAccessibilityDelegate(this, 0);

    /** The hint shown in the description field. */
    public abstract String getHintText();

    /** The title of the form's report kind, as offered in the options prompt. */
    public abstract String getOptionsText();

    public abstract int getCloseButtonDescriptionId();

    public abstract int getSendButtonDescriptionId();

    /** Makes the presenter of this form; it is kept in progressController. */
    public abstract AttachmentPresenter createPresenter();

    @Override
    public int getLayoutResId() {
        return com.good2go.app.R.layout.ibg_bug_fragment_report;
    }

    /**
     * Binds the form's fields, attaches the watchers that copy them into the report being written,
     * and queues the e-mail prefill.
     */
    @Override
    public void setupViews(View root, Bundle savedInstanceState) {
        progressController = createPresenter();
        emailInput = root.findViewById(com.good2go.app.R.id.instabug_edit_text_email);
        descriptionInput = root.findViewById(com.good2go.app.R.id.instabug_edit_text_message);
        attachmentsRecyclerView = root.findViewById(com.good2go.app.R.id.instabug_lyt_attachments_list);
        attachmentsAdapter = new AttachmentsAdapter(this);
        if (attachmentsRecyclerView != null) {
            attachmentsRecyclerView.setLayoutManager(new LinearLayoutManager(root.getContext(), LinearLayoutManager.HORIZONTAL, false));
            attachmentsRecyclerView.setAdapter(attachmentsAdapter);
        }
        onAttachmentsChanged();
        arrowView = root.findViewById(com.good2go.app.R.id.ib_bottomsheet_arrow_image);
        bottomSheetHint = root.findViewById(com.good2go.app.R.id.instabug_bottomsheet_hint);
        sheetContainer = root.findViewById(com.good2go.app.R.id.instabug_attachments_bottom_sheet);
        if (descriptionInput != null) {
            descriptionInput.setHint(getHintText());
            Bug bug = com.instabug.bug.LiveBugManager.getInstance().bug;
            if (bug != null && bug.session != null && bug.session.description != null) {
                descriptionInput.setText(bug.session.description);
            }
            descriptionInput.addTextChangedListener(new ReportDescriptionWatcher(this));
        }
        if (titleInput != null) {
            titleInput.addTextChangedListener(new ReportFieldWatcher(this, (AttachmentPresenter) progressController));
        }
        root.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this));
        // Looks up the e-mail to prefill off the main thread; the e-mail watcher is attached after.
        ThreadPools.execute(new PrefillEmailRunnable(this, 0));
    }

    /**
     * Takes a screenshot of the screen the form is shown on and attaches it to the report being
     * written.
     */
    public void captureExtraScreenshot() {
        if (getActivity() == null || com.instabug.bug.LiveBugManager.getInstance().bug == null) {
            return;
        }
        View decor = getActivity().getWindow().getDecorView();
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(requireContext().getCacheDir(), "ibg_extra_screenshot_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return;
        } finally {
            bitmap.recycle();
        }
        com.instabug.bug.LiveBugManager.getInstance().bug.addAttachment(android.net.Uri.fromFile(file), ibg.state.AttachmentType.EXTRA_IMAGE, false);
        onAttachmentsChanged();
    }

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
        if (attachmentsAdapter != null) {
            Bug bug = com.instabug.bug.LiveBugManager.getInstance().bug;
            attachmentsAdapter.setItems(bug == null ? null : bug.getAttachments());
        } else if (attachmentsRecyclerView != null && attachmentsRecyclerView.getAdapter() != null) {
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
