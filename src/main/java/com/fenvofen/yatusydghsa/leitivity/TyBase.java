/*
 * A template for screens: each subclass supplies a layout id and its view setup, and overrides
 * only the optional hooks it needs.
 */
package com.fenvofen.yatusydghsa.leitivity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.typing.AppManager;
import app.typing.Navigator;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of every screen: sets the layout of getLayoutId(), then runs initView, initData, setupData,
 * setupListeners and setupPrivacyText in that order. Keeps the screen on the AppManager stack while
 * it lives, and disposes the requests registered in its disposables when it is destroyed.
 */
public abstract class TyBase extends AppCompatActivity {
    /**
     * Subclasses register their Rx subscriptions here. Once it is disposed, anything added later
     * is disposed at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public abstract int getLayoutId();

    public abstract void initView();

    public void initData() {}

    public void setupData() {}

    public void setupListeners() {}

    public void setupPrivacyText() {}

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added on create and removed on destroy, so AppManager only holds screens that are still
        // alive.
        AppManager.getInstance().addActivity(this);
        // The layout is set before initView, so the subclass's findViewById calls can find its
        // views.
        setContentView(getLayoutId());
        initView();
        initData();
        setupData();
        setupListeners();
        setupPrivacyText();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops pending request results from reaching the views
        // of a finished screen.
        disposables.dispose();
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * The context is passed on as given; passing the activity itself starts the new screen in the
     * same task.
     */
    public void openActivity(Context context, Class<?> cls) {
        Navigator.start(context, cls);
    }

    public void openActivityWithBundle(Context context, Class<?> cls, Bundle bundle) {
        Navigator.start(context, cls, bundle);
    }
}
