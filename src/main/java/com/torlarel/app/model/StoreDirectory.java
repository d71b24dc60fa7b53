/*
 * One directory entry, wrapping the StoreData found under its "store" key.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class StoreDirectory
{
  @SerializedName("store")
  StoreData storeData;

  public StoreData getStoreData()
  {
    return storeData;
  }
}
