/*
 * Gson-mapped subscription response. It holds an Action (type, url, status), a
 * CarWashCodeData.Code, a list of Packages and a payment configuration URL. Each top-level field
 * is public and is null when its key is absent. Packages can be edited through setters for every
 * field except the id, so the id comes only from deserialization.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscriptionData
{
  /**
   * Read-only after deserialization. The status is a boxed Boolean, so it is null when missing and
   * must not be unboxed blindly.
   */
  public static class Action
  {
    @SerializedName("type")
    private String mType;
    @SerializedName("url")
    private String mUrl;

    @SerializedName("status")
    private Boolean status;

    public Boolean getStatus() {
      return status;
    }


    public String getType()
    {
      return mType;
    }

    public String getUrl()
    {
      return mUrl;
    }
  }

  /**
   * One purchasable package. The price stays a string exactly as received, and active is null when
   * not given.
   */
  public static class Packages
  {
    @SerializedName("active")
    private Boolean mActive;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("icon")
    private String mIcon;
    @SerializedName("id")
    private String mId;
    @SerializedName("image")
    private String mImage;
    @SerializedName("price")
    private String mPrice;
    @SerializedName("subtitle")
    private String mSubtitle;
    @SerializedName("title")
    private String mTitle;

    public Boolean getActive()
    {
      return mActive;
    }

    public String getDescription()
    {
      return mDescription;
    }

    public String getIcon()
    {
      return mIcon;
    }

    /**
     * The id has no setter, so it keeps the deserialized value.
     */
    public String getId()
    {
      return mId;
    }

    public String getImage()
    {
      return mImage;
    }

    public String getPrice()
    {
      return mPrice;
    }

    public String getSubtitle()
    {
      return mSubtitle;
    }

    public String getTitle()
    {
      return mTitle;
    }

    /**
     * The setters overwrite fields in place; no validation is done.
     */
    public void setActive(Boolean value )
    {
      mActive = value;
    }

    public void setDescription(String value)
    {
      mDescription = value;
    }

    public void setIcon(String value)
    {
      mIcon = value;
    }

    public void setImage(String value)
    {
      mImage = value;
    }

    public void setPrice(String value)
    {
      mPrice = value;
    }

    public void setSubtitle(String value)
    {
      mSubtitle = value;
    }

    public void setTitle(String title)
    {
      mTitle = title;
    }

  }

  @SerializedName("action")
  public Action action;

  @SerializedName("code")
  public CarWashCodeData.Code code;

  /**
   * Null when "packages" is absent, not an empty list.
   */
  @SerializedName("packages")
  public List<Packages> packages;

  @SerializedName("payment_configuration_url")
  public String paymentConfigurationUrl;
}
