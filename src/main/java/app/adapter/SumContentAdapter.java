/*
 * Binds each item's title and content fields into the sum_text and content_text views of the
 * tjia_no_see_tk row layout. The constructor takes the data list first and the context second, the
 * reverse of the other adapters.
 */
package app.adapter;

import android.content.Context;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.bemodel.EBeanWuArray;

import java.util.List;

import lib.adapter.BaseRecyclerAdapter;
import lib.adapter.RecyclerHolder;

public class SumContentAdapter extends BaseRecyclerAdapter<EBeanWuArray> {

    public Context context;

    public SumContentAdapter(List<EBeanWuArray> data, Context context) {
        super(R.layout.tjia_no_see_tk, data);
        this.context = context;
    }

    @Override
    public void bindItem(RecyclerHolder<EBeanWuArray> helper, EBeanWuArray item, int position) {
        helper.setText(R.id.sum_text,item.title);
        helper.setText(R.id.content_text,item.content);
    }
}
