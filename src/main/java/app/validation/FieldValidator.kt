/*
 * Checks values against a numeric kind fixed at construction, and also acts as a JSON parser that
 * passes reading to JsonParsers.parseObject and as a result callback whose handler does nothing.
 * test applies one of five checks by kind: non-negative Long, positive Long, positive Double,
 * Double within 0 to 1 inclusive, or non-empty String, which also covers every unlisted kind.
 * isValid asks only that a list is non-empty.
 */
package app.validation

import android.util.JsonReader
import callbacks.CallbackHost
import callbacks.Result2
import parsing.JsonParsers
import validators.ListValidator
import validators.ValueValidator

class FieldValidator(val kind: Int) :
    CallbackHost.ResultCallback<Any?>,
    JsonParsers.Parser,
    ValueValidator,
    ListValidator {


    override fun onResult(result: Result2<Any?>) {

    }

    override fun readJson(jsonReader: JsonReader): Any? {
        return JsonParsers.parseObject(jsonReader)
    }

    /**
     * Each branch casts item to the type its kind expects, so null or a value of another type throws
     * instead of returning false.
     */
    override fun test(item: Any?): Boolean {
        return when (kind) {

            2 -> {
                val value = item as Long
                if (value < 0L) false else true
            }

            9 -> {
                val value = item as Long
                // Unlike kinds 2, 15, 20 and 27, zero fails here: 0 is rejected and 1 passes.
                if (value <= 0L) false else true
            }

            14 -> {
                val value = item as Double
                // The negated form also rejects NaN, since every comparison with NaN is false:
                // 0.0, -1.5 and NaN fail, and 0.1 passes.
                if (!(value > 0.0)) false else true
            }

            15 -> {
                val value = item as Long
                if (value < 0L) false else true
            }

            16 -> {
                val value = item as String
                if (value.length < 1) false else true
            }

            18 -> {
                val value = item as Double
                // Both ends are inclusive: 0.0 and 1.0 pass, 1.0001 fails, and NaN fails through
                // the negation.
                if (!(value >= 0.0 && value <= 1.0)) false else true
            }

            20 -> {
                val value = item as Long
                if (value < 0L) false else true
            }

            21 -> {
                val value = item as Double
                if (!(value >= 0.0 && value <= 1.0)) false else true
            }

            25 -> {
                val value = item as Double
                if (!(value >= 0.0 && value <= 1.0)) false else true
            }

            27 -> {
                val value = item as Long
                if (value < 0L) false else true
            }

            else -> {
                // Any unlisted kind ends up here, including list kinds such as 4, and then expects
                // a non-empty String.
                val value = item as String
                if (value.length < 1) false else true
            }
        }
    }

    override fun isValid(list: List<*>): Boolean {
        // Every branch needs at least one element, so the result does not depend on kind: an empty
        // list fails and a one-element list passes.
        return when (kind) {

            4 -> {
                list.size >= 1
            }

            6 -> {
                list.size >= 1
            }

            8 -> {
                list.size >= 1
            }

            10 -> {
                list.size >= 1
            }

            12 -> {
                list.size >= 1
            }

            13 -> {
                list.size >= 1
            }

            17 -> {
                list.size >= 1
            }

            19 -> {
                list.size >= 1
            }

            22 -> {
                list.size >= 1
            }

            24 -> {
                list.size >= 1
            }

            else -> {
                list.size >= 1
            }
        }
    }
}
