/*
 * Builds ViewBuildingContextImpl for Dagger from a Telemeter provider. get resolves the telemeter
 * and calls the constructor through newInstance, so each call returns a new context.
 * AmpModule_ProvideViewBuildingContextFactory consumes a provider of this type.
 */
package com.taltelin.mobile.amp;

import com.taltelin.telemetry.Telemeter;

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
public final class ViewBuildingContextImpl_Factory implements Factory<ViewBuildingContextImpl> {
  private final Provider<Telemeter> telemeterProvider;

  public ViewBuildingContextImpl_Factory(Provider<Telemeter> telemeterProvider) {
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public ViewBuildingContextImpl get() {
    // Resolves the telemeter on each call and keeps no instance.
    return newInstance(telemeterProvider.get());
  }

  public static ViewBuildingContextImpl_Factory create(Provider<Telemeter> telemeterProvider) {
    return new ViewBuildingContextImpl_Factory(telemeterProvider);
  }

  // Builds the context directly from a telemeter the caller already holds.
  public static ViewBuildingContextImpl newInstance(Telemeter telemeter) {
    return new ViewBuildingContextImpl(telemeter);
  }
}
