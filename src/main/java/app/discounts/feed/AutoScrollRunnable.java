/*
 * Drives a carousel RecyclerView back and forth on a repeating timer. Each run moves one item, and
 * from the last item it turns back toward the first, so the motion bounces between the two ends.
 * It keeps going by posting itself again on the same Handler.
 */
package app.discounts.feed;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.ui.CarouselAdapter;

public final class AutoScrollRunnable implements Runnable {
    public final CarouselAdapter adapter;
    public final CarouselViewHolder carousel;
    public final Handler handler;
    /**
     * Index that the next step moves away from; it starts at 0 and only run() changes it.
     */
    public int position;
    public boolean forward;

    public AutoScrollRunnable(CarouselAdapter carouselAdapter, CarouselViewHolder carouselViewHolder, Handler handler) {
        this.adapter = carouselAdapter;
        this.carousel = carouselViewHolder;
        this.handler = handler;
        this.forward = true;
    }

    @Override
    public final void run() {
        // A position not below the item count, including any position when the adapter is empty,
        // ends the loop without another post. Example with 3 items: 0→1→2, then the direction
        // flips: 2→1→0, then it flips again: 0→1.
        if (this.position < this.adapter.getItemCount()) {
            if (this.position == this.adapter.getItemCount() - 1) {
                this.forward = false;
            } else if (this.position == 0) {
                this.forward = true;
            }
            this.position = this.forward ? this.position + 1 : this.position - 1;
            ((RecyclerView) this.carousel.binding.firstChild).smoothScrollToPosition(this.position);
            // Re-posting this same instance on the shared handler is what makes the scroll repeat
            // every 1200 ms.
            this.handler.postDelayed(this, 1200L);
        }
    }
}
