package diagnostics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.torlarel.app.activity.ActivityIconTarget;
import com.torlarel.app.activity.ButtonIconTarget;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.NavigationIconTarget;
import com.torlarel.app.model.Feature;

import java.util.List;

import app.ui.PageType;

/**
 * One Runnable class for small jobs posted to views, handlers and executors across the app; kind
 * picks the job and owner and arg hold its two values, cast as the kind needs. Each part of the
 * app adds the kinds it posts.
 *
 * Kind 17 (NavigationBaseActivity, posted on the bubble bottom bar once its tabs are set; owner
 * the activity, arg the configured primary features): loads each feature's icon onto its tab.
 * Tabs are found by item id: a page by its uniqueSortId, a known view route through
 * NavigationIconTarget by its ScreenRoute (in the order the tabs were built: store_nav, share,
 * reward, support, carwash, game, loyalty_manage, loyalty_redeem, loyalty_tiers), and a website or
 * modal by its feature. Other features have no tab and load nothing.
 */
public final class DispatchTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public DispatchTask(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 17:
                loadBubbleIcons((NavigationBaseActivity) owner, (List) arg);
                return;
            default:
                throw new IllegalStateException("Unknown task kind " + kind);
        }
    }

    private static void loadBubbleIcons(NavigationBaseActivity activity, List features) {
        for (Object object : features) {
            Feature feature = (Feature) object;
            PageType type = PageType.Companion.findByRouteType(feature.getRouteType());
            if (type == null) {
                continue;
            }
            RequestBuilder request = Glide.with(activity.getApplicationContext()).load(feature.getIcon());
            switch (type) {
                case PAGE:
                    request.into(new ActivityIconTarget(activity, feature.getUniqueSortId()));
                    break;
                case VIEW: {
                    int index = viewRouteIndex(feature.getRoute());
                    if (index >= 0) {
                        request.into(new NavigationIconTarget(activity, index));
                    }
                    break;
                }
                case WEBSITE:
                case WEBSITE_EXTERNAL:
                case MODAL:
                    request.into(new ButtonIconTarget(activity, feature));
                    break;
                default:
                    break;
            }
        }
    }

    /** The NavigationIconTarget index of a view route that has a tab, or -1. */
    private static int viewRouteIndex(String route) {
        if (route == null) {
            return -1;
        }
        if (route.equalsIgnoreCase("store_nav")) {
            return 0;
        }
        switch (route) {
            case "share":
                return 1;
            case "reward":
                return 2;
            case "support":
                return 3;
            case "carwash":
                return 4;
            case "game":
                return 5;
            case "loyalty_manage":
                return 6;
            case "loyalty_redeem":
                return 7;
            case "loyalty_tiers":
                return 8;
            default:
                return -1;
        }
    }
}
