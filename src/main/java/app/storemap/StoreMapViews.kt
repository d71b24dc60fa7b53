package app.storemap

import android.view.View
import android.widget.TextView
import app.binding.ItemBinding
import app.binding.MapHeaderBinding
import app.binding.ModalContainerBinding
import app.binding.MultiLayoutBinding
import app.binding.PlaceBinding
import app.binding.StoreItemBinding
import com.google.android.material.tabs.TabLayout
import com.torlarel.app.customView.RTToolbar
import com.torlarel.app.store.models.Place

// The store map screen names the views of its shared bindings by the layouts' ids; these map each
// name onto the field that holds that view.

// fragment_store_list_map (ItemBinding variant 2) and item_map_icon_selected (variant 5).
val ItemBinding.storeDetail: Any? get() = subtitle
val ItemBinding.mapView: View get() = contentView
val ItemBinding.locationOff: Any? get() = container
val ItemBinding.progressBar: View get() = waitState
val ItemBinding.storeTabs: View get() = toggleButton
val ItemBinding.storeTabsContainer: View get() = fineprint
val ItemBinding.toolbar: Any? get() = icon
val ItemBinding.logoBackground: Any? get() = tags

// item_map_icon_default (MultiLayoutBinding variant 5).
val MultiLayoutBinding.gasLayout: View get() = subtitleView
val MultiLayoutBinding.logoBackground: Any? get() = extraView
val MultiLayoutBinding.favBadge: View get() = actionView
val MultiLayoutBinding.logo: View get() = headerView
val MultiLayoutBinding.gasPrice: TextView get() = titleView

// The location-off panel: its one action is the turn-on button.
val ModalContainerBinding.turnOn: View get() = contentView

// The toolbar include: its root is the RTToolbar.
val MapHeaderBinding.toolbar: RTToolbar get() = root as RTToolbar

// item_store_detail_map (PlaceBinding, generated as StoreItemBinding).
val PlaceBinding.goToStore get() = spacer
val PlaceBinding.logo get() = logoImage
val PlaceBinding.distance get() = addressText
val PlaceBinding.gasContainer get() = detailsContainer
val PlaceBinding.underline get() = separator
val PlaceBinding.gasPrices get() = itemList
val PlaceBinding.dot get() = hoursText
val PlaceBinding.dot3 get() = distanceText
val PlaceBinding.favToggle get() = favoriteToggle
val PlaceBinding.gasIcon get() = arrowImage
val PlaceBinding.primaryLabel get() = titleText

var StoreItemBinding.mPlace: Place?
    get() = place
    set(value) { place = value }
var StoreItemBinding.mDirtyFlags: Long
    get() = dirtyFlags
    set(value) { dirtyFlags = value }

// The map screen's observers are StoreListUpdater's handlers, picked by index.
typealias StoreMapObserver = StoreListUpdater

// The store card's click handler: (place, fragment) opens the place's route, (fragment, place)
// toggles the favorite.
typealias StoreDetailClickListener = PlaceClickListener

// The stores / favorites tabs of fragment_store_list_map.
val ItemBinding.tagline: TabLayout get() = toggleButton as TabLayout
