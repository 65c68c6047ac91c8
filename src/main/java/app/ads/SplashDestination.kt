/*
 * Three stateless singleton objects are the only values, and each is matched by identity.
 */
package app.ads

/**
 * Closed set, so a when over it needs no else branch.
 */
sealed class SplashDestination {
    object Started : SplashDestination()
    object Stopped : SplashDestination()
    object Paused : SplashDestination()
}
