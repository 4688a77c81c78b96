/*
 * Survey variants, named for the delivery or pickup flow each serves.
 */
package com.taltelin.mobile.tiprate.model

enum class SurveyVersion {
    INSTACART_DELIVERY,
    OCADO_DELIVERY,
    TALTELIN_PICKUP
}
