/*
 * Binds each Commuty post into a commuty_list_subject row with title image, phone, time, content,
 * like count and icon, reply count, and a nested three-column grid of the post's images. Each bind
 * overwrites the shared fields imaList, mRecyclerView, imageAdapter, position and both like
 * Drawables, so after a pass they hold whatever the last bound row set. Clicks on
 * replace_show_list and com_fabulous are registered through the holder's addOnClickListener.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.bemodel.Commuty;
import com.fenvofen.yatusydghsa.bemodel.PostImaList;

import app.typing.AppConfig;
import app.typing.LogUtil;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

public class CommunityAdapter extends lib.adapter.BaseRecyclerAdapter<Commuty> {
    public Context context;
    /**
     * The comms field initializer runs before this body, so comms ends up holding pcmList rather
     * than the empty ArrayList.
     */
    public CommunityAdapter(Context context, List<Commuty> pcmList) {
        super(R.layout.commuty_list_subject, pcmList);
        this.context=context;
        this.comms = pcmList;
    }

    public List<Commuty> comms = new ArrayList<>();

    public Drawable fabulousImage;
    public Drawable followImage;
    public ByRecyclerView mRecyclerView;
    public List<PostImaList> imaList = new ArrayList<>();
    public int position;
    public Bundle bundle = new Bundle();

    @Override
    public void bindItem(lib.adapter.RecyclerHolder<Commuty> helper, final Commuty item, final int position) {
        LogUtil.log("总","onBindViewHolder");
        helper.addOnClickListener(R.id.replace_show_list);
        helper.addOnClickListener(R.id.com_fabulous);
        ImageView commentTitle=helper.getView(R.id.commentTitle);
        com.bumptech.glide.Glide.with(context).load(item.getTitleIma())
                .placeholder(R.mipmap.jlisthome)
                .error(R.mipmap.jlisthome)
                .into(commentTitle);
        helper.setText(R.id.comPhone,item.getComPhone());
        // Only when phoneFormatLevel exceeds 1 and the phone is longer than 11 characters is the
        // character at index 11 swapped for a space; for a 13-character value, the first eleven
        // and the last character stay and the twelfth becomes a space.
        if (AppConfig.phoneFormatLevel > 1 && item.getComPhone().length() > 11) {
            StringBuilder comPhone = new StringBuilder(item.getComPhone());
            helper.setText(R.id.comPhone,comPhone.replace(11, 12, " ").toString());
        }
        helper.setText(R.id.comTime,item.getComTime());
        helper.setText(R.id.conContent,item.getComContent());
        //点赞TextView
        TextView textView = helper.getView(R.id.com_fabulous);
        textView.setText(String.valueOf(item.getFabulousNum().getSum()));
        //label with compound Drawable
        fabulousImage = context.getResources().getDrawable(R.drawable.fabulous_ima);
        fabulousImage.setBounds(0, 0, fabulousImage.getMinimumWidth(),
                fabulousImage.getMinimumHeight());
        followImage = context.getResources().getDrawable(R.drawable.follow_light);
        followImage.setBounds(0, 0, fabulousImage.getMinimumWidth(),
                fabulousImage.getMinimumHeight());
        // A liked post (getMe true) gets m0064fe and followImage, any other gets m333333 and
        // fabulousImage; both branches set colour and icon, so a recycled row never keeps the
        // previous item's look.
        int col = R.color.m0064fe;
        Drawable icon;
        if (item. getFabulousNum().getMe()) {//被我赞了
            textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, col));
            icon =  followImage;
        } else {
            col = R.color.m333333;
            textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, col));
             icon = fabulousImage;
        }
        textView.setCompoundDrawables(icon, null, null, null);
        //回复总数
        helper.setText(R.id.com_comment,item.getCommentNum());
        imaList = item.getImaList();
        mRecyclerView=helper.getView(R.id.er_show_list);
        // A new three-span GridLayoutManager is set on each bind, so the post's images lay out
        // three per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        // The spacing decoration is added only for posts not liked by me when listStyle and
        // listLayout are both 0, and only once per row: a recycled row keeps the one it has.
        if(!item. getFabulousNum().getMe() && AppConfig.listStyle == 0 && AppConfig.listLayout ==0
                && mRecyclerView.getItemDecorationCount() == 0){
            mRecyclerView.addItemDecoration(new SpacingDecoration(0,  20,0,20));
        }

        // A fresh PostImageAdapter is built from this item's images on each bind; the imageAdapter
        // field keeps only the most recent one.
        imageAdapter = new PostImageAdapter(context, imaList);
        mRecyclerView.setAdapter(imageAdapter);
        this.position = position;
    }



    public PostImageAdapter imageAdapter;
}
