/*
 * The third step of a loan-demand form has ten questions, answered through radio groups; each
 * choice is saved to preferences under a keysum entry and then sent to the server. onCreateView
 * inflates the layout once and calls setListener. setListener marks progress as step 3, restores
 * saved choices through lookChecked before any group listener exists, colours the host activity's
 * step bar and wires up the listeners. Each listener writes the 1-based option position, so 0
 * means unanswered. The commit button checks that every key is nonzero, then commitLoanInfo builds
 * LoanInfoParams from the same keys in postLoanInfo and reports success to the activity through
 * IntCallback.onResult(4).
 */
package com.fenvofen.yatusydghsa.sumfg

import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.antydfiyftfc.poiuligjhfrgf.R
import com.fenvofen.yatusydghsa.bemodel.MdeBase
import com.fenvofen.yatusydghsa.bemodel.MdeBaseObserver
import com.fenvofen.yatusydghsa.leitivity.TyLnDem

import app.res.ids.Ids
import app.callback.IntCallback
import app.net.ApiClient
import app.net.RxSchedulers
import app.typing.LogUtil
import app.typing.PrefHelper
import app.typing.ToastUtil
import app.typing.click.ClickUtil
import app.typing.keysum
import app.typing.loanInfoParamsKey
import app.typing.radioId

class TyFgLoanDemandStepThree : Fragment() {

    /**
     * Read from the fragment arguments in onCreate; with no arguments Bundle all three stay null.
     */
    private var param1: String? = null
    private var param2: String? = null
    private var param3: String? = null

    /**
     * Cached inflated layout, so a second onCreateView call returns the same view and setListener
     * is not run again for this instance.
     */
    private var v: View? = null
    /**
     * The host activity, cast in setListener; after a submission returning code 200 it receives
     * onResult(4).
     */
    private var switchListener: IntCallback? = null
    /**
     * Reset to 0 at the start of each commit click, so counts from earlier clicks never carry
     * over.
     */
    private var answeredCount = 0

    /**
     * Spinner shown while the submission is in flight and hidden in both the success and the error
     * callback.
     */
    private var progressBar: ProgressBar? = null

