/*
 * Builds MyPurchasesAnalytics objects, each wrapping a Telemeter taken from the stored provider
 * when get() is called rather than when the factory is made.
 */
package com.taltelin.mobile.purchasehistory.view.mypurchases;

import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyPurchasesAnalytics_Factory implements Factory<MyPurchasesAnalytics> {
  private final Provider<Telemeter> telemeterProvider;

  public MyPurchasesAnalytics_Factory(Provider<Telemeter> telemeterProvider) {
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public MyPurchasesAnalytics get() {
    return newInstance(telemeterProvider.get());
  }

  public static MyPurchasesAnalytics_Factory create(Provider<Telemeter> telemeterProvider) {
    return new MyPurchasesAnalytics_Factory(telemeterProvider);
  }

  /**
   * Static entry point that bypasses providers. get() also routes through it, so a change to the
   * MyPurchasesAnalytics constructor needs updating only here.
   */
  public static MyPurchasesAnalytics newInstance(Telemeter telemeter) {
    return new MyPurchasesAnalytics(telemeter);
  }
}
