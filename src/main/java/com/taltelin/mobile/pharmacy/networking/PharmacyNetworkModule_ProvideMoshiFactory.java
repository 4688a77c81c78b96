/*
 * Builds the pharmacy Moshi instance by passing the PharmacyMoshiAdaptersSet from its provider to
 * PharmacyNetworkModule.provideMoshi. The adapter set is fetched only when get() runs, and the
 * static helper enforces a non-null result.
 */
package com.taltelin.mobile.pharmacy.networking;

import com.taltelin.mobile.pharmacy.networking.adapters.PharmacyMoshiAdaptersSet;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.pharmacy.networking.Pharmacy")
@DaggerGenerated
public final class PharmacyNetworkModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final PharmacyNetworkModule module;

  private final Provider<PharmacyMoshiAdaptersSet> adaptersProvider;

  public PharmacyNetworkModule_ProvideMoshiFactory(PharmacyNetworkModule module,
      Provider<PharmacyMoshiAdaptersSet> adaptersProvider) {
    this.module = module;
    this.adaptersProvider = adaptersProvider;
  }

  @Override
  public Moshi get() {
    // Nothing is stored between calls, so each get() obtains the adapter set again and asks the
    // module for a new Moshi.
    return provideMoshi(module, adaptersProvider.get());
  }

  public static PharmacyNetworkModule_ProvideMoshiFactory create(PharmacyNetworkModule module,
      Provider<PharmacyMoshiAdaptersSet> adaptersProvider) {
    return new PharmacyNetworkModule_ProvideMoshiFactory(module, adaptersProvider);
  }

  public static Moshi provideMoshi(PharmacyNetworkModule module,
      PharmacyMoshiAdaptersSet adapters) {
    // A null from the module fails here with NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.provideMoshi(adapters));
  }
}
