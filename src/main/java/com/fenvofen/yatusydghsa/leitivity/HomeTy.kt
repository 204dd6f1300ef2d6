/*
 * Shows a four-page ViewPager tied to a bottom navigation bar, and loads header data for the first
 * two pages. setupViewPager builds the fragments and stores them in companion fields. The page
 * listener then records pageIndex. On each onResume, loadTitleData calls queryHome.
 * HomeTitleObserver passes amount, phone and status to the fragment chosen by pageIndex through
 * TripleStringCallback. When the "test_env" preference is true or missing, initData posts IP and
 * channel fields through getIpInfo. The back key sends the user to the home screen instead of
 * closing this screen.
 */
package com.fenvofen.yatusydghsa.leitivity

import android.content.Intent
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.antydfiyftfc.poiuligjhfrgf.R
import com.fenvofen.yatusydghsa.antnet.NuHashMap
import com.fenvofen.yatusydghsa.bcustomview.BeSlideViewpager
import com.fenvofen.yatusydghsa.bemodel.MdeBase
import com.fenvofen.yatusydghsa.bemodel.MdeBaseObserver
import com.fenvofen.yatusydghsa.bemodel.MdeHomeTitle
import com.fenvofen.yatusydghsa.sumfg.TyfgHomepage
import com.fenvofen.yatusydghsa.sumfg.TyfgLoan
import com.google.android.material.bottomnavigation.BottomNavigationView

import app.res.ids.Ids
import app.net.ApiClient
import app.net.RxSchedulers
import app.adapter.FragmentsPagerAdapter
import app.callback.TripleStringCallback
import app.fragment.CommunityFragment
import app.fragment.MineFragment
import app.typing.AppConfig
import app.typing.AppUtil
import app.typing.LogUtil
import app.typing.PrefHelper
import app.typing.ToastUtil

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable

class HomeTy : TyBase() {
    /**
     * Set from the "status" extra in initView, where the !! throws if the bundle exists but has no
     * such key. Without extras it stays "2".
     */
    private var status: String = "2"

    /**
     * Companion fields are static and shared by every HomeTy instance, so HomeTitleObserver
     * reaches the fragments and page index without holding an activity.
     */
    companion object {
        var pageIndex: Int = 0
        var homepageFragment: TyfgHomepage? = null
        var loanFragment: TyfgLoan? = null
        var mineFragment: MineFragment? = null
        var communityFragment: CommunityFragment? = null
        var titleData: TripleStringCallback? = null
        /**
         * 请求头部数据，如金额、手机等
         */
        fun loadTitleData(mContext: TyBase) {
            LogUtil.log("getTitleData", "getTitleData")
            // The map only starts the chain. queryHome takes its values from AppConfig,
            // PrefHelper and AppUtil, not from the map.
            Observable.just(TitleDataMap())
                .concatMap { t: TitleDataMap ->
                    ApiClient.getInstance().api
                        .queryHome(
                            AppConfig.PUBLIC_IP,
                            PrefHelper.getString("user_id", "0"),
                            AppUtil.getVestBagName(),
                            AppUtil.getChannel(mContext)
                        )
                }
                .compose(RxSchedulers.applySchedulers(mContext))
                .subscribe(HomeTitleObserver(mContext.getDisposables()))
        }

        /**
         * HomeTitleObserver  重写 onBaseNext 方法返回的数据类
         */
        private class HomeTitleObserver(disposables: CompositeDisposable?) :
            MdeBaseObserver<MdeBase<MdeHomeTitle?>>(disposables) {
            /**
             * Only code 200 with non-null data reaches a fragment. Null data shows a toast and
             * returns before any shared state changes. Any other code shows the code and message
             * in a toast.
             */
            override fun onBaseNext(mdeHomeTitle: MdeBase<MdeHomeTitle?>) {
                if (mdeHomeTitle.code == 200) {
                    if (mdeHomeTitle.data == null) {
                        ToastUtil.show("刷新金额错误：-----》data数据为空")
                        return
                    }
                    val data = mdeHomeTitle.data
                    LogUtil.log("头部数据", data.toString())
                    // On pages 2 and 3 nothing is assigned, so titleData keeps its last fragment.
                    // For example, after visiting page 1 and then page 3, a resume still updates
                    // loanFragment.
                    if (pageIndex == 0) {
                        titleData = homepageFragment
                    } else if (pageIndex == 1) {
                        titleData = loanFragment
                    }

                    // titleData stays null until page 0 or 1 has set it from a non-null fragment
                    // field, and until then the call is skipped.
                    titleData?.onResult(data!!.avAmount, data.phone, data.status)

                    // A value is stored only when it is non-null and non-empty, so an empty
                    // response keeps the previously saved value.
                    if (data!!.fakeLinks != "" && data.fakeLinks != null) {
                        PrefHelper.putString("fake_links", data.fakeLinks)
                    }
                    // Written on every response with code 200 and data, whatever page is showing.
                    AppConfig.IS_STATUS = data.status
                } else {
                    ToastUtil.show("刷新金额错误：--------》code:${mdeHomeTitle.code}message:${mdeHomeTitle.message}")
                }
            }

            override fun onBaseError(message: String) {
                ToastUtil.show(message)
            }
        }

        private class TitleDataMap : NuHashMap()
    }

    override fun getLayoutId(): Int {
        return R.layout.actlei_home
    }

