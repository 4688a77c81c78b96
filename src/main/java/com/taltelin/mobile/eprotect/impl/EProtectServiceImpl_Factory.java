/*
 * Builds EProtectServiceImpl instances. get pulls an EProtectApi from its provider on each call
 * and passes it to the constructor, while newInstance lets a caller that already holds an
 * EProtectApi skip the provider.
 */
package com.taltelin.mobile.eprotect.impl;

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
public final class EProtectServiceImpl_Factory implements Factory<EProtectServiceImpl> {
  private final Provider<EProtectApi> eProtectApiProvider;

  public EProtectServiceImpl_Factory(Provider<EProtectApi> eProtectApiProvider) {
    this.eProtectApiProvider = eProtectApiProvider;
  }

  // The factory keeps no instance of its own, so each call reads the provider again and returns a
  // new service.
  @Override
  public EProtectServiceImpl get() {
    return newInstance(eProtectApiProvider.get());
  }

  public static EProtectServiceImpl_Factory create(Provider<EProtectApi> eProtectApiProvider) {
    return new EProtectServiceImpl_Factory(eProtectApiProvider);
  }

  public static EProtectServiceImpl newInstance(EProtectApi eProtectApi) {
    return new EProtectServiceImpl(eProtectApi);
  }
}
