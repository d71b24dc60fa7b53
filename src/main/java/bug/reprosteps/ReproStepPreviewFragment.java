/*
 * Shows a preview of one repro step's screenshot inside ReportingContainerActivity.
 * onViewStateRestored reads the step from the arguments, creates the presenter and puts the step
 * title on the activity in place of its own. setupViews then loads the screenshot from its URI on
 * a worker scheduler, delivers it on the result scheduler and keeps the running task on the
 * presenter. When args or the presenter is still null at that point, nothing is loaded.
 * onDestroyView cancels that task and restores the saved title.
 */
package bug.reprosteps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;

import app.core.Dispatcher;
import app.core.ViewCallback;

import callbacks.TaskResult;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.ReportingContainerActivity;

import consumers.Defaults;

import image.UriSource;

import pools.SchedulerPool;

import tasks.CallbackTask;
import tasks.DeferredTask;

import threading.SchedulerProvider;

import ui.reporting.BaseFragment;
import ui.reporting.ToolbarActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * The fields stay null until the lifecycle callbacks below fill them.
 */
@SuppressLint("ERADICATE_FIELD_NOT_INITIALIZED")
public class ReproStepPreviewFragment extends BaseFragment implements View.OnClickListener, ReproStepPreviewView {

    /**
     * The activity title before this fragment replaced it; onDestroyView writes it back.
     */
    public String originalTitle;
    /**
     * The host activity when it implements TaskResult, else null; all title handling below is
     * skipped while it is null.
     */
    public TaskResult callback;
    public ImageView previewImage;
    public ReproStepArgs args;
    public ProgressBar progressBar;

    @LayoutRes
    @Override
    public final int getLayoutResId() {
        return R.layout.ibg_bug_fragment_repro_step_preview;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements TaskResult is kept; any other host leaves callback null.
        if (getActivity() instanceof TaskResult) {
            try {
                callback = (TaskResult) getActivity();
            } catch (Exception e) {
                throw new RuntimeException("Must implement LanvaLinActivityCallBack");
            }
        }
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        prepareFragment();
        // A new presenter on every restore; setupViews reaches this fragment again through the
        // presenter's weak viewReference.
        progressController = new ReproStepPreviewPresenter(this);

        if (getArguments() != null) {
            // Missing keys fall back to empty strings, so when arguments exist no field of args is
            // null.
            String title = getArguments().getString("title", "");
            String screenName = getArguments().getString("screen_name", "");
            String screenShotUri = getArguments().getString("uri", "");
            //noinspection ConstantConditions
            args = new ReproStepArgs(title, screenShotUri, screenName);
        }

        if (callback != null) {
            //noinspection ConstantConditions
            originalTitle = ((ReportingContainerActivity) callback).getTitle() + "";
            if (args != null) {
                //noinspection ConstantConditions
                ((ReportingContainerActivity) callback).setTitle(args.title);
            }
            //noinspection ConstantConditions
            ((ReportingContainerActivity) callback).refreshToolbar();
        }
    }

    @Override
    public final void setupViews(View view, Bundle savedInstanceState) {
        // The back-button label is set only inside ReportingContainerActivity, and only when it
        // has a toolbar.
        if (getActivity() instanceof ReportingContainerActivity) {
            ToolbarActivity activity = (ReportingContainerActivity) getActivity();
            Toolbar toolbar = activity.toolbar;
            if (toolbar != null) {
                toolbar.setNavigationContentDescription(R.string.feature_request_go_back);
            }
        }
        // Setting a listener makes the root view clickable, so taps on it are consumed even though
        // onClick does nothing.
        view.setOnClickListener(this);
        previewImage = (ImageView) findViewOrNull(R.id.step_preview);
        progressBar = (ProgressBar) findViewOrNull(R.id.step_preview_prgressbar);

        ReproStepPreviewPresenter presenter = (ReproStepPreviewPresenter) this.progressController;
        if (previewImage != null) {
            // The image starts hidden; only the progress bar is turned visible here while the
            // screenshot loads.
            previewImage.setVisibility(View.INVISIBLE);
            if (args != null) {
                // Every "Image" in the screen name is removed, so "HomeImage" gives the
                // description "Home".
                previewImage.setContentDescription(args.screenName.replace("Image", ""));
            }
        }

        if (args != null && presenter != null) {
            // The view is reached only through the presenter's weak reference; if it has been
            // cleared, no load starts.
            Reference viewReference = (WeakReference) presenter.viewReference;
            if (viewReference != null) {
                ReproStepPreviewView view1 = (ReproStepPreviewView) viewReference.get();
                if (view1 != null) {
                    ((ReproStepPreviewFragment) view1).progressBar.setVisibility(View.VISIBLE);
                    // DeferredTask reads the screenshot URI on SchedulerPool.worker and delivers
                    // on the result scheduler to the Dispatcher and ViewCallback built around this
                    // same view. The returned handle is kept on the presenter so onDestroyView can
                    // dispose it.
                    presenter.disposable = new CallbackTask(
                            new DeferredTask(new UriSource(args.screenShotUri))
                                    .runOn(SchedulerPool.worker)
                                    .deliverOn(SchedulerProvider.resultScheduler()),
                            Defaults.valueAction,
                            new Dispatcher(21, view1, 0))
                            .subscribe(new ViewCallback(view1));
                }
            }
        }
        this.progressController = presenter;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the up button is handled, as a back press; returning false leaves the item
        // unconsumed.
        if (item.getItemId() == android.R.id.home && getActivity() != null) {
            getActivity().onBackPressed();
        }
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (previewImage != null) {
            previewImage.requestFocus();
        }
    }

    @Override
    public final void onDestroyView() {
        // Cleanup runs only when a TaskResult host was attached; a screenshot load that is still
        // running is disposed before the view goes away.
        if (callback != null) {
            if (progressController != null) {
                ReproStepPreviewPresenter presenter = (ReproStepPreviewPresenter) this.progressController;
                if (presenter.disposable != null && !presenter.disposable.isDisposed()) {
                    presenter.disposable.dispose();
                }
            }
            // Puts back the title saved in onViewStateRestored.
            if (originalTitle != null) {
                //noinspection ConstantConditions
                ((ReportingContainerActivity) callback).setTitle(originalTitle);
            }

        }
        super.onDestroyView();
    }

    @Override
    public final void onClick(View view) {
        // no-op
    }
}
