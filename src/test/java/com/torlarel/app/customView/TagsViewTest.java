package com.torlarel.app.customView;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.good2go.app.R;
import com.torlarel.app.model.StatisticsData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The use and timer tags of a discount row, as a recycled row binds them again. */
@RunWith(RobolectricTestRunner.class)
public class TagsViewTest {
    @Test
    public void aRowReusedForADiscountWithStatisticsShowsItsTagsAgain() {
        Context context = RuntimeEnvironment.getApplication();
        TagsView tags = (TagsView) LayoutInflater.from(context).inflate(R.layout.include_timer_tags, null, false);

        // first bound to a discount whose statistics did not load
        tags.bindStatistics(null);
        assertEquals(View.GONE, tags.getVisibility());

        // then reused for a discount with unlimited uses and no time window
        long nowSeconds = System.currentTimeMillis() / 1000;
        tags.bindStatistics(new StatisticsData(false, 0, 0, 0, nowSeconds, -1, -1));
        assertEquals(View.VISIBLE, tags.getVisibility());
        assertEquals("Unlimited Uses", tags.useText.getText().toString());
    }
}
