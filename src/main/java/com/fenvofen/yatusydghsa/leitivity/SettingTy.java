/*
 * The settings screen shows a three-row list for cancelling the account, clearing the cache and
 * showing an about page, plus a sign-out button and a back arrow. Both account actions go through
 * DialogHelper's logout dialog with a callback that clears PrefHelper and HomeTy's static
 * fragments and title. That callback then opens RegisterTy and asks AppManager to finish all
 * activities. The about page is an AboutFragment placed in the setting_about_us container, and the
 * back key hides it before leaving the screen.
 */
package com.fenvofen.yatusydghsa.leitivity;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentTransaction;

import app.res.ids.Ids;
import app.adapter.SettingAdapter;
import app.callback.SimpleCallback;
import app.fragment.AboutFragment;
import app.typing.AppManager;
import app.typing.CacheHelper;
import app.typing.Navigator;
import app.typing.PrefHelper;
import app.dialog.DialogHelper;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.bemodel.BeaSettingList;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

// sign 退出登录
// logout 注销
// about 关于我们
public final class SettingTy extends TyBase {

    public SettingAdapter adapter;
    /**
     * Rows in click-handler order: index 0 cancels the account, 1 clears the cache and 2 shows the
     * about page.
     */
    public final List<BeaSettingList> settingList = new ArrayList<BeaSettingList>();
    /**
     * A fresh transaction is assigned on each about-row click, because a committed transaction
     * cannot be committed again.
     */
    public FragmentTransaction fragmentTransaction;
    /**
     * Created on the first about click and reused afterwards, so the fragment is added only once.
     */
    public AboutFragment aboutFragment;

    @Override // com.fenvofen.yatusydghsa.leitivity.TyBase
    public void initData() {}

    @Override // com.fenvofen.yatusydghsa.leitivity.TyBase
    public int getLayoutId() {
        return R.layout.actlei_setting;
    }

    // @description 获取适配器
    // @return adapter
    public final SettingAdapter getAdapter() {
        return this.adapter;
    }

    // @description 设置适配器
    // @param adapter 适配器
    public final void setAdapter(SettingAdapter adapter) {
        this.adapter = adapter;
    }


