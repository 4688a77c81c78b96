/*
 * Binds the fragment's subcomponent factory into the class-keyed injector map, so a
 * DispatchingAndroidInjector can find it by the fragment's runtime class. Each injection builds a
 * new fragment-scoped subcomponent that injects just that instance.
 */
package com.taltelin.mobile.krogerpay.di;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.krogerpay.ui.login.TaltelinPayDeviceSecurityDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers a subcomponent so TaltelinPayDeviceSecurityDialogFragment can be field-injected through
 * AndroidInjector.
 */
@dagger.Module(
    subcomponents = {
        TaltelinPayModule_ContributeTaltelinPayDeviceSecurityDialogFragment.TaltelinPayDeviceSecurityDialogFragmentSubcomponent.class
    }
)
public abstract class TaltelinPayModule_ContributeTaltelinPayDeviceSecurityDialogFragment {
  private TaltelinPayModule_ContributeTaltelinPayDeviceSecurityDialogFragment() {
  }

  // The parameter named builder is the subcomponent's Factory. It is widened to
  // AndroidInjector.Factory<?> so that every fragment's entry shares one map value type.
  @Binds
  @IntoMap
  @ClassKey(TaltelinPayDeviceSecurityDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TaltelinPayDeviceSecurityDialogFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface TaltelinPayDeviceSecurityDialogFragmentSubcomponent extends
      AndroidInjector<TaltelinPayDeviceSecurityDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TaltelinPayDeviceSecurityDialogFragment> {
    }
  }
}
