/*
 * Declares a read-only LiveData source of the ad display type.
 */
package app.ads.viewmodel

import androidx.lifecycle.LiveData
import app.ads.AdType

interface AdTypeProvider {

    val adType: LiveData<AdType>
}
