package com.torlarel.app.model;

import annotations.JsonKey;

/**
 * Response that wraps one "store" object.
 */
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

  @JsonKey("store")
  StoreData storeData;
}
