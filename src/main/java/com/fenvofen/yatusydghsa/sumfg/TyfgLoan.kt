package com.fenvofen.yatusydghsa.sumfg

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.antydfiyftfc.poiuligjhfrgf.R
import com.fenvofen.yatusydghsa.antnet.NuHashMap
import com.fenvofen.yatusydghsa.bcustomview.ViewLoadMore
import com.fenvofen.yatusydghsa.bemodel.BeaLoanSubject
import com.fenvofen.yatusydghsa.bemodel.MdeBase
import com.fenvofen.yatusydghsa.bemodel.MdeBaseObserver
import com.fenvofen.yatusydghsa.bemodel.MdeLoanFgList
import com.fenvofen.yatusydghsa.leitivity.HomeTy
import com.fenvofen.yatusydghsa.leitivity.RegisterTy
import com.fenvofen.yatusydghsa.leitivity.WebviewTy
import com.fenvofen.yatusydghsa.utils.shdialog.RequireCom

import app.adapter.LoanSubjectAdapter
import app.callback.TripleStringCallback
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

import io.reactivex.Observable

import me.jingbin.library.ByRecyclerView

class TyfgLoan : Fragment(), TripleStringCallback {
    val statusBarHeight: Int
        get() {
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
        }
    private var param1: String? = null
    private var param2: String? = null
    private var recyclerView: ByRecyclerView? = null
    lateinit var adapter: LoanSubjectAdapter
    private var progressBar: ProgressBar? = null
    var isFirstLoad = false // 标记是否首次加载
    var rootView: View? = null
    private var actionView: View? = null

    // 贷款数据列表
    private var loanItems: MutableList<MdeLoanFgList> = ArrayList()

    private var pageNum = "1"
    private var hasNextPage = true

