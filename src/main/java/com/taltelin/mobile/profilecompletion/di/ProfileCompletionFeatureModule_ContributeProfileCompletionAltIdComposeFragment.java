/*
 * Maps the class of ProfileCompletionAltIdComposeFragment to a subcomponent factory for
 * dagger.android. At injection time that factory is looked up by the fragment's class and creates
 * a FragmentScope subcomponent, which injects the fragment.
 */
package com.taltelin.mobile.profilecompletion.di;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.profilecompletion.impl.view.ProfileCompletionAltIdComposeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ProfileCompletionFeatureModule_ContributeProfileCompletionAltIdComposeFragment.ProfileCompletionAltIdComposeFragmentSubcomponent.class)
public abstract class ProfileCompletionFeatureModule_ContributeProfileCompletionAltIdComposeFragment {
  private ProfileCompletionFeatureModule_ContributeProfileCompletionAltIdComposeFragment() {}

  /**
   * Binds under the wildcard factory type so that factories for different fragment classes can
   * share one map.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileCompletionAltIdComposeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileCompletionAltIdComposeFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface ProfileCompletionAltIdComposeFragmentSubcomponent extends
      AndroidInjector<ProfileCompletionAltIdComposeFragment> {
    /**
     * create receives the fragment, and inside the subcomponent the fragment is available as a
     * bound instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileCompletionAltIdComposeFragment> {}
  }
}
