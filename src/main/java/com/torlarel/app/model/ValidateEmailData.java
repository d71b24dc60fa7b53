package com.torlarel.app.model;

import values.SectionValue;

import annotations.JsonKey;

/**
 * Email-check result. The status is boxed and may be null, and neither field has a setter.
 */
public class ValidateEmailData
{
  @JsonKey("status")
  private Boolean mStatus;
  @JsonKey("error")
  private SectionValue mError;

  public ValidateEmailData()
  {

  }

  public SectionValue getError()
  {
    return mError;
  }

  public Boolean getStatus()
  {
    return mStatus;
  }

}
