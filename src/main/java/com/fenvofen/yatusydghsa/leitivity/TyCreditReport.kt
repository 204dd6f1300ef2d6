/*
 * Shows a timed credit scan screen: initView fills a fixed list of four scan entries, binds it
 * through CreditReportAdapter together with a shared rotate animation, starts the ripple view and
 * runs a one-second countdown that drives the progress bar and its percentage text. When the
 * countdown ends it forces the display to 100% and hands control to TyfgHomepage.queryReport. The
 * timer, animation and ripple are kept reachable so onDestroy can stop all three. addCreditItems
 * must run before the adapter is built, because the adapter receives this same list.
 */
package com.fenvofen.yatusydghsa.leitivity

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.CountDownTimer
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.res.ids.Ids
import app.adapter.CreditReportAdapter
import app.typing.LogUtil
import com.antydfiyftfc.poiuligjhfrgf.R
import com.fenvofen.yatusydghsa.bcustomview.DobjectRipple
import com.fenvofen.yatusydghsa.bemodel.MdeCreditList
import com.fenvofen.yatusydghsa.sumfg.TyfgHomepage
import me.jingbin.library.ByRecyclerView

class TyCreditReport : TyBase() {

    /**
     * Assigned only in initView; reading it earlier throws because it is lateinit.
     */
    lateinit var mAderCredit: CreditReportAdapter
    /**
     * The adapter is given this list instance, so entries are added before the adapter is created
     * and later additions would not be announced to it.
     */
    private var creditList: MutableList<MdeCreditList> = mutableListOf()
    /**
     * Total countdown length and the denominator of every percentage shown.
     */
    private var durationMillis: Long = 1000
    /**
     * Loaded in initView and shared with the adapter; onDestroy cancels it and sets it to null.
     */
    private var rotateAnimation: AnimationSet? = null
    private var progressTimer: CountDownTimer? = null


    override fun getLayoutId(): Int = R.layout.actlei_credit_report

    override fun initView() {
        findViewById<TextView>(Ids.com_title).text = "信用报告"
        findViewById<ImageView>(Ids.iv_back).setImageResource(R.mipmap.dclose)
        findViewById<ImageView>(Ids.iv_back).setOnClickListener { finish() }
        // 流动原点动画
        setupRippleView()
        // 旋转
        rotateAnimation =
            AnimationUtils.loadAnimation(this, R.anim.anicredit_report_rotate) as AnimationSet
        //滚动列表
        addCreditItems()
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<ByRecyclerView>(Ids.check_list).layoutManager = linearLayoutManager
        // The adapter gets the same list and animation objects held by this activity, not copies
        // made here.
        mAderCredit =
            CreditReportAdapter(this, creditList, rotateAnimation)
        findViewById<ByRecyclerView>(Ids.check_list).adapter = mAderCredit
        //进度条动画
        progressTimer = object : CountDownTimer(durationMillis, 200) {
            // Runs once after the 1000 ms countdown; onTick(0) gives (1000 - 0) / 1000 * 100 = 100
            // before the report query starts.
            override fun onFinish() {
               LogUtil.log("结束","----")
                //最后一次onTick还剩一个间隔，结束时补上100%
                onTick(0)
                //结束后查询报告
                TyfgHomepage.queryReport(this@TyCreditReport)
            }

            // Fires about every 200 ms with the time left; for example, 600 ms left gives (1000 -
            // 600) / 1000 * 100 = 40. The same formula is written out separately for the log, the
            // bar and the text, so a change to it must be made in all three.
            override fun onTick(millisUntilFinished: Long) {
                LogUtil.log("百分比",(((durationMillis - millisUntilFinished).toFloat()/durationMillis) * 100).toInt().toString())

                // Set on every tick so progress values are read as whole percentages from 0 to
                // 100.
                findViewById<ProgressBar>(Ids.check_loading).max = 100
                findViewById<ProgressBar>(Ids.check_loading).progress = (((durationMillis - millisUntilFinished).toFloat()/durationMillis) * 100).toInt()
                findViewById<TextView>(Ids.credit_load_text).text = StringBuffer().apply {
                    append("风险信息扫描中...")
                    append("（")
                    append((((durationMillis - millisUntilFinished).toFloat()/durationMillis) * 100).toInt())
                    append("%")
                    append("）")
                }
                LogUtil.log("时长", millisUntilFinished.toInt().toString())
            }
        }.start()
    }


    /**
     * Appends four fixed entries on each call, so a second call would duplicate them. Each entry
     * takes an icon, a title, a status text, three further strings (all empty for the second
     * entry) and a status icon; the first two show a scanning status and the last two a finished
     * one.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun addCreditItems() {
        creditList.add(
            MdeCreditList(
                resources.getDrawable(R.drawable.dai_record, null),
                "微贷记录",
                "正在扫描中...",
                "贷款申请记录",
                "贷款申请时间",
                "贷款申请通过率",
                resources.getDrawable(R.drawable.acredit_loading_rotate, null)
            )
        )
        creditList.add(MdeCreditList(
            resources.getDrawable(R.drawable.dai_risk,null),
            "信用风险",
            "正在扫描中...",
            "",
            "",
            "",
            resources.getDrawable(R.drawable.acredit_loading,null)
        ))
        creditList.add(
            MdeCreditList(
            resources.getDrawable(R.drawable.dai_overtime, null),
            "网贷逾期记录",
            "已完成",
            "用户失信信息",
            "用户消费需求",
            "用户违约风险",
            resources.getDrawable(R.drawable.bcredit_scan_ok, null)
        )
        )
        creditList.add(MdeCreditList(
            resources.getDrawable(R.drawable.dai_reject,null),
            "拒贷风险",
            "已完成",
            "用户失信信息",
            "用户消费需求",
            "用户违约风险",
            resources.getDrawable(R.drawable.bcredit_scan_ok,null)
        ))
    }

    /**
     * Configures the ripple to run 4500 ms cycles, filled, with a decelerating interpolator; start
     * is called last so it runs with these settings.
     */
    private fun setupRippleView() {
        findViewById<DobjectRipple>(Ids.ripple_view).apply {
            duration = 4500
            setStyle(Paint.Style.FILL)
            setColor(ContextCompat.getColor(this@TyCreditReport, R.color.m91befe))
            interpolator = DecelerateInterpolator()
            start()
        }
    }

    override fun setupData() {
    }

    /**
     * Cancelling the timer first stops any pending onFinish, so queryReport is not called after
     * the screen is destroyed.
     */
    override fun onDestroy() {
        progressTimer?.cancel()
        if (rotateAnimation != null){
            rotateAnimation?.cancel()
            rotateAnimation = null
        }
        // findViewById returns null when the layout has no view with this id, so stop is only
        // called when the ripple exists.
        if (findViewById<DobjectRipple>(Ids.ripple_view) != null){
            findViewById<DobjectRipple>(Ids.ripple_view).stop()
        }
        super.onDestroy()
    }


}
