package app.bugreport2;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.exec.ThreadPools;
import ibg.state.AttachmentRecord;
import mvp.BasePresenter;

/**
 * The attachments row of a report form: one thumbnail per attachment of the report being written
 * (items), each with a button that removes it from the report and deletes its file.
 */
public final class AttachmentsAdapter extends RecyclerView.Adapter<AttachmentsAdapter.Holder> {
    public final ReportFragment fragment;
    public final List items = new ArrayList();

    public AttachmentsAdapter(ReportFragment fragment) {
        this.fragment = fragment;
    }

    /** Shows these attachments instead of the ones shown so far. */
    public void setItems(List attachments) {
        items.clear();
        if (attachments != null) {
            items.addAll(attachments);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(com.good2go.app.R.layout.ibg_bug_item_attachment, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AttachmentRecord attachment = (AttachmentRecord) items.get(position);
        if (holder.image != null) {
            holder.image.setImageURI(attachment.localPath == null ? null : Uri.fromFile(new File(attachment.localPath)));
        }
        if (holder.remove != null) {
            holder.remove.setOnClickListener(v -> {
                BasePresenter presenter = fragment.progressController;
                // Removal deletes the file, so it runs off the main thread; the task updates
                // this adapter on the main thread once the file is gone.
                if (presenter instanceof AttachmentPresenter) {
                    ThreadPools.runInBackground(new AttachmentRemovalTask((AttachmentPresenter) presenter, attachment, 0));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final View remove;

        public Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(com.good2go.app.R.id.instabug_img_attachment);
            remove = itemView.findViewById(com.good2go.app.R.id.instabug_btn_remove_attachment);
        }
    }
}
