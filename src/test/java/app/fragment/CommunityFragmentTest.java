/*
 * Holds the static helpers the fragment tests share, then checks CommunityFragment: two posts from
 * the server, the like toggle, and the taps that open the detail and posting screens. host puts a
 * fragment in a plain FragmentActivity, settle advances the main looper, started consumes the next
 * launched intent, and permit answers a permission request.
 */
package app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.leitivity.ServerCommunityShow;
import com.fenvofen.yatusydghsa.leitivity.ServerPost;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

import app.AppTest;
import app.typing.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommunityFragmentTest extends AppTest {

    /** Shows the fragment in a plain activity, as the home pager does. */
    public static ActivityController<FragmentActivity> host(Fragment fragment) {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow attaches the fragment and creates its view before returning, so callers can
        // look views up at once.
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return c;
    }

    /** Runs posted work and the next frames (layout). */
    public static void settle() {
        // Advances the looper clock by 50 ms, running every task due within it, not only those
        // already queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The row at the list's adapter position (headers counted), scrolled into view. */
    public static View row(RecyclerView list, int position) {
        // A position not laid out has no view holder and would give null, so it is scrolled in and
        // laid out first.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.findViewById(android.R.id.content), id);
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        settle();
    }

    public static Intent started(Activity activity, Class<?> cls) {
        // Consumes the intent, so repeated calls walk through the starts in order; with none
        // started this throws NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Answers the activity's pending permission request as the system does; returns the permissions asked. */
    public static String[] permit(Activity activity, boolean grant) {
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        String[] names = ask.getStringArrayExtra(NAMES);
        // One result code per requested name, all granted or all denied; e.g. two names with grant
        // false give two PERMISSION_DENIED codes.
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Granting in the shadow application as well makes later permission checks agree with the
        // result delivered.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        // Delivered as the system's answer: names and codes under the platform's extra keys with
        // RESULT_OK, then settled so the activity's handling runs.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra(NAMES, names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        settle();
        return names;
    }

    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    @Before
    public void reset() {
        // These static flags outlive a test, so each test starts with both at 0.
        AppConfig.newPostFlag = 0;
        AppConfig.refreshFlag = 0;
    }

    /** Likes the post of the row, answers its count and liked state as shown. */
    private static String like(CommunityFragment f, RecyclerView list, int position) {
        click(row(list, position), R.id.com_fabulous);
        // The row is fetched again after the click, since the like redraws it; e.g. liking a post
        // with 5 likes gives "6 true", the shown count and the model's liked flag.
        return text(row(list, position), R.id.com_fabulous) + " " + f.commuties.get(position).getFabulousNum().getMe();
    }

    @Test
    public void tabShowsPostsTogglesLikeAndOpensDetailAndPost() {
        CommunityFragment f = new CommunityFragment();
        FragmentActivity a = host(f).get();
        RecyclerView list = a.findViewById(R.id.three_loan_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // Columns: phone as masked by the list, relative time, start of the content, like count
        // and comment count.
        String[][] want = {{"135****0001", "3小时以前", "才消费了4笔", "5", "0"}, {"138****0002", "1小时以前", "固定额度变成专项分期额度了？", "1", "0"}};
        for (int i = 0; i < 2; i++) {
            View r = row(list, i);
            assertEquals(want[i][0] + " " + want[i][1], text(r, R.id.comPhone) + " " + text(r, R.id.comTime));
            assertTrue(text(r, R.id.conContent).startsWith(want[i][2]));
            assertEquals(want[i][3] + " " + want[i][4], text(r, R.id.com_fabulous) + " " + text(r, R.id.com_comment));
            // Every post row holds a nested grid of three pictures.
            assertEquals(3, ((RecyclerView) r.findViewById(R.id.er_show_list)).getAdapter().getItemCount());
        }
        assertEquals("6 true", like(f, list, 0));
        assertEquals("5 false", like(f, list, 0));

        // A row tap opens the detail screen with that row's adapter position.
        row(list, 1).performClick();
        assertEquals(1, started(a, ServerCommunityShow.class).getIntExtra("position", -1));
        // The fragment's list is exposed through the static cachedPosts as the same object, not a
        // copy.
        assertSame(f.commuties, CommunityFragment.cachedPosts);
        click(row(list, 0), R.id.replace_show_list);
        assertEquals(0, started(a, ServerCommunityShow.class).getIntExtra("position", -1));
        click(a.findViewById(android.R.id.content), R.id.to_post);
        started(a, ServerPost.class);
    }

    @Test
    public void likeRules() {
        // Likes on different posts are independent: each row keeps its own count and state across
        // taps on the other.
        CommunityFragment f = new CommunityFragment();
        RecyclerView list = host(f).get().findViewById(R.id.three_loan_list);
        assertEquals("2 true", like(f, list, 1));  // first tap
        assertEquals("1 false", like(f, list, 1)); // same post again: unliked
        assertEquals("2 true", like(f, list, 1));  // and liked again
        assertEquals("6 true", like(f, list, 0));  // another post
        assertEquals("1 false", like(f, list, 1)); // back to a liked post that is not the last one
        assertEquals("2 true", like(f, list, 1));
        assertEquals("5 false", like(f, list, 0));
        for (int i = 0; i < 2; i++) { // each like redraws the rows: their picture grids keep one spacing
            assertEquals(1, ((RecyclerView) row(list, i).findViewById(R.id.er_show_list)).getItemDecorationCount());
        }
    }
}
