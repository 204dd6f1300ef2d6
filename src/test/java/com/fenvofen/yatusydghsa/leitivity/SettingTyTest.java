/*
 * Drives the settings screen through account deletion, sign-out, cache clearing and the about
 * page. setUp stores a phone, sets a HomeTy community fragment and opens a second activity, so
 * assertSignedOut can check that leaving clears all three. Each test calls open() to build
 * SettingTy and find its list. answer() then reads and dismisses whichever dialog is the latest.
 */
package com.fenvofen.yatusydghsa.leitivity;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.antydfiyftfc.poiuligjhfrgf.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;

import app.AppTest;
import app.fragment.AboutFragment;
import app.fragment.CommunityFragment;
import app.typing.PrefHelper;

import static app.fragment.CommunityFragmentTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SettingTyTest extends AppTest {
    /**
     * A second live activity: signing out must finish it as well as the settings screen.
     */
    private TyFeedback other;
    private SettingTy setting;
    private RecyclerView list;

    @Before
    public void setUp() {
        // Stored so the cancel path can be shown to keep it and the confirm path to empty it.
        PrefHelper.putString("phone_mine", "13812345678");
        // A non-null holder that assertSignedOut expects to find cleared.
        HomeTy.Companion.setCommunityFragment(new CommunityFragment());
        other = Robolectric.buildActivity(TyFeedback.class).setup().get();
    }

    private void open() {
        setting = Robolectric.buildActivity(SettingTy.class).setup().get();
        settle();
        list = setting.findViewById(R.id.setting_list);
    }

    /** The dialog's text and its two buttons' texts; taps the one named. */
    private static String answer(String button) {
        // Only the most recent dialog is read, so each tap that opens a dialog must come right
        // before its answer call.
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d.findViewById(android.R.id.content);
        // Format is title+content, a space, then ok/cancel labels; the deletion dialog gives
        // "确定注销此账户？ 暂时先不/残忍注销".
        String shown = text(root, R.id.dialog_title) + text(root, R.id.login_content) + " "
                + text(root, R.id.mine_drawer_dialog_ok) + "/" + text(root, R.id.mine_drawer_dialog_cancel);
        // Any text other than the ok button's label taps cancel.
        click(root, text(root, R.id.mine_drawer_dialog_ok).equals(button) ? R.id.mine_drawer_dialog_ok : R.id.mine_drawer_dialog_cancel);
        // Either button must close the dialog.
        assertFalse(d.isShowing());
        return shown;
    }

    /** Session gone: preferences and HomeTy's holders cleared, registration opened, every screen closed. */
    private void assertSignedOut() {
        assertEquals("", PrefHelper.getString("phone_mine"));
        assertNull(HomeTy.Companion.getCommunityFragment());
        started(setting, RegisterTy.class);
        // Both activities must be finishing, so sign-out closes every open screen, not only the
        // one that asked.
        assertTrue(setting.isFinishing() && other.isFinishing());
    }

    @Test
    public void deleteAccountAsksThenClearsSession() {
        open();
        // Row 0 is deletion: the first pass cancels to show nothing changes, the second confirms.
        row(list, 0).performClick();
        assertEquals("确定注销此账户？ 暂时先不/残忍注销", answer("暂时先不"));
        assertEquals("13812345678", PrefHelper.getString("phone_mine"));
        assertFalse(setting.isFinishing());
        row(list, 0).performClick();
        answer("残忍注销");
        assertSignedOut();
    }

    @Test
    public void signOutAsksThenClearsSession() {
        open();
        // Sign-out is a separate button, not a list row.
        click(setting.findViewById(android.R.id.content), R.id.setting_sign_out);
        assertEquals("确定退出登录？ 确定/取消", answer("确定"));
        assertSignedOut();
    }

    @Test
    public void clearCacheShowsSizeThenZero() throws Exception {
        // getCacheDir is per app, so the other activity's cache folder is the one SettingTy
        // measures.
        File junk = new File(other.getCacheDir(), "junk");
        try (RandomAccessFile f = new RandomAccessFile(junk, "rw")) {
            // 3 * 1048576 bytes is 3 MiB, shown by the row as "3M"; only the length is set, no
            // data is written.
            f.setLength(3 * 1048576);
        }
        open();
        View row = row(list, 1);
        assertEquals("清除缓存 3M", text(row, R.id.setting_text) + " " + text(row, R.id.setting_cache));
        assertTrue(junk.exists()); // showing the size leaves the files
        row.performClick();
        settle();
        // The row is looked up again after settle, and it now reads "0M".
        assertEquals("0M", text(row(list, 1), R.id.setting_cache));
        assertEquals(View.VISIBLE, setting.findViewById(R.id.setting_chache_show).getVisibility());
        assertFalse(junk.exists());
    }

    @Test
    public void aboutShowsInFrameAndBackHidesItFirst() {
        open();
        row(list, 2).performClick();
        settle();
        View frame = setting.findViewById(R.id.setting_about_us);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals("借贷示例\n版本号：v1.0", text(frame, R.id.about_text));
        assertTrue(setting.getSupportFragmentManager().findFragmentById(R.id.setting_about_us) instanceof AboutFragment);
        // The first back only hides the about frame; the second finishes the activity.
        back();
        assertEquals(View.GONE, frame.getVisibility());
        assertFalse(setting.isFinishing());
        back();
        assertTrue(setting.isFinishing());
    }

    private void back() {
        // A full down/up pair goes through dispatchKeyEvent, the same path a hardware key takes.
        setting.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        setting.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }
}
