/*
 * Builds the auth view model for Dagger from three providers: an auth repository, a coroutine
 * context and a telemeter. get() resolves all three when it is called and passes them by position
 * to newInstance(), which runs the view model constructor. No instance is kept, so each get()
 * gives a new view model.
 */
package com.taltelin.oktaauth;

import com.example.coreauthlib.CoreAuthRepository;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OktaAuthViewModel_Factory implements Factory<OktaAuthViewModel> {
  private final Provider<CoreAuthRepository> oktaAuthRepositoryProvider;

  // Despite the field name, this provider yields a CoroutineContext rather than a scope, and the
  // view model receives that context as its second constructor argument.
  private final Provider<CoroutineContext> coroutineScopeProvider;

  private final Provider<Telemeter> telemeterProvider;

  public OktaAuthViewModel_Factory(Provider<CoreAuthRepository> oktaAuthRepositoryProvider,
      Provider<CoroutineContext> coroutineScopeProvider, Provider<Telemeter> telemeterProvider) {
    this.oktaAuthRepositoryProvider = oktaAuthRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public OktaAuthViewModel get() {
    // Arguments go in the constructor's order: repository, coroutine context, then telemeter.
    return newInstance(oktaAuthRepositoryProvider.get(), coroutineScopeProvider.get(), telemeterProvider.get());
  }

  public static OktaAuthViewModel_Factory create(
      Provider<CoreAuthRepository> oktaAuthRepositoryProvider,
      Provider<CoroutineContext> coroutineScopeProvider, Provider<Telemeter> telemeterProvider) {
    return new OktaAuthViewModel_Factory(oktaAuthRepositoryProvider, coroutineScopeProvider, telemeterProvider);
  }

  public static OktaAuthViewModel newInstance(CoreAuthRepository oktaAuthRepository,
      CoroutineContext coroutineScope, Telemeter telemeter) {
    return new OktaAuthViewModel(oktaAuthRepository, coroutineScope, telemeter);
  }
}
