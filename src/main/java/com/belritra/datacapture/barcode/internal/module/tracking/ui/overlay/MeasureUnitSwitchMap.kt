package com.belritra.datacapture.barcode.internal.module.tracking.ui.overlay
