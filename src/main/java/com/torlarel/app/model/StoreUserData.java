package com.torlarel.app.model;

import annotations.JsonKey;

/**
 * Holds the "following" flag. The only constructor requires an initial value.
 */
public class StoreUserData
{
  public StoreUserData(boolean following)
  {
    this.following = following;
  }

  public boolean getFollowing()
  {
    return following;
  }

  public void setFollowing(boolean following)
  {
    this.following = following;
  }

  @JsonKey("following")
  boolean following;
}
