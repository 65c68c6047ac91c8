/*
 * Exception with no message or cause, so callers can identify it only by its type.
 */
package com.rallato.soundboard.base.share

class ContentResolverInsertException : Exception()
