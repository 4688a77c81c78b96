/*
 * Marks a type as an asset that carries its own AssetMeta.
 */
package com.taltelin.amp.registry.common

public interface Asset {
    public val assetMeta: AssetMeta
}
