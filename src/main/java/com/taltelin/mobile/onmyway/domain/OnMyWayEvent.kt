/*
 * Defines the telemetry events for the pickup check-in "On My Way" flow, with each event giving a
 * fixed description and a list of facets. Most events pair a Scenario facet with a plain facet
 * that builds the matching typed analytics record, and both are fed the same page name, component
 * and context strings, so edits must keep the two in step. Singleton objects report screen loads
 * and navigation with no data. Data classes carry the ETA, rationale choice, permission result or
 * error message they report. Two nested classes implement Event directly and carry Failure facets
 * for receiver unregister errors, and the companion constants hold the strings shared across
 * events.
 */
package com.taltelin.mobile.onmyway.domain

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.CustomerFacingServiceErrorError
import com.taltelin.analytics.scenarios.ChooseOption
import com.taltelin.analytics.scenarios.CustomerFacingServiceError
import com.taltelin.analytics.scenarios.PageView
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.analyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ChooseOptionComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ChooseOptionScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Failure

/**
 * Sealed, so a when over OnMyWayEvent can list every subtype; the two IllegalReceiver classes
 * below are nested here but are not subtypes.
 */
sealed class OnMyWayEvent : Event {

  /**
   * Reports that the on-my-way page was shown: an init scenario plus a page view, both for
   * MypurchasesCheckInOnMyWay.
   */
  object OnMyWayViewCreated : OnMyWayEvent() {
    override val description: String = "On My Way View Created"

    override val facets: List<BehavioralAnalyticsFacet<*>> = listOf(
      BehavioralAnalyticsFacet.Scenario { InitAppScenario(AppPageName.MypurchasesCheckInOnMyWay.analyticsPageName) },
      BehavioralAnalyticsFacet {
        PageView(
          AppPageName.MypurchasesCheckInOnMyWay,
          dataClassification = PageView.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
      }
    )
  }

  /**
   * Same pattern as the view-created event, but for the enable-location modal page.
   */
  object LocationRationaleScreenLoad : OnMyWayEvent() {
    override val description: String = "Load Location Rationale"

    override val facets: List<BehavioralAnalyticsFacet<*>> = listOf(
      BehavioralAnalyticsFacet.Scenario { InitAppScenario(AppPageName.MypurchasesCheckInOnMyWayEnableLocationModal.analyticsPageName) },
      BehavioralAnalyticsFacet {
        PageView(
          AppPageName.MypurchasesCheckInOnMyWayEnableLocationModal,
          dataClassification = PageView.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
      }
    )
  }

  /**
   * Navigation from the check-in component with usage context "on my way"; the scenario wraps OMW
   * in UsageContext.Custom while the record takes the raw string and the component's value.
   */
  object OnMyWaySubmit : OnMyWayEvent() {
    override val description: String = "Submit On My Way"

    override val facets: List<BehavioralAnalyticsFacet<*>> = listOf(
      BehavioralAnalyticsFacet.Scenario {
        StartNavigateScenario(
          AppPageName.MypurchasesCheckInOnMyWay.analyticsPageName,
          ComponentName.PickupCheckIn,
          UsageContext.Custom(OMW),
          StartNavigateExitApp.IsNotLeavingApp
        )
      },
      BehavioralAnalyticsFacet {
        StartNavigate(
          ComponentName.PickupCheckIn.value,
          OMW,
          pageName = AppPageName.MypurchasesCheckInOnMyWay,
          dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
      }
    )
  }

  object NavigateToCheckIn : OnMyWayEvent() {
    override val description: String = "Navigate to Check In"

    override val facets: List<BehavioralAnalyticsFacet<*>> = listOf(
      BehavioralAnalyticsFacet.Scenario {
        StartNavigateScenario(
          AppPageName.MypurchasesCheckInOnMyWay.analyticsPageName,
          ComponentName.PickupCheckIn,
          UsageContext.Custom(IM_HERE),
          StartNavigateExitApp.IsNotLeavingApp
        )
      },
      BehavioralAnalyticsFacet {
        StartNavigate(
          ComponentName.PickupCheckIn.value,
          IM_HERE,
          pageName = AppPageName.MypurchasesCheckInOnMyWay,
          dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
      }
    )
  }

