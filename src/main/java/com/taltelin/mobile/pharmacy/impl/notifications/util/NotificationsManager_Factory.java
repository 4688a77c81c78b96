/*
 * Supplies NotificationsManager objects for Dagger, each wrapping a NotificationsService taken
 * from the held provider at get() time. It sits between the service, whose constructor takes a
 * NotificationsApi, and NotificationsHelper, whose constructor takes this manager.
 */
package com.taltelin.mobile.pharmacy.impl.notifications.util;

import com.taltelin.mobile.pharmacy.impl.notifications.serivce.NotificationsService;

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
public final class NotificationsManager_Factory implements Factory<NotificationsManager> {
  private final Provider<NotificationsService> notificationsServiceProvider;

  public NotificationsManager_Factory(
      Provider<NotificationsService> notificationsServiceProvider) {
    this.notificationsServiceProvider = notificationsServiceProvider;
  }

  @Override
  public NotificationsManager get() {
    // A new manager is built on every call; any reuse must come from how this binding is scoped in
    // the component.
    return newInstance(notificationsServiceProvider.get());
  }

  public static NotificationsManager_Factory create(
      Provider<NotificationsService> notificationsServiceProvider) {
    return new NotificationsManager_Factory(notificationsServiceProvider);
  }

  public static NotificationsManager newInstance(NotificationsService notificationsService) {
    return new NotificationsManager(notificationsService);
  }
}
