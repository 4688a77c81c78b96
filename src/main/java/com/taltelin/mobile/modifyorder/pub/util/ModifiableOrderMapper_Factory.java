/*
 * Supplies ModifiableOrderMapper objects to the dependency graph: get() pulls a
 * CustomerProfileRepository from the injected provider and hands it to newInstance, which calls
 * the mapper's one-argument constructor. Because newInstance uses new, each get() returns a fresh
 * mapper, while whether the repository is shared depends on how its provider is bound.
 */
package com.taltelin.mobile.modifyorder.pub.util;

import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ModifiableOrderMapper_Factory implements Factory<ModifiableOrderMapper> {
  /**
   * Resolved lazily, once per get() call, not when the factory is constructed.
   */
  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  public ModifiableOrderMapper_Factory(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
  }

  @Override
  public ModifiableOrderMapper get() {
    return newInstance(customerProfileRepositoryProvider.get());
  }

  public static ModifiableOrderMapper_Factory create(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    return new ModifiableOrderMapper_Factory(customerProfileRepositoryProvider);
  }

  public static ModifiableOrderMapper newInstance(
      CustomerProfileRepository customerProfileRepository) {
    return new ModifiableOrderMapper(customerProfileRepository);
  }
}
