/*
 * Models each kind of dialog as a data class under one sealed parent, so a single DialogConfig
 * value carries its texts (as string resource ids or literal strings), behaviour flags such as
 * dismissible, and nullable callbacks for the user's choices. Because the hierarchy is sealed, a
 * when expression over DialogConfig can cover every subtype exhaustively. Kotlin generates equals,
 * hashCode and copy for each subtype, and lambda fields take part in equality by reference.
 */
package com.solvefen.android.domain.model

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.solvefen.android.domain.model.rating.Rating

sealed class DialogConfig {

    /**
     * Each text appears twice, as a nullable resource id and as a nullable literal string, and
     * nothing here requires either to be set; every field has a default, so AlertDialogConfig() is
     * valid.
     */
    data class AlertDialogConfig(
        @StringRes val titleRes: Int? = null,
        @StringRes val descRes: Int? = null,
        @StringRes val positiveButtonTitle: Int? = null,
        @StringRes val negativeButtonTitle: Int? = null,
        val title: String? = null,
        val desc: String? = null,
        val negativeCallBack: (() -> Unit?)? = null,
        val positiveCallBack: (() -> Unit?)? = null,
        val onShow: ((Boolean) -> Unit?)? = null,
        val isVerticalButtons: Boolean = false,
        val isDescSizeLarge: Boolean = false,
        val dismissible: Boolean = true,
    ) : DialogConfig()

    data class EULADialogConfig(
        @StringRes val titleRes: Int? = null,
        @StringRes val descRes: Int? = null,
        val title: String? = null,
        val desc: String? = null,
        val negativeCallBack: (() -> Unit?)? = null,
        val positiveCallBack: (() -> Unit?)? = null,
        val onShow: ((Boolean) -> Unit?)? = null,
        val dismissible: Boolean = true,
    ) : DialogConfig()

    /**
     * GifDialogConfig and InfoDialogConfig have the same shape, but data class equality also
     * compares the class, so a GifDialogConfig never equals an InfoDialogConfig with the same
     * photo.
     */
    data class GifDialogConfig(
        @RawRes val photo: Int? = null
    ) : DialogConfig()

    data class InfoDialogConfig(
        @RawRes val photo: Int? = null
    ) : DialogConfig()

    data class UpgradeSearchDialogConfig(
        val positiveCallBack: (() -> Unit?)? = null,
        val dismissible: Boolean = true,
    ) : DialogConfig()

    /**
     * Mirrors AlertDialogConfig without its layout flags, but isUsa has no default, so every
     * construction must pass it.
     */
    data class UpgradeDialogConfig(
        @StringRes val titleRes: Int? = null,
        @StringRes val descRes: Int? = null,
        @StringRes val positiveButtonTitle: Int? = null,
        @StringRes val negativeButtonTitle: Int? = null,
        val title: String? = null,
        val desc: String? = null,
        val negativeCallBack: (() -> Unit?)? = null,
        val positiveCallBack: (() -> Unit?)? = null,
        val onShow: ((Boolean) -> Unit?)? = null,
        val dismissible: Boolean = true,
        val isUsa: Boolean,
    ) : DialogConfig()

    data class DowngradeDialogConfig(
        val positiveCallBack: (() -> Unit?)? = null,
        val dismissible: Boolean = true,
    ) : DialogConfig()

    data class Progress(
        val stack: Boolean = false,
    ) : DialogConfig()

    data class ProgressUpdate(
        val stack: Boolean = false,
        val showProgressIconOnly: Boolean = false,
    ) : DialogConfig()

    /**
     * Both the callback and the request default to null, and the callback is declared to accept a
     * null TimePickerResponse.
     */
    data class TimePickerDialogConfig(
        val stack: Boolean = false,
        val submitTimeCallBack: ((TimePickerResponse?) -> Unit?)? = null,
        val timePickerRequest: TimePickerRequest? = null
    ) : DialogConfig()

    /**
     * The list defaults to empty, and selectedItem is not checked against the list.
     */
    data class SingleChoiceDialogConfig(
        @StringRes val titleRes: Int? = null,
        @StringRes val positiveButtonTitle: Int? = null,
        @StringRes val negativeButtonTitle: Int? = null,
        val onSelect: ((String?) -> Unit?)? = null,
        val list: List<String> = listOf(),
        val selectedItem: String? = null,
        val dismissible: Boolean = true,
    ) : DialogConfig()

    data class ShareDialogConfig(
        val stack: Boolean = false,
        val actionCallBack: ((ShareDialogAction?) -> Unit?)? = null
    ) : DialogConfig()

    /**
     * These five values are what ShareDialogConfig.actionCallBack receives; that parameter is
     * nullable, so the callback may also get null.
     */
    enum class ShareDialogAction {
        GOOGLE, WAZE, SNAP, CANCEL, SHARE
    }

    data class StopEditDeleteDialogConfig(
        val deleteCallBack: (() -> Unit?)? = null,
        val editCallBack: (() -> Unit?)? = null,
        val convertToWayPointCallBack: (() -> Unit?)? = null,
        val hideConvertToWayPointButton: Boolean = false,
        val showBookHotelButton: Boolean = false,
        val bookHotelCallback: (() -> Unit?)? = null,
        val cancelCallBack: (() -> Unit?)? = null,
        val dismissible: Boolean = true,
    ) : DialogConfig()

    /**
     * The rating has no default and must always be supplied, while both callbacks take a nullable
     * Rating.
     */
    data class RateAppDialogConfig(
        val dismissible: Boolean = true,
        val negativeCallBack: ((rating: Rating?) -> Unit?)? = null,
        val positiveCallBack: ((rating: Rating?) -> Unit?)? = null,
        val rating: Rating
    ) : DialogConfig()

    /**
     * Unit has a single value, so every EmptyDialog equals every other and all share one hashCode.
     */
    data class EmptyDialog(
        val unit: Unit
    ) : DialogConfig()
}
