/*
 * Describes one store as received from JSON, together with client-side state: liked and selected
 * flags, an item type, two Bitmaps for the unselected and selected looks, and map settings. JSON
 * fields arrive through Gson. The client-side fields change only through the setters and
 * constructors, apart from map, which has only a getter. Nested Section groups hold typed,
 * labelled lists of Data rows that can carry an image, content, colour and highlight or underline
 * flags.
 */
package com.torlarel.app.model;

import android.graphics.Bitmap;

import com.torlarel.app.store.models.GasData;
import com.torlarel.app.store.models.Status;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StoreData extends RouteInfo
{
  public static class Map
  {
    public String icon;
    public String gas_price;
  }

  public static class Section
  {
    public static class Data
    {
      public String image;
      public String content;
      /**
       * The boxed flags are null rather than false when a row does not give them.
       */
      public Boolean highlight;
      public Boolean underline;
      public String color;
      public String label;
    }
    public String type;
    public String label;
    public ArrayList<Data> data;
  }

  /**
   * Client-only flags that start false; setLiked and setSelected toggle them.
   */
  boolean liked = false;
  boolean selected = false;

  @SerializedName("activity_count")
  int activityCount;
  @SerializedName("id")
  int id;
  @SerializedName("name")
  String name;
  @SerializedName("logo")
  String logo;
  @SerializedName("latitude")
  String latitude;
  @SerializedName("longitude")
  String longitude;
  @SerializedName("location")
  LocationData locationData;
  @SerializedName("user")
  StoreUserData userData;
  @SerializedName("store_image_ratio")
  public String storeImageRatio;
  @SerializedName("store_image")
  public String storeImage;
  @SerializedName("discounts")
  List<DiscountData> discountDataList;
  @SerializedName("default_store")
  public boolean defaultStore;
  /**
   * Kept as the raw int from JSON; isOnlineOnly returns this number, not a boolean.
   */
  @SerializedName("online_only")
  int onlineOnly;
  @SerializedName("gas")
  ArrayList<GasData> gasDataList;
  @SerializedName("status")
  public Status status;
  @SerializedName("sections")
  ArrayList<Section> sectionData;

  /**
   * Starts at 0 and changes only through StoreData(int) or setItemType.
   */
  int itemType = 0;
  Bitmap defaultIcon;  // icon for when this item in NOT selected
  Bitmap selectedIcon; // icon for when this item is selected
  Map map; // map specific settings

  public StoreData()
  {
  }

  /**
   * Builds an entry that carries only an item type, with every store field left at its default.
   */
  public StoreData(int type)
  {
    itemType = type;
  }

  /**
   * Fills the core store fields only. Gas, sections, status, images and itemType stay at their
   * defaults (0 for itemType).
   */
  public StoreData(int id, String name, String logo, String latitude, String longitude, LocationData locationData, StoreUserData userData, List<DiscountData> discountDataList)
  {
    this.id = id;
    this.name = name;
    this.logo = logo;
    this.latitude = latitude;
    this.longitude = longitude;
    this.locationData = locationData;
    this.userData = userData;
    this.discountDataList = discountDataList;
  }

  public int getActivityCount()
  {
    return activityCount;
  }

  public Bitmap getDefaultIcon()
  {
    return defaultIcon;
  }

  /**
   * Returns the stored list itself, so changes made by the caller show up here too.
   */
  public List<DiscountData> getDiscountDataList()
  {
    return discountDataList;
  }

  public ArrayList<GasData> getGasDataList()
  {
    return gasDataList;
  }

  public int getId()
  {
    return id;
  }

  public int getItemType() { return itemType; }

  public String getLatitude() { return latitude; }

  public LocationData getLocationData()
  {
    return locationData;
  }

  public String getLogo()
  {
    return logo;
  }

  public String getLongitude() { return longitude; }

  public Map getMap() { return map; }

  public String getName()
  {
    return name;
  }

  public ArrayList<Section> getSectionData()
  {
    return sectionData;
  }

  public Bitmap getSelectedIcon()
  {
    return selectedIcon;
  }

  public StoreUserData getUserData()
  {
    return userData;
  }

  public boolean isLiked()
  {
    return liked;
  }

  /**
   * Any nonzero value is returned as is; callers decide what counts as online only.
   */
  public int isOnlineOnly() { return onlineOnly; }

  public boolean isSelected()
  {
    return selected;
  }

  public void setDefaultIcon(Bitmap defaultIcon)
  {
    this.defaultIcon = defaultIcon;
  }

  /**
   * Stores the given list reference in place of the current one.
   */
  public void setDiscountDataList(List<DiscountData> discountDataList)
  {
    this.discountDataList = discountDataList;
  }

  public void setGasDataList(ArrayList<GasData> gasDataList)
  {
    this.gasDataList = gasDataList;
  }

  public void setItemType(int itemType) { this.itemType = itemType; }

  public void setLiked(boolean liked)
  {
    this.liked = liked;
  }

  public void setSelected(boolean selected)
  {
    this.selected = selected;
  }

  public void setSelectedIcon(Bitmap selectedIcon)
  {
    this.selectedIcon = selectedIcon;
  }
}
