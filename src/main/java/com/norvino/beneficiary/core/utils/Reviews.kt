package com.norvino.beneficiary.core.utils

/** A review counts as recommended only when it says so. */
fun isRecommended(value: Boolean?): Boolean = value == true
