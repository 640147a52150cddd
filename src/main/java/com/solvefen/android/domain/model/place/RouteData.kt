package com.solvefen.android.domain.model.place

/**
 * Compile-time constant, inlined at each use, so callers must be rebuilt after a change.
 */
const val CLOSED_ACTIVE = false

/**
 * Inlined where used; the value is matched as an exact, case-sensitive string.
 */
const val CLOSED = "closed"
