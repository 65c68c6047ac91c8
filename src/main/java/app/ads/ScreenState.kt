/*
 * Enumerates, as singleton objects, the states a screen can be in, from idle through loading,
 * retrying and failure.
 */
package app.ads

sealed class ScreenState {
    object Idle : ScreenState()
    object Dismissed : ScreenState()
    object Empty : ScreenState()
    object Cancelled : ScreenState()
    object Failed : ScreenState()
    object Loaded : ScreenState()
    object Loading : ScreenState()
    object Retrying : ScreenState()
}
