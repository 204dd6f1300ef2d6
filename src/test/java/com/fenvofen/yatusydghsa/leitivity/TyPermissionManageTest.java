/*
 * Tests the three-row permission list (location, camera, album). A row whose stored "per_one",
 * "per_two" or "per_three" value is "已开启" shows that status; otherwise it shows "去设置". Tapping an
 * off row asks for its permission and stores "已开启" if the permission is granted. Tapping a row
 * that is on opens the system app-details settings instead.
 */
package com.fenvofen.yatusydghsa.leitivity;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.antydfiyftfc.poiuligjhfrgf.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.AppTest;
import app.typing.PrefHelper;

import static app.fragment.CommunityFragmentTest.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TyPermissionManageTest extends AppTest {
    private TyPermissionManage screen;
    private RecyclerView list;

    private void open() {
        screen = Robolectric.buildActivity(TyPermissionManage.class).setup().get();
        settle();
        list = screen.findViewById(R.id.manage_per_list);
    }

    private String statuses() {
        StringBuilder s = new StringBuilder();
        // Each row becomes title+status, rows joined by spaces, e.g. "位置信息去设置 相机已开启 相册去设置".
        for (int i = 0; i < 3; i++) s.append(text(row(list, i), R.id.per_title)).append(text(row(list, i), R.id.right_title)).append(' ');
        return s.toString().trim();
    }

    /** Taps the row's status and answers the permission request it makes. */
    private void ask(int position, String permission, boolean grant) {
        click(row(list, position), R.id.right_title);
        // A tap asks for exactly one permission.
        assertArrayEquals(new String[]{permission}, permit(screen, grant));
    }

    @Test
    public void rowsAskGrantAndOpenSettings() {
        // Stored in advance, so the camera row starts as on.
        PrefHelper.putString("per_two", "已开启");
        open();
        assertEquals("位置信息去设置 相机已开启 相册去设置", statuses());
        ask(0, Manifest.permission.ACCESS_COARSE_LOCATION, true);
        assertEquals("位置信息已开启 相机已开启 相册去设置", statuses());
        assertEquals("已开启", PrefHelper.getString("per_one"));
        // A row that is on opens the app's settings instead of asking.
        click(row(list, 1), R.id.right_title);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:" + screen.getPackageName(), intent.getDataString());
    }

    @Test
    public void refusedPermissionKeepsRow() {
        open();
        // With a rationale to show, the refusal is toasted and both the row and per_three stay
        // unchanged.
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        ask(2, Manifest.permission.READ_EXTERNAL_STORAGE, false);
        assertEquals("权限申请已拒绝", ShadowToast.getTextOfLatestToast());
        assertEquals("相册去设置", text(row(list, 2), R.id.per_title) + text(row(list, 2), R.id.right_title));
        assertEquals("", PrefHelper.getString("per_three"));
    }
}
