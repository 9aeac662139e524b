package styles

import androidx.compose.ui.text.TextStyle

/** [emptyStyle] while there is no value, [valueStyle] once there is one. */
fun styleForValue(value: String?, emptyStyle: TextStyle, valueStyle: TextStyle): TextStyle =
    if (value == null) emptyStyle else valueStyle
