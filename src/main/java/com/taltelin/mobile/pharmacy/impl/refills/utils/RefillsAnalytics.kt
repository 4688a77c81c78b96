/*
 * Records refill-flow analytics events. Each public fire method wraps its arguments in one of the
 * nested event data classes and passes it to the injected Telemeter. Every event reports the same
 * action twice: once as a BehavioralAnalyticsFacet built from the com.taltelin.analytics scenario
 * types, and once as a BehavioralAnalyticsFacet.Scenario built from the usageanalytics scenario
 * types. All events except the page-view one share the "refill" component name. The class keeps no
 * state between calls, so the order of start, continue and complete events is up to the callers.
 */
package com.taltelin.mobile.pharmacy.impl.refills.utils

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.CustomerFacingServiceErrorError
import com.taltelin.analytics.scenarios.CompleteFlow
import com.taltelin.analytics.scenarios.ContinueFlow
import com.taltelin.analytics.scenarios.CustomerFacingServiceError
import com.taltelin.analytics.scenarios.PageView
import com.taltelin.analytics.scenarios.StartFlow
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.getAnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueFlowComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FlowStepDescription
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.facet.Facet
import javax.inject.Inject

/**
 * Telemeter is constructor-injected. Each fire method builds one event and records it immediately,
 * with no buffering or deduplication.
 */
class RefillsAnalytics @Inject constructor(private val telemeter: Telemeter) {
  /**
   * Sealed so that every refills event shares this single description. Each subclass supplies only
   * its own facets.
   */
  internal sealed class RefillsAnalyticsEvents : Event {
    override val description: String
      get() = "Pharmacy Refills Analytics"

    /**
     * Page-view event: the raw AppPageName goes to PageView, while InitAppScenario receives the
     * converted name from getAnalyticsPageName().
     */
    internal data class InitPageEvent(val pageName: AppPageName) :
      RefillsAnalyticsEvents() {
      /**
       * A getter rather than a stored property, so each read of facets builds a new list from the
       * event's current fields.
       */
      override val facets: List<Facet>
        get() = listOf(
          BehavioralAnalyticsFacet {
            // Every facet in this class is tagged ProtectedHealthInformation, including this plain
            // page view.
            PageView(pageName = pageName, dataClassification = PageView.DataClassification.ProtectedHealthInformation)
          },
          BehavioralAnalyticsFacet.Scenario {
            InitAppScenario(
              pageName = pageName.getAnalyticsPageName()
            )
          }
        )
    }

    /**
     * The destination is fixed to the available-refill page, so the caller only chooses the
     * usageContext string.
     */
    internal data class StartNavigateForRetailOrMailOrderFlowEvent(val usageContext:String) :
      RefillsAnalyticsEvents() {
      override val facets: List<Facet>
        get() = listOf(
          BehavioralAnalyticsFacet {
            // This StartNavigate passes the destination as the page's string value and sets no
            // pageName, unlike ActionButtonClickEvent below.
            StartNavigate(
              componentName = COMPONENT,
              usageContext = usageContext,
              destination = AppPageName.RefillsViewAvailableRefill.value,
              dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
            )
          },
          BehavioralAnalyticsFacet.Scenario {
            // The same custom string is wrapped in UsageContext.Custom here, while the first facet
            // receives it unwrapped.
            StartNavigateScenario(
              pageName = AppPageName.RefillsViewAvailableRefill.getAnalyticsPageName(),
              componentName = ComponentName.Custom(COMPONENT),
              usageContext = UsageContext.Custom(usageContext),
              exitApp = StartNavigateExitApp.IsNotLeavingApp,
            )
          }
        )

    }

    /**
     * Starts the refill flow on whichever page the caller passes in.
     */
    internal data class StartFlowForRefillsEvent(
      val pageName: AppPageName
    ) : RefillsAnalyticsEvents() {
      override val facets: List<Facet>
        get() = listOf(
          BehavioralAnalyticsFacet {
            StartFlow(
              componentName = COMPONENT,
              appPageName = pageName,
              dataClassification = StartFlow.DataClassification.ProtectedHealthInformation
            )
          },
          BehavioralAnalyticsFacet.Scenario {
            // StartFlowScenario takes the component as StartFlowComponent.DynamicComponentName
            // rather than ComponentName.Custom.
            StartFlowScenario(
              pageName = pageName.getAnalyticsPageName(),
              componentName = StartFlowComponent.DynamicComponentName(COMPONENT)
            )
          }
        )
    }

