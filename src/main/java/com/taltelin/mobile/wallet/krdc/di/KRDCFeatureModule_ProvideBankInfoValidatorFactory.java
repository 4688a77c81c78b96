/*
 * Supplies BankInfoValidator by calling the KRDCFeatureModule provider method. The stateless
 * factory is one lazily created instance. Each get() call returns what the module gives, after a
 * null check, and this class caches nothing.
 */
package com.taltelin.mobile.wallet.krdc.di;

import com.taltelin.mobile.wallet.krdc.validation.BankInfoValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KRDCFeatureModule_ProvideBankInfoValidatorFactory implements Factory<BankInfoValidator> {
  @Override
  public BankInfoValidator get() {
    return provideBankInfoValidator();
  }

  public static KRDCFeatureModule_ProvideBankInfoValidatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BankInfoValidator provideBankInfoValidator() {
    return Preconditions.checkNotNullFromProvides(KRDCFeatureModule.INSTANCE.provideBankInfoValidator());
  }

  /**
   * The holder class delays creating the shared factory until create() first touches it, and the
   * JVM's class initialization creates it once.
   */
  private static final class InstanceHolder {
    private static final KRDCFeatureModule_ProvideBankInfoValidatorFactory INSTANCE = new KRDCFeatureModule_ProvideBankInfoValidatorFactory();
  }
}
