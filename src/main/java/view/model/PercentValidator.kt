/*
 * Validates Long values and non-empty lists, and offers static helpers for character callbacks,
 * one-entry maps and inclusive integer ranges.
 */
package view.model

import com.yandex.mobile.ads.impl.sv
import com.yandex.mobile.ads.impl.ut
import com.yandex.mobile.ads.impl.yt

import validation.ListValidator
import validation.ValueValidator

class PercentValidator : yt, ValueValidator, ListValidator<Any> {
    override fun a(): Array<ut> {
        return sv.b()
    }

    // Accepts values in the range (0, 100]
    override fun isValidValue(`object`: Any): Boolean {
        // For example, 0 fails the first test and 101 fails the second. An argument that is not a
        // Long throws ClassCastException before either test runs.
        return `object` as Long > 0L && `object` <= 100L
    }

    /**
     * A list is valid only when it has at least one element.
     */
    override fun isValid(`object`: List<Any>): Boolean {
        return `object`.size >= 1
    }

    companion object {
        /**
         * An index outside the sequence throws from CharSequence.get before function is invoked.
         */
        @JvmStatic
        fun invokeAt(sequence: CharSequence, index: Int, function: (Char) -> Any?): Any? {
            return function.invoke(sequence[index])
        }

        /**
         * Each call returns a new mutable HashMap holding just this pair.
         */
        @JvmStatic
        fun singleEntryMap(key: String, value: String): HashMap<String, String> {
            val map = HashMap<String, String>()
            map[key] = value
            return map
        }

        @JvmStatic
        fun rangeIterator(start: Int, endInclusive: Int): IntIterator {
            // For example, rangeIterator(3, 5) yields 3, 4, 5. When start > endInclusive it yields
            // nothing.
            return IntRange(start, endInclusive).iterator()
        }
    }
}
