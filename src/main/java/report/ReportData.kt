package report

/** The report the app fills in (callbacks.StateCallback), under the name com.bumptech.glide.e_2 uses. */
typealias ReportData = callbacks.StateCallback
