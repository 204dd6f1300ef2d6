/*
 * Starts an activity from any kind of context, optionally copying a bundle's values into the
 * intent as extras.
 */
package app.typing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

object Navigator {
    /** Starts the activity cls, with the bundle's values as extras. */
    @JvmStatic @JvmOverloads fun start(context: Context, cls: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(context, cls)
        if (bundle != null) intent.putExtras(bundle)
        // A context that is not an activity has no task of its own, so the new activity needs
        // FLAG_ACTIVITY_NEW_TASK or the start fails.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
