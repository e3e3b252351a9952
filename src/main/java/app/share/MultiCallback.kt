package app.share

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import app.ads.ConsentManager
import app.ads2.Listeners
import app.ads2.RequestError
import app.drops.DroppedEvent
import app.logging.Logger
import app.priority.PriorityCodes
import app.transport.Event
import app.transport.EventContext
import app.validation2.EventStore
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import java.io.File
import kotlin.math.ceil
import kotlin.math.min

/**
 * Each interface method reads the three slots as different types, so a given instance serves only
 * the role its constructor arguments match; any other method fails with ClassCastException on its
 * first cast.
 */
class MultiCallback(val first: Any?, val second: Any?, val third: Any?) : FileSaveCallback,
    Listeners.LoadListener, com.applovin.impl.sdk.utils.b.a_2, EventStore.DatabaseFunction {
	/**
	 * Slots are read as context, folder name under the external files directory, and file
	 * extension.
	 */
	override fun saveFile(file: File?) {
		val context = first as Context
		val storefile = second as String
		val extension = third as String

		val fkb = File(context.getExternalFilesDir(null).toString() + "/$storefile/")
		if (!fkb.exists()) {
			fkb.mkdirs()
		}
		// Named by current milliseconds plus extension. copyTo does not overwrite, so two saves
		// with the same extension in the same millisecond throw FileAlreadyExistsException.
		val mydir = File(fkb.absolutePath, (System.currentTimeMillis().toString() + extension))
		file!!.copyTo(mydir)

	}

	/**
	 * Returns the new events row id, or -1 when the store is full and nothing is written.
	 */
	override fun apply(input: Any): Long {
		val store = first as EventStore
		val event = second as Event
		val eventContext = third as EventContext
		val db = input as SQLiteDatabase
		var newId = -1L

		// Database size in bytes, e.g. 100 pages of 4096 bytes is 409600.
		val size = store.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong() *
				store.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong()
		val maxStorageSize = store.config.getMaxStorageSize()
		// At or over the limit, exactly one event is recorded as dropped and no row is inserted.
		if (size >= maxStorageSize) {
			val maxNumberOfEvenToDelete = 1L
			store.recordDroppedEvents(maxNumberOfEvenToDelete, DroppedEvent.Reason.CACHE_FULL, event.getTransportName())
			return newId
		}

		// An existing transport context row is reused; a new one starts with next_request_ms 0.
		var contextId = EventStore.findContextId(db, eventContext)
		if (contextId == null) {
			val values = ContentValues()
			values.put("backend_name", eventContext.getBackendName())
			values.put("priority", PriorityCodes.toInt(eventContext.getPriority()))
			values.put("next_request_ms", 0)
			// Extras are optional and stored as Base64 text only when present.
			if (eventContext.getExtras() != null) {
				values.put("extras", Base64.encodeToString(eventContext.getExtras(), Base64.DEFAULT))
			}

			contextId = db.insert("transport_contexts", null, values)
		}

		val maxSizePerRow = store.config.getMaxBlobSizePerRow()
		val encoded = event.getPayload()
		val payloadSize = encoded.bytes.size
		val inlineable = payloadSize <= maxSizePerRow
		val values = ContentValues()
		values.put("context_id", contextId)
		values.put("transport_name", event.getTransportName())
		values.put("timestamp_ms", event.getEventMillis())
		values.put("uptime_ms", event.getUptimeMillis())
		values.put("payload_encoding", encoded.encoding.name)
		values.put("code", event.getCode())
		values.put("num_attempts", 0)
		values.put("inline", inlineable)

		// The event row goes in first because payload chunks and metadata need its id. A
		// non-inline row keeps an empty payload.
		newId = if (inlineable) {
			values.put("payload", encoded.bytes)
			db.insert("events", null, values)
		} else {
			values.put("payload", ByteArray(0))
			db.insert("events", null, values)
		}

		if (!inlineable) {
			// Example: a 2500 byte payload with a 1000 byte row limit gives 3 chunks, [0,1000),
			// [1000,2000) and [2000,2500), numbered 1 to 3.
			val numChunks = ceil(1.0 * payloadSize / maxSizePerRow).toInt()
			for (i in 1..numChunks) {
				val start = (i - 1) * maxSizePerRow
				val end = min(i * maxSizePerRow, payloadSize)
				val cv = ContentValues()
				cv.put("event_id", newId)
				cv.put("sequence_num", i)
				cv.put("bytes", encoded.bytes.copyOfRange(start, end))
				db.insert("event_payloads", null, cv)
			}
		}

		// One row per metadata entry, keyed by the new event id.
		for ((key, value) in event.getMetadata()) {
			val cv = ContentValues()
			cv.put("event_id", newId)
			cv.put("name", key)
			cv.put("value", value)
			db.insert("event_metadata", null, cv)
		}

		return newId
	}

	override fun onConsentError(error: RequestError) {
		val status = first as ConsentManager.ConsentStatus
		val manager = second as ConsentManager
		val onComplete = third as (() -> Unit)?

		Logger.tag("v").write("Consent info request error: ${error.code} -  ${error.message}")

		// Set consent error
		status.error = ConsentManager.ConsentError(error.message, error)

		// The error is set before this so the published status carries it.
		manager.updateStatus(status)

		// Cleared before finishRequest so the request no longer counts as running when it
		// finishes.
		manager.inProgress = false
		manager.finishRequest()
		// onComplete may be null.
		onComplete?.invoke()
	}

	/**
	 * The activity must be a MaxDebuggerAdUnitDetailActivity or the cast throws.
	 */
	override fun onActivityCreated(activity: Activity) {
		com.applovin.impl.mediation.debugger.ui.a.c.c(
			first as com.applovin.impl.mediation.debugger.b.a.a_2,
			second as com.applovin.impl.mediation.debugger.ui.d.a_2,
			third as com.applovin.impl.sdk.o_2,
			activity as MaxDebuggerAdUnitDetailActivity
		)
	}

}
