/*
 * Displays a discount's usage limit and countdown as two colored tags. bindStatistics reads limits
 * and timer state from StatisticsData and stops with a toast on missing stats, an invalid
 * timestamp or an expired discount. Otherwise it builds the usage label and, when a future event
 * time is reported, a countdown formatted by formatTimeLeft and colored by setUpTimerColor.
 * onFinishInflate must run first so the two text views are found.
 */
package com.torlarel.app.customView;

import app.render.ValueHelpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.good2go.app.R;
import com.torlarel.app.model.StatisticsData;

import java.util.concurrent.TimeUnit;

public class TagsView extends LinearLayout {

    /**
     * Found in onFinishInflate. useText here is the TextView, which bindStatistics shadows with a
     * local String of the same name.
     */
    public TextView useText, timerText;
    /**
     * Set in bindStatistics before setUpTimerColor reads them; both stay 0 until the first bind.
     */
    public int greenColor, redColor;

    public TagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        useText = findViewById(R.id.tv_use);
        timerText = findViewById(R.id.tv_timer);
    }

    public final void bindStatistics(@Nullable StatisticsData stats) {
        // Missing stats hide the whole tag row and show a toast.
        if (!(stats != null) ) {
            this.setVisibility(View.GONE);
            Toast.makeText(this.getContext(), "Problem loading statistics", Toast.LENGTH_SHORT).show();
            return;
        }

        this.setVisibility(View.VISIBLE);

        int maxLimitLocal = stats.getMaxLimit(),
                usesCountLocal = stats.getTimesUsed(),
                useTimeFrameLocal = stats.getUseTimeFrame();
        boolean limitedFrameUse = stats.isUserLimit();
        long currentTime = System.currentTimeMillis();


        String useText;
        boolean temporaryBarColor = true;
        int timerStatus = 0;
        long timeDiffLocal = 0;


        timerStatus = stats.getLockedOutFromTimeState(currentTime);
        timeDiffLocal = stats.getNextEventTime(currentTime);


        // For states -1 and 0 the method returns before touching either tag. The tags keep text
        // from any earlier bind while the row stays visible.
        if (timerStatus == -1) {
            // Toast the error toast if time stamp is invalid, then don't bind anything.
            Toast.makeText(getContext(), "Error with timeStamp.", Toast.LENGTH_SHORT).show();
            return;
        } else if (timerStatus == 0) {
            // Toast the appropriate error toast if the discount is expired, then don't bind anything.
            String error = "Discount is out of date. Try refreshing.";

            Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
            return;
        }


        // A single-use, non-recurring discount gets the purple tag; everything else gets the blue
        // one.
        if (maxLimitLocal == 1 && useTimeFrameLocal <= 0) {
            this.useText.setBackgroundResource(R.drawable.background_item_tag_purple);
            this.useText.setTextColor(getResources().getColor(R.color.tag_text_purple));
        } else {
            this.useText.setBackgroundResource(R.drawable.background_item_tag_blue);
            this.useText.setTextColor(getResources().getColor(R.color.tag_text_blue));
        }

        greenColor = getResources().getColor(R.color.tag_text_green);
        redColor = getResources().getColor(R.color.tag_text_red);

        useText = "";

        // A limit of zero or less means unlimited, and the frame and use count are ignored.
        if (maxLimitLocal <= 0)
            useText = "Unlimited Uses";

        else if (!limitedFrameUse){
            if (maxLimitLocal == 1) {
                useText = "One Time Use Only";
            } else {
                if (usesCountLocal < maxLimitLocal)
                    useText = "Only " + (maxLimitLocal - usesCountLocal) + " Left";
                else
                    useText = "0 Left";
            }
        } else { // Limited Frame Use

            // The recurring label is built as count + noun + optional " Left" + separator +
            // period. Example: limit 3, used 1, frame 7 gives "2 Uses Left/Week". Limit 1, used 0,
            // frame 1 gives "One Use Per Day". Limit 3, used 3 gives "3 Uses/Week", since the full
            // limit is shown once it is used up.
            if (useTimeFrameLocal >  0) {
                String root = "";

                int rem = (maxLimitLocal - usesCountLocal);
                String ult = rem != 1 && (usesCountLocal < maxLimitLocal || maxLimitLocal != 1) ? " Uses" : " Use";

                String pen = usesCountLocal > 0 && usesCountLocal < maxLimitLocal ? " Left" : "";
                String ent;
                if (maxLimitLocal == 1) {
                    root = "One";
                    ent = " Per ";
                } else {
                    root = usesCountLocal < maxLimitLocal ? Integer.toString(rem) : Integer.toString(maxLimitLocal);
                    ent = "/";
                }

                String day = "";

                switch(useTimeFrameLocal) {
                    case 1:
                        day = "Day";
                        break;
                    case 7:
                        day = "Week";
                        break;
                    case 30:
                        day = "Month";
                        break;
                    case 365:
                        day = "Year";
                        break;
                    default:
                        // Frames other than 1, 7, 30 and 365 are written as a day count through
                        // ValueHelpers.
                        day = ValueHelpers.concatIntString(useTimeFrameLocal, " Days");
                }

                useText = root + ult + pen + ent + day;
            } else {
                // If not recurring discount.
                if (maxLimitLocal == 1)
                    useText = "One Time Use Only";
                else if ((maxLimitLocal - usesCountLocal) == 1)
                    useText = "One Use Left";
                else
                    useText = ValueHelpers.concatIntString((maxLimitLocal - usesCountLocal), " Uses Left");
            }
        }

        this.useText.setText(useText);

        if (useText.isEmpty())
            this.useText.setVisibility(View.GONE);
        else this.useText.setVisibility(View.VISIBLE);

        // The countdown shows only while the next event is in the future. In state 2 it is hidden
        // once more than seven whole days remain. State 1 gets a green "Use in" tag and any other
        // state a red "Ends in" tag.
        if (timeDiffLocal > currentTime) {
            if (timerStatus == 2) {
                if (TimeUnit.MILLISECONDS.toDays(timeDiffLocal - currentTime) > 7) {
                    this.timerText.setVisibility(View.GONE);
                    return;
                }
            }

            String msg;
            temporaryBarColor = timerStatus == 1;
            msg = formatTimeLeft(temporaryBarColor, timeDiffLocal - currentTime);
            this.timerText.setText(msg);
            this.setUpTimerColor(temporaryBarColor);
            this.timerText.setVisibility(View.VISIBLE);
        } else {
            this.timerText.setVisibility(View.GONE);
        }
    }

    public void setUpTimerColor(boolean isUse) {
        if (isUse) {
            timerText.setBackgroundResource(R.drawable.background_item_tag_green);
            timerText.setTextColor(greenColor);
        } else {
            timerText.setBackgroundResource(R.drawable.background_item_tag_red);
            timerText.setTextColor(redColor);
        }
    }


    /**
     * Splits milliseconds into days, hours, minutes and seconds by integer division. A unit is
     * skipped only while every larger unit is zero, and seconds are appended for any non-negative
     * remainder. Example: 90061000 with canUse true gives "Use in 1d 1h 1m 1s ". 3600000 with
     * canUse false gives "Ends in 1h 0m 0s ", with a trailing space.
     */
    public static String formatTimeLeft(boolean canUse, long timeLeft) {
        StringBuilder builder = new StringBuilder();
        String isEnds = canUse ? "Use in " : "Ends in ";
        builder.append(isEnds);
        long days = timeLeft / 86400000L;
        if (days != 0L) {
            builder.append(days);
            builder.append("d ");
        }

        long remainder = timeLeft - days * 86400000L;
        long hours = remainder / 3600000L;
        if (hours != 0L || days != 0L) {
            builder.append(hours);
            builder.append("h ");
        }

        remainder = remainder - hours * 3600000L;
        long minutes = remainder / 60000L;
        if (minutes != 0L || hours != 0L || days != 0L) {
            builder.append(minutes);
            builder.append("m ");
        }

        long seconds = (remainder - minutes * 60000L) / 1000L;
        if (seconds >= 0) {
            builder.append(seconds);
            builder.append("s ");
        }

        return builder.toString();
    }
}
