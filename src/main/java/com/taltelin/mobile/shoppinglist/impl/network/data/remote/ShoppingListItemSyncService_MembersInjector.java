/*
 * Fills in the five field dependencies of ShoppingListItemSyncService after the service has been
 * constructed: EnrichedProductFetcher, WeeklyAdCircularRepoAction, ShoppingListRepo, Toggles and
 * ProductRepository. injectMembers resolves each provider and hands the value to a matching static
 * method that assigns one field. The factory for the service calls those same static methods
 * directly. Because the assignments are plain field writes from another class in the same package,
 * those fields cannot be private. Calling injectMembers again overwrites every field with newly
 * resolved values.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.remote;

import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.commons.ProductRepository;
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepo;
import com.taltelin.mobile.shoppinglist.impl.network.util.WeeklyAdCircularRepoAction;
import com.taltelin.mobile.toggle.Toggles;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ShoppingListItemSyncService_MembersInjector implements MembersInjector<ShoppingListItemSyncService> {
  /**
   * Providers are held until injectMembers runs; none is resolved in the constructor.
   */
  private final Provider<EnrichedProductFetcher> enrichedProductFetcherProvider;

  private final Provider<WeeklyAdCircularRepoAction> weeklyAdCircularRepoActionProvider;

  private final Provider<ShoppingListRepo> shoppingListRepoProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public ShoppingListItemSyncService_MembersInjector(
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider,
      Provider<WeeklyAdCircularRepoAction> weeklyAdCircularRepoActionProvider,
      Provider<ShoppingListRepo> shoppingListRepoProvider, Provider<Toggles> togglesProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.enrichedProductFetcherProvider = enrichedProductFetcherProvider;
    this.weeklyAdCircularRepoActionProvider = weeklyAdCircularRepoActionProvider;
    this.shoppingListRepoProvider = shoppingListRepoProvider;
    this.togglesProvider = togglesProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  /**
   * Returns the object typed as the MembersInjector interface, so callers see only injectMembers.
   */
  public static MembersInjector<ShoppingListItemSyncService> create(
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider,
      Provider<WeeklyAdCircularRepoAction> weeklyAdCircularRepoActionProvider,
      Provider<ShoppingListRepo> shoppingListRepoProvider, Provider<Toggles> togglesProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new ShoppingListItemSyncService_MembersInjector(enrichedProductFetcherProvider, weeklyAdCircularRepoActionProvider, shoppingListRepoProvider, togglesProvider, productRepositoryProvider);
  }

  @Override
  public void injectMembers(ShoppingListItemSyncService instance) {
    injectEnrichedProductFetcher(instance, enrichedProductFetcherProvider.get());
    injectWeeklyAdCircularRepoAction(instance, weeklyAdCircularRepoActionProvider.get());
    injectShoppingListRepo(instance, shoppingListRepoProvider.get());
    injectToggles(instance, togglesProvider.get());
    injectProductRepository(instance, productRepositoryProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes; the string must keep
   * naming that field if it is renamed or moved.
   */
  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListItemSyncService.enrichedProductFetcher")
  public static void injectEnrichedProductFetcher(ShoppingListItemSyncService instance,
      EnrichedProductFetcher enrichedProductFetcher) {
    // The argument is stored as given, including null; no check is made.
    instance.enrichedProductFetcher = enrichedProductFetcher;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListItemSyncService.weeklyAdCircularRepoAction")
  public static void injectWeeklyAdCircularRepoAction(ShoppingListItemSyncService instance,
      WeeklyAdCircularRepoAction weeklyAdCircularRepoAction) {
    instance.weeklyAdCircularRepoAction = weeklyAdCircularRepoAction;
  }

  /**
   * Sets the ShoppingListRepo field, which is separate from the ShoppingListRepository that the
   * service receives through its constructor.
   */
  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListItemSyncService.shoppingListRepo")
  public static void injectShoppingListRepo(ShoppingListItemSyncService instance,
      ShoppingListRepo shoppingListRepo) {
    instance.shoppingListRepo = shoppingListRepo;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListItemSyncService.toggles")
  public static void injectToggles(ShoppingListItemSyncService instance, Toggles toggles) {
    instance.toggles = toggles;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListItemSyncService.productRepository")
  public static void injectProductRepository(ShoppingListItemSyncService instance,
      ProductRepository productRepository) {
    instance.productRepository = productRepository;
  }
}
