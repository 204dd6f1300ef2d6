/*
 * Runs the home tab: a pull-to-refresh, load-more product list with an inflated header, a second
 * list that carries a question-and-answer card and four image links, and click handlers that open
 * WebviewTy with a URL chosen by the global AppConfig.IS_STATUS. When the status is "2", the list
 * and the main-push entries come from two queryHomeSubject requests (prodType 4 and 3). For other
 * statuses, a single item built in place is shown. Status changes reach the fragment through
 * onResult, setUserVisibleHint, a delayed check after initView, and direct calls to updateStatus,
 * which records the status it last applied in currentStatus. The companion object fetches a report
 * URL and opens it in a web page.
 */
package com.fenvofen.yatusydghsa.sumfg

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.antydfiyftfc.poiuligjhfrgf.R
import com.fenvofen.yatusydghsa.antnet.NuHashMap
import com.fenvofen.yatusydghsa.bcustomview.ViewLoadMore
import com.fenvofen.yatusydghsa.bemodel.BeaHomeSubject
import com.fenvofen.yatusydghsa.bemodel.BeaReportInfo
import com.fenvofen.yatusydghsa.bemodel.EBeanWuArray
import com.fenvofen.yatusydghsa.bemodel.MdeBase
import com.fenvofen.yatusydghsa.bemodel.MdeBaseObserver
import com.fenvofen.yatusydghsa.bemodel.MdeHomePageFgList
import com.fenvofen.yatusydghsa.leitivity.HomeTy
import com.fenvofen.yatusydghsa.leitivity.RegisterTy
import com.fenvofen.yatusydghsa.leitivity.TyBase
import com.fenvofen.yatusydghsa.leitivity.TyCreditReport
import com.fenvofen.yatusydghsa.leitivity.TyLnDem
import com.fenvofen.yatusydghsa.leitivity.WebviewTy
import com.fenvofen.yatusydghsa.utils.shdialog.RequireCom

import app.adapter.HomeSubjectAdapter
import app.adapter.ImageAdapter
import app.adapter.SumContentAdapter
import app.callback.SimpleCallback
import app.callback.TripleStringCallback
import app.fragment.MineFragment
import app.net.ApiClient
import app.net.RxSchedulers
import app.typing.AppConfig
import app.typing.AppManager
import app.typing.AppUtil
import app.typing.ImmersiveBar
import app.typing.LogUtil
import app.typing.Navigator
import app.typing.PrefHelper
import app.typing.ScreenHelper
import app.typing.ToastUtil
import app.typing.click.ClickUtil
import app.dialog.DialogHelper

import lib.recycler.view.decoration.DividerDecoration

import io.reactivex.Observable
import io.reactivex.ObservableSource

import me.jingbin.library.ByRecyclerView

/**
 * 主页面
 */
class TyfgHomepage : Fragment(), TripleStringCallback {


    /**
     * Status-bar spacer views and their layout params, sized in initView to the screen width and
     * the system status-bar height.
     */
    private var statusBarView: View? = null
    private var headerLayoutParams: ViewGroup.LayoutParams? = null
    private var statusLayoutParams: ViewGroup.LayoutParams? = null

    private var mParam1: String? = null
    private var mParam2: String? = null
    private var loanListView: ByRecyclerView? = null
    lateinit var mAderHomePageFg: HomeSubjectAdapter
    /**
     * Backing list for the loan adapter. Item-click and apply-button positions index into it
     * directly, so it must stay in step with what the adapter shows.
     */
    private var mMdeHomePageFgList: MutableList<MdeHomePageFgList> = ArrayList()
    /**
     * First page of main-push products from getMainPushData. Only index 0 is ever opened, and an
     * empty list blocks openMainPushPage and the first-login dialog action.
     */
    private var mMainPushes: List<MdeHomePageFgList> = ArrayList()

    private var progressBar: ProgressBar? = null

    private var rightConfirmText: TextView? = null
    private var sumHeader: View? = null
    private var headerStatusView: View? = null
    private var loadingAnimation: AnimationDrawable? = null
    /**
     * Set in onActivityCreated. setUserVisibleHint uses it to tell the first visibility callback
     * from later ones.
     */
    private var hasActivityCreated = false
    private var rootView: View?  = null