    @Override // com.fenvofen.yatusydghsa.leitivity.TyBase
    public void initView() {
        ((TextView) SettingTy.this.findViewById(Ids.com_title)).setText(getString(R.string.lei_setting_title));
        // Fills settingList before the adapter receives it.
        initSettingList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        ByRecyclerView mByRecyclerView = SettingTy.this.findViewById(Ids.setting_list);
        mByRecyclerView.setLayoutManager(linearLayoutManager);
        // Along with the rows, the adapter also receives the value returned by CacheHelper.cache
        // for this context.
        setAdapter(new SettingAdapter(this, CacheHelper.cache(this), settingList));
        mByRecyclerView.setAdapter(getAdapter());
        mByRecyclerView.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Positions match the order in which initSettingList adds rows, so reordering the
                // rows means changing these cases too.
                switch (position) {
                    case 0: // 注销账号
                        ((TextView) findViewById(Ids.setting_chache_show)).setVisibility(View.GONE);
                        // Cancelling the account hands the dialog a LogoutCallback, which performs
                        // its reset in onStart.
                        DialogHelper.Dialogs.showLogoutDialog(SettingTy.this,
                                "确定注销此账户？",
                                new LogoutCallback(SettingTy.this),
                                R.drawable.hou_zhuxiao,
                                "暂时先不",
                                "残忍注销"
                        );
                        break;
                    case 1: // 清除缓存
                        // Clears the cache, then sets the clicked row's own setting_cache text to
                        // 0M and shows setting_chache_show; the other two rows hide that view
                        // again.
                        CacheHelper.clear(SettingTy.this);
                        ((TextView) findViewById(Ids.setting_chache_show)).setVisibility(View.VISIBLE);
                        ((TextView) view.findViewById(R.id.setting_cache)).setText("0M");
                        break;
                    case 2: // 关于我们
                        ((TextView) findViewById(Ids.setting_chache_show)).setVisibility(View.GONE);
                        ((FrameLayout) SettingTy.this.findViewById(Ids.setting_about_us)).setVisibility(View.VISIBLE);
                        // 通过 FragmentManager 的 beginTransaction() 获取事务对象
                        setFragmentTransaction(getSupportFragmentManager().beginTransaction());
                        // The first visit adds the fragment into setting_about_us and later visits
                        // only show it. The back key hides the container but never removes the
                        // fragment.
                        if (getAboutFragment() == null) {
                            setAboutFragment(new AboutFragment());
                            // 添加碎片
                            getFragmentTransaction().add(R.id.setting_about_us, aboutFragment).commit();
                        } else {
                            // 显示碎片
                            getFragmentTransaction().show(aboutFragment);
                            getFragmentTransaction().commit();
                        }
                    default: break;
                }
            }
        });

        ((ImageView) SettingTy.this.findViewById(Ids.iv_back)).setOnClickListener(view -> {
            finish(); // 关闭当前 Activity
        });
        ((TextView) SettingTy.this.findViewById(Ids.setting_sign_out)).setOnClickListener(view -> {
            // 图标与按钮文字使用默认值
            DialogHelper.Dialogs.showLogoutDialog(
                    SettingTy.this,
                    "确定退出登录？",
                    new SimpleCallback() {
                        // This callback performs its reset in onStop, whereas LogoutCallback uses
                        // onStart; here the preferences are cleared before the HomeTy statics.
                        @Override
                        public void onStop() {
                            super.onStop();
                            PrefHelper.clear();
                            HomeTy.Companion.setHomepageFragment(null);
                            HomeTy.Companion.setLoanFragment(null);
                            HomeTy.Companion.setCommunityFragment(null);
                            HomeTy.Companion.setTitleData(null);
                            Navigator.start(SettingTy.this, RegisterTy.class);
                            AppManager.getInstance().finishAll();
                        }
            });
        });
    }

    // @description 获取 fragmentTransaction 对象实例
    // @return fragmentTransaction 对象实例
    public final FragmentTransaction getFragmentTransaction() {
        return this.fragmentTransaction;
    }

    // @description 设置 fragmentTransaction
    // @param fragmentTransaction 事务对象
    public final void setFragmentTransaction(FragmentTransaction fragmentTransaction) {
        this.fragmentTransaction = fragmentTransaction;
    }

    // @description 获取 aboutFragment
    // @return aboutFragment
    public final AboutFragment getAboutFragment() {
        return this.aboutFragment;
    }

    // @description 设置 aboutFragment
    // @param aboutFragment 新的 aboutFragment
    public final void setAboutFragment(AboutFragment aboutFragment) {
        this.aboutFragment = aboutFragment;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void initSettingList() {
        // getDrawable with a Theme argument needs API 21.
        settingList.add(new BeaSettingList(getResources().getDrawable(R.drawable.l_drawer_unsubscribe,null), "注销账号"));
        settingList.add(new BeaSettingList(getResources().getDrawable(R.drawable.qsetting_clear_cache,null), "清除缓存"));
        settingList.add(new BeaSettingList(getResources().getDrawable(R.drawable.qsetting_about_us,null), "关于我们"));
    }

    // @description 将 Android 设备的返回按钮功能重写
    // @param keyCode 键码
    // @param event 事件
    // @return 调用父类方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 关于我们页面显示时，返回键先将其隐藏
        if (keyCode == KeyEvent.KEYCODE_BACK && ((FrameLayout) SettingTy.this.findViewById(Ids.setting_about_us)).getVisibility() == View.VISIBLE) {
            ((FrameLayout) SettingTy.this.findViewById(Ids.setting_about_us)).setVisibility(View.GONE);
            // Consuming the key keeps the activity open; a back press reaches super only while the
            // about page is hidden.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
