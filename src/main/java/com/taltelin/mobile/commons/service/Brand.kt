package com.taltelin.mobile.commons.service

/** A brand to filter a product search by, with the number of products that carry it. */
data class Brand(val name: String, val count: Int)
