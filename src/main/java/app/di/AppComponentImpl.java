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
import com.soundbox.core.action.DataInitializer;
import com.soundbox.core.action.config.ConfigFetcher;
import com.soundbox.core.action.copy.CopyAction;
import com.soundbox.core.action.favorite.FavoriteAction;
import com.soundbox.core.action.format.QuoteFormatter;
import com.soundbox.core.action.play.PlayAction;
import com.soundbox.core.action.share.ShareAction;
import app.analytics.AnalyticsTracker;
import com.soundbox.core.app.analytics.AnalyticsTracker_Factory;
import app.preferences.PreferencesStore;
import com.soundbox.core.app.util.ListHelper;
import com.soundbox.core.category.db.CategoryEntityMapper;
import com.soundbox.core.category.db.CategoryRepository;
import app.character.db.CharacterEntityDao;
import com.soundbox.core.category.mapper.CategoryLoader;
import com.soundbox.core.category.mapper.CategoryLoader_Factory;
import com.soundbox.core.category.mapper.CategoryMapper;
import com.soundbox.core.category.mapper.EntityMapper;
import com.soundbox.core.category.mapper.ImportMapper;
import com.soundbox.core.category.mapper.LabelMapper;
import com.soundbox.core.category.mapper.TagMapper;
import com.soundbox.core.category.parser.CategoryParser_Factory;
import com.soundbox.core.category.view.CategoryView;
import com.soundbox.core.category.view.CategoryView_MembersInjector;
import com.soundbox.core.category.view.presenter.CategoryPresenter;
import app.config.RemoteConfigRepository;
import com.soundbox.core.data.asset.AssetJsonParser;
import app.importer.AssetReader;
import com.soundbox.core.data.asset.DatabaseWriter;
import com.soundbox.core.preview.data.PreviewRepository;
import com.soundbox.core.preview.ui.PreviewFragment;
import com.soundbox.core.preview.ui.PreviewFragment_MembersInjector;
import com.soundbox.core.preview.ui.trigger.PreviewTrigger;
import com.soundbox.core.preview.ui.viewmodel.PreviewViewModelFactory;
import com.soundbox.core.quote.data.QuoteStore;
import com.soundbox.core.quote.data.db.ItemRepository;
import com.soundbox.core.quote.data.mapper.QuoteEntityMapper;
import com.soundbox.core.quote.domain.usecase.GetFavoriteQuotesUseCase;
import com.soundbox.core.quote.domain.usecase.GetQuoteUseCase;
import com.soundbox.core.quote.domain.usecase.GetQuotesUseCase;
import com.soundbox.core.quote.domain.usecase.QuoteCache;
import com.soundbox.core.quote.domain.usecase.QuoteCache_Factory;
import com.soundbox.core.quote.domain.usecase.QuoteSorter;
import com.soundbox.core.quote.domain.usecase.SearchQuotesUseCase;
import com.soundbox.core.quote.ui.fragment.BaseFragment;
import com.soundbox.core.quote.ui.fragment.BaseFragment_MembersInjector;
import com.soundbox.core.quote.ui.fragment.DetailFragment;
import com.soundbox.core.quote.ui.fragment.DetailFragment_MembersInjector;
import app.quote.ui.fragment.FavoriteQuotesFragment;
import com.soundbox.core.quote.ui.fragment.FavoriteQuotesFragment_MembersInjector;
import com.soundbox.core.quote.ui.fragment.QuoteFragment_MembersInjector;
import com.soundbox.core.quote.ui.fragment.SettingsFragment;
import com.soundbox.core.quote.ui.fragment.SettingsFragment_MembersInjector;
import com.soundbox.core.quote.ui.fragment.SoundFragment;
import com.soundbox.core.quote.ui.fragment.SoundFragment_MembersInjector;
import quote.ui.mapper.QuoteUiMapper;
import com.soundbox.core.quote.ui.viewmodel.all.AllQuotesViewModelFactory;
import com.soundbox.core.quote.ui.viewmodel.favorite.FavoriteViewModelFactory;
import quote.ui.viewmodel.QuoteListViewModelFactory;
import quote.ui.viewmodel.SearchViewModelFactory;
import com.soundbox.core.quote.ui.viewmodel.settings.SettingsViewModelFactory;
import com.soundbox.core.quote.ui.viewmodel.sound.SoundViewModelFactory;
import com.soundbox.core.stats.db.StatsRepository;
import com.soundbox.core.stats.mapper.StatsMapper;
import com.rallato.soundboard.base.db.SoundBoxDb;
import com.rallato.soundboard.base.player.AudioFocusHandler;
import com.rallato.soundboard.base.player.PlayerController;
import com.rallato.soundboard.base.player.PlayerController_Factory;
import com.rallato.soundboard.base.player.SoundPlayer;
import com.rallato.soundboard.base.share.ShareCache;
import com.rallato.soundboard.base.share.ShareCache_Factory;
import com.rallato.soundboard.base.share.ShareHelper;
import com.rallato.soundboard.base.share.ShareHelper_Factory;
import com.rallato.soundboard.base.share.ShareManager;
import com.rallato.soundboard.base.share.ShareManager_Factory;
import com.rallato.soundboard.base.ui.BaseActivity;
import com.rallato.soundboard.base.ui.BaseActivity_MembersInjector;
import com.rallato.soundboard.importation.usecase.ImportQuotesUseCase;
import com.rallato.soundboard.importation.usecase.ImportState;
import com.rallato.soundboard.importation.usecase.ImportState_Factory;
import com.rallato.soundboard.importation.usecase.LoadCategoriesUseCase;
import com.rallato.soundboard.importation.usecase.MapQuotesUseCase;
import com.rallato.soundboard.importation.usecase.QuoteIdProvider;
import com.rallato.soundboard.importation.usecase.StatsConverter;
import com.rallato.soundboard.quote.ui.activity.QuoteListActivity;
import com.rallato.soundboard.quote.ui.activity.QuoteListActivity_MembersInjector;
import com.rallato.soundboard.quote.ui.activity.SearchQuoteListActivity;
import com.rallato.soundboard.quote.ui.activity.SearchQuoteListActivity_MembersInjector;
import com.rallato.soundboard.quote.ui.view.QuoteActions;
import com.rallato.soundboard.splash.SplashActivity;
import com.rallato.soundboard.splash.SplashActivity_MembersInjector;
import com.rallato.soundboard.splash.SplashTimer;
import com.rallato.soundboard.splash.SplashTracker;
import com.rallato.soundboard.splash.viewmodel.SplashViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import javax.inject.Provider;

