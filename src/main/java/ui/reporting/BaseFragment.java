package ui.reporting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.x_2;

import java.util.Locale;

import app.core3.LocaleUtils;

import app.views.ProgressController;

/**
 * Fragment base that inflates getLayoutResId() and passes the root to setupViews before returning
 * it.
 */
public abstract class BaseFragment<P> extends x_2 implements BaseView {

    public View rootView;
    public ProgressController progressController;

    @Override
    public final View U0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, which only supplies the layout params.
        rootView = inflater.inflate(getLayoutResId(), container, false);
        setupViews(rootView, savedInstanceState);
        return rootView;
    }

    public abstract int getLayoutResId();

    public abstract void setupViews(View rootView, Bundle savedInstanceState);

    /**
     * Returns null before the view is inflated and after W0 clears rootView.
     */
    public final View findViewOrNull(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    /**
     * Resolves the string in the locale returned for this context instead of the system default.
     */
    public String getLocalizedString(int id) {
        Context context = B0();
        Locale locale = com.bumptech.glide.d_2.q(context);
        return LocaleUtils.getLocalizedString(id, context, locale, null);
    }

    public String getLocalizedFormattedString(int id, Object... formatArgs) {
        Context context = B0();
        Locale locale = com.bumptech.glide.d_2.q(context);
        return LocaleUtils.getLocalizedString(id, context, locale, formatArgs);
    }

    /**
     * Does nothing when there is no host activity.
     */
    public final void finishHostActivity() {
        a0_2 hostActivity = z0();
        if (hostActivity != null) {
            hostActivity.finish();
        }
    }

    @Override
    public void h1(View view, Bundle savedInstanceState) {
    }

    @Override
    public void R0(Bundle savedInstanceState) {
        super.R0(savedInstanceState);
    }

    @Override
    public void f1() {
        A0 = true;
    }

    @Override
    public void g1() {
        A0 = true;
    }

    @Override
    public void W0() {
        // Drops the root reference, so findViewOrNull returns null from here on.
        rootView = null;
        A0 = true;
    }

}
