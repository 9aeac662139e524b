package utils

/** Puts [value] in place of each `{key}` of this text. */
fun String.replaceArg(key: String, value: String): String = replace("{$key}", value)

/** Puts each value in place of its `{key}`. */
fun String.format(vararg args: Pair<String, String>): String = args.fold(this) { text, (key, value) -> text.replaceArg(key, value) }
