/*
 * Registers PushNotificationsOnboardingDialogFragment for Dagger Android injection. The
 * subcomponent factory is placed in the injector map under the fragment's class, so
 * DispatchingAndroidInjector can find it when the fragment asks to be injected. The subcomponent
 * pulls in PushOnboardingModule, which supplies the bindings used inside that fragment's scope.
 */
package com.taltelin.mobile.coupon.onboarding.di;

import com.taltelin.mobile.coupon.onboarding.view.push.PushNotificationsOnboardingDialogFragment;
import com.taltelin.mobile.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = PushOnboardingFeatureModule_ContributePushNotificationsOnboardingDialogFragment.PushNotificationsOnboardingDialogFragmentSubcomponent.class
)
public abstract class PushOnboardingFeatureModule_ContributePushNotificationsOnboardingDialogFragment {
  /**
   * Only binding declarations live here, so the class is never instantiated.
   */
  private PushOnboardingFeatureModule_ContributePushNotificationsOnboardingDialogFragment() {
  }

  /**
   * The map is looked up by the fragment's exact runtime class, so a subclass would not match this
   * entry.
   */
  @Binds
  @IntoMap
  @ClassKey(PushNotificationsOnboardingDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PushNotificationsOnboardingDialogFragmentSubcomponent.Factory builder);

  /**
   * Dagger Subcomponent that will provide the full PushNotificationsOnboardingDialogFragment
   * injection scope.
   */
  @FragmentScope
  @Subcomponent(
      modules = PushOnboardingModule.class
  )
  public interface PushNotificationsOnboardingDialogFragmentSubcomponent extends AndroidInjector<PushNotificationsOnboardingDialogFragment> {
    /**
     * Each create call takes the fragment instance and yields a new subcomponent. FragmentScope
     * bindings from PushOnboardingModule are therefore not shared between two fragments.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PushNotificationsOnboardingDialogFragment> {
    }
  }
}
