/*
 * Supplies PersonalInfoValidator from KRDCFeatureModule. Callers can use the static
 * providePersonalInfoValidator method without the factory object, and get() just forwards to it,
 * so both paths give the same null-checked result.
 */
package com.taltelin.mobile.wallet.krdc.di;

import com.taltelin.mobile.wallet.krdc.validation.PersonalInfoValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KRDCFeatureModule_ProvidePersonalInfoValidatorFactory implements Factory<PersonalInfoValidator> {
  @Override
  public PersonalInfoValidator get() {
    return providePersonalInfoValidator();
  }

  /**
   * Returns the one shared factory, which is built the first time InstanceHolder is initialized.
   */
  public static KRDCFeatureModule_ProvidePersonalInfoValidatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PersonalInfoValidator providePersonalInfoValidator() {
    return Preconditions.checkNotNullFromProvides(KRDCFeatureModule.INSTANCE.providePersonalInfoValidator());
  }

  private static final class InstanceHolder {
    private static final KRDCFeatureModule_ProvidePersonalInfoValidatorFactory INSTANCE = new KRDCFeatureModule_ProvidePersonalInfoValidatorFactory();
  }
}
