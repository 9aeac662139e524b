/*
 * Returns the date range that the search criteria store currently holds, or null when it holds
 * none.
 */
package search

import com.norvino.beneficiary.data.search.SearchCriteriaStore
import model.DateRange

class GetBookingSearchDateRangeUseCase(private val store: SearchCriteriaStore) {

    suspend operator fun invoke(): DateRange? = store.dates.value
}
