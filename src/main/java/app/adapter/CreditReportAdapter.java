/*
 * Shows credit-report steps, each row loading two images and typing its completion text with
 * TypewriterText. When that first typing ends, row 0 enters scanAndBind, which types the same text
 * again and restarts itself from every finish callback while counting runs in replayCount; row 1
 * instead sets its text to "已完成". Both paths act only when the context is a TyCreditReport and
 * show a toast otherwise. The AnimationSet passed in is started on row 0's credit_ok image.
 */
package app.adapter;

import android.content.Context;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.bemodel.MdeCreditList;
import com.fenvofen.yatusydghsa.leitivity.TyCreditReport;

import app.callback.SimpleCallback;
import app.typing.LogUtil;
import app.typing.ToastUtil;
import app.typing.TypewriterText;

import java.util.List;

public class CreditReportAdapter extends lib.adapter.BaseRecyclerAdapter<MdeCreditList> {

    public AnimationSet animation;
    public Context context;
    /**
     * Shared by every scanAndBind loop of this adapter; the shown code only increments it and
     * never resets it.
     */
    public int replayCount = 0;

    public CreditReportAdapter(Context context, List<MdeCreditList> list, AnimationSet animation) {
        super(R.layout.encredit_report_item, list);
        this.context = context;
        this.animation = animation;
    }

    @Override
    public void bindItem(lib.adapter.RecyclerHolder<MdeCreditList> helper, final MdeCreditList item, final int position) {
        ImageView creditImage = helper.getView(R.id.credit_ima);
        com.bumptech.glide.Glide.with(context).load(item.getImaUrl())
                .placeholder(R.mipmap.jlist)
                .error(R.mipmap.jlist)
                .into(creditImage);
        helper.setText(R.id.credit_loan, item.getImatext());
        helper.setText(R.id.credit_scan, item.getIsComplete());

        TextView creditScan = helper.getView(R.id.credit_scan);
        // 文字逐字播放，播放结束后根据位置继续
        new TypewriterText(context, creditScan, item.getIsComplete(), 500, new SimpleCallback() {
            @Override
            public void onStop() {
                super.onStop();
                LogUtil.log("文字播放", "第一次结束");
                if (context instanceof TyCreditReport) {
                    if (position == 0) {
                        scanAndBind(helper, item);
                    } else if (position == 1) {
                        helper.setText(R.id.credit_scan, "已完成");
                    }
                } else {
                    ToastUtil.show("CreditReportActivity没有了");
                }
            }
        });


        helper.setText(R.id.ll1, item.getLl1());
        helper.setText(R.id.ll2, item.getLl2());
        helper.setText(R.id.ll3, item.getLl3());
        // Row 1 calls setGone on ll with false and every other row calls setVisible with true, so
        // each bind sets ll's state either way.
        if (position == 1) {
            helper.setGone(R.id.ll, false);
        } else {
            helper.setVisible(R.id.ll, true);
        }
        ImageView creditOk = helper.getView(R.id.credit_ok);
        com.bumptech.glide.Glide.with(context).load(item.getOk_image())
                .placeholder(R.mipmap.jlist)
                .error(R.mipmap.jlist)
                .into(creditOk);
        // Only row 0 starts the animation, and the same AnimationSet object is reused on each bind
        // of that row.
        if (position == 0) {
            creditOk.startAnimation(animation);
        }
    }

    /**
     * Each typing run's onStop increments replayCount, logs it and calls this method again, so the
     * text replays as long as the context is a TyCreditReport; the check is repeated on every
     * pass, and a different context ends the chain with a toast.
     */
    public final void scanAndBind(final lib.adapter.RecyclerHolder<MdeCreditList> helper, final MdeCreditList item) {
        if (context instanceof TyCreditReport) {
            TextView creditScan = helper.getView(R.id.credit_scan);
            // 播放结束后再次播放，并累计次数
            new TypewriterText(context, creditScan,
                    item.getIsComplete(), 500, new SimpleCallback() {
                @Override
                public void onStop() {
                    super.onStop();
                    replayCount++;
                    LogUtil.log("文字播放", "结束" + replayCount);
                    scanAndBind(helper, item);
                }
            });
        } else {
            ToastUtil.show("CreditReportActivity没有了");
        }
    }
}
