/*
 * The user's relation to a store: a single following flag read from JSON, which setFollowing can
 * change in place.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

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

  @SerializedName("following")
  boolean following;
}