    var listMap: MutableMap<String, Int> = HashMap()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
            param3 = it.getString(ARG_PARAM3)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation and listener wiring happen only on the first call, so the listeners are never
        // attached twice.
        if (v == null) {
            v = inflater.inflate(R.layout.patch_loan_demand_step_three, container, false)
            setListener()
        }
        return v
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_PARAM3 = "param3"
    }

    private fun setListener() {
        // A Kotlin as-cast, so this throws ClassCastException when the host activity does not
        // implement IntCallback.
        switchListener = activity as IntCallback
        // 环形进度条
        progressBar = v!!.findViewById(R.id.frag_demand_dialog)
        // Resources.getColor(int, Theme) exists only from API 23, so on older devices the spinner
        // keeps its default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//低版本不兼容
            progressBar!!.indeterminateDrawable.setColorFilter(
                resources.getColor(R.color.m6bc2ed, null),
                PorterDuff.Mode.SRC_IN
            )
        }

        // 记录借款需求进度为第三步
        PrefHelper.putInt("loan_demand_flag", 3)

        // 查询对应选项并显示
        lookChecked()

        // 步骤条：选中第三步
        (requireActivity() as TyLnDem).findViewById<View>(Ids.loandemand_between_one_two)
            .setBackgroundColor(
                requireActivity().resources.getColor(R.color.mf9d919)
            )
        (requireActivity() as TyLnDem).findViewById<View>(Ids.loandemand_between_two_three)
            .setBackgroundColor(
                requireActivity().resources.getColor(R.color.mf9d919)
            )
        (requireActivity() as TyLnDem).findViewById<TextView>(Ids.loandemand_step_two)
            .setBackgroundResource(R.drawable.rshape_ccontinue_certification_circle_light)
        (requireActivity() as TyLnDem).findViewById<TextView>(Ids.loandemand_step_three)
            .setBackgroundResource(R.drawable.rshape_ccontinue_certification_circle_light)
        (requireActivity() as TyLnDem).findViewById<TextView>(Ids.loandemand_step_two_mount)
            .setTextColor(requireActivity().resources.getColor(R.color.mf9d919))
        (requireActivity() as TyLnDem).findViewById<TextView>(Ids.loandemand_step_three_mount)
            .setTextColor(requireActivity().resources.getColor(R.color.mf9d919))

        // 设置按钮点击事件
        val btnCommit = v!!.findViewById<View>(R.id.loandemand_commit_step3)
        // The lambda runs the completeness check and, only when it passes, the submission; a quick
        // second tap inside the 2000 window is throttled by ClickUtil.
        ClickUtil.throttleClick(btnCommit, 2000, false) {
            // 统计已填写的项，全部填写后才提交
            answeredCount = 0
            // answeredCount counts answered keys, and it restarts at 0 on every click. Each key
            // still at 0 shows the prompt once. commitLoanInfo runs only when the tenth answered
            // key is counted, so all ten must be set.
            for (spKey in keysum) {
                // Listeners store position plus one, so the default 0 can only mean a question
                // with no saved choice.
                if (PrefHelper.getInt(spKey, 0) == 0) {
                    ToastUtil.show("请填写完成再提交！")
                } else {
                    answeredCount++
                    if (answeredCount == 10) {
                        // 提交借款资料
                        commitLoanInfo()
                    }
                }
            }
        }

        /**************************** 设置每组按钮picker监听事件，将选择的values值分别存到键为keysum的SP ****************************/
        // 是否缴纳公积金
        v!!.findViewById<RadioGroup>(R.id.accumulation_fund_group)
            .setOnCheckedChangeListener { group, checkedId ->
                val id = group.indexOfChild(group.findViewById(checkedId))
                // indexOfChild counts every child view of the group; for example, checking the
                // second button stores 2.
                PrefHelper.putInt(keysum[0], id + 1)
            }

        // 社保缴费用户
        v!!.findViewById<RadioGroup>(R.id.social_security_payment_group)
            .setOnCheckedChangeListener { group, checkedId ->
                val id = group.indexOfChild(group.findViewById(checkedId))
                PrefHelper.putInt(keysum[1], id + 1)
            }

        // 房产住宅持有情况
        v!!.findViewById<RadioGroup>(R.id.step3_house_property_group)
            .setOnCheckedChangeListener { group, checkedId ->
                val id = group.indexOfChild(group.findViewById(checkedId))
                PrefHelper.putInt(keysum[2], id + 1)
            }

        // 车产拥有情况
        v!!.findViewById<RadioGroup>(R.id.step3_car_property_group)
            .setOnCheckedChangeListener { group, checkedId ->
                val id = group.indexOfChild(group.findViewById(checkedId))
                PrefHelper.putInt(keysum[3], id + 1)
            }

        // 芝麻分
        v!!.findViewById<RadioGroup>(R.id.step3_sesame_score_group)
            .setOnCheckedChangeListener { group, checkedId ->
                if (!suppressListener) {
                    // 两组芝麻分互斥，只能选择一组
                    if (v!!.findViewById<RadioGroup>(R.id.step3_sesame_score_second_group).checkedRadioButtonId != -1) {
                        // The flag stops the other group's listener while it is cleared; otherwise
                        // clearCheck would fire it with checkedId -1 and it would rewrite
                        // keysum[4].
                        suppressListener = true
                        v!!.findViewById<RadioGroup>(R.id.step3_sesame_score_second_group).clearCheck()
                        suppressListener = false
                    }
                    // Values 1 to 3 come from this group, and the second group continues from 4,
                    // so both share keysum[4] without overlapping.
                    val id = group.indexOfChild(group.findViewById(checkedId))
                    PrefHelper.putInt(keysum[4], id + 1)
                }
            }
        // Second half of the sesame-score options, mutually exclusive with the first group through
        // the same suppressListener handshake.
        v!!.findViewById<RadioGroup>(R.id.step3_sesame_score_second_group)
            .setOnCheckedChangeListener { group, checkedId ->
                if (!suppressListener) {
                    // 两组芝麻分互斥，只能选择一组
                    if (v!!.findViewById<RadioGroup>(R.id.step3_sesame_score_group).checkedRadioButtonId != -1) {
                        suppressListener = true
                        v!!.findViewById<RadioGroup>(R.id.step3_sesame_score_group).clearCheck()
                        suppressListener = false
                    }
                    val id = group.indexOfChild(group.findViewById(checkedId))
                    // Offset 4 places this group's first button at value 4, which lookChecked maps
                    // to radioId[4 + 11] = radioId[15].
                    PrefHelper.putInt(keysum[4], id + 4)
                }
            }

        // 保险保单
        v!!.findViewById<RadioGroup>(R.id.step3_step3_insurance_policy_group)
            .setOnCheckedChangeListener { group, checkedId ->
                val id = group.indexOfChild(group.findViewById(checkedId))
                PrefHelper.putInt(keysum[5], id + 1)
            }

        // 是否有车贷
        v!!.findViewById<RadioGroup>(R.id.step3_car_loan_group)
            .setOnCheckedChangeListener { group, checkedId ->
                val id = group.indexOfChild(group.findViewById(checkedId))
                PrefHelper.putInt(keysum[6], id + 1)
            }

        // 是否有房贷
        v!!.findViewById<RadioGroup>(R.id.step3_house_loan_group)
            .setOnCheckedChangeListener { group, checkedId ->
                val id = group.indexOfChild(group.findViewById(checkedId))
                PrefHelper.putInt(keysum[7], id + 1)
            }

        // 是否有过网贷
        v!!.findViewById<RadioGroup>(R.id.step3_use_borrow_group)
            .setOnCheckedChangeListener { group, checkedId ->
                val id = group.indexOfChild(group.findViewById(checkedId))
                PrefHelper.putInt(keysum[8], id + 1)
            }

        // 是否有微粒贷
        v!!.findViewById<RadioGroup>(R.id.step3_micro_credit_group)
            .setOnCheckedChangeListener { group, checkedId ->
                val id = group.indexOfChild(group.findViewById(checkedId))
                PrefHelper.putInt(keysum[9], id + 1)
            }
    }


    /**
     * 提交借款资料
     */
    private fun commitLoanInfo() {
        // The spinner appears before the request is built; both callbacks below hide it again.
        progressBar!!.visibility = View.VISIBLE
        LogUtil.log("commitLoanInfo", "commitLoanInfo()")
        // concatMap calls postLoanInfo when the single params object is emitted at subscription,
        // so preferences are read at that moment, not when the fragment was created.
        io.reactivex.Observable
            .just(LoanInfoParams())
            .concatMap { postLoanInfo(it) }
            .compose(RxSchedulers.applySchedulers(requireContext()))
            .subscribe(object :
                MdeBaseObserver<MdeBase<Any?>>((requireActivity() as TyLnDem).disposables) {
                // Any response that reaches here counts as delivered; whether the form was
                // accepted depends only on response.code.
                override fun onBaseNext(response: MdeBase<Any?>) {
                    progressBar!!.visibility = View.GONE
                    LogUtil.log("提交借款资料成功：", response.toString())
                    if (response.code == 200) {
                        // Only code 200 advances the flow; any other code leaves the user on this
                        // step with a toast of code and message.
                        switchListener!!.onResult(4)
                        LogUtil.log("提交成功200：", response.toString())
                    } else {
                        ToastUtil.show("code:${response.code}" + "message:${response.message}")
                    }
                }

                // Transport or parsing failures arrive here as a message string; the user stays on
                // this step and may tap commit again.
                override fun onBaseError(errorMsg: String) {
                    ToastUtil.show(errorMsg)
                    progressBar!!.visibility = View.GONE
                }
            })
    }

    /**
     * 提交借款资料实体
     */
    private fun postLoanInfo(loanInfoParams: LoanInfoParams) = run {
        // Index i pairs keysum[i] with loanInfoParamsKey[i], so the two lists must stay in the
        // same order; the default 1 applies only to a key with no stored value.
        for (index in 0..9) {
            loanInfoParams[loanInfoParamsKey[index]] = PrefHelper.getInt(keysum[index], 1)
        }
        // Both values are read as strings with fallbacks "0" and "3" when the preference is
        // absent.
        loanInfoParams["avAmount"] = PrefHelper.getString("three_title_tips", "0")
        loanInfoParams["userId"] = PrefHelper.getString("user_id", "3")
        // This call is the last expression of run, so its result is what postLoanInfo returns to
        // the concatMap in commitLoanInfo.
        ApiClient.getInstance().api.submitLoan(loanInfoParams)
    }


    /**************************** 查询对应选项并显示 ****************************/
    var suppressListener = false
    /**
     * groupNumber is never reset, so the when matches 1 to 10 only on the first call. The view is
     * built once per instance, so lookChecked normally runs once.
     */
    var groupNumber = 0
    /**
     * Runs from setListener before any group listener is attached, so checking buttons here
     * restores the UI without writing back to preferences.
     */
    fun lookChecked() {
        // Loop position it indexes keysum, while groupNumber picks the branch; on the first call
        // groupNumber equals it + 1.
        repeat(keysum.size) {
            groupNumber++
            if (PrefHelper.getInt(
                    keysum[it],
                    0
                ) != 0) {
                // Each offset is the position in radioId of the group's first button minus one;
                // for example, keysum[5] holding 2 selects radioId[2 + 16] = radioId[18], the
                // second button of the sixth group.
                when (groupNumber) {
                    // Group one starts at radioId[0], so value 1 selects radioId[0] and value 3
                    // selects radioId[2].
                    1 -> v!!.findViewById<RadioButton>(radioId[PrefHelper.getInt(
                        keysum[it]) - 1]).isChecked =
                        true
                    2 -> v!!.findViewById<RadioButton>(radioId[PrefHelper.getInt(
                        keysum[it]) + 2]).isChecked =
                        true
                    3 -> v!!.findViewById<RadioButton>(radioId[PrefHelper.getInt(
                        keysum[it]) + 5]).isChecked =
                        true
                    4 -> v!!.findViewById<RadioButton>(radioId[PrefHelper.getInt(
                        keysum[it]) + 8]).isChecked =
                        true
                    // Offset 11 covers both sesame groups: values 1 to 5 select radioId[12] to
                    // radioId[16], matching the id + 1 and id + 4 writes above.
                    5 -> v!!.findViewById<RadioButton>(radioId[PrefHelper.getInt(
                        keysum[it]) + 11]).isChecked =
                        true
                    6 -> v!!.findViewById<RadioButton>(radioId[PrefHelper.getInt(
                        keysum[it]) + 16]).isChecked =
                        true
                    7 -> v!!.findViewById<RadioButton>(radioId[PrefHelper.getInt(
                        keysum[it]) + 19]).isChecked =
                        true
                    // Groups seven to ten step by two, so each of them spans two entries of
                    // radioId.
                    8 -> v!!.findViewById<RadioButton>(radioId[PrefHelper.getInt(
                        keysum[it]) + 21]).isChecked =
                        true
                    9 -> v!!.findViewById<RadioButton>(radioId[PrefHelper.getInt(
                        keysum[it]) + 23]).isChecked =
                        true
                    10 -> v!!.findViewById<RadioButton>(radioId[PrefHelper.getInt(
                        keysum[it]) + 25]).isChecked =
                        true
                }
            }
        }
    }
}
