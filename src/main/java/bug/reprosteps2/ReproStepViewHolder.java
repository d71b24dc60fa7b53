/*
 * Row holder for one reproduction step in the steps list: it keeps the row's title, subtitle,
 * screenshot and delete views and handles taps on them. ReproStepsAdapter fills item and itemTitle
 * on each bind and registers the holder as click listener on both the whole row and the delete
 * button. A tap on the row opens ReproStepPreviewFragment for the step's screenshot inside the
 * hosting ReportingContainerActivity. A tap on delete removes the step from the presenter's list
 * and pushes the new list back to the fragment. Both branches cast listener to
 * ReproStepsListFragment, so the holder relies on being created with that fragment.
 */
package bug.reprosteps2;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.handler.DiagnosticsDatabase;
import app.obfuscated.holder.ObjectHolder;
import app.reactive.NullChecks;
import app.reports.AttachmentItem;

import bug.reprosteps.ReproStepPreviewFragment;

import callbacks.TaskResult;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.ReportingContainerActivity;

import config.FeatureFlags;

import fragments.FragmentUtils;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import logging.Logger2;

import models.FeaturePlateModel;

import androidx.recyclerview.widget.RecyclerView;

import spans.Span;

import tracking.Tracker;

public final class ReproStepViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ImageView screenshotView;
    public final TextView titleView;
    /**
     * Formatted step label set by the adapter on each bind; also the fallback screen name for the
     * preview.
     */
    public String itemTitle;
    public final ImageView deleteButton;
    public final ReproStepsView listener;
    public final TextView subtitleView;
    /**
     * Step bound to this row, replaced on every bind, so it is null until the first
     * onBindViewHolder.
     */
    public AttachmentItem item;

    /**
     * Looks up the four child views by id; listener is the list fragment that owns the presenter.
     */
    public ReproStepViewHolder(View view, ReproStepsView listener) {
        super(view);
        TextView subtitleView = (TextView) view.findViewById(R.id.ib_bug_repro_step_title);
        this.titleView = subtitleView;
        TextView screenshotView = (TextView) view.findViewById(R.id.ib_bug_repro_step_sub_title);
        this.subtitleView = screenshotView;
        ImageView deleteButton = (ImageView) view.findViewById(R.id.ib_bug_repro_step_screenshot);
        this.screenshotView = deleteButton;
        ImageView tagList = (ImageView) view.findViewById(R.id.ib_bug_repro_step_delete);
        this.deleteButton = tagList;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        View itemView = this.itemView;
        ReproStepsView listener = this.listener;
        // The row itself was tapped, as opposed to the delete button, which the adapter also wires
        // to this holder.
        if (view == itemView) {
            AttachmentItem item = this.item;
            String screenName = item.name;
            // Steps without a name fall back to the formatted row label, so the preview always
            // receives a screen name.
            if (screenName == null) {
                screenName = this.itemTitle;
            }
            String title = this.itemTitle;
            // The screenshot location is read from the item's mimeType field and passed on as the
            // preview's uri.
            String screenshotUri = item.mimeType;
            NullChecks.checkNotNull("title", title);
            NullChecks.checkNotNull("screenShotUri", screenshotUri);
            NullChecks.checkNotNull("screenName", screenName);
            ReproStepsListFragment fragment = (ReproStepsListFragment) listener;
            // Every "_e" is removed for the existence check only; the unmodified string is still
            // what the preview receives.
            String path = screenshotUri.replace("_e", "");
            // The preview opens only when the file exists and a host activity is attached;
            // otherwise the tap does nothing.
            if (new File(path).exists()) {
                TaskResult host = fragment.host;
                if (host != null) {
                    ReportingContainerActivity activity = (ReportingContainerActivity) host;
                    int fragmentContainer = com.instabug.library.R.id.instabug_fragment_container;
                    activity.prepareFragmentContainer(fragmentContainer);
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    ReproStepPreviewFragment previewFragment = new ReproStepPreviewFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putString("screen_name", screenName);
                    bundle.putString("uri", screenshotUri);
                    previewFragment.setArguments(bundle);
                    // Replaces the content of the instabug fragment container with the preview,
                    // tagged "visual_user_step_preview".
                    FragmentUtils.replaceFragment(fragmentManager, fragmentContainer, previewFragment,
                            "visual_user_step_preview", true);
                }
            }
        } else if (view.getId() == R.id.ib_bug_repro_step_delete) {
            // Can be -1 (RecyclerView.NO_POSITION) while the row is being removed or re-laid out,
            // which the range check below filters out.
            int v = getBindingAdapterPosition();
            AttachmentItem item = this.item;
            ReproStepsListFragment fragment = (ReproStepsListFragment) listener;
            ReproStepsPresenter presenter = (ReproStepsPresenter) fragment.progressController;
            if (presenter != null && fragment.requireContext() != null) {
                fragment.requireContext();
                Logger2.log("IBG-BR", "Deleting visual user step, Screen name: " + item);
                // Rejects stale positions: with 3 steps left, position 3 fails the size check and
                // nothing is deleted.
                if (v >= 0 && presenter.steps.size() > v) {
                    String path = item.path;
                    // The step's file path goes to FeatureFlags.delete before the step leaves the
                    // list.
                    FeatureFlags.getInstance().delete(path);
                    presenter.steps.remove(v);
                    // Wraps the uri parsed from mimeType and subscribes a DiagnosticsDatabase
                    // observer to the resulting source.
                    Span enums = Tracker.wrap(new ObjectHolder(Uri.parse(item.mimeType)));
                    DiagnosticsDatabase spell = new DiagnosticsDatabase(25, null);
                    FeaturePlateModel model = (FeaturePlateModel) enums.source;
                    model.subscribe(spell);
                    // The presenter holds its view weakly; if the fragment is gone no redraw
                    // happens, although the step is already removed.
                    Reference viewReference = (WeakReference) presenter.viewReference;
                    if (viewReference != null) {
                        ReproStepsView b = (ReproStepsView) viewReference.get();
                        if (b != null) {
                            ArrayList steps = presenter.steps;
                            ((ReproStepsListFragment) b).updateList(steps);
                        }
                    }
                }
            }
            fragment.progressController = presenter;
        }
    }
}
