/*
 * Creates OptUpManager from a database manager, a service manager and a coroutine dispatcher. The
 * class annotation records the IoDispatcher qualifier, so the dispatcher comes from the binding
 * marked with that qualifier rather than an unqualified one. get() resolves all three providers
 * and constructs a new manager each time.
 */
package com.taltelin.mobile.newoptup.impl.util;

import com.taltelin.mobile.newoptup.impl.database.OptUpDatabaseManager;
import com.taltelin.mobile.newoptup.impl.service.OptUpServiceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
public final class OptUpManager_Factory implements Factory<OptUpManager> {
  private final Provider<OptUpDatabaseManager> databaseManagerProvider;

  /**
   * Since Factory extends Provider, an OptUpServiceManager_Factory fits here.
   */
  private final Provider<OptUpServiceManager> serviceManagerProvider;

  /**
   * Supplies the IoDispatcher-qualified dispatcher recorded on the class annotation, so the
   * manager receives that specific dispatcher binding.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public OptUpManager_Factory(Provider<OptUpDatabaseManager> databaseManagerProvider,
      Provider<OptUpServiceManager> serviceManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OptUpManager get() {
    // Resolves the database, service and dispatcher providers in that order, then passes them to
    // the constructor.
    return newInstance(databaseManagerProvider.get(), serviceManagerProvider.get(), dispatcherProvider.get());
  }

  public static OptUpManager_Factory create(Provider<OptUpDatabaseManager> databaseManagerProvider,
      Provider<OptUpServiceManager> serviceManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new OptUpManager_Factory(databaseManagerProvider, serviceManagerProvider, dispatcherProvider);
  }

  public static OptUpManager newInstance(OptUpDatabaseManager databaseManager,
      OptUpServiceManager serviceManager, CoroutineDispatcher dispatcher) {
    // Argument order must match OptUpManager's constructor: database manager, service manager,
    // dispatcher.
    return new OptUpManager(databaseManager, serviceManager, dispatcher);
  }
}
