/*
 * Turns an Icon asset into Compose UI. The builder returns a success result whose lambda casts its
 * first argument to Icon and shows IconView, and it reports Icon's companion as its metadata.
 * IconView draws the bundled ic_network drawable.
 */
package com.taltelin.amp.assets.icon

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.taltelin.amp.R
import com.taltelin.amp.registry.ComposableResult
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.ViewBuilder
import com.taltelin.amp.registry.common.ViewBuildingContext
import com.taltelin.design.compose.theme.KdsTheme

public class IconViewBuilder : ViewBuilder<Icon> {
    override fun composable(
        asset: Icon,
        viewBuildingContext: ViewBuildingContext,
    ): ComposableResult {
        // The cast assumes the renderable passed in is an Icon; any other type throws
        // ClassCastException.
        return ComposableResult.Success { renderableComposable, _, _ ->
            IconView(icon = renderableComposable as Icon)
        }
    }

    override fun assetMeta(): AssetMeta {
        // A bare class name used as a value refers to its companion object, which is the AssetMeta
        // here.
        return Icon
    }
}

@Composable
private fun IconView(icon: Icon) {
    Icon(
        painter = painterResource(R.drawable.ic_network),
        contentDescription = "content description",
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewIcon() {
    // Sample asset with iconName "Iconname" and title "Icon", wrapped in KdsTheme so the preview
    // uses the design-system theme.
    val preview = Icon("Iconname", "Icon")
    KdsTheme {
        IconView(preview)
    }
}
