/*
 * Shows the list of reproduction steps for a bug report and ties it to a ReproStepsPresenter
 * stored in progressController. onAttach keeps the activity as host, onCreate swaps the activity
 * title and creates the presenter with an empty step list, and setupViews builds the RecyclerView,
 * then either shows the presenter's steps or shows a progress dialog while a background
 * FileOperation loads them. updateList is the path that moves a step list into the adapter, called
 * from setupViews and from the row holder after a delete. onDestroyView drops view references so
 * later updateList calls do nothing, and onDestroy disposes the load and restores the activity's
 * title and close icon.
 */
package bug.reprosteps2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.exec.ThreadPools;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import app.settings2.ColorTheme;
import app.settings2.StringKey;
import app.task.BackgroundTask;

import callbacks.TaskResult;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.torlarel.app.activity.TaskConsumer;

import dialogs.FilterClickListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import operators.DeferredTask;
import operators.DelayedTask;

import androidx.recyclerview.widget.DividerItemDecoration;
import recycler.LocaleManagerHelper;
import androidx.recyclerview.widget.DiffUtil;

import schedulers.Schedulers;

import subscriptions.Subscription;

import tasks.Task;
import tasks.TaskScheduler2;

import threads.MainScheduler;

import ui.reporting.BaseFragment;
import ui.reporting.ToolbarActivity;

import operations.FileOperation;

@SuppressLint("ERADICATE_FIELD_NOT_INITIALIZED")
public class ReproStepsListFragment extends BaseFragment implements ReproStepsView {
    
    public TextView emptyLabel;
    public LinearLayout listContainer;
    public ReproStepsAdapter adapter;
    /**
     * Activity title saved in onCreate and restored in onDestroy; stays empty when there is no
     * host.
     */
    public String originalTitle = "";
    /**
     * Set in onAttach only when the activity is a TaskResult; every use casts it to
     * ReportingContainerActivity.
     */
    public TaskResult host;

    public RecyclerView recyclerView;
    /**
     * Taken from the "title" argument, empty without arguments, and null if the bundle lacks that
     * key.
     */
    public String title;

    /**
     * Progress dialog built while steps load; cleared in onDestroyView.
     */
    public LocaleManagerHelper progressDialog;

    @Override
    public final int getLayoutResId() {
        return R.layout.ibg_bug_fragment_repro_steps_list;
    }

