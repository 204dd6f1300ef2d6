package com.fenvofen.yatusydghsa.leitivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.antydfiyftfc.poiuligjhfrgf.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.AppTest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class TyDownLoadTest extends AppTest {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static ActivityController<TyDownLoad> start(String url) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TyDownLoad.class);
        if (url != null) i.putExtra("downloadUrl", url);
        ActivityController<TyDownLoad> c = Robolectric.buildActivity(TyDownLoad.class, i).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    @Test
    public void writesTheDocumentAfterAskingForStorage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        byte[] doc = "%PDF-1.4 stand-in document for t4".getBytes(StandardCharsets.UTF_8);
        ActivityController<TyDownLoad> c = start(server.addFile("t4-doc.pdf", doc));
        TyDownLoad a = c.get();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(STORAGE, asked.requestedPermissions);
        int g = PackageManager.PERMISSION_GRANTED;
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{g, g});
        File file = new File(a.getExternalFilesDir(null), "下载的文档/ty_content.pdf");
        waitFor(() -> file.length() == doc.length);
        assertArrayEquals(doc, Files.readAllBytes(file.toPath()));
        c.destroy();
    }

    @Test
    public void emptyUrlAndServerErrorAreToasted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        start(null);
        assertEquals("下载链接为空", ShadowToast.getTextOfLatestToast());

        ActivityController<TyDownLoad> c = start(server.baseUrl() + "files/t4-missing.pdf");
        TyDownLoad a = c.get();
        waitFor(() -> ShadowToast.showedToast("异常-->:BAD_NETWORK"));
        assertTrue(ShadowToast.showedToast(a.getString(R.string.bad_network)));
        assertEquals(View.GONE, a.findViewById(R.id.DownloadProgressBar).getVisibility());
        c.destroy();
    }
}
