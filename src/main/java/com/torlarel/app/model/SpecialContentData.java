/*
 * Gson-mapped description of a special content item that also carries RouteInfo data. The "type"
 * string says which kind it is, and the matching target field (page id, url, store id or discount
 * id) says where it leads. Nothing here sets these fields, so they are read through the getters
 * exactly as deserialized.
 */
package com.torlarel.app.model;

import com.torlarel.app.dialog.Footer;

import com.google.gson.annotations.SerializedName;

public class SpecialContentData extends RouteInfo
{
  /**
   * Values that the "type" string can hold; comparisons with getspecialtype() must match these
   * spellings exactly.
   */
  public final static String SPECIALTYPE_PAGE = "page";
  public final static String SPECIALTYPE_DISCOUNT = "discount";
  public final static String SPECIALTYPE_STORE = "store";
  public final static String SPECIALTYPE_URL = "website";
  public final static String SPECIALTYPE_URL_EXTERNAL = "external_website";
  public final static String SPECIALTYPE_DIRECTORY = "directory";
  public final static String SPECIALTYPE_LOYALTY = "loyalty";
  public final static String SPECIALTYPE_USER_LOYALTY_CARD = "user_loyalty_card";
  public final static String SPECIALTYPE_SUPPORT = "support";

  @SerializedName("background_color")
  String background_color;
  @SerializedName("title")
  public String title;
  @SerializedName("page_title")
  String pageTitle;
  @SerializedName("type")
  String specialtype;
  /**
   * The int ids and the float ratio default to 0 when their keys are absent, so 0 also stands for
   * "not given".
   */
  @SerializedName("page_id")
  int page_id;
  @SerializedName("url")
  String url;
  @SerializedName("store_id")
  int store_id;
  @SerializedName("image_url")
  String image_url;
  @SerializedName("discount_id")
  int discount_id;
  @SerializedName("height_ratio")
  float height_ratio;
  /**
   * The initializer runs in the default constructor, so a missing key reads as false. An explicit
   * JSON null still leaves the boxed value null, so callers that unbox getRequireLogin() must
   * allow for it.
   */
  @SerializedName("require_login")
  Boolean requireLogin = false;

  @SerializedName("footer")
  public Footer footer;

  public int getDiscount_id()
  {
    return discount_id;
  }

  public String getImage_url()
  {
    return image_url;
  }

  public int getPageId()
  {
    return page_id;
  }

  public String getPageTitle()
  {
    return pageTitle;
  }

  public Boolean getRequireLogin()
  {
    return requireLogin;
  }

  public String getUrl()
  {
    return url;
  }

  public String getbackground_color() { return background_color;}

  public float getheight_ratio() { return height_ratio;}

  public String getspecialtype() { return specialtype;}

  public int getstore_id() { return store_id;}

}