    @Override
    public final void setupViews(View v, Bundle b) {
        TextView tView = (TextView) this.findViewOrNull(R.id.instabug_vus_list_header);
        if (tView != null) {
            Context context = requireContext();
            tView.setText(com.bumptech.glide.d_2.localizedText(context, StringKey.REPRO_STEPS_LIST_DESCRIPTION, R.string.IBGReproStepsListHeader));
        }
        // Only a ReportingContainerActivity has the toolbar whose navigation button gets an
        // accessibility description.
        Object tagList = this.getActivity();
        if (tagList instanceof ReportingContainerActivity) {
            ToolbarActivity activity = (ReportingContainerActivity) this.getActivity();
            int descriptionRes = R.string.ibg_bug_visited_screen_back_btn_content_description;
            Toolbar toolbar = activity.toolbar;
            if (toolbar != null) {
                toolbar.setNavigationContentDescription(descriptionRes);
            }
        }
        this.emptyLabel = (TextView) this.findViewOrNull(R.id.instabug_vus_empty_label);
        this.recyclerView = (RecyclerView) this.findViewOrNull(R.id.instabug_vus_list);
        // 4 is View.INVISIBLE: the list container stays hidden until updateList makes it visible.
        int i = 4;
        this.listContainer = (LinearLayout) this.findViewOrNull(R.id.instabug_vus_list_container);
        LinearLayout listContainer = this.listContainer;
        if (listContainer != null) {
            listContainer.setVisibility(i);
        }
        // A new, empty adapter per view creation; it is filled only through updateList.
        ReproStepsAdapter adapter = new ReproStepsAdapter(this);
        this.adapter = adapter;
        if (this.requireContext() != null) {
            this.requireContext();
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireContext());
            RecyclerView recyclerView = this.recyclerView;
            // Without the list view nothing is bound and no loading starts.
            if (recyclerView == null) {
                return;
            }
            recyclerView.setLayoutManager(layoutManager);
            this.recyclerView.setAdapter(this.adapter);
            Context context = this.recyclerView.getContext();
            // The divider follows the layout manager's orientation, vertical by default.
            int i2 = layoutManager.getOrientation();
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, i2);
            this.recyclerView.addItemDecoration(dividerItemDecoration);
            // onCreate runs before setupViews and creates the presenter there, so it normally
            // exists here.
            if (this.progressController != null) {
                ReproStepsPresenter reproStepsPresenter = (ReproStepsPresenter) this.progressController;
                Reference viewReference = (WeakReference) reproStepsPresenter.viewReference;
                if (viewReference != null) {
                    ReproStepsView view = (ReproStepsView) viewReference.get();
                    // Steps already loaded, e.g. when returning from a screenshot preview, are
                    // shown at once without reloading.
                    if (view != null && !reproStepsPresenter.steps.isEmpty()) {
                        ArrayList steps = reproStepsPresenter.steps;
                        ((ReproStepsListFragment) view).updateList(steps);
                    } else if (view != null) {
                        ReproStepsListFragment listener = (ReproStepsListFragment) view;
                        LocaleManagerHelper progressDialog = listener.progressDialog;
                        // Reuses an existing dialog, showing it only if hidden; otherwise builds a
                        // new one when an activity is attached.
                        if (progressDialog != null) {
                            if (!progressDialog.isShowing()) {
                                listener.progressDialog.show();
                            }
                        } else if (listener.getActivity() != null) {
                            FilterClickListener dialogBuilder = new FilterClickListener();
                            Context a = listener.requireContext();
                            dialogBuilder.setMessage(com.bumptech.glide.d_2.localizedText(a, StringKey.REPRO_STEPS_PROGRESS_DIALOG_BODY, R.string.instabug_str_dialog_message_preparing));
                            (listener.progressDialog = dialogBuilder.build(listener.getActivity())).show();
                        }
                        // The FileOperation runs on the io scheduler, passes through a DelayedTask
                        // on the computation scheduler with TimeUnit.SECONDS, and is observed on
                        // the main thread by a TaskConsumer holding the presenter and the view.
                        FileOperation fileOperation = new FileOperation(1, reproStepsPresenter);
                        Task task = new DeferredTask(fileOperation).subscribeOn(Schedulers.io);
                        TimeUnit timeUnit = TimeUnit.SECONDS;
                        TaskScheduler2 scheduler = Schedulers.computation;
                        if (timeUnit == null) {
                            throw new NullPointerException("unit is null");
                        } else if (scheduler == null) {
                            throw new NullPointerException("scheduler is null");
                        } else {
                            DelayedTask cache = new DelayedTask(task, timeUnit, scheduler);
                            Task single = cache.observeOn(MainScheduler.get());
                            TaskConsumer consumer = new TaskConsumer(reproStepsPresenter, 22, view);
                            // Kept on the presenter so onDestroy can dispose it if loading is
                            // still pending.
                            reproStepsPresenter.subscription = single.subscribe(consumer);
                        }
                    }
                }
            }
        }

    }

    /**
     * Shows either the list or the empty-state label, and animates the adapter from its current
     * items to the given list.
     */
    public final void updateList(ArrayList list) {
        // These are null after onDestroyView, so a late call, e.g. from a pending load or a
        // delete, returns without effect.
        if (this.listContainer == null || this.recyclerView == null || this.emptyLabel == null || this.adapter == null) {
            return;
        }
        this.listContainer.setVisibility(View.VISIBLE);
        if (list.isEmpty()) {
            this.recyclerView.setVisibility(View.GONE);
            this.emptyLabel.setVisibility(View.VISIBLE);
            Context context = this.requireContext();
            TextView label = this.emptyLabel;
            label.setText(com.bumptech.glide.d_2.localizedText(context, StringKey.REPRO_STEPS_LIST_EMPTY_STATE_DESCRIPTION, R.string.IBGReproStepsListEmptyStateLabel));
            // The light theme uses the light background; any other theme uses the dark one and
            // also clears the label's margins.
            if (com.bumptech.glide.d_2.A() == ColorTheme.InstabugColorThemeLight) {
                int background = R.drawable.ibg_bug_vus_empty_view_background_light;
                this.emptyLabel.setBackgroundDrawable(this.getResources().getDrawable(background));
            } else {
                int background = R.drawable.ibg_bug_vus_empty_view_background_dark;
                this.emptyLabel.setBackgroundDrawable(this.getResources().getDrawable(background));
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) this.emptyLabel.getLayoutParams();
                margins.setMargins(0, 0, 0, 0);
            }
        } else {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.emptyLabel.setVisibility(View.GONE);
            ReproStepsAdapter adapter1 = this.adapter;
            // The callback keeps a reference to adapter.items itself, so the diff must be computed
            // before that list is cleared; computing it afterwards would see an old size of 0 and
            // treat every row as inserted.
            StepsDiffCallback diffCallback = new StepsDiffCallback((ArrayList) adapter1.items, list);
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
            ((ArrayList) adapter1.items).clear();
            ((ArrayList) adapter1.items).addAll(list);
            // Dispatching after the items are replaced lets the adapter bind the new contents for
            // inserted, removed and changed rows.
            diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(adapter1));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // host is set only when the activity implements TaskResult; otherwise it stays null and
        // all title handling is skipped.
        if (this.getActivity() instanceof TaskResult) {
            try {
                this.host = (TaskResult) this.getActivity();
            } catch (Exception e) {
                throw new RuntimeException("Must implement LanvaLinActivityCallBack");
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Enables the options menu so onOptionsItemSelected receives the home button, while
        // onCreateOptionsMenu keeps the menu empty.
        this.setHasOptionsMenu(true);
        if (this.getActivity() != null) {
            // 2 is WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN, keeping the keyboard hidden
            // on this screen.
            this.getActivity().getWindow().setSoftInputMode(2);
        }
        BaseBundle arguments = this.getArguments();
        this.title = arguments == null ? "" : arguments.getString("title");

        // onAttach runs before onCreate, so host is already known; the current title is saved
        // before being replaced so onDestroy can restore it.
        if (this.host != null) {
            TaskResult host = this.host;
            ReportingContainerActivity activity = (ReportingContainerActivity) host;
            String s = String.valueOf(activity.getTitle());
            this.originalTitle = s;
            s = this.title;
            if (s != null) {
                host = this.host;
                activity = (ReportingContainerActivity) host;
                activity.setTitle(s);
            }
            host = this.host;
            activity = (ReportingContainerActivity) host;
            activity.refreshToolbar();
        }
        // A fresh presenter with an empty step list each time the fragment is created; setupViews
        // reads it back through progressController.
        ReproStepsPresenter presenter = new ReproStepsPresenter(this);
        presenter.steps = new ArrayList<>();
        this.progressController = presenter;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clears items contributed by the activity or other fragments, so this screen shows none.
        menu.clear();
    }

    @Override
    public final void onDestroy() {

        // Disposing stops a load still in flight from delivering to a destroyed view.
        if (this.progressController != null) {
            ReproStepsPresenter mSelectedCardView = (ReproStepsPresenter) this.progressController;
            Subscription subscription = mSelectedCardView.subscription;
            if (subscription != null && !subscription.isDisposed()) {
                mSelectedCardView.subscription.dispose();
            }

            // Also queues a BackgroundTask(21) on the shared thread pool.
            ThreadPools.execute(new BackgroundTask(21));
        }
        if (this.host != null) {
            TaskResult host = this.host;
            ReportingContainerActivity activity = (ReportingContainerActivity) host;
            // Restores the close icon and saved title that this screen replaced.
            Toolbar toolbar = activity.toolbar;
            if (toolbar != null) {
                toolbar.setNavigationIcon(R.drawable.ibg_core_ic_close);
            }
            host = this.host;
            activity = (ReportingContainerActivity) host;
            String title = this.originalTitle;
            activity.setTitle(title);
        }

        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed only while the activity is alive; the reference is dropped in
        // every case below.
        if (this.getActivity() != null && !this.getActivity().isFinishing()) {
            LocaleManagerHelper progressDialog = this.progressDialog;
            if (progressDialog != null && progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        }
        // Clearing these makes updateList a no-op until setupViews runs again.
        this.progressDialog = null;
        this.recyclerView = null;
        this.listContainer = null;
        this.emptyLabel = null;
        this.adapter = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Home is routed to the activity's back handling; false is returned for every item,
        // including home.
        if (menuItem.getItemId() == android.R.id.home && this.getActivity() != null) {
            this.getActivity().onBackPressed();
        }
        return false;
    }

}
