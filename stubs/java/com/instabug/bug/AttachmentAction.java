// Stand-in for the Instabug SDK's attachment action (com.instabug.bug), which no registry serves:
// what the report form was doing when it left the screen to fetch an attachment.
package com.instabug.bug;

public enum AttachmentAction {
    /** An extra screenshot is being captured. */
    ADD_EXTRA_SCREENSHOT,
    /** A file is being picked from the gallery. */
    ADD_ATTACHMENT,
    /** A screen recording is being made. */
    RECORD_VIDEO
}
