/*
 * Binds a StoreDetails value onto a store header layout through Android data binding. The
 * constructor maps the layout's views into an array, hands them to the base class, marks the
 * binding fully dirty and requests a rebind. setVariable and invalidateAll later set dirty bits in
 * pendingFlags and request a rebind again. executeBindings takes and clears those bits under the
 * lock, derives visibilities, texts and colors from the store details and AppGlobals.primaryColor,
 * and writes them to the views.
 */
package app.binding;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindings;
import app.ui.AppGlobals;

import com.good2go.app.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.torlarel.app.feed.model.StoreDetails;
import com.torlarel.app.model.LocationData;
import com.torlarel.app.model.StoreData;
import com.torlarel.app.store.models.Status;

public final class StoreDetailsBinding extends StoreDetailsBindingBase {

    /**
     * Maps the IDs of views that carry no binding tag to slots 9 to 13 of the bindings array. The
     * remaining slots are filled by mapBindings from the layout's binding tags, with slot 0 the
     * ConstraintLayout root.
     */
    public static final SparseIntArray VIEW_INDEXES;
    // dirty bits; 2 is set for the initial binding
    public long pendingFlags = -1L;
    /**
     * The one view this subclass keeps itself. It comes from slot 4, and its visibility follows
     * displayStore.
     */
    public final LinearLayout businessLayout;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.logo, 9);
        VIEW_INDEXES.put(R.id.businessLocation, 10);
        VIEW_INDEXES.put(R.id.dist, 11);
        VIEW_INDEXES.put(R.id.dot, 12);
        VIEW_INDEXES.put(R.id.fab_call, 13);
    }

    public StoreDetailsBinding(View root) {
        this(root, mapViews(root));
    }

    private StoreDetailsBinding(View root, Object[] bindings) {
        super(root
                , (TextView) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (ImageView) bindings[13]
                , (ShapeableImageView) bindings[9]
                , (AppCompatImageView) bindings[2]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[8]
                );
        // Clearing the tags removes the binding tags the layout used for mapBindings.
        this.storeName.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.businessLayout = (LinearLayout) bindings[4];
        this.businessLayout.setTag(null);
        this.overlayView.setTag((Object) null);
        this.phoneContainer.setTag((Object) null);
        this.statusLabel.setTag((Object) null);
        this.storeImageBackground.setTag((Object) null);
        this.storeImageView.setTag((Object) null);
        this.phoneText.setTag((Object) null);
        // Storing this binding on the root under R.id.dataBinding lets the binding be found again
        // from its view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 makes the first executeBindings load the primary color and set every view,
            // including the phone text color that only bit 2 applies.
            this.pendingFlags = 2L;
        }
        this.requestRebind();
    }

    // Collects the layout's views into an array indexed by VIEW_INDEXES and the layout tags
    private static Object[] mapViews(View root) {
        Object[] bindings = new Object[14];
        System.arraycopy(mapBindings(null, root, bindings.length, null, VIEW_INDEXES), 0, bindings, 0, bindings.length);
        return bindings;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, whether set by the constructor, invalidateAll or setVariable, means
            // executeBindings still has work to do.
            if (this.pendingFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing under the lock means a setVariable arriving during the rest of
            // this method sets fresh bits that cause another pass instead of being lost.
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        StoreDetails details = this.storeDetails;
        String defaultColor;
        int darkColor;
        // Only a full rebind (bit 2) loads the primary color here. A pass started by setVariable
        // alone (bit 1) leaves these empty and reloads them below only when the 32768 or 128
        // branch bits need them.
        if ((flags & 2L) != 0L) {
            defaultColor = AppGlobals.primaryColor;
            darkColor = Color.parseColor(defaultColor);
        } else {
            defaultColor = null;
            darkColor = 0;
        }
        // Bits 1 and 2 both mean the details must be recomputed. Higher bits are added below only
        // to record which branch each condition took.
        long detailsFlags = flags & 3L;
        String ovrlColor;
        int statusVis;
        int imageVis;
        int phoneVis;
        int logoMissing;
        String statusText;
        int ovrlColorMissing;
        int ovrlBgRes;
        boolean overlay;
        String phone;
        String businessName;
        if (detailsFlags != 0L) {
            boolean displayStore;
            StoreData store;
            boolean displayPhone;
            if (details != null) {
                displayStore = details.getDisplayStore();
                ovrlColor = details.getOverlayColor();
                overlay = details.getOverlay();
                displayPhone = details.getDisplayPhone();
                store = details.getStore();
            } else {
                store = null;
                displayPhone = false;
                overlay = false;
                displayStore = false;
                ovrlColor = null;
            }
            int showStore = displayStore ? 1 : 0;
            ovrlColorMissing = ovrlColor == null ? 1 : 0;
            int showOverlay = overlay ? 1 : 0;
            int showPhone = displayPhone ? 1 : 0;
            if (detailsFlags != 0L) {
                flags |= showStore != 0 ? 512L : 256L;
            }
            if ((flags & 3L) != 0L) {
                flags |= ovrlColorMissing != 0 ? 32768L : 16384L;
            }
            if ((flags & 3L) != 0L) {
                flags |= showOverlay != 0 ? 8192L : 4096L;
            }
            if ((flags & 3L) != 0L) {
                flags |= showPhone != 0 ? 8L : 4L;
            }
            String logoUrl;
            Status status;
            LocationData locationData;
            if (store != null) {
                businessName = store.getName();
                logoUrl = store.storeImage;
                status = store.status;
                locationData = store.getLocationData();
            } else {
                locationData = null;
                status = null;
                logoUrl = null;
                businessName = null;
            }
            // storeImageView starts GONE and turns VISIBLE only when the store has a storeImage
            // URL. With null details, every visibility here is GONE and every text is null.
            statusVis = View.GONE;
            imageVis = showStore != 0 ? View.VISIBLE : View.GONE;
            ovrlBgRes = showOverlay != 0 ? View.VISIBLE : View.GONE;
            phoneVis = showPhone != 0 ? View.VISIBLE : View.GONE;
            logoMissing = logoUrl == null ? 1 : 0;
            if ((flags & 3L) != 0L) {
                // 2080 is 2048 | 32 and 1040 is 1024 | 16. Bit 2048 is read below to base the
                // image background on the overlay flag when there is no logo URL.
                flags |= logoMissing != 0 ? 2080L : 1040L;
            }
            statusText = status != null ? status.getText() : null;
            phone = locationData != null ? locationData.getPhone() : null;
            if (logoMissing == 0) {
                statusVis = View.VISIBLE;
            }
        } else {
            businessName = null;
            statusText = null;
            statusVis = 0;
            phoneVis = 0;
            imageVis = 0;
            logoMissing = 0;
            phone = null;
            overlay = false;
            ovrlColor = null;
            ovrlColorMissing = 0;
            ovrlBgRes = 0;
        }
        // The overlay color is missing, so load the fallback primary color even when bit 2 was not
        // set.
        if ((flags & 32768L) != 0L) {
            defaultColor = AppGlobals.primaryColor;
        }
        boolean useDarkBackground;
        // With no logo, the image background uses the primary color unless the overlay is on. With
        // a logo, it stays transparent.
        if ((flags & 2048L) != 0L) {
            useDarkBackground = !overlay;
        } else {
            useDarkBackground = false;
        }
        long bindFlags = flags & 3L;
        int bgColor;
        if (bindFlags != 0L) {
            if (logoMissing == 0) {
                useDarkBackground = false;
            }
            if (ovrlColorMissing != 0) {
                // Example: details with overlayColor null, no storeImage and overlay false arrive
                // through setVariable (flags 1). Bits 32768 and 2048 are added, ovrlColor becomes
                // AppGlobals.primaryColor, and useDarkBackground is true, so bit 128 loads
                // darkColor. The image background and the overlay tint then both get the primary
                // color.
                ovrlColor = defaultColor;
            }
            if (bindFlags != 0L) {
                flags |= useDarkBackground ? 128L : 64L;
            }
            // Color.parseColor throws IllegalArgumentException for a string it can't parse, so
            // overlayColor and AppGlobals.primaryColor must both be color strings such as #RRGGBB.
            bgColor = Color.parseColor(ovrlColor);
        } else {
            bgColor = 0;
            useDarkBackground = false;
        }
        if ((flags & 128L) != 0L) {
            darkColor = Color.parseColor(AppGlobals.primaryColor);
        }
        long updateFlags = 3L & flags;
        // A value of 0 gives a fully transparent ColorDrawable, unless useDarkBackground chose the
        // primary color.
        int logoBgColor = updateFlags != 0L ? useDarkBackground ? darkColor : 0 : 0;
        if (updateFlags != 0L) {
            TextBindings.setText(this.storeName, businessName);
            this.businessLayout.setVisibility(imageVis);
            this.overlayView.setVisibility(ovrlBgRes);
            this.phoneContainer.setVisibility(phoneVis);
            TextBindings.setText(this.statusLabel, statusText);
            this.storeImageBackground.setBackground(new ColorDrawable(logoBgColor));
            this.storeImageView.setVisibility(statusVis);
            TextBindings.setText(this.phoneText, phone);
            // setBackgroundTintList exists only from API 21, so older devices keep the overlay's
            // untinted background.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                this.overlayView.setBackgroundTintList(ColorStateList.valueOf(bgColor));
            }
        }
        // The phone text color is set only on full rebinds; a setVariable call alone leaves it
        // unchanged.
        if ((flags & 2L) != 0L) {
            this.phoneText.setTextColor(darkColor);
        }
    }

    @Override
    public void invalidateAll() {
        // Bit 2 is the "bind everything" flag that the constructor starts from.
        synchronized (this) {
            this.pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // ID is inherited from the base class. Any other variable id is refused with false and
        // changes nothing.
        if (variableId != ID) {
            return false;
        }
        // The value is stored before bit 1 is set, so the pass that bit triggers reads the new
        // details. A null value binds null texts and GONE views.
        this.storeDetails = (StoreDetails) variable;
        synchronized (this) {
            this.pendingFlags |= 1L;
        }
        notifyChange();
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change asks for a rebind.
        return false;
    }
}
