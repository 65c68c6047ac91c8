/*
 * Builds and holds the app's object graph and injects it into activities and fragments. The
 * Builder takes the Application, creates fresh AppModule, AudioModule and DatabaseModule instances
 * and passes them to the constructor, whose initialize step sets up the providers. The database,
 * Gson, the Firebase objects, PermissionManager, the read counter, SoundPlayer and RingtoneSetter
 * sit behind DoubleCheck, so each exists once per component. Repositories, mappers, trackers and
 * view-model factories are built anew on each call of the private helpers. The public inject
 * overloads set base-class fields first and then each subclass's own view-model factory.
 */
package app.di;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.media.AudioManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import app.ads.viewmodel.AdTypeProviderImpl;
import app.analytics.AnalyticsTracker;
import app.batch.usecase.IsNewBatchAvailableUseCase;
import app.character.db.CharacterConverter;
import app.character.db.CharacterRepository;
import app.character.di.CharacterNameFormatterFactory;
import app.character.inject.CharacterInjector;
import app.character.inject.CharacterListFragment;
import app.character.inject.CharacterViewModel;
import app.character.map.CharacterDisplayNameProvider;
import app.character.map.CharacterEntityFactory;
import app.character.map.CharacterIdentifierMapper;
import app.character.map.CharacterImageMapper;
import app.character.map.CharacterNameResolver;
import app.character.map.CharacterNameResolverFactory;
import app.character.map.GetCharacterPositionUseCase;
import app.common.core.delegate.play.PlayQuoteDelegate;
import app.common.core.delegate.play.PlayQuoteDelegateImpl;
import app.common.core.delegate.ringtone.RingtoneQuoteDelegateImpl;
import app.common.core.delegate.share.ShareQuoteDelegateImpl;
import app.preferences.PreferencesStore;
import app.character.db.CharacterEntityDao;
import app.config.RemoteConfigRepository;
import app.happening.CountDownTimeUseCase;
import app.importer.AssetReader;
import app.importer.QuoteImportStore;
import app.importer.SoundListLoader;
import app.model.provider.GetBienFaitQuoteUseCase;
import app.model.provider.GetMortelQuoteUseCase;
import app.model.provider.GetPasFauxQuoteUseCase;
import app.model.provider.GetQuotesByFileNamesUseCase;
import app.model.provider.QuoteReadCounterFactory;
import app.model.provider.QuoteFilePathMapper;
import app.model.provider.QuoteReadCounter;
import app.quote.clipboard.QuoteCopierImpl;
import app.quote.favorite.QuoteFavoriteTogglerImpl;
import app.quote.repository.QuoteRepository;
import app.quote.repository.dao.QuoteDao;
import app.quote.repository.mapper.QuoteEntityMapper;
import app.quote.ui.fragment.FavoriteQuotesFragment;
import app.quote.ui.fragment.QuoteBatchFragment;
import app.quote.ui.fragment.QuoteListBaseFragment;
import app.quote.ui.fragment.QuoteListFragment;
import app.quote.ui.fragment.CharacterQuoteListFragment;
import app.quote.ui.fragment.SearchQuoteListFragment;
import app.rating.viewmodel.RatingPresenter;
import app.season.mapping.SeasonIdentifierMapper;
import app.season.service.SeasonRepository;
import quote.rating.RatingPromptPolicy;
import quote.ui.mapper.QuoteUiMapper;
import quote.ui.viewmodel.CategoryQuoteViewModel.CategoryQuoteViewModelFactory;
import quote.ui.viewmodel.FavoriteQuoteViewModel.FavoriteQuoteViewModelFactory;
import quote.ui.viewmodel.QuoteListActivityViewModel;
import quote.ui.viewmodel.QuoteListViewModel.QuoteListViewModelFactory;
import quote.ui.viewmodel.QuotePagingViewModel;
import quote.ui.viewmodel.SearchViewModelFactory;
import rating.ui.RatingDialogFragment;
import rating.ui.RatingViewModel;
import com.rallato.soundboard.base.db.SoundBoxDb;
import com.rallato.soundboard.base.player.PlayerFactory;
import com.rallato.soundboard.base.player.SoundPlayer;
import com.rallato.soundboard.base.player.VolumeController;
import com.rallato.soundboard.base.player.VolumeSettingsObserver;
import com.rallato.soundboard.base.share.RingtoneSetterFactory;
import com.rallato.soundboard.base.share.FileManager;
import com.rallato.soundboard.base.share.PermissionManager;
import com.rallato.soundboard.base.share.RingtoneSetter;
import com.rallato.soundboard.base.share.FileManagerFactory;
import com.rallato.soundboard.base.share.PermissionManagerFactory;
import com.rallato.soundboard.base.ui.BaseActivity;
import com.rallato.soundboard.importation.usecase.GetSeasonByImportName;
import com.rallato.soundboard.importation.usecase.GetTitleTagsUseCase;
import com.rallato.soundboard.importation.usecase.ImportQuoteMapper;
import com.rallato.soundboard.importation.usecase.ImportUseCase;
import com.rallato.soundboard.importation.usecase.SeasonMapper;
import com.rallato.soundboard.quote.ui.activity.QuoteListActivity;
import com.rallato.soundboard.quote.ui.activity.SearchQuoteListActivity;
import com.rallato.soundboard.quote.ui.view.CompositeQuoteInteraction;
import com.rallato.soundboard.splash.NotificationHandler;
import com.rallato.soundboard.splash.SplashActivity;
import com.rallato.soundboard.splash.SplashStateMachine;
import com.rallato.soundboard.splash.SplashViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
  /**
   * The modules and Application are kept because the private helpers call the static provide
   * methods directly rather than going through a provider.
   */
  private final DatabaseModule databaseModule;

  private final Application application;

  private final AppModule appModule;

  private final AudioModule audioModule;

  /**
   * InstanceFactory hands back the same Application on every get().
   */
  private Provider<Application> applicationProvider;

  private Provider<SoundBoxDb> soundBoxDbProvider;

  private Provider<Gson> gsonProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private Provider<FirebaseCrashlytics> crashlyticsProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private Provider<PermissionManager> permissionManagerProvider;

  private Provider<FileManager> fileManagerProvider;

  private Provider<QuoteReadCounter> quoteReadCounterProvider;

  private Provider<SoundPlayer> soundPlayerProvider;

  private Provider<RingtoneSetter> ringtoneSetterProvider;

  private AppComponentImpl(AppModule appModuleParam, AudioModule audioModuleParam,
      DatabaseModule databaseModuleParam, Application applicationParam) {
    this.databaseModule = databaseModuleParam;
    this.application = applicationParam;
    this.appModule = appModuleParam;
    this.audioModule = audioModuleParam;
    // The fields above are assigned before initialize runs, so any helper reached later through a
    // provider already sees the modules and Application.
    initialize(appModuleParam, audioModuleParam, databaseModuleParam, applicationParam);
  }

  /**
   * Create Provider instances
   */
  private void initialize(final AppModule appModuleParam, final AudioModule audioModuleParam,
      final DatabaseModule databaseModuleParam, final Application applicationParam) {
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck is lazy: the database is created on the first get() and not in the constructor,
    // and that first instance then serves every DAO and repository.
    this.soundBoxDbProvider = DoubleCheck.provider(SoundBoxDbFactory.create(databaseModuleParam, applicationProvider));
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(appModuleParam));
    this.firebaseAnalyticsProvider = DoubleCheck.provider(FirebaseAnalyticsFactory.create(appModuleParam, applicationProvider));
    this.crashlyticsProvider = DoubleCheck.provider(CrashlyticsFactory.create(appModuleParam));
    // This method reference is not cached, so each get() builds a new AnalyticsTracker over the
    // cached Firebase objects. It must be assigned before the FileManager and SoundPlayer
    // factories below, which capture this field's current value.
    this.analyticsTrackerProvider = this::analyticsTracker;
    this.remoteConfigProvider = DoubleCheck.provider(RemoteConfigFactory.create(appModuleParam));
    // DoubleCheck stores the first result and returns it on every later get(). It locks, so
    // concurrent first callers still get one instance. RingtoneSetter leaves its pending callback
    // in this PermissionManager, and BaseActivity hands the results to the same object.
    this.permissionManagerProvider = DoubleCheck.provider(PermissionManagerFactory.create(applicationProvider));
    // Uncached: each get() builds a FileManager over the shared PermissionManager.
    this.fileManagerProvider = FileManagerFactory.create(applicationProvider, permissionManagerProvider, analyticsTrackerProvider);
    // SoundPlayer counts plays into this counter and RatingPromptPolicy reads it, so both must
    // hold the same instance.
    this.quoteReadCounterProvider = DoubleCheck.provider(QuoteReadCounterFactory.getInstance());
    // Cached, so every play action shares one player, which is created on the first get() with the
    // same read counter that the repositories receive.
    this.soundPlayerProvider = DoubleCheck.provider(PlayerFactory.create(analyticsTrackerProvider, fileManagerProvider, quoteReadCounterProvider));
    // One setter, so a snackbar's cancel restores the default that the last change replaced.
    this.ringtoneSetterProvider = DoubleCheck.provider(RingtoneSetterFactory.create(applicationProvider, fileManagerProvider, permissionManagerProvider, firebaseAnalyticsProvider));
  }

  private RemoteConfigRepository remoteConfigRepository() {
    // A new wrapper on each call around the one cached FirebaseRemoteConfig.
    return new RemoteConfigRepository(remoteConfigProvider.get());
  }

  private AssetManager assetManager() {
    // No provider is involved, so each call asks AppModule again through the static method.
    return AssetManagerFactory.provideAssetManager(appModule, application);
  }

  private ClipboardManager clipboardManager() {
    return ClipboardManagerFactory.provideClipboardManager(appModule, application);
  }

  private SharedPreferences sharedPreferences() {
    // Each PreferencesStore built below goes through this call and gets the module's
    // SharedPreferences.
    return SharedPreferencesFactory.provideSharedPreferences(appModule, application);
  }

  /**
   * Not cached: each call goes through the module again.
   */
  private AudioManager audioManager() {
    return AudioManagerFactory.provideAudioManager(audioModule, application);
  }

  /**
   * Each call registers a new volume observer, so it must run on the main thread.
   */
  private VolumeController volumeController() {
    // audioManager() is called twice here, so the module is asked twice for one controller.
    return new VolumeController(application, audioManager(), new VolumeSettingsObserver(audioManager()));
  }

  /**
   * Builds a fresh set of actions on each call, so every screen observes its own events. The
   * SoundPlayer, the read counter and the database behind them are the shared ones.
   */
  private CompositeQuoteInteraction quoteActions() {
    // Arguments are, in order: copier, favorite toggler, share delegate, ringtone delegate and
    // play action. The share delegate gets a new FileManager because fileManagerProvider is
    // uncached, and each helper call here creates its own tracker.
    return new CompositeQuoteInteraction(new QuoteCopierImpl(application, clipboardManager(), analyticsTracker()), new QuoteFavoriteTogglerImpl(quoteRepository(), analyticsTracker()), new ShareQuoteDelegateImpl(application, fileManagerProvider.get(), analyticsTracker()), new RingtoneQuoteDelegateImpl(), playAction());
  }

  /**
   * The rating prompt belongs to the play side: it is asked after each play.
   */
  private PlayQuoteDelegate playAction() {
    // volumeController() is called once per play action, so each action set owns its
    // VolumeController and its observer.
    return new PlayQuoteDelegateImpl(soundPlayerProvider.get(), volumeController(), ratingPresenter());
  }

  private RatingPresenter ratingPresenter() {
    // preferencesStore() runs twice, so the policy and the presenter hold two PreferencesStore
    // objects. The policy reads the shared counter that SoundPlayer increments.
    return new RatingPresenter(new RatingPromptPolicy(quoteReadCounterProvider.get(), preferencesStore(), remoteConfigRepository()), analyticsTracker(), preferencesStore());
  }

  private QuoteUiMapper quoteUiMapper() {
    return new QuoteUiMapper(new CharacterImageMapper(), new CharacterIdentifierMapper(), new CharacterDisplayNameProvider());
  }

  private QuoteDao quoteDao() {
    // The DAO comes from the cached database, so every repository built here works on the same
    // SoundBoxDb.
    return QuoteDaoFactory.provideQuoteDao(databaseModule, soundBoxDbProvider.get());
  }

  private QuoteRepository quoteRepository() {
    // Each call gives a new repository, but all of them share the one read counter and database.
    return new QuoteRepository(quoteDao(), new QuoteEntityMapper(new QuoteFilePathMapper()), quoteReadCounterProvider.get());
  }

  private BaseActivity injectBaseActivity2(
      BaseActivity instance) {
    // Subclass injectors call this first, so every BaseActivity subclass receives the cached
    // PermissionManager before its own fields are set.
    instance.permissionManager = permissionManagerProvider.get();
    return instance;
  }

  private SplashActivity injectSplashActivity2(SplashActivity instance) {
    // A new NotificationHandler per injection, built over the cached FirebaseAnalytics.
    instance.notificationHandler = new NotificationHandler(firebaseAnalyticsProvider.get());
    instance.analyticsWrapper = analyticsTracker();
    instance.viewModelFactory = splashViewModelFactory();
    return instance;
  }

  private QuoteListActivity injectQuoteListActivity2(QuoteListActivity instance) {
    // Base fields first, then the activity's own factory and tracker.
    injectBaseActivity2(instance);
    instance.quoteListActivityViewModelFactory = quoteListActivityViewModelFactory();
    instance.analyticsWrapper = analyticsTracker();
    return instance;
  }

  private AnalyticsTracker analyticsTracker() {
    return new AnalyticsTracker(firebaseAnalyticsProvider.get(), crashlyticsProvider.get());
  }

  private FavoriteQuoteViewModelFactory favoriteViewModelFactory() {
    // quoteRepository() is called twice, giving the factory and the use case separate repository
    // objects over the same DAO data and counter.
    return new FavoriteQuoteViewModelFactory(quoteRepository(), quoteUiMapper(), new GetPasFauxQuoteUseCase(quoteRepository()), quoteActions());
  }

  private SearchQuoteListActivity injectSearchQuoteListActivity2(SearchQuoteListActivity instance) {
    injectBaseActivity2(instance);
    instance.analyticsWrapper = analyticsTracker();
    instance.viewModelFactory = searchViewModelFactory();
    return instance;
  }

  private QuoteListActivityViewModel.QuoteListActivityViewModelFactory quoteListActivityViewModelFactory() {
    // The activity gets playAction() alone rather than the full quoteActions() set, with its own
    // VolumeController and RatingPresenter. quoteRepository() is called twice here as well.
    return new QuoteListActivityViewModel.QuoteListActivityViewModelFactory(new IsNewBatchAvailableUseCase(quoteImportStore(), preferencesStore()), quoteRepository(), quoteUiMapper(), analyticsTracker(), playAction(), new GetMortelQuoteUseCase(quoteRepository()), new CountDownTimeUseCase());
  }

  private PreferencesStore preferencesStore() {
    // Uses the cached Gson, so every store shares one Gson instance.
    return new PreferencesStore(sharedPreferences(), gsonProvider.get());
  }

  private SplashViewModel.ViewModelFactory splashViewModelFactory() {
    // analyticsTracker() runs twice, so the ad-type provider and the view model hold separate
    // trackers. importUseCase() builds the whole import pipeline for each factory.
    return new SplashViewModel.ViewModelFactory(new AdTypeProviderImpl(analyticsTracker(), remoteConfigRepository()), new SplashStateMachine(), importUseCase(), analyticsTracker());
  }

  private SearchViewModelFactory searchViewModelFactory() {
    return new SearchViewModelFactory(quoteRepository(), quoteUiMapper(), analyticsTracker(), quoteActions(), new GetQuotesByFileNamesUseCase(quoteRepository()));
  }

  private QuoteImportStore quoteImportStore() {
    // The quote DAO, the character DAO and the season repository all rest on the one cached
    // database.
    return new QuoteImportStore(quoteDao(), characterEntityDao(), seasonRepository());
  }

  private SeasonRepository seasonRepository() {
    return SeasonRepositoryFactory.provideSeasonRepository(databaseModule, soundBoxDbProvider.get());
  }

  private ImportUseCase importUseCase() {
    // One SeasonMapper is passed both into the entity mapper and straight into ImportUseCase, so
    // both use the same instance.
    SeasonMapper seasonMapper = new SeasonMapper(new SeasonIdentifierMapper());
    CharacterNameResolver characterNameResolver = CharacterNameResolverFactory.newInstance(CharacterNameFormatterFactory.create());
    // The QuoteEntityMapper here is written with its full name because QuoteEntityMapper from
    // app.quote.repository.mapper is already imported. ImportUseCase receives the SoundBoxDb
    // itself as well as the DAOs, along with a PreferencesStore.
    return new ImportUseCase(new SoundListLoader(new AssetReader(assetManager()), gsonProvider.get()), quoteImportStore(), new com.rallato.soundboard.importation.usecase.QuoteEntityMapper(new GetTitleTagsUseCase(), new CharacterDisplayNameProvider(), new CharacterIdentifierMapper(), seasonMapper), new ImportQuoteMapper(characterNameResolver, new GetSeasonByImportName()), new CharacterEntityFactory(), seasonMapper, soundBoxDbProvider.get(), preferencesStore());
  }

  private CharacterRepository characterRepository() {
    // A fresh converter with its own character mappers on each call.
    return new CharacterRepository(characterEntityDao(), new CharacterConverter(new CharacterIdentifierMapper(), new CharacterDisplayNameProvider(), new GetCharacterPositionUseCase(), new CharacterImageMapper()));
  }

  private CharacterEntityDao characterEntityDao() {
    return CharacterEntityDaoFactory.provideCharacterEntityDao(databaseModule, soundBoxDbProvider.get());
  }

  /**
   * Entry point: call withApplication and then build on the returned factory.
   */
  public static AppComponent.Factory builder() {
    return new Builder();
  }

  /**
   * The tracker and RingtoneSetter are set first, then each fragment's own view-model factory.
   */
  private QuoteListBaseFragment injectQuoteListBaseFragment2(QuoteListBaseFragment instance) {
    instance.analyticsWrapper = analyticsTracker();
    // Every fragment receives the same RingtoneSetter from its DoubleCheck provider.
    instance.ringtoneManager = ringtoneSetterProvider.get();
    return instance;
  }

  private CharacterListFragment injectCharacterListFragment2(CharacterListFragment instance) {
    // Fields are set through CharacterInjector's static methods instead of by direct assignment.
    CharacterInjector.injectAnalyticsWrapper(instance, analyticsTracker());
    CharacterInjector.injectViewModelFactory(instance, new CharacterViewModel.Factory(characterRepository()));
    return instance;
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity2(baseActivity);
  }

  @Override
  public void inject(SearchQuoteListActivity searchQuoteListActivity) {
    injectSearchQuoteListActivity2(searchQuoteListActivity);
  }

  @Override
  public void inject(QuoteListActivity quoteListActivity) {
    injectQuoteListActivity2(quoteListActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity2(splashActivity);
  }

  @Override
  public void inject(CharacterListFragment characterListFragment) {
    injectCharacterListFragment2(characterListFragment);
  }

  /**
   * Overloads are chosen by static type at compile time, so a subclass passed as
   * QuoteListBaseFragment lands here and gets no viewModelFactory.
   */
  @Override
  public void inject(QuoteListBaseFragment quoteListBaseFragment) {
    injectQuoteListBaseFragment2(quoteListBaseFragment);
  }

  @Override
  public void inject(QuoteListFragment quoteListFragment) {
    injectQuoteListBaseFragment2(quoteListFragment);
    // Base fields are set first, then a list factory with its own action set.
    quoteListFragment.viewModelFactory = new QuoteListViewModelFactory(quoteRepository(), quoteUiMapper(), quoteActions());
  }

  @Override
  public void inject(CharacterQuoteListFragment characterQuoteListFragment) {
    injectQuoteListBaseFragment2(characterQuoteListFragment);
    characterQuoteListFragment.viewModelFactory = new QuotePagingViewModel.Factory(quoteRepository(), quoteUiMapper(), quoteActions());
  }

  @Override
  public void inject(SearchQuoteListFragment searchQuoteListFragment) {
    injectQuoteListBaseFragment2(searchQuoteListFragment);
    // The same kind of factory as SearchQuoteListActivity uses, but a separate instance with its
    // own repositories and actions.
    searchQuoteListFragment.viewModelFactory = searchViewModelFactory();
  }

  @Override
  public void inject(FavoriteQuotesFragment favoriteQuotesFragment) {
    injectQuoteListBaseFragment2(favoriteQuotesFragment);
    favoriteQuotesFragment.viewModelFactory = favoriteViewModelFactory();
  }

  @Override
  public void inject(QuoteBatchFragment quoteBatchFragment) {
    injectQuoteListBaseFragment2(quoteBatchFragment);
    quoteBatchFragment.viewModelFactory = new CategoryQuoteViewModelFactory(quoteRepository(), quoteUiMapper(), quoteActions());
  }

  /**
   * Only the view-model factory is set here; this fragment gets no tracker or RingtoneSetter.
   */
  @Override
  public void inject(RatingDialogFragment ratingDialogFragment) {
    ratingDialogFragment.ratingViewModelFactory = new RatingViewModel.RatingViewModelFactory(new GetBienFaitQuoteUseCase(quoteRepository()), quoteUiMapper(), quoteActions());
  }

  private static final class Builder implements AppComponent.Factory {
    /**
     * Stays null until withApplication or bindApplication runs.
     */
    private Application application;

    @Override
    public AppComponent.Factory withApplication(Application application) {
      this.bindApplication(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // If no Application was bound, this throws IllegalStateException instead of building the
      // component.
      Preconditions.checkBuilderRequirement(this.application, Application.class);
      // Each build creates new modules and new DoubleCheck caches, so two components would each
      // hold their own database, player and other cached objects.
      return new AppComponentImpl(new AppModule(), new AudioModule(), new DatabaseModule(), this.application);
    }

    public Builder bindApplication(Application application) {
      // checkNotNull throws NullPointerException here, so a null Application fails at binding time
      // rather than later in build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
