/*
 * Binds each MdeLoanFgList product into a patch_loan_list_subject row the same way the home
 * product list does: icon through Glide with jlisthome as placeholder and error image, then name,
 * amount, term and rate texts and an apply click registered with the holder.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.bemodel.MdeLoanFgList;

import java.util.List;

public class LoanSubjectAdapter extends lib.adapter.BaseRecyclerAdapter<MdeLoanFgList> {
    public Context context;

    public LoanSubjectAdapter(Context context, List<MdeLoanFgList> list) {
        super(R.layout.patch_loan_list_subject, list);
        this.context=context;
    }

    @Override
    public void bindItem(lib.adapter.RecyclerHolder<MdeLoanFgList> helper, MdeLoanFgList item, int position) {

        ImageView imageView=helper.getView(R.id.list_subject_image);
        com.bumptech.glide.Glide.with(context).load(item.getIconUrl())
                .placeholder(R.mipmap.jlisthome)
                .error(R.mipmap.jlisthome)
                .into(imageView);

        helper.setText(R.id.loan_name,item.getProductName());
        // fiery is made visible whenever proType contains "1" as a substring.
        helper.setVisible(R.id.fiery ,item.getProType().contains("1"));
        helper.setText(R.id.highest_quota_money,item.getMaxAmount());
        helper.setText(R.id.highest_dateline,item.getMaxTer());
        helper.setText(R.id.monthly_Interest_Rate,item.getMonthRate());
        helper.addOnClickListener(R.id.apply);
    }
}
