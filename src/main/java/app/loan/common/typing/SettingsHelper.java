/*
 * Sends the user to this app's details page in the system settings.
 */
package app.loan.common.typing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class SettingsHelper {
    /**
     * Opens the system settings page of this app (its permissions among them).
     */
    public static void openAppSettings(Activity activity) {
        // The data URI has the form package:<name>, which is how the details-settings action is
        // told which app to open.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
