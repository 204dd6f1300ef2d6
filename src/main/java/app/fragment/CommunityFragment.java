/*
 * Shows a community feed tab. On the first view creation it fills a list with two built-in sample
 * posts, binds that list to a CommunityAdapter in a vertical ByRecyclerView, and sizes a top
 * spacer view to the status bar height. Row clicks and detail-link clicks publish the list
 * reference to the static cachedPosts through companion, then open ServerCommunityShow with the
 * tapped position. Like clicks change like counts in place, tracking state in followSum, oldPhone
 * and postData. onResume checks two AppConfig flags: one prepends the newest ServerPost post, the
 * other swaps the list for cachedPosts.
 */
package app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.bemodel.CommuList;
import com.fenvofen.yatusydghsa.bemodel.Commuty;
import com.fenvofen.yatusydghsa.bemodel.FollowBet;
import com.fenvofen.yatusydghsa.bemodel.FollowResult;
import com.fenvofen.yatusydghsa.bemodel.PostImaList;
import com.fenvofen.yatusydghsa.leitivity.ServerCommunityShow;
import com.fenvofen.yatusydghsa.leitivity.ServerPost;

import app.adapter.CommunityAdapter;
import app.typing.AppConfig;
import app.typing.ImmersiveBar;
import app.typing.LogUtil;
import app.typing.Navigator;
import app.typing.ScreenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lib.recycler.view.decoration.DividerDecoration;
import me.jingbin.library.ByRecyclerView;

public final class CommunityFragment extends Fragment {
    /**
     * Static helper object whose methods read and replace the two static caches below and build
     * new fragment instances with arguments.
     */
    public static final CommunityCompanion companion = new CommunityCompanion();
    /**
     * Static, so it outlives any fragment instance; after updateCachedPosts it is the very same
     * list object as commuties, and onResume adopts it whenever refreshFlag is 10.
     */
    public static List<Commuty> cachedPosts = new ArrayList<>();
    /**
     * Written only through companion.updateFollowSums, which merges new entries into it rather
     * than replacing it.
     */
    public static Map<String, List<CommuList>> followSumCache = new HashMap<>();
    public CommunityAdapter communityAdapter;
    public boolean isViewCreated;
    public String param1;
    public String param2;
    /**
     * Gate for the like handler: while it is 0 the next like tap goes straight to likeItem and
     * moves it to 1, where it stays, so every later tap takes the toggle path.
     */
    public int postData = 0;
    public View rootView;
    public List<Commuty> commuties = new ArrayList<>();
    public final Bundle showArgs = new Bundle();
    public final List<PostImaList> imageList = new ArrayList<>();
    /**
     * Like state keyed by poster phone; likeItem puts a fresh entry and later taps flip its
     * canFollow flag, so posts sharing a phone share one entry.
     */
    public Map<String, FollowResult> followSum = new HashMap<>();
    /**
     * Phone of the post last passed to likeItem; the toggle path compares the tapped post's phone
     * with it to choose which state to read.
     */
    public String oldPhone = "";
    public ByRecyclerView loanList;
    /**
     * Spacer view that initView sizes to screen width by status bar height.
     */
    public View actionView;

