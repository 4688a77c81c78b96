package com.taltelin.mobile.util
