package app.coroutines.launch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.instabug.survey.R;

/**
 * Puts a survey page into the host's fragment container (R.id.instabug_fragment_container) in
 * place of the one shown, with the given enter and exit animations (0 for none).
 */
public final class FragmentNavigator {

    private FragmentNavigator() {
    }

    public static void navigateToFragment(FragmentManager fragmentManager, Fragment fragment, int enterAnim, int exitAnim) {
        fragmentManager.beginTransaction()
                .setCustomAnimations(enterAnim, exitAnim)
                .replace(R.id.instabug_fragment_container, fragment)
                .commit();
    }
}
