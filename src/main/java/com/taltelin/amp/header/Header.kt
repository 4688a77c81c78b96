/*
 * Describes a serializable header asset with heading text, optional sub-texts, colours and a link.
 * Its companion is the asset metadata, pairing a schema with the generated serializer, and each
 * instance points to that companion and to a fixed analytics source.
 */
package com.taltelin.amp.header

import com.taltelin.amp.analytics.AnalyticsNavigationSource
import com.taltelin.amp.analytics.AnalyticsNavigationSourceProvider
import com.taltelin.amp.assets.common.HorizontalAlignment
import com.taltelin.amp.assets.common.Link
import com.taltelin.amp.assets.common.TextColor
import com.taltelin.amp.registry.common.Asset
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.DynamicAssetSerializer
import com.taltelin.amp.registry.common.Schema

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public class Header(
  public val headerText: String = "",
  public val subHeader: String? = null,
  public val subText: String? = null,
  public val alignment: HorizontalAlignment? = HorizontalAlignment.LEFT,
  public val textColor: TextColor = TextColor.APP_THEME,
  public val backgroundColor: String? = null,
  public val cta: Link? = null,
) : Asset, AnalyticsNavigationSourceProvider {

  public companion object : AssetMeta {
    override val schema: Schema = Schema("nativeheader", "1.0.0")
    /**
     * Ignores the dynamic serializer it is given and always returns the generated serializer for
     * Header.
     */
    override val deserializationStrategy: (DynamicAssetSerializer) -> DeserializationStrategy<Asset> = { _ -> Header.serializer() }
  }

  /**
   * Transient fields are left out of the serialized form and take these defaults when decoded.
   */
  @Transient
  override val assetMeta: AssetMeta = Header

  @Transient
  override val analyticsNavigationSource: AnalyticsNavigationSource = HeaderAnalyticsNavigationSource
}
