/*
 * Stand-ins for datatransport's SQLiteEventStore and its rows: events by backend and priority in
 * an "events" table, their metadata in "event_metadata", and the dropped-event counts the client
 * health metrics keep.
 */
package persistence

import android.database.sqlite.SQLiteDatabase
import metrics.LossReason
import transport.EventContext

class EventStore(private val database: SQLiteDatabase, @JvmField val config: Config) {
    class Config(@JvmField val loadBatchSize: Int)

    /** Dropped-event counts by log source and reason. */
    @JvmField
    val losses: MutableMap<Pair<String, LossReason>, Long> = HashMap()

    init {
        database.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, transport_name TEXT NOT NULL)")
        database.execSQL("CREATE TABLE IF NOT EXISTS event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)")
    }

    fun getDatabase(): SQLiteDatabase = database

    /** At most [limit] events of the context's backend and priority, oldest first. */
    fun loadEvents(db: SQLiteDatabase, context: EventContext, limit: Int): MutableList<StoredEvent> {
        val events = ArrayList<StoredEvent>()
        // Metadata comes back empty here; the real store also reads event_metadata for each event.
        db.query(
            "events", arrayOf("_id", "transport_name"), "backend_name = ? AND priority = ?",
            arrayOf(context.backendName, context.priority.ordinal.toString()), null, null, "_id", limit.toString()
        ).use { c ->
            while (c.moveToNext()) events.add(StoredEvent(c.getLong(0), context, EventRecord(c.getString(1), emptyMap())))
        }
        return events
    }

    @Synchronized
    fun recordLoss(count: Long, reason: LossReason, logSource: String) {
        // Counts stay in memory, not in the real store's database.
        val key = logSource to reason
        losses[key] = (losses[key] ?: 0L) + count
    }

    companion object {
        /** "(1,2,3)" for the ids 1, 2 and 3. */
        @JvmStatic
        fun toInClause(ids: Iterable<*>): String = ids.joinToString(",", "(", ")")
    }
}

/** An event as stored: its transport name and metadata. */
data class EventRecord(val transportName: String, val metadata: Map<String, String>) {
    class Builder(private val transportName: String, metadata: Map<String, String>) {
        private val metadata = LinkedHashMap(metadata)

        fun addMetadata(name: String, value: String): Builder = apply { metadata[name] = value }

        fun build() = EventRecord(transportName, metadata)
    }

    fun toBuilder() = Builder(transportName, metadata)
}

data class StoredEvent(val id: Long, val context: EventContext, val event: EventRecord)

data class MetadataEntry(val name: String, val value: String)

/** SQLiteEventStore.Function: work on the open database. */
fun interface DatabaseFunction {
    fun runOnDatabase(database: Any?): Any?
}
