/*
 * Builds PdpNavigationHelperImpl objects for the Dagger graph from two dependencies: a shopping
 * list entry point and a deep-link launch handler. The graph calls create once with a provider for
 * each dependency. After that it calls get whenever it needs a helper. Each get reads both
 * providers and passes the values to newInstance, which runs the constructor. Code that already
 * holds both dependencies can call newInstance directly and skip the providers.
 */
package com.taltelin.mobile.pdp.navigation;

import com.taltelin.mobile.deeplink.ModernDeepLinkLaunchHandler;
import com.taltelin.mobile.shoppinglist.ShoppingListEntryPoint;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PdpNavigationHelperImpl_Factory implements Factory<PdpNavigationHelperImpl> {
  private final Provider<ShoppingListEntryPoint> shoppingListNavigationControllerProvider;

  private final Provider<ModernDeepLinkLaunchHandler> deepLinkLaunchHandlerProvider;

  public PdpNavigationHelperImpl_Factory(
      Provider<ShoppingListEntryPoint> shoppingListNavigationControllerProvider,
      Provider<ModernDeepLinkLaunchHandler> deepLinkLaunchHandlerProvider) {
    this.shoppingListNavigationControllerProvider = shoppingListNavigationControllerProvider;
    this.deepLinkLaunchHandlerProvider = deepLinkLaunchHandlerProvider;
  }

  /**
   * Both providers are read again on every call, so whether helpers share dependency objects
   * depends on how those providers are scoped, not on this factory. The argument order must match
   * the constructor's parameter order.
   */
  @Override
  public PdpNavigationHelperImpl get() {
    return newInstance(
        shoppingListNavigationControllerProvider.get(),
        deepLinkLaunchHandlerProvider.get()
    );
  }

  public static PdpNavigationHelperImpl_Factory create(
      Provider<ShoppingListEntryPoint> shoppingListNavigationControllerProvider,
      Provider<ModernDeepLinkLaunchHandler> deepLinkLaunchHandlerProvider) {
    return new PdpNavigationHelperImpl_Factory(shoppingListNavigationControllerProvider, deepLinkLaunchHandlerProvider);
  }

  public static PdpNavigationHelperImpl newInstance(
      ShoppingListEntryPoint shoppingListNavigationController,
      ModernDeepLinkLaunchHandler deepLinkLaunchHandler) {
    return new PdpNavigationHelperImpl(shoppingListNavigationController, deepLinkLaunchHandler);
  }
}
