package com.taltelin.amp.registry

import com.taltelin.amp.registry.common.Asset
import com.taltelin.amp.registry.common.DynamicAssetSerializer
import com.taltelin.amp.registry.common.Schema
import com.taltelin.amp.registry.common.ViewBuilder
import com.taltelin.amp.registry.common.ViewBuildingContext
import javax.inject.Inject
import kotlinx.serialization.DeserializationStrategy

/**
 * The asset types that a page can show: the registrar registers a view builder for each schema,
 * and pages find each asset's builder and deserializer by its schema (same name and major version).
 * A later registration for a schema wins.
 */
class AssetRegistry @Inject constructor(
    override val assetRegistrar: AssetRegistrar,
    override val ampConfiguration: AmpConfiguration,
    @Suppress("DEPRECATION") override val viewBuildingContext: ViewBuildingContext,
) : ViewBuilderProvider, DeserializerProvider {

    private val viewBuilders = mutableListOf<ViewBuilder<Asset>>()

    init {
        assetRegistrar.registerIn(this)
    }

    fun register(vararg viewBuilder: ViewBuilder<out Asset>) {
        @Suppress("UNCHECKED_CAST")
        viewBuilders += viewBuilder.map { it as ViewBuilder<Asset> }
    }

    override fun getViewBuilder(schema: Schema): ViewBuilder<Asset>? =
        viewBuilders.lastOrNull { it.assetMeta().schema == schema }

    override fun getDeserializer(schema: Schema): (DynamicAssetSerializer.() -> DeserializationStrategy<out Asset>)? =
        getViewBuilder(schema)?.assetMeta()?.deserializationStrategy?.let { strategy -> { strategy(this) } }
}
