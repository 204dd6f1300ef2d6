/*
 * Runs a loan demand form split into three step fragments plus a completion fragment, all placed
 * in one container. initView fills the three step labels from saved tips and picks the first
 * fragment to show from the saved loan_demand_flag. onResult then moves forward one step at a
 * time, adding the next fragment and hiding the one before it. The back arrow and the hardware
 * back key share one rule: they finish at once after completion, and otherwise ask through a
 * dialog first.
 */
package com.fenvofen.yatusydghsa.leitivity;

import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.sumfg.TyFgLoanDemandStepOne;
import com.fenvofen.yatusydghsa.sumfg.TyFgLoanDemandStepThree;
import com.fenvofen.yatusydghsa.sumfg.TyFgLoanDemandStepTwo;

import app.res.ids.Ids;
import app.callback.IntCallback;
import app.callback.SimpleCallback;
import app.fragment.LoanDemandCompleteFragment;
import app.typing.ImmersiveBar;
import app.typing.PrefHelper;
import app.dialog.DialogHelper;

import java.util.Objects;

public final class TyLnDem extends TyBase implements IntCallback {
    /**
     * Fetched once in the constructor and used for every fragment transaction in this activity.
     */
    public final FragmentManager manager;
    /**
     * Each step field is set only when that step's fragment is created. currentFragment is
     * non-null only once the completion fragment has been added, which is the test both back
     * handlers use.
     */
    public Fragment stepOneFragment, stepTwoFragment, stepThreeFragment, currentFragment;
    /**
     * Holds the tip of the step on screen, which is passed to the leave dialog. It stays "" when
     * the saved flag matches no case, and step 4 keeps whatever value it had before.
     */
    public String stepTitle = "";

    public TyLnDem() {
        manager = getSupportFragmentManager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.actlei_loandemand;
    }

    @Override
    public void initView() {
        ImmersiveBar.setStatusBarColor(this, R.color.m000000);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        ImmersiveBar.setStatusBarMode(this, false, false);
        ((TextView) findViewById(Ids.com_title)).setText(getString(R.string.daidemand_title));
        TextView stepOneView = findViewById(Ids.loandemand_step_mount);
        String stepOneText = getResources().getString(R.string.daidemand_step_one);
        // The saved tip, or "0" when none is saved, fills the single placeholder of the step text.
        String titleOne = String.format(stepOneText, PrefHelper.getString("one_title_tips", "0"));
        stepOneView.setText(titleOne);

        TextView stepTwoView = findViewById(Ids.loandemand_step_two_mount);
        String stepTwoText = getResources().getString(R.string.daidemand_step_two);
        String titleTwo = String.format(stepTwoText, PrefHelper.getString("two_title_tips", "0"));
        stepTwoView.setText(titleTwo);

        TextView stepThreeView = findViewById(Ids.loandemand_step_three_mount);
        String stepThreeText = getResources().getString(R.string.daidemand_step_three);
        String titleThree = String.format(stepThreeText, PrefHelper.getString("three_title_tips", "0"));
        stepThreeView.setText(titleThree);

        //进入时显示的fragment
        FragmentTransaction transaction = manager.beginTransaction();
        // The flag defaults to 1. Any value outside 1 to 4 adds nothing and commits an empty
        // transaction. For example, a flag of 3 adds only step three, takes the title from
        // three_title_tips, and leaves the step one and step two fields null.
        switch (PrefHelper.getInt("loan_demand_flag", 1)) {
            case 1:
                stepOneFragment = new TyFgLoanDemandStepOne();
                transaction.add(R.id.sum_step, stepOneFragment);

                stepTitle = PrefHelper.getString("one_title_tips", "0");
                break;
            case 2:
                stepTwoFragment = new TyFgLoanDemandStepTwo();
                transaction.add(R.id.sum_step, stepTwoFragment);

                stepTitle = PrefHelper.getString("two_title_tips", "0");
                break;
            case 3:
                stepThreeFragment = new TyFgLoanDemandStepThree();
                transaction.add(R.id.sum_step, stepThreeFragment);

                stepTitle = PrefHelper.getString("three_title_tips", "0");
                break;
            case 4:
                currentFragment = new LoanDemandCompleteFragment();
                transaction.add(R.id.sum_step, currentFragment);
                break;
        }
        transaction.commit();
    }

    // Shows the fragment of the given step and hides the one of the previous step
    @Override
    public void onResult(int step) {
        // Earlier fragments are hidden rather than removed, so they stay in the manager. A step
        // other than 2, 3 or 4 leaves this transaction uncommitted and changes nothing.
        FragmentTransaction transaction = manager.beginTransaction();

        switch (step) {
            case 2: {
                stepTwoFragment = new TyFgLoanDemandStepTwo();
                transaction.add(R.id.sum_step, stepTwoFragment);
                // Throws NullPointerException when step one was never created, for example when
                // initView began at step 2 from the saved flag.
                Objects.requireNonNull(stepOneFragment);

                transaction.hide(stepOneFragment).commit();
                stepTitle = PrefHelper.getString("two_title_tips", "0");
                break;
            }
            case 3: {
                stepThreeFragment = new TyFgLoanDemandStepThree();
                transaction.add(R.id.sum_step, stepThreeFragment);
                // Needs step two to exist in this activity, whether it was added by initView or by
                // the step-2 call.
                Objects.requireNonNull(stepTwoFragment);
                transaction.hide(stepTwoFragment).commit();

                stepTitle = PrefHelper.getString("three_title_tips", "0");
                break;
            }
            case 4:
                currentFragment = new LoanDemandCompleteFragment();
                transaction.add(R.id.sum_step, currentFragment);
                // Setting currentFragment here switches both back handlers to finish directly.
                // stepTitle keeps step three's tip.
                Objects.requireNonNull(stepThreeFragment);
                transaction.hide(stepThreeFragment).commit();
                break;
        }
    }

    @Override
    public void setupListeners() {
        ((ImageView) findViewById(Ids.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity finishes directly only after completion. Otherwise the dialog shows
                // the current step's tip, and the activity finishes only when the callback's
                // onStart runs.
                if (getCurrentFragment() != null) {
                    finish();
                } else {
                    DialogHelper.Dialogs.showDemandDialog(TyLnDem.this, getStepTitle(), new SimpleCallback() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            finish();
                        }
                    });
                }
            }
        });
    }

    public final String getStepTitle() {
        return stepTitle;
    }

    public final Fragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back action never runs. Other keys
        // go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentFragment != null) {
                finish();
            } else {
                DialogHelper.Dialogs.showDemandDialog(this, stepTitle, new SimpleCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        finish();
                    }
                });
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
