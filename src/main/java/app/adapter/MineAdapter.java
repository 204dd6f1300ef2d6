/*
 * Fills patch_mine_list_subject rows with an icon loaded from each BeaMineFgList's imaUrl and its
 * text, keeping no state but the Context that Glide is bound to.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.bemodel.BeaMineFgList;

import java.util.List;

public class MineAdapter extends lib.adapter.BaseRecyclerAdapter<BeaMineFgList> {
    public Context context;
    public MineAdapter(Context context, List<BeaMineFgList> list) {
        super(R.layout.patch_mine_list_subject, list);
        this.context=context;
    }

    @Override
    public void bindItem(lib.adapter.RecyclerHolder<BeaMineFgList> helper, BeaMineFgList item, int position) {
        ImageView mineIma=helper.getView(R.id.mine_ima);
        // The same kmine_drawer_feedback resource is passed to both placeholder and error for every row,
        // whatever imaUrl holds.
        com.bumptech.glide.Glide.with(context).load(item.getImaUrl())
                .placeholder(R.mipmap.kmine_drawer_feedback)
                .error(R.mipmap.kmine_drawer_feedback)
                .into(mineIma);
        // The text is set on every bind, so a recycled row always shows the current item's label.
        helper.setText(R.id.mine_text,item.getImatext());
    }
}
