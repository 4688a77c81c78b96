/*
 * Creates PurchaseDetailsViewModel instances for dependency injection from fourteen providers,
 * covering order data, analytics, products, vendor inbox, shopping list, cancellation, add-all,
 * item mapping, configuration and more. Construction only stores the providers. get() then asks
 * every provider for a value and forwards all of them to newInstance, which calls the view model
 * constructor. The factory holds no created view model, so each get() returns a new one, and
 * whether its dependencies are shared depends on the providers supplied.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.monetization.impl.usecase.ToaUseCase;
import com.taltelin.mobile.productmanager.ProductManager;
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.addall.AddAllInteractor;
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.PurchaseDetailsAnalytics;
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.cancelorder.CancelOrderInteractor;
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.ecommwidget.EcommWidgetAnalytics;
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.PurchaseDetailsInteractor;
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor;
import com.taltelin.mobile.vendorinbox.network.VendorInboxRepository;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Both metadata annotations are empty, so this binding declares no scope and uses no qualifier on
 * its dependencies.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PurchaseDetailsViewModel_Factory implements Factory<PurchaseDetailsViewModel> {
  /**
   * Each field holds a provider rather than a value, so nothing is resolved until get() runs. The
   * fields are final and are set once in the constructor.
   */
  private final Provider<PurchaseDetailsInteractor> interactorProvider;

  private final Provider<PurchaseDetailsAnalytics> analyticsProvider;

  private final Provider<ProductManager> productManagerProvider;

  private final Provider<VendorInboxRepository> vendorInboxRepositoryProvider;

  private final Provider<ShoppingListInteractor> shoppingListInteractorProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<CancelOrderInteractor> cancelOrderInteractorProvider;

  /**
   * If the graph passes PurchaseDetailsProductUpdater_Factory here, each new view model also gets
   * its own newly built updater.
   */
  private final Provider<PurchaseDetailsProductUpdater> productUpdaterProvider;

  private final Provider<AddAllInteractor> addAllToCartInteractorProvider;

  private final Provider<EcommWidgetAnalytics> ecommWidgetAnalyticsProvider;

  private final Provider<PurchaseDetailsAdapterItemMapper> adapterItemMapperProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<ToaUseCase> toaUseCaseProvider;

  /**
   * The parameter order here must stay aligned with create and newInstance. Every parameter type
   * is distinct, so a mismatch fails to compile rather than wiring the wrong object.
   */
  public PurchaseDetailsViewModel_Factory(Provider<PurchaseDetailsInteractor> interactorProvider,
      Provider<PurchaseDetailsAnalytics> analyticsProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<VendorInboxRepository> vendorInboxRepositoryProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Telemeter> telemeterProvider,
      Provider<CancelOrderInteractor> cancelOrderInteractorProvider,
      Provider<PurchaseDetailsProductUpdater> productUpdaterProvider,
      Provider<AddAllInteractor> addAllToCartInteractorProvider,
      Provider<EcommWidgetAnalytics> ecommWidgetAnalyticsProvider,
      Provider<PurchaseDetailsAdapterItemMapper> adapterItemMapperProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ToaUseCase> toaUseCaseProvider) {
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
    this.productManagerProvider = productManagerProvider;
    this.vendorInboxRepositoryProvider = vendorInboxRepositoryProvider;
    this.shoppingListInteractorProvider = shoppingListInteractorProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.telemeterProvider = telemeterProvider;
    this.cancelOrderInteractorProvider = cancelOrderInteractorProvider;
    this.productUpdaterProvider = productUpdaterProvider;
    this.addAllToCartInteractorProvider = addAllToCartInteractorProvider;
    this.ecommWidgetAnalyticsProvider = ecommWidgetAnalyticsProvider;
    this.adapterItemMapperProvider = adapterItemMapperProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.toaUseCaseProvider = toaUseCaseProvider;
  }

  @Override
  public PurchaseDetailsViewModel get() {
    // Calls all fourteen providers on every invocation, in constructor order from the interactor
    // to ToaUseCase, even if the view model later uses only some of them. A provider that throws
    // aborts creation, and no partial view model is returned.
    return newInstance(interactorProvider.get(), analyticsProvider.get(), productManagerProvider.get(), vendorInboxRepositoryProvider.get(), shoppingListInteractorProvider.get(), lafSelectorsProvider.get(), telemeterProvider.get(), cancelOrderInteractorProvider.get(), productUpdaterProvider.get(), addAllToCartInteractorProvider.get(), ecommWidgetAnalyticsProvider.get(), adapterItemMapperProvider.get(), configurationManagerProvider.get(), toaUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the providers. It does the same as calling the public
   * constructor.
   */
  public static PurchaseDetailsViewModel_Factory create(
      Provider<PurchaseDetailsInteractor> interactorProvider,
      Provider<PurchaseDetailsAnalytics> analyticsProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<VendorInboxRepository> vendorInboxRepositoryProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Telemeter> telemeterProvider,
      Provider<CancelOrderInteractor> cancelOrderInteractorProvider,
      Provider<PurchaseDetailsProductUpdater> productUpdaterProvider,
      Provider<AddAllInteractor> addAllToCartInteractorProvider,
      Provider<EcommWidgetAnalytics> ecommWidgetAnalyticsProvider,
      Provider<PurchaseDetailsAdapterItemMapper> adapterItemMapperProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ToaUseCase> toaUseCaseProvider) {
    return new PurchaseDetailsViewModel_Factory(interactorProvider, analyticsProvider, productManagerProvider, vendorInboxRepositoryProvider, shoppingListInteractorProvider, lafSelectorsProvider, telemeterProvider, cancelOrderInteractorProvider, productUpdaterProvider, addAllToCartInteractorProvider, ecommWidgetAnalyticsProvider, adapterItemMapperProvider, configurationManagerProvider, toaUseCaseProvider);
  }

  /**
   * Skips providers entirely, so any caller holding ready objects can build a view model exactly
   * as get() would, without a graph.
   */
  public static PurchaseDetailsViewModel newInstance(PurchaseDetailsInteractor interactor,
      PurchaseDetailsAnalytics analytics, ProductManager productManager,
      VendorInboxRepository vendorInboxRepository,
      ShoppingListInteractor shoppingListInteractor, LAFSelectors lafSelectors, Telemeter telemeter,
      CancelOrderInteractor cancelOrderInteractor, PurchaseDetailsProductUpdater productUpdater,
      AddAllInteractor addAllToCartInteractor, EcommWidgetAnalytics ecommWidgetAnalytics,
      PurchaseDetailsAdapterItemMapper adapterItemMapper, ConfigurationManager configurationManager,
      ToaUseCase toaUseCase) {
    // No argument is checked here, so whatever each provider returned, null included, reaches the
    // constructor unchanged.
    return new PurchaseDetailsViewModel(interactor, analytics, productManager, vendorInboxRepository, shoppingListInteractor, lafSelectors, telemeter, cancelOrderInteractor, productUpdater, addAllToCartInteractor, ecommWidgetAnalytics, adapterItemMapper, configurationManager, toaUseCase);
  }
}
