/*
 * Binds each MdeHomePageFgList product into a patch_homepage_list_subject row with its icon, name,
 * maximum amount, maximum term and monthly rate, and registers clicks on the apply button through
 * the holder.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.bemodel.MdeHomePageFgList;

import java.util.List;

public class HomeSubjectAdapter extends lib.adapter.BaseRecyclerAdapter<MdeHomePageFgList> {
    public Context context;
    public HomeSubjectAdapter(Context context, List<MdeHomePageFgList> list) {
        super(R.layout.patch_homepage_list_subject, list);
        this.context=context;
    }

    @Override
    public void bindItem(lib.adapter.RecyclerHolder<MdeHomePageFgList> helper, MdeHomePageFgList item, int position) {
        ImageView imageView=helper.getView(R.id.list_subject_image);
        // iconUrl goes through load(String), while the adapters that take imaUrl pass a Drawable to load.
        com.bumptech.glide.Glide.with(context).load(item.getIconUrl())
                .placeholder(R.mipmap.jlisthome)
                .error(R.mipmap.jlisthome)
                .into(imageView);

        helper.setText(R.id.loan_name,item.getProductName());
        // setVisible gets true whenever proType contains the character "1" anywhere, e.g. for "1"
        // and also for "21"; a null proType throws here.
        helper.setVisible(R.id.fiery ,item.getProType().contains("1"));
        helper.setText(R.id.highest_quota_money,item.getMaxAmount());
        helper.setText(R.id.highest_dateline,item.getMaxTer());
        helper.setText(R.id.monthly_Interest_Rate,item.getMonthRate());
        helper.addOnClickListener(R.id.apply);
    }
}
