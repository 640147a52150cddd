/*
 * A private function object whose invocation does nothing and returns Unit.
 */
package com.solvefen.android.ui.map

private object MapViewModelRouteFailErrorAction1 : () -> Unit {
    override fun invoke() = Unit
}
