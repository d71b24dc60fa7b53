package app.storemap

import app.location.LocationTracker

// The tracker's last fix (0.0 until one is known) and the system location service, as the map
// screen reads them.
val LocationTracker.latitude: Double get() = getLatitude()
val LocationTracker.longitude: Double get() = getLongitude()
val LocationTracker.locationService get() = locationManager
