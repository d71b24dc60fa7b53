/*
 * Base fragment that inflates the subclass's layout, keeps the root view for the view's lifetime
 * and hands it to setupViews. It also offers helpers for view lookup, localized strings and
 * finishing the host activity. rootView is set in onCreateView before setupViews runs and is
 * cleared in onDestroyView, so lookups during setup find views and lookups afterward return null.
 */
package ui.reporting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import java.util.Locale;

import app.core3.LocaleUtils;

import mvp.BasePresenter;

public abstract class BaseFragment<P> extends Fragment implements BaseView {

    public View rootView;
    public BasePresenter progressController;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment system adds the returned view to
        // the container itself.
        rootView = inflater.inflate(getLayoutResId(), container, false);
        setupViews(rootView, savedInstanceState);
        return rootView;
    }

    public abstract int getLayoutResId();

    public abstract void setupViews(View rootView, Bundle savedInstanceState);

    public final View findViewOrNull(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public String getLocalizedString(int id) {
        // requireContext throws if the fragment is not attached; the locale is the value
        // com.bumptech.glide.d_2.q gives for that context.
        Context context = requireContext();
        Locale locale = com.bumptech.glide.d_2.q(context);
        return LocaleUtils.getLocalizedString(id, context, locale, null);
    }

    /**
     * Same lookup as getLocalizedString, but formatArgs are passed on so the resource is formatted
     * with them.
     */
    public String getLocalizedFormattedString(int id, Object... formatArgs) {
        Context context = requireContext();
        Locale locale = com.bumptech.glide.d_2.q(context);
        return LocaleUtils.getLocalizedString(id, context, locale, formatArgs);
    }

    public final void finishHostActivity() {
        FragmentActivity hostActivity = getActivity();
        if (hostActivity != null) {
            hostActivity.finish();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Clears the reference before the superclass call, so the destroyed view is not held and
        // findViewOrNull returns null from then on.
        rootView = null;
        super.onDestroyView();
    }

}
