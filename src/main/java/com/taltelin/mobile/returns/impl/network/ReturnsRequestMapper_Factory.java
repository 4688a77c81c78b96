/*
 * Supplies ReturnsRequestMapper objects to the injection graph: get() resolves the
 * CustomerProfileRepository provider and passes the result to newInstance, which constructs the
 * mapper, so each get() yields a new mapper.
 */
package com.taltelin.mobile.returns.impl.network;

import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReturnsRequestMapper_Factory implements Factory<ReturnsRequestMapper> {
  private final Provider<CustomerProfileRepository> profileRepoProvider;

  public ReturnsRequestMapper_Factory(
      Provider<CustomerProfileRepository> profileRepoProvider) {
    this.profileRepoProvider = profileRepoProvider;
  }

  @Override
  public ReturnsRequestMapper get() {
    // The repository is fetched only when a mapper is requested; nothing is fetched when the
    // factory is created or stored through create.
    return newInstance(profileRepoProvider.get());
  }

  public static ReturnsRequestMapper_Factory create(
      Provider<CustomerProfileRepository> profileRepoProvider) {
    return new ReturnsRequestMapper_Factory(profileRepoProvider);
  }

  // Takes a ready repository and skips the provider, for callers that already hold one.
  public static ReturnsRequestMapper newInstance(CustomerProfileRepository profileRepo) {
    return new ReturnsRequestMapper(profileRepo);
  }
}
