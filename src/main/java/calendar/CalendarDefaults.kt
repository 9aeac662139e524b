/*
 * Gathers the calendar's colours into one immutable set, which colors() builds from the app theme
 * and a few fixed ARGB values. Most day parts come in a normal and an invalid variant, and some
 * also have a selected variant. Every invalid text and tint shares one colour, and the invalid
 * backgrounds share a second, lighter one.
 */
package calendar

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import theme.AppColors
import theme.AppTheme

object CalendarDefaults {

    @Immutable
    data class CalendarColors(
        val background: Color,
        val weekDaysBackground: Color,
        val weekDaysContent: Color,
        val headerBackground: Color,
        val headerText: Color,
        val daysBackground: Color,
        val dayText: Color,
        val dayTextDisabled: Color,
        val dayTextInvalid: Color,
        val dayTextSelected: Color,
        val extraNight: Color,
        val extraNightInvalid: Color,
        val priceText: Color,
        val priceTextInvalid: Color,
        val priceTextSelected: Color,
        val checkBackground: Color,
        val checkBackgroundInvalid: Color,
        val checkTint: Color,
        val checkTintInvalid: Color,
        val dayBackground: Color,
        val dayBackgroundInvalid: Color,
        val dayBackgroundSelected: Color,
    )

    /**
     * These are private fields so that a colour used in several roles is set in one place.
     * Changing invalid changes every invalid text and tint at once.
     */
    private val invalid = Color(0xFFC62828)
    private val invalidLight = Color(0xFFFDE7E7)
    private val selected = Color(0xFFDCE8F7)

    fun colors() = CalendarColors(
        background = AppColors.surface,
        weekDaysBackground = AppColors.surface,
        weekDaysContent = AppColors.captionText,
        headerBackground = Color(0xFFF4F5F7),
        headerText = AppColors.titleText,
        daysBackground = AppColors.surface,
        dayText = AppColors.textPrimary,
        dayTextDisabled = Color(0xFFB8B8BE),
        dayTextInvalid = invalid,
        dayTextSelected = AppTheme.primary,
        extraNight = AppColors.warning,
        extraNightInvalid = invalid,
        priceText = AppColors.captionText,
        priceTextInvalid = invalid,
        priceTextSelected = AppTheme.primary,
        checkBackground = Color(0xFFE3F4E4),
        checkBackgroundInvalid = invalidLight,
        checkTint = AppColors.highlight,
        checkTintInvalid = invalid,
        dayBackground = Color.Transparent,
        dayBackgroundInvalid = invalidLight,
        dayBackgroundSelected = selected,
    )
}
