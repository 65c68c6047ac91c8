/*
 * Observes for the owner's lifecycle and passes only non-null values to the callback.
 */
package app.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeNotNull(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(t: T?) {
            t?.let(observer)
        }
    })
}
