/*
 * Adapts a Kotlin lambda to a Runnable so it can be handed to executors.
 */
package app.async

class ActionRunnable(private val block: () -> Unit) : Runnable {

    override fun run() {
        block.invoke()
    }
}
