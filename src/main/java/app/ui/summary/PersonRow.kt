/*
 * Fills two icon-and-text pairs in a row binding, one for persons and one for a label, each set on
 * its own.
 */
package app.ui.summary

import androidx.annotation.DrawableRes
import app.databinding.PersonRowBinding

fun PersonRowBinding.setPersons(@DrawableRes iconRes: Int, persons: String) {
	personsIcon.setImageResource(iconRes)
	personsText.text = persons
}

fun PersonRowBinding.setLabel(@DrawableRes iconRes: Int, label: String) {
	labelIcon.setImageResource(iconRes)
	labelText.text = label
}
