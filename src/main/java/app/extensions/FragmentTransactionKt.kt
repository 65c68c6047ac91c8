package app.extensions

import androidx.fragment.app.l
import androidx.fragment.app.q

/**
 * Begins a transaction, applies [action] to it and commits it.
 */
inline fun l.transact(action: q.() -> Unit) {

    val transaction = i()

    // The function is inline, so a bare return inside action leaves the caller and skips the last
    // call.
    action(transaction)

    transaction.h()
}
