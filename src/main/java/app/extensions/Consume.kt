/*
 * Takes any value, ignores it and returns Unit.
 */
package app.extensions

inline fun consume(any: Any) = Unit
