/*
 * A post-composing screen where the user types text and picks gallery images into a three-column
 * grid, whose last tile opens the picker, then taps post. After a simulated 1200 ms upload, it
 * builds a Commuty from the text, the picked images and a masked phone number read from
 * PrefHelper. It adds that Commuty to postList and publishes the list through the static
 * copyPostList. AppConfig.postFlag, postCount and newPostFlag carry state through this flow and
 * can be shared with other screens.
 */
package com.fenvofen.yatusydghsa.leitivity;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;

import app.res.ids.Ids;
import app.adapter.GridSpacingDecoration;
import app.adapter.ServerPostAdapter;
import app.typing.AppConfig;
import app.typing.PictureEngine;
import app.typing.PrefHelper;

import androidx.core.content.ContextCompat;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.bemodel.Commuty;
import com.fenvofen.yatusydghsa.bemodel.FollowBet;
import com.fenvofen.yatusydghsa.bemodel.PostImaList;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import app.typing.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

// 服务器 发帖
public final class ServerPost extends TyBase {

    public ServerPostAdapter adapter;
    /**
     * These are the grid items. addPlaceholder and onResult keep a placeholder tile at the end: ""
     * before the first pick and " " after it.
     */
    public final List<PostImaList> imageList = new ArrayList<PostImaList>();
    /**
     * Posts made on this screen; showPostSuccess hands this list by reference to copyPostList.
     */
    public final List<Commuty> postList = new ArrayList<Commuty>();
    /**
     * Text taken from posting_box when post is tapped; it becomes the Commuty's content.
     */
    public String content = "";
    /**
     * The masked phone label built in showPostSuccess.
     */
    public String phone = "";

    /**
     * A static entry point for reading or replacing copyPostList; each of its methods forwards to
     * the ServerPost statics.
     */
    public static final Companion companion = new Companion();

    // @description 将 mCopyPostList 设为 copyPostList 列表
    // @field mCopyPostList 需要被设为 copyPostList 的列表
    public static final class Companion {
        public Companion() {
            super();
        }

        /**
         * This behaves the same as setPostList: it replaces the shared list reference rather than
         * appending to it.
         */
        public final void addPost(List<Commuty> mCopyPostList) {
            setPostList(mCopyPostList);
        }

        public final List<Commuty> getPostList() {
            return ServerPost.getPostList();
        }

        public final void setPostList(List<Commuty> mCopyPostList) {
            ServerPost.setPostList(mCopyPostList);
        }
    };

    // @description 拷贝列表
    public static List<Commuty> copyPostList = new ArrayList<Commuty>();

    public static final List<Commuty> getPostList() {
        return copyPostList;
    }

    /**
     * Only the reference is assigned, so later changes to the caller's list show through
     * getPostList.
     */
    public static final void setPostList(List<Commuty> list) {
        copyPostList = list;
    }

    @Override // com.fenvofen.yatusydghsa.leitivity.TyBase
    public void initData() {
        ((ImageView) ServerPost.this.findViewById(Ids.iv_back)).setOnClickListener(view -> {
            this.finish();
        });
    }

    @Override // com.fenvofen.yatusydghsa.leitivity.TyBase
    public int getLayoutId() {
        return R.layout.actlei_server_post;
    }

    @Override // com.fenvofen.yatusydghsa.leitivity.TyBase
    public void initView() {
        // Tinting with getColor(int, Theme) needs API 23; on older devices the bar keeps its
        // default color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ((ProgressBar)findViewById(Ids.post_completeProgressBar)).getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.m6bc2ed,null), PorterDuff.Mode.SRC_IN);
        }
        ((TextView) findViewById(Ids.com_title)).setText("发帖");
        // This must run before the adapter is built, so the grid starts with one tile to tap.
        addPlaceholder();
        ByRecyclerView mByRecyclerView = findViewById(Ids.post_go_list);
        mByRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mByRecyclerView.addItemDecoration(new GridSpacingDecoration(20,20,0,20)); // 设置距离

