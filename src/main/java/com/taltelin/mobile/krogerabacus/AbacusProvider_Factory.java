/*
 * Creates AbacusProvider objects from an AbacusClient, the application environment component and a
 * Build value, each taken from the graph. The component builds this factory once through create.
 * get() resolves the three providers and calls newInstance, which invokes the AbacusProvider
 * constructor. No scope is recorded, so each get() yields a new AbacusProvider.
 */
package com.taltelin.mobile.krogerabacus;

import com.taltelin.mobile.Build;
import com.taltelin.mobile.abacus.AbacusClient;
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AbacusProvider_Factory implements Factory<AbacusProvider> {
  private final Provider<AbacusClient> abacusClientProvider;

  private final Provider<ApplicationEnvironmentComponent> appEnvironmentComponentProvider;

  private final Provider<Build> buildProvider;

  // The providers are only stored here; none of the three dependencies is created until get()
  // runs.
  public AbacusProvider_Factory(Provider<AbacusClient> abacusClientProvider,
      Provider<ApplicationEnvironmentComponent> appEnvironmentComponentProvider,
      Provider<Build> buildProvider) {
    this.abacusClientProvider = abacusClientProvider;
    this.appEnvironmentComponentProvider = appEnvironmentComponentProvider;
    this.buildProvider = buildProvider;
  }

  @Override
  public AbacusProvider get() {
    // Each call asks abacusClientProvider for a client; if that binding is unscoped, every
    // AbacusProvider receives its own client.
    return newInstance(abacusClientProvider.get(), appEnvironmentComponentProvider.get(), buildProvider.get());
  }

  public static AbacusProvider_Factory create(Provider<AbacusClient> abacusClientProvider,
      Provider<ApplicationEnvironmentComponent> appEnvironmentComponentProvider,
      Provider<Build> buildProvider) {
    return new AbacusProvider_Factory(abacusClientProvider, appEnvironmentComponentProvider, buildProvider);
  }

  // Plain constructor call in the same argument order as get(), for callers that already hold the
  // three values.
  public static AbacusProvider newInstance(AbacusClient abacusClient,
      ApplicationEnvironmentComponent appEnvironmentComponent, Build build) {
    return new AbacusProvider(abacusClient, appEnvironmentComponent, build);
  }
}
