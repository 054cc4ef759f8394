package app.taltavan.common.utils

import java.time.Instant
import java.time.OffsetDateTime

object DateHelper {

    /**
     * An ISO-8601 time with an offset ("2026-12-17T10:00:00Z" or "...+05:30") as epoch millis.
     */
    fun convertIsoStringToMills(iso: String): Long = try {
        Instant.parse(iso).toEpochMilli()
    } catch (e: Exception) {
        OffsetDateTime.parse(iso).toInstant().toEpochMilli()
    }
}