    /**
     * Looks up the platform's status_bar_height dimension by name; getIdentifier returns 0 when
     * the name is not found, and the method then returns 0 instead of failing.
     */
    public final int getStatusBarHeight() {
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if(resourceId > 0) {
            return this.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setUserVisibleHint reads this to tell a first visibility, before the activity exists,
        // from later ones where requireActivity is safe to call.
        isViewCreated = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; param1 and param2 stay null when the fragment was not built
        // through companion.newInstance.
        Bundle argDataBundle = getArguments();
        if(argDataBundle != null) {
            param1 = argDataBundle.getString("param1");
            param2 = argDataBundle.getString("param2");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView and reused, so initView (sample posts, adapter,
        // listeners) runs once per fragment instance even if onCreateView is called again.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_three, container, false);
            initView();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        //发布新帖子后，更新帖子列表
        if(AppConfig.newPostFlag == 1) {
            // The flag is reset first so the new post is inserted once, however often the tab
            // resumes.
            AppConfig.newPostFlag = 0;
            ((ImageView) rootView.findViewById(R.id.show_message)).setVisibility(View.VISIBLE);
            // Hides the marker after 800 ms and puts ServerPost's newest post at index 0.
            new Handler().postDelayed(() -> {
                ((ImageView) rootView.findViewById(R.id.show_message)).setVisibility(View.GONE);
                //添加到动态列表
                commuties.add(0, ServerPost.companion.getPostList().get(0));
                // Republishing keeps cachedPosts pointing at this list so a detail screen opened
                // later sees the new post; ServerPost's post list must be non-empty here or get(0)
                // throws.
                companion.updateCachedPosts(commuties);
                getCommunityAdapter().setNewData(commuties);
                //5秒后重置标记
                new Handler().postDelayed(() -> AppConfig.newPostFlag = 0, 5000);
            }, 800);
        }
        //用缓存的帖子列表刷新
        if(AppConfig.refreshFlag == 10) {
            // Reset before use so the cached list is adopted once per signal.
            AppConfig.refreshFlag = 0;
            // From here commuties and cachedPosts are the same object, so later like changes and
            // insertions affect both.
            commuties = cachedPosts;
            getCommunityAdapter().setNewData(commuties);
        }
    }

    /**
     * Appends two fixed sample posts, with like data built from counts 5 and 1 and a false flag;
     * the first uses the imageList field as its image list, the second gets its own list of three
     * images. Called from initView, so it runs once per inflation.
     */
    public final void addSampleData() {
        imageList.add(new PostImaList(
                "https://pics1.baidu.com/feed/810a19d8bc3eb135f1b6bb9c6fb742d6fc1f44d7.jpeg?token=c75c15a4436c035b7e2792efa7345c7a&s=2AE67A2218B345AD4A2CF4C9010030E3"));
        imageList.add(new PostImaList(
                "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Ftupian.qqjay.com%2Fu%2F2015%2F0601%2F23_174410_1.jpg&refer=http%3A%2F%2Ftupian.qqjay.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1648968471&t=c530b9504d4cd805291f78d1ae9f1b25"));
        imageList.add(new PostImaList(
                "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg9.51tietu.net%2Fpic%2F2019-091003%2Fgbeb200m3iwgbeb200m3iw.jpg&refer=http%3A%2F%2Fimg9.51tietu.net&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1648968544&t=043504daa776b9ad685d5de5865b1fe3"));
        commuties.add(new Commuty(
                ContextCompat.getDrawable(requireActivity(), R.drawable.com_title_two),
                "135****0001",
                "3小时以前",
                "才消费了4笔而且都是小金额马上就给我打电话，无语。。。。",
                imageList,
                new FollowBet(5, Boolean.FALSE),
                "0"));
        commuties.add(new Commuty(
                ContextCompat.getDrawable(requireActivity(), R.drawable.com_title),
                "138****0002",
                "1小时以前",
                "固定额度变成专项分期额度了？今天还款，收到信息说52000固定额度变成30000，我以为额度变负数了，看了一下app，发现还有可用额度，被降的22000变...",
                new ArrayList<>(Arrays.asList(
                        new PostImaList(
                                "https://img1.baidu.com/it/u=1376324071,162125697&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500"),
                        new PostImaList(
                                "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.jj20.com%2Fup%2Fallimg%2Ftp05%2F19100212531241L-0-lp.jpg&refer=http%3A%2F%2Fimg.jj20.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1648967738&t=2edfbefd4f3cb2359577c6c409b9d6cb"),
                        new PostImaList(
                                "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.jj20.com%2Fup%2Fallimg%2F1111%2F05161Q64001%2F1P516164001-3-1200.jpg&refer=http%3A%2F%2Fimg.jj20.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1648286165&t=d46d763e46a1ee6e2fa83a4d314aa1c4"))),
                new FollowBet(1, Boolean.FALSE),
                "0"));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On first visibility only a log line is written, since initView applies the status bar
        // styling itself when the view is built.
        if(!isViewCreated && getUserVisibleHint()) {
            isViewCreated = false;
            LogUtil.log("我的", "可见且首次");
        } else if(isViewCreated && getUserVisibleHint()) {
            LogUtil.log("我的", "可见不是首次");
            // This branch is reached only after onActivityCreated set isViewCreated, so
            // requireActivity has an attached activity to return.
            if(isVisibleToUser) {
                ImmersiveBar.setStatusBarColor(requireActivity(), R.color.m000000);
                requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                ImmersiveBar.setStatusBarMode(requireActivity(), true, false);
            }
        }
    }

    /**
     * Null until initView runs; onResume and the click handlers all reach the adapter through this
     * getter.
     */
    public final CommunityAdapter getCommunityAdapter() {
        return this.communityAdapter;
    }

    public final void setCommunityAdapter(CommunityAdapter adapter) {
        this.communityAdapter = adapter;
    }

    /**
     * Marks the post at index as liked by the user and adds one to its count, records its phone in
     * oldPhone, and stores a fresh FollowResult with canFollow true under that phone, replacing
     * any earlier entry. Example: a post with sum 1 and me false becomes sum 2 with me true.
     */
    public final void likeItem(int index) {
        FollowResult followResult = new FollowResult();
        followResult.setCanFollow(Boolean.TRUE);
        followResult.setPhoneDigital(commuties.get(index).getComPhone());
        oldPhone = commuties.get(index).getComPhone();
        commuties.get(index).getFabulousNum().setMe(true);
        commuties.get(index).getFabulousNum().setSum(commuties.get(index).getFabulousNum().getSum() + 1);
        followSum.put(commuties.get(index).getComPhone(), followResult);
    }

    public final void initView() {
        ImmersiveBar.setStatusBarColor(requireActivity(), R.color.m000000);
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        ImmersiveBar.setStatusBarMode(requireActivity(), true, false);
        ImmersiveBar.setStatusBarColor(requireActivity(), R.color.m000000);
        ImmersiveBar.setStatusBarMode(requireActivity(), true, false);
        // Sized to screen width by status bar height so the layout reserves the status bar's space
        // at the top; if status_bar_height is not found the height is 0.
        actionView = rootView.findViewById(R.id.mAction);
        //init mAction Data
        ViewGroup.LayoutParams layoutParams = actionView.getLayoutParams();
        layoutParams.width = ScreenHelper.getScreenWidth(requireContext());
        layoutParams.height = getStatusBarHeight();
        actionView.setLayoutParams(layoutParams);
        //init commuties Data
        addSampleData();

        loanList = rootView.findViewById(R.id.three_loan_list);
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        loanList.setLayoutManager(layoutManager);
        //添加分割线
        loanList.addItemDecoration(new DividerDecoration(requireContext(), LinearLayoutManager.VERTICAL).skipDividers(0, 0)
                .setDrawable(R.drawable.umbg_home_recycleview_divider));//分割线样式

        //设置适配器
        setCommunityAdapter(new CommunityAdapter(getActivity(), commuties));
        loanList.setAdapter(getCommunityAdapter());

        //单击
        loanList.setOnItemClickListener((view, position) -> {
            // showArgs is a single Bundle reused for every tap, so it is cleared and then holds
            // only the current position; the cache update means cachedPosts holds this list when
            // ServerCommunityShow starts.
            if(!showArgs.isEmpty()) {
                showArgs.clear();
            }
            showArgs.putInt("position", position);
            companion.updateCachedPosts(commuties);
            Navigator.start(requireActivity(),
                    ServerCommunityShow.class,
                    showArgs);
        });

        //ItemChildClick
        loanList.setOnItemChildClickListener((view, position) -> {
            // replace_show_list opens the same detail screen as a row click; com_fabulous handles
            // a like tap.
            if(view.getId() == R.id.replace_show_list) {
                if(!showArgs.isEmpty()) {
                    showArgs.clear();
                }
                showArgs.putInt("position", position);
                companion.updateCachedPosts(commuties);
                Navigator.start(requireActivity(),
                        ServerCommunityShow.class,
                        showArgs);
            } else if(view.getId() == R.id.com_fabulous) {
                //点赞或取消点赞
                AppConfig.fabulousClickFlag = 1;
                // The first like tap in this fragment always likes, whatever the post's current
                // state.
                if(postData == 0) {
                    postData += 1;
                    likeItem(position);
                } else {
                    LogUtil.log("所有赞数", followSum.toString());
                    // For the post last passed to likeItem, its followSum entry decides: canFollow
                    // false re-likes (+1) and true unlikes (-1). Example: after a tap takes a post
                    // from 3 to 4, a second tap finds canFollow true and sets it back to 3.
                    if(Objects.equals(oldPhone, commuties.get(position).getComPhone())) {
                        FollowResult followResult = followSum.get(oldPhone);
                        Boolean previous = followResult.getCanFollow();
                        if(!previous) {
                            followSum.get(oldPhone).setCanFollow(Boolean.TRUE);
                            commuties.get(position).getFabulousNum().setMe(Boolean.TRUE);
                            commuties.get(position)
                                    .getFabulousNum()
                                    .setSum(commuties.get(position).getFabulousNum().getSum() +
                                            1);
                        } else {
                            followSum.get(oldPhone).setCanFollow(Boolean.FALSE);
                            commuties.get(position).getFabulousNum().setMe(Boolean.FALSE);
                            commuties.get(position)
                                    .getFabulousNum()
                                    .setSum(commuties.get(position).getFabulousNum().getSum() -
                                            1);
                        }
                    } else {
                        // For any other post its own me flag decides; the unlike branch expects
                        // followSum to already hold an entry for that phone, which likeItem adds.
                        Boolean previous = commuties.get(position).getFabulousNum().getMe();
                        if(previous) {
                            FollowResult followResult = followSum.get(
                                    commuties.get(position).getComPhone());
                            followResult.setCanFollow(Boolean.FALSE);
                            commuties.get(position).getFabulousNum().setMe(Boolean.FALSE);
                            commuties.get(position)
                                    .getFabulousNum()
                                    .setSum(commuties.get(position).getFabulousNum().getSum() - 1);
                        } else {
                            likeItem(position);
                        }
                    }
                }
                // The whole list is handed back to the adapter so the changed count and like state
                // are redrawn.
                getCommunityAdapter().setNewData(commuties);
            }
        });

        //刷新
        loanList.setOnRefreshListener(() -> {
            // Pull-to-refresh loads nothing; it logs and then clears the refreshing state after 2
            // seconds.
            LogUtil.log("社区", "刷新");
            new Handler().postDelayed(() -> {
                loanList.setRefreshing(false);
            }, 2000);
        });

        ((TextView) rootView.findViewById(R.id.to_post)).setOnClickListener(v -> {
            // A new post returns to this list through onResume when AppConfig.newPostFlag is 1.
            Navigator.start(requireActivity(), ServerPost.class);
        });

    }

    /**
     * Static helpers shared by all instances: the two cache accessors write the outer class's
     * static fields directly, and newInstance packs the two string arguments that onCreate reads.
     */
    public static final class CommunityCompanion {

        public CommunityCompanion() {
        }

        /**
         * Stores the reference, not a copy, so later changes to the passed list show through
         * cachedPosts.
         */
        public final void updateCachedPosts(List<Commuty> posts) {
            setCachedPosts(posts);
        }

        /**
         * Merges rather than replaces: existing entries are copied into a LinkedHashMap in their
         * iteration order, then the new map's entries are added, overwriting equal keys. Example:
         * cache {a:[x]} merged with {a:[y], b:[z]} gives {a:[y], b:[z]}.
         */
        public final void updateFollowSums(Map<String, List<CommuList>> commuFollowSum) {
            Map<String, List<CommuList>> merged = new LinkedHashMap<>(getFollowSumCache());
            merged.putAll(commuFollowSum);
            setFollowSumCache(merged);
        }

        public final List<Commuty> getCachedPosts() {
            return CommunityFragment.cachedPosts;
        }

        public final void setCachedPosts(List<Commuty> list) {
            CommunityFragment.cachedPosts = list;
        }

        public final Map<String, List<CommuList>> getFollowSumCache() {
            return CommunityFragment.followSumCache;
        }

        public final void setFollowSumCache(Map<String, List<CommuList>> map) {
            CommunityFragment.followSumCache = map;
        }

        public final CommunityFragment newInstance(String param1, String param2) {
            CommunityFragment fragment = new CommunityFragment();
            Bundle args = new Bundle();
            args.putString("param1", param1);
            args.putString("param2", param2);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