    private var seeNoHeaderView: View? = null
    private var creditListView: ByRecyclerView? = null
    lateinit var tipAdapter: SumContentAdapter
    private val tipList = ArrayList<EBeanWuArray>()


    private val productUrls = arrayListOf(
        "https://partner-one.example/",
        "http://partner-two.example/",
        "https://partner-three.example/"
    )
    private val cardUrls = arrayListOf(
        "https://card-one.example/apply",
        "https://card-two.example/apply",
        "https://card-three.example/apply"
    )
    private val pageSize = 10
    /**
     * Kept as the page number text returned by the server. Load-more parses it and adds one, so
     * "1" requests page 2.
     */
    private var pageNum = "1"
    private var hasNextPage = true

    /**
     * Shared bundle reused by every navigation in this fragment. Each handler clears it first, so
     * a stale product_name from a previous product does not reach a card or link page.
     */
    private val webBundle: Bundle = Bundle()
    private val skipUrls = arrayListOf(
        "file:///android_asset/hskip_one.html",
        "file:///android_asset/hskip_two.html",
        "file:///android_asset/hskip_three.html"
    )

    /**
     * A stored flag of 0 sends the user to the main-push page. Any other value opens TyLnDem.
     */
    private fun onContinueClick(view: View) {
        if (PrefHelper.getInt("continue_certification_flag", 0) == 0) {
            openMainPushPage()
        } else {
            Navigator.start(requireActivity(), TyLnDem::class.java)
        }
    }

    private fun onCreditQueryClick(view: View) {
        LogUtil.log("征信查询", "征信查询")
        Navigator.start(requireActivity(), TyCreditReport::class.java)
    }

    private fun onCreditReportClick(view: View) {
        Navigator.start(requireActivity(), TyCreditReport::class.java)
    }

    /**
     * The host pushes amount, second value and status here. The values are stored globally and the
     * status is applied before the header amount is touched. Nothing happens until the view
     * exists.
     */
    override fun onResult(amount: String?, second: String?, status: String?) {
        if (rootView==null){
            return
        }
        AppConfig.amount=amount
        AppConfig.secondValue=second
        updateStatus(status) //刷新页面的
        // When both stored values are empty, the header amount is left as it is.
        if (AppConfig.amount=="" && AppConfig.secondValue==""){
            return
        }
        if(sumHeader!=null) {
            // The amount is written only while the statusShow view is visible, so a hidden status
            // block keeps its old text.
            val visible = sumHeader!!.findViewById<View>(R.id.statusShow)
            if (visible!!.visibility == View.VISIBLE) {
                val amountView = sumHeader!!.findViewById<TextView>(R.id.amount)
                amountView!!.text = amount
            }
        }
    }

     /**
      * With status "2", this opens the first main-push product and records the apply through
      * RequireCom. With other statuses, it opens the URL saved under fake_links, or about:blank if
      * none is saved.
      */
     fun openMainPushPage() {
        if (AppConfig.IS_STATUS=="2") {
            LogUtil.log("状态","二")
            if (mMainPushes.size == 0) {
                ToastUtil.show("跳转链接为空")
                return
            }
            RequireCom.onApply(requireActivity(), mMainPushes[0].proId)
            if (!webBundle.isEmpty) webBundle.clear()
            webBundle.putString("webUrl", mMainPushes[0].proUrl)
            webBundle.putString("product_name", mMainPushes[0].productName)
        }else{
            if (!webBundle.isEmpty) webBundle.clear()
            webBundle.putString("webUrl", PrefHelper.getString("fake_links","about:blank"))
        }
        Navigator.start(requireContext(), WebviewTy::class.java, webBundle)

    }

    /**
     * The three cenN handlers and the title banner pick the URL at the same index from productUrls
     * when the status is "2", and from cardUrls otherwise. Both lists hold exactly three entries.
     */
    private fun onCen1Click(view: View) {
        if (!webBundle.isEmpty) webBundle.clear()
        if (AppConfig.IS_STATUS=="2") {
            webBundle.putString("webUrl", productUrls[0])
        }else{
            webBundle.putString("webUrl", cardUrls[0])
        }
        Navigator.start(requireContext(), WebviewTy::class.java, webBundle)
    }

    private fun onShowTitleClick(view: View) {
        LogUtil.log("banner", "headerView")
        if (!webBundle.isEmpty) webBundle.clear()
        if (AppConfig.IS_STATUS=="2") {
            webBundle.putString("webUrl", productUrls[0])
        }else{
            webBundle.putString("webUrl", cardUrls[0])
        }
        Navigator.start(requireContext(), WebviewTy::class.java, webBundle)
    }

