/*
 * Builds MyPurchasesViewModel objects from four providers: purchase data, LAF selectors, telemetry
 * and the purchases analytics helper. Each get() pulls one value from every provider and passes
 * them, in that order, to newInstance, which calls the view model constructor.
 */
package com.taltelin.mobile.purchasehistory.view.mypurchases;

import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.purchasehistory.network.MyPurchasesProvider;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyPurchasesViewModel_Factory implements Factory<MyPurchasesViewModel> {
  private final Provider<MyPurchasesProvider> myPurchasesProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<MyPurchasesAnalytics> analyticsProvider;

  public MyPurchasesViewModel_Factory(Provider<MyPurchasesProvider> myPurchasesProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Telemeter> telemeterProvider,
      Provider<MyPurchasesAnalytics> analyticsProvider) {
    this.myPurchasesProvider = myPurchasesProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.telemeterProvider = telemeterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MyPurchasesViewModel get() {
    // Nothing is cached here, so each get() returns a new MyPurchasesViewModel built from fresh
    // provider lookups.
    return newInstance(myPurchasesProvider.get(), lafSelectorsProvider.get(), telemeterProvider.get(), analyticsProvider.get());
  }

  public static MyPurchasesViewModel_Factory create(
      Provider<MyPurchasesProvider> myPurchasesProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<Telemeter> telemeterProvider, Provider<MyPurchasesAnalytics> analyticsProvider) {
    return new MyPurchasesViewModel_Factory(myPurchasesProvider, lafSelectorsProvider, telemeterProvider, analyticsProvider);
  }

  /**
   * All four parameter types differ, so a mismatched argument order fails to compile rather than
   * silently swapping dependencies.
   */
  public static MyPurchasesViewModel newInstance(MyPurchasesProvider myPurchasesProvider,
      LAFSelectors lafSelectors, Telemeter telemeter, MyPurchasesAnalytics analytics) {
    return new MyPurchasesViewModel(myPurchasesProvider, lafSelectors, telemeter, analytics);
  }
}
