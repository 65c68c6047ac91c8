/*
 * Carries the generic type ArrayList<ImportQuoteJson> so Gson can build a typed list from JSON.
 */
package app.importer

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class SoundListTypeToken : TypeToken<ArrayList<ImportQuoteJson>>()
