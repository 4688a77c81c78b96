/*
 * Builds MembershipMetadataAuthenticationAction instances whose only dependency is a
 * MembershipStatusRepository. create and the constructor keep the provider unresolved, and get
 * resolves it and delegates to newInstance. newInstance calls the action constructor directly.
 */
package com.taltelin.mobile.membership.status.metadata;

import com.taltelin.mobile.membership.status.MembershipStatusRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MembershipMetadataAuthenticationAction_Factory implements Factory<MembershipMetadataAuthenticationAction> {
  private final Provider<MembershipStatusRepository> membershipStatusRepositoryProvider;

  public MembershipMetadataAuthenticationAction_Factory(
      Provider<MembershipStatusRepository> membershipStatusRepositoryProvider) {
    this.membershipStatusRepositoryProvider = membershipStatusRepositoryProvider;
  }

  @Override
  public MembershipMetadataAuthenticationAction get() {
    // The provider is resolved on every call and the result is never stored, so each call returns
    // a distinct action. Whether those actions share one repository depends on the provider's
    // binding.
    return newInstance(membershipStatusRepositoryProvider.get());
  }

  public static MembershipMetadataAuthenticationAction_Factory create(
      Provider<MembershipStatusRepository> membershipStatusRepositoryProvider) {
    return new MembershipMetadataAuthenticationAction_Factory(membershipStatusRepositoryProvider);
  }

  public static MembershipMetadataAuthenticationAction newInstance(
      MembershipStatusRepository membershipStatusRepository) {
    return new MembershipMetadataAuthenticationAction(membershipStatusRepository);
  }
}