    @SuppressLint("NewApi")
    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.patch_loan, container, false)
        }
        return rootView
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            param1 = requireArguments().getString(ARG_PARAM1)
            param2 = requireArguments().getString(ARG_PARAM2)
        }
    }

    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isFirstLoad = true
    }

    val argsBundle = Bundle()

    // 保存当前状态值
    private var currentStatus = " "

    private val primaryUrls: ArrayList<String> = arrayListOf(
        "https://lljd.lender.example/",
        "http://hfq.lender.example/",
        "https://loan.lender.example/"
    )
    private val fallbackUrls: ArrayList<String> = arrayListOf(
        "https://wap.cgbchina.com.cn/mbcreditCardApply/#/mbcreditCardApply/creditCard1?seqno=yJVxffe-PutdwyQURcsSpTvD9bb9b9bB19bD__Bmb&ACTIVITY_ID=IJTRePSdpfRcy-sQ15BBb99B99B4j",
        "https://creditcard.shengjingbank.com.cn/bankcoas/0417/newmb/apply?cardId",
        "https://mall.creditcard.gzcb.com.cn/mall/?n=876448#/bargain/applyCard?sceneCode=2000&n=379311"
    )

    // 初始化视图
    @SuppressLint("NewApi")
    private fun initViews() {
        recyclerView = rootView!!.findViewById(R.id.loan_loan_list)
        progressBar = rootView!!.findViewById(R.id.loanProgressBar)

        // 设置进度条颜色（6bc2ed）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            progressBar!!.indeterminateDrawable
                .setColorFilter(
                    resources.getColor(R.color.m6bc2ed, null),
                    PorterDuff.Mode.SRC_IN
                )
        }
        progressBar!!.visibility = View.VISIBLE // 显示进度条

        // 设置RecyclerView
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView!!.setLayoutManager(layoutManager)
        adapter = LoanSubjectAdapter(activity, loanItems)
        recyclerView!!.setAdapter(adapter)
        recyclerView!!.setLoadingMoreView(ViewLoadMore(requireContext()))

        // 绑定点击事件
        bindClickListeners()

        // RecyclerView item 点击监听
        recyclerView!!.setOnItemClickListener(object : ByRecyclerView.OnItemClickListener {
            override fun onClick(view: View?, position: Int) {
                if (AppConfig.IS_STATUS == "2") {
                    RequireCom.onApply(requireActivity(), loanItems[position].proId)
                    if (!argsBundle.isEmpty) argsBundle.clear()
                    argsBundle.putString("webUrl", loanItems[position].proUrl)
                    argsBundle.putString("product_name", loanItems[position].productName)
                    Navigator.start(requireActivity(), WebviewTy::class.java, argsBundle)
                } else {
                    if (!argsBundle.isEmpty) argsBundle.clear()
                    argsBundle.putString("webUrl", PrefHelper.getString("fake_links", "about:blank"))
                    Navigator.start(requireContext(), WebviewTy::class.java, argsBundle)
                }
            }
        })

        recyclerView!!.setOnItemChildClickListener(object : ByRecyclerView.OnItemChildClickListener {
            override fun onItemChildClick(view: View?, position: Int) {
                // 处理子视图点击事件
                val itemId = view!!.id
                if (itemId == R.id.apply) {
                    // * 点击申请事件
                    if (AppConfig.IS_STATUS == "2") {
                        RequireCom.onApply(requireActivity(), loanItems[position].proId)
                        if (!argsBundle.isEmpty) argsBundle.clear()
                        argsBundle.putString("webUrl", loanItems[position].proUrl)
                        argsBundle.putString("product_name", loanItems[position].productName)
                        Navigator.start(context!!, WebviewTy::class.java, argsBundle)
                    } else {
                        if (!argsBundle.isEmpty) argsBundle.clear()
                        argsBundle.putString("webUrl", PrefHelper.getString("fake_links", "about:blank"))
                        Navigator.start(requireContext(), WebviewTy::class.java, argsBundle)
                    }
                }
            }
        })

        // RecyclerView 刷新与加载更多监听器
        recyclerView!!.setOnRefreshListener(object : ByRecyclerView.OnRefreshListener {

            override fun onRefresh() {
                HomeTy.loadTitleData(requireActivity() as HomeTy)
            }
        })
        recyclerView!!.setOnLoadMoreListener(object : ByRecyclerView.OnLoadMoreListener {

            override fun onLoadMore() {
                if (AppConfig.IS_STATUS == "2") {
                    if (hasNextPage) {
                        loadLoanProducts(pageNo = pageNum.toInt() + 1)
                    } else {
                        recyclerView!!.loadMoreEnd()
                    }
                } else {
                    recyclerView!!.loadMoreComplete()
                }
            }
        })

        // APP顶部都有空间的处理
        actionView = rootView!!.findViewById(R.id.mAction)
        val params = actionView!!.layoutParams
        params.width = ScreenHelper.getScreenWidth(requireContext())
        params.height = statusBarHeight
        actionView!!.layoutParams = params

        // 状态不为"2"时显示本地默认数据
        if (AppConfig.IS_STATUS != "2") {
            progressBar!!.visibility = View.GONE // 关闭进度条
            loanItems.clear()
            loanItems.addAll(
                arrayListOf(
                    MdeLoanFgList(
                        "",
                        "",
                        "闪电分期",
                        "1",
                        PrefHelper.getString("fake_links", "about:blank"), // * 本地保存的假链接
                        "￥50,000",
                        "最高期限：24月",
                        "月利率：1.2%"
                    )
                )
            )
            adapter.setNewData(loanItems)
        }
    }

    // 修改 loanItems 并刷新列表
    fun updateStatus(status: String?) {
        if (rootView == null) return
        LogUtil.log("贷款comRefreshBody", "刷刷刷")
        if (status == "1") {
            loanItems.clear()
            loanItems.addAll(
                arrayListOf(
                    MdeLoanFgList(
                        "",
                        "",
                        "闪电分期",
                        "1",
                        PrefHelper.getString("fake_links", "about:blank"), // * 本地保存的假链接
                        "￥50,000",
                        "最高期限：24月",
                        "月利率：1.2%"
                    )
                )
            )
            adapter.setNewData(loanItems)
            recyclerView!!.setRefreshing(false)
        } else {
            // * 未附加到Activity时不加载，也不记录状态
            if (context == null) return
            loadLoanProducts()
        }
        currentStatus = status!!
    }

    // 加载贷款产品数据
    private fun loadLoanProducts(pageNo: Int = 1, pageSize: Int = 10) {
        LogUtil.log("贷款", "getLoanProductsData")
        AppConfig.requestTag = "list"
        Observable.just(object : NuHashMap() {})
            .concatMap {
                it.put("vestBagName", AppUtil.getVestBagName())
                it.put("pageNo", pageNo)
                it.put("pageSize", pageSize)
                ApiClient.getInstance().api.queryLoanSubject(it)
            }
            .compose(RxSchedulers.applySchedulers(requireContext()))
            .subscribe(
                object : MdeBaseObserver<MdeBase<BeaLoanSubject>>((requireActivity() as HomeTy).getDisposables()) {
                    @SuppressLint("NewApi")
                    override fun onBaseNext(beaLoanSubject: MdeBase<BeaLoanSubject>) {
                        progressBar!!.visibility = View.GONE // 关闭进度条

                        if (beaLoanSubject.code == 200) {
                            if (beaLoanSubject.getData()?.list != null) {
                            } else {
                                ToastUtil.showLong("data或列表list数据为空")
                                recyclerView!!.setRefreshing(false)
                                recyclerView!!.loadMoreFail()
                                AppConfig.requestTag = ""
                                return
                            }

                            // 记录是否有下一页，以及当前页
                            pageNum = beaLoanSubject.getData()!!.pageNum
                            hasNextPage = beaLoanSubject.getData()!!.hasNextPage

                            var list = beaLoanSubject.getData()!!.list

                            // 在贷款数据中额外添加字符串
                            for (item in list) {
                                item.maxAmount = "￥" + item.maxAmount
                                item.maxTer = "最高期限：" + item.maxTer
                                item.monthRate = "月利率：" + item.monthRate + "%"
                            }

                            if (pageNo == 1) {
                                if (beaLoanSubject.data!!.list.size == 0) {
                                    ToastUtil.show("首次请求列表数据为空")
                                }
                                if (loanItems.size != 0) {
                                    loanItems.clear()
                                }
                                adapter.setNewData(list)
                            } else {
                                adapter.addData(list)
                                recyclerView!!.loadMoreComplete()
                            }
                            loanItems.addAll(list)
                            recyclerView!!.setRefreshing(false)
                        } else {
                            ToastUtil.show(
                                "code:" + beaLoanSubject.code
                                        + "message:" + beaLoanSubject.message
                            )
                            recyclerView!!.setRefreshing(false)
                            recyclerView!!.loadMoreFail()
                            if (beaLoanSubject.code == 402) {
                                PrefHelper.clear()
                                Navigator.start(
                                    requireActivity(),
                                    RegisterTy::class.java
                                )
                                AppManager.getInstance()
                                    .finishAll()
                            }
                        }
                        AppConfig.requestTag = ""
                    }

                    override fun onBaseError(message: String) {
                        ToastUtil.show(message)
                        recyclerView!!.setRefreshing(false)
                        progressBar!!.visibility = View.GONE // 关闭进度条
                        recyclerView!!.loadMoreFail()
                        AppConfig.requestTag = ""
                    }
                })
    }

    companion object {
        fun newInstance(param1: String, param2: String): TyfgLoan {
            val fragment = TyfgLoan()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }

        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }

    // 实现TripleStringCallback接口的onResult方法
    override fun onResult(amount: String?, phone: String?, status: String?) {
        updateStatus(status)
    }

    // 可见时首次初始化视图，之后按状态刷新
    @SuppressLint("NewApi")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isFirstLoad && userVisibleHint) {
            isFirstLoad = false // 标记为非首次加载
            initViews()
            LogUtil.log("贷款", "可见且首次")
        } else if (!isFirstLoad && userVisibleHint) {
            LogUtil.log("贷款", "可见不是首次")
            LogUtil.log("贷款状态码statusStatic", "" + currentStatus)
            LogUtil.log("贷款保存码IS_STATUS", "" + AppConfig.IS_STATUS)
            // * 保存的状态与当前状态不同时才调用updateStatus函数
            if (currentStatus != AppConfig.IS_STATUS) updateStatus(AppConfig.IS_STATUS)
        }

        if (isVisibleToUser) {
            // 调用 ImmersiveBar 设置沉浸式状态栏
            ImmersiveBar.setStatusBarColor(requireActivity(), R.color.white)
            ImmersiveBar.setStatusBarMode(requireActivity(), true, false)
        }
    }

    // 绑定点击事件
    private fun bindClickListeners() {
        rootView!!.findViewById<ImageView>(R.id.loan_status_one).setOnClickListener { onStatusOneClick() }
        rootView!!.findViewById<ImageView>(R.id.loan_status_two).setOnClickListener { onStatusTwoClick() }
        rootView!!.findViewById<ImageView>(R.id.loan_status_three).setOnClickListener { onStatusThreeClick() }
    }

    // 点击事件处理方法
    private fun onStatusOneClick() {
        // ! 第一个图标跳转的条件判断
        if (AppConfig.IS_STATUS == "2") {
            if (!argsBundle.isEmpty) argsBundle.clear()
            argsBundle.putString("webUrl", primaryUrls[0])
        } else {
            if (!argsBundle.isEmpty) argsBundle.clear()
            argsBundle.putString("webUrl", fallbackUrls[0])
        }
        Navigator.start(requireContext(), WebviewTy::class.java, argsBundle)
    }

    private fun onStatusTwoClick() {
        // ! 第二个图标跳转的条件判断
        if (AppConfig.IS_STATUS == "2") {
            if (!argsBundle.isEmpty) argsBundle.clear()
            argsBundle.putString("webUrl", primaryUrls[1])
        } else {
            if (!argsBundle.isEmpty) argsBundle.clear()
            argsBundle.putString("webUrl", fallbackUrls[1])
        }
        Navigator.start(requireContext(), WebviewTy::class.java, argsBundle)
    }

    private fun onStatusThreeClick() {
        // ! 第三个图标跳转的条件判断
        if (AppConfig.IS_STATUS == "2") {
            if (!argsBundle.isEmpty) argsBundle.clear()
            argsBundle.putString("webUrl", primaryUrls[2])
        } else {
            if (!argsBundle.isEmpty) argsBundle.clear()
            argsBundle.putString("webUrl", fallbackUrls[2])
        }
        Navigator.start(requireContext(), WebviewTy::class.java, argsBundle)
    }
}
