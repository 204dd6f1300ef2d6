package app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.bemodel.MdeHomePageFgList;

import java.util.List;

public class HomeSubjectAdapter extends g.a.a.h.c_2<MdeHomePageFgList> {
    public Context context;
    public HomeSubjectAdapter(Context context, List<MdeHomePageFgList> list) {
        super(R.layout.patch_homepage_list_subject, list);
        this.context=context;
    }

    @Override
    public void f(g.a.a.h.b_2<MdeHomePageFgList> helper, MdeHomePageFgList item, int position) {
        ImageView imageView=helper.g(R.id.list_subject_image);
        // iconUrl goes through u, while the adapters that take imaUrl pass it to s.
        d.e.a.c_2.t(context).u(item.getIconUrl())
                .S(R.mipmap.jlisthome)
                .i(R.mipmap.jlisthome)
                .r0(imageView);

        helper.k(R.id.loan_name,item.getProductName());
        // The flag for R.id.fiery is true when proType contains "1" anywhere, so "1", "10" and
        // "21" all match.
        helper.l(R.id.fiery ,item.getProType().contains("1"));
        helper.k(R.id.highest_quota_money,item.getMaxAmount());
        helper.k(R.id.highest_dateline,item.getMaxTer());
        helper.k(R.id.monthly_Interest_Rate,item.getMonthRate());
    }
}
