/*
 * Builds AsyncDiffer configurations that each diff on their own thread, and launches
 * fire-and-forget blocks in GlobalScope.
 */
package app.extensions

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun <T> createAsyncDiffer(diffUtil: DiffUtil.ItemCallback<T>): AsyncDifferConfig<T> {
    val configuration = AsyncDifferConfig
        .Builder(diffUtil)
        .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()) // provide your own thread
        .build()

    return configuration
}

fun launch(block: CoroutineScope.() -> Unit) {
    GlobalScope.launch {
        block()
    }
}
