/*
 * Holds a private lambda returning the message for a region read failure.
 */
package com.salesforce.marketingcloud.storage.db

private val regionReadErrorMessage = { """Unable to read region from DB""" }
