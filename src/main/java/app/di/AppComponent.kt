package app.di

import android.app.Application
import app.character.inject.CharacterListFragment
import app.quote.ui.fragment.FavoriteQuotesFragment
import app.quote.ui.fragment.QuoteBatchFragment
import app.quote.ui.fragment.QuoteFragment
import app.quote.ui.fragment.QuoteListBaseFragment
import app.quote.ui.fragment.QuoteListFragment
import rating.ui.RatingDialogFragment
import com.rallato.soundboard.base.ui.BaseActivity
import com.rallato.soundboard.quote.ui.activity.QuoteListActivity
import com.rallato.soundboard.quote.ui.activity.SearchQuoteListActivity
import com.rallato.soundboard.splash.SplashActivity
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Component(modules = [AppModule::class, DatabaseModule::class])
@Singleton
interface AppComponent {
    /**
     * Field-injection entry points; each class calls its own method to receive its dependencies.
     */
    fun injectSplashActivity(activity: SplashActivity)
    fun injectCharacterListFragment(fragment: CharacterListFragment)
    fun injectQuoteListActivity(activity: QuoteListActivity)
    fun injectQuoteListFragment(fragment: QuoteListFragment)
    fun injectQuoteBatchFragment(fragment: QuoteBatchFragment)
    fun injectRatingDialogFragment(fragment: RatingDialogFragment)
    fun injectSearchQuoteListActivity(activity: SearchQuoteListActivity)
    fun injectFavoriteQuotesFragment(fragment: FavoriteQuotesFragment)
    fun injectQuoteListBaseFragment(fragment: QuoteListBaseFragment)
    fun injectQuoteFragment(fragment: QuoteFragment)
    fun injectBaseActivity(application: BaseActivity)

    /**
     * Call withApplication before build; the bound Application feeds providers in both modules.
     */
    @Component.Builder
    interface Factory {
        fun build(): AppComponent
        fun withApplication(@BindsInstance application: Application): Factory
    }
}
