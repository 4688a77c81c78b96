/*
 * Builds DefaultedModalityDialogViewModel objects by resolving a Telemeter provider and passing
 * the result to the view model's constructor.
 */
package com.taltelin.mobile.onboarding.impl.modality;

import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultedModalityDialogViewModel_Factory implements Factory<DefaultedModalityDialogViewModel> {
  private final Provider<Telemeter> telemeterProvider;

  public DefaultedModalityDialogViewModel_Factory(Provider<Telemeter> telemeterProvider) {
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public DefaultedModalityDialogViewModel get() {
    // Each call resolves the provider afresh and constructs a new view model. Whether the
    // Telemeter is shared across view models depends on how it is bound.
    return newInstance(telemeterProvider.get());
  }

  public static DefaultedModalityDialogViewModel_Factory create(
      Provider<Telemeter> telemeterProvider) {
    return new DefaultedModalityDialogViewModel_Factory(telemeterProvider);
  }

  /**
   * Lets a caller that already holds a Telemeter build the view model without going through a
   * provider.
   */
  public static DefaultedModalityDialogViewModel newInstance(Telemeter telemeter) {
    return new DefaultedModalityDialogViewModel(telemeter);
  }
}
