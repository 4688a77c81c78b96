/*
 * Supplies the wallet's set of BaseConfiguration objects to Dagger. Both get and the static
 * provideConfigurations delegate to WalletConfigurations.INSTANCE, and checkNotNullFromProvides
 * throws if that provider returns null.
 */
package com.taltelin.mobile.wallet.di;

import com.taltelin.configuration.BaseConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletConfigurations_ProvideConfigurationsFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideConfigurations();
  }

  /**
   * The factory holds no state, so every call returns the same shared instance.
   */
  public static WalletConfigurations_ProvideConfigurationsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideConfigurations() {
    return Preconditions.checkNotNullFromProvides(WalletConfigurations.INSTANCE.provideConfigurations());
  }

  /**
   * The holder class is initialized on first access, which creates the single instance lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final WalletConfigurations_ProvideConfigurationsFactory INSTANCE = new WalletConfigurations_ProvideConfigurationsFactory();
  }
}
