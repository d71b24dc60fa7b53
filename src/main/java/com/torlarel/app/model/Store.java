/*
 * Response wrapper for a single StoreData under "store". The no-arg constructor leaves storeData
 * null until deserialization fills it, and the other constructor wraps a StoreData built in code.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class Store extends BaseResponse
{
  public Store()
  {
  }

  public Store(StoreData storeData)
  {
    this.storeData = storeData;
  }

  public StoreData getStoreData()
  {
    return storeData;
  }

  @SerializedName("store")
  StoreData storeData;
}
