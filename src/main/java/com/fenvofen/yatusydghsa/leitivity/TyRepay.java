/*
 * Runs the repay flow. Fragments call switchTo through SwitchCallback, and this screen changes the
 * title, swaps fragments in repay_frame, and shows or hides a detail list laid over that frame.
 * Step 1 is added at start-up. The detail rows are built on the first visit to step 3 and kept for
 * later visits. The back button and the system back key follow one shared rule.
 */
package com.fenvofen.yatusydghsa.leitivity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.bemodel.BeaRepayDetail;

import app.adapter.RepayDetailAdapter;
import app.callback.SwitchCallback;
import app.fragment.LoanRepayFragment;
import app.fragment.LoanRequireFragment;
import app.fragment.RepayCompleteFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import me.jingbin.library.ByRecyclerView;

/**
 * Hosts the repay flow in repay_frame: 1 LoanRequireFragment, 2 LoanRepayFragment, 3 the repay
 * detail list (over the frame), 4 RepayCompleteFragment. Each new step's fragment is added and the
 * shown one hidden, as in TyLnDem.
 */
public final class TyRepay extends TyBase implements SwitchCallback {
    /** The loan the pages show: its total repayment, paid back in ISSUES monthly issues. */
    public static final double TOTAL = 3000;
    /**
     * TOTAL is divided by ISSUES: 3000 / 3 = 1000.00 per row, and ISSUES is also the number of
     * monthly rows buildDetails makes.
     */
    public static final int ISSUES = 3;

    public final List<BeaRepayDetail> details = new ArrayList<>();
    /**
     * The fragment now showing. show() hides it while adding the next, so earlier steps stay in
     * the fragment manager.
     */
    public Fragment currentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.actlei_repay;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.com_title)).setText("借款");
        currentFragment = new LoanRequireFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.repay_frame, currentFragment).commit();
    }

    @Override
    public void setupListeners() {
        findViewById(R.id.iv_back).setOnClickListener(view -> back());
    }

    @Override
    public void switchTo(int step) {
        ByRecyclerView detailList = findViewById(R.id.repay_detail_list);
        // No case handles step 1, and any number other than 2, 3 or 4 changes nothing.
        switch (step) {
            case 2:
                ((TextView) findViewById(R.id.com_title)).setText("还款");
                show(new LoanRepayFragment());
                break;
            case 3:
                ((TextView) findViewById(R.id.com_title)).setText("还款明细");
                // The list is filled and bound only on the first visit; later visits show it again
                // with the same rows.
                if (details.isEmpty()) {
                    buildDetails();
                    detailList.setLayoutManager(new LinearLayoutManager(this));
                    detailList.setAdapter(new RepayDetailAdapter(this, details));
                }
                detailList.setVisibility(View.VISIBLE);
                break;
            case 4:
                ((TextView) findViewById(R.id.com_title)).setText("还款");
                // The list is hidden first, since step 3 left it covering the frame.
                detailList.setVisibility(View.GONE);
                show(new RepayCompleteFragment());
                break;
        }
    }

    private void show(Fragment next) {
        // Adding the next fragment and hiding the current one in the same transaction keeps two
        // pages from showing together. currentFragment is never null here, because initView sets
        // it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.repay_frame, next).hide(currentFragment).commit();
        currentFragment = next;
    }

    // One row per issue, due monthly from today; the first (this month's bill) is lit.
    private void buildDetails() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar due = Calendar.getInstance();
        for (int i = 1; i <= ISSUES; i++) {
            // Each row is due one month after the row before, starting a month from today. Since
            // the same Calendar keeps moving forward, a day that gets clamped stays clamped: the
            // 31st becomes February's last day and stays on that day in March.
            due.add(Calendar.MONTH, 1);
            details.add(new BeaRepayDetail(i == 1, "第" + i + "/" + ISSUES + "期",
                    String.format(Locale.CHINA, "%.2f元", TOTAL / ISSUES), format.format(due.getTime())));
        }
    }

    // Back leaves the detail list first, then closes the screen.
    private void back() {
        View detailList = findViewById(R.id.repay_detail_list);
        // A visible list means step 3 is showing. Hiding it restores the title and uncovers the
        // step-2 page, which is still shown underneath.
        if (detailList.getVisibility() == View.VISIBLE) {
            detailList.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.com_title)).setText("还款");
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            // Returning true consumes the key, so the default back handling does not also finish
            // the screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
