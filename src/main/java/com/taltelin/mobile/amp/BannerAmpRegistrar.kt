/*
 * Supplies the AMP asset registry with the view builders this banner supports. The registration
 * lambda receives an AssetRegistry and registers seventeen builders one after another. The boost
 * wrapper builder gets the preferences manager, and the product list and product recommendation
 * builders get the injected ViewModelProvider.Factory.
 */
package com.taltelin.mobile.amp

import androidx.lifecycle.ViewModelProvider

import com.taltelin.amp.assets.page.PageViewBuilder
import com.taltelin.amp.assets.text.TextViewBuilder
import com.taltelin.amp.autorotator.AutoRotatorViewBuilder
import com.taltelin.amp.boostwrapper.BoostWrapperViewBuilder
import com.taltelin.amp.contentactionblock.ContentActionBlockViewBuilder
import com.taltelin.amp.embedcontainor.EmbedContainerViewBuilder
import com.taltelin.amp.espot.EspotViewBuilder
import com.taltelin.amp.header.HeaderViewBuilder
import com.taltelin.amp.hero.HeroViewBuilder
import com.taltelin.amp.image.imagenav.ImageNavViewBuilder
import com.taltelin.amp.image.imageset.ImageSetViewBuilder
import com.taltelin.amp.kpfproductrecs.KpfProdRecsViewBuilder
import com.taltelin.amp.listcontainer.ListContainerViewBuilder
import com.taltelin.amp.listitem.ListItemViewBuilder
import com.taltelin.amp.productlist.ProductListViewBuilder
import com.taltelin.amp.quicklinks.QuickLinksViewBuilder
import com.taltelin.amp.registry.AssetRegistrar
import com.taltelin.amp.registry.AssetRegistry
import com.taltelin.amp.tabs.TabsViewBuilder
import com.taltelin.mobile.preferences.TaltelinPreferencesManager

import javax.inject.Inject

/**
 * @param preferencesManager provides and manages access to preferences.
 */
class BannerAmpRegistrar @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager,
    private val viewModelFactory: ViewModelProvider.Factory,
) : AssetRegistrar {
    /**
     * The lambda object is created once per BannerAmpRegistrar, but each call builds new builder
     * instances. Calling it twice therefore registers a second set of builders. Both builders that
     * take viewModelFactory share the single factory injected here.
     */
    @Suppress("LongMethod")
    override val registration: (registry: AssetRegistry) -> Unit = { reg ->
        reg.register(AutoRotatorViewBuilder())
        reg.register(BoostWrapperViewBuilder(preferencesManager))
        reg.register(ContentActionBlockViewBuilder())
        reg.register(EmbedContainerViewBuilder())
        reg.register(EspotViewBuilder())
        reg.register(HeaderViewBuilder())
        reg.register(HeroViewBuilder())
        reg.register(ProductListViewBuilder(viewModelFactory))
        reg.register(KpfProdRecsViewBuilder(viewModelFactory))
        reg.register(ImageNavViewBuilder())
        reg.register(ImageSetViewBuilder())
        reg.register(PageViewBuilder())
        reg.register(TextViewBuilder())
        reg.register(TabsViewBuilder())
        reg.register(ListContainerViewBuilder())
        reg.register(ListItemViewBuilder())
        reg.register(QuickLinksViewBuilder())
    }
}
