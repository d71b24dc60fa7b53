package state

/** The SDK's captured device and session state (ibg.state.SessionRecord), under the name com.bumptech.glide.e_2 uses. */
typealias ReportState = ibg.state.SessionRecord
