/*
 * Builds PersonalizationActionImpl objects from eleven dependency providers. get asks each
 * provider for a value and passes the results by position to newInstance, which calls the
 * constructor, so every get yields a new PersonalizationActionImpl with no caching in this class.
 * create and the constructor only store the providers, and nothing is fetched until get runs.
 * newInstance stands alone, letting callers that already hold the eleven values build the object
 * without any provider.
 */
package com.taltelin.mobile.shoppinglist.action;

import com.taltelin.mobile.cart.productrecommendations.repository.RecommendationsRepository;
import com.taltelin.mobile.cart.productrecommendations.util.RecommendationsUtil;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor;
import com.taltelin.mobile.purchasehistory.recentitems.network.RecentItemsInteractor;
import com.taltelin.mobile.saleitems.view.data.SaleItemsFetcher;
import com.taltelin.mobile.saleitems.view.data.UseCaseFetchSaleItems;
import com.taltelin.mobile.startmycart.impl.data.UseCaseFetchFavoriteItems;
import com.taltelin.mobile.startmycart.impl.db.FavoritesFetcher;
import com.taltelin.mobile.toggle.Toggles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersonalizationActionImpl_Factory implements Factory<PersonalizationActionImpl> {
  private final Provider<FavoritesFetcher> fetcherProvider;

  private final Provider<UseCaseFetchFavoriteItems> useCaseFetchFavoriteItemsProvider;

  private final Provider<SaleItemsFetcher> saleItemsFetcherProvider;

  private final Provider<ProductConverterCoInteractor> productConverterProvider;

  private final Provider<UseCaseFetchSaleItems> useCaseFetchSaleItemsProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<RecentItemsInteractor> interactorProvider;

  private final Provider<LAFSelectors> lafSelectorProvider;

  private final Provider<RecommendationsUtil> recommendationsUtilProvider;

  private final Provider<RecommendationsRepository> recommendationsRepositoryProvider;

  private final Provider<CartHelper> cartHelperProvider;

  /**
   * Providers are stored without null checks; a null one surfaces only as a NullPointerException
   * on the first get.
   */
  public PersonalizationActionImpl_Factory(Provider<FavoritesFetcher> fetcherProvider,
      Provider<UseCaseFetchFavoriteItems> useCaseFetchFavoriteItemsProvider,
      Provider<SaleItemsFetcher> saleItemsFetcherProvider,
      Provider<ProductConverterCoInteractor> productConverterProvider,
      Provider<UseCaseFetchSaleItems> useCaseFetchSaleItemsProvider,
      Provider<Toggles> togglesProvider, Provider<RecentItemsInteractor> interactorProvider,
      Provider<LAFSelectors> lafSelectorProvider,
      Provider<RecommendationsUtil> recommendationsUtilProvider,
      Provider<RecommendationsRepository> recommendationsRepositoryProvider,
      Provider<CartHelper> cartHelperProvider) {
    this.fetcherProvider = fetcherProvider;
    this.useCaseFetchFavoriteItemsProvider = useCaseFetchFavoriteItemsProvider;
    this.saleItemsFetcherProvider = saleItemsFetcherProvider;
    this.productConverterProvider = productConverterProvider;
    this.useCaseFetchSaleItemsProvider = useCaseFetchSaleItemsProvider;
    this.togglesProvider = togglesProvider;
    this.interactorProvider = interactorProvider;
    this.lafSelectorProvider = lafSelectorProvider;
    this.recommendationsUtilProvider = recommendationsUtilProvider;
    this.recommendationsRepositoryProvider = recommendationsRepositoryProvider;
    this.cartHelperProvider = cartHelperProvider;
  }

  /**
   * Each call invokes every provider again, so the dependencies are whatever each provider returns
   * at that moment; whether they are shared between calls depends on how each provider is bound,
   * not on this factory.
   */
  @Override
  public PersonalizationActionImpl get() {
    // Java evaluates arguments left to right, so providers are called in the listed order, from
    // the favorites fetcher to the cart helper; if any get throws, the later providers are not
    // called and no object is built.
    return newInstance(fetcherProvider.get(), useCaseFetchFavoriteItemsProvider.get(), saleItemsFetcherProvider.get(), productConverterProvider.get(), useCaseFetchSaleItemsProvider.get(), togglesProvider.get(), interactorProvider.get(), lafSelectorProvider.get(), recommendationsUtilProvider.get(), recommendationsRepositoryProvider.get(), cartHelperProvider.get());
  }

  /**
   * Static alternative to the constructor with the same eleven parameters in the same order; each
   * call returns a new factory sharing the given providers.
   */
  public static PersonalizationActionImpl_Factory create(
      Provider<FavoritesFetcher> fetcherProvider,
      Provider<UseCaseFetchFavoriteItems> useCaseFetchFavoriteItemsProvider,
      Provider<SaleItemsFetcher> saleItemsFetcherProvider,
      Provider<ProductConverterCoInteractor> productConverterProvider,
      Provider<UseCaseFetchSaleItems> useCaseFetchSaleItemsProvider,
      Provider<Toggles> togglesProvider, Provider<RecentItemsInteractor> interactorProvider,
      Provider<LAFSelectors> lafSelectorProvider,
      Provider<RecommendationsUtil> recommendationsUtilProvider,
      Provider<RecommendationsRepository> recommendationsRepositoryProvider,
      Provider<CartHelper> cartHelperProvider) {
    return new PersonalizationActionImpl_Factory(fetcherProvider, useCaseFetchFavoriteItemsProvider, saleItemsFetcherProvider, productConverterProvider, useCaseFetchSaleItemsProvider, togglesProvider, interactorProvider, lafSelectorProvider, recommendationsUtilProvider, recommendationsRepositoryProvider, cartHelperProvider);
  }

  /**
   * Parameter order must match PersonalizationActionImpl's constructor exactly, since values are
   * forwarded position by position; adding, removing or reordering constructor parameters needs
   * the same change here, in get, and in the provider fields.
   */
  public static PersonalizationActionImpl newInstance(FavoritesFetcher fetcher,
      UseCaseFetchFavoriteItems useCaseFetchFavoriteItems, SaleItemsFetcher saleItemsFetcher,
      ProductConverterCoInteractor productConverter, UseCaseFetchSaleItems useCaseFetchSaleItems,
      Toggles toggles, RecentItemsInteractor interactor, LAFSelectors lafSelector,
      RecommendationsUtil recommendationsUtil,
      RecommendationsRepository recommendationsRepository, CartHelper cartHelper) {
    // Values are passed through unchanged, null included; any check on them is left to the
    // constructor.
    return new PersonalizationActionImpl(fetcher, useCaseFetchFavoriteItems, saleItemsFetcher, productConverter, useCaseFetchSaleItems, toggles, interactor, lafSelector, recommendationsUtil, recommendationsRepository, cartHelper);
  }
}
