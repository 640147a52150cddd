/*
 * Returns the book_hotel_link_pref flag from config storage with true as the default, so the link
 * shows unless a stored value disables it.
 */
package com.solvefen.android.domain.usecase.user

import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

class GetShowBookHotelLinkUseCase(private val iConfigDataService: IConfigDataService) :
    SuspendedExecutionUseCase<Unit, Boolean>() {
    override fun execute(param: Unit): Boolean {
        return iConfigDataService.getBoolean("book_hotel_link_pref", true)
    }
}
