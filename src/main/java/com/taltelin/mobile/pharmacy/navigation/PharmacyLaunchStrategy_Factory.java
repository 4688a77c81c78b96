/*
 * Builds PharmacyLaunchStrategy objects for Dagger from three dependencies: an Android Context,
 * the ConfigurationComponent and a PharmacyEntryPoint. The factory keeps a provider for each. On
 * every get it reads all three and passes them, in that order, to the constructor through
 * newInstance, giving a new strategy per call.
 */
package com.taltelin.mobile.pharmacy.navigation;

import android.content.Context;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.pharmacy.PharmacyEntryPoint;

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
    "rawtypes"
})
public final class PharmacyLaunchStrategy_Factory implements Factory<PharmacyLaunchStrategy> {
  private final Provider<Context> contextProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<PharmacyEntryPoint> pharmacyEntryPointProvider;

  // The arguments are kept as providers, and none is asked for a value until get runs.
  public PharmacyLaunchStrategy_Factory(Provider<Context> contextProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<PharmacyEntryPoint> pharmacyEntryPointProvider) {
    this.contextProvider = contextProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.pharmacyEntryPointProvider = pharmacyEntryPointProvider;
  }

  @Override
  public PharmacyLaunchStrategy get() {
    // Java evaluates arguments left to right, so the context is fetched first, and if that lookup
    // throws, the other two providers are never read.
    return newInstance(contextProvider.get(), configurationComponentProvider.get(), pharmacyEntryPointProvider.get());
  }

  public static PharmacyLaunchStrategy_Factory create(Provider<Context> contextProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<PharmacyEntryPoint> pharmacyEntryPointProvider) {
    return new PharmacyLaunchStrategy_Factory(contextProvider, configurationComponentProvider, pharmacyEntryPointProvider);
  }

  // Static, so a caller holding the three values can build a strategy without any providers.
  public static PharmacyLaunchStrategy newInstance(Context context,
      ConfigurationComponent configurationComponent, PharmacyEntryPoint pharmacyEntryPoint) {
    return new PharmacyLaunchStrategy(context, configurationComponent, pharmacyEntryPoint);
  }
}
