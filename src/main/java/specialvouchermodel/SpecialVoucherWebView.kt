/*
 * The state and the event that the special-voucher view models hand to their screens: a loaded
 * page config and a request to go back.
 */
package specialvouchermodel

import com.norvino.beneficiary.domain.webview.WebViewConfig

sealed class SpecialVoucherWebViewState {
    data class ConfigLoaded(val config: WebViewConfig) : SpecialVoucherWebViewState()
}

sealed class SpecialVoucherWebViewEvent {
    data object NavigateBack : SpecialVoucherWebViewEvent()
}
