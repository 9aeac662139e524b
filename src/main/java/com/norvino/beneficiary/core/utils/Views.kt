/*
 * Sets views VISIBLE or GONE, one or several at a time; GONE also gives up their layout space.
 */
package com.norvino.beneficiary.core.utils

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun show(vararg views: View) = views.forEach { it.show() }

fun hide(vararg views: View) = views.forEach { it.hide() }
