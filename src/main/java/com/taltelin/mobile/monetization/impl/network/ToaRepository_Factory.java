/*
 * Supplies ToaRepository objects that wrap a ToaApi. get() asks apiProvider for the API at call
 * time, and newInstance wraps it in a new repository, so each get() gives a distinct repository.
 */
package com.taltelin.mobile.monetization.impl.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToaRepository_Factory implements Factory<ToaRepository> {
  private final Provider<ToaApi> apiProvider;

  public ToaRepository_Factory(Provider<ToaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ToaRepository get() {
    return newInstance(apiProvider.get());
  }

  public static ToaRepository_Factory create(Provider<ToaApi> apiProvider) {
    return new ToaRepository_Factory(apiProvider);
  }

  public static ToaRepository newInstance(ToaApi api) {
    return new ToaRepository(api);
  }
}
