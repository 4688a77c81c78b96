/*
 * Provides the EProtect base HttpUrl under the EProtectBaseUrl qualifier, computed by
 * NetworkModule from an ApplicationEnvironmentComponent. get() pulls the environment component
 * from its provider and forwards it, with the stored module, to the static method, which enforces
 * a non-null result. The qualifier keeps this HttpUrl apart from any other HttpUrl binding, so
 * consumers must request it with the same qualifier.
 */
package com.taltelin.mobile.http;

import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.HttpUrl;

/**
 * The EProtectBaseUrl qualifier recorded here matches the one listed on the EProtect Retrofit
 * factory, whose URL input this binding satisfies.
 */
@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.http.EProtectBaseUrl")
@DaggerGenerated
public final class NetworkModule_ProvideEProtectBaseUrl$http_adapter_releaseFactory implements Factory<HttpUrl> {
  private final NetworkModule module;

  private final Provider<ApplicationEnvironmentComponent> environmentComponentProvider;

  public NetworkModule_ProvideEProtectBaseUrl$http_adapter_releaseFactory(NetworkModule module,
      Provider<ApplicationEnvironmentComponent> environmentComponentProvider) {
    this.module = module;
    this.environmentComponentProvider = environmentComponentProvider;
  }

  @Override
  public HttpUrl get() {
    return provideEProtectBaseUrl$http_adapter_release(module, environmentComponentProvider.get());
  }

  public static NetworkModule_ProvideEProtectBaseUrl$http_adapter_releaseFactory create(
      NetworkModule module,
      Provider<ApplicationEnvironmentComponent> environmentComponentProvider) {
    return new NetworkModule_ProvideEProtectBaseUrl$http_adapter_releaseFactory(module, environmentComponentProvider);
  }

  public static HttpUrl provideEProtectBaseUrl$http_adapter_release(NetworkModule instance,
      ApplicationEnvironmentComponent environmentComponent) {
    // A null URL from the module raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideEProtectBaseUrl$http_adapter_release(environmentComponent));
  }
}
