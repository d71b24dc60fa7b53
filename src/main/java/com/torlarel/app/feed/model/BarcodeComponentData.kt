package com.torlarel.app.feed.model

import gf.s_2

/**
 * The property name itself is the JSON key, since no SerializedName annotation renames it.
 */
data class BarcodeComponentData(val sections: s_2?) {
}
