/*
 * Shows a list of three runtime permissions, each with a status text saved in preferences. Tapping
 * a row's right title either opens the app settings, when the permission is already recorded as
 * on, or requests that one permission. Row position is the shared index into the permission
 * strings and the preference keys. A grant writes the new status to preferences so it shows again
 * on the next launch.
 */
package com.fenvofen.yatusydghsa.leitivity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.bemodel.BeaPermissStr;

import app.res.ids.Ids;
import app.adapter.PermissionAdapter;
import app.typing.LogUtil;
import app.typing.PrefHelper;
import app.loan.common.typing.SettingsHelper;
import app.typing.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.UninitializedPropertyAccessException;
import me.jingbin.library.ByRecyclerView;

public final class TyPermissionManage extends TyBase {
    public PermissionAdapter permissionAdapter;
    public List<BeaPermissStr> permissions = new ArrayList();
    /**
     * Index-aligned with permissionNames and with the rows built in addPermissionItems. For
     * example, position 1 maps to CAMERA and to the preference key per_two.
     */
    public final ArrayList<String> permissionRequests = new ArrayList<>(Arrays.asList("android.permission.ACCESS_COARSE_LOCATION", "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"));
    public final ArrayList<String> permissionNames = new ArrayList<>(Arrays.asList("per_one", "per_two", "per_three"));

    @Override
    public int getLayoutId() {
        return R.layout.activity_vg_permission_manage;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(Ids.com_title)).setText("授权管理");

        addPermissionItems();

        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        ((ByRecyclerView) findViewById(Ids.manage_per_list)).setLayoutManager(manager);
        ((ByRecyclerView) findViewById(Ids.manage_per_list)).addItemDecoration((new lib.recycler.view.decoration.DividerDecoration(this, LinearLayoutManager.VERTICAL)).skipDividers(0, 0).setDrawable(R.drawable.epio_loan_recycleview_divider));
        permissionAdapter = new PermissionAdapter(this, permissions);
        ((ByRecyclerView) findViewById(Ids.manage_per_list)).setAdapter(permissionAdapter);

        // Opens the settings for a granted permission, otherwise requests it
        ((ByRecyclerView) findViewById(Ids.manage_per_list)).setOnItemChildClickListener((v, position) -> {
            if (v.getId() == R.id.right_title) {
                // "已开启" is written only by requestPermission after a grant, so once it is saved
                // the row opens settings instead of asking again.
                if ("已开启".equals(permissions.get(position).getYouTitle())) {
                    LogUtil.log("11111111", "一开");
                    SettingsHelper.openAppSettings(TyPermissionManage.this);
                } else {
                    LogUtil.log("222222", "未开" + position);
                    requestPermission(position);
                }
            }
        });
    }

    public final PermissionAdapter getPermissionAdapter() {
        // Throws when called before initView has created the adapter.
        if (permissionAdapter == null) {
            throw new UninitializedPropertyAccessException("lateinit property permissionAdapter has not been initialized");
        }
        return permissionAdapter;
    }

    public final void addPermissionItems() {
        // The order of these three calls must match the two lists. The status text comes from that
        // row's preference key and defaults to "去设置" until a grant is saved.
        permissions.add(new BeaPermissStr("位置信息", "在授信，借款场景获取位置信息权限，用于保护账号安全、识别欺诈风险", PrefHelper.getString(permissionNames.get(0), "去设置")));
        permissions.add(new BeaPermissStr("相机", "在身份证识别，图片拍摄并上传场景获取图片权限，以便进行实名、提供便捷服务", PrefHelper.getString(permissionNames.get(1), "去设置")));
        permissions.add(new BeaPermissStr("相册", "在意见反馈场景下，图片上传获取相册权限，以便提供更便捷的服务", PrefHelper.getString(permissionNames.get(2), "去设置")));
    }

    @SuppressLint("CheckResult")
    public final void requestPermission(final int position) {
        // requestEach emits the result for this single permission. A denial where a rationale may
        // still be shown produces a toast. A denial without one, as after the user chooses not to
        // be asked again, changes nothing.
        new RxPermissions(this).requestEach(permissionRequests.get(position)).subscribe(permissionResult -> {
            if (permissionResult.granted) {
                permissions.get(position).setYouTitle("已开启");
                PrefHelper.putString(permissionNames.get(position), "已开启");
                // Hands the same updated list back to the adapter so the changed row is redrawn.
                permissionAdapter.setNewData(permissions);
            } else if (permissionResult.shouldShowRequestPermissionRationale) {
                ToastUtil.show("权限申请已拒绝");
            }
        });
    }

    public final void setPermissionAdapter(PermissionAdapter permissionAdapter) {
        this.permissionAdapter = permissionAdapter;
    }

    @Override
    public void setupListeners() {
        ((ImageView) findViewById(Ids.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
