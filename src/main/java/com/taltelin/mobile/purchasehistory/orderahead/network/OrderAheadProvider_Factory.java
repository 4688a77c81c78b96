/*
 * Builds OrderAheadProvider objects for dependency injection from five providers: an
 * OrderAheadInteractor, LAFSelectors, Toggles, an OrderAheadDataMapper and a ConfigurationManager.
 * The constructor stores the providers without resolving any of them. get() resolves all five and
 * passes them in a fixed order through newInstance to the OrderAheadProvider constructor. The
 * factory keeps no instance, so each get() yields a new object.
 */
package com.taltelin.mobile.purchasehistory.orderahead.network;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.purchasehistory.orderahead.OrderAheadDataMapper;
import com.taltelin.mobile.storeordering.network.service.OrderAheadInteractor;
import com.taltelin.mobile.toggle.Toggles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Both metadata entries are empty, so no scope and no qualifier is recorded for these
 * dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderAheadProvider_Factory implements Factory<OrderAheadProvider> {
  private final Provider<OrderAheadInteractor> orderAheadInteractorProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<OrderAheadDataMapper> orderAheadDataMapperProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public OrderAheadProvider_Factory(Provider<OrderAheadInteractor> orderAheadInteractorProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Toggles> togglesProvider,
      Provider<OrderAheadDataMapper> orderAheadDataMapperProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.orderAheadInteractorProvider = orderAheadInteractorProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.togglesProvider = togglesProvider;
    this.orderAheadDataMapperProvider = orderAheadDataMapperProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public OrderAheadProvider get() {
    // Arguments are evaluated left to right, so the interactor provider is asked first and the
    // configuration manager provider last. An exception from any provider aborts the call before
    // the constructor runs.
    return newInstance(orderAheadInteractorProvider.get(), lafSelectorsProvider.get(), togglesProvider.get(), orderAheadDataMapperProvider.get(), configurationManagerProvider.get());
  }

  public static OrderAheadProvider_Factory create(
      Provider<OrderAheadInteractor> orderAheadInteractorProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Toggles> togglesProvider,
      Provider<OrderAheadDataMapper> orderAheadDataMapperProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new OrderAheadProvider_Factory(orderAheadInteractorProvider, lafSelectorsProvider, togglesProvider, orderAheadDataMapperProvider, configurationManagerProvider);
  }

  /**
   * Values go to the constructor in the same order this method receives them. Reordering them here
   * would require a matching change to the OrderAheadProvider constructor.
   */
  public static OrderAheadProvider newInstance(OrderAheadInteractor orderAheadInteractor,
      LAFSelectors lafSelectors, Toggles toggles, OrderAheadDataMapper orderAheadDataMapper,
      ConfigurationManager configurationManager) {
    return new OrderAheadProvider(orderAheadInteractor, lafSelectors, toggles, orderAheadDataMapper, configurationManager);
  }
}
