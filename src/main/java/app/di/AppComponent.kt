/*
 * Defines the Dagger singleton graph built from the app, audio and database modules, and lists the
 * activities and fragments it field-injects. A caller sets the Application through the builder,
 * then calls build.
 */
package app.di

import android.app.Application
import app.character.inject.CharacterListFragment
import app.quote.ui.fragment.FavoriteQuotesFragment
import app.quote.ui.fragment.QuoteBatchFragment
import app.quote.ui.fragment.QuoteListBaseFragment
import app.quote.ui.fragment.QuoteListFragment
import app.quote.ui.fragment.CharacterQuoteListFragment
import app.quote.ui.fragment.SearchQuoteListFragment
import rating.ui.RatingDialogFragment
import com.rallato.soundboard.base.ui.BaseActivity
import com.rallato.soundboard.quote.ui.activity.QuoteListActivity
import com.rallato.soundboard.quote.ui.activity.SearchQuoteListActivity
import com.rallato.soundboard.splash.SplashActivity
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Component(modules = [AppModule::class, AudioModule::class, DatabaseModule::class])
@Singleton
interface AppComponent {
    fun inject(activity: SplashActivity)
    fun inject(fragment: CharacterListFragment)
    fun inject(activity: QuoteListActivity)
    fun inject(fragment: QuoteListFragment)
    fun inject(fragment: QuoteBatchFragment)
    fun inject(fragment: RatingDialogFragment)
    fun inject(activity: SearchQuoteListActivity)
    fun inject(fragment: FavoriteQuotesFragment)
    /**
     * Dagger injects members by the declared parameter type, so a subclass passed here receives
     * only the fields this base class declares.
     */
    fun inject(fragment: QuoteListBaseFragment)
    fun inject(fragment: CharacterQuoteListFragment)
    fun inject(fragment: SearchQuoteListFragment)
    fun inject(activity: BaseActivity)

    @Component.Builder
    interface Factory {
        fun build(): AppComponent
        // The bound Application is what the AppModule and DatabaseModule providers receive as
        // their parameter.
        fun withApplication(@BindsInstance application: Application): Factory
    }
}
