/*
 * Builds the ServerPost screen, drives it through picking pictures, deleting one and publishing,
 * then checks the post on a hosted community tab. The picture picker itself never runs. The test
 * answers the storage permission with a helper and hands chosen paths straight to
 * PictureSelectionConfig.listener, as the picker would. Publishing shows a progress bar and then,
 * after a delay, a done tip; the community tab picks the post up when it resumes.
 */
package com.fenvofen.yatusydghsa.leitivity;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.AppTest;
import app.fragment.CommunityFragment;
import app.typing.AppConfig;
import app.typing.PrefHelper;

import static app.fragment.CommunityFragmentTest.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ServerPostTest extends AppTest {
    private ServerPost post;
    private RecyclerView grid;

    @Before
    public void setUp() {
        // These static flags are shared with the community tab and are cleared for each test.
        AppConfig.newPostFlag = 0;
        AppConfig.refreshFlag = 0;
        AppConfig.postCount = 0;
        PrefHelper.putString("phone_mine", "13812345678");
        post = Robolectric.buildActivity(ServerPost.class).setup().get();
        settle();
        grid = post.findViewById(R.id.post_go_list);
    }

    /** Taps the add cell and answers the storage permission request. */
    private void tapAdd(boolean grant) {
        // The add cell is always the last item in the grid.
        row(grid, grid.getAdapter().getItemCount() - 1).performClick();
        settle();
        // READ_EXTERNAL_STORAGE is the only permission asked for; grant decides the answer.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, permit(post, grant));
    }

    private static void pick(String... paths) {
        List<LocalMedia> result = new ArrayList<>();
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            result.add(media);
        }
        // The picker's result listener is a static field, so the test can hand it results without
        // the picker screen; settle lets the grid update.
        PictureSelectionConfig.listener.onResult(result);
        settle();
    }

    private void publish(String text) {
        ((EditText) post.findViewById(R.id.posting_box)).setText(text);
        click(post.findViewById(android.R.id.content), R.id.begin_post);
    }

    @Test
    public void newPostIsPublishedAndShownFirstOnCommunityTab() throws InterruptedException {
        CommunityFragment tab = new CommunityFragment();
        ActivityController<FragmentActivity> home = host(tab);
        // The tab is paused so that its later resume is what brings in the new post.
        home.pause();
        Thread.sleep(810); // the picker ignores a call within 800 ms of the one before
        tapAdd(true);
        started(post, PictureSelectorWeChatStyleActivity.class);
        pick("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg");
        // Three pictures plus the add cell, which stays visible; each picture has a delete button.
        assertEquals(4, grid.getAdapter().getItemCount());
        View add = row(grid, 3);
        assertEquals(View.VISIBLE, add.findViewById(R.id.post_cent).getVisibility());
        assertEquals(View.VISIBLE, row(grid, 0).findViewById(R.id.post_delete).getVisibility());
        // Deleting the first picture moves b.jpg to the front and leaves 3 cells.
        click(row(grid, 0), R.id.post_delete);
        assertEquals("/sdcard/b.jpg", post.imageList.get(0).getPath());
        assertEquals(3, grid.getAdapter().getItemCount());

        publish("今天还款了");
        click(post.findViewById(android.R.id.content), R.id.begin_post); // a second tap posts nothing more
        // Right after publishing, the progress bar shows and the done tip is hidden. 1200 ms later
        // they swap and the title reads "已发帖".
        assertEquals(View.VISIBLE, post.findViewById(R.id.post_completeProgressBar).getVisibility());
        assertEquals(View.GONE, post.findViewById(R.id.post_ok_tip).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals(View.GONE, post.findViewById(R.id.post_completeProgressBar).getVisibility());
        assertEquals(View.VISIBLE, post.findViewById(R.id.post_ok_tip).getVisibility());
        assertEquals("已发帖", text(post, R.id.com_title));
        // One post is recorded despite the two taps.
        assertEquals(1, post.postList.size());
        click(post.findViewById(android.R.id.content), R.id.iv_go);
        assertEquals(true, post.isFinishing());

        home.resume();
        home.pause().resume(); // resumed again before the post is in: it is still added once
        // 800 ms lets the post arrive in the tab.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        RecyclerView list = home.get().findViewById(R.id.three_loan_list);
        // Three items, with the new post first. It shows the masked phone, "刚刚" and its text, and
        // the two pictures left after the delete.
        assertEquals(3, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("138****5678 刚刚 今天还款了",
                text(first, R.id.comPhone) + " " + text(first, R.id.comTime) + " " + text(first, R.id.conContent));
        assertEquals(2, ((RecyclerView) first.findViewById(R.id.er_show_list)).getAdapter().getItemCount());
    }

    @Test
    public void publishAndPickRules() throws InterruptedException {
        // With no pictures chosen, publishing is refused with a toast and no progress bar.
        publish("没有图片");
        assertEquals("请输入发帖内容以及选择图片", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, post.findViewById(R.id.post_completeProgressBar).getVisibility());

        // refused storage: no picker, a hint when the system says to explain
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        // With the rationale flag set, a refused permission starts no picker and shows a hint.
        tapAdd(false);
        assertNull(shadowOf(post).getNextStartedActivity());
        assertEquals("请打开权限获取图片", ShadowToast.getTextOfLatestToast());

        // a later pick adds its pictures before the add cell
        Thread.sleep(810);
        // Two picks in a row append: a.jpg, then b.jpg, then the add cell.
        tapAdd(true);
        pick("/sdcard/a.jpg");
        pick("/sdcard/b.jpg");
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("/sdcard/b.jpg", post.imageList.get(1).getPath());
        // Pictures without text are refused the same way, and the screen stays open.
        publish("");
        assertEquals("请输入发帖内容以及选择图片", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, post.findViewById(R.id.post_completeProgressBar).getVisibility());
        assertFalse(post.isFinishing());
    }
}