    /**
     * A button tap recorded as a StartNavigate on the given page. Position is the optional item
     * index in a list.
     */
    internal data class ActionButtonClickEvent(
      val pageName: AppPageName,
      val usageContext: String,
      val position: Int?
    ) : RefillsAnalyticsEvents() {
      override val facets: List<Facet>
        get() = listOf(
          BehavioralAnalyticsFacet {
            // position?.toLong() keeps null as null. For example, position 3 is sent here as 3L
            // and to the scenario below as the Int 3.
            StartNavigate(
              componentName = COMPONENT,
              usageContext = usageContext,
              pageName = pageName,
              itemIndex = position?.toLong(),
              dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
            )
          },
          BehavioralAnalyticsFacet.Scenario {
            StartNavigateScenario(
              pageName = pageName.getAnalyticsPageName(),
              componentName = ComponentName.Custom(COMPONENT),
              usageContext = UsageContext.Custom(usageContext),
              exitApp = StartNavigateExitApp.IsNotLeavingApp,
              itemIndex = position,
            )
          }
        )

    }

    /**
     * Leaving the pharmacy-pickup cart. The first facet carries the prescription count as
     * customVar6, and the scenario carries it as noOfRx.
     */
    internal data class ContinueFlowFromCartToPharmacyDetails(
      val noOfRx: Int
    ) : RefillsAnalyticsEvents() {
      override val facets: List<Facet>
        get() = listOf(
          BehavioralAnalyticsFacet {
            // flowCompleted is false because the flow continues. Completion is reported only by
            // the CompleteFlow events.
            ContinueFlow(
              component = COMPONENT,
              pageName = AppPageName.PharmacyRefillPrescriptionCart,
              flowCompleted = false,
              customVar6 = noOfRx.toLong(),
              dataClassification = ContinueFlow.DataClassification.ProtectedHealthInformation
            )
          },
          BehavioralAnalyticsFacet.Scenario {
            ContinueFlowScenario(
              pageName = AppPageName.PharmacyRefillPrescriptionCart.getAnalyticsPageName(),
              componentName = ContinueFlowComponentName.DynamicComponentName(componentName = COMPONENT),
              noOfRx = noOfRx
            )
          }
        )

    }

    /**
     * Identical to the pharmacy-cart event except for the page, which is the mail-order cart.
     */
    internal data class ContinueFlowFromCartToMailOrderDetails(
      val noOfRx: Int
    ) : RefillsAnalyticsEvents() {
      override val facets: List<Facet>
        get() = listOf(
          BehavioralAnalyticsFacet {
            ContinueFlow(
              component = COMPONENT,
              pageName = AppPageName.MailRefillPrescriptionCart,
              flowCompleted = false,
              customVar6 = noOfRx.toLong(),
              dataClassification = ContinueFlow.DataClassification.ProtectedHealthInformation
            )
          },
          BehavioralAnalyticsFacet.Scenario {
            ContinueFlowScenario(
              pageName = AppPageName.MailRefillPrescriptionCart.getAnalyticsPageName(),
              componentName = ContinueFlowComponentName.DynamicComponentName(componentName = COMPONENT),
              noOfRx = noOfRx
            )
          }
        )

    }
    /**
     * Leaving the pickup-details page. The optional time slot is reported as the step description
     * in both facets.
     */
    internal data class ContinueFlowFromPharmacyDetailsToReview(
      val noOfRx: Int,
      val timeSlot: String?
    ) : RefillsAnalyticsEvents() {
      override val facets: List<Facet>
        get() = listOf(
          BehavioralAnalyticsFacet {
            // A null timeSlot leaves flowStepDescription null.
            ContinueFlow(
              component = COMPONENT,
              pageName = AppPageName.PharmacyRefillPrescriptionPickupDetails,
              flowCompleted = false,
              customVar6 = noOfRx.toLong(),
              flowStepDescription = timeSlot,
              dataClassification = ContinueFlow.DataClassification.ProtectedHealthInformation
            )
          },
          BehavioralAnalyticsFacet.Scenario {
            ContinueFlowScenario(
              pageName = AppPageName.PharmacyRefillPrescriptionPickupDetails.getAnalyticsPageName(),
              componentName = ContinueFlowComponentName.DynamicComponentName(
                componentName = COMPONENT,
                flowDescription = timeSlot?.let { FlowStepDescription.CustomFlowStepDescription(description = it) }
              ),
              noOfRx = noOfRx
            )
          }
        )
    }

