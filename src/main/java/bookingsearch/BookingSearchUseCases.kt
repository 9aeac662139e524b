package bookingsearch

import com.norvino.beneficiary.data.search.SearchCriteriaStore
import kotlinx.coroutines.flow.Flow
import model.DateRange
import result.Result

/**
 * The dates of the booking search as they change, for a calendar that picks them until it applies or is
 * closed: the dates it starts from are kept as the saved ones, which a reset goes back to.
 */
class GetRelevantDateRangeFlowUseCase(private val store: SearchCriteriaStore) {

    suspend operator fun invoke(): Result<Flow<DateRange?>> = Result.Success(store.dates).also { store.save() }
}

/** Keeps the dates picked so far as the saved ones. */
class SaveBookingTempSearchCriteriaUseCase(private val store: SearchCriteriaStore) {

    suspend operator fun invoke() = store.save()
}

/** Drops the dates picked since the last save. */
class ResetBookingTempSearchCriteriaUseCase(private val store: SearchCriteriaStore) {

    suspend operator fun invoke() = store.reset()
}
