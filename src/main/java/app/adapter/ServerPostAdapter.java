/*
 * Lists post images with a delete button on each row, except the last row, which shows the
 * post_cent view instead. The adapter keeps its own reference to the list it was given and
 * compares each bound position with that list's current size.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.bemodel.PostImaList;
import com.bumptech.glide.Glide;

import java.util.List;

import lib.adapter.BaseRecyclerAdapter;
import lib.adapter.RecyclerHolder;

public class ServerPostAdapter extends BaseRecyclerAdapter<PostImaList> {

    public Context context;
    public List<PostImaList> imalist;
    public ServerPostAdapter(Context context, List<PostImaList> images) {
        super(R.layout.server_post_list_sub, images);
        this.context = context;
        imalist = images;

    }

    @Override
    public void bindItem(RecyclerHolder<PostImaList> helper, PostImaList item, int position) {
        helper.addOnClickListener(R.id.post_delete);
        ImageView img = helper.getView(R.id.main_ima);
        Glide.with(context).load(item.getPath()).into(img);
        // The last row is found through imalist.size(), so adding or removing items changes which
        // row counts as last, and rows must be rebound for visibility to follow. For example, with
        // 3 images, position 2 shows post_cent and positions 0 and 1 show the delete button.
        if ((position +1) ==imalist.size()){
            helper.setVisible(R.id.post_cent,true);
            helper.setVisible(R.id.post_delete,false);
        }else {
            helper.setVisible(R.id.post_cent,false);
            helper.setVisible(R.id.post_delete,true);
        }
    }
}
