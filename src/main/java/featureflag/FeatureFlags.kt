package featureflag

import com.norvino.beneficiary.api.infrastructure.ApiClient

enum class FeatureFlagKey { WEBVIEW_SHIRE_AUTHENTICATION_FEATURE, PUSH_NOTIFICATIONS_FEATURE }

/** The app's feature flags, from the backend; a flag it does not name, or can't give, is off. */
class FeatureFlags(private val api: ApiClient) {

    suspend fun isEnabled(key: FeatureFlagKey): Boolean =
        runCatching { api.get<Map<String, Boolean>>("feature-flags")[key.name] }.getOrNull() == true
}
