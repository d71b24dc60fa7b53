/*
 * List adapter for car wash receipts that shows a loading row, an empty row or receipt rows,
 * depending on each position's item id. The receipt type string given at construction picks
 * between two row layouts: payment rows with a clickable receipt image, and code rows with text
 * only. The same string also fills the empty row's text. The ReceiptLoadListener passed to the
 * parent adapter requests receipts from the service, and receipt image clicks go through
 * ActionClickListener with this adapter.
 */
package app.carwash;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.adapter.ActionClickListener;
import app.adapter.ItemListAdapter2;
import app.binding.ListItemBinding2;
import app.dispatch3.TaggedDispatcher;

import com.good2go.app.R;
import com.torlarel.app.listItem.EmptyItem;
import com.torlarel.app.listItem.LoadingItem;
import com.torlarel.app.model.ReceiptData;

import callbacks.ReceiptActionListener;

public final class ReceiptListAdapter extends ItemListAdapter2 {
    /**
     * Built from the activity passed in, so inflated rows use that activity's theme.
     */
    public final LayoutInflater inflater;
    public final ReceiptActionListener listener;
    /**
     * Compared case-insensitively with Payments to choose the row layout, so payments or PAYMENTS
     * also match. Any other value gives the wash code layout. It must be non-null, since
     * equalsIgnoreCase is called on it.
     */
    public final String receiptType;

    public ReceiptListAdapter(FragmentActivity fragmentActivity, String str, ReceiptLoadListener receiptLoadListener, ReceiptActionListener receiptActionListener) {
        super(receiptLoadListener);
        this.inflater = LayoutInflater.from(fragmentActivity);
        this.receiptType = str;
        this.listener = receiptActionListener;
        // loader is a field of the parent adapter. It is replaced here with a TaggedDispatcher
        // that refers back to this adapter.
        this.loader = new TaggedDispatcher(19, this);
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = view;
        // Item id -1 marks the loading row, 1 the empty row; everything else is a receipt
        switch ((int) getItemId(i)) {
            // Reuses the recycled view only when it is already a LoadingItem, otherwise inflates a
            // new one. Inflating with a null parent means the layout's root layout parameters are
            // not applied.
            case -1: {
                if (!(view2 instanceof LoadingItem)) {
                    view2 = this.inflater.inflate(R.layout.item_loading, (ViewGroup) null);
                }
                LoadingItem loadingItem = (LoadingItem) view2;
                loadingItem.show();
                return loadingItem;
            }
            case 1: {
                if (!(view2 instanceof EmptyItem)) {
                    view2 = this.inflater.inflate(R.layout.item_empty, (ViewGroup) null);
                }
                EmptyItem emptyItem = (EmptyItem) view2;
                // The empty row's text is the receipt type passed to the constructor, with an
                // empty string as the second argument.
                emptyItem.setEmptyText(this.receiptType, "");
                return emptyItem;
            }
            default: {
                // Receipt rows are always inflated fresh and the recycled view is ignored, unlike
                // the loading and empty rows. getItem must return a ReceiptData.Item for every
                // position that is not -1 or 1.
                ReceiptData.Item item = (ReceiptData.Item) getItem(i);
                if (this.receiptType.equalsIgnoreCase("Payments")) {
                    // Payment rows need all four views. i3 holds the id being looked up so the
                    // exception below names the missing one.
                    View view4 = this.inflater.inflate(R.layout.item_car_wash_monthly_receipt, null, false);
                    int i3 = R.id.iv_receipt;
                    ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view4, R.id.iv_receipt);
                    if (imageView != null) {
                        i3 = R.id.subject;
                        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view4, R.id.subject);
                        if (textView != null) {
                            i3 = R.id.tv_desc;
                            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view4, R.id.tv_desc);
                            if (textView2 != null) {
                                i3 = R.id.tv_time;
                                TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view4, R.id.tv_time);
                                if (textView3 != null) {
                                    ListItemBinding2 listItemBinding = new ListItemBinding2((FrameLayout) view4, imageView, textView, textView2, textView3, 1);
                                    // The listener gets the binding and this row's item, so a tap
                                    // on the receipt image acts on that receipt. Code rows have no
                                    // click handling.
                                    imageView.setOnClickListener(new ActionClickListener(this, listItemBinding, item, 1));
                                    textView.setText(item.getHeader());
                                    textView2.setText(item.getMessage());
                                    textView3.setText(item.getSentTitle());
                                    return listItemBinding.getFrameRoot();
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view4.getResources().getResourceName(i3)));
                }
                // Code rows use a layout without the receipt image. Its root must be a
                // FrameLayout, and i4 tracks the view being looked up for the exception message.
                View view5 = this.inflater.inflate(R.layout.item_wash_code_receipt, null, false);
                int i4 = R.id.subject;
                TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view5, R.id.subject);
                if (textView4 != null) {
                    i4 = R.id.tv_desc;
                    TextView textView5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view5, R.id.tv_desc);
                    if (textView5 != null) {
                        i4 = R.id.tv_time;
                        TextView textView6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view5, R.id.tv_time);
                        if (textView6 != null) {
                            FrameLayout frameLayout = (FrameLayout) view5;
                            textView4.setText(item.getHeader());
                            textView5.setText(item.getMessage());
                            textView6.setText(item.getSentTitle());
                            return frameLayout;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view5.getResources().getResourceName(i4)));
            }
        }
    }
}
