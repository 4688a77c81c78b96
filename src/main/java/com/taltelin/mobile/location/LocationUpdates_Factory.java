/*
 * Builds LocationUpdates objects from a FusedLocationProviderClient provider. The client is read
 * anew on each get() and passed to the constructor through newInstance.
 */
package com.taltelin.mobile.location;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Reusable scope metadata allows the component to reuse instances. The factory itself keeps no
 * cached LocationUpdates, so every get() builds a new one.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("dagger.Reusable")
public final class LocationUpdates_Factory implements Factory<LocationUpdates> {
  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  public LocationUpdates_Factory(
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
  }

  @Override
  public LocationUpdates get() {
    return newInstance(fusedLocationProviderClientProvider.get());
  }

  public static LocationUpdates_Factory create(
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    return new LocationUpdates_Factory(fusedLocationProviderClientProvider);
  }

  /**
   * Static path for callers that already hold a client and need no provider.
   */
  public static LocationUpdates newInstance(FusedLocationProviderClient fusedLocationProviderClient) {
    return new LocationUpdates(fusedLocationProviderClient);
  }
}
