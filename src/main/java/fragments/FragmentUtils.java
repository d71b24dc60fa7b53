package fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Swaps the fragment shown in a container of the SDK's screens.
 */
public final class FragmentUtils {
    private FragmentUtils() {
    }

    /**
     * Puts fragment into the container with the given id under tag, replacing what it showed. With
     * addToBackStack the swap is undone by Back, under the same tag.
     */
    public static void replaceFragment(FragmentManager fragmentManager, int containerId, Fragment fragment,
                                       String tag, boolean addToBackStack) {
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }
}
