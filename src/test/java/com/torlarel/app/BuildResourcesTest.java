package com.torlarel.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import com.good2go.app.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resources that aapt linked are the ones Robolectric loads for the app. */
@RunWith(RobolectricTestRunner.class)
public class BuildResourcesTest {
    @Test
    public void appResourcesResolve() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.app_name), context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
    }
}
