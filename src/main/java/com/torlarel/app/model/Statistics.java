package com.torlarel.app.model;

import annotations.JsonKey;

/**
 * Wrapper whose only content is the "statistics" object. getStatisticsData returns null until that
 * object is set.
 */
public class Statistics
{
  public StatisticsData getStatisticsData()
  {
    return statisticsData;
  }

  @JsonKey("statistics")
  StatisticsData statisticsData;
}