    /**
     * Retail completion on the pickup review-and-submit page. It reports the prescription count
     * and how the order is paid.
     */
    internal data class CompleteFlowEventRetail(
      val noOfRx: Int,
      val isPayOnline: Boolean
    ) :
      RefillsAnalyticsEvents() {
      override val facets: List<Facet>
        get() = listOf(
          BehavioralAnalyticsFacet {
            // Here COMPONENT goes into flowStepDescription, since this CompleteFlow call takes no
            // component argument.
            CompleteFlow(
              flowStepDescription = COMPONENT,
              appPageName = AppPageName.PharmacyRefillPrescriptionReviewAndSubmit,
              customVar6 = noOfRx.toLong(),
              paymentMethod = getPaymentMethodV1(isPayOnline),
              dataClassification = CompleteFlow.DataClassification.ProtectedHealthInformation
            )
          },
          BehavioralAnalyticsFacet.Scenario {
            CompleteFlowScenario(
              pageName = AppPageName.PharmacyRefillPrescriptionReviewAndSubmit.getAnalyticsPageName(),
              componentName = CompleteFlowComponent.DynamicComponentName(COMPONENT),
              noOfRx = noOfRx,
              paymentMethod = getPaymentMethodLegacy(isPayOnline)
            )
          }
        )

      /**
       * Two mappers are needed because each facet expects a different payment-method type. Both
       * map true to CreditCard and false to PayAtKiosk.
       */
      private fun getPaymentMethodLegacy(isPayOnline: Boolean) = if (isPayOnline) {
        AnalyticsObject.PaymentMethod.CreditCard
      } else {
        AnalyticsObject.PaymentMethod.PayAtKiosk
      }

      private fun getPaymentMethodV1(isPayOnline: Boolean) = if (isPayOnline) {
        CompleteFlow.PaymentMethod.CreditCard
      } else {
        CompleteFlow.PaymentMethod.PayAtKiosk
      }
    }

    /**
     * Mail-order completion on the mail review-and-submit page. Neither facet sets a payment
     * method.
     */
    internal data class CompleteFlowEventMailOrder(
      val noOfRx: Int,
    ) :
      RefillsAnalyticsEvents() {
      override val facets: List<Facet>
        get() = listOf(
          BehavioralAnalyticsFacet {
            CompleteFlow(
              flowStepDescription = COMPONENT,
              appPageName = AppPageName.MailRefillPrescriptionReviewAndSubmit,
              dataClassification = CompleteFlow.DataClassification.ProtectedHealthInformation
            )
          },
          BehavioralAnalyticsFacet.Scenario {
            CompleteFlowScenario(
              pageName = AppPageName.MailRefillPrescriptionReviewAndSubmit.getAnalyticsPageName(),
              componentName = CompleteFlowComponent.DynamicComponentName(COMPONENT)
            )
          }
        )
    }

