package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.antydfiyftfc.poiuligjhfrgf.R;

import java.util.List;

public class ImageAdapter extends g.a.a.h.c_2<Drawable> {
    public Context context;
    public ImageAdapter(Context context, List<Drawable> list) {
        super(R.layout.hitem_main, list);
        this.context=context;
    }

    @Override
    public void f(g.a.a.h.b_2<Drawable> helper, Drawable item, int position) {
        // Items are Drawables rather than URLs, and jlisthome is passed to both S and i.
        ImageView imaAera=helper.g(R.id.content_area);
        d.e.a.c_2.t(context).s(item)
                .S(R.mipmap.jlisthome)
                .i(R.mipmap.jlisthome)
                .r0(imaAera);
    }
}
