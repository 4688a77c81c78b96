/*
 * Serializable asset holding an icon name and a title, each defaulting to an empty string. Its
 * companion object serves as the asset's metadata: it gives the schema name and version, and a
 * strategy that ignores the serializer it is given and returns the generated Icon serializer.
 */
package com.taltelin.amp.assets.icon

import com.taltelin.amp.registry.common.Asset
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.DynamicAssetSerializer
import com.taltelin.amp.registry.common.Schema
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** Icon asset */
@Serializable
public class Icon(
    val iconName: String = "",
    val title: String = "",
) :
    Asset {
    public companion object : AssetMeta {
        override val schema: Schema =
            Schema(
                name = "iconimage",
                version = "1.0.0",
            )

        override val deserializationStrategy: (DynamicAssetSerializer) -> DeserializationStrategy<out Asset> = { Icon.serializer() }
    }

    /**
     * Transient keeps assetMeta out of the encoded form, so a decoded instance gets the companion
     * again from this default.
     */
    @Transient
    override val assetMeta: AssetMeta = Companion
}
