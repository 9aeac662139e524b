package com.norvino.beneficiary.core.utils

import com.norvino.beneficiary.core.settings.BackendSettings
import org.koin.java.KoinJavaComponent

enum class ThumbnailType(val path: String) { BOX_THUMBNAIL("box-thumbnail") }

/** The URL of an image of the backend, in the size of [type]. */
fun buildThumbnailUrl(imageId: String, type: ThumbnailType): String =
    KoinJavaComponent.get<BackendSettings>(BackendSettings::class.java).baseUrl() + "images/${type.path}/$imageId"
