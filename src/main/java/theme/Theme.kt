/*
 * Fixed colours and text styles for the Compose screens, given as ARGB values with alpha FF, so
 * each colour is opaque. AppTheme reuses AppColors values, and AppTypography.button takes its
 * colour from AppTheme.primary, so a change to those sources carries over.
 */
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's colours. */
object AppColors {
    /**
     * The voucher list paints its sticky header and cards with this colour; it must stay opaque,
     * or cards would show through the pinned header.
     */
    val surface = Color(0xFFFFFFFF)
    val onSurface = Color(0xFF1B1B1F)
    /**
     * The same value as onSurface, but a separate constant, so each can change alone.
     */
    val textPrimary = Color(0xFF1B1B1F)
    val titleText = Color(0xFF14213D)
    val bodyText = Color(0xFF3A3A40)
    val captionText = Color(0xFF6B6B73)
    /**
     * White, drawn over the tinted status pills on voucher thumbnails.
     */
    val infoText = Color(0xFFFFFFFF)
    val warning = Color(0xFFE07A00)
    val highlight = Color(0xFF2E7D32)
    val divider = Color(0xFFE0E0E4)
    val bannerBackground = Color(0xFFEAF2FB)
    val topBarBackground = Color(0xFFFFFFFF)
}

/** The colours of the app's controls. */
object AppTheme {
    val primary = Color(0xFF1F5FAD)
    /**
     * The same value as primary, but not derived from it, so changing primary leaves progress as
     * it is.
     */
    val progress = Color(0xFF1F5FAD)
    val progressTrack = Color(0xFFD6E2F3)
    /**
     * topBar and topBarBackground both take AppColors.topBarBackground, so changing that one value
     * changes both.
     */
    val topBar = AppColors.topBarBackground
    val topBarBackground = AppColors.topBarBackground
    val strokeNormal = AppColors.divider
}

/** The app's text styles. */
object AppTypography {
    val caption = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
    /**
     * copy keeps caption's 12sp size and swaps only the weight; bodyStrong does the same with
     * body.
     */
    val captionStrong = caption.copy(fontWeight = FontWeight.Bold)
    val body = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
    val bodyStrong = body.copy(fontWeight = FontWeight.Bold)
    val weekDayLabel = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium)
    val title = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
    /**
     * The only style here with a colour of its own; the others get their colour through copy where
     * they are used.
     */
    val button = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, color = AppTheme.primary)
}
