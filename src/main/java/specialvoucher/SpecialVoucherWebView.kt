/*
 * Two view models for the special-voucher web page. The XML one reads a WebViewConfig from its
 * navigation arguments under the key CONFIG and sets it as its only state, so a missing entry
 * leaves the screen with no state at all. The other one builds the config itself from the backend
 * base URL and the selected voucher's code, publishes it through uiState and sends back navigation
 * through events.
 */
package specialvoucher

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import com.norvino.beneficiary.core.settings.BackendSettings
import com.norvino.beneficiary.domain.webview.WebViewConfig
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import specialvouchermodel.SpecialVoucherWebViewEvent
import specialvouchermodel.SpecialVoucherWebViewState
import viewmodel.WebViewModel
import voucher.GetSelectedVoucherUseCase

/** The arguments of the XML special-voucher screen: the page to show. */
data class SpecialVoucherWebViewFragmentXmlArgs(val config: WebViewConfig) : NavArgs {

    /**
     * Stores the config as a Serializable under CONFIG; fromBundle and the XML view model read it
     * back with that same key.
     */
    fun toBundle(): Bundle = bundleOf(CONFIG to config)

    companion object {
        const val CONFIG = "config"

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = SpecialVoucherWebViewFragmentXmlArgs(bundle.getSerializable(CONFIG) as WebViewConfig)
    }
}

/** The XML special-voucher screen: the page of its arguments, whose pages under [baseUrl] are the app's own. */
class SpecialVoucherWebViewXmlViewModel(savedStateHandle: SavedStateHandle, backendSettings: BackendSettings) :
    WebViewModel<SpecialVoucherWebViewState>() {

    /**
     * Read once when the view model is built; later changes to the backend settings do not reach
     * this value.
     */
    val baseUrl: String? = backendSettings.baseUrl()

    init {
        // Without a config in the saved state, setState is never called, and states, which filters
        // out nulls, emits nothing.
        savedStateHandle.get<WebViewConfig>(SpecialVoucherWebViewFragmentXmlArgs.CONFIG)
            ?.let { setState(SpecialVoucherWebViewState.ConfigLoaded(it)) }
    }
}

data class SpecialVoucherWebViewUiState(val config: WebViewConfig? = null)

/** The special-voucher page of the selected voucher, where its box is exchanged. */
class SpecialVoucherWebViewViewModel(
    getSelectedVoucherUseCase: GetSelectedVoucherUseCase,
    backendSettings: BackendSettings,
) : ViewModel() {

    /**
     * Starts with a null config and keeps it if the voucher can't be loaded.
     */
    private val state = MutableStateFlow(SpecialVoucherWebViewUiState())
    val uiState: StateFlow<SpecialVoucherWebViewUiState> = state

    /**
     * No replay: a NavigateBack emitted while nobody collects is dropped, and one emitted while
     * collecting suspends until it is delivered.
     */
    private val navigation = MutableSharedFlow<SpecialVoucherWebViewEvent>()
    val events: SharedFlow<SpecialVoucherWebViewEvent> = navigation

    init {
        viewModelScope.launch {
            // Any failure, including the exception thrown when no voucher is selected, is
            // swallowed here, and the config stays null.
            val voucher = runCatching { getSelectedVoucherUseCase() }.getOrNull() ?: return@launch
            // Joins the base URL, the fixed path and the voucher code as they are; for code ABC
            // the URL ends in pages/special-voucher?voucher=ABC.
            val url = backendSettings.baseUrl() + "pages/special-voucher?voucher=" + voucher.code
            state.value = SpecialVoucherWebViewUiState(WebViewConfig(url = url))
        }
    }

    fun onBackButtonPressed() {
        // Emitting inside viewModelScope lets the caller return without suspending.
        viewModelScope.launch { navigation.emit(SpecialVoucherWebViewEvent.NavigateBack) }
    }
}