        setAdapter(new ServerPostAdapter(this,imageList));
        mByRecyclerView.setAdapter(getAdapter());
        mByRecyclerView.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Only the last tile opens the picker. For example, with two images plus the
                // placeholder (size 3), position 2 matches and positions 0 and 1 do nothing.
                if (position+1 == imageList.size()) requestPermission();
            }
        });
        mByRecyclerView.setOnItemChildClickListener(new ByRecyclerView.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                // Only the delete icon inside a tile removes that entry; the adapter is then
                // handed the same list to redraw.
                if (view.getId() != R.id.post_delete) return;
                imageList.remove(position);
                getAdapter().setNewData(imageList);
            }
        });
        ((ImageView) ServerPost.this.findViewById(Ids.begin_post)).setOnClickListener(view -> {
            // Posting needs text of length above zero and at least one picked image besides the
            // placeholder, which means a list size of 2 or more.
            if (TextUtils.isEmpty(((AppCompatEditText) findViewById(Ids.posting_box)).getText()) || imageList.size() <= 1) {
                ToastUtil.show("请输入发帖内容以及选择图片");
                return;
            }
            content = String.valueOf(((AppCompatEditText) findViewById(Ids.posting_box)).getText());
            // One post per screen: a second tap while this one is on its way does nothing.
            view.setOnClickListener(null);
            // 加载动画模拟上传效果
            ((ProgressBar) findViewById(Ids.post_completeProgressBar)).setVisibility(View.VISIBLE);
            // The no-argument Handler binds to the looper of the click thread, so the delayed
            // block runs there and can update views.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((ProgressBar) findViewById(Ids.post_completeProgressBar)).setVisibility(View.GONE);
                    // postCount decides whether showPostSuccess appends a number to the phone
                    // label.
                    AppConfig.postCount++;
                    showPostSuccess();
                }
            },1200);
        });
    }

    // @description 获取适配器
    // @return adapter
    public final ServerPostAdapter getAdapter() {
        return adapter;
    }

    // @description 设置适配器
    // @param adapter 适配器
    public final void setAdapter(ServerPostAdapter adapter) {
        this.adapter = adapter;
    }

    // @description 添加一个占位的截图列表的假数据
    public final void addPlaceholder() {
        // Resets the first-pick flag so the next non-empty picker result replaces this "" tile
        // instead of keeping it.
        AppConfig.postFlag = 0;
        imageList.add(new PostImaList(""));
    }

    // @description 发布成功后执行的 UI 相关的代码
    public final void showPostSuccess() {
        AppConfig.newPostFlag = 1;
        // Drops the trailing placeholder so the post carries only picked images.
        imageList.remove(imageList.size()-1);
        // Characters 3 to 6 of the stored phone are masked, so 13812345678 becomes 138****5678.
        // From the second post on, the count is appended, so post 2 gives 138****56782. Without a
        // stored phone, the default value is used.
        if (AppConfig.postCount == 1) {
            StringBuilder tmStr = new StringBuilder(PrefHelper.getString("phone_mine","130****0000"));
            phone = tmStr.replace(3,7,"****").toString();
        } else {
            StringBuilder tmStr = new StringBuilder(PrefHelper.getString("phone_mine","130****0000"));
            String phoneNumberStr = tmStr.replace(3,7,"****").toString();
            phone = phoneNumberStr + AppConfig.postCount;
        }
        postList.add(new Commuty(ContextCompat.getDrawable(this, R.drawable.poi_le),phone, "刚刚",content,imageList,new FollowBet(0, false),"0"));
        // Publishes this screen's postList reference as the shared copyPostList.
        companion.addPost(postList); // 设置拷贝列表
        findViewById(Ids.whiteBlue).setVisibility(View.VISIBLE);
        // TouchBlocker makes the overlay consume every touch that lands on it.
        findViewById(Ids.whiteBlue).setOnTouchListener(new TouchBlocker()); // 不可点击
        ((AppCompatEditText) findViewById(Ids.posting_box)).setEnabled(false);
        ((ImageView) findViewById(Ids.post_ok_ima)).setVisibility(View.VISIBLE);
        ((TextView) findViewById(Ids.post_ok_tip)).setVisibility(View.VISIBLE);
        ((TextView) findViewById(Ids.iv_go)).setVisibility(View.VISIBLE);
        ((TextView) findViewById(Ids.iv_go)).setOnClickListener(view -> {
            this.finish();
        });
        ((TextView) findViewById(Ids.iv_return)).setVisibility(View.GONE);
        ((TextView) findViewById(Ids.com_title)).setText("已发帖");
    }

    // @description 申请读取存储权限后开启多图选择，给 imageList 添加数据
    @SuppressLint("CheckResult")
    public final void requestPermission() {
        // Storage read permission is requested each time the add tile is tapped. The gallery opens
        // only when permission is granted; a denial that still warrants a rationale shows a toast,
        // and any other denial does nothing.
        new RxPermissions(this).requestEach("android.permission.READ_EXTERNAL_STORAGE")
                .subscribe(permission -> {
                    if (permission.granted) {
                        PictureSelector.create(ServerPost.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(PictureEngine.create())
                                .isWeChatStyle(true)// 是否使用微信图片选择风格
                                .maxSelectNum(9)// 最大图片选择数量
                                .isCamera(false)// 是否显示拍照按钮
                                .isCompress(true)// 是否开启压缩
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .compressQuality(80)// 压缩后输出质量
                                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                                .isPreviewVideo(false) //视频预览
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    // 返回选中的图片
                                    public void onResult(List<LocalMedia> result) {
                                        // The first non-empty pick since addPlaceholder clears the
                                        // "" tile; otherwise the trailing tile is removed. The
                                        // picks are then appended and a " " tile is re-added. For
                                        // example, [""] plus 2 images gives [a, b, " "], and a
                                        // later 1-image pick gives [a, b, c, " "].
                                        if (result.size() > 0 && AppConfig.postFlag == 0) {
                                            imageList.clear();
                                            AppConfig.postFlag = 1;
                                        } else {
                                            imageList.remove(imageList.size()-1);
                                        }
                                        for (LocalMedia localMedia:result) {
                                            imageList.add(new PostImaList(localMedia.getPath()));
                                        }
                                        imageList.add(new PostImaList(" "));
                                        getAdapter().setNewData(imageList);
                                    }

                                    @Override
                                    public void onCancel() {
                                        // 取消
                                    }
                                });
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        ToastUtil.show("请打开权限获取图片");
                    }
                });
    }

}
