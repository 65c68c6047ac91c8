/*
 * Returns its argument unchanged.
 */
package app.extensions

inline fun <T> identity(ob : T): T {
    return ob
}
