/*
 * Builds EcommWidgetAnalytics instances from a Telemeter, resolving the Telemeter through its
 * provider only when get() runs. create() and the constructor yield the same factory, while
 * newInstance() skips the provider so a caller that already holds a Telemeter can build the object
 * directly.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.ecommwidget;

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
public final class EcommWidgetAnalytics_Factory implements Factory<EcommWidgetAnalytics> {
  private final Provider<Telemeter> telemeterProvider;

  public EcommWidgetAnalytics_Factory(Provider<Telemeter> telemeterProvider) {
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public EcommWidgetAnalytics get() {
    return newInstance(telemeterProvider.get());
  }

  public static EcommWidgetAnalytics_Factory create(Provider<Telemeter> telemeterProvider) {
    return new EcommWidgetAnalytics_Factory(telemeterProvider);
  }

  // No null check is made here; whatever Telemeter is passed goes straight to the constructor.
  public static EcommWidgetAnalytics newInstance(Telemeter telemeter) {
    return new EcommWidgetAnalytics(telemeter);
  }
}
