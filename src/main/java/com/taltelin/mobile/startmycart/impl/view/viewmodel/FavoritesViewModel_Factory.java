/*
 * Builds FavoritesViewModel instances for the dependency graph from thirteen providers held by one
 * factory object. The constructor and create only store the providers, and nothing is resolved
 * until get(). Then every provider is asked for its value, in the FavoritesViewModel constructor's
 * parameter order, and the results go to newInstance. newInstance is the single place that calls
 * the view model constructor, so code that already holds the thirteen dependencies can call it
 * directly and skip the providers. The scope metadata is empty, so each get() yields a new view
 * model, while whether its dependencies are shared depends on how each provider is scoped.
 */
package com.taltelin.mobile.startmycart.impl.view.viewmodel;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticActionManager;
import com.taltelin.mobile.espot.network.EspotAtlasInteractor;
import com.taltelin.mobile.espot.util.EspotUtil;
import com.taltelin.mobile.instore.utils.InStoreComponentUtils;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.startmycart.impl.data.UseCaseFetchFavoriteItems;
import com.taltelin.mobile.startmycart.impl.db.FavoritesFetcher;
import com.taltelin.mobile.startmycart.impl.view.StartMyCartAnalyticsHelper;
import com.taltelin.mobile.startmycart.impl.view.StartMyCartHelper;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope and qualifier metadata record that the binding has no scope and no qualifier. It is
 * therefore matched by the FavoritesViewModel type alone and is never cached by this factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
  // Each field holds a provider rather than an instance, so a dependency is looked up only when a
  // view model is built, and it can differ from one get() call to the next.
  private final Provider<FavoritesFetcher> fetcherProvider;

  private final Provider<EspotAtlasInteractor> espotAtlasInteractorProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<UseCaseFetchFavoriteItems> useCaseFetchFavoriteItemsProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<ProductCouponAnalyticActionManager> productCouponAnalyticActionManagerProvider;

  private final Provider<EspotUtil> espotUtilProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<StartMyCartAnalyticsHelper> startMyCartAnalyticsHelperProvider;

  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  private final Provider<StartMyCartHelper> startMyCartHelperProvider;

  // Only stores the providers and calls none of them, so building the factory costs nothing even
  // when a dependency is expensive or not yet available.
  public FavoritesViewModel_Factory(Provider<FavoritesFetcher> fetcherProvider,
      Provider<EspotAtlasInteractor> espotAtlasInteractorProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<UseCaseFetchFavoriteItems> useCaseFetchFavoriteItemsProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ProductCouponAnalyticActionManager> productCouponAnalyticActionManagerProvider,
      Provider<EspotUtil> espotUtilProvider, Provider<Telemeter> telemeterProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<StartMyCartAnalyticsHelper> startMyCartAnalyticsHelperProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<StartMyCartHelper> startMyCartHelperProvider) {
    this.fetcherProvider = fetcherProvider;
    this.espotAtlasInteractorProvider = espotAtlasInteractorProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.useCaseFetchFavoriteItemsProvider = useCaseFetchFavoriteItemsProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.productCouponAnalyticActionManagerProvider = productCouponAnalyticActionManagerProvider;
    this.espotUtilProvider = espotUtilProvider;
    this.telemeterProvider = telemeterProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.startMyCartAnalyticsHelperProvider = startMyCartAnalyticsHelperProvider;
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
    this.startMyCartHelperProvider = startMyCartHelperProvider;
  }

  @Override
  public FavoritesViewModel get() {
    // Arguments are resolved left to right, so if one provider throws, the providers after it are
    // never called and no view model is made. For example, a failure in cartHelperProvider, the
    // fifth argument, leaves the last eight providers untouched.
    return newInstance(fetcherProvider.get(), espotAtlasInteractorProvider.get(), lafSelectorsProvider.get(), useCaseFetchFavoriteItemsProvider.get(), cartHelperProvider.get(), configurationComponentProvider.get(), productCouponAnalyticActionManagerProvider.get(), espotUtilProvider.get(), telemeterProvider.get(), configurationManagerProvider.get(), startMyCartAnalyticsHelperProvider.get(), inStoreComponentUtilsProvider.get(), startMyCartHelperProvider.get());
  }

  // Static equivalent of the constructor, taking the same thirteen providers in the same order; it
  // adds no caching or checks.
  public static FavoritesViewModel_Factory create(Provider<FavoritesFetcher> fetcherProvider,
      Provider<EspotAtlasInteractor> espotAtlasInteractorProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<UseCaseFetchFavoriteItems> useCaseFetchFavoriteItemsProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ProductCouponAnalyticActionManager> productCouponAnalyticActionManagerProvider,
      Provider<EspotUtil> espotUtilProvider, Provider<Telemeter> telemeterProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<StartMyCartAnalyticsHelper> startMyCartAnalyticsHelperProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<StartMyCartHelper> startMyCartHelperProvider) {
    return new FavoritesViewModel_Factory(fetcherProvider, espotAtlasInteractorProvider, lafSelectorsProvider, useCaseFetchFavoriteItemsProvider, cartHelperProvider, configurationComponentProvider, productCouponAnalyticActionManagerProvider, espotUtilProvider, telemeterProvider, configurationManagerProvider, startMyCartAnalyticsHelperProvider, inStoreComponentUtilsProvider, startMyCartHelperProvider);
  }

  // Calls the FavoritesViewModel constructor directly with already resolved dependencies. Unlike
  // the provides methods of the item cache factories, it makes no null check, so any null argument
  // reaches the constructor unchanged.
  public static FavoritesViewModel newInstance(FavoritesFetcher fetcher,
      EspotAtlasInteractor espotAtlasInteractor, LAFSelectors lafSelectors,
      UseCaseFetchFavoriteItems useCaseFetchFavoriteItems, CartHelper cartHelper,
      ConfigurationComponent configurationComponent,
      ProductCouponAnalyticActionManager productCouponAnalyticActionManager, EspotUtil espotUtil,
      Telemeter telemeter, ConfigurationManager configurationManager,
      StartMyCartAnalyticsHelper startMyCartAnalyticsHelper,
      InStoreComponentUtils inStoreComponentUtils, StartMyCartHelper startMyCartHelper) {
    return new FavoritesViewModel(fetcher, espotAtlasInteractor, lafSelectors, useCaseFetchFavoriteItems, cartHelper, configurationComponent, productCouponAnalyticActionManager, espotUtil, telemeter, configurationManager, startMyCartAnalyticsHelper, inStoreComponentUtils, startMyCartHelper);
  }
}
