/*
 * Supplies AddressBookEntryPointImpl instances from a single ConfigurationManager provider: get()
 * resolves the manager and hands it to newInstance(), which calls the constructor, so each get()
 * produces a new object.
 */
package com.taltelin.mobile.addressbook.impl;

import com.taltelin.configuration_manager.manager.ConfigurationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddressBookEntryPointImpl_Factory implements Factory<AddressBookEntryPointImpl> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  public AddressBookEntryPointImpl_Factory(
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public AddressBookEntryPointImpl get() {
    // The manager is fetched on every call rather than once at construction, so whatever the
    // provider returns at that moment is what the new instance receives.
    return newInstance(configurationManagerProvider.get());
  }

  public static AddressBookEntryPointImpl_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new AddressBookEntryPointImpl_Factory(configurationManagerProvider);
  }

  public static AddressBookEntryPointImpl newInstance(
      ConfigurationManager configurationManager) {
    return new AddressBookEntryPointImpl(configurationManager);
  }
}
