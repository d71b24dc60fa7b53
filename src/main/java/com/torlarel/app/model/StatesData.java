/*
 * Response body, on top of BaseResponse, that carries a list of state name strings under "states";
 * the list is null when the key is absent.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatesData extends BaseResponse
{
  public List<String> getStatesList()
  {
    return statesList;
  }

  @SerializedName("states")
  List<String> statesList;
}
