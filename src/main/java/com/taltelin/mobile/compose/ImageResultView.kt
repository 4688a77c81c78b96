package com.taltelin.mobile.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.skydoves.landscapist.glide.GlideImage

/**
 * 此元件可顯示影像網址、圖示資源或影像資源
 *
 * @param image 要顯示的影像：影像網址、圖示資源 ID 或影像資源 ID
 * @param modifier 套用於元件的修飾符，例如 padding 或點擊監聽器
 * @param contentScale 網址影像的縮放選項，例如 fill、fit、crop
 * @param contentDescription 無障礙用的內容描述
 * @param alpha 顯示時使用的透明度
 * @param imagePlaceholder 載入網址影像時顯示的佔位影像
 * @param imageError 網址影像載入失敗時顯示的影像
 * @param tint 顯示圖示資源時使用的顏色
 *
 */
@Suppress("LongParameterList")
@Composable
fun ImageResultView(
    image: ImageResult,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    contentDescription: String? = null,
    alpha: Float = LocalContentAlpha.current,
    @DrawableRes
    imagePlaceholder: Int = R.drawable.image_loading_placeholder,
    @DrawableRes
    imageError: Int = R.drawable.image_unavailable,
    tint: Color = LocalContentColor.current
) {
    // URLs load through Glide, showing imagePlaceholder while loading and imageError on failure.
    // Only URL images use contentScale. Icon resources are tinted, with alpha folded into the tint
    // color. Any other result draws nothing.
    when (image) {
        is ImageResult.Url -> GlideImage(
            imageModel = image.url,
            modifier = modifier,
            // Crop, Fit, Inside, FillHeight, FillWidth, None
            contentScale = contentScale,
            contentDescription = contentDescription,
            alpha = alpha,
            placeHolder = painterResource(id = imagePlaceholder),
            error = painterResource(id = imageError)
        )

        is ImageResult.IconResource -> Icon(
            painter = painterResource(id = image.res),
            contentDescription = contentDescription,
            modifier = modifier,
            tint = tint.copy(alpha = alpha)
        )

        is ImageResult.ImageResource -> {
            // Image resources are drawn with their own colors. tint is not applied, and alpha is
            // passed to Image directly.
            val img = painterResource(image.res)
            Image(
                painter = img,
                contentDescription = contentDescription,
                modifier = modifier,
                alpha = alpha,
            )
        }
        else -> { // Nothing is shown for any other result
        }
    }
}
