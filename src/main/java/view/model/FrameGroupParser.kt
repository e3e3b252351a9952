/*
 * Parses a JSON object into a FrameGroup, and depending on the kind fixed at construction,
 * validates single values and lists or builds an object from a Bundle. parse reads the object once
 * and keeps the last value seen for name, importance and frames. It then fails if any of them is
 * absent. The other methods hold no state besides kind.
 */
package view.model

import android.os.Bundle
import android.util.JsonReader

import model.FrameGroup
import model.WrappedList

import report.ReportJsonParser

import validation.ListValidator
import validation.ValueValidator

/**
 * kind picks which branch runs in isValidValue, isValid and fromBundle, so one class serves several
 * validation and bundle roles.
 */
class FrameGroupParser(@JvmField val kind: Int) : com.applovin.exoplayer2.g_2.a_2, ReportJsonParser.ObjectParser<Any>, ValueValidator,
    ListValidator<Any> {

    /**
     * Expects the reader at the start of an object and leaves it just past the matching end.
     */
    override fun parse(jsonReader: JsonReader): Any {
        // These nullable locals record which keys were seen, and a key that repeats overwrites its
        // earlier value.
        var name: String? = null
        var importance: Int? = null
        var frames: WrappedList<Any?>? = null
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                "name" -> {
                    name = jsonReader.nextString() ?: throw NullPointerException("Null name")
                }
                "importance" -> {
                    importance = jsonReader.nextInt()
                }
                "frames" -> {
                    val frameList = ArrayList<Any?>()
                    jsonReader.beginArray()
                    while (jsonReader.hasNext()) {
                        // The hasNext loop stays aligned only if parseFrame consumes exactly one
                        // array element per call.
                        frameList.add(ReportJsonParser.parseFrame(jsonReader))
                    }
                    jsonReader.endArray()
                    frames = WrappedList(frameList)
                }
                else -> {
                    // Unknown keys are skipped, so extra fields do not break parsing.
                    jsonReader.skipValue()
                }
            }
        }
        // The object is closed before the check, so a missing-property failure still leaves the
        // reader past the object.
        jsonReader.endObject()
        // Each absent property is appended with a leading space. For example, a missing name and
        // frames gives "Missing required properties: name frames".
        var missing = ""
        if (name == null) {
            missing += " name"
        }
        if (importance == null) {
            missing += " importance"
        }
        if (frames == null) {
            missing += " frames"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        // The non-null assertions hold because any null would have thrown above.
        return FrameGroup(name!!, importance!!, frames!!)
    }

    /**
     * Kinds 15 and 17 require a String of length one or more, and every other kind requires a Long
     * of zero or more. An argument of the other type throws ClassCastException.
     */
    override fun isValidValue(`object`: Any): Boolean {
        return when (kind) {
            3 -> {
                (`object` as Long) >= 0L
            }
            8 -> {
                (`object` as Long) >= 0L
            }
            15 -> {
                (`object` as String).length >= 1
            }
            17 -> {
                (`object` as String).length >= 1
            }
            19 -> {
                (`object` as Long) >= 0L
            }
            20 -> {
                (`object` as Long) >= 0L
            }
            24 -> {
                (`object` as Long) >= 0L
            }
            27 -> {
                (`object` as Long) >= 0L
            }
            28 -> {
                (`object` as Long) >= 0L
            }
            else -> {
                (`object` as Long) >= 0L
            }
        }
    }

    /**
     * Every kind accepts only lists with at least one element, so an empty list fails.
     */
    override fun isValid(`object`: List<Any>): Boolean {
        return when (kind) {
            4 -> {
                `object`.size >= 1
            }
            5 -> {
                `object`.size >= 1
            }
            7 -> {
                `object`.size >= 1
            }
            9 -> {
                `object`.size >= 1
            }
            10 -> {
                `object`.size >= 1
            }
            12 -> {
                `object`.size >= 1
            }
            13 -> {
                `object`.size >= 1
            }
            14 -> {
                `object`.size >= 1
            }
            16 -> {
                `object`.size >= 1
            }
            21 -> {
                `object`.size >= 1
            }
            22 -> {
                `object`.size >= 1
            }
            23 -> {
                `object`.size >= 1
            }
            25 -> {
                `object`.size >= 1
            }
            else -> {
                `object`.size >= 1
            }
        }
    }

    /**
     * Kind 0 passes the bundle to i.a_2.b, and any other kind passes it to p_2.b.
     */
    override fun fromBundle(bundle: Bundle): com.applovin.exoplayer2.g_2 {
        return when (kind) {
            0 -> {
                com.applovin.exoplayer2.i.a_2.b(bundle)
            }
            else -> {
                com.applovin.exoplayer2.p_2.b(bundle)
            }
        }
    }
}
