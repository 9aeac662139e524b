package datetime

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.LocalDate

/** A day of the calendar, with no time and no zone; in JSON an ISO date, "2030-03-10". */
data class CalendarDate(val date: LocalDate) {
    override fun toString() = date.toString()
}

object CalendarDateSerializer : KSerializer<CalendarDate> {
    override val descriptor = PrimitiveSerialDescriptor("CalendarDate", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: CalendarDate) = encoder.encodeString(value.toString())
    override fun deserialize(decoder: Decoder) = CalendarDate(LocalDate.parse(decoder.decodeString()))
}
