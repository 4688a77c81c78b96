package com.taltelin.mobile.commons.data.model

/** Why a product search gave no products (the search service failed or could not be reached). */
class SearchErrorData
