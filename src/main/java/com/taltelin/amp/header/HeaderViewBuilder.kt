/*
 * Builds the header's view: it reports the Header metadata and returns a successful result whose
 * composable draws HeaderView.
 */
package com.taltelin.amp.header

import com.taltelin.amp.registry.ComposableResult
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.ViewBuilder
import com.taltelin.amp.registry.common.ViewBuildingContext

class HeaderViewBuilder : ViewBuilder<Header> {

    override fun assetMeta(): AssetMeta {
        return Header
    }

    override fun composable(
        asset: Header,
        viewBuildingContext: ViewBuildingContext
    ): ComposableResult {

        // The lambda casts its own argument, not asset, so a non-Header argument throws
        // ClassCastException.
        return ComposableResult.Success { assetArg, modifier, _ ->
            HeaderView(assetArg as Header, modifier, viewBuildingContext)
        }
    }
}
