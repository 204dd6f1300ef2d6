/*
 * Displays a list of Drawables in hitem_main rows, loading each into content_area through Glide so
 * the placeholder shows until the load finishes.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.antydfiyftfc.poiuligjhfrgf.R;

import java.util.List;

/**
 * The list goes straight to the base adapter; the only extra state is the Context that Glide is
 * bound to.
 */
public class ImageAdapter extends lib.adapter.BaseRecyclerAdapter<Drawable> {
    public Context context;
    public ImageAdapter(Context context, List<Drawable> list) {
        super(R.layout.hitem_main, list);
        this.context=context;
    }

    @Override
    public void bindItem(lib.adapter.RecyclerHolder<Drawable> helper, Drawable item, int position) {
        // Items are Drawables rather than URLs, and jlisthome is passed to both placeholder and error.
        ImageView imaAera=helper.getView(R.id.content_area);
        com.bumptech.glide.Glide.with(context).load(item)
                .placeholder(R.mipmap.jlisthome)
                .error(R.mipmap.jlisthome)
                .into(imaAera);
    }
}
