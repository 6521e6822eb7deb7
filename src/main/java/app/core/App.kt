/*
 * Stores the application instance statically in onCreate, for code lacking a context.
 */
package app.core

import android.app.Application
import android.content.Context

open class App : Application() {

    companion object {
        lateinit var appContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        appContext = this
    }
}
