/*
 * Response that lists StoreDirectory entries under "stores". The no-arg constructor starts with an
 * empty ArrayList, so the list is non-null unless the JSON sets "stores" to null or a setter
 * passes null.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StoreDirectories extends  BaseResponse
{
  public StoreDirectories()
  {
    storeDirectories = new ArrayList<>();
  }

  public StoreDirectories(List<StoreDirectory> storeDirectories)
  {
    this.storeDirectories = storeDirectories;
  }

  @SerializedName("stores")
  List<StoreDirectory> storeDirectories;

  public List<StoreDirectory> getStoreDirectories()
  {
    return storeDirectories;
  }

  /**
   * Replaces the whole directory list with the given reference.
   */
  public void setDiscountData(List<StoreDirectory> storeDirectories)
  {
    this.storeDirectories = storeDirectories;
  }
}
