/*
 * Shows repayment instalments in patch_repay_detail_list rows with issue, amount and due date,
 * plus a status icon that is lit or gray depending on isLight.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.bemodel.BeaRepayDetail;

import java.util.List;

public class RepayDetailAdapter extends lib.adapter.BaseRecyclerAdapter<BeaRepayDetail> {
    public Context context;
    public RepayDetailAdapter(Context context, List<BeaRepayDetail> list) {
        super(R.layout.patch_repay_detail_list, list);
        this.context=context;
    }
    @Override
    public void bindItem(lib.adapter.RecyclerHolder<BeaRepayDetail> helper, BeaRepayDetail item, int position) {
        ImageView tipsIcon = helper.getView(R.id.tips_icon);
        // Lit items load the lit icon; the others get the gray one, so a recycled row does not
        // keep the icon of an earlier bind.
        if (item.getIsLight()){
            // While the lit icon loads the gray one shows as placeholder, and on error the lit
            // resource is used again.
            com.bumptech.glide.Glide.with(context).load(R.mipmap.krepay_detail_item_icon_light)
                    .placeholder(R.mipmap.krepay_detail_item_icon_gray)
                    .error(R.mipmap.krepay_detail_item_icon_light)
                    .into(tipsIcon);
        } else {
            // clear cancels any pending Glide request on this view first, so a lit load started
            // for an earlier item can't finish later and overwrite the gray icon.
            com.bumptech.glide.Glide.with(context).clear(tipsIcon);
            tipsIcon.setImageResource(R.mipmap.krepay_detail_item_icon_gray);
        }
        helper.setText(R.id.which_issue,item.getWhichIssue());
        helper.setText(R.id.repay_amount,item.getRepaymentAmount());
        helper.setText(R.id.repay_date,item.getDueDate());
    }
}
