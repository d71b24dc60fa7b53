/*
 * Holds usage limits and a time window for some item. Server times arrive in seconds and are
 * converted to milliseconds. getLockedOutFromTimeState compares a caller's millisecond time with
 * the server timestamp and the window, and returns one of the STATE constants. getNextEventTime
 * builds on that check to find the next bound at which the state changes. isLockedOutFromUse
 * checks the use count against the limit on its own.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class StatisticsData
{
  /**
   * Milliseconds added both to converted bounds and to the caller's time before they are compared.
   */
  private final static long TIME_OFFSET = 1000; // just a small buffer

  public static final int STATE_ERR = -1;
  public static final int STATE_NEEDS_REFRESH = 0;
  public static final int STATE_LOCKED = 1;
  public static final int STATE_UNLOCKED = 2;

  @SerializedName("is_user_limit")
  boolean isUserLimit = true;
  @SerializedName("max_limit")
  int maxLimit;
  @SerializedName("times_used")
  int timesUsed;
  @SerializedName("use_timeframe")
  int useTimeFrame;
  @SerializedName("end_time")
  public long endTime;
  @SerializedName("current_time")
  long timeStamp;
  @SerializedName("start_time")
  long startTime;

  public StatisticsData()
  {
  }

  public StatisticsData(boolean isUserLimit, int maxLimit, int timesUsed, int useTimeFrame, long timeStamp, long startTime, long endTime)
  {
    this.isUserLimit = isUserLimit;
    this.maxLimit = maxLimit;
    this.timesUsed = timesUsed;
    this.useTimeFrame = useTimeFrame;
    this.timeStamp = timeStamp;
    this.startTime = startTime;
    this.endTime = endTime;
  }

  public long getConvertedStart()
  {
    // Values of 0 or below pass through unchanged, so the -1 "no bound" marker survives; a start
    // of 100 s becomes 100 * 1000 + 1000 = 101000 ms.
    return startTime <= 0 ? startTime : (startTime * 1000 + TIME_OFFSET);
  }

  public long getConvertedStop()
  {
    return endTime <= 0 ? endTime : (endTime * 1000 + TIME_OFFSET);
  }

  public int getLockedOutFromTimeState(long nowTime)
  {
    long timeStamp = getTimeStamp();
    long startTime = getConvertedStart();
    long endTime = getConvertedStop();

    // Shifts the caller's time by the same buffer that was added to the bounds.
    nowTime += TIME_OFFSET;

    // error time stamp
    if(nowTime < timeStamp || timeStamp <= 0)
    {
      return STATE_ERR;
    }

    // both start and end time returned as -1
    if(startTime == -1 && endTime == -1)
    {
      return STATE_UNLOCKED;
    }

    // between start and end time
    if(nowTime > startTime && nowTime < endTime)
    {
      return STATE_UNLOCKED;
    }

    return STATE_LOCKED;
  }

  public int getMaxLimit()
  {
    return maxLimit;
  }

  public long getNextEventTime(long nowTime)
  {
    // This only screens for STATE_ERR; the windows below are checked again with their own
    // rounding.
    int state = getLockedOutFromTimeState(nowTime);

    if(state == STATE_ERR)
    {
      return -1;
    }

    long startTime = getConvertedStart();
    long endTime = getConvertedStop();

    // Truncates to whole seconds and then adds the buffer, matching how the bounds were built. For
    // example, 150499 becomes 150000 and then 151000. The +1000 inside getLockedOutFromTimeState
    // changed only that method's copy of the argument.
    nowTime /= 1000;
    nowTime = nowTime * 1000 + TIME_OFFSET;

    // between start and stop
    if(nowTime > startTime && nowTime < endTime)
    {
      return endTime;
    }
    // past the start time and the stop time is not after it
    else if(!(nowTime < startTime || startTime < endTime))
    {
      return -1;
    }

    return startTime;
  }

  public int getTimesUsed()
  {
    return timesUsed;
  }

  public int getUseTimeFrame()
  {
    return useTimeFrame;
  }

  public long getTimeStamp()
  {
    // Converts seconds to milliseconds without the buffer, unlike the start and stop getters.
    return timeStamp * 1000;
  }

  public boolean isLockedOutFromUse()
  {
    // A maxLimit of 0 or below means there is no count limit, whatever timesUsed is.
    return (timesUsed >= maxLimit && maxLimit > 0);
  }

  public boolean isUserLimit()
  {
    return isUserLimit;
  }

}
