/*
 * Lists permission entries in br_per_layout_lu rows with a title, a subtitle and a right-hand
 * label whose clicks are registered with the holder.
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.bemodel.BeaPermissStr;

import java.util.List;

public class PermissionAdapter extends lib.adapter.BaseRecyclerAdapter<BeaPermissStr> {

    public Context context;
    public PermissionAdapter(Context context, List<BeaPermissStr> list) {
        super(R.layout.br_per_layout_lu, list);
        this.context=context;
    }

    @Override
    public void bindItem(lib.adapter.RecyclerHolder<BeaPermissStr> helper, BeaPermissStr item, int position) {
        helper.addOnClickListener(R.id.right_title);
        helper.setText(R.id.per_title,item.getPerTitle());
        helper.setText(R.id.per_sub_title,item.getPerSubtitle());
        TextView right_title=helper.getView(R.id.right_title);
        right_title.setText(item.getYouTitle());
        // The label is m999999 unless its text equals "去设置" exactly, in which case it is m227dfc;
        // the colour is set on every bind so a recycled row never keeps the other one, and a null
        // youTitle throws at the equals call.
        int color=R.color.m999999;
        if (item.getYouTitle().equals("去设置")){
            color=R.color.m227dfc;
        }
        right_title.setTextColor(androidx.core.content.ContextCompat.getColor(context,color));
    }
}
