/*
 * Supplies an AmpPreviewApi by taking a Retrofit from the injected provider and passing it to
 * provideAmpPreviewApi on AmpApiModule.INSTANCE. Each get() asks the Retrofit provider again and
 * calls the module method again, because the factory keeps no cached result.
 */
package com.taltelin.mobile.amp.config;

import com.taltelin.mobile.amp.api.AmpPreviewApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.sunstone.Okta")
@DaggerGenerated
public final class AmpApiModule_ProvideAmpPreviewApiFactory implements Factory<AmpPreviewApi> {
  private final Provider<Retrofit> retrofitProvider;

  public AmpApiModule_ProvideAmpPreviewApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AmpPreviewApi get() {
    return provideAmpPreviewApi(retrofitProvider.get());
  }

  public static AmpApiModule_ProvideAmpPreviewApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new AmpApiModule_ProvideAmpPreviewApiFactory(retrofitProvider);
  }

  public static AmpPreviewApi provideAmpPreviewApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a null API never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(AmpApiModule.INSTANCE.provideAmpPreviewApi(retrofit));
  }
}
