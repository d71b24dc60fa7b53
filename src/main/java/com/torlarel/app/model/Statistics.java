/*
 * Wrapper that takes the "statistics" JSON object as a StatisticsData, which is null when the key
 * is missing.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class Statistics
{
  public StatisticsData getStatisticsData()
  {
    return statisticsData;
  }

  @SerializedName("statistics")
  StatisticsData statisticsData;
}
