package datesearch

import com.norvino.beneficiary.data.search.SearchCriteriaStore
import model.DateRange

/** Sets the dates of the booking search; null clears them. */
class SetDatesSearchCriteriaUseCase(private val store: SearchCriteriaStore) {

    suspend operator fun invoke(dateRange: DateRange?) = store.setDates(dateRange)
}
