/*
 * Error type whose message names the season that could not be found; it extends Throwable
 * directly.
 */
package com.rallato.soundboard.importation.usecase.exception

class SeasonNotFoundException(seasonName: String) : Throwable("Season not found $seasonName")
