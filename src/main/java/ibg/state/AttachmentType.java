package ibg.state;

/**
 * The kinds of file a report carries. Each kind has the name it is stored and uploaded under
 * (AttachmentRecord.type holds that name).
 */
public enum AttachmentType {
    MAIN_SCREENSHOT("main-screenshot"),
    EXTRA_IMAGE("extra_image"),
    GALLERY_IMAGE("image_from_gallery"),
    EXTRA_VIDEO("extra_video"),
    GALLERY_VIDEO("video_from_gallery"),
    AUDIO("audio"),
    ATTACHMENT_FILE("attachment_file"),
    VISUAL_USER_STEPS("visual_user_steps");

    private final String name;

    AttachmentType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
