package com.taltelin.mobile.search.model

/** A product category to browse; the id "-1" stands for the "view all" entry. */
data class Category(
    val id: String,
    val name: String,
    val imageUrl: String = "",
)
