/*
 * Shows a feedback-complete page. The layout is inflated once and kept in rootView, and its single
 * button finishes the hosting activity; optional param1 and param2 arguments are read in onCreate.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.antydfiyftfc.poiuligjhfrgf.R;

public final class FeedbackCompleteFragment extends Fragment {
    public static final FeedbackCompleteCompanion companion = new FeedbackCompleteCompanion();
    public String param1;
    public String param2;
    public View rootView;

    /**
     * Finishes the whole host activity, not just this fragment, so tapping the button leaves the
     * screen that contained the feedback page.
     */
    public static final void finishActivity(FeedbackCompleteFragment fragment, View view) {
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
        // Because rootView is cached, the button listener is attached only on first inflation and
        // later calls return the same view.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.patch_feeb_complete, container, false);
            ((Button) this.rootView.findViewById(R.id.feedback_success)).setOnClickListener(v -> {
                finishActivity(this, v);
            });
        }
        return this.rootView;
    }

    public static final class FeedbackCompleteCompanion {
        public FeedbackCompleteCompanion() {
        }
    }
}
