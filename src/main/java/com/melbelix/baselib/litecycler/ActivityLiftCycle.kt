/*
 * Writes a debug log line under the "LifeCycle" tag for each of the six lifecycle callbacks, so
 * the callback order of any lifecycle this observer is added to can be followed in logcat.
 */
package com.melbelix.baselib.litecycler

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Keeps no state and never reads owner, so one instance can observe several owners at once, though
 * their log lines look identical.
 */
class ActivityLiftCycle() : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        Log.d("LifeCycle", "-------------> onCreate")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Log.d("LifeCycle", "-------------> onDestroy")
    }

    override fun onPause(owner: LifecycleOwner) {
        Log.d("LifeCycle", "-------------> onPause")
    }

    override fun onResume(owner: LifecycleOwner) {
        Log.d("LifeCycle", "-------------> onResume")
    }

    override fun onStart(owner: LifecycleOwner) {
        Log.d("LifeCycle", "-------------> onStart")
    }

    override fun onStop(owner: LifecycleOwner) {
        Log.d("LifeCycle", "-------------> onStop")
    }
}
