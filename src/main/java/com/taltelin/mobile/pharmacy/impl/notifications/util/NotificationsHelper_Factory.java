/*
 * Supplies NotificationsHelper objects for Dagger from a NotificationsManager provider, resolving
 * the manager only when get() runs and wrapping it in a new helper each time.
 */
package com.taltelin.mobile.pharmacy.impl.notifications.util;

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
public final class NotificationsHelper_Factory implements Factory<NotificationsHelper> {
  private final Provider<NotificationsManager> managerProvider;

  public NotificationsHelper_Factory(Provider<NotificationsManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public NotificationsHelper get() {
    return newInstance(managerProvider.get());
  }

  public static NotificationsHelper_Factory create(Provider<NotificationsManager> managerProvider) {
    return new NotificationsHelper_Factory(managerProvider);
  }

  // Takes a ready manager, so callers that already hold one can build a helper without going
  // through a provider.
  public static NotificationsHelper newInstance(NotificationsManager manager) {
    return new NotificationsHelper(manager);
  }
}
