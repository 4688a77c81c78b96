/*
 * Builds EReceiptViewModelImpl from an LAFSelectors value taken from the stored provider.
 */
package com.taltelin.mobile.purchasehistory.ereceipt;

import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EReceiptViewModelImpl_Factory implements Factory<EReceiptViewModelImpl> {
  private final Provider<LAFSelectors> lafSelectorsProvider;

  public EReceiptViewModelImpl_Factory(Provider<LAFSelectors> lafSelectorsProvider) {
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public EReceiptViewModelImpl get() {
    // The provider is asked on every get, so each new view model receives whatever LAFSelectors
    // the provider hands out at that moment.
    return newInstance(lafSelectorsProvider.get());
  }

  public static EReceiptViewModelImpl_Factory create(Provider<LAFSelectors> lafSelectorsProvider) {
    return new EReceiptViewModelImpl_Factory(lafSelectorsProvider);
  }

  /**
   * Static form for callers that already hold an LAFSelectors and need no provider.
   */
  public static EReceiptViewModelImpl newInstance(LAFSelectors lafSelectors) {
    return new EReceiptViewModelImpl(lafSelectors);
  }
}
