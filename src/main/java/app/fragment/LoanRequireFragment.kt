/*
 * Shows the loan request confirmation screen, whose single button asks the host activity, through
 * SwitchCallback, to switch to index 2. The view is inflated once and reused, so initViews runs a
 * single time per instance. For that reason onHiddenChanged writes 1 under "is_test" each time the
 * fragment is shown again, putting the value back after LoanRepayFragment has written 2.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.callback.SwitchCallback
import app.typing.PrefHelper
import com.antydfiyftfc.poiuligjhfrgf.R

class LoanRequireFragment : Fragment() {
    private var param1Value: String? = null
    private var param2Value: String? = null
    private var switchCallback: SwitchCallback? = null
    private var rootView: View? = null

    companion object

    private fun onConfirmLoanClick(view: View) = switchCallback!!.switchTo(2)

    private fun initViews() {
        PrefHelper.putInt("is_test", 1)
        this.switchCallback = activity as SwitchCallback
        rootView!!.findViewById<Button>(R.id.confirm_loan).setOnClickListener { onConfirmLoanClick(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1Value = it.getString("param1")
            param2Value = it.getString("param2")
        }
    }

    /**
     * Returning the cached view means the listener is attached only once, even when the fragment's
     * view is asked for again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.patch_confirm_loan_require, container, false)
            initViews()
        }
        return rootView
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            PrefHelper.putInt("is_test", 1)
        }
    }
}
