/*
 * Binds KpfProdRecsViewModel into the Dagger ViewModel map under its own class key, so the map can
 * supply instances built through its injected constructor.
 */
package com.taltelin.amp.kpfproductrecs

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface KpfProductListAssetModule {
    @Binds
    @IntoMap
    @ViewModelKey(KpfProdRecsViewModel::class)
    fun bindKpfProdRecsViewModel(viewModel: KpfProdRecsViewModel): ViewModel
}
