/*
 * Builds MyPurchasesNavHelperImpl instances for the Dagger graph from six dependency providers.
 * The component either calls create with providers and later asks get for an instance, or calls
 * newInstance directly with values it has already resolved. Both paths end in the same constructor
 * call, with arguments in the constructor's parameter order. No instance is cached here, so each
 * get call yields a new helper unless a caller wraps this factory with its own scoping.
 */
package com.taltelin.mobile.purchasehistory.wiring;

import com.taltelin.mobile.arrivals.navigation.ArrivalsNavigator;
import com.taltelin.mobile.deeplink.DeepLinkLaunchHandler;
import com.taltelin.mobile.modifyorder.pub.ModifyEntryPoint;
import com.taltelin.mobile.modifyorder.pub.util.ModifiableOrderMapper;
import com.taltelin.mobile.purchasehistory.PurchaseHistoryEntryPoint;
import com.taltelin.mobile.purchasehistory.mappers.ArrivalsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope and qualifier metadata record that the helper is unscoped and its six inputs are
 * unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyPurchasesNavHelperImpl_Factory implements Factory<MyPurchasesNavHelperImpl> {
  /**
   * The fields hold providers, not values, so no dependency is resolved until get runs.
   */
  private final Provider<ArrivalsNavigator> arrivalsNavigatorProvider;

  private final Provider<PurchaseHistoryEntryPoint> purchaseHistoryEntryPointProvider;

  private final Provider<ArrivalsMapper> arrivalsMapperProvider;

  private final Provider<DeepLinkLaunchHandler> deepLinkLaunchHandlerProvider;

  private final Provider<ModifyEntryPoint> modifyEntryPointProvider;

  private final Provider<ModifiableOrderMapper> modifiableOrderMapperProvider;

  /**
   * Storing the providers only keeps construction cheap and lets the graph be wired before any
   * dependency exists.
   */
  public MyPurchasesNavHelperImpl_Factory(
      Provider<ArrivalsNavigator> arrivalsNavigatorProvider,
      Provider<PurchaseHistoryEntryPoint> purchaseHistoryEntryPointProvider,
      Provider<ArrivalsMapper> arrivalsMapperProvider,
      Provider<DeepLinkLaunchHandler> deepLinkLaunchHandlerProvider,
      Provider<ModifyEntryPoint> modifyEntryPointProvider,
      Provider<ModifiableOrderMapper> modifiableOrderMapperProvider) {
    this.arrivalsNavigatorProvider = arrivalsNavigatorProvider;
    this.purchaseHistoryEntryPointProvider = purchaseHistoryEntryPointProvider;
    this.arrivalsMapperProvider = arrivalsMapperProvider;
    this.deepLinkLaunchHandlerProvider = deepLinkLaunchHandlerProvider;
    this.modifyEntryPointProvider = modifyEntryPointProvider;
    this.modifiableOrderMapperProvider = modifiableOrderMapperProvider;
  }

  /**
   * Each call resolves all six providers once, in declaration order, and passes the results to
   * newInstance; if any provider throws, no helper is built.
   */
  @Override
  public MyPurchasesNavHelperImpl get() {
    return newInstance(arrivalsNavigatorProvider.get(), purchaseHistoryEntryPointProvider.get(), arrivalsMapperProvider.get(), deepLinkLaunchHandlerProvider.get(), modifyEntryPointProvider.get(), modifiableOrderMapperProvider.get());
  }

  /**
   * Static entry point the generated component uses to wire this factory; it simply forwards to
   * the constructor.
   */
  public static MyPurchasesNavHelperImpl_Factory create(
      Provider<ArrivalsNavigator> arrivalsNavigatorProvider,
      Provider<PurchaseHistoryEntryPoint> purchaseHistoryEntryPointProvider,
      Provider<ArrivalsMapper> arrivalsMapperProvider,
      Provider<DeepLinkLaunchHandler> deepLinkLaunchHandlerProvider,
      Provider<ModifyEntryPoint> modifyEntryPointProvider,
      Provider<ModifiableOrderMapper> modifiableOrderMapperProvider) {
    return new MyPurchasesNavHelperImpl_Factory(arrivalsNavigatorProvider, purchaseHistoryEntryPointProvider, arrivalsMapperProvider, deepLinkLaunchHandlerProvider, modifyEntryPointProvider, modifiableOrderMapperProvider);
  }

  /**
   * The argument order here must match the helper's constructor, since the values are passed
   * straight through positionally.
   */
  public static MyPurchasesNavHelperImpl newInstance(ArrivalsNavigator arrivalsNavigator,
      PurchaseHistoryEntryPoint purchaseHistoryEntryPoint, ArrivalsMapper arrivalsMapper,
      DeepLinkLaunchHandler deepLinkLaunchHandler, ModifyEntryPoint modifyEntryPoint,
      ModifiableOrderMapper modifiableOrderMapper) {
    return new MyPurchasesNavHelperImpl(arrivalsNavigator, purchaseHistoryEntryPoint, arrivalsMapper, deepLinkLaunchHandler, modifyEntryPoint, modifiableOrderMapper);
  }
}
