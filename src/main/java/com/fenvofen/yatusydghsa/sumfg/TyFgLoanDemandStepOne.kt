/*
 * Shows one step of a multi-step form in a TyLnDem host; step picks the layout, the ids touched
 * and the number reported. The first onCreateView saves step under "loan_demand_flag", marks the
 * step in the host's step bar and wires confirm to the host's IntCallback with step + 1.
 */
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
 * Step one of the loan demand flow (host TyLnDem): records the flow at its step and, on confirm,
 * moves the host on to the next step. Step two (TyFgLoanDemandStepTwo) is the same with step = 2.
 */
open class TyFgLoanDemandStepOne : Fragment() {

    /**
     * Read only after construction, so an override such as 2 holds everywhere it is used.
     */
    open val step = 1

    private var v: View? = null
    private var switchListener: IntCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated once per instance, like step three.
        if (v == null) {
            // Later calls return the cached view and skip setListener, so the saved step and bar
            // colours are set once per instance.
            v = inflater.inflate(if (step == 1) R.layout.patch_loan_demand_step_one else R.layout.patch_loan_demand_step_two, container, false)
            setListener()
        }
        return v
    }

    /**
     * Throws ClassCastException unless the host is a TyLnDem implementing IntCallback; the
     * step-bar views are looked up in the host's layout, not this fragment's.
     */
    private fun setListener() {
        // The host must be a TyLnDem (an IntCallback).
        switchListener = activity as IntCallback

        // 记录借款需求进度为当前步
        PrefHelper.putInt("loan_demand_flag", step)

        // 步骤条：选中当前步
        val host = requireActivity() as TyLnDem
        if (step == 2) {
            host.findViewById<View>(Ids.loandemand_between_one_two)!!
                .setBackgroundColor(host.resources.getColor(R.color.mf9d919))
        }
        host.findViewById<View>(if (step == 1) Ids.loandemand_step_one else Ids.loandemand_step_two)!!
            .setBackgroundResource(R.drawable.rshape_ccontinue_certification_circle_light)
        host.findViewById<TextView>(if (step == 1) Ids.loandemand_step_mount else Ids.loandemand_step_two_mount)!!
            .setTextColor(host.resources.getColor(R.color.mf9d919))

        // Step 1 reports 2, step 2 reports 3.
        v!!.findViewById<View>(if (step == 1) R.id.step_one_confirm else R.id.step_two_confirm)!!.setOnClickListener {
            switchListener!!.onResult(step + 1)
        }
    }
}
