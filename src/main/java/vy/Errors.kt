package vy

import errors.AppError
import errors.toAppError

/** The app's error for this throwable. */
fun Throwable.toMappedError(): AppError = toAppError()
