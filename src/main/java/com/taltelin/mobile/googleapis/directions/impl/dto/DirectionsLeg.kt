package com.taltelin.mobile.googleapis.directions.impl.dto

import com.google.gson.annotations.Expose

/**
 * Represents a portion of the route from the starting LatLng to the ending LatLng
 * This response specifically only tells how long it will take to drive it
 *
 * Example JSON return
 * {
     "distance" : {
       "text" : "0.9 mi",
       "value" : 1504
     },
     "duration" : {
       "text" : "3 mins",
       "value" : 155
     },
     "end_address" : "200 Sample Ave, Exampletown, XX 00000, USA",
     "end_location" : {
       "lat" : 35.2740720,
       "lng" : -80.8924979
     },
     "start_address" : "100 Placeholder Rd, Exampletown, XX 00000, USA",
     "start_location" : {
       "lat" : 35.2517170,
       "lng" : -80.8848120
     },
     "steps" : [ ],
     "traffic_speed_entry" : [ ],
     "via_waypoint" : []
   }
 */
data class DirectionsLeg(@Expose val duration: TextValueObject) {
    /**
     * Only duration is mapped, and its value is seconds, e.g. 155 for "3 mins". The empty
     * companion lets extensions be declared on DirectionsLeg.Companion.
     */
    companion object
}
