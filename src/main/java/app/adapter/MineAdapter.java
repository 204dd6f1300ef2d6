package app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.bemodel.BeaMineFgList;

import java.util.List;

public class MineAdapter extends g.a.a.h.c_2<BeaMineFgList> {
    public Context context;
    public MineAdapter(Context context, List<BeaMineFgList> list) {
        super(R.layout.patch_mine_list_subject, list);
        this.context=context;
    }

    @Override
    public void f(g.a.a.h.b_2<BeaMineFgList> helper, BeaMineFgList item, int position) {
        ImageView mineIma=helper.g(R.id.mine_ima);
        // The same kmine_drawer_feedback resource is passed to both S and i for every row,
        // whatever imaUrl holds.
        d.e.a.c_2.t(context).s(item.getImaUrl())
                .S(R.mipmap.kmine_drawer_feedback)
                .i(R.mipmap.kmine_drawer_feedback)
                .r0(mineIma);
        helper.k(R.id.mine_text,item.getImatext());
    }
}
