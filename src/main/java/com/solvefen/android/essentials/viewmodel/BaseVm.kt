/*
 * Gives each subclass a TAG holding its runtime class's simple name.
 */
package com.solvefen.android.essentials.viewmodel

import androidx.lifecycle.ViewModel

abstract class BaseVm : ViewModel() {
    val TAG: String? = this::class.simpleName
}
