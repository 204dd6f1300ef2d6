package app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.bemodel.BeaRepayDetail;

import java.util.List;

public class RepayDetailAdapter extends g.a.a.h.c_2<BeaRepayDetail> {
    public Context context;
    public RepayDetailAdapter(Context context, List<BeaRepayDetail> list) {
        super(R.layout.patch_repay_detail_list, list);
        this.context=context;
    }
    @Override
    public void f(g.a.a.h.b_2<BeaRepayDetail> helper, BeaRepayDetail item, int position) {
        ImageView tipsIcon = helper.g(R.id.tips_icon);
        // Only lit items load an image here. For other items, tipsIcon keeps whatever the layout
        // or an earlier bind left in it.
        if (item.getIsLight()){
            d.e.a.c_2.t(context).t(R.mipmap.krepay_detail_item_icon_light)
                    .S(R.mipmap.krepay_detail_item_icon_gray)
                    .i(R.mipmap.krepay_detail_item_icon_light)
                    .r0(tipsIcon);
        }
        helper.k(R.id.which_issue,item.getWhichIssue());
        helper.k(R.id.repay_amount,item.getRepaymentAmount());
        helper.k(R.id.repay_date,item.getDueDate());
    }
}
