package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view
