/*
 * Registers an injector factory for ProfileCompletionAddressEntryFragment with dagger.android. The
 * factory goes into a map keyed by the fragment's class. When that fragment is injected, the
 * factory builds a new scoped subcomponent that fills its members.
 */
package com.taltelin.mobile.profilecompletion.di;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.profilecompletion.impl.view.ProfileCompletionAddressEntryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ProfileCompletionFeatureModule_ContributeProfileCompletionAddressEntryFragment.ProfileCompletionAddressEntryFragmentSubcomponent.class)
public abstract class ProfileCompletionFeatureModule_ContributeProfileCompletionAddressEntryFragment {
  /**
   * Private because the abstract module is never instantiated; Dagger only reads its annotations.
   */
  private ProfileCompletionFeatureModule_ContributeProfileCompletionAddressEntryFragment() {}

  /**
   * If the same class key appears twice in one component's map, Dagger reports a duplicate key
   * error.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileCompletionAddressEntryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileCompletionAddressEntryFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface ProfileCompletionAddressEntryFragmentSubcomponent extends
      AndroidInjector<ProfileCompletionAddressEntryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileCompletionAddressEntryFragment> {}
  }
}
