package com.solvefen.android.domain.usecase.user

import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

/**
 * Stores whether the book-hotel link shows; GetShowBookHotelLinkUseCase and ObserveShowHotelLink
 * read it.
 */
class SaveShowBookHotelLinkUseCase(private val iConfigDataService: IConfigDataService) :
    SuspendedExecutionUseCase<Boolean, Unit>() {

    override fun execute(param: Boolean) {
        iConfigDataService.save("book_hotel_link_pref", param)
    }
}
