/*
 * Gson-mapped preview of a piece of content, adding RouteInfo data. It holds an id, subject, body,
 * image, content type and the texts of its action and dismiss buttons, all exposed through
 * getters.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class SpecialPreviewData extends RouteInfo {

  /**
   * Primitive field, so it is false when "session_filter" is absent.
   */
  @SerializedName("session_filter")
  public boolean sessionFilter;

  @SerializedName("background_color")
  private final String backgroundColor = "#FFFFFF";

  @SerializedName("id")
  private String id;

  @SerializedName("subject")
  String subject;
  @SerializedName("content_type")
  private String contentType;
  @SerializedName("action_button")
  private String mActionButton;
  /**
   * Maps the JSON key spelled "dismiss_bottom", which getDismissBottom returns.
   */
  @SerializedName("dismiss_bottom")
  private String mDismissBottom;
  @SerializedName("body")
  private String mBody;
  @SerializedName("image_url")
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