/**
 * Wires the object graph from one Application. Provider fields give shared, cached instances. The
 * private builder methods below construct fresh objects on every call, sharing only what they draw
 * from those providers.
 */
public final class AppComponentImpl implements AppComponent {
  private final DatabaseModule databaseModule;

  private final Application application;

  private final AppModule appModule;

  private final AudioModule audioModule;

  /**
   * Assigned once in initialize and never reassigned afterwards, although not final.
   */
  private Provider<Application> applicationProvider;

  private Provider<ShareCache> shareCacheProvider;

  private Provider<SoundBoxDb> soundBoxDbProvider;

  private Provider<Gson> gsonProvider;

  private Provider<QuoteCache> quoteCacheProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private Provider<FirebaseCrashlytics> crashlyticsProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<ShareHelper> shareHelperProvider;

  private Provider<PlayerController> playerControllerProvider;

  private Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private Provider<CategoryLoader> categoryLoaderProvider;

  private Provider<ImportState> importStateProvider;

  private Provider<ShareManager> shareManagerProvider;

  /**
   * Modules are kept as fields because the private builder methods call their static provide
   * methods directly, outside the Provider graph.
   */
  private AppComponentImpl(AppModule appModuleParam, AudioModule audioModuleParam,
      DatabaseModule databaseModuleParam, Application applicationParam) {
    this.databaseModule = databaseModuleParam;
    this.application = applicationParam;
    this.appModule = appModuleParam;
    this.audioModule = audioModuleParam;
    initialize(appModuleParam, audioModuleParam, databaseModuleParam, applicationParam);
  }

