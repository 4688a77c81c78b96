/*
 * Builds the EProtectSigningInterceptor for a Dagger graph by handing a ConfigurationManager to
 * InterceptorModule. get() resolves the manager from its provider on every call and passes it,
 * with the stored module, to the static provides method, which rejects a null result. Nothing is
 * cached here, so each get() yields whatever the module returns for that call.
 */
package com.taltelin.mobile.http;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.http.interceptors.EProtectSigningInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InterceptorModule_ProvidesEProtectInterceptorFactory implements Factory<EProtectSigningInterceptor> {
  private final InterceptorModule module;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public InterceptorModule_ProvidesEProtectInterceptorFactory(InterceptorModule module,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.module = module;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public EProtectSigningInterceptor get() {
    // The manager is fetched when get() runs, not at construction, so the provider's own scoping
    // decides whether manager instances are shared.
    return providesEProtectInterceptor(module, configurationManagerProvider.get());
  }

  public static InterceptorModule_ProvidesEProtectInterceptorFactory create(InterceptorModule module,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new InterceptorModule_ProvidesEProtectInterceptorFactory(module, configurationManagerProvider);
  }

  public static EProtectSigningInterceptor providesEProtectInterceptor(InterceptorModule instance,
      ConfigurationManager configurationManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesEProtectInterceptor(configurationManager));
  }
}
