/*
 * Wraps any failure during import under one fixed message, keeping its cause.
 */
package com.rallato.soundboard.importation.usecase

class ImportErrorException(cause: Throwable) : Exception("Importation error", cause)
