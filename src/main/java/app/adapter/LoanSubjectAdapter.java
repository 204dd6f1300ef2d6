package app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.bemodel.MdeLoanFgList;

import java.util.List;

public class LoanSubjectAdapter extends g.a.a.h.c_2<MdeLoanFgList> {
    public Context context;

    public LoanSubjectAdapter(Context context, List<MdeLoanFgList> list) {
        // Binds the same view ids as HomeSubjectAdapter, using its own layout and item type.
        super(R.layout.patch_loan_list_subject, list);
        this.context=context;
    }

    @Override
    public void f(g.a.a.h.b_2<MdeLoanFgList> helper, MdeLoanFgList item, int position) {

        ImageView imageView=helper.g(R.id.list_subject_image);
        d.e.a.c_2.t(context).u(item.getIconUrl())
                .S(R.mipmap.jlisthome)
                .i(R.mipmap.jlisthome)
                .r0(imageView);

        helper.k(R.id.loan_name,item.getProductName());
        // The flag for R.id.fiery is true when proType contains "1" anywhere, so "10" and "21"
        // match too.
        helper.l(R.id.fiery ,item.getProType().contains("1"));
        helper.k(R.id.highest_quota_money,item.getMaxAmount());
        helper.k(R.id.highest_dateline,item.getMaxTer());
        helper.k(R.id.monthly_Interest_Rate,item.getMonthRate());
    }
}
