/*
 * Title-cases only the first character; an empty string comes back unchanged.
 */
package extensions

fun String.capitalizeFirst(): String = replaceFirstChar { it.titlecase() }