  /**
   * Create Provider instances
   */
  private void initialize(final AppModule appModuleParam, final AudioModule audioModuleParam,
      final DatabaseModule databaseModuleParam, final Application applicationParam) {
    // Order matters: each factory captures the Provider fields passed to it at this moment. A
    // provider must therefore be assigned before any line that passes it on, or null is captured.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck stores the first result and returns it on every later get(). It locks, so
    // concurrent first callers still get one instance.
    this.shareCacheProvider = DoubleCheck.provider(ShareCache_Factory.create(applicationProvider));
    // One SoundBoxDb per component. Every DAO accessor below takes its DAO from this same
    // instance.
    this.soundBoxDbProvider = DoubleCheck.provider(SoundBoxDbFactory.create(databaseModuleParam, applicationProvider));
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(appModuleParam));
    this.quoteCacheProvider = DoubleCheck.provider(QuoteCache_Factory.create());
    this.firebaseAnalyticsProvider = DoubleCheck.provider(FirebaseAnalyticsFactory.create(appModuleParam, applicationProvider));
    this.crashlyticsProvider = DoubleCheck.provider(CrashlyticsFactory.create(appModuleParam));
    // Not cached: each get() builds a new AnalyticsTracker. Both arguments are cached, so all
    // trackers share one FirebaseAnalytics and one FirebaseCrashlytics.
    this.analyticsTrackerProvider = AnalyticsTracker_Factory.create(firebaseAnalyticsProvider, crashlyticsProvider);
    // Also uncached. The PlayerController and the ShareManager below each hold their own
    // ShareHelper drawn from this provider.
    this.shareHelperProvider = ShareHelper_Factory.create(applicationProvider, shareCacheProvider, analyticsTrackerProvider);
    this.playerControllerProvider = DoubleCheck.provider(PlayerController_Factory.create(analyticsTrackerProvider, shareHelperProvider, quoteCacheProvider));
    this.remoteConfigProvider = DoubleCheck.provider(RemoteConfigFactory.create(appModuleParam));
    // SingleCheck stores the result without locking. Concurrent first calls may run the factory
    // more than once; once stored, later calls return that instance.
    this.categoryLoaderProvider = SingleCheck.provider(CategoryLoader_Factory.create(CategoryParser_Factory.create()));
    this.importStateProvider = SingleCheck.provider(ImportState_Factory.create());
    // Draws its ShareHelper from shareHelperProvider. The ShareHelper built by shareHelper() below
    // is a separate object.
    this.shareManagerProvider = DoubleCheck.provider(ShareManager_Factory.create(applicationProvider, shareHelperProvider, shareCacheProvider, firebaseAnalyticsProvider));
  }

  /**
   * Builds a new ShareHelper on each call, apart from those drawn from shareHelperProvider. Only
   * the ShareCache is shared with them.
   */
  private ShareHelper shareHelper() {
    return new ShareHelper(application, shareCacheProvider.get(), analyticsTracker());
  }

  private ConfigFetcher configFetcher() {
    return new ConfigFetcher(analyticsTracker(), remoteConfigRepository());
  }

  /**
   * Each call builds a new SoundPlayer, tracker and preview trigger. The PlayerController is the
   * one shared instance.
   */
  private PlayAction playAction() {
    return new PlayAction(playerControllerProvider.get(), soundPlayer(), analyticsTracker(), previewTrigger());
  }

  private PreviewTrigger previewTrigger() {
    return new PreviewTrigger(previewRepository(), analyticsTracker(), preferencesStore());
  }

  private RemoteConfigRepository remoteConfigRepository() {
    return new RemoteConfigRepository(remoteConfigProvider.get());
  }

  private AssetManager assetManager() {
    return AssetManagerFactory.provideAssetManager(appModule, application);
  }

  private ClipboardManager clipboardManager() {
    return ClipboardManagerFactory.provideClipboardManager(appModule, application);
  }

  private SharedPreferences sharedPreferences() {
    return SharedPreferencesFactory.provideSharedPreferences(appModule, application);
  }

  /**
   * Not cached: each call goes through the module again. soundPlayer() triggers two calls, one
   * directly and one via audioFocusHandler().
   */
  private AudioManager audioManager() {
    return AudioManagerFactory.provideAudioManager(audioModule, application);
  }

  private PreviewViewModelFactory previewViewModelFactory() {
    return new PreviewViewModelFactory(getQuoteUseCase(), quoteUiMapper(), quoteActions());
  }

  private SplashTracker splashTracker() {
    return new SplashTracker(firebaseAnalyticsProvider.get());
  }

  private SoundPlayer soundPlayer() {
    return new SoundPlayer(application, audioManager(), audioFocusHandler());
  }

  private AudioFocusHandler audioFocusHandler() {
    return new AudioFocusHandler(audioManager());
  }

  /**
   * Builds a fresh set of actions on each call. Copy, favorite, share and play each create their
   * own AnalyticsTracker, and favorite creates its own QuoteStore.
   */
  private QuoteActions quoteActions() {
    return new QuoteActions(copyAction(), favoriteAction(), shareAction(), new QuoteFormatter(), playAction());
  }

  private ShareAction shareAction() {
    return new ShareAction(application, shareHelper(), analyticsTracker());
  }

  private QuoteUiMapper quoteUiMapper() {
    return new QuoteUiMapper(new LabelMapper(), new CategoryMapper(), new TagMapper());
  }

  /**
   * Takes the DAO from the cached database, so repositories built on separate calls still use the
   * same SoundBoxDb.
   */
  private ItemRepository itemRepository() {
    return ItemRepositoryFactory.provideItemRepository(databaseModule, soundBoxDbProvider.get());
  }

  private PreviewRepository previewRepository() {
    return new PreviewRepository(quoteCacheProvider.get(), preferencesStore(), remoteConfigRepository());
  }

  /**
   * Sets only the field declared for BaseActivity. The activity injectors below repeat this line
   * before setting their own fields.
   */
  private BaseActivity injectBaseActivity2(
      BaseActivity instance) {
    BaseActivity_MembersInjector.injectShareCache(instance, shareCacheProvider.get());
    return instance;
  }

  private SplashActivity injectSplashActivity2(SplashActivity instance) {
    SplashActivity_MembersInjector.injectSplashTracker(instance, splashTracker());
    SplashActivity_MembersInjector.injectTracker(instance, analyticsTracker());
    SplashActivity_MembersInjector.injectViewModelFactory(instance, splashViewModelFactory());
    return instance;
  }

  /**
   * The base-class field is set first, then this activity's own fields.
   */
  private QuoteListActivity injectQuoteListActivity2(QuoteListActivity instance) {
    BaseActivity_MembersInjector.injectShareCache(instance, shareCacheProvider.get());
    QuoteListActivity_MembersInjector.injectViewModelFactory(instance, quoteListViewModelFactory());
    QuoteListActivity_MembersInjector.injectTracker(instance, analyticsTracker());
    return instance;
  }

  private GetQuoteUseCase getQuoteUseCase() {
    return new GetQuoteUseCase(quoteStore());
  }

  private GetQuotesUseCase getQuotesUseCase() {
    return new GetQuotesUseCase(quoteStore());
  }

  /**
   * Same result as analyticsTrackerProvider.get(): a new tracker over the cached Firebase objects.
   */
  private AnalyticsTracker analyticsTracker() {
    return new AnalyticsTracker(firebaseAnalyticsProvider.get(), crashlyticsProvider.get());
  }

  private FavoriteViewModelFactory favoriteViewModelFactory() {
    return new FavoriteViewModelFactory(quoteStore(), quoteUiMapper(), getFavoriteQuotesUseCase(), quoteActions());
  }

  private GetFavoriteQuotesUseCase getFavoriteQuotesUseCase() {
    return new GetFavoriteQuotesUseCase(quoteStore());
  }

  private SettingsViewModelFactory settingsViewModelFactory() {
    return new SettingsViewModelFactory(quoteStore(), quoteUiMapper(), quoteActions());
  }

  private SearchQuoteListActivity injectSearchQuoteListActivity2(SearchQuoteListActivity instance) {
    BaseActivity_MembersInjector.injectShareCache(instance, shareCacheProvider.get());
    SearchQuoteListActivity_MembersInjector.injectTracker(instance, analyticsTracker());
    SearchQuoteListActivity_MembersInjector.injectViewModelFactory(instance, searchViewModelFactory());
    return instance;
  }

  private QuoteListViewModelFactory quoteListViewModelFactory() {
    return new QuoteListViewModelFactory(dataInitializer(), quoteStore(), quoteUiMapper(), analyticsTracker(), playAction(), getQuotesUseCase(), new ListHelper());
  }

  private CopyAction copyAction() {
    return new CopyAction(application, clipboardManager(), analyticsTracker());
  }

  /**
   * A new QuoteStore on each call. Every one receives the same QuoteCache instance and DAOs from
   * the same database.
   */
  private QuoteStore quoteStore() {
    return new QuoteStore(itemRepository(), quoteEntityMapper(), quoteCacheProvider.get());
  }

  private AllQuotesViewModelFactory allQuotesViewModelFactory() {
    return new AllQuotesViewModelFactory(quoteStore(), quoteUiMapper(), quoteActions());
  }

  private StatsConverter statsConverter() {
    return new StatsConverter(new StatsMapper());
  }

  /**
   * A new PreferencesStore on each call over the shared Gson. SharedPreferences is fetched from
   * the module each time.
   */
  private PreferencesStore preferencesStore() {
    return new PreferencesStore(sharedPreferences(), gsonProvider.get());
  }

  private MapQuotesUseCase mapQuotesUseCase() {
    return new MapQuotesUseCase(new QuoteIdProvider(), new TagMapper(), new CategoryMapper(), statsConverter());
  }

  private SplashViewModelFactory splashViewModelFactory() {
    return new SplashViewModelFactory(configFetcher(), new SplashTimer(), importQuotesUseCase(), analyticsTracker());
  }

  private SoundViewModelFactory soundViewModelFactory() {
    return new SoundViewModelFactory(quoteStore(), quoteUiMapper(), quoteActions());
  }

  /**
   * Both arguments come from SingleCheck providers, so every use case gets the same CategoryLoader
   * and ImportState.
   */
  private LoadCategoriesUseCase loadCategoriesUseCase() {
    return new LoadCategoriesUseCase(categoryLoaderProvider.get(), importStateProvider.get());
  }

  private SearchViewModelFactory searchViewModelFactory() {
    return new SearchViewModelFactory(quoteStore(), quoteUiMapper(), analyticsTracker(), quoteActions(), searchQuotesUseCase());
  }

  private DatabaseWriter databaseWriter() {
    return new DatabaseWriter(itemRepository(), characterEntityDao(), statsRepository());
  }

  private DataInitializer dataInitializer() {
    return new DataInitializer(databaseWriter(), preferencesStore());
  }

  private AssetJsonParser assetJsonParser() {
    return new AssetJsonParser(assetReader(), gsonProvider.get());
  }

  private FavoriteAction favoriteAction() {
    return new FavoriteAction(quoteStore(), analyticsTracker());
  }

  private CategoryEntityMapper categoryEntityMapper() {
    return new CategoryEntityMapper(new CategoryMapper(), new TagMapper(), new EntityMapper(), new LabelMapper());
  }

  private CategoryPresenter categoryPresenter() {
    return new CategoryPresenter(categoryRepository());
  }

  private StatsRepository statsRepository() {
    return StatsRepositoryFactory.provideStatsRepository(databaseModule, soundBoxDbProvider.get());
  }

  /**
   * Receives the cached SoundBoxDb itself as well as DAOs taken from it, so all refer to the same
   * database.
   */
  private ImportQuotesUseCase importQuotesUseCase() {
    return new ImportQuotesUseCase(assetJsonParser(), databaseWriter(), mapQuotesUseCase(), loadCategoriesUseCase(), new ImportMapper(), statsConverter(), soundBoxDbProvider.get(), preferencesStore());
  }

  private CategoryRepository categoryRepository() {
    return new CategoryRepository(characterEntityDao(), categoryEntityMapper());
  }

  /**
   * Uncached like the other DAO accessors. Each call asks the module again with the shared
   * database.
   */
  private CharacterEntityDao characterEntityDao() {
    return QuoteRepositoryFactory.provideQuoteRepository(databaseModule, soundBoxDbProvider.get());
  }

  private QuoteEntityMapper quoteEntityMapper() {
    return new QuoteEntityMapper(new QuoteSorter());
  }

  private SearchQuotesUseCase searchQuotesUseCase() {
    return new SearchQuotesUseCase(quoteStore());
  }

  private AssetReader assetReader() {
    return new AssetReader(assetManager());
  }

  /**
   * Callers must supply the Application through withApplication before build(); otherwise build()
   * throws.
   */
  public static AppComponent.Factory builder() {
    return new Builder();
  }

  /**
   * The tracker and ShareManager are set first, then this fragment's own view-model factory.
   */
  private BaseFragment injectBaseFragment2(BaseFragment instance) {
    QuoteFragment_MembersInjector.injectTracker(instance, analyticsTracker());
    // Every fragment receives the same ShareManager from its DoubleCheck provider.
    QuoteFragment_MembersInjector.injectShareManager(instance, shareManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, allQuotesViewModelFactory());
    return instance;
  }

  private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
    QuoteFragment_MembersInjector.injectTracker(instance, analyticsTracker());
    QuoteFragment_MembersInjector.injectShareManager(instance, shareManagerProvider.get());
    SettingsFragment_MembersInjector.injectViewModelFactory(instance, settingsViewModelFactory());
    return instance;
  }

  private CategoryView injectCategoryView2(CategoryView instance) {
    CategoryView_MembersInjector.injectTracker(instance, analyticsTracker());
    CategoryView_MembersInjector.injectPresenter(instance, categoryPresenter());
    return instance;
  }

  private FavoriteQuotesFragment injectFavoriteQuotesFragment2(FavoriteQuotesFragment instance) {
    QuoteFragment_MembersInjector.injectTracker(instance, analyticsTracker());
    QuoteFragment_MembersInjector.injectShareManager(instance, shareManagerProvider.get());
    FavoriteQuotesFragment_MembersInjector.injectViewModelFactory(instance, favoriteViewModelFactory());
    return instance;
  }

  private SoundFragment injectSoundFragment2(SoundFragment instance) {
    QuoteFragment_MembersInjector.injectTracker(instance, analyticsTracker());
    QuoteFragment_MembersInjector.injectShareManager(instance, shareManagerProvider.get());
    SoundFragment_MembersInjector.injectViewModelFactory(instance, soundViewModelFactory());
    return instance;
  }

  /**
   * Only the view-model factory is set here; this fragment gets no tracker or ShareManager.
   */
  private PreviewFragment injectPreviewFragment2(PreviewFragment instance) {
    PreviewFragment_MembersInjector.injectViewModelFactory(instance, previewViewModelFactory());
    return instance;
  }

  private DetailFragment injectDetailFragment2(DetailFragment instance) {
    QuoteFragment_MembersInjector.injectTracker(instance, analyticsTracker());
    QuoteFragment_MembersInjector.injectShareManager(instance, shareManagerProvider.get());
    DetailFragment_MembersInjector.injectViewModelFactory(instance, searchViewModelFactory());
    return instance;
  }

  /**
   * The public inject methods only delegate. The returned instance is dropped because fields are
   * set in place.
   */
  @Override
  public void injectBaseActivity(BaseActivity baseActivity) {
    injectBaseActivity2(baseActivity);
  }

  @Override
  public void injectSearchQuoteListActivity(SearchQuoteListActivity searchQuoteListActivity) {
    injectSearchQuoteListActivity2(searchQuoteListActivity);
  }

  @Override
  public void injectQuoteListActivity(QuoteListActivity quoteListActivity) {
    injectQuoteListActivity2(quoteListActivity);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    injectBaseFragment2(baseFragment);
  }

  @Override
  public void injectSplashActivity(SplashActivity splashActivity) {
    injectSplashActivity2(splashActivity);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment2(settingsFragment);
  }

  @Override
  public void inject(CategoryView categoryView) {
    injectCategoryView2(categoryView);
  }

  @Override
  public void inject(FavoriteQuotesFragment favoriteQuotesFragment) {
    injectFavoriteQuotesFragment2(favoriteQuotesFragment);
  }

  @Override
  public void inject(SoundFragment soundFragment) {
    injectSoundFragment2(soundFragment);
  }

  @Override
  public void inject(PreviewFragment previewFragment) {
    injectPreviewFragment2(previewFragment);
  }

  @Override
  public void inject(DetailFragment detailFragment) {
    injectDetailFragment2(detailFragment);
  }

  /**
   * Holds the Application until build(). Modules are created inside build(), so each component
   * gets its own module instances.
   */
  private static final class Builder implements AppComponent.Factory {
    private Application application;

    @Override
    public AppComponent.Factory withApplication(Application application) {
      this.bindApplication(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if withApplication was never called.
      Preconditions.checkBuilderRequirement(this.application, Application.class);
      // Each build() yields an independent component, so cached providers are per component, not
      // per process.
      return new AppComponentImpl(new AppModule(), new AudioModule(), new DatabaseModule(), this.application);
    }

    public Builder bindApplication(Application application) {
      // A null Application fails here with NullPointerException, not later at build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
