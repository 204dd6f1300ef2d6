/*
 * Binds each comment item to a row layout: it loads the avatar with Glide, fills in the phone,
 * time and content text, and styles the follow counter by whether the current user has followed.
 * Clicks on the follow counter are registered through the holder. The counter's colour and left
 * icon are set in both branches on every bind, so a recycled row never keeps the previous item's
 * style.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.bemodel.CommuList;
import com.bumptech.glide.Glide;

import app.typing.AppConfig;

import java.util.List;

import lib.adapter.BaseRecyclerAdapter;
import lib.adapter.RecyclerHolder;

public class CommentAdapter extends BaseRecyclerAdapter<CommuList> {

    public Context context;
    /**
     * Both icons are reloaded from resources on every bind, so these fields only ever hold the
     * drawables of the most recently bound row.
     */
    public Drawable fabulousIcon, followIcon;

    public CommentAdapter(Context context, List<CommuList> comments) {
        super(R.layout.commu_comment_list_sub, comments);
        this.context = context;

    }

    @Override
    public void bindItem(RecyclerHolder<CommuList> helper, CommuList item, int position) {
        helper.addOnClickListener(R.id.comment_follow);
        ImageView img = helper.getView(R.id.comment_ima);
        Glide.with(context).load(item.getCommuTitleIma())
                .placeholder(R.drawable.comment_one).into(img);
        helper.setText(R.id.comment_phone, item.getMyPhone());
        // When phoneFormatLevel is above 1 and the phone string is longer than 11 characters, the
        // character at index 11 becomes a space and overwrites the text set above. For example, a
        // 13-character value keeps its length but its twelfth character turns blank. Values of 11
        // or fewer characters stay as set.
        if (AppConfig.phoneFormatLevel > 1){
            if (item.getMyPhone().length()>11){
                StringBuilder stringBuilder = new StringBuilder(item.getMyPhone());
                stringBuilder.replace(11, 12, " ");//替换后的字符串
                helper.setText(R.id.comment_phone, stringBuilder.toString());
            }}

        helper.setText(R.id.comment_time, item.getSendTime());

        helper.setText(R.id.comment_content, item.getSendContent());

        TextView follow_num = helper.getView(R.id.comment_follow);

        // getFollowNum is dereferenced here and in the check below, so a null follow count would
        // throw during binding.
        follow_num.setText(String.valueOf(item.getFollowNum().getSum()));

        fabulousIcon = context.getResources().getDrawable(R.drawable.fabulous_ima);
        // setCompoundDrawables draws with the drawable's current bounds, so each icon gets
        // explicit bounds; both are sized from fabulousIcon's minimum width and height.
        fabulousIcon.setBounds(0, 0, fabulousIcon.getMinimumWidth(), fabulousIcon.getMinimumHeight());
        followIcon = context.getResources().getDrawable(R.drawable.follow_light);
        followIcon.setBounds(0, 0, fabulousIcon.getMinimumWidth(), fabulousIcon.getMinimumHeight());
        // getMe selects the highlighted colour with the follow_light icon; otherwise the row gets
        // the neutral colour with the fabulous_ima icon.
        if (item.getFollowNum().getMe()) {
            follow_num.setTextColor(ContextCompat.getColor(context, R.color.m0064fe));
            follow_num.setCompoundDrawables(followIcon, null, null, null);
        } else {
            follow_num.setTextColor(ContextCompat.getColor(context, R.color.m333333));
            follow_num.setCompoundDrawables(fabulousIcon, null, null, null);
        }
    }
}
