/*
 * Builds AddEditWebLoginViewModel objects from a customer-profile repository, a WebUrlJsHolder and
 * a WalletUrlHelper. Each get() resolves the three providers in constructor order and forwards the
 * results to newInstance, which calls the view-model constructor. create packages the providers
 * into a factory for a Dagger component. Nothing is cached, so every get() yields a separate view
 * model.
 */
package com.taltelin.mobile.wallet.viewmodel;

import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.wallet.util.WalletUrlHelper;
import com.taltelin.mobile.wallet.util.WebUrlJsHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddEditWebLoginViewModel_Factory implements Factory<AddEditWebLoginViewModel> {
  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<WebUrlJsHolder> webUrlJsHolderProvider;

  private final Provider<WalletUrlHelper> walletUrlHelperProvider;

  public AddEditWebLoginViewModel_Factory(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<WebUrlJsHolder> webUrlJsHolderProvider,
      Provider<WalletUrlHelper> walletUrlHelperProvider) {
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.webUrlJsHolderProvider = webUrlJsHolderProvider;
    this.walletUrlHelperProvider = walletUrlHelperProvider;
  }

  @Override
  public AddEditWebLoginViewModel get() {
    // Provider lookups happen at call time, not when the factory is built, so the dependencies are
    // resolved again for each view model requested.
    return newInstance(customerProfileRepositoryProvider.get(), webUrlJsHolderProvider.get(), walletUrlHelperProvider.get());
  }

  public static AddEditWebLoginViewModel_Factory create(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<WebUrlJsHolder> webUrlJsHolderProvider,
      Provider<WalletUrlHelper> walletUrlHelperProvider) {
    return new AddEditWebLoginViewModel_Factory(customerProfileRepositoryProvider, webUrlJsHolderProvider, walletUrlHelperProvider);
  }

  public static AddEditWebLoginViewModel newInstance(
      CustomerProfileRepository customerProfileRepository, WebUrlJsHolder webUrlJsHolder,
      WalletUrlHelper walletUrlHelper) {
    // Parameter order mirrors the constructor. Adding or reordering a dependency there needs the
    // same change in this factory's fields, constructor, create and get().
    return new AddEditWebLoginViewModel(customerProfileRepository, webUrlJsHolder, walletUrlHelper);
  }
}
