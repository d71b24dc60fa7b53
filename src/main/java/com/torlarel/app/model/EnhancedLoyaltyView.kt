/*
 * Gson-mapped settings for a loyalty view: every property is nullable and defaults to null, so a
 * key missing from the JSON leaves that property null.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

data class EnhancedLoyaltyView(
	@SerializedName("enabled")
	val enabled: Boolean? = null,
	@SerializedName("enable_scan_at_pump_or_register_toggle")
	val enableScanAtPumpOrRegisterToggle: Boolean? = null,
	@SerializedName("scan_at_pump_toggle_text")
	val scanAtPumpToggleText: String? = null,
	@SerializedName("scan_at_register_toggle_text")
	val scanAtRegisterToggleText: String? = null,
	@SerializedName("enhanced_loyalty_view_cover_image")
	val enhancedLoyaltyViewCoverImage: String? = null
) {
}
