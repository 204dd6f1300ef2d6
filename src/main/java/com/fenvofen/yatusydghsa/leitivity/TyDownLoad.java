/*
 * Screen that downloads one document from a URL passed in the launching intent and saves it as a
 * PDF in device storage. initView reads the URL, asks for storage permissions, and wires the
 * download button; a granted permission sets permissionGranted and calls startDownload, which
 * fetches the body through ApiClient and copies it into a fixed file. The permissionGranted flag
 * gates every download attempt, so startDownload called early loops back through the permission
 * request.
 */
package com.fenvofen.yatusydghsa.leitivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.antnet.NuHashMap;
import com.fenvofen.yatusydghsa.bemodel.MdeBaseObserver;

import app.res.ids.Ids;
import app.net.ApiClient;
import app.net.RxSchedulers;
import app.typing.AppConfig;
import app.typing.LogUtil;
import app.typing.ToastUtil;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

@SuppressLint("CheckResult")
public final class TyDownLoad extends TyBase {


    /**
     * Set to true only by the permission callback or setPermissionGranted; startDownload checks it
     * before doing any work.
     */
    public boolean permissionGranted;
    /**
     * Starts as an empty string so startDownload's equals("") check is safe when the intent
     * carries no extras.
     */
    public String downloadUrl = "";

    @SuppressLint("CheckResult")
    public final void requestStoragePermission() {

        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEachCombined("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(permissionResult -> {
                    // requestEachCombined emits once for both permissions, so startDownload runs
                    // once, when both are granted.
                    if (permissionResult.granted) {
                        permissionGranted = true;
                        startDownload();
                    } else if (permissionResult.shouldShowRequestPermissionRationale) {
                        // shouldShowRequestPermissionRationale is true only when the user denied
                        // without choosing not to be asked again, so a permanent denial ends
                        // silently with no toast.
                        ToastUtil.show("拒绝权限申请");
                    }
                });

    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // If extras exist but have no "downloadUrl" entry, requireNonNull throws a
            // NullPointerException here and initView stops before the permission request.
            downloadUrl = Objects.requireNonNull(getIntent().getExtras().getString("downloadUrl"));
        }
        requestStoragePermission();
        // The button lets the user retry, which also re-requests permission if it is still
        // missing.
        findViewById(Ids.download).setOnClickListener(v -> startDownload());
    }

    @Override
    public int getLayoutId() {
        return R.layout.actlei_down_load;
    }

    public final void startDownload() {
        if (!permissionGranted) {
            // The download starts once the permission is granted.
            requestStoragePermission();
            return;
        }
        LogUtil.log("下载", "下载文档");
        if (downloadUrl.equals("")) {
            ToastUtil.show("下载链接为空");
            return;
        }
        findViewById(Ids.DownloadProgressBar).setVisibility(View.VISIBLE);
        // A single emitted value is mapped through concatMap into one getDownloadUrl call, so each
        // startDownload issues exactly one request.
        Observable.just(new NuHashMap() {
        })
                .concatMap((NuHashMap downloadPDF) -> ApiClient.getInstance().api.getDownloadUrl(downloadUrl))
                .compose(RxSchedulers.applySchedulers(this))
                .subscribe(new MdeBaseObserver<ResponseBody>(getDisposables()) {
                    @Override
                    public void onBaseNext(@NonNull ResponseBody responseContent) {
                        findViewById(Ids.DownloadProgressBar).setVisibility(View.GONE);
                        LogUtil.log("文件格式：", String.valueOf(responseContent.contentType()));

                        byte[] buf = new byte[2048];
                        int len;
                        InputStream is = responseContent.byteStream();
                        // The declared body length is the denominator of the progress figure
                        // below.
                        long allLength = responseContent.contentLength();
                        LogUtil.log("下载全部长度：", String.valueOf(allLength));
                        File dir = new File(getStorageDirectory(TyDownLoad.this), "下载的文档");
                        //如果目录不存在，则创建一个目录
                        if (!dir.exists()) {
                            dir.mkdirs();
                            LogUtil.log("下载TAG", "创建缓存目录： " + dir);
                        }
                        // The name is fixed, so each download overwrites the previous file in the
                        // same directory.
                        File file = new File(dir, AppConfig.filePrefix + "content.pdf");
                        // Both streams are closed when the copy ends, whether it succeeds or fails.
                        try (is; FileOutputStream fos = new FileOutputStream(file)) {
                            long sum = 0;
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                                sum += len;
                                // The 1.0f factor forces float division; for example, 1024 of 4096
                                // bytes gives 1024 / 4096 * 100 = 25.0.
                                float progress = sum * 1.0f / allLength * 100;
                                LogUtil.log("下载TAG", "写入缓存文件" + dir.getName() + "进度: " + progress);
                            }
                            fos.flush();
                            LogUtil.log("下载成功：", "下载成功" + file);
                        } catch (IOException e) {
                            // The checked IOException cannot be thrown directly from onBaseNext,
                            // so it leaves through rethrow unchanged, and the progress bar is
                            // already hidden by then.
                            throw rethrow(e);
                        }
                    }

                    @Override
                    public void onBaseError(@NonNull String message) {
                        findViewById(Ids.DownloadProgressBar).setVisibility(View.GONE);
                        ToastUtil.showError(message);
                    }

                    // Rethrows a checked exception without declaring it
                    @SuppressWarnings("unchecked")
                    private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                        // Because T is erased, this cast is not checked at run time and the
                        // original exception propagates as it is. The RuntimeException return type
                        // only lets callers write "throw rethrow(e)" so the compiler sees the
                        // branch end.
                        throw (T) thrown;
                    }

                });
    }

    public final String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * Returns a path string for the root that the download subdirectory is created under.
     */
    public final @NonNull String getStorageDirectory(@NonNull Context context) {
        String state = Environment.getExternalStorageState();
        // Q and later use the app-specific external directory; older versions use the shared
        // external root. If storage is not mounted, the app's internal files directory is used.
        File rootDir = Environment.MEDIA_MOUNTED.equals(state) ?
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                        context.getExternalFilesDir(null) : Environment.getExternalStorageDirectory() : context.getFilesDir();
        return rootDir.toString();
    }

    /**
     * Setting this to true lets startDownload skip the permission request on its next call.
     */
    public final void setPermissionGranted(boolean permissionGranted) {
        this.permissionGranted = permissionGranted;
    }

}
