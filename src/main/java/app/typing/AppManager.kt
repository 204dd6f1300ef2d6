/*
 * Keeps every open activity in one list shared by the whole process, so that a single call can
 * finish them all together.
 */
package app.typing

import android.app.Activity

/** The stack of open activities (TyBase adds itself in onCreate and removes itself in onDestroy). */
class AppManager private constructor() {
    private val activities = ArrayList<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /** Finishes every activity on the stack. */
    fun finishAll() {
        // The loop runs over a copy, so the live list can change while it runs without breaking
        // the iteration.
        for (activity in ArrayList(activities)) {
            if (!activity.isFinishing) activity.finish()
        }
        // Clearing removes all references at once, without waiting for each onDestroy to remove
        // its own entry.
        activities.clear()
    }

    companion object {
        private val instance = AppManager()
        @JvmStatic fun getInstance() = instance
    }
}
