/*
 * A dialog callback for the settings screen. When started, it clears HomeTy's cached fragments and
 * title data and wipes the stored preferences. It then opens RegisterTy and asks AppManager to
 * finish all activities.
 */
package com.fenvofen.yatusydghsa.leitivity;

import app.callback.SimpleCallback;
import app.typing.AppManager;
import app.typing.Navigator;
import app.typing.PrefHelper;

public final class LogoutCallback extends SimpleCallback {

    private final SettingTy settingTy;

    /**
     * The settings screen is kept as the context for starting RegisterTy.
     */
    public LogoutCallback(SettingTy settingTy) {
        this.settingTy = settingTy;
    }

    @Override
    public void onStart() {
        super.onStart();
        HomeTy.Companion.setHomepageFragment(null);
        HomeTy.Companion.setLoanFragment(null);
        HomeTy.Companion.setCommunityFragment(null);
        HomeTy.Companion.setTitleData(null);
        PrefHelper.clear();
        Navigator.start(settingTy, RegisterTy.class);
        AppManager.getInstance().finishAll();
    }
}
