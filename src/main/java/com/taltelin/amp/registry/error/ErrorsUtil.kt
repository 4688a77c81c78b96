/*
 * Builds the analytics facet for a rendering error, with attributes shared by every error plus
 * details that depend on the error subtype.
 */
package com.taltelin.amp.registry.error

import com.taltelin.amp.analytics.AmpErrorFacet

fun createAmpErrorFacet(assetUrl: String?, error: NativeAmpError) : AmpErrorFacet {

    // Values may be null at this point: a null assetUrl becomes placeholder text, and any other
    // null values are dropped at the end.
    val extraAttrs =  mutableMapOf<String, String?>(
        "errorType" to error.errorType.value,
        "description" to error.description(),
        "systemErrorText" to error.message,
        "ampLibraryVersion" to "3.4.1",
        "assetPath" to (assetUrl ?: "error retrieving path")
    )
    // Both schema errors add the schema's name and version, URLOpeningError adds an event name,
    // and the other two subtypes add nothing.
    when(error){
        is NativeAmpError.ErrorDeserializing -> {

        }
        is NativeAmpError.FailedToRetrieveAmpJson -> {

        }
        is NativeAmpError.NoViewBuilderForSchema -> {
            extraAttrs["assetType"] = error.schema.name
            extraAttrs["assetVersion"] = error.schema.version
        }
        is NativeAmpError.UnknownSchemaError -> {
            extraAttrs["assetType"] = error.schema.name
            extraAttrs["assetVersion"] = error.schema.version
        }
        is NativeAmpError.URLOpeningError -> {
            //put event name in the attrs to send to app
            extraAttrs["eventName"] = "userEventError"
        }
    }
    // The lambda filters out null values each time it runs, so a null message leaves
    // systemErrorText out of the map.
    return AmpErrorFacet("NAmpRenderingError",{ extraAttrs.mapNotNull { (key, value) -> value?.let { key to it } }.toMap() })
}
