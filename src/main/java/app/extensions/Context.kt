/*
 * Context helpers that reach the application object, open Play Store listings with a web fallback,
 * resolve the theme's selectable background and walk wrapper contexts up to the hosting activity.
 */
package app.extensions

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.di.AppComponent
import com.rallato.soundboard.base.app.SoundBoxApplication

val Context.appComponent: AppComponent
    get() {
        return soundBoxApplication.appComponent
    }

fun Context.getPlayStoreIntentForApp(appPackageName: String): Intent {
    var ittPlayStore = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
    // If no installed app handles the market scheme, the browser URL for the same package is used
    // instead.
    if (ittPlayStore.resolveActivity(packageManager) == null) {
        ittPlayStore =
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName"))
    }
    return ittPlayStore
}

fun Context.playStoreApp(appPackageName: String) {
    val intent = getPlayStoreIntentForApp(appPackageName)
    startActivity(intent)
}

@Suppress("unused")
fun Context.playStoreThisApp() {
    playStoreApp(packageName)
}

fun Context.ripple(): Drawable? {
    val typedValue = TypedValue()
    theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)

    return ContextCompat.getDrawable(this, typedValue.resourceId)
}

val Context.soundBoxApplication: SoundBoxApplication
    get() = applicationContext as SoundBoxApplication

fun Context.activity(): FragmentActivity? = when {
    this is FragmentActivity -> this
    // Unwraps one ContextWrapper layer per call until it finds a FragmentActivity. Returns null
    // when the chain ends at a plain Context.
    this is ContextWrapper -> baseContext.activity()
    else -> null
}
