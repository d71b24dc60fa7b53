/*
 * Binds a Place holding a Store to the item_store_detail_map layout and checks that the store's
 * name lands in nameText and its address in cityText.
 */
package app.binding;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;

import com.good2go.app.R;
import com.torlarel.app.store.models.Place;
import com.torlarel.app.store.models.Status;
import com.torlarel.app.store.models.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store card over the map shows the store's name and address in their own fields. */
@RunWith(RobolectricTestRunner.class)
public class StoreItemBindingTest {
    @Test
    public void nameFieldShowsTheNameAndCityFieldTheAddress() {
        View view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_store_detail_map, null, false);
        StoreItemBinding binding = new StoreItemBinding(view);
        // The second and third arguments are the name and address the asserts expect; the other
        // arguments are not checked.
        Store store = new Store(7, "Corner Market", "12 Main St", 40.0, -75.0, null, null, new Status("#00AA00", "Open"), null, false, false);
        // A 1×1 bitmap serves as both icons; the test does not look at them.
        Bitmap icon = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // place is set as a plain field, which runs no code, so invalidateAll marks every binding
        // dirty and executePendingBindings then runs them.
        binding.place = new Place(7, store, "store", icon, icon, "1.2 mi", 1.2f);

        binding.invalidateAll();
        binding.executePendingBindings();

        assertEquals("Corner Market", binding.nameText.getText().toString());
        assertEquals("12 Main St", binding.cityText.getText().toString());
    }
}
