/*
 * Wraps the item_collection layout, whose root view is itself a RecyclerView, so inflate stores
 * the same object as both rootView and recyclerView. layoutType is whatever the caller passes to
 * the constructor; inflate always passes 0.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.good2go.app.R;

public final class CollectionItemBinding implements androidx.viewbinding.ViewBinding {
  public final int layoutType;

  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public CollectionItemBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView, int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_collection, parent, false);
    // Stops with a NullPointerException naming rootView if inflation returned nothing.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) root;

    return new CollectionItemBinding(recyclerView, recyclerView, 0);
  }
}
