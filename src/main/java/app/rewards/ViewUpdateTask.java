package app.rewards;

import com.bumptech.glide.Glide;
import com.torlarel.app.listItem.Specialtem;
import com.torlarel.app.model.SpecialContentData;

/**
 * Posted by the special-content row after it has given the banner image its new height, so the
 * image is loaded once the view has been laid out at that size. Kind 0: the banner image.
 */
public final class ViewUpdateTask implements Runnable {
    public final SpecialContentData special;
    public final Specialtem item;
    public final int kind;

    public ViewUpdateTask(SpecialContentData special, Specialtem item, int kind) {
        this.special = special;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void run() {
        Glide.with(item.getContext()).load(special.getImage_url()).into(item.getImageView());
    }
}
