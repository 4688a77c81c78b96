package com.taltelin.mobile.amp.domain

import com.google.gson.JsonObject
import com.taltelin.mobile.amp.domain.common.AmpSchema

/**
 * A draft AMP document as the preview endpoint answers it: the asset's schema and its data, as a
 * published document holds them.
 */
data class ALayerAmpPreviewResponseContract(
    val schema: AmpSchema,
    val data: JsonObject,
)
