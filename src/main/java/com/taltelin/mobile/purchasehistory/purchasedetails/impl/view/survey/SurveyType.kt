/*
 * A closed set of survey variants, each a singleton that only supplies the string resource id that
 * OrderRatingView shows as the survey title.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.survey

import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R

sealed interface SurveyType {
    val titleRes: Int

    object Instacart : SurveyType {
        override val titleRes: Int = R.string.purchase_details_survey_description_instacart
    }

    object InStore : SurveyType {
        override val titleRes: Int = R.string.purchase_details_survey_description_instore
    }

    object Rating : SurveyType {
        override val titleRes: Int = R.string.purchase_details_survey_description_rating
    }
}
