/*
 * LiveData that delivers each value set on it at most once. setValue raises the pending flag, and
 * the wrapping observer clears it atomically before forwarding, so re-observing does not replay an
 * already delivered value.
 */
package com.rallato.soundboard.base.ui

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T>: MutableLiveData<T>() {
    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    // Set when a value is posted, cleared once it has been delivered
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // With several observers, only the first to win compareAndSet receives a given value; the
        // others find the flag already cleared.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, object : Observer<T> {
            override fun onChanged(t: T?) {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t)
                }
            }
        })
    }

    override fun setValue(value : T?) {
        pending.set(true)
        super.setValue(value)
    }
}
