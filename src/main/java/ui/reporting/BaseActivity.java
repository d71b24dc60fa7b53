package ui.reporting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import mvp.BasePresenter;

/**
 * Base of the SDK's screens: sets the layout from getActivityLayoutId(), then lets the subclass
 * set up its toolbar and content. presenter is the screen's presenter, once the subclass makes
 * one.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    public BasePresenter presenter;

    public abstract int getActivityLayoutId();

    public abstract void setupToolbar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutId());
        setupToolbar();
    }
}
