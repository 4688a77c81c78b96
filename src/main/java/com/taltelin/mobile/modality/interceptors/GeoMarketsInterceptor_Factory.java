/*
 * Creates GeoMarketsInterceptor objects for Dagger from a single ModalityPrefsParser dependency.
 * The factory keeps the parser's Provider. Each get call resolves that provider and passes the
 * parser to newInstance, which calls the interceptor constructor. No interceptor is cached, so
 * every get yields a new one.
 */
package com.taltelin.mobile.modality.interceptors;

import com.taltelin.mobile.modality.data.ModalityPrefsParser;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GeoMarketsInterceptor_Factory implements Factory<GeoMarketsInterceptor> {
  private final Provider<ModalityPrefsParser> modalityPrefsParserProvider;

  public GeoMarketsInterceptor_Factory(
      Provider<ModalityPrefsParser> modalityPrefsParserProvider) {
    this.modalityPrefsParserProvider = modalityPrefsParserProvider;
  }

  @Override
  public GeoMarketsInterceptor get() {
    return newInstance(modalityPrefsParserProvider.get());
  }

  public static GeoMarketsInterceptor_Factory create(
      Provider<ModalityPrefsParser> modalityPrefsParserProvider) {
    return new GeoMarketsInterceptor_Factory(modalityPrefsParserProvider);
  }

  // Static path for callers that already hold a parser: it performs the same construction as get,
  // without a provider.
  public static GeoMarketsInterceptor newInstance(ModalityPrefsParser modalityPrefsParser) {
    return new GeoMarketsInterceptor(modalityPrefsParser);
  }
}
