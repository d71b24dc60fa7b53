/*
 * Wrapper for the "user" JSON object. The no-arg constructor starts with an empty UserData, so
 * getUserData stays non-null unless deserialization or the other constructor supplies null.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class User
{
  public User()
  {
    userData = new UserData();
  }

  public User(UserData userData)
  {
    this.userData = userData;
  }

  public UserData getUserData()
  {
    return userData;
  }

  @SerializedName("user")
  UserData userData;
}
