/*
 * Shows the repayment-complete page, inflated once and kept in rootView. On that first inflation
 * it stores 4 under the is_test preference and sets the final text to a fixed prompt followed by
 * the app_name string.
 */
package app.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.antydfiyftfc.poiuligjhfrgf.R;

import app.typing.PrefHelper;

public final class RepayCompleteFragment extends Fragment {
    public static final RepayCompleteCompanion companion = new RepayCompleteCompanion();
    public String param1;
    public String param2;
    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argDataBundle = getArguments();
        if(argDataBundle != null) {
            this.param1 = argDataBundle.getString("param1");
            this.param2 = argDataBundle.getString("param2");
        }

    }

    /**
     * The lint check is suppressed because the text is built by concatenating a literal with the
     * app name string.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.patch_confirm_loan_repay_complete, container, false);
            // Written only on first inflation, because the rootView check skips this block on
            // later onCreateView calls.
            PrefHelper.putInt("is_test", 4);
            ((TextView) this.rootView.findViewById(R.id.final_text)).setText("更多操作请前往" + getResources().getString(R.string.app_name));
        }
        return rootView;
    }

    public static final class RepayCompleteCompanion {
        public RepayCompleteCompanion() {
        }
    }
}
