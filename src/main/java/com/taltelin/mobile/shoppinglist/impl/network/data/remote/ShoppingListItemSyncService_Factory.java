/*
 * Builds ShoppingListItemSyncService for Dagger in two phases: four dependencies go through the
 * constructor, and five more are written into its fields afterwards. get() resolves LAFSelectors,
 * ShoppingListRepository, ListWebServiceAdapter and TaltelinBanner and constructs the service via
 * newInstance. It then calls the static inject methods of
 * ShoppingListItemSyncService_MembersInjector for EnrichedProductFetcher,
 * WeeklyAdCircularRepoAction, ShoppingListRepo, Toggles and ProductRepository. The nine providers
 * are fixed at construction and read again on each get(). Code in the service constructor runs
 * before the field phase, so it cannot see the five injected values.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.remote;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.commons.ProductRepository;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepo;
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepository;
import com.taltelin.mobile.shoppinglist.impl.network.util.WeeklyAdCircularRepoAction;
import com.taltelin.mobile.toggle.Toggles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShoppingListItemSyncService_Factory implements Factory<ShoppingListItemSyncService> {
  /**
   * The first four providers feed the constructor phase of get().
   */
  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  private final Provider<ListWebServiceAdapter> listWebServiceAdapterProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  /**
   * Field-injection providers begin here; their order matches the inject calls in get() and in
   * injectMembers of the MembersInjector.
   */
  private final Provider<EnrichedProductFetcher> enrichedProductFetcherProvider;

  private final Provider<WeeklyAdCircularRepoAction> weeklyAdCircularRepoActionProvider;

  private final Provider<ShoppingListRepo> shoppingListRepoProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public ShoppingListItemSyncService_Factory(Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<ListWebServiceAdapter> listWebServiceAdapterProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider,
      Provider<WeeklyAdCircularRepoAction> weeklyAdCircularRepoActionProvider,
      Provider<ShoppingListRepo> shoppingListRepoProvider, Provider<Toggles> togglesProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.listWebServiceAdapterProvider = listWebServiceAdapterProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.enrichedProductFetcherProvider = enrichedProductFetcherProvider;
    this.weeklyAdCircularRepoActionProvider = weeklyAdCircularRepoActionProvider;
    this.shoppingListRepoProvider = shoppingListRepoProvider;
    this.togglesProvider = togglesProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public ShoppingListItemSyncService get() {
    // Constructor phase: the four providers are resolved left to right, and the service exists
    // from here on, but its five injected fields are not yet set.
    ShoppingListItemSyncService instance = newInstance(lafSelectorsProvider.get(), shoppingListRepositoryProvider.get(), listWebServiceAdapterProvider.get(), taltelinBannerProvider.get());
    // The field phase calls the static setters directly instead of creating a MembersInjector
    // object, which is why this factory keeps its own five providers. The sequence matches
    // injectMembers in that class.
    ShoppingListItemSyncService_MembersInjector.injectEnrichedProductFetcher(instance, enrichedProductFetcherProvider.get());
    ShoppingListItemSyncService_MembersInjector.injectWeeklyAdCircularRepoAction(instance, weeklyAdCircularRepoActionProvider.get());
    ShoppingListItemSyncService_MembersInjector.injectShoppingListRepo(instance, shoppingListRepoProvider.get());
    ShoppingListItemSyncService_MembersInjector.injectToggles(instance, togglesProvider.get());
    // If any provider in this phase throws, the service built above has only some fields set and
    // is never returned from get().
    ShoppingListItemSyncService_MembersInjector.injectProductRepository(instance, productRepositoryProvider.get());
    // Returned only after all five fields are written, so callers of get() receive a fully
    // populated service.
    return instance;
  }

  public static ShoppingListItemSyncService_Factory create(
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<ListWebServiceAdapter> listWebServiceAdapterProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider,
      Provider<WeeklyAdCircularRepoAction> weeklyAdCircularRepoActionProvider,
      Provider<ShoppingListRepo> shoppingListRepoProvider, Provider<Toggles> togglesProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new ShoppingListItemSyncService_Factory(lafSelectorsProvider, shoppingListRepositoryProvider, listWebServiceAdapterProvider, taltelinBannerProvider, enrichedProductFetcherProvider, weeklyAdCircularRepoActionProvider, shoppingListRepoProvider, togglesProvider, productRepositoryProvider);
  }

  /**
   * Runs only the constructor phase. A service built this way has none of the five fields injected
   * until the MembersInjector methods are applied to it.
   */
  public static ShoppingListItemSyncService newInstance(LAFSelectors lafSelectors,
      ShoppingListRepository shoppingListRepository,
      ListWebServiceAdapter listWebServiceAdapter, TaltelinBanner taltelinBanner) {
    return new ShoppingListItemSyncService(lafSelectors, shoppingListRepository, listWebServiceAdapter, taltelinBanner);
  }
}
