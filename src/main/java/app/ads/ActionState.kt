package app.ads

/**
 * Closed set, so a when over it needs no else branch.
 */
sealed class ActionState {
    object Started : ActionState()
    object Stopped : ActionState()
    object Paused : ActionState()
}
