/*
 * Serializable page metadata with a required title; the description may be null and defaults to an
 * empty string.
 */
package com.taltelin.amp.assets.page

import kotlinx.serialization.Serializable

@Serializable
internal class Meta(
    val title: String,
    val description: String? = ""
)
