package com.taltelin.mobile.onmyway.notification
