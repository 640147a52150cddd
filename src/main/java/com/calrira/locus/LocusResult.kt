package com.calrira.locus

import android.location.Location

/** One answer of [Locus]: a location, or the error that kept it from one. */
data class LocusResult(val location: Location? = null, val error: Throwable? = null)
