/*
 * Inflates the feature detail layout, gives its timeline list an empty TimelineAdapter, and checks
 * that ListViewUtils.fitHeight sets the list's layout height to 0.
 */
package uiutils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.good2go.app.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import timeline.TimelineAdapter;

/** A feature's timeline list, sized to its rows when its entries load. */
@RunWith(RobolectricTestRunner.class)
public class ListViewUtilsTest {
    @Test
    public void aTimelineWithoutEntriesIsSizedToNothing() {
        Context context = RuntimeEnvironment.getApplication();
        View screen = LayoutInflater.from(context).inflate(R.layout.ib_fr_feature_detail_fragment, null, false);
        ListView timeline = screen.findViewById(R.id.ib_fr_detail_timeline);
        // The 2-pixel divider makes the check stricter: an expected height of 0 means no divider
        // is counted when there are no rows.
        timeline.setDividerHeight(2);
        timeline.setAdapter(new TimelineAdapter(new ArrayList<>(), null));

        ListViewUtils.fitHeight(timeline);

        assertEquals(0, timeline.getLayoutParams().height);
    }
}
