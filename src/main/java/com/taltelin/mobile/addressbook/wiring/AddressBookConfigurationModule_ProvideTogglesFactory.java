/*
 * Supplies the address book's set of toggle configurations to Dagger. Both get() and the static
 * provideToggles() ask the single AddressBookConfigurationModule instance for the set. A null
 * result is rejected with an exception. create() returns one shared factory.
 */
package com.taltelin.mobile.addressbook.wiring;

import com.taltelin.configuration.BaseConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddressBookConfigurationModule_ProvideTogglesFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideToggles();
  }

  public static AddressBookConfigurationModule_ProvideTogglesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideToggles() {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // set.
    return Preconditions.checkNotNullFromProvides(AddressBookConfigurationModule.INSTANCE.provideToggles());
  }

  /**
   * The holder class is initialized only when create() first touches it, so the JVM builds the
   * single factory lazily and at most once.
   */
  private static final class InstanceHolder {
    private static final AddressBookConfigurationModule_ProvideTogglesFactory INSTANCE = new AddressBookConfigurationModule_ProvideTogglesFactory();
  }
}
