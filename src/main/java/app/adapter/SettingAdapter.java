package app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.bemodel.BeaSettingList;

import java.util.List;

public class SettingAdapter extends g.a.a.h.c_2<BeaSettingList> {
    public Context context;
    public String cacheText;
    public SettingAdapter(Context context,String cacheText, List<BeaSettingList> list) {
        super(R.layout.actlei_setting_list_subject, list);
        this.context=context;
        this.cacheText = cacheText;
    }


    @Override
    public void f(g.a.a.h.b_2<BeaSettingList> helper, BeaSettingList item, int position) {
        ImageView mineIma=helper.g(R.id.setting_ima);
        d.e.a.c_2.t(context).s(item.getImaUrl())
                .S(R.mipmap.kmine_drawer_feedback)
                .i(R.mipmap.kmine_drawer_feedback)
                .r0(mineIma);
        helper.k(R.id.setting_text,item.getImatext());
        // Only the row at position 1 shows cacheText, and that text is fixed at construction;
        // other rows leave setting_cache untouched here.
        if (position==1){
            helper.l(R.id.setting_cache,true);
            helper.k(R.id.setting_cache,cacheText);
        }


    }
}
