/*
 * Robolectric tests of step three of the TyLnDem loan-demand form. Each launch first stores 3
 * under loan_demand_flag so the activity opens on step three. Answers are radio buttons, where
 * getRadioId()[n - 1] is the id of step3_radio_n, and each answer is stored through PrefHelper as
 * an int under one of the ten keys of getKeysum(). The tests check that an incomplete form is not
 * submitted, that the two sesame-score groups share key 4 and clear each other, and that stored
 * answers check the right button when the step opens.
 */
package com.fenvofen.yatusydghsa.sumfg;

import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.leitivity.TyLnDem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.AppTest;
import app.typing.PrefHelper;

import static app.typing.LoanDemandKeysKt.getKeysum;
import static app.typing.LoanDemandKeysKt.getRadioId;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class TyFgLoanDemandStepThreeTest extends AppTest {
    /** The eleven radio groups in layout order (the sesame score has two). */
    private static final int[] GROUPS = {R.id.accumulation_fund_group, R.id.social_security_payment_group,
            R.id.step3_house_property_group, R.id.step3_car_property_group, R.id.step3_sesame_score_group,
            R.id.step3_sesame_score_second_group, R.id.step3_step3_insurance_policy_group, R.id.step3_car_loan_group,
            R.id.step3_house_loan_group, R.id.step3_use_borrow_group, R.id.step3_micro_credit_group};

    private static TyLnDem stepThree() {
        // Stored before the build, so the activity can read it while it is created.
        PrefHelper.putInt("loan_demand_flag", 3);
        TyLnDem a = Robolectric.buildActivity(TyLnDem.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Clicks step3_radio_n. */
    private static void pick(TyLnDem a, int n) {
        // n counts from 1, e.g. pick(a, 16) clicks getRadioId()[15].
        a.findViewById(getRadioId()[n - 1]).performClick();
    }

    private static int checked(TyLnDem a, int group) {
        // RadioGroup gives -1 when no button is checked.
        return ((RadioGroup) a.findViewById(group)).getCheckedRadioButtonId();
    }

    @Test
    public void refusesToSubmitUntilAllTenAreAnswered() {
        TyLnDem a = stepThree();
        // Submissions are counted first, so the check below proves none was added.
        int sent = server.submissions().size();
        for (int n : new int[]{1, 4, 7, 10, 13, 18, 21, 23, 25}) pick(a, n); // the last question left open
        a.findViewById(R.id.loandemand_commit_step3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // On refusal the toast shows, the demand dialog stays GONE, no submission reaches the
        // server and no fragment replaces the step.
        assertEquals("请填写完成再提交！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.frag_demand_dialog).getVisibility());
        assertEquals(sent, server.submissions().size());
        assertNull(a.getCurrentFragment());
    }

    @Test
    public void sesameGroupsExcludeEachOtherAndShareOneAnswer() {
        TyLnDem a = stepThree();
        pick(a, 16);
        // Sesame buttons 13 to 17 store answers 1 to 5 across both groups under key 4: 16 stores
        // 4, 14 stores 2 and 17 stores 5.
        assertEquals(4, PrefHelper.getInt(getKeysum()[4]));
        pick(a, 14);
        // Checking a button in one sesame group clears the other group.
        assertEquals(-1, checked(a, R.id.step3_sesame_score_second_group));
        assertEquals(R.id.step3_radio_14, checked(a, R.id.step3_sesame_score_group));
        assertEquals(2, PrefHelper.getInt(getKeysum()[4]));
        pick(a, 17);
        assertEquals(-1, checked(a, R.id.step3_sesame_score_group));
        assertEquals(R.id.step3_radio_17, checked(a, R.id.step3_sesame_score_second_group));
        assertEquals(5, PrefHelper.getInt(getKeysum()[4]));
    }

    @Test
    public void storedAnswersCheckTheirButtonInEachGroup() {
        // stored answers -> the button (step3_radio_n, 0 = none) each of the eleven groups shows
        int[][] cases = {
                {3, 3, 3, 3, 3, 3, 2, 2, 2, 2}, {3, 6, 9, 12, 15, 0, 20, 22, 24, 26, 28},
                {1, 1, 1, 1, 4, 1, 1, 1, 1, 1}, {1, 4, 7, 10, 0, 16, 18, 21, 23, 25, 27}};
        // Rows come in pairs, stored answers then the expected button per group, hence the step of
        // 2. Keys map to the groups in order except key 4, which feeds both sesame groups: a
        // stored 3 checks button 15 in the first and none in the second, and a stored 4 checks 16
        // in the second and none in the first.
        for (int c = 0; c < cases.length; c += 2) {
            // All ten keys are written before each launch, so each case starts from its own
            // answers only.
            for (int i = 0; i < 10; i++) PrefHelper.putInt(getKeysum()[i], cases[c][i]);
            TyLnDem a = stepThree();
            for (int g = 0; g < GROUPS.length; g++) {
                int n = cases[c + 1][g];
                // An expected 0 means no button is checked, which the group reports as -1.
                assertEquals("group " + g, n == 0 ? -1 : getRadioId()[n - 1], checked(a, GROUPS[g]));
            }
        }
    }
}