    /**
     * A service failure shown to the customer. The fields are declared as endPoint, errorMessage,
     * responseCode, pageName, which differs from the parameter order of
     * fireCustomerFacingServiceError.
     */
    internal data class ServiceFailureEvent(
      val endPoint: String,
      val errorMessage: String,
      val responseCode: Int,
      val pageName: AppPageName
    ) :
      RefillsAnalyticsEvents() {
      override val facets: List<Facet>
        get() = listOf(
          BehavioralAnalyticsFacet {
            // Sends a one-element error list with the category as the ERROR_CATEGORY string. The
            // response code is widened to Long, so 503 becomes 503L.
            CustomerFacingServiceError(
              componentName = COMPONENT,
              errors = listOf(
                CustomerFacingServiceErrorError(
                  errorDescription = errorMessage,
                  endpoint = endPoint,
                  errorCategory = ERROR_CATEGORY,
                  errorCode = responseCode.toLong()
                )
              ),
              pageName = pageName,
              dataClassification = CustomerFacingServiceError.DataClassification.ProtectedHealthInformation
            )
          },
          BehavioralAnalyticsFacet.Scenario {
            // The scenario copy uses the PharmacyAndWellness enum for the category and the
            // response code as text, so 503 becomes "503".
            CustomerFacingServiceErrorScenario(
              componentName = ComponentName.Custom(COMPONENT),
              pageName = pageName.getAnalyticsPageName(),
              errors = listOf(
                ErrorObject.CustomerFacingError(
                  errorCategory = AnalyticsObject.ErrorCategory.PharmacyAndWellness,
                  errorDescription = errorMessage,
                  endpoint = endPoint,
                  responseCode = responseCode.toString()
                )
              )
            )
          }
        )
    }
  }

  fun fireInitApp(pageName: AppPageName) {
    telemeter.record(RefillsAnalyticsEvents.InitPageEvent(pageName))
  }

  fun fireStartNavigateRetailOrMailOrderFlow(usageContext: String) {
    telemeter.record(RefillsAnalyticsEvents.StartNavigateForRetailOrMailOrderFlowEvent(usageContext))
  }

  /**
   * position defaults to null, so callers on screens without a list can leave it out.
   */
  fun fireStartNavigateForButtonClick(pageName: AppPageName, usageContext: String, position: Int? = null) {
    telemeter.record(RefillsAnalyticsEvents.ActionButtonClickEvent(pageName, usageContext, position))
  }

  fun fireStartFlowForPageNavigation(pageName: AppPageName) {
    telemeter.record(RefillsAnalyticsEvents.StartFlowForRefillsEvent(pageName))
  }

  fun fireContinueFlowFromCartToPharmacyDetails(noOfRx: Int) {
    telemeter.record(RefillsAnalyticsEvents.ContinueFlowFromCartToPharmacyDetails(noOfRx))
  }

  fun fireContinueFlowFromCartToMailOrderDetails(noOfRx: Int) {
    telemeter.record(RefillsAnalyticsEvents.ContinueFlowFromCartToMailOrderDetails(noOfRx))
  }

  /**
   * timeSlot may be null when no slot was chosen. The event then omits the step description.
   */
  fun fireContinueFlowFromPharmacyDetailsToReview(noOfRx: Int, timeSlot: String?) {
    telemeter.record(RefillsAnalyticsEvents.ContinueFlowFromPharmacyDetailsToReview(noOfRx, timeSlot))
  }

  /**
   * isPayOnline selects the payment method reported in both facets: true is CreditCard, false is
   * PayAtKiosk.
   */
  fun fireCompleteFlowRetail(
    noOfRx: Int,
    isPayOnline: Boolean,
  ) {
    telemeter.record(
      RefillsAnalyticsEvents.CompleteFlowEventRetail(
        noOfRx,
        isPayOnline
      )
    )
  }

  fun fireCompleteFlowMailOrder(
    noOfRx: Int,
  ) {
    telemeter.record(
      RefillsAnalyticsEvents.CompleteFlowEventMailOrder(
        noOfRx
      )
    )
  }

  fun fireCustomerFacingServiceError(
    pageName: AppPageName,
    endPoint: String,
    errorMessage: String,
    responseCode: Int
  ) {
    // Arguments are passed in the order the event declares its fields, not in this method's
    // parameter order, so any change to either order must keep the two in step.
    telemeter.record(RefillsAnalyticsEvents.ServiceFailureEvent(endPoint, errorMessage, responseCode, pageName))
  }

  /**
   * The constants are private to the companion, yet the nested event classes can reach them
   * because they are declared inside RefillsAnalytics.
   */
  companion object {
    /**
     * The shared component name for every event except InitPageEvent. Changing it changes the
     * reported component in both facet types at once.
     */
    private const val COMPONENT = "refill"
    private const val ERROR_CATEGORY = "pharmacy and wellness"
  }
}
