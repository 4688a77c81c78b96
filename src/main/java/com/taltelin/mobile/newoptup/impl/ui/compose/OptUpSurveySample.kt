package com.taltelin.mobile.newoptup.impl.ui.compose

import com.taltelin.mobile.newoptup.impl.model.OptUpSurvey

/** The survey that the survey component's preview shows. */
internal val SURVEY_SAMPLE = OptUpSurvey(
    id = "sample",
    title = "Share feedback",
    message = "Do these insights help you understand the health of your purchases?"
)
