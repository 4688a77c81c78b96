package com.taltelin.mobile.storelocator.impl.details

/**
 * Guest features shown on the store details screen
 *
 * @property name name of the feature
 * The name is shown in bold
 *
 * @property description description for the feature
 * The description is shown in regular font weight
 * @property actionLabel action label is a text that is shown, and it designates action that a user should take on a feature
 *
 *
 * @property action action this is a callback that will be invoked on feature click
 * @property testTag test tag for automation
 */
public data class PopularFeature(
    val name: String,
    val description: String,
    val actionLabel: String,
    val action: () -> Unit,
    val testTag: String,
)
