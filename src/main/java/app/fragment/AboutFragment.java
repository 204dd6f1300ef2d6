/*
 * Builds the about page only once and keeps its view. It fills one text view with the app name and
 * the version name read from the package manager.
 */
package app.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.antydfiyftfc.poiuligjhfrgf.R;

/**
 * "关于我们" of the settings screen: the app's name and version.
 */
public final class AboutFragment extends Fragment {
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView, so when the fragment's view is created again it
        // is reused and the version lookup does not run again.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.patch_about, container, false);
            String version;
            try {
                version = requireContext().getPackageManager()
                        .getPackageInfo(requireContext().getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // If the package manager cannot find this package, the version part stays blank
                // and the text ends right after the "v".
                version = "";
            }
            ((TextView) this.rootView.findViewById(R.id.about_text))
                    .setText(getString(R.string.app_name) + "\n版本号：v" + version);
        }
        return this.rootView;
    }
}
