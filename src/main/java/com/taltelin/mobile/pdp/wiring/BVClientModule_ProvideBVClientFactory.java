/*
 * Supplies a BVConversationsClient to the Dagger graph by passing a BVSDK to
 * BVClientModule.provideBVClient. create fixes the module instance and the SDK provider once. Each
 * get then fetches the SDK and goes through the static provideBVClient, which rejects a null
 * result.
 */
package com.taltelin.mobile.pdp.wiring;

import com.bazaarvoice.bvandroidsdk.BVConversationsClient;
import com.bazaarvoice.bvandroidsdk.BVSDK;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BVClientModule_ProvideBVClientFactory implements Factory<BVConversationsClient> {
  private final BVClientModule module;

  private final Provider<BVSDK> bazzarSDKProvider;

  public BVClientModule_ProvideBVClientFactory(BVClientModule module, Provider<BVSDK> bazzarSDKProvider) {
    this.module = module;
    this.bazzarSDKProvider = bazzarSDKProvider;
  }

  @Override
  public BVConversationsClient get() {
    return provideBVClient(module, bazzarSDKProvider.get());
  }

  public static BVClientModule_ProvideBVClientFactory create(BVClientModule module,
      Provider<BVSDK> bazzarSDKProvider) {
    return new BVClientModule_ProvideBVClientFactory(module, bazzarSDKProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so a
   * missing client fails when it is injected rather than at its first use.
   */
  public static BVConversationsClient provideBVClient(BVClientModule instance, BVSDK bazzarSDK) {
    return Preconditions.checkNotNullFromProvides(instance.provideBVClient(bazzarSDK));
  }
}
