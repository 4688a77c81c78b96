/*
 * Lets NotificationsFragment be injected through its own child subcomponent, whose factory goes
 * into the class-keyed map of injector factories. The subcomponent lists no modules, so everything
 * beyond the fragment itself comes from the component that installs this module.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.notifications.ui.NotificationsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Creates the subcomponent for our [NotificationsFragment].
 */
@Module(subcomponents = NotificationsFragmentModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent.class)
public abstract class NotificationsFragmentModule_ContributeNotificationsFragment {

    private NotificationsFragmentModule_ContributeNotificationsFragment() {
        // private constructor so that this class cannot be instantiated.
    }

    /**
     * This map entry is what a fragment's injection looks up; without it, the lookup finds no
     * factory for NotificationsFragment's class.
     */
    @Binds
    @IntoMap
    @ClassKey(NotificationsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationsFragmentSubcomponent.Factory factory);

    /**
     * Fragment-scoped bindings are kept for the life of one created subcomponent, so each injected
     * fragment instance gets its own.
     */
    @FragmentScope
    @Subcomponent
    public interface NotificationsFragmentSubcomponent extends AndroidInjector<NotificationsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotificationsFragment> {
        }
    }
}
