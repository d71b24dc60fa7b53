/*
 * Turns a layout resource id into its binding object in two steps: INTERNAL_LAYOUT_ID_LOOKUP maps
 * the layout id to a small local constant, and the switch on that constant checks the root view's
 * tag before building the binding class for it. getLayoutId runs the other way, from a root tag
 * back to the layout id. convertBrIdToString names binding variable ids through InnerBrLookup. A
 * layout that is not in the table gives null or 0 rather than an error.
 */
package com.good2go.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.PriceItemBinding;
import app.binding.PriceItemBindingImpl;
import app.binding.PricesBindingImpl;
import app.binding.StoreDetailsBinding;
import app.binding.StoreItemBinding;

import java.util.Collections;
import java.util.List;

/**
 * The app module's data-binding mapper (what the data-binding compiler generates): it maps each
 * data-bound layout to its binding class. A layout's root carries the tag "layout/NAME_0", which is
 * checked before the binding is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for an unknown key, and
     * getDataBinder reads 0 as a layout this mapper does not handle.
     */
    private static final int LAYOUT_ITEMPRICE = 1;
    private static final int LAYOUT_ITEMPRICE1 = 2;
    private static final int LAYOUT_ITEMPRICE2 = 3;
    private static final int LAYOUT_ITEMSTOREDETAIL = 4;
    private static final int LAYOUT_ITEMSTOREDETAILMAP = 5;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_price, LAYOUT_ITEMPRICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_price_1, LAYOUT_ITEMPRICE1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_price_2, LAYOUT_ITEMPRICE2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_detail, LAYOUT_ITEMSTOREDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_detail_map, LAYOUT_ITEMSTOREDETAILMAP);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.item_price_2 gives 3, and the view's tag must then be
        // "layout/item_price_2_0" to get a PriceItemBindingImpl. Any id that the static block did
        // not add gives 0, and the method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A mapped layout whose root has no tag cannot be checked, so it fails here before any
            // tag comparison.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ITEMPRICE:
                    if ("layout/item_price_0".equals(tag)) {
                        return new PriceItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_price is invalid. Received: " + tag);
                case LAYOUT_ITEMPRICE1:
                    if ("layout/item_price_1_0".equals(tag)) {
                        return new PricesBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for item_price_1 is invalid. Received: " + tag);
                case LAYOUT_ITEMPRICE2:
                    if ("layout/item_price_2_0".equals(tag)) {
                        return new PriceItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for item_price_2 is invalid. Received: " + tag);
                case LAYOUT_ITEMSTOREDETAIL:
                    if ("layout/item_store_detail_0".equals(tag)) {
                        return new StoreDetailsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_store_detail is invalid. Received: " + tag);
                case LAYOUT_ITEMSTOREDETAILMAP:
                    if ("layout/item_store_detail_map_0".equals(tag)) {
                        return new StoreItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_store_detail_map is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Both branches return null, so this mapper never builds a binding from several root
        // views.
        if (views == null || views.length == 0) {
            return null;
        }
        // None of the app's data-bound layouts has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and any tag not in the switch both give 0, which the caller gets for an
        // unknown layout.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/item_price_0":
                return R.layout.item_price;
            case "layout/item_price_1_0":
                return R.layout.item_price_1;
            case "layout/item_price_2_0":
                return R.layout.item_price_2;
            case "layout/item_store_detail_0":
                return R.layout.item_store_detail;
            case "layout/item_store_detail_map_0":
                return R.layout.item_store_detail_map;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Any id other than 0 and 1 gives null, as SparseArray.get does for a missing key.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // No dependent mappers are reported, so this mapper covers only the five layouts above.
        return Collections.emptyList();
    }

    /**
     * Holder class: its static block fills sKeys on the first use of convertBrIdToString, not when
     * the mapper class is loaded.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "storeDetails");
        }
    }
}
