/*
 * Holds one image's extension, name, target, URL and Long width and height.
 */
package com.taltelin.mobile.monetization.model

data class Image(
    val ext: String,
    val height: Long,
    val name: String,
    val target: String,
    val url: String,
    val width: Long
)
