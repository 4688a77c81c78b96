/*
 * Adds DisclosureActivityViewModel to Dagger's multibound ViewModel map, keyed by its own class.
 * @Binds creates no instance, because the @Inject constructor provides one.
 */
package com.taltelin.mobile.welcome.wiring

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.welcome.impl.viewmodel.DisclosureActivityViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
public abstract class DisclosureModule {
    @ViewModelKey(DisclosureActivityViewModel::class)
    @Binds
    @IntoMap
    public abstract fun bindsDisclosureActivityViewModel(
        viewModel: DisclosureActivityViewModel
    ): ViewModel
}
