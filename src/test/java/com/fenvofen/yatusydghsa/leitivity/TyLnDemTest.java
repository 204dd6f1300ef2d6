/*
 * Tests the three-step loan-demand flow. The stored "loan_demand_flag" picks the starting step
 * (1–3) or the finished page (4), and each confirm moves on and raises the flag. Step three stores
 * ten radio answers under their own keys and sends them to the server with that step's amount,
 * then shows a final fragment. Back before the end asks through a dialog that shows the current
 * step's amount; at the end it leaves at once. Every helper idles the main looper so fragment
 * transactions finish before the asserts.
 */
package com.fenvofen.yatusydghsa.leitivity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.antydfiyftfc.poiuligjhfrgf.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.AppTest;
import app.typing.PrefHelper;

import static app.typing.LoanDemandKeysKt.getKeysum;
import static app.typing.LoanDemandKeysKt.getLoanInfoParamsKey;
import static app.typing.LoanDemandKeysKt.getRadioId;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class TyLnDemTest extends AppTest {

    private static TyLnDem start(int flag) {
        // A flag of 0 leaves the preference unset, which the first test shows starts at step one.
        if (flag > 0) PrefHelper.putInt("loan_demand_flag", flag);
        TyLnDem a = Robolectric.buildActivity(TyLnDem.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Object v) {
        return ((TextView) v).getText().toString();
    }

    private static void back(Activity a) {
        // Calls onKeyDown directly, so only the activity's own key handling runs.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void demandGoesThroughTheThreeStepsAndSubmitsTheTenAnswers() {
        String userId = TyCreditReportTest.login("13800000411");
        // Per-step amounts, shown e.g. as "第一步\n提额1000元".
        PrefHelper.putString("one_title_tips", "1000");
        PrefHelper.putString("two_title_tips", "2000");
        PrefHelper.putString("three_title_tips", "3000");
        TyLnDem a = start(0);
        assertEquals("第一步\n提额1000元", text(a.findViewById(R.id.loandemand_step_mount)));
        assertEquals("第二步\n提额2000元", text(a.findViewById(R.id.loandemand_step_two_mount)));
        assertEquals("第三步\n提额3000元", text(a.findViewById(R.id.loandemand_step_three_mount)));
        assertTrue(a.stepOneFragment.isVisible());

        click(a, R.id.step_one_confirm);
        assertTrue(a.stepOneFragment.isHidden());
        assertTrue(a.stepTwoFragment.isVisible());
        click(a, R.id.step_two_confirm);
        assertTrue(a.stepTwoFragment.isHidden());
        assertTrue(a.stepThreeFragment.isVisible());
        // Two confirms have raised the flag to 3.
        assertEquals(3, PrefHelper.getInt("loan_demand_flag"));

        // buttons are 1-based indexes into getRadioId; e.g. button 2 is index 1, and
        // getKeysum()[0] then stores 2.
        int[] buttons = {2, 6, 7, 11, 17, 19, 21, 24, 25, 28}, answers = {2, 3, 1, 2, 5, 2, 1, 2, 1, 2};
        for (int i = 0; i < 10; i++) {
            click(a, getRadioId()[buttons[i] - 1]);
            assertEquals(answers[i], PrefHelper.getInt(getKeysum()[i]));
        }
        click(a, R.id.loandemand_commit_step3);
        // Submission finishes asynchronously, so the test waits for the final fragment before
        // idling.
        waitFor(() -> a.getCurrentFragment() != null);
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, String> loan = server.loan(userId);
        // The server received each answer as a string under its getLoanInfoParamsKey key.
        for (int i = 0; i < 10; i++) assertEquals(String.valueOf(answers[i]), loan.get(getLoanInfoParamsKey()[i]));
        // avAmount is the third step's amount, "3000".
        assertEquals("3000", loan.get("avAmount"));
        assertTrue(a.getCurrentFragment().isVisible());
        assertEquals(View.GONE, a.findViewById(R.id.loandemand_title).getVisibility());
        assertEquals(4, PrefHelper.getInt("loan_demand_flag"));
        // Finishing sets the flag to 4 and continue_certification_flag to 2.
        assertEquals(2, PrefHelper.getInt("continue_certification_flag"));

        back(a); // at the end back leaves without asking
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(a.isFinishing());
    }

    @Test
    public void entersAtTheStepTheFlagNames() {
        PrefHelper.putString("two_title_tips", "2000");
        TyLnDem two = start(2);
        // Starting at step two never creates the step-one fragment.
        assertNull(two.stepOneFragment);
        assertTrue(two.stepTwoFragment.isVisible());
        assertEquals("2000", two.getStepTitle());
        click(two, R.id.step_two_confirm);
        assertTrue(two.stepThreeFragment.isVisible());

        TyLnDem done = start(4);
        // Flag 4 opens only the finished page.
        assertNull(done.stepThreeFragment);
        assertTrue(done.getCurrentFragment().isVisible());
    }

    @Test
    public void backBeforeTheEndAsksWithTheStepsAmountAndLeavesOnCancel() {
        PrefHelper.putString("one_title_tips", "1000");
        PrefHelper.putString("two_title_tips", "2000");
        TyLnDem a = start(1);
        click(a, R.id.step_one_confirm);
        click(a, R.id.iv_back);
        Dialog d = ShadowDialog.getLatestDialog();
        // After one confirm the current step is two, so the dialog shows "¥ 2000".
        assertEquals("¥ 2000", text(d.findViewById(R.id.blast_image)));
        // ok closes the dialog and keeps the user in the flow.
        d.findViewById(R.id.ok).performClick();
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());

        back(a);
        Dialog again = ShadowDialog.getLatestDialog();
        // Each back press builds a new dialog; its cancel button leaves the screen.
        assertNotSame(d, again);
        again.findViewById(R.id.cancel).performClick();
        assertTrue(a.isFinishing());
    }
}
