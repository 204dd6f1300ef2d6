/*
 * Binds setting rows in actlei_setting_list_subject with an icon loaded from imaUrl and a label,
 * and shows an extra cache text on one row.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.bemodel.BeaSettingList;

import java.util.List;

public class SettingAdapter extends lib.adapter.BaseRecyclerAdapter<BeaSettingList> {
    public Context context;
    /**
     * Read at bind time, so a new value only shows after the field is changed and the row at
     * position 1 is bound again.
     */
    public String cacheText;
    public SettingAdapter(Context context,String cacheText, List<BeaSettingList> list) {
        super(R.layout.actlei_setting_list_subject, list);
        this.context=context;
        this.cacheText = cacheText;
    }


    @Override
    public void bindItem(lib.adapter.RecyclerHolder<BeaSettingList> helper, BeaSettingList item, int position) {
        ImageView mineIma=helper.getView(R.id.setting_ima);
        com.bumptech.glide.Glide.with(context).load(item.getImaUrl())
                .placeholder(R.mipmap.kmine_drawer_feedback)
                .error(R.mipmap.kmine_drawer_feedback)
                .into(mineIma);
        helper.setText(R.id.setting_text,item.getImatext());
        // Only the row at position 1 shows cacheText, and that text is fixed at construction;
        // other rows hide setting_cache, as the layout does.
        if (position==1){
            helper.setVisible(R.id.setting_cache,true);
            helper.setText(R.id.setting_cache,cacheText);
        } else {
            helper.setGone(R.id.setting_cache,false);
        }


    }
}
