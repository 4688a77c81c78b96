/*
 * Builds RecentItemsNavHelperImpl objects from three stored providers, one each for the cart
 * helper, the espot utility and the deep-link launch handler. Each get() call pulls one value from
 * every provider in constructor-argument order and hands them to newInstance, which calls the
 * constructor directly.
 */
package com.taltelin.mobile.purchasehistory.recentitems.wiring;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.deeplink.DeepLinkLaunchHandler;
import com.taltelin.mobile.espot.util.EspotUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentItemsNavHelperImpl_Factory implements Factory<RecentItemsNavHelperImpl> {
  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<EspotUtil> espotUtilProvider;

  private final Provider<DeepLinkLaunchHandler> deeplinkLauncherProvider;

  public RecentItemsNavHelperImpl_Factory(Provider<CartHelper> cartHelperProvider,
      Provider<EspotUtil> espotUtilProvider,
      Provider<DeepLinkLaunchHandler> deeplinkLauncherProvider) {
    this.cartHelperProvider = cartHelperProvider;
    this.espotUtilProvider = espotUtilProvider;
    this.deeplinkLauncherProvider = deeplinkLauncherProvider;
  }

  @Override
  public RecentItemsNavHelperImpl get() {
    // Nothing is cached here, so whether repeated calls share dependencies rests on what each
    // provider returns. The argument order must match the RecentItemsNavHelperImpl constructor.
    return newInstance(cartHelperProvider.get(), espotUtilProvider.get(), deeplinkLauncherProvider.get());
  }

  public static RecentItemsNavHelperImpl_Factory create(Provider<CartHelper> cartHelperProvider,
      Provider<EspotUtil> espotUtilProvider,
      Provider<DeepLinkLaunchHandler> deeplinkLauncherProvider) {
    return new RecentItemsNavHelperImpl_Factory(cartHelperProvider, espotUtilProvider, deeplinkLauncherProvider);
  }

  /**
   * Static, so callers that already hold the dependencies can build an instance without any
   * providers.
   */
  public static RecentItemsNavHelperImpl newInstance(CartHelper cartHelper, EspotUtil espotUtil,
      DeepLinkLaunchHandler deeplinkLauncher) {
    return new RecentItemsNavHelperImpl(cartHelper, espotUtil, deeplinkLauncher);
  }
}
