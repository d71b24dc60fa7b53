/*
 * Embeds a web page in the feed, sized from the screen width and the item's height ratio. Each
 * bind sets the frame's height, turns on JavaScript and DOM storage, installs an
 * InAppWebViewClient tied to this holder, and loads the URL. It then attaches a touch listener,
 * plus a scroll listener when the page is scrollable on API 23 or later.
 */
package app.discounts.feed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.good2go.app.R;
import com.torlarel.app.model.DiscountsFeedResponse;

import app.actions.ActionHandler;
import app.binding.ModalContainerBinding;
import app.core3.ConfigFetcher;
import app.feed.ui.BaseFeedViewHolder2;
import androidx.constraintlayout.widget.ConstraintLayout;
import touch.ContinuationRunner;

public final class WebViewHolder extends BaseFeedViewHolder2 {
    
    public final ModalContainerBinding binding;
    public final ActionHandler listener;
    
    @Override
    public final void bind(Object feedItem) {
        
        DiscountsFeedResponse.FeedItem item = (DiscountsFeedResponse.FeedItem) feedItem;
        
        // Height is (screen width minus padding_32dp) times the ratio, rounded by
        // ConfigFetcher.roundToInt. For example, 1080 px wide with 84 px of padding and a ratio of
        // 0.5 gives 996 * 0.5 = 498 px, and a ratio of 0 gives a height of 0.
        float heightRatio = item.webview.getHeight_ratio() != 0d ? (float) item.webview.getHeight_ratio() : 0;
        View itemView = this.itemView;
        float factor = itemView.getResources().getDimension(R.dimen.padding_32dp);
        float screenWidth = itemView.getResources().getDisplayMetrics().widthPixels;
        
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ConfigFetcher.roundToInt( ( screenWidth - factor ) * heightRatio ));
        
        this.binding.getFrameRoot().setLayoutParams(params);
        
        WebView webView = (WebView) this.binding.contentView;
        // Settings and client are set before loadUrl, so the first load already uses them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        
        final InAppWebViewClient webViewClient = new InAppWebViewClient(0, this);
        
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(item.webview.getUrl());
        
        webView.setVerticalScrollBarEnabled(item.webview.getScrollable());
        
        // View.setOnScrollChangeListener exists only from API 23 (M), hence the version check.
        if ( item.webview.getScrollable() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
            
            webView.setOnScrollChangeListener(new ScrollChangeListener(0, this));
        }
        
        webView.setOnTouchListener(new ContinuationRunner(1, this));
    }
    
    public WebViewHolder(ModalContainerBinding binding, ActionHandler listener) {
        super(binding.getFrameRoot());
        this.binding = binding;
        this.listener = listener;
    }
    
    public static final int VIEW_TYPE = 0;
    
}
