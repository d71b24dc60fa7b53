/*
 * Result of an email validation call: a boxed status and an error kept as a raw JsonElement, so
 * any JSON shape is accepted. Both are null when their keys are absent.
 */
package com.torlarel.app.model;

import com.google.gson.JsonElement;

import com.google.gson.annotations.SerializedName;

public class ValidateEmailData
{
  @SerializedName("status")
  private Boolean mStatus;
  @SerializedName("error")
  private JsonElement mError;

  public ValidateEmailData()
  {

  }

  public JsonElement getError()
  {
    return mError;
  }

  public Boolean getStatus()
  {
    return mStatus;
  }

}
