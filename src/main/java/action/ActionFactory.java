package action;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.torlarel.app.activity.ApiResponseCallback;
import com.torlarel.app.activity.FeedNavigationListener;
import com.torlarel.app.activity.GatedModalCallback;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.SwitchResponseHandler;
import com.torlarel.app.model.RouteInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callbacks handed to location checks, the scanner and modals, on behalf of the
 * owner object; {@link #kind} selects what invoke does:
 * 1 and 3: location settings answered (a Boolean); when they are satisfied the fine-location
 * permission is asked with request code 0, whose grant starts tracking and reloads the feed
 * (NavigationBaseActivity.onRequestPermissionsResult). Owner: the activity (1) or its
 * FeedNavigationListener (3).
 * 2: the scanner's answer (a ScannerPostResponse, possibly null) is navigated to. Owner: the
 * ApiResponseCallback whose target is the activity.
 * 4 and 5: a modal's route is navigated to. Owner: GatedModalCallback (4) or SwitchResponseHandler
 * whose target is the activity (5).
 */
public final class ActionFactory implements Function1, functions.ContentClickListener {
    public final int kind;
    public final Object owner;

    public ActionFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 1:
                requestLocation((NavigationBaseActivity) owner, arg);
                break;
            case 3:
                requestLocation(((FeedNavigationListener) owner).activity, arg);
                break;
            case 2:
                navigate((NavigationBaseActivity) ((ApiResponseCallback) owner).target, arg);
                break;
            case 4:
                navigate(((GatedModalCallback) owner).listener.activity, arg);
                break;
            case 5:
                navigate((NavigationBaseActivity) ((SwitchResponseHandler) owner).target, arg);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    private static void requestLocation(NavigationBaseActivity activity, Object provided) {
        if (Boolean.TRUE.equals(provided)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        }
    }

    /** A null route (no answer) navigates nowhere. */
    private static void navigate(NavigationBaseActivity activity, Object route) {
        if (route != null) {
            activity.navigate((RouteInfo) route);
        }
    }
}
