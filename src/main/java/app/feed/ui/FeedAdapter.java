/*
 * Backs a RecyclerView with section rows built from one barcode component payload. The constructor
 * snapshots the section names from the payload's JSON object, and getItemViewType maps the name at
 * each position to a view type. onCreateViewHolder turns that type into one of three holders, all
 * sharing the feature element and action handler. onBindViewHolder hands every holder the whole
 * sections object, and each holder extracts its own section by name. The row count is supplied by
 * the caller rather than taken from the number of section names.
 */
package app.feed.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.ActionHandler;
import app.api.ApiClient;
import app.binding.BarcodeItemBinding;
import app.binding.ModalTimerBinding;

import com.good2go.app.R;
import com.torlarel.app.feed.model.BarcodeComponentData;
import com.torlarel.app.model.Element;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class FeedAdapter extends RecyclerView.Adapter {
    public final BarcodeComponentData data;
    public final Element feature;
    public final ActionHandler listener;
    /**
     * Positions below this count are used to index sectionKeys, so it must not exceed the number
     * of keys, or getItemViewType throws IndexOutOfBoundsException.
     */
    public final int itemCount;
    /**
     * Section names in the JSON object's key order; an empty list when the payload has no sections
     * object.
     */
    public final List sectionKeys;

    public FeedAdapter(Element element, BarcodeComponentData barcodeComponentData, ActionHandler actionHandler, ApiClient rtService, int itemCount) {
        super();
        this.feature = element;
        this.data = barcodeComponentData;
        this.listener = actionHandler;
        this.itemCount = itemCount;
        com.google.gson.JsonObject sections = barcodeComponentData.getSections();
        // toList builds a new list from the key set, so the names are fixed at construction.
        this.sectionKeys = sections != null ? kotlin.collections.CollectionsKt.toList(sections.keySet()) : kotlin.collections.CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    // Section key to view type: 1 pay at pump, 2 scan to pay, anything else barcode.
    @Override
    public final int getItemViewType(int position) {
        // A null entry maps to the barcode type 0.
        String key = (String) this.sectionKeys.get(position);
        if (key == null) {
            return 0;
        }
        // The hash test only narrows the candidates and equals decides, so a colliding key still
        // falls to 0; for example "pay_at_pump" passes both tests and returns 1, while "barcode"
        // or an unknown key such as "coupon" returns 0.
        int hashCode = key.hashCode();
        if (hashCode != -1719822106) {
            return hashCode != -333584256 ? (hashCode == 728248925 && key.equals("pay_at_pump")) ? 1 : 0 : key.equals("barcode") ? 0 : 0;
        }
        return key.equals("scan_to_pay") ? 2 : 0;
    }

    /**
     * The cast holds because onCreateViewHolder creates only BaseFeedViewHolder subclasses;
     * position is ignored because each holder looks up its own section in the shared object.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseFeedViewHolder) holder).bind(this.data.getSections());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        BaseFeedViewHolder barcodeViewHolder;
        ActionHandler actionHandler = this.listener;
        // Type 0 and any type other than 1 or 2 get a BarcodeViewHolder, 2 reuses the barcode
        // layout with a ScanToPayViewHolder, and 1 inflates the pump layout and binds its views by
        // hand.
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType != 2) {
                    int holderType = BarcodeViewHolder.VIEW_TYPE;
                    LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
                    BarcodeItemBinding barcodeItemBinding = BarcodeItemBinding.inflate(inflater, recyclerView);
                    barcodeViewHolder = new BarcodeViewHolder(barcodeItemBinding, this.feature, actionHandler);
                } else {
                    int holderType = ScanToPayViewHolder.VIEW_TYPE;
                    LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
                    BarcodeItemBinding barcodeItemBinding = BarcodeItemBinding.inflate(inflater, recyclerView);
                    barcodeViewHolder = new ScanToPayViewHolder(barcodeItemBinding, this.feature, actionHandler);
                }
            } else {
                int holderType = PayAtPumpViewHolder.VIEW_TYPE;
                // Inflated with attachToRoot false because the RecyclerView attaches item views
                // itself.
                View viewInflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_pay_pump, recyclerView, false);
                // missingId always holds the id currently being looked up, so the error below
                // names the first child absent from the layout.
                int missingId = R.id.copy;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.copy);
                if (textView != null) {
                    missingId = R.id.header;
                    TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.header);
                    if (textView2 != null) {
                        missingId = R.id.icon;
                        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.icon);
                        if (imageView != null) {
                            // The cast requires the inflated layout's root to be a FrameLayout.
                            ModalTimerBinding modalTimerBinding = new ModalTimerBinding((FrameLayout) viewInflate, textView, textView2, imageView, 15);
                            return new PayAtPumpViewHolder(modalTimerBinding, this.feature, actionHandler);
                        }
                    }
                }
                // Reached only when one of the three children was not found; creation aborts with
                // a NullPointerException carrying that view's resource name rather than returning
                // a partly built holder.
                String resourceName = viewInflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        } else {
            int holderType = BarcodeViewHolder.VIEW_TYPE;
            LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
            BarcodeItemBinding barcodeItemBinding = BarcodeItemBinding.inflate(inflater, recyclerView);
            barcodeViewHolder = new BarcodeViewHolder(barcodeItemBinding, this.feature, actionHandler);
        }
        return barcodeViewHolder;
    }
}
