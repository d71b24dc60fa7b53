/*
 * Data-binding implementation that shows a Place's store: its name, its address, a favourite
 * toggle and its status text. The public constructor gathers the layout's views into a 21-slot
 * array, hands them to PlaceBinding, marks everything dirty and requests a rebind. executeBindings
 * later reads the place field, walks from place to store to status, and pushes the values into the
 * views. The dirtyFlags mask is what connects invalidation to the next executeBindings pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.good2go.app.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.torlarel.app.store.models.Place;
import com.torlarel.app.store.models.Status;
import com.torlarel.app.store.models.Store;
import adapters.TextBindings;

public final class StoreItemBinding extends PlaceBinding {
  /**
   * Maps view ids to binding slots 6 through 20, which is why the array has 21 slots. Slots 0
   * through 5 have no entry here.
   */
  public static final SparseIntArray sViewIdsToIndex = new SparseIntArray();

  /**
   * Bit mask of pending work. It is set to 2 at construction, cleared by executeBindings and reset
   * to 2 by invalidateAll, and those methods read and write it under the object's lock.
   */
  public long dirtyFlags;

  static {
    sViewIdsToIndex.put(R.id.item_container, 6);
    sViewIdsToIndex.put(R.id.storeDetailContainer, 7);
    sViewIdsToIndex.put(R.id.logo, 8);
    sViewIdsToIndex.put(R.id.dist, 9);
    sViewIdsToIndex.put(R.id.dot, 10);
    sViewIdsToIndex.put(R.id.dot2, 11);
    sViewIdsToIndex.put(R.id.viewDetails, 12);
    sViewIdsToIndex.put(R.id.dot3, 13);
    sViewIdsToIndex.put(R.id.goToStore, 14);
    sViewIdsToIndex.put(R.id.underline, 15);
    sViewIdsToIndex.put(R.id.gasContainer, 16);
    sViewIdsToIndex.put(R.id.gas_recycler, 17);
    sViewIdsToIndex.put(R.id.verticalSeparatorShadow, 18);
    sViewIdsToIndex.put(R.id.verticalSeparator, 19);
    sViewIdsToIndex.put(R.id.pump_icon, 20);
  }

  public StoreItemBinding(@NonNull View rootView) {
    this(rootView, mapBindings(rootView));
  }

  // Collects the layout's views into an array indexed by their binding slot.
  private static Object[] mapBindings(View rootView) {
    Object[] bindings = new Object[21];
    // The five-argument call resolves to the inherited mapBindings rather than recursing into this
    // one-argument overload. It returns one slot per binding, and all 21 slots are copied.
    System.arraycopy(mapBindings(null, rootView, bindings.length, null, sViewIdsToIndex), 0, bindings, 0, bindings.length);
    return bindings;
  }

  /**
   * Each slot is cast to the class the PlaceBinding constructor expects, so moving a view to
   * another slot or class in the layout throws ClassCastException here. Slots 0, 6, 7, 11 and 19
   * are not passed on.
   */
  private StoreItemBinding(View rootView, Object[] bindings) {
    super(rootView,
        (TextView) bindings[2],
        (TextView) bindings[1],
        (TextView) bindings[9],
        (TextView) bindings[10],
        (TextView) bindings[13],
        (ToggleButton) bindings[5],
        (LinearLayout) bindings[16],
        (RecyclerView) bindings[17],
        (TextView) bindings[14],
        (ShapeableImageView) bindings[8],
        (ImageView) bindings[20],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (View) bindings[15],
        (View) bindings[18],
        (TextView) bindings[12]);
    this.dirtyFlags = -1L;
    this.nameText.setTag((Object) null);
    this.cityText.setTag((Object) null);
    this.favoriteToggle.setTag((Object) null);
    ((ConstraintLayout) bindings[0]).setTag((Object) null);
    this.titleText.setTag((Object) null);
    this.statusText.setTag((Object) null);
    // Stores this binding on the root under the dataBinding tag id, so the binding can be found
    // again from the view.
    rootView.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Bit 0x2 makes the first executeBindings pass write every bound view.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirty;
    synchronized (this) {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    Store store = null;
    Status status = null;
    String storeAddress = null;
    String storeName = null;
    String statusLabel = null;
    boolean favorite = false;
    Place place = this.place;
    // Mask 3 tests bits 0x1 and 0x2; with the constructor's value 2, 2 & 3 is 2, so the place is
    // read. A null place or store leaves all strings null and favorite false, and a null status
    // leaves only the label null.
    if ((dirty & 3L) != 0L) {
      if (place != null) {
        store = place.getStore();
      }
      if (store != null) {
        favorite = store.getUser_favorite();
        status = store.getStatus();
        storeAddress = store.getAddress();
        storeName = store.getName();
      }
      if (status != null) {
        statusLabel = status.getText();
      }
    }

    if ((dirty & 3L) != 0L) {
      TextBindings.setText(this.nameText, storeName);
      TextBindings.setText(this.cityText, storeAddress);
      CompoundButton favoriteToggle = this.favoriteToggle;
      // setChecked is called only when the state differs, so an unchanged toggle is left alone.
      if (favoriteToggle.isChecked() != favorite) {
        favoriteToggle.setChecked(favorite);
      }
      // The same status label goes to both titleText and statusText.
      TextBindings.setText(this.titleText, statusLabel);
      TextBindings.setText(this.statusText, statusLabel);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // True while any dirty bit remains, that is, from construction or invalidateAll until the next
    // executeBindings clears the mask.
    synchronized(this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    // Bit 0x2 is the "bind everything" flag that the constructor starts from.
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The place is set on the public field; no observable variable is declared.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so no field change asks for a rebind.
    return false;
  }
}
