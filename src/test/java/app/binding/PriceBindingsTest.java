/*
 * Inflates each price row layout under Robolectric, binds it either directly or through
 * PriceViewHolder2 from a Prices that Gson parses, and checks titles, colours and which sub-views
 * are hidden.
 */
package app.binding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.discounts.feed.PriceViewHolder2;

import com.good2go.app.R;
import com.google.gson.Gson;
import com.torlarel.app.feed.model.Prices;
import com.torlarel.app.feed.model.Types;
import com.torlarel.app.model.DiscountsFeedResponse;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The feed's price rows (item_price, item_price_1, item_price_2) bound from what the feed sends. */
@RunWith(RobolectricTestRunner.class)
public class PriceBindingsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Goes the way the feed does: the JSON is parsed by Gson into a Prices on a "price" feed item,
     * which PriceViewHolder2 binds to an item_price_2 row.
     */
    private PriceItemBindingImpl bindFeedPrice(String priceJson) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_price_2, null, false);
        PriceItemBindingImpl binding = new PriceItemBindingImpl(root);
        DiscountsFeedResponse.FeedItem item = new DiscountsFeedResponse.FeedItem("price");
        item.prices = new Gson().fromJson(priceJson, Prices.class);
        new PriceViewHolder2(binding, 0).bind(item);
        return binding;
    }

    @Test
    public void aRowWithoutAPriceGetsTheDefaultColours() {
        View root = LayoutInflater.from(context).inflate(R.layout.item_price, null, false);
        PriceItemBinding binding = new PriceItemBinding(root);

        // Nothing is bound before this, so the row shows its no-price state: the default title
        // colour and a hidden value and subtitle.
        binding.executePendingBindings();

        assertEquals(context.getColor(R.color.price_text_default), binding.titleView.getCurrentTextColor());
        assertEquals(View.GONE, binding.valueView.getVisibility());
        assertEquals(View.GONE, binding.subtitleView.getVisibility());
    }

    @Test
    public void aFeedPriceWithoutColoursShowsItsTitle() {
        // Only a title, with no colours or types: the title must still be shown.
        PriceItemBindingImpl binding = bindFeedPrice("{\"title\":\"Regular\"}");
        assertEquals("Regular", binding.titleView.getText().toString());
    }

    @Test
    public void aFeedPriceWithAnEmptyTypeListHidesTheSubtitle() {
        // Colours are given but the types list is empty, so there is nothing for the subtitle and
        // it is GONE.
        PriceItemBindingImpl binding = bindFeedPrice("{\"title\":\"Regular\",\"text_color\":\"#FF0000\",\"background_color\":\"#80000000\",\"types\":[]}");
        assertEquals(View.GONE, binding.subtitleView.getVisibility());
    }

    @Test
    public void aPriceWithOneTypeShowsItAndHidesTheSecondTypeView() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_price_1, null, false);
        PricesBindingImpl binding = new PricesBindingImpl(view);
        // A single type fills the detail view; the value view, which shows a second type, stays
        // GONE.
        Types regular = new Types("Regular", null, Collections.emptyList(), "#FF0000");
        binding.bind(new Prices(null, "Fuel", "#000000", "#FFFFFF", Collections.singletonList(regular)));
        // Applies the pending binding at once so the views show the bound Prices before the
        // asserts read them.
        binding.executePendingBindings();

        assertEquals("Fuel", binding.titleView.getText().toString());
        assertEquals("Regular", binding.detailView.getText().toString());
        assertEquals(View.VISIBLE, binding.detailView.getVisibility());
        assertEquals(View.GONE, binding.valueView.getVisibility());
    }
}
