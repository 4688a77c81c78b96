/*
 * Exposes the companion-object provideToastRelay method of TelemetryModule as a Dagger factory of
 * Relay. It takes a Context from its provider when get() runs. The relay returned is whatever the
 * module method builds; this class only forwards the context and checks the result.
 */
package com.taltelin.telemetry;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class TelemetryModule_Companion_ProvideToastRelayFactory implements Factory<Relay> {
  private final Provider<Context> contextProvider;

  public TelemetryModule_Companion_ProvideToastRelayFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Relay get() {
    return provideToastRelay(contextProvider.get());
  }

  public static TelemetryModule_Companion_ProvideToastRelayFactory create(
      Provider<Context> contextProvider) {
    return new TelemetryModule_Companion_ProvideToastRelayFactory(contextProvider);
  }

  public static Relay provideToastRelay(Context context) {
    // Dagger's check turns a null return from the module method into an immediate
    // NullPointerException, so this binding never hands null to the code that receives it.
    return Preconditions.checkNotNullFromProvides(TelemetryModule.Companion.provideToastRelay(context));
  }
}
