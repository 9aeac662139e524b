/*
 * Configures one Json instance that ignores unknown keys and registers contextual serializers for
 * LocalDateTime and CalendarDate. LocalDateTimeSerializer carries a LocalDateTime as its ISO-8601
 * text.
 */
package com.norvino.beneficiary.api.infrastructure

import datetime.CalendarDate
import datetime.CalendarDateSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import org.threeten.bp.LocalDateTime

/** The app's one Json, with the contextual serializers of its models. */
val ApiJson = Json {
    // Without this, any JSON field that a model does not declare would make decoding fail.
    ignoreUnknownKeys = true
    serializersModule = SerializersModule {
        contextual(LocalDateTime::class, LocalDateTimeSerializer)
        contextual(CalendarDate::class, CalendarDateSerializer)
    }
}

object LocalDateTimeSerializer : KSerializer<LocalDateTime> {
    override val descriptor = PrimitiveSerialDescriptor("LocalDateTime", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: LocalDateTime) = encoder.encodeString(value.toString())
    /**
     * parse accepts the form that toString writes, so a value round-trips. A malformed string
     * throws DateTimeParseException.
     */
    override fun deserialize(decoder: Decoder): LocalDateTime = LocalDateTime.parse(decoder.decodeString())
}