  /**
   * Same as the submit event but with context "map".
   */
  object NavigateToMap : OnMyWayEvent() {
    override val description: String = "Navigate to Map"

    override val facets: List<BehavioralAnalyticsFacet<*>> = listOf(
      BehavioralAnalyticsFacet.Scenario {
        StartNavigateScenario(
          AppPageName.MypurchasesCheckInOnMyWay.analyticsPageName,
          ComponentName.PickupCheckIn,
          UsageContext.Custom(MAP),
          StartNavigateExitApp.IsNotLeavingApp
        )
      },
      BehavioralAnalyticsFacet {
        StartNavigate(
          ComponentName.PickupCheckIn.value,
          MAP,
          pageName = AppPageName.MypurchasesCheckInOnMyWay,
          dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
      }
    )
  }

  /**
   * Unlike the other page events, this one uses the MypurchasesCheckInHere page name.
   */
  object OnSuccessPageLoad : OnMyWayEvent() {
    override val description: String = "On Success Page Load"

    override val facets: List<BehavioralAnalyticsFacet<*>> = listOf(
      BehavioralAnalyticsFacet.Scenario { InitAppScenario(AppPageName.MypurchasesCheckInHere.analyticsPageName) },
      BehavioralAnalyticsFacet {
        PageView(
          AppPageName.MypurchasesCheckInHere,
          dataClassification = PageView.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
      }
    )
  }

  /**
   * Equality follows eta because this is a data class. For eta 15, the scenario gets ReadyToGo(15)
   * and the record gets optionValue 15L, since the record needs a Long.
   */
  data class SubmitETA(val eta: Int) : OnMyWayEvent() {
    override val description: String = "Submit ETA"

    override val facets: List<BehavioralAnalyticsFacet<*>> = listOf(
      BehavioralAnalyticsFacet.Scenario {
        ChooseOptionScenario(
          ChooseOptionComponentName.ReadyToGo(eta),
          AppPageName.MypurchasesCheckInOnMyWay.analyticsPageName
        )
      },
      BehavioralAnalyticsFacet {
        ChooseOption(
          componentName = ChooseOption.ComponentName.ReadyToGo,
          optionValue = eta.toLong(),
          pageName = AppPageName.MypurchasesCheckInOnMyWay,
          dataClassification = ChooseOption.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
      }
    )
  }

  /**
   * The enum's value string becomes the usage context, so NOT_NOW is sent as "not now"; the
   * component is the custom "location services request modal" name.
   */
  data class LocationRationaleScreenNavigate(val context: RationaleNavigationContext) : OnMyWayEvent() {
    override val description: String = "Navigate from Location Rationale"

    override val facets: List<BehavioralAnalyticsFacet<*>> = listOf(
      BehavioralAnalyticsFacet.Scenario {
        StartNavigateScenario(
          AppPageName.MypurchasesCheckInOnMyWayEnableLocationModal.analyticsPageName,
          ComponentName.Custom(REQUEST_MODAL_COMPONENT_NAME),
          UsageContext.Custom(context.value),
          StartNavigateExitApp.IsNotLeavingApp
        )
      },
      BehavioralAnalyticsFacet {
        StartNavigate(
          REQUEST_MODAL_COMPONENT_NAME,
          context.value,
          pageName = AppPageName.MypurchasesCheckInOnMyWayEnableLocationModal,
          dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
      }
    )
  }

