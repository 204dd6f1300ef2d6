package com.fenvofen.yatusydghsa.sumfg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.antydfiyftfc.poiuligjhfrgf.R
import com.fenvofen.yatusydghsa.leitivity.TyLnDem

import app.res.ids.Ids
import app.callback.IntCallback
import app.typing.PrefHelper

/**
 * Step two of the loan demand flow (host TyLnDem): records the flow at step two and, on confirm,
 * moves the host on to step three.
 */
class TyFgLoanDemandStepTwo : Fragment() {

    private var v: View? = null
    private var switchListener: IntCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated once per instance, like step three.
        if (v == null) {
            v = inflater.inflate(R.layout.patch_loan_demand_step_two, container, false)
            setListener()
        }
        return v
    }

    private fun setListener() {
        // The host must be a TyLnDem (an IntCallback).
        switchListener = activity as IntCallback

        // 记录借款需求进度为第二步
        PrefHelper.putInt("loan_demand_flag", 2)

        // 步骤条：选中第二步
        (requireActivity() as TyLnDem).findViewById<View>(Ids.loandemand_between_one_two)!!
            .setBackgroundColor(requireActivity().resources.getColor(R.color.mf9d919))
        (requireActivity() as TyLnDem).findViewById<TextView>(Ids.loandemand_step_two)!!
            .setBackgroundResource(R.drawable.rshape_ccontinue_certification_circle_light)
        (requireActivity() as TyLnDem).findViewById<TextView>(Ids.loandemand_step_two_mount)!!
            .setTextColor(requireActivity().resources.getColor(R.color.mf9d919))

        v!!.findViewById<View>(R.id.step_two_confirm)!!.setOnClickListener {
            switchListener!!.onResult(3)
        }
    }
}
