/*
 * Stores the application context in a static lateinit field as soon as the process's Application
 * is created.
 */
package com.fenvofen.yatusydghsa.leitivity

import android.app.Application
import android.content.Context

/**
 * The app's Application: keeps the application context that the utilities (PrefHelper, ToastUtil,
 * MdeBaseObserver's toasts...) read.
 */
class TyApplication : Application() {
    companion object {
        lateinit var context: Context
    }

    override fun onCreate() {
        super.onCreate()
        // Reading context before this line runs throws UninitializedPropertyAccessException.
        context = applicationContext
    }
}
