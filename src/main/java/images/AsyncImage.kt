/*
 * Draws a cropped image fetched over the network, with a drawable resource as the fallback. A
 * produced state keyed on the URL downloads and decodes the bitmap off the main thread. Any
 * failure leaves the state null, so the placeholder painter is used.
 */
package images

import android.graphics.BitmapFactory
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.norvino.beneficiary.api.infrastructure.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

/** An image loaded from [imageUrl]; the [placeholder] shows until it loads, and stays when it can't be loaded. */
@Composable
fun AsyncImage(imageUrl: String, contentDescription: String, imageModifier: Modifier, @DrawableRes placeholder: Int) {
    // A new URL cancels the running load and starts another.
    val image by produceState<ImageBitmap?>(null, imageUrl) {
        value = withContext(Dispatchers.IO) {
            runCatching {
                val connection = URL(imageUrl).openConnection().apply {
                    // Reuses the API client's timeout for both connecting and reading.
                    connectTimeout = ApiClient.TIMEOUT_MILLIS
                    readTimeout = ApiClient.TIMEOUT_MILLIS
                }
                // decodeStream gives null for data it can't decode, and the safe call keeps that
                // null rather than failing.
                connection.getInputStream().use { BitmapFactory.decodeStream(it) }?.asImageBitmap()
            }.getOrNull()
        }
    }
    Image(
        painter = image?.let { BitmapPainter(it) } ?: painterResource(placeholder),
        contentDescription = contentDescription,
        modifier = imageModifier,
        contentScale = ContentScale.Crop,
    )
}
