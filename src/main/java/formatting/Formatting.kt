package formatting

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import utils.replaceArg

fun LocalDate.formatDate(): String = formatDate("dd/MM/yyyy")

fun LocalDate.formatDate(pattern: String): String = format(DateTimeFormatter.ofPattern(pattern))

/** Puts [value] in place of each `{key}` of this text. */
fun String.replacePlaceholder(key: String, value: String): String = replaceArg(key, value)
