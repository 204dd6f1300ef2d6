/*
 * Shows the loan demand completion page. On first inflation it styles the status bar white, sets
 * the page title, and records progress in two preference values. It also hides a title view on the
 * hosting TyLnDem activity and wires the confirm button and back arrow, which both finish that
 * activity. Later onCreateView calls return the cached rootView without repeating any of this.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.leitivity.TyLnDem;

import app.res.ids.Ids;
import app.typing.ImmersiveBar;
import app.typing.PrefHelper;

public final class LoanDemandCompleteFragment extends Fragment {
    public static final LoanDemandCompleteCompanion companion = new LoanDemandCompleteCompanion();
    public String param1;
    public String param2;
    public View rootView;

    /**
     * The confirm button and the back arrow end the same way, by finishing the host activity
     * rather than popping this fragment.
     */
    public static final void finishOnCommit(LoanDemandCompleteFragment fragment, View view) {
        fragment.requireActivity().finish();
    }

    public static final void finishOnBack(LoanDemandCompleteFragment fragment, View view) {
        fragment.requireActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argDataBundle = this.getArguments();
        if (argDataBundle != null) {
            this.param1 = argDataBundle.getString("param1");
            this.param2 = argDataBundle.getString("param2");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The later cast to TyLnDem means this fragment only works inside that activity; any other
        // host throws ClassCastException on first inflation.
        if (this.rootView == null) {
            ImmersiveBar.setStatusBarColor(this.requireActivity(), R.color.white);
            ImmersiveBar.setStatusBarMode(this.requireActivity(), true, false);
            this.rootView = inflater.inflate(R.layout.patch_loan_demand_step_complete, container, false);
            ((TextView) this.rootView.findViewById(R.id.com_title)).setText("借款需求");
            // Both preference values are stored as soon as the page is built, before any button is
            // pressed, so they hold however the user leaves the page.
            PrefHelper.putInt("loan_demand_flag", 4);
            PrefHelper.putInt("continue_certification_flag", 2);
            ((Button) this.rootView.findViewById(R.id.loandemand_commit_success)).setOnClickListener(v -> {
                finishOnCommit(this, v);
            });
            ((TyLnDem) this.requireActivity()).findViewById(Ids.loandemand_title).setVisibility(View.GONE);
            ((ImageView) this.rootView.findViewById(R.id.iv_back)).setOnClickListener(v -> {
                finishOnBack(this, v);
            });
        }
        return this.rootView;
    }

    public static final class LoanDemandCompleteCompanion {
        public LoanDemandCompleteCompanion() {
        }
    }
}
