/*
 * Builds MembershipMetadataLifecycleObserver instances from a single MembershipStatusRepository
 * provider. The provider is held unresolved until get, which resolves it and passes the repository
 * to newInstance. newInstance is a direct constructor call that callers already holding a
 * repository can also use.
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
public final class MembershipMetadataLifecycleObserver_Factory implements Factory<MembershipMetadataLifecycleObserver> {
  private final Provider<MembershipStatusRepository> membershipStatusRepositoryProvider;

  public MembershipMetadataLifecycleObserver_Factory(
      Provider<MembershipStatusRepository> membershipStatusRepositoryProvider) {
    this.membershipStatusRepositoryProvider = membershipStatusRepositoryProvider;
  }

  @Override
  public MembershipMetadataLifecycleObserver get() {
    // No instance is cached, so each call yields a new observer. The repository may still be
    // shared if its provider is scoped.
    return newInstance(membershipStatusRepositoryProvider.get());
  }

  public static MembershipMetadataLifecycleObserver_Factory create(
      Provider<MembershipStatusRepository> membershipStatusRepositoryProvider) {
    return new MembershipMetadataLifecycleObserver_Factory(membershipStatusRepositoryProvider);
  }

  public static MembershipMetadataLifecycleObserver newInstance(
      MembershipStatusRepository membershipStatusRepository) {
    return new MembershipMetadataLifecycleObserver(membershipStatusRepository);
  }
}
