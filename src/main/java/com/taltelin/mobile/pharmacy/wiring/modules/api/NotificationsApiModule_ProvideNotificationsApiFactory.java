/*
 * Produces a NotificationsApi by calling NotificationsApiModule.provideNotificationsApi with a
 * Retrofit resolved from the graph. The module and the Retrofit Provider are fixed at creation.
 * Every get resolves Retrofit again and calls the module again, so whether the same API object is
 * reused is decided outside this class.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.api;

import com.taltelin.mobile.pharmacy.impl.notifications.serivce.NotificationsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("com.taltelin.mobile.pharmacy.networking.Pharmacy")
@ScopeMetadata
public final class NotificationsApiModule_ProvideNotificationsApiFactory implements Factory<NotificationsApi> {
  private final NotificationsApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NotificationsApiModule_ProvideNotificationsApiFactory(NotificationsApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationsApi get() {
    return provideNotificationsApi(module, retrofitProvider.get());
  }

  public static NotificationsApiModule_ProvideNotificationsApiFactory create(
      NotificationsApiModule module, Provider<Retrofit> retrofitProvider) {
    return new NotificationsApiModule_ProvideNotificationsApiFactory(module, retrofitProvider);
  }

  public static NotificationsApi provideNotificationsApi(NotificationsApiModule module,
      Retrofit retrofit) {
    // A null return from the module raises NullPointerException here instead of reaching the
    // classes that depend on NotificationsApi.
    return Preconditions.checkNotNullFromProvides(module.provideNotificationsApi(retrofit));
  }
}
