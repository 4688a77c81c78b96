package com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.events
