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
    public ServerPostAdapter(Context context, List<PostImaList> postImaArrays) {
        super(R.layout.server_post_list_sub, postImaArrays);
        this.context = context;
        imalist = postImaArrays;

    }

    @Override
    public void bindItem(RecyclerHolder<PostImaList> adapres, PostImaList postImaArrays, int ic) {
        adapres.addOnClickListener(R.id.post_delete);
        ImageView img  =(ImageView) adapres.getView(R.id.main_ima);
        Glide.with(context).load(postImaArrays.getPath()).into(img);
        if ((ic +1) ==imalist.size()){
            adapres.setVisible(R.id.post_cent,true);
            adapres.setVisible(R.id.post_delete,false);
        }else {
            adapres.setVisible(R.id.post_cent,false);
            adapres.setVisible(R.id.post_delete,true);
        }
    }
}
