/*
 * Builds ConfigurationMembershipCustomTabLaunchStrategy instances from an Android Context, a
 * ConfigurationManager and a MembershipStatusRepository. The constructor and create keep the
 * providers unresolved. get resolves them in that order and passes the values to newInstance,
 * which invokes the strategy constructor directly.
 */
package com.taltelin.mobile.membership.status.metadata;

import android.content.Context;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.membership.status.MembershipStatusRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigurationMembershipCustomTabLaunchStrategy_Factory implements Factory<ConfigurationMembershipCustomTabLaunchStrategy> {
  /**
   * The Context arrives through a provider like the other dependencies, so the binding, not this
   * factory, decides which Context the strategy receives.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<MembershipStatusRepository> membershipStatusRepositoryProvider;

  public ConfigurationMembershipCustomTabLaunchStrategy_Factory(Provider<Context> contextProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<MembershipStatusRepository> membershipStatusRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.membershipStatusRepositoryProvider = membershipStatusRepositoryProvider;
  }

  @Override
  public ConfigurationMembershipCustomTabLaunchStrategy get() {
    // A new strategy is built on every call. The repository is shared with other consumers only if
    // its provider returns a shared instance.
    return newInstance(contextProvider.get(), configurationManagerProvider.get(), membershipStatusRepositoryProvider.get());
  }

  public static ConfigurationMembershipCustomTabLaunchStrategy_Factory create(
      Provider<Context> contextProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<MembershipStatusRepository> membershipStatusRepositoryProvider) {
    return new ConfigurationMembershipCustomTabLaunchStrategy_Factory(contextProvider, configurationManagerProvider, membershipStatusRepositoryProvider);
  }

  /**
   * Usable without providers when all three values are at hand, with the same argument order as
   * get().
   */
  public static ConfigurationMembershipCustomTabLaunchStrategy newInstance(Context context,
      ConfigurationManager configurationManager,
      MembershipStatusRepository membershipStatusRepository) {
    return new ConfigurationMembershipCustomTabLaunchStrategy(context, configurationManager, membershipStatusRepository);
  }
}
