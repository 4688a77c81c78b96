/*
 * Exception holding an error message, response path and status code.
 */
package com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.service

data class PDPCarouselProductsException(val errorMessage: String, val path: String, val code: Int): Exception(errorMessage)
