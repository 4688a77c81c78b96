/*
 * Builds KRDCViewModel from five dependencies: the service manager, the customer profile
 * repository, and the personal, identity and bank info validators. Each provider stays unresolved
 * until get(), which resolves all five in constructor order and passes them to newInstance. The
 * static create and newInstance methods let callers build the factory or the view model directly.
 */
package com.taltelin.mobile.wallet.krdc.ui;

import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.wallet.krdc.service.KRDCServiceManager;
import com.taltelin.mobile.wallet.krdc.validation.BankInfoValidator;
import com.taltelin.mobile.wallet.krdc.validation.IdentityInfoValidator;
import com.taltelin.mobile.wallet.krdc.validation.PersonalInfoValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KRDCViewModel_Factory implements Factory<KRDCViewModel> {
  /**
   * Keeps providers instead of values, so dependencies are resolved only when get() builds a view
   * model, and again for each one.
   */
  private final Provider<KRDCServiceManager> krdcServiceManagerProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<PersonalInfoValidator> personalInfoValidatorProvider;

  private final Provider<IdentityInfoValidator> identityInfoValidatorProvider;

  private final Provider<BankInfoValidator> bankInfoValidatorProvider;

  public KRDCViewModel_Factory(Provider<KRDCServiceManager> krdcServiceManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<PersonalInfoValidator> personalInfoValidatorProvider,
      Provider<IdentityInfoValidator> identityInfoValidatorProvider,
      Provider<BankInfoValidator> bankInfoValidatorProvider) {
    this.krdcServiceManagerProvider = krdcServiceManagerProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.personalInfoValidatorProvider = personalInfoValidatorProvider;
    this.identityInfoValidatorProvider = identityInfoValidatorProvider;
    this.bankInfoValidatorProvider = bankInfoValidatorProvider;
  }

  @Override
  public KRDCViewModel get() {
    // The argument order must match the KRDCViewModel constructor: manager, repository, then the
    // personal, identity and bank validators. Swapping two validator providers would not compile,
    // because their types differ.
    return newInstance(krdcServiceManagerProvider.get(), customerProfileRepositoryProvider.get(), personalInfoValidatorProvider.get(), identityInfoValidatorProvider.get(), bankInfoValidatorProvider.get());
  }

  /**
   * Takes the same five providers in the same order as the constructor and wraps them in a new
   * factory, so no instance is shared.
   */
  public static KRDCViewModel_Factory create(
      Provider<KRDCServiceManager> krdcServiceManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<PersonalInfoValidator> personalInfoValidatorProvider,
      Provider<IdentityInfoValidator> identityInfoValidatorProvider,
      Provider<BankInfoValidator> bankInfoValidatorProvider) {
    return new KRDCViewModel_Factory(krdcServiceManagerProvider, customerProfileRepositoryProvider, personalInfoValidatorProvider, identityInfoValidatorProvider, bankInfoValidatorProvider);
  }

  public static KRDCViewModel newInstance(KRDCServiceManager krdcServiceManager,
      CustomerProfileRepository customerProfileRepository,
      PersonalInfoValidator personalInfoValidator, IdentityInfoValidator identityInfoValidator,
      BankInfoValidator bankInfoValidator) {
    // Calls the view model's constructor directly, so KRDCViewModel must have a constructor that
    // takes exactly these five parameters in this order.
    return new KRDCViewModel(krdcServiceManager, customerProfileRepository, personalInfoValidator, identityInfoValidator, bankInfoValidator);
  }
}