  /**
   * The component here is the OMW string rather than the modal name, and the usage context comes
   * from the permission result.
   */
  data class LocationRationalePermissionDialogNavigate(val permissionGranted: Boolean) :
    OnMyWayEvent() {
    override val description: String = "Navigate from Location Rationale Permission Dialog"

    override val facets: List<BehavioralAnalyticsFacet<*>> = listOf(
      BehavioralAnalyticsFacet.Scenario {
        StartNavigateScenario(
          AppPageName.MypurchasesCheckInOnMyWayEnableLocationModal.analyticsPageName,
          ComponentName.Custom(OMW),
          UsageContext.Custom(getUsageContext(permissionGranted)),
          StartNavigateExitApp.IsNotLeavingApp
        )
      },
      BehavioralAnalyticsFacet {
        StartNavigate(
          OMW,
          getUsageContext(permissionGranted),
          pageName = AppPageName.MypurchasesCheckInOnMyWayEnableLocationModal,
          dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
      }
    )

    /**
     * Maps true to "allow" and false to "deny". It reads only its argument and companion
     * constants, so it returns the same value whenever the facets call it.
     */
    private fun getUsageContext(accept: Boolean): String {
      return if (accept) {
        ACCEPT_LOCATION_SERVICES
      } else {
        DENY_LOCATION_SERVICES
      }
    }
  }

  /**
   * The message is sent in both error records under the PickupCheckIn category, and the page name
   * is the enable-location modal page.
   */
  data class MissingOrderInformationError(val message: String) : OnMyWayEvent() {
    override val description: String = "Order information is missing"

    override val facets: List<BehavioralAnalyticsFacet<*>> = listOf(
      BehavioralAnalyticsFacet.Scenario {
        CustomerFacingServiceErrorScenario(
          ComponentName.Custom(ALERT_COMPONENT_NAME),
          AppPageName.MypurchasesCheckInOnMyWayEnableLocationModal.analyticsPageName,
          listOf(ErrorObject.CustomerFacingError(AnalyticsObject.ErrorCategory.PickupCheckIn, message, "null", "-1"))
        )
      },
      BehavioralAnalyticsFacet {
        CustomerFacingServiceError(
          ALERT_COMPONENT_NAME,
          listOf(
            CustomerFacingServiceErrorError(
              message,
              AnalyticsObject.ErrorCategory.PickupCheckIn.value,
              "null",
              -1L
            )
          ),
          AppPageName.MypurchasesCheckInOnMyWayEnableLocationModal,
          CustomerFacingServiceError.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
      }
    )
  }

  /**
   * Implements Event rather than OnMyWayEvent, so it sits outside the sealed hierarchy. A caller
   * that passes only ex gets the default text as both the description and the Failure message.
   */
  data class OnMyWayActivityIllegalReceiverEvent(
    private val eventDescription: String = "BroadcastReceiver was null while trying to unregister",
    private val ex: IllegalArgumentException
  ) : Event {

    override val description: String = eventDescription
    /**
     * The facet list holds a single Failure that carries the caught exception with the same text
     * as the description.
     */
    override val facets: List<Failure> =
      listOf(Failure(eventDescription, ex))
  }

  /**
   * Same shape as the activity receiver event, with a default text that names the ETA service.
   */
  data class OnMyWayETAServiceIllegalReceiverEvent(
    private val eventDescription: String = "BroadcastReceiver was null while trying to unregister in ETA service",
    private val ex: IllegalArgumentException
  ) : Event {
    override val description: String = eventDescription
    override val facets: List<Failure> =
      listOf(Failure(eventDescription, ex))
  }

  /**
   * Each entry's value is the exact usage-context string sent by LocationRationaleScreenNavigate.
   */
  enum class RationaleNavigationContext(val value: String) {
    CONTINUE("continue"),
    NOT_NOW("not now"),
    HOW_IT_WORKS("how it works"),
  }

  /**
   * These strings are read by both facets of each event, so changing one changes the scenario and
   * the record together.
   */
  companion object {
    const val ACCEPT_LOCATION_SERVICES: String = "allow"
    const val DENY_LOCATION_SERVICES: String = "deny"
    const val REQUEST_MODAL_COMPONENT_NAME: String = "location services request modal"
    /**
     * Used both as a usage context for the submit event and as a component name for the permission
     * dialog event.
     */
    const val OMW: String = "on my way"
    const val IM_HERE: String = "I'm Here"
    const val MAP: String = "map"
    /**
     * Used as the component name in both error records of MissingOrderInformationError.
     */
    const val ALERT_COMPONENT_NAME: String = "on my way rational"
  }
}
