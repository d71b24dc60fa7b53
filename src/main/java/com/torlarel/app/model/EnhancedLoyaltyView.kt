package com.torlarel.app.model

import annotations.JsonName

/**
 * Every field defaults to null, so a key missing from the JSON stays null. Callers must treat null
 * separately from false.
 */
data class EnhancedLoyaltyView(
	@JsonName("enabled")
	val enabled: Boolean? = null,
	@JsonName("enable_scan_at_pump_or_register_toggle")
	val enableScanAtPumpOrRegisterToggle: Boolean? = null,
	@JsonName("scan_at_pump_toggle_text")
	val scanAtPumpToggleText: String? = null,
	@JsonName("scan_at_register_toggle_text")
	val scanAtRegisterToggleText: String? = null,
	@JsonName("enhanced_loyalty_view_cover_image")
	val enhancedLoyaltyViewCoverImage: String? = null
) {
}
