/*
 * Supplies IdentityInfoValidator from KRDCFeatureModule to the graph. The factory has no
 * dependencies or state, so create() always returns the same holder-owned instance, and get()
 * calls the static provider every time.
 */
package com.taltelin.mobile.wallet.krdc.di;

import com.taltelin.mobile.wallet.krdc.validation.IdentityInfoValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KRDCFeatureModule_ProvideIdentityInfoValidatorFactory implements Factory<IdentityInfoValidator> {
  @Override
  public IdentityInfoValidator get() {
    return provideIdentityInfoValidator();
  }

  public static KRDCFeatureModule_ProvideIdentityInfoValidatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IdentityInfoValidator provideIdentityInfoValidator() {
    // Rejects a null result from the module with an exception instead of injecting it.
    return Preconditions.checkNotNullFromProvides(KRDCFeatureModule.INSTANCE.provideIdentityInfoValidator());
  }

  private static final class InstanceHolder {
    private static final KRDCFeatureModule_ProvideIdentityInfoValidatorFactory INSTANCE = new KRDCFeatureModule_ProvideIdentityInfoValidatorFactory();
  }
}
