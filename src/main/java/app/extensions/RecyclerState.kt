/*
 * Reads the LinearLayoutManager state stored under the default key, or null if there is none.
 */
package app.extensions

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager

fun Bundle.getRecyclerState(): LinearLayoutManager.SavedState? {

    return getParcelable(RecyclerStateKeys.BUNDLE_KEY)
}
