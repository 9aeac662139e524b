/*
 * Two fixed kinds of date selection: one single date or a range.
 */
package booking.banner

sealed class SelectionType {
    object SingleDateType : SelectionType()
    object RangeType : SelectionType()
}
