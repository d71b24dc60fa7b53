package app.attachment;

/**
 * What a bug report's attachment is.
 */
public enum AttachmentKind {
    MAIN_SCREENSHOT,
    EXTRA_IMAGE,
    GALLERY_IMAGE,
    EXTRA_VIDEO,
    GALLERY_VIDEO,
    AUDIO,
    ATTACHMENT_FILE,
    VIEW_HIERARCHY,
    VISUAL_USER_STEPS,
    AUTO_SCREEN_RECORDING_VIDEO
}
