package com.torlarel.app.model;

import annotations.JsonKey;

/**
 * Preview model. Every field except the public sessionFilter is read only through its getter, and
 * this class has no setters.
 */
public class SpecialPreviewData extends RouteInfo {

  @JsonKey("session_filter")
  public boolean sessionFilter;

  /**
   * The field is final and fixed to "#FFFFFF". This class offers no way to change it, so
   * getBackgroundColor returns that value.
   */
  @JsonKey("background_color")
  private final String backgroundColor = "#FFFFFF";

  @JsonKey("id")
  private String id;

  @JsonKey("subject")
  String subject;
  @JsonKey("content_type")
  private String contentType;
  @JsonKey("action_button")
  private String mActionButton;
  @JsonKey("dismiss_bottom")
  private String mDismissBottom;
  @JsonKey("body")
  private String mBody;
  @JsonKey("image_url")
  private String mImageUrl;

  public String getActionButton() {
    return mActionButton;
  }

  public String getBackgroundColor() {
    return backgroundColor;
  }

  public String getBody() {
    return mBody;
  }

  public String getContentType() {
    return contentType;
  }

  public String getDismissBottom() {
    return mDismissBottom;
  }

  public String getId() {
    return id;
  }

  public String getImageUrl() {
    return mImageUrl;
  }

  public String getSubject() {
    return subject;
  }

}
