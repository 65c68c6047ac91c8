/*
 * Runs each submitted block on one shared background thread, one at a time, in submission order.
 */
package app.async

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private val backgroundExecutor: ExecutorService = Executors.newSingleThreadExecutor()
private val mainThreadExecutor = MainThreadExecutor()

fun runInBackground(f: () -> Unit) = backgroundExecutor.execute(ActionRunnable(f))