    override fun initView() {
        if (intent != null && intent.extras != null) {
            val bundle = intent.extras
            status = bundle!!.getString("status")!!
        }
        findViewById<BottomNavigationView>(Ids.bottomNaView).setItemIconTintList(null)
        // Only the size of the list is used, not its ids. The four items block long-press on
        // child views 0 to 3, and an empty list blocks none.
        disableNavLongClick(
            findViewById(Ids.bottomNaView),
            listOf(R.id.item_homepage, R.id.item_loan, R.id.item_commu, R.id.item_mine)
        )
        findViewById<BottomNavigationView>(Ids.bottomNaView)
            .setOnNavigationItemSelectedListener { onNavItemSelected(it) }
        findViewById<BeSlideViewpager>(Ids.viewPager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            // Menu item i is checked for page i, so the menu order must match the order in which
            // setupViewPager adds fragments.
            override fun onPageSelected(i: Int) {
                findViewById<BottomNavigationView>(Ids.bottomNaView).menu.getItem(i)
                    .setChecked(true)
                pageIndex = i
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
        // A limit of 3 on each side keeps all four pages alive while off screen.
        findViewById<BeSlideViewpager>(Ids.viewPager).offscreenPageLimit = 3
        setupViewPager(findViewById(Ids.viewPager))
    }

    override fun initData() { // 上传公网IP
        // Because the default is true, the upload runs unless the preference has been stored as
        // false.
        if (PrefHelper.getBoolean("test_env", true)) {
            Observable.just(InitDataMap())
                .concatMap { t: InitDataMap -> fetchPublicIp(t) }
                .compose(RxSchedulers.applySchedulers(this))
                .subscribe(PublicIpObserver(getDisposables()))
        }
    }

    /**
     * InitDataMap  fetchPublicIp 方法使用的 map
     */
    private class InitDataMap : NuHashMap()

    /**
     * PublicIpObserver 重写 onBaseNext 方法的返回类
     */
    private class PublicIpObserver internal constructor(disposables: CompositeDisposable?) :
        MdeBaseObserver<MdeBase<Any?>>(disposables) {
        override fun onBaseNext(response: MdeBase<Any?>) {
            LogUtil.log("上传公网IP：", "" + response.code + response)
            // Both branches are empty, so the response is only logged.
            when (response.code) {
                200 -> {}
                else -> {}
            }
        }

        override fun onBaseError(message: String) {
            ToastUtil.show(message)
        }
    }

    /**
     * Fills the passed map with the four fields that getIpInfo sends. The ip value is the same
     * AppConfig.PUBLIC_IP that loadTitleData sends.
     */
    private fun fetchPublicIp(it: InitDataMap): ObservableSource<MdeBase<Any?>> {
        it.put("ip", AppConfig.PUBLIC_IP)
        it.put("vestName", resources.getString(R.string.app_name))
        it.put("vestType", AppUtil.getChannel(this))
        it.put("phone", "13000000000")
        return ApiClient.getInstance().api.getIpInfo(it)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 返回键直接回到桌面
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key, so this activity is not finished and stays in its
            // task. All other keys fall through to the default handling.
            val intent = Intent(Intent.ACTION_MAIN)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen refreshes the amount and status
        // shown.
        loadTitleData(this)
    }

    /**
     * Returns true only for the four known ids, which lets the bar mark the item as selected.
     * Setting currentItem then fires onPageSelected, which updates pageIndex.
     */
    private fun onNavItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.item_homepage -> {
                findViewById<BeSlideViewpager>(Ids.viewPager).currentItem = 0
                return true
            }
            R.id.item_loan -> {
                findViewById<BeSlideViewpager>(Ids.viewPager).currentItem = 1
                return true
            }
            R.id.item_commu -> {
                findViewById<BeSlideViewpager>(Ids.viewPager).currentItem = 2
                return true
            }
            R.id.item_mine -> {
                findViewById<BeSlideViewpager>(Ids.viewPager).currentItem = 3
                return true
            }
        }
        return false
    }

    fun disableNavLongClick(bottomNavigationView: BottomNavigationView, items: List<*>) {
        // Child 0 of the navigation view is cast to the menu container, and its child i is taken
        // as item i.
        val bottomNavigationMenuView = bottomNavigationView.getChildAt(0) as ViewGroup
        for (i in 0..items.size - 1) {
            val iconView = bottomNavigationMenuView.getChildAt(i)
            iconView.setOnLongClickListener { v: View? -> true }
        }
    }

    /**
     * Each fragment is both added to the adapter and kept in a companion field so the header
     * observer can reach it. The order of the adds sets page indexes 0 to 3.
     */
    fun setupViewPager(pager: ViewPager) {
        val adapter = FragmentsPagerAdapter(supportFragmentManager)
        homepageFragment = TyfgHomepage.newInstance("1", "2")
        adapter.addFragment(homepageFragment!!)
        loanFragment = TyfgLoan.newInstance("3", "4")
        adapter.addFragment(loanFragment!!)
        communityFragment = CommunityFragment.companion.newInstance("3", "4")
        adapter.addFragment(communityFragment!!)
        mineFragment = MineFragment.newInstance("5", "6")
        adapter.addFragment(mineFragment!!)
        pager.setAdapter(adapter)
        pager.setAdapter(adapter)
    }
}
