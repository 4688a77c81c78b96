/*
 * Fills the injected fields of an existing ReceiptImageFragment. injectMembers takes one value
 * from each of its three providers and writes them in a fixed order. The android injector is set
 * first through the base dialog fragment's injector, then analytics and telemeter are written
 * straight into the fragment's own fields. The static inject methods can each set a single field
 * without running the whole injector.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.receiptimage;

import com.taltelin.mobile.purchasehistory.ereceipt.analytics.EReceiptAnalytics;
import com.taltelin.mobile.ui.dialog.BaseDialogFragment_MembersInjector;
import com.taltelin.telemetry.Telemeter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReceiptImageFragment_MembersInjector implements MembersInjector<ReceiptImageFragment> {
  // Each provider is queried once per injectMembers call, so injecting two fragments makes two
  // requests per dependency.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<EReceiptAnalytics> analyticsProvider;

  private final Provider<Telemeter> telemeterProvider;

  public ReceiptImageFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EReceiptAnalytics> analyticsProvider, Provider<Telemeter> telemeterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.telemeterProvider = telemeterProvider;
  }

  public static MembersInjector<ReceiptImageFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EReceiptAnalytics> analyticsProvider, Provider<Telemeter> telemeterProvider) {
    return new ReceiptImageFragment_MembersInjector(androidInjectorProvider, analyticsProvider, telemeterProvider);
  }

  @Override
  public void injectMembers(ReceiptImageFragment instance) {
    // The base class's field is set before this class's own fields, so supertype members are in
    // place before subclass members.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectTelemeter(instance, telemeterProvider.get());
  }

  // Writes the field directly, so ReceiptImageFragment.analytics must stay visible to this
  // package.
  @InjectedFieldSignature("com.taltelin.mobile.purchasehistory.ereceipt.receiptimage.ReceiptImageFragment.analytics")
  public static void injectAnalytics(ReceiptImageFragment instance, EReceiptAnalytics analytics) {
    instance.analytics = analytics;
  }

  // Like injectAnalytics, this needs the telemeter field to be reachable from this package.
  @InjectedFieldSignature("com.taltelin.mobile.purchasehistory.ereceipt.receiptimage.ReceiptImageFragment.telemeter")
  public static void injectTelemeter(ReceiptImageFragment instance, Telemeter telemeter) {
    instance.telemeter = telemeter;
  }
}
