/*
 * Shows post images, one per row, by loading each item's path into the row's image view with
 * Glide, with a local placeholder shown while the load is pending.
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

public class PostImageAdapter extends BaseRecyclerAdapter<PostImaList> {
    public Context context;

    public PostImageAdapter(Context context, List<PostImaList> images) {
        super(R.layout.er_post_list_sub, images);
        this.context = context;
    }

    @Override
    public void bindItem(RecyclerHolder<PostImaList> helper, PostImaList item, int position) {
        ImageView img = helper.getView(R.id.main_ima);
        // Glide.with(context) ties the request to that context's lifecycle, and getPath is handed
        // to Glide as is.
        Glide.with(context).load(item.getPath())
                .placeholder(R.drawable.ru_lon1).into(img);
    }
}
