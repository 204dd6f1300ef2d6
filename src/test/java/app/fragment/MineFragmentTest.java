/*
 * Checks MineFragment in a plain FragmentActivity using CommunityFragmentTest's static helpers:
 * the stored phone is shown masked, the four menu rows and the settings button open their screens
 * with the right extras, and the list is filled only once the visibility hint turns true, and only
 * once.
 */
package app.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.leitivity.SettingTy;
import com.fenvofen.yatusydghsa.leitivity.TyFeedback;
import com.fenvofen.yatusydghsa.leitivity.TyPermissionManage;
import com.fenvofen.yatusydghsa.leitivity.WebviewTy;

import org.junit.Test;

import app.AppTest;
import app.typing.PrefHelper;

import static app.fragment.CommunityFragmentTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MineFragmentTest extends AppTest {

    /** The mine tab in its host, made visible as the pager does when the tab is chosen. */
    private static FragmentActivity shown(MineFragment f) {
        FragmentActivity a = host(f).get();
        // Settling after the hint lets work it posts run before callers look at the views.
        f.setUserVisibleHint(true);
        settle();
        return a;
    }

    @Test
    public void tabShowsPhoneAndOpensItsScreens() {
        // Stored before the fragment exists so it is read when the tab is built; "13812345678"
        // keeps its first three and last four digits, giving "138****5678".
        PrefHelper.putString("phone_mine", "13812345678");
        FragmentActivity a = shown(MineFragment.Companion.newInstance("5", "6"));
        View root = a.findViewById(android.R.id.content);
        assertEquals("138****5678", text(root, R.id.my_phone_num));
        RecyclerView list = a.findViewById(R.id.mine_loan_list);
        String[] names = {"意见反馈", "隐私政策", "用户协议", "授权管理"};
        Class<?>[] screens = {TyFeedback.class, WebviewTy.class, WebviewTy.class, TyPermissionManage.class};
        // null where the screen gets no webUrl; only the web pages are checked for a title, which
        // must equal the row's label.
        String[] pages = {null, "file:///android_asset/ysprivacy.html", "file:///android_asset/fwservice.html", null};
        for (int i = 0; i < 4; i++) {
            View r = row(list, i);
            assertEquals(names[i], text(r, R.id.mine_text));
            r.performClick();
            // Each click's intent is consumed here, so the next iteration sees only its own.
            Intent intent = started(a, screens[i]);
            assertEquals(pages[i], intent.getStringExtra("webUrl"));
            if (pages[i] != null) assertEquals(names[i], intent.getStringExtra("title"));
        }
        click(root, R.id.setting_button);
        started(a, SettingTy.class);
    }

    @Test
    public void builtOnceWhenFirstVisible() {
        MineFragment f = MineFragment.Companion.newInstance("5", "6");
        FragmentActivity a = host(f).get();
        RecyclerView list = a.findViewById(R.id.mine_loan_list);
        assertNull(list.getAdapter()); // nothing is set up before the tab shows
        f.setUserVisibleHint(true);
        // Hiding and showing again must not add the four rows a second time, which would give 8.
        f.setUserVisibleHint(false);
        f.setUserVisibleHint(true);
        settle();
        assertEquals(4, list.getAdapter().getItemCount()); // the rows are added once
        // the pager destroys and recreates the tab's view: shown again, it has the same rows
        a.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        f.setUserVisibleHint(true);
        settle();
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
