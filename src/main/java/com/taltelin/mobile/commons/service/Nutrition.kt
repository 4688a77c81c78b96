package com.taltelin.mobile.commons.service

/** A nutrition filter of a product search, with the number of products that meet it. */
data class Nutrition(val name: String, val count: Int)
