/*
 * NoSelection is a stateless singleton case of this sealed selection type.
 */
package calendar

sealed class DateSelection {
    object NoSelection : DateSelection()
}
