package com.taltelin.amp.image.extensions

import com.taltelin.amp.image.imageset.ImageSet
import com.taltelin.amp.image.imageset.ImageSetConfig

/*
 * Extension functions for the image config map.
 */

/**
 * Indicates that the image should maintain its aspect ratio when sized.
 * Also marks the size as provided.
 */
public fun MutableMap<String, Any>.maintainAspectRatio(): MutableMap<String, Any> {
    // Reuses the stored config so earlier calls keep their settings; a missing entry, or one of
    // another type, is replaced by a new config.
    val config = get("ImageSetConfig") as? ImageSetConfig ?: ImageSetConfig()
    config.maintainAspectRatio = true
    // Keeping the aspect ratio also counts as a provided size, so isSizeProvided becomes true.
    config.sizeProvided = true
    // Required when the config was just created; otherwise this stores the same object again.
    this["ImageSetConfig"] = config
    return this
}

/**
 * Getter for ImageSetConfig.maintainAspectRatio
 */
public fun Map<String, Any?>.isMaintainAspectRatio(): Boolean {
    // A missing or wrongly typed entry reads as false; the other getters fall back to
    // Style.Default and an empty string.
    val config = get("ImageSetConfig") as? ImageSetConfig
    return config?.maintainAspectRatio ?: false
}

/**
 * Indicates that a custom image size is provided to the image.
 */
public fun MutableMap<String, Any>.provideSize(): MutableMap<String, Any> {
    val config = get("ImageSetConfig") as? ImageSetConfig ?: ImageSetConfig()
    config.sizeProvided = true
    this["ImageSetConfig"] = config
    return this
}

/**
 * Getter for ImageSetConfig.sizeProvided
 */
public fun Map<String, Any?>.isSizeProvided(): Boolean {
    val config = get("ImageSetConfig") as? ImageSetConfig
    return config?.sizeProvided ?: false
}

/**
 * Applies the card style to the image set.
 */
public fun MutableMap<String, Any>.withCardStyle(): MutableMap<String, Any> {
    val config = get("ImageSetConfig") as? ImageSetConfig ?: ImageSetConfig()
    config.imageSetStyle = ImageSet.Style.Card
    this["ImageSetConfig"] = config
    return this
}

/**
 * Getter for ImageSetConfig.imageSetStyle
 */
public fun Map<String, Any?>.imageSetStyle(): ImageSet.Style {
    val config = get("ImageSetConfig") as? ImageSetConfig
    return config?.imageSetStyle ?: ImageSet.Style.Default
}

/**
 * Indicate the content description for accessibility.
 */
public fun MutableMap<String, Any>.contentDescription(
    contentDescription: String
): MutableMap<String, Any> {
    val config = get("ImageSetConfig") as? ImageSetConfig ?: ImageSetConfig()
    config.contentDescription = contentDescription
    this["ImageSetConfig"] = config
    return this
}

/**
 * Getter for ImageSetConfig.contentDescription
 */
public fun Map<String, Any?>.contentDescription(): String {
    val config = get("ImageSetConfig") as? ImageSetConfig
    return config?.contentDescription ?: ""
}
