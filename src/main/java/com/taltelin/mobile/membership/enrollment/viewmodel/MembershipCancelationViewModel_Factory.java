/*
 * Builds MembershipCancelationViewModel instances from a MembershipRepository provider. create
 * stores the provider without resolving it, and get resolves it and passes the result to
 * newInstance. newInstance calls the constructor directly, for callers that already hold a
 * repository.
 */
package com.taltelin.mobile.membership.enrollment.viewmodel;

import com.taltelin.mobile.membership.network.MembershipRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class MembershipCancelationViewModel_Factory implements Factory<MembershipCancelationViewModel> {
  private final Provider<MembershipRepository> membershipRepositoryProvider;

  public MembershipCancelationViewModel_Factory(
      Provider<MembershipRepository> membershipRepositoryProvider) {
    this.membershipRepositoryProvider = membershipRepositoryProvider;
  }

  @Override
  public MembershipCancelationViewModel get() {
    // Nothing is cached here, so every call constructs a new view model. Whether view models share
    // a repository depends on how its provider is bound.
    return newInstance(membershipRepositoryProvider.get());
  }

  public static MembershipCancelationViewModel_Factory create(
      Provider<MembershipRepository> membershipRepositoryProvider) {
    return new MembershipCancelationViewModel_Factory(membershipRepositoryProvider);
  }

  public static MembershipCancelationViewModel newInstance(
      MembershipRepository membershipRepository) {
    return new MembershipCancelationViewModel(membershipRepository);
  }
}
