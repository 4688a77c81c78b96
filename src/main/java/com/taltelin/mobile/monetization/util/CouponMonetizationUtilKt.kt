package com.taltelin.mobile.monetization.util
