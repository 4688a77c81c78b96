package com.taltelin.mobile.commons.data.entity

/** One of the shopper's favorite (usual) products, kept for the banner it was synced for. */
data class FavoritesEntity(
    val upc: String,
    val banner: String,
    val pznTag: String?,
)
