/*
 * Wraps a fragment transaction so callers supply only the operations, while begin and commit stay
 * here. commit only schedules the transaction, which runs later on the main thread.
 */
package app.extensions

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Begins a transaction, applies [action] to it and commits it.
 */
inline fun FragmentManager.transact(action: FragmentTransaction.() -> Unit) {

    val transaction = beginTransaction()

    // The function is inline, so a bare return inside action leaves the caller and skips the last
    // call.
    action(transaction)

    transaction.commit()
}
