/*
 * Shows one community post, picked by the "position" extra as an index into
 * CommunityFragment.cachedPosts. The post sits in a list header above its comments, and a bottom
 * bar holds the like and comment counts. initView reads the index, inflates the headers and builds
 * the adapter over the comments list before it fills the header or loads cached comments, so that
 * order must hold. Comment likes change only in memory, through follow() and the followResults map
 * keyed by a comment's myPhone. Sending text appends a comment, hands the list to
 * CommunityFragment and raises the post's comment count string.
 */
package com.fenvofen.yatusydghsa.leitivity

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.antydfiyftfc.poiuligjhfrgf.R
import com.fenvofen.yatusydghsa.bemodel.CommuList
import com.fenvofen.yatusydghsa.bemodel.FollowBet
import com.fenvofen.yatusydghsa.bemodel.FollowResult
import com.bumptech.glide.Glide
import app.typing.ToastUtil
import app.adapter.CommentAdapter
import app.adapter.PostImageAdapter
import app.adapter.SpacingDecoration
import app.fragment.CommunityFragment
import app.typing.AppConfig
import app.typing.LogUtil
import app.typing.PrefHelper
import kotlinx.android.synthetic.main.activity_server_community_show.*
import kotlinx.android.synthetic.main.pinglun_top.view.*
import lib.viewer.ImageViewer
import me.jingbin.library.ByRecyclerView

class ServerCommunityShow : TyBase() {
    /**
     * Assigned in initView before loadComments and every list handler call setNewData on it.
     */
    lateinit var commuAdapter: CommentAdapter
    /**
     * Index into CommunityFragment.cachedPosts; stays 0 when the intent carries no "position"
     * extra, so the first cached post is shown.
     */
    private var position = 0
    private var imageAdapter: PostImageAdapter? = null

    private var fabulousSelected = false
    private var fabulousIcon: Drawable? = null
    private var fabulousIconActive: Drawable? = null
    private var commentHeaderView: View? = null
    private var topView: View? = null
    /**
     * Only ever goes from 0 to 1, so after the first follow() through the first branch every later
     * tap takes the toggle path.
     */
    private var commentTapCount = 0;
    private var comments: MutableList<CommuList> = mutableListOf()

