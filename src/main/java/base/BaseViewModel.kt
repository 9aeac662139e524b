package base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/** A view model with a state [S] that its screen draws and events [E] that its screen acts on once. */
abstract class BaseViewModel<S, E>(initialState: S) : ViewModel() {

    protected val uiState = MutableStateFlow(initialState)
    val state: StateFlow<S> = uiState.asStateFlow()

    protected val events = MutableSharedFlow<E>()
    val eventFlow: SharedFlow<E> = events.asSharedFlow()
}
