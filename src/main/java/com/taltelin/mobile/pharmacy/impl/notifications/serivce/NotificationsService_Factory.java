/*
 * Supplies NotificationsService objects for Dagger by resolving a NotificationsApi provider and
 * passing its result to the service constructor. get() delegates to newInstance(), and create()
 * only wraps the provider.
 */
package com.taltelin.mobile.pharmacy.impl.notifications.serivce;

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
public final class NotificationsService_Factory implements Factory<NotificationsService> {
  private final Provider<NotificationsApi> apiProvider;

  public NotificationsService_Factory(Provider<NotificationsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationsService get() {
    // Nothing is cached here, so every call produces a separate service instance, even when the
    // API provider returns the same object.
    return newInstance(apiProvider.get());
  }

  public static NotificationsService_Factory create(Provider<NotificationsApi> apiProvider) {
    return new NotificationsService_Factory(apiProvider);
  }

  public static NotificationsService newInstance(NotificationsApi api) {
    return new NotificationsService(api);
  }
}
