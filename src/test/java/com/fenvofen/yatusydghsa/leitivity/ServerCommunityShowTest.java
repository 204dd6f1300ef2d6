/*
 * Opens a post from the community tab into ServerCommunityShow and checks its detail list,
 * comments, likes and picture viewer. The tab is hosted through helpers shared from
 * CommunityFragmentTest. A tap on a row starts the detail screen, whose intent is taken from the
 * host and built here. Finishing that screen and resuming the host shows how changes reach the
 * tab. setUp clears the AppConfig counters and sets phone_mine, the user who sends comments.
 */
package com.fenvofen.yatusydghsa.leitivity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.antydfiyftfc.poiuligjhfrgf.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.AppTest;
import app.fragment.CommunityFragment;
import app.typing.AppConfig;
import app.typing.PrefHelper;

import static app.fragment.CommunityFragmentTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ServerCommunityShowTest extends AppTest {
    private CommunityFragment tab;
    private ActivityController<FragmentActivity> home;

    @Before
    public void setUp() {
        // These static flags and counters are shared with the tab and detail screens; clearing
        // them keeps state from carrying over from an earlier test.
        AppConfig.newPostFlag = 0;
        AppConfig.refreshFlag = 0;
        AppConfig.loginCount = 0;
        // This is the commenting user, shown masked: "13812345678" appears as "138****5678".
        PrefHelper.putString("phone_mine", "13812345678");
        tab = new CommunityFragment();
        home = host(tab);
    }

    /** Taps the post on the community tab and opens the screen it starts. */
    private ServerCommunityShow open(int position) {
        // The click starts the detail screen; its intent is taken from the host and built into a
        // running activity.
        row(home.get().findViewById(R.id.three_loan_list), position).performClick();
        ServerCommunityShow s = Robolectric.buildActivity(ServerCommunityShow.class,
                started(home.get(), ServerCommunityShow.class)).setup().get();
        settle();
        return s;
    }

    private static void send(ServerCommunityShow s, String text) {
        EditText box = s.findViewById(R.id.comment_string);
        box.setText(text);
        // The keyboard's send action submits the comment.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
    }

    @Test
    public void detailShowsPostAndTakesComment() {
        ServerCommunityShow s = open(1);
        RecyclerView list = s.findViewById(R.id.community_server_list);
        View top = row(list, 0);
        // Row 0 is the post itself. Post 1 is by 138****0002, an hour old, with three pictures and
        // no comments yet.
        assertEquals("138****0002 1小时以前 全部评论(0)",
                text(top, R.id.comPhone) + " " + text(top, R.id.comTime) + " " + text(top, R.id.comment_tip));
        assertTrue(text(top, R.id.conContent).startsWith("固定额度"));
        assertEquals(3, ((RecyclerView) top.findViewById(R.id.er_show_list)).getAdapter().getItemCount());
        assertEquals("0 1", text(s, R.id.com_comment_di) + " " + text(s, R.id.com_fabulous_di));
        // With no comments, row 1 is a placeholder.
        assertEquals("暂无评论，快来抢沙发吧", ((TextView) ((ViewGroup) row(list, 1)).getChildAt(0)).getText().toString());

        send(s, "说得对");
        View c = row(list, 1);
        assertEquals("138****5678 刚刚 说得对",
                text(c, R.id.comment_phone) + " " + text(c, R.id.comment_time) + " " + text(c, R.id.comment_content));
        // Two rows remain: the post, and the new comment in the placeholder's place. The header
        // and the bottom bar both read 1.
        assertEquals(2, list.getAdapter().getItemCount()); // the no-comment header is gone
        assertEquals("全部评论(1) 1", text(row(list, 0), R.id.comment_tip) + " " + text(s, R.id.com_comment_di));

        s.finish();
        // After the detail screen finishes, resuming the host brings the new count into the tab's
        // row.
        home.pause().resume();
        settle();
        assertEquals("1", text(row(home.get().findViewById(R.id.three_loan_list), 1), R.id.com_comment));
    }

    @Test
    public void commentRules() {
        ServerCommunityShow s = open(0);
        // An empty comment is refused with a toast and isn't counted.
        send(s, "");
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("0", tab.commuties.get(0).getCommentNum());
        send(s, "一");
        send(s, "二");
        // Each sent comment raises the count kept in the tab's own list.
        assertEquals("2", tab.commuties.get(0).getCommentNum());
        s.finish();
        // opened again, the post shows its comments and no no-comment header
        RecyclerView list = open(0).findViewById(R.id.community_server_list);
        // Three rows: the post and two comments, oldest first, so "二" sits at 2.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("二", text(row(list, 2), R.id.comment_content));
        assertEquals("全部评论(2)", text(row(list, 0), R.id.comment_tip));
    }

    @Test
    public void likesOfCommentAndPost() {
        ServerCommunityShow s = open(0);
        send(s, "一");
        RecyclerView list = s.findViewById(R.id.community_server_list);
        // Each tap flips the comment's like: 1, 0, 1.
        for (String n : new String[]{"1", "0", "1"}) {
            click(row(list, 1), R.id.comment_follow);
            assertEquals(n, text(row(list, 1), R.id.comment_follow));
        }
        // Post 0 starts at 5 likes: one tap makes 6, the next makes 5 again.
        for (String n : new String[]{"6", "5"}) {
            click(s.findViewById(android.R.id.content), R.id.com_fabulous_di);
            assertEquals(n, text(s, R.id.com_fabulous_di));
        }
    }

    @Test
    public void likesOfCommentsShownAgain() {
        ServerCommunityShow s = open(0);
        send(s, "一");
        click(row(s.findViewById(R.id.community_server_list), 1), R.id.comment_follow);
        PrefHelper.putString("phone_mine", "13912349999"); // another user comments next
        send(s, "二");
        s.finish();
        // "一" is liked and has no like record in a new screen: after a first tap elsewhere it is unliked
        RecyclerView list = open(0).findViewById(R.id.community_server_list);
        click(row(list, 2), R.id.comment_follow);
        assertEquals("1", text(row(list, 2), R.id.comment_follow));
        click(row(list, 1), R.id.comment_follow);
        assertEquals("0", text(row(list, 1), R.id.comment_follow));
        // a first tap on a liked comment ("二") unlikes it too
        list = open(0).findViewById(R.id.community_server_list);
        click(row(list, 2), R.id.comment_follow);
        assertEquals("0", text(row(list, 2), R.id.comment_follow));
    }

    @Test
    public void pictureOpensViewer() {
        ServerCommunityShow s = open(0);
        RecyclerView pictures = row(s.findViewById(R.id.community_server_list), 0).findViewById(R.id.er_show_list);
        // Tapping the second picture opens a dialog pager over all three pictures, starting at
        // index 1.
        row(pictures, 1).performClick();
        settle();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        ViewPager pager = (ViewPager) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }
}
