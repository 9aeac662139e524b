package viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/** What gives its screen states to draw, whatever their type. */
interface StateSource {
    val states: Flow<Any>
}

/** The view model of a web page screen: it hands its screen states of type [S]. */
abstract class WebViewModel<in S> : ViewModel(), StateSource {

    private val current = MutableStateFlow<Any?>(null)
    override val states: Flow<Any> = current.filterNotNull()

    protected fun setState(state: S) {
        current.value = state
    }
}
