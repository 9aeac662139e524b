/*
 * Holds a context supplier and a CompactCountFormatter and declares no members.
 */
package app.reviews

import android.content.Context

class ReviewTextProvider(
    private val localizedContext: () -> Context,
    private val compactCountFormatter: CompactCountFormatter
)