    /**
     * Keyed by a comment's myPhone, so comments sharing a myPhone share one entry and one
     * canFollow flag.
     */
    private val followResults = HashMap<String, FollowResult>()
    /**
     * Written only by follow(); it marks the comment whose canFollow flag the toggle branch flips.
     */
    private var lastFollowedPhone: String = ""
    private var myPhone: String = ""
    /**
     * Keyed by the post's comPhone and handed whole to CommunityFragment after each new comment.
     */
    var commentsByPhone: MutableMap<String, List<CommuList>> = HashMap()
    private var draftText = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_server_community_show;
    }

    override fun initView() {
        if (intent != null && intent.extras != null) {
            val bundle = intent.extras!!
            position = bundle.getInt("position")

        }

        // Both headers are inflated without a parent; topView carries the post, and
        // commentHeaderView is added only while the post has no comments.
        commentHeaderView =
            LayoutInflater.from(this).inflate(R.layout.pinglun, null)
        topView =
            LayoutInflater.from(this).inflate(R.layout.pinglun_top, null)

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        community_server_list.layoutManager = layoutManager
        // The adapter starts on the same list object that the tap and send handlers change, and
        // each change is pushed again with setNewData.
        commuAdapter = CommentAdapter(this, comments)
        community_server_list.adapter = commuAdapter;
        //添加头部数据
        community_server_list.addHeaderView(topView!!)
        community_server_list.setEmptyView(R.layout.empty_ly)

        // Must run after topView is inflated, since it fills and wires views inside it.
        bindHeader()
        community_server_list.setOnItemChildClickListener(object : ByRecyclerView.OnItemChildClickListener {
            override fun onItemChildClick(v: View, position: Int) {
                if (v.id == R.id.comment_follow) {
                    // The first tap on a follow button that is not liked yet goes through
                    // follow(). Later taps, and a first tap on a liked comment, use the toggle
                    // logic below.
                    if (commentTapCount == 0 && !comments[position].followNum.me) {
                        commentTapCount++
                        follow(position)
                    } else {
                        LogUtil.log("所有赞数", followResults.toString())
                        // When the tapped comment is the one last liked through follow(), its
                        // entry's canFollow flips: with a sum of 4 after follow(), one tap gives 3
                        // and not liked, the next gives 4 and liked again. The !! relies on
                        // follow() having stored that entry.
                        if (lastFollowedPhone == comments[position].myPhone) {
                            if (followResults[lastFollowedPhone]!!.canFollow) {
                                followResults[lastFollowedPhone]!!.canFollow = false
                                comments[position].followNum.me = false
                                comments[position].followNum.sum =
                                    comments[position].followNum.sum - 1
                            } else {
                                followResults[lastFollowedPhone]!!.canFollow = true
                                comments[position].followNum.me = true
                                comments[position].followNum.sum =
                                    comments[position].followNum.sum + 1
                            }
                        } else {
                            // For any other comment, a liked one is unliked and any stored entry
                            // is cleared, while an unliked one goes through follow() and becomes
                            // the new lastFollowedPhone.
                            if (comments[position].followNum.me) {
                                //首先保证自己可以取消赞
                                followResults[comments[position].myPhone]?.canFollow = false
                                comments[position].followNum.me = false
                                comments[position].followNum.sum =
                                    comments[position].followNum.sum - 1
                            } else {
                                follow(position)
                            }
                        }

                    }
                    commuAdapter.setNewData(comments)
                }
            }
        })

        // The count is compared as a string; any other value loads cached comments, which needs
        // followSumCache to hold the post's comPhone.
        if (CommunityFragment.cachedPosts[position].commentNum == "0") {
            community_server_list.addHeaderView(commentHeaderView!!)
        } else {
            loadComments()
        }
        // Only the send action is handled and consumed; returning false leaves other actions to
        // their default handling.
        comment_string.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    comment_string.getWindowToken(), 0
                )
                // Only an exactly empty text is refused, so text made of spaces is posted.
                if (comment_string.getText().toString() == "") {
                    ToastUtil.show("评论不能为空");
                } else {
                    // The prefix increment changes the shared AppConfig.loginCount on each send;
                    // the suffix is added whenever the new value is not 1. replace(3, 7) puts four
                    // asterisks over characters 3 to 6, so an eleven-character value keeps its
                    // first three and last four characters.
                    myPhone= if(++AppConfig.loginCount==1){
                        StringBuilder(PrefHelper.getString("phone_mine", "135****8575")).replace(3, 7, "****").toString()
                    }else{
                        StringBuilder(PrefHelper.getString("phone_mine", "135****8575")).replace(3, 7, "****").toString()+AppConfig.phoneSuffix
                    }
                    // New comments start with no likes and are not liked by me.
                    comments.add(
                        CommuList(
                            ContextCompat.getDrawable(this, R.drawable.comment_one),
                            myPhone,
                            "刚刚",
                            comment_string.getText().toString(),
                            FollowBet(0, false)
                        )
                    )

                    commuAdapter.setNewData(comments)
                    // The stored value is the comments list itself, not a copy.
                    commentsByPhone[CommunityFragment.cachedPosts[position].comPhone]=comments
                    CommunityFragment.companion.updateFollowSums(commentsByPhone)
                    AppConfig.refreshFlag = 10
                    // The count is kept as a string and goes through toInt, which throws if it
                    // does not hold digits; "2" becomes "3" here and in both labels below.
                    CommunityFragment.cachedPosts[position].commentNum =
                        (CommunityFragment.cachedPosts[position].commentNum.toInt() + 1).toString()
                    topView!!.comment_tip.text =
                        "全部评论(" + CommunityFragment.cachedPosts[position].commentNum.toInt()
                            .toString() + ")"
                    com_comment_di.text =
                        CommunityFragment.cachedPosts[position].commentNum.toInt().toString()
                    // This is the same view passed to addHeaderView when the post had no comments.
                    community_server_list.removeHeaderView(commentHeaderView!!)
                    // Clearing the input after posting means the next send needs new text.
                    comment_string.setText("")
                }
                return@setOnEditorActionListener true
            }
            false
        }
        com_fabulous_di.setOnClickListener { v -> onFabulousClick(v) }
    }

    /**
     * Always marks the comment liked and adds one without checking followNum.me; both callers
     * reach it only for a comment that is not liked.
     */
    private fun follow(position: Int) {
        val temp = FollowResult()
        temp.canFollow = true
        //取用户的手机号作为键
        temp.phoneDigital = comments[position].myPhone
        lastFollowedPhone = comments[position].myPhone
        comments[position].followNum.me = true
        comments[position].followNum.sum = comments[position].followNum.sum + 1
        followResults[comments[position].myPhone] = temp
    }

    override fun initData() {

    }

    private fun bindHeader() {
        topView!!.com_title.text = "社区"
        topView!!.iv_back.setOnClickListener { v -> onBackClick(v) }
        fabulousIcon = ContextCompat.getDrawable(this, R.drawable.fabulous_ima)
        // setCompoundDrawables draws only within set bounds; the active icon gets this icon's size
        // too, so swapping them keeps the label's layout.
        fabulousIcon!!.setBounds(0, 0, fabulousIcon!!.minimumWidth, fabulousIcon!!.minimumHeight)
        fabulousIconActive = ContextCompat.getDrawable(this, R.drawable.follow_light)
        fabulousIconActive!!.setBounds(
            0,
            0,
            fabulousIcon!!.minimumWidth,
            fabulousIcon!!.minimumHeight
        )

        topView!!.commentTitle.setImageDrawable(CommunityFragment.cachedPosts[position].titleIma)
        topView!!.comPhone.text = CommunityFragment.cachedPosts[position].comPhone
        topView!!.comTime.text = CommunityFragment.cachedPosts[position].comTime
        topView!!.conContent.text = CommunityFragment.cachedPosts[position].comContent
        topView!!.com_fabulous.text =
            CommunityFragment.cachedPosts[position].fabulousNum.sum.toString()
        // The header's own counts are filled but hidden; the bottom bar shows them instead.
        topView!!.com_fabulous.visibility = View.GONE
        topView!!.com_comment.text = CommunityFragment.cachedPosts[position].commentNum
        topView!!.com_comment.visibility = View.GONE
        // Three-column grid of the post's images.
        topView!!.er_show_list.layoutManager = GridLayoutManager(this, 3)
        topView!!.er_show_list.addItemDecoration(SpacingDecoration(0, 20, 0, 20))

        imageAdapter = PostImageAdapter(this, CommunityFragment.cachedPosts[position].imaList)
        topView!!.er_show_list.adapter = imageAdapter
        topView!!.er_show_list.setOnItemClickListener { _, index ->
            LogUtil.log("查看1", "位置" + index)
            LogUtil.log("查看2", "总" + CommunityFragment.cachedPosts[position].imaList.size)
            // The viewer receives every image path of the post and opens at the tapped index.
            var list: ArrayList<String> = ArrayList()
            CommunityFragment.cachedPosts[position].imaList.forEach { it2 ->
                list.add(it2.path)
            }
            // Glide loads each path into the viewer's ImageView, and the grid is passed as the
            // container.
            ImageViewer.of(list)
                .setCurrentIndex(index)
                .setContainer(topView!!.er_show_list)
                .setImageLoader(object : ImageViewer.ImageLoader {
                    override fun load(iv: ImageView, url: String) {
                        Glide.with(iv.context)
                            .load(url)
                            .into(iv)
                    }
                }).setOnLongClickListener(object : ImageViewer.OnLongClickListener {
                    override fun onLongClick(view: View) {
                        // long press is ignored
                    }
                }).show(this@ServerCommunityShow)
        }
        // Initial comment total for the header tip; the send handler rewrites it after each new
        // comment.
        topView!!.comment_tip.text =
            "全部评论(" + CommunityFragment.cachedPosts[position].commentNum + ")"
        com_comment_di.text = CommunityFragment.cachedPosts[position].commentNum.toString()
        com_fabulous_di.text =
            CommunityFragment.cachedPosts[position].fabulousNum.sum.toString()
        fabulousSelected = CommunityFragment.cachedPosts[position].fabulousNum.me
        if (fabulousSelected) {
            com_fabulous_di.setTextColor(ContextCompat.getColor(this, R.color.m0064fe))
            com_fabulous_di.setCompoundDrawables(fabulousIconActive, null, null, null)
        } else {
            com_fabulous_di.setTextColor(ContextCompat.getColor(this, R.color.m333333))
            com_fabulous_di.setCompoundDrawables(fabulousIcon, null, null, null)
        }

    }

    private fun loadComments() {
        // The cast keeps the cached list object, so comments added later also land in that cached
        // list; the !! throws when the post's comPhone has no entry.
        comments = CommunityFragment.followSumCache[CommunityFragment.cachedPosts[position].comPhone]!! as MutableList<CommuList>
        commuAdapter.setNewData(
            CommunityFragment.followSumCache[CommunityFragment.cachedPosts[position].comPhone]
        )
    }

    /**
     * The back icon in the header only closes this screen.
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * This changes only the display. fabulousNum.sum is never modified: with a sum of 7 not liked
     * by me the label shows 8 and then 7 again, and liked by me it shows 6 and then 7 again.
     * fabulousSelected starts as fabulousNum.me.
     */
    private fun onFabulousClick(view: View) {
        // Subtracting liked takes my own like out of the sum, so both labels build on the count of
        // other users' likes.
        val liked = if (CommunityFragment.cachedPosts[position].fabulousNum.me) 1 else 0
        if (fabulousSelected) {
            fabulousSelected = false
            com_fabulous_di.text = (CommunityFragment.cachedPosts[position].fabulousNum.sum - liked).toString()
            com_fabulous_di.setTextColor(ContextCompat.getColor(this, R.color.m333333))
            com_fabulous_di.setCompoundDrawables(fabulousIcon, null, null, null)
        } else {
            fabulousSelected = true
            com_fabulous_di.text =
                (CommunityFragment.cachedPosts[position].fabulousNum.sum + 1 - liked).toString()
            com_fabulous_di.setTextColor(ContextCompat.getColor(this, R.color.m0064fe))
            com_fabulous_di.setCompoundDrawables(fabulousIconActive, null, null, null)
        }
    }

}
