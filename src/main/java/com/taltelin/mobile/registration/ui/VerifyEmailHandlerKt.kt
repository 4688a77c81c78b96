package com.taltelin.mobile.registration.ui
