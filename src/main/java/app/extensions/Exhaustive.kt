package app.extensions

/**
 * Read after a when, it makes that when an expression, so it must cover every case.
 */
val <T> T.exhaustive: T
    get() = this
