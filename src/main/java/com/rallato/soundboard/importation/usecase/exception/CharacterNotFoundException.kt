/*
 * Error type whose message names the character that could not be found; it extends Throwable
 * directly.
 */
package com.rallato.soundboard.importation.usecase.exception

class CharacterNotFoundException(characterName: String) : Throwable("Character not found $characterName")
