package com.torlarel.app.model;

import annotations.JsonKey;

/**
 * Wraps one "store" object.
 */
public class StoreDirectory
{
  @JsonKey("store")
  StoreData storeData;

  public StoreData getStoreData()
  {
    return storeData;
  }
}
