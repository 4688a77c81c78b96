/*
 * Builds MembershipStatusRepository instances from five providers: the membership API, the
 * preferences manager, the user manager component, LAFCommons and the configuration component. The
 * constructor and create store the providers unresolved. get resolves all five and passes them to
 * newInstance, which forwards them to the repository constructor.
 */
package com.taltelin.mobile.membership.status;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.membership.network.MembershipAPI;
import com.taltelin.mobile.modality.data.LAFCommons;
import com.taltelin.mobile.preferences.TaltelinPreferencesManager;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MembershipStatusRepository_Factory implements Factory<MembershipStatusRepository> {
  /**
   * Each field holds a provider, not a value, so resolving it waits until get() is called.
   */
  private final Provider<MembershipAPI> membershipApiProvider;

  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<LAFCommons> lafCommonsProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  public MembershipStatusRepository_Factory(Provider<MembershipAPI> membershipApiProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<LAFCommons> lafCommonsProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    this.membershipApiProvider = membershipApiProvider;
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.lafCommonsProvider = lafCommonsProvider;
    this.configurationComponentProvider = configurationComponentProvider;
  }

  @Override
  public MembershipStatusRepository get() {
    // Providers are resolved left to right in constructor-parameter order, once per call. No
    // result is cached, so two get() calls give two repositories, and those share dependencies
    // only if the providers return shared objects.
    return newInstance(membershipApiProvider.get(), taltelinPreferencesManagerProvider.get(), userManagerComponentProvider.get(), lafCommonsProvider.get(), configurationComponentProvider.get());
  }

  public static MembershipStatusRepository_Factory create(
      Provider<MembershipAPI> membershipApiProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<LAFCommons> lafCommonsProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    return new MembershipStatusRepository_Factory(membershipApiProvider, taltelinPreferencesManagerProvider, userManagerComponentProvider, lafCommonsProvider, configurationComponentProvider);
  }

  /**
   * Callers that already hold all five dependencies can build a repository here without providers.
   * The parameter order mirrors the constructor, so a constructor change must also be made here,
   * in get() and in create.
   */
  public static MembershipStatusRepository newInstance(MembershipAPI membershipApi,
      TaltelinPreferencesManager taltelinPreferencesManager,
      TaltelinUserManagerComponent userManagerComponent, LAFCommons lafCommons,
      ConfigurationComponent configurationComponent) {
    return new MembershipStatusRepository(membershipApi, taltelinPreferencesManager, userManagerComponent, lafCommons, configurationComponent);
  }
}
