package app.extensions

/**
 * saveStateInto writes under this key by default, and getRecyclerState reads only this key.
 */
object RecyclerStateKeys {
    /**
     * Default bundle key under which the layout state of a RecyclerView is saved.
     */
    val BUNDLE_KEY = "RECYCLER_STATE_BUNDLE_KEY"
}
