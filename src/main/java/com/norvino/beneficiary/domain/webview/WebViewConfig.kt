package com.norvino.beneficiary.domain.webview

import java.io.Serializable

/** A page to show in the app: its URL, whether it needs a Shire session, and whether its bar has back and forward. */
data class WebViewConfig(val url: String, val useShire: Boolean = false, val useCustomTopBar: Boolean = false) : Serializable