    private fun onCen2Click(view: View) {
        if (!webBundle.isEmpty) webBundle.clear()
        if (AppConfig.IS_STATUS=="2") {
            webBundle.putString("webUrl", productUrls[1])
        }else{
            webBundle.putString("webUrl", cardUrls[1])
        }
        Navigator.start(requireContext(), WebviewTy::class.java, webBundle)
    }

    private fun onCen3Click(view: View) {
        if (!webBundle.isEmpty) webBundle.clear()
        if (AppConfig.IS_STATUS=="2") {
            webBundle.putString("webUrl", productUrls[2])
        }else{
            webBundle.putString("webUrl", cardUrls[2])
        }
        Navigator.start(requireContext(), WebviewTy::class.java, webBundle)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setupCenterRecycler() {
        // Three drawables in a fixed order. The click position indexes skipUrls, so the two lists
        // must keep the same length and order.
        val datas = arrayListOf(
                resources.getDrawable(R.drawable.xian_one, null),
                resources.getDrawable(R.drawable.xian_two, null),
                resources.getDrawable(R.drawable.xian_three, null)
        )
        // Must run after sumHeader is inflated in initView, or this dereference fails.
        val centerView = sumHeader!!.findViewById<ByRecyclerView>(R.id.center)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        centerView.layoutManager = linearLayoutManager
        centerView.addItemDecoration(DividerDecoration(requireContext(), LinearLayoutManager.HORIZONTAL).skipDividers(0, 1).setDrawable(R.drawable.dubg_hor_recycleview_divider))
        centerView.adapter = ImageAdapter(requireContext(), datas)
        centerView.setOnItemClickListener { _: View?, position: Int ->
            if (!webBundle.isEmpty) webBundle.clear()
            webBundle.putString("webUrl", skipUrls[position])
            Navigator.start(context!!, WebviewTy::class.java, webBundle)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun initView() {
        // Status-bar colour and translucent navigation are applied again in setUserVisibleHint
        // when the tab becomes visible again.
        ImmersiveBar.setStatusBarColor(requireActivity(),R.color.m000000)
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        ImmersiveBar.setStatusBarMode(requireActivity(),true,false)
        loanListView = rootView!!.findViewById(R.id.homepage_loan_list)

        progressBar = rootView!!.findViewById(R.id.homepageProgressBar)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            progressBar!!.indeterminateDrawable.setColorFilter(resources.getColor(R.color.m6bc2ed, null), PorterDuff.Mode.SRC_IN)
        }
        // The header is inflated with no parent and later added to loanListView as a header view,
        // so it scrolls with the list.
        sumHeader = LayoutInflater.from(activity).inflate(R.layout.fampage_title_bottom, null)
        progressBar!!.visibility = View.VISIBLE
        rightConfirmText = sumHeader!!.findViewById<TextView>(R.id.right_confirm_used)

        //适配沉浸式变量
        headerStatusView = sumHeader!!.findViewById<View>(R.id.status_height)
        statusBarView = rootView!!.findViewById(R.id.status_height)
        val headerImage = sumHeader!!.findViewById<ImageView>(R.id.going)
        // The going image's drawable must be an AnimationDrawable, or this cast throws. The
        // animation runs until onDestroy stops it.
        loadingAnimation = headerImage.drawable as AnimationDrawable
        loadingAnimation!!.start()
        // Needs rootView to be set, because it looks up cy_credit inside it.
        setupHeaderCredit()
        headerLayoutParams = headerStatusView!!.layoutParams
        headerLayoutParams!!.width = ScreenHelper.getScreenWidth(requireContext())
        // statusBarHeight is 0 when the system dimension is not found, which collapses the spacer.
        headerLayoutParams!!.height = statusBarHeight
        headerStatusView!!.layoutParams = headerLayoutParams
        statusLayoutParams = statusBarView!!.layoutParams
        statusLayoutParams!!.width = ScreenHelper.getScreenWidth(requireContext())
        statusLayoutParams!!.height = statusBarHeight
        headerStatusView!!.layoutParams = statusLayoutParams
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        loanListView!!.layoutManager = linearLayoutManager
        // The adapter is built over mMdeHomePageFgList. Later code refreshes it with setNewData
        // and addData.
        mAderHomePageFg = HomeSubjectAdapter(activity,mMdeHomePageFgList)
        loanListView!!.adapter = mAderHomePageFg
        loanListView!!.setLoadingMoreView(ViewLoadMore(requireContext()))
        //继续填写认证信息
        ClickUtil.throttleClick(rightConfirmText!!, 2000, true) { onContinueClick(it) }
        loanListView!!.addHeaderView(sumHeader)
        sumHeader!!.findViewById<ImageView>(R.id.title_bottom_ima_tips).setOnClickListener { onCreditQueryClick(it) }
        sumHeader!!.findViewById<ImageView>(R.id.going).setOnClickListener { onCreditReportClick(it) }
        setupCenterRecycler()
        // Same routing as openMainPushPage, but for the tapped row. Only status "2" uses the row's
        // own URL and product name.
        loanListView!!.setOnItemClickListener { _: View?, position: Int ->
            if (AppConfig.IS_STATUS=="2"){
                RequireCom.onApply(requireActivity(), mMdeHomePageFgList[position].proId)
                if (!webBundle.isEmpty) webBundle.clear()
                webBundle.putString("webUrl", mMdeHomePageFgList[position].proUrl)
                webBundle.putString("product_name", mMdeHomePageFgList[position].productName)
            } else {
                if (!webBundle.isEmpty) webBundle.clear()
                webBundle.putString("webUrl", PrefHelper.getString("fake_links","about:blank"))
            }
            Navigator.start(requireContext(), WebviewTy::class.java, webBundle)
        }
        // Only the child view with id apply reacts. It routes the same way as a tap on the whole
        // row.
        loanListView!!.setOnItemChildClickListener { view: View?, position: Int ->
            val viewId = view!!.id
            if (viewId == R.id.apply) {
                if (AppConfig.IS_STATUS=="2") {
                    RequireCom.onApply(requireActivity(), mMdeHomePageFgList[position].proId)
                    if (!webBundle.isEmpty) webBundle.clear()
                    webBundle.putString("webUrl", mMdeHomePageFgList[position].proUrl)
                    webBundle.putString("product_name", mMdeHomePageFgList[position].productName)
                } else {
                    if (!webBundle.isEmpty) webBundle.clear()
                    webBundle.putString("webUrl", PrefHelper.getString("fake_links","about:blank"))
                }
                Navigator.start(requireContext(), WebviewTy::class.java, webBundle)
            }
        }
        loanListView!!.setOnRefreshListener {
            // Refresh asks the host to reload. The host activity must be a HomeTy, or the cast
            // throws. The spinner is cleared later by updateStatus or by the request callbacks.
            HomeTy.loadTitleData(requireActivity() as HomeTy)
        }
        // With status "2", the next page is fetched while hasNextPage is true, and the list is
        // marked as ended once it turns false. Other statuses have only the single item built in
        // place, so load-more completes at once.
        loanListView!!.setOnLoadMoreListener {
            LogUtil.log("底部事件","加载更多")
            if (AppConfig.IS_STATUS == "2") {
                if (hasNextPage) {
                    getRecommendedProductsData(pageNum.toInt() + 1)
                } else {
                    loanListView!!.loadMoreEnd()
                }
            }else{
                loanListView!!.loadMoreComplete()
            }
        }
        loanListView!!.setEmptyView(R.layout.enbottom_home)

        //头一次加载
        if (AppConfig.IS_STATUS!="2"){
            mMdeHomePageFgList.clear()
            mMdeHomePageFgList.add(
                    MdeHomePageFgList(
                            "",
                            "",
                            "闪电分期",
                            "1",
                            PrefHelper.getString("fake_links","about:blank"),
                            "￥50,000",
                            "最高期限：24月",
                            "月利率：1.2%"
                    )
            )
            mAderHomePageFg.setNewData(mMdeHomePageFgList)
            if (loanListView!!.canScrollVertically(-1)) {
                loanListView!!.setFootViewEnabled(false)
            }
            loanListView!!.setFootViewEnabled(true)
            progressBar!!.visibility = View.GONE
        }

        val handler = Handler()
        // After one second, the status is checked again, in case AppConfig.IS_STATUS changed while
        // the view was being built.
        handler.postDelayed(
            { refreshStatusDelayed() },
            1000
        )

    }

    private fun refreshStatusDelayed() {
        // currentStatus starts as a single space, so the first check with any real status triggers
        // updateStatus.
        if (currentStatus != AppConfig.IS_STATUS) {
            updateStatus(AppConfig.IS_STATUS)
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns its pixel size.
     * Returns 0 when the lookup yields no resource id.
     */
    val statusBarHeight: Int
        get() {
            var height = 0
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                height = resources.getDimensionPixelSize(resourceId)
            }
            return height
        }

    private fun showMainPushDialog() {
        // The action runs from the dialog callback's onStop. It opens the first main-push product,
        // or does nothing if none were loaded.
        DialogHelper.showFirstLoginDialog(requireContext(), object : SimpleCallback() {
            override fun onStop() {
                super.onStop()
                if (mMainPushes.size == 0) {
                    return
                }
                RequireCom.onApply(requireActivity(), mMainPushes[0].proId)
                if (!webBundle.isEmpty) webBundle.clear()
                webBundle.putString("webUrl", mMainPushes[0].proUrl)
                webBundle.putString("product_name", mMainPushes[0].productName)
                Navigator.start(requireContext(), WebviewTy::class.java, webBundle)
            }
        })
    }

    /**
     * Builds the credit list: a header with a banner and three image links, one tip entry, and a
     * refresh that only calls the host and hides its own spinner after one second.
     */
    private fun setupHeaderCredit() {

        seeNoHeaderView = LayoutInflater.from(activity).inflate(R.layout.sdactbzhu_see_no, null)
        creditListView = rootView!!.findViewById(R.id.cy_credit)
        // The header is added before the adapter is set.
        creditListView!!.addHeaderView(seeNoHeaderView)
        initTips()
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        creditListView!!.layoutManager = linearLayoutManager
        creditListView!!.addItemDecoration(DividerDecoration(requireContext(), LinearLayoutManager.VERTICAL).skipDividers(1, 0).setDrawable(R.drawable.ulist_fenge_line))
        tipAdapter = SumContentAdapter(tipList,requireActivity())
        creditListView!!.adapter = tipAdapter

        //点击事件
        creditListView!!.setOnItemClickListener(NoOpItemClickListener())
        creditListView!!.setOnRefreshListener {
            HomeTy.loadTitleData(requireActivity() as HomeTy)
            // The refresh indicator is cleared after one second, whether or not the host's reload
            // has finished.
            Handler().postDelayed({ creditListView!!.setRefreshing(false) }, 1000L)
        }

        with(seeNoHeaderView!!) {
            findViewById<ImageView>(R.id.show_title).setOnClickListener { view -> onShowTitleClick(view) }
            findViewById<ImageView>(R.id.cen1).setOnClickListener { view -> onCen1Click(view) }
            findViewById<ImageView>(R.id.cen2).setOnClickListener { view -> onCen2Click(view) }
            findViewById<ImageView>(R.id.cen3).setOnClickListener { view -> onCen3Click(view) }
        }
    }



    /**
     * Marks that later setUserVisibleHint calls are no longer the first one.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hasActivityCreated=true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mParam1 = requireArguments().getString("param1")
            mParam2 = requireArguments().getString("param2")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated view is kept across view recreations, so initView and its listeners are set
        // up only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.patch_homepage, container, false)
            initView()
        }
        return rootView
    }

    override fun onDestroy() {
        // Stops the header animation started in initView and drops the reference.
        if (loadingAnimation?.isRunning == true) {
            loadingAnimation!!.stop()
        }
        loadingAnimation = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * 初始化提示问答
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun initTips() {
        // One fixed question-and-answer entry is added. Calling this again would append a
        // duplicate.
        tipList.add(
            EBeanWuArray(
                "1.影响信用的主要因素有哪些？",
                "    1、在申请贷款额度的时候一定要适度，充分考虑个人及家庭的财务状况、理财习惯，通常月还款额度不要超过家里总收入的50%。\n" +
                        "    2、要保持良好的信用记录银行，一旦信用记录出现不良，会直接影响到贷款的可操作性，甚至很可能被银行拒贷。\n" +
                        "    3、贷款时，要向银行提供真实的个人信息资料，从一开始就培养良好的诚信意识，切勿提供虚假资料，否则可能被列入银行的 黑名单 ，将被各家银行拒之门外;个人信息变更时要及时通知银行。\n" +
                        "    4、贷款申请人要有稳定的收入来源，具备还款意愿和还款能力。上班族要提供单位工资证明、银行流水等，开公司的或者个体户要提供说明经营状况的资料，提供银行流水、实物资产（如房产）和金融资产（如银行存单、国债）等。\n" +
                        "    5、向银行贷款要说明贷款用途并提供相关的佐证材料，如购置房产、生产经营周转、装修等等。"
            )
        )
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Before onActivityCreated, a visible hint is only logged.
        if (!hasActivityCreated && userVisibleHint) {
            hasActivityCreated=false
            LogUtil.log("我的","可见且首次")
        } else if (hasActivityCreated && userVisibleHint) {
            LogUtil.log("我的","可见不是首次")
            // Once the activity exists, becoming visible reapplies the status-bar styling from
            // initView and refreshes the list when the global status differs from the last one
            // applied.
            if (isVisibleToUser){
                ImmersiveBar.setStatusBarColor(requireActivity(),R.color.m000000)
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                ImmersiveBar.setStatusBarMode(requireActivity(),true,false)
            }
            LogUtil.log("我的状态码statusStatic","" + currentStatus)
            LogUtil.log("我的保存码IS_STATUS","" + AppConfig.IS_STATUS)

            if(currentStatus!=AppConfig.IS_STATUS){
                updateStatus(AppConfig.IS_STATUS)
            }
        }
    }


    /**
     * Last status passed to updateStatus. It is compared with AppConfig.IS_STATUS to skip
     * redundant refreshes.
     */
    private var currentStatus=" "

    /**
     * 此方法供外部调用刷新状态。
     */
    fun updateStatus(status: String?) {
        // Returns early when there is no view or context yet, because the list, adapter and
        // preferences are needed below.
        if (rootView==null){
            return
        }
        if (getContext() == null){
            return
        }

        LogUtil.log("我的comRefreshBody","刷刷刷")
        // Status "1" replaces the list with the single item built in place. Status "2" starts a
        // network load of page 1. Any other value leaves the list as it is, but still stops
        // refreshing and is recorded.
        if (status == "1") {
        mMdeHomePageFgList.clear()
        mMdeHomePageFgList.add(
                MdeHomePageFgList(
                        "",
                        "",
                        "闪电分期",
                        "1",
                        PrefHelper.getString("fake_links","about:blank"),
                        "￥50,000",
                        "最高期限：24月",
                        "月利率：1.2%"
                )
        )
        mAderHomePageFg.setNewData(mMdeHomePageFgList)
        } else if (status == "2") getRecommendedProductsData(1)
        loanListView!!.setRefreshing(false)
        // status must be non-null by this point, because it is asserted when stored.
        currentStatus=status!!
    }

    /**
     * 获取主推数据
     * @param pageNum 分页的页号
     * @param pageSize 每页中返回数据的条数
     */
    fun getMainPushData(pageNum: Int=1, pageSize: Int=10) {
        LogUtil.log("主推产品","getMainPushData")
       // Sets the shared request tag before each list request. The products request sets it again.
       AppConfig.requestTag ="list"
            // An empty NuHashMap is emitted and concatMap turns it into the request, so parameters
            // are filled in on the RxJava chain. The observer is tied to the host HomeTy's
            // disposables.
            Observable.just(object : NuHashMap() {})
                    .concatMap {
                        queryMainSubjectRequest(pageNum, pageSize, it)
                    }
                    .compose(RxSchedulers.applySchedulers(requireContext()))
                    .subscribe(object : MdeBaseObserver<MdeBase<BeaHomeSubject>>((requireActivity() as HomeTy).getDisposables()) {
                        override fun onBaseNext(mainSubjectBea: MdeBase<BeaHomeSubject>) {
                            LogUtil.log("主推列表数据",mainSubjectBea.toString())
                            if (mainSubjectBea.code == 200) {
                                // A 200 response with no data or no list leaves mMainPushes
                                // unchanged.
                                if (mainSubjectBea.data == null || mainSubjectBea.data!!.list == null) return
                                this@TyfgHomepage.mMainPushes=mainSubjectBea.data!!.list
                                MineFragment.update(this@TyfgHomepage.mMainPushes)
                                // The first-login dialog is shown once per AppConfig.firstMainPush
                                // cycle, and only while the status is "2". The flag is cleared
                                // right after.
                                if (AppConfig.firstMainPush==true && AppConfig.IS_STATUS=="2") {
                                    showMainPushDialog()
                                    AppConfig.firstMainPush=false
                                }

                            } else { //如果不是200
                                ToastUtil.showError("code:" + mainSubjectBea.code + "message:" + mainSubjectBea.message)
                            }
                        }

                        override  fun onBaseError(message: String) {
                            ToastUtil.showError(message)
                        }
                    }
                    )
        }



    /**
     * 请求主推产品接口。
     */
    private fun queryMainSubjectRequest(pageNo: Int, pageSize: Int, it: NuHashMap): ObservableSource<MdeBase<BeaHomeSubject>> {
        // Main-push query. It differs from the products query only in prodType 3.
        it.put("vestBagName", AppUtil.getVestBagName())
        it.put("pageNo", pageNo)
        it.put("pageSize", pageSize)
        it.put("prodType", 3)
        return  ApiClient.getInstance().api.queryHomeSubject(it)
    }

    /**
     * 请求推荐产品信息。
     * @param pageNo  分页的页号
     * @param pageSize 每页中返回数据的条数
     */
    fun getRecommendedProductsData(pageNo: Int=1, pageSize: Int=10) {
        // Every products request, including each load-more page, first fires a fresh main-push
        // request for page 1.
        getMainPushData()
        LogUtil.log("推荐产品","getRecommendedProductsData")
        AppConfig.requestTag ="list"
        Observable.just(object : NuHashMap() {})
                .concatMap { queryRecommendedProductsRequest(pageNo, pageSize, it) }
                .compose(RxSchedulers.applySchedulers(requireContext()))
                .subscribe( object : MdeBaseObserver<MdeBase<BeaHomeSubject>>((requireActivity() as HomeTy).getDisposables()) {


                    override  fun onBaseNext(beaHomeSubject: MdeBase<BeaHomeSubject>) {
                        // The progress bar is hidden whatever the result code.
                        progressBar!!.visibility = View.GONE
                        if (beaHomeSubject.code == 200) {
                            if (beaHomeSubject.data == null || beaHomeSubject.data!!.list== null) {
                                loanListView!!.setRefreshing(false)
                                loanListView!!.loadMoreFail()
                                return
                            }
                            // Paging state comes from the server. hasNextPage false makes the next
                            // load-more end the list.
                            pageNum=beaHomeSubject.data!!.pageNum
                            hasNextPage=beaHomeSubject.data!!.hasNextPage
                            val mHomeList = beaHomeSubject.data!!.list
                            // Display prefixes are added in place, once per response. For example,
                            // maxAmount "50000" becomes "￥50000", maxTer "12" becomes "最高期限：12",
                            // and monthRate "1.2" becomes "月利率：1.2%".
                            for (home in mHomeList) {
                                home.maxAmount = "￥" + home.maxAmount
                                home.maxTer = "最高期限：" + home.maxTer
                                home.monthRate = "月利率：" + home.monthRate + "%"
                            }
                            //如果是第一页，那么就清理一下
                            if (pageNo==1){
                                if (mMdeHomePageFgList.size!=0)
                                    mMdeHomePageFgList.clear()
                                    mAderHomePageFg.setNewData(mHomeList)
                            }else{
                                mAderHomePageFg.addData(mHomeList)
                                loanListView!!.loadMoreComplete()

                            }
                            // The backing list grows by the same items, so click positions keep
                            // matching the rows.
                            mMdeHomePageFgList.addAll(mHomeList)
                            if (loanListView!!.canScrollVertically(-1)) {
                                loanListView!!.setFootViewEnabled(false)
                            }
                            loanListView!!.setFootViewEnabled(true)
                            loanListView!!.setRefreshing(false)

                        } else {
                            ToastUtil.showError("code:" + beaHomeSubject.code + "message:" + beaHomeSubject.message)
                            loanListView!!.setRefreshing(false)
                            loanListView!!.loadMoreFail()

                            // Code 402 clears all stored preferences, opens RegisterTy, and
                            // finishes every activity tracked by AppManager.
                            if (beaHomeSubject.code==402){
                                //执行跳转到注册页面
                                PrefHelper.clear()
                                Navigator.start(requireActivity(), RegisterTy::class.java)
                                AppManager.getInstance().finishAll()
                            }
                        }


                    }




                    // Network or parse failures hide the progress bar and reset both the refresh
                    // and load-more states.
                    override fun onBaseError(message: String) {
                        ToastUtil.showError(message)
                        loanListView!!.setRefreshing(false)
                        progressBar!!.visibility = View.GONE
                        loanListView!!.loadMoreFail()
                    }
                }
                )
    }

    /**
     * 请求推荐产品接口。
     */
    private fun queryRecommendedProductsRequest(pageNo: Int, pageSize: Int, it: NuHashMap): ObservableSource<MdeBase<BeaHomeSubject>> {
        it.put("vestBagName", AppUtil.getVestBagName())
        it.put("pageNo", pageNo)
        it.put("pageSize", pageSize)
        // Recommended-products query. It differs from the main-push query only in prodType 4.
        it.put("prodType", 4)
        return ApiClient.getInstance().api.queryHomeSubject(it)
    }

    /**
     * Passed to the credit list so that taps on its rows are handled and ignored.
     */
    class NoOpItemClickListener : ByRecyclerView.OnItemClickListener {
        override fun onClick(itemView: View, position: Int) {
        }
    }

    companion object {
        /**
         * 查询报告
         */
       fun  queryReport(context:TyBase) {
          // Does nothing when the test_env preference is true. Otherwise it requests the report on
          // the given activity's scheduler and disposables.
          if (PrefHelper.getBoolean("test_env",false)) return
            Observable.just<NuHashMap>(object : NuHashMap() {})
                    .concatMap {
                        queryReportRequest(it)
                    }
                    .compose(RxSchedulers.applySchedulers(context))
                    .subscribe(QueryReportObserver(context, context.getDisposables()))
        }

       /**
        * The passed map is not used. The request carries only the stored user_id, which falls back
        * to a fixed default.
        */
       fun queryReportRequest(it: NuHashMap): ObservableSource<MdeBase<BeaReportInfo>> {
            val userId = PrefHelper.getString("user_id","3")
           return  ApiClient.getInstance().api.getReportUrl(userId)
        }

        /**
         * Handles the report response for the activity passed in. On success, it opens the report
         * in WebviewTy and finishes that activity.
         */
        class QueryReportObserver (private val base: TyBase, disposables: io.reactivex.disposables.CompositeDisposable) : MdeBaseObserver<MdeBase<BeaReportInfo>>(disposables) {

           override fun onBaseNext(queryData: MdeBase<BeaReportInfo>) {
                if (queryData.code == 200) {
                    // A 200 response without data shows an error toast and does not navigate.
                    if (queryData.data == null) {
                        ToastUtil.showError("查询报告错误：-----》data数据为空")
                        return
                    }
                    val data = queryData.data!!
                    LogUtil.log("查询报告onBaseNext：", data.toString())
                    val bundle = Bundle()
                    // Status "3" passes the report URL as the query string of a bundled asset
                    // page. Any other status opens the URL directly, with the stored access_token
                    // added as a token query parameter, and the log masks it.
                    if (data.status == "3") {
                        if (!bundle.isEmpty) bundle.clear()
                        bundle.putString("webUrl", "file:///android_asset/docpdf.html?" + data.url)
                        LogUtil.log("状态3查询报告：", "file:///android_asset/docpdf.html?" + data.url)
                    } else {
                        if (!bundle.isEmpty) bundle.clear()
                        bundle.putString("webUrl", data.url + "?token=" + PrefHelper.getString("access_token"))
                        LogUtil.log("状态1/2状态：", data.url + "?token=***")
                    }
                    Navigator.start(base, WebviewTy::class.java, bundle)
                    // The calling activity is finished after the web page is started, so going
                    // back does not return to it.
                    base.finish()
                } else { //如果不是200
                    ToastUtil.showError("征信查询：--------》code:" + queryData.code + "message:" + queryData.message)
                }
            }

            /**
             * Errors are shown as a toast, and the calling activity stays open.
             */
            override fun onBaseError(message: String) {
                ToastUtil.showError(message)
            }
        }


        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment TyfgHomepage.
         */
        fun newInstance(param1: String, param2: String): TyfgHomepage {
            // Stores both parameters in the arguments bundle, where onCreate reads them back under
            // the same keys.
            val fragment = TyfgHomepage()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }
    }
}
