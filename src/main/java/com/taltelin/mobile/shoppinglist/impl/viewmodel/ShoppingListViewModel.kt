package com.taltelin.mobile.shoppinglist.impl.viewmodel

/**
 * This is the KEY that represents completed items
 * */
const val KEY_COMPLETED = "Completed"

/**
 * This is the KEY that represents items that are not available
 * */
const val KEY_NOT_AVAILABLE = "Not Available"

/**
 * Error message displayed when products cant be found
 * */
const val CAN_NOT_FIND_PRODUCTS = "We cannot find products at this time."
