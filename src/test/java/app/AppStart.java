/*
 * Resolves the launcher activity through the package manager, drives it through Robolectric's
 * lifecycle, drains the main looper, then dumps the visible view tree depth first, one line per
 * view with class, resource entry name and text, indented two spaces per level.
 */
package app;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): starts the stand-in server on 127.0.0.1 and points the app's base-URL setting at it (AppTest), starts the app
 * under Robolectric from its launcher (TyApplication, then the MAIN/LAUNCHER activity of the manifest) and prints the
 * visible screen. Not part of the default test run (its name matches none of Surefire's test patterns).
 */
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // The intent is limited to the app's package, so only its own launcher activities match;
        // the first is used, and an empty list throws.
        String launcher = found.get(0).activityInfo.name;
        System.out.println("Stand-in server: " + server.baseUrl());
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Launcher: " + launcher);
        // setup() runs create, start and resume and makes the window visible; the launcher intent
        // becomes the activity's own intent.
        android.app.Activity activity = Robolectric.buildActivity(
                Class.forName(launcher).asSubclass(android.app.Activity.class), main).setup().get();
        // Runs work the activity posted while starting, so the printed tree reflects it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A hidden view is skipped with its whole subtree, whether INVISIBLE or GONE.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() == View.NO_ID ? "" : " #" + name(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    private static String name(View view) {
        try {
            // An id with no resource entry makes this throw Resources.NotFoundException, so the
            // raw number is printed instead.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
