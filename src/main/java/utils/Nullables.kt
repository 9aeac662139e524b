/*
 * Helpers that turn nullable Boolean and Int values into plain ones.
 */
package utils

fun Boolean?.orFalse(): Boolean = this ?: false

/**
 * Gives the same result as orFalse for every input.
 */
fun Boolean?.isTrue(): Boolean = this == true

fun Int?.orDefault(default: Int): Int = this ?: default
