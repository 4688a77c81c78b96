/*
 * Converts image-set contracts into AmpItem models by walking down their nesting: set, then image
 * data with its schema, then the image list, then each image. Each level has its own extension
 * function that calls the next one, and the list versions use map, so they keep input order and
 * size.
 */
package com.taltelin.mobile.monetization.model.mapper

import com.taltelin.mobile.monetization.model.AmpItem
import com.taltelin.mobile.monetization.model.Image
import com.taltelin.mobile.monetization.model.ImageList
import com.taltelin.mobile.monetization.model.ImageSet
import com.taltelin.mobile.monetization.model.Schema
import com.taltelin.mobile.monetization.model.contracts.ImageContract
import com.taltelin.mobile.monetization.model.contracts.ImageDataContract
import com.taltelin.mobile.monetization.model.contracts.ImageSetContract
import com.taltelin.mobile.monetization.model.contracts.ImageSetDataContract
import com.taltelin.mobile.monetization.model.contracts.SchemaContract

internal fun List<ImageSetContract>.toAmpList(): List<AmpItem> {
    return map { it.toImageSet() }
}

/**
 * Fields are passed by position, so this order must stay in step with AmpItem's constructor, since
 * swapping two same-typed fields would still compile.
 */
internal fun ImageSetContract.toImageSet(): AmpItem {
    return AmpItem(
        altText,
        imageSet.toImageSet(),
        linkTitle,
        nativeUrl,
        url
    )
}

/**
 * This overloads the ImageSetContract version by receiver type, and it builds the nested image
 * list and schema before wrapping them.
 */
internal fun ImageDataContract.toImageSet(): ImageSet {
    return ImageSet(data.toImageSetData(), schema.toSchema())
}

internal fun ImageSetDataContract.toImageSetData(): ImageList {
    return ImageList(images.toImageList())
}

internal fun List<ImageContract>.toImageList(): List<Image> {
    return map { it.toImage() }
}

internal fun ImageContract.toImage(): Image {
    return Image(ext, height, name, target, url, width)
}

internal fun SchemaContract.toSchema(): Schema {
    return Schema(name, version)
}
