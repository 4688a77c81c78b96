/*
 * Registers ProfileCompletionProductPreferenceFragment with dagger.android. A subcomponent factory
 * is placed into the class-keyed injector map. When the fragment is injected, the factory is found
 * by the fragment's class and creates a FragmentScope subcomponent for that one instance.
 */
package com.taltelin.mobile.profilecompletion.di;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.profilecompletion.impl.view.ProfileCompletionProductPreferenceFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ProfileCompletionFeatureModule_ContributeProfileCompletionProductPreferenceFragment.ProfileCompletionProductPreferenceFragmentSubcomponent.class)
public abstract class ProfileCompletionFeatureModule_ContributeProfileCompletionProductPreferenceFragment {
  /**
   * Private so that nobody creates the abstract module; it exists only for its annotations.
   */
  private ProfileCompletionFeatureModule_ContributeProfileCompletionProductPreferenceFragment() {}

  /**
   * Two entries with this class key in the same component would be rejected as duplicate map keys.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileCompletionProductPreferenceFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileCompletionProductPreferenceFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface ProfileCompletionProductPreferenceFragmentSubcomponent extends
      AndroidInjector<ProfileCompletionProductPreferenceFragment> {
    /**
     * The fragment passed to create is bound inside the subcomponent, so that subcomponent's
     * bindings can depend on it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileCompletionProductPreferenceFragment> {
    }
  }
}
