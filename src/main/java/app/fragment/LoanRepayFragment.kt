/*
 * Shows the loan repayment confirmation screen and passes navigation to the host activity through
 * SwitchCallback. onCreateView inflates the layout once and caches it, so initViews runs only on
 * the first inflation. That first run wires both buttons and writes 2 under "is_test". The
 * see-detail link sets AppConfig.repayConfirmed before asking for index 3, and the confirm button
 * asks for index 4.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.callback.SwitchCallback
import app.typing.AppConfig
import app.typing.PrefHelper
import com.antydfiyftfc.poiuligjhfrgf.R

class LoanRepayFragment : Fragment() {
    private var param1Value: String? = null
    private var param2Value: String? = null
    private var rootView: View? = null
    /**
     * Taken from the host activity in initViews. The cast throws if the activity does not
     * implement SwitchCallback, and both click handlers assume it has been set.
     */
    private var switchCallback: SwitchCallback? = null

    companion object

    private fun onSeeDetailClick(view: View) {
        AppConfig.repayConfirmed = true
        switchCallback!!.switchTo(3)
    }

    private fun onConfirmRepayClick(view: View) =  switchCallback!!.switchTo(4)

    private fun initViews() {
        switchCallback = activity as SwitchCallback
        PrefHelper.putInt("is_test", 2)
        this.rootView!!.findViewById<TextView>(R.id.see_detail).setOnClickListener { onSeeDetailClick(it) }
        rootView!!.findViewById<Button>(R.id.confirm_repay_loan).setOnClickListener { onConfirmRepayClick(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1Value = it.getString("param1")
            param2Value = it.getString("param2")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.patch_confirm_loan_repay, container, false)
            initViews()
        }
        return rootView
    }
}
