/*
 * Contributes an injector for SecurityQuestionsFragment. The module annotation attaches the
 * subcomponent to the installing component, and the map binding lets the dispatching injector pick
 * this factory by class, so each fragment instance gets its own subcomponent and member injection.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.login.ui.securityquestions.SecurityQuestionsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        PharmacyLoginFragmentModule_ContributeSecurityQuestionsFragment
            .SecurityQuestionsFragmentSubcomponent.class)
public abstract class PharmacyLoginFragmentModule_ContributeSecurityQuestionsFragment {

  private PharmacyLoginFragmentModule_ContributeSecurityQuestionsFragment() {}

  /**
   * The key is the exact fragment class; injecting an instance of a different class never reaches
   * this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(SecurityQuestionsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SecurityQuestionsFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so it only exposes parent bindings plus the fragment instance passed to
   * create.
   */
  @FragmentScope
  @Subcomponent
  public interface SecurityQuestionsFragmentSubcomponent
      extends AndroidInjector<SecurityQuestionsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SecurityQuestionsFragment> {}
  }
}
