/*
 * Validates single values and lists by a numeric type code fixed at construction. isValidItem
 * casts the item to the class that code expects and checks its range. isValid requires at least
 * one element for every code.
 */
package app.validation2

import android.text.Editable
import com.google.android.material.textfield.TextInputLayout
import i9.ItemValidator
import i9.ListValidator
import q1.Validator

class RuleValidator(val type : Int) : Validator, TextInputLayout.LengthCounter, ItemValidator,
    ListValidator {
    override fun countLength(editable: Editable?): Int {
        return TextInputLayout.a(editable)
    }


    /**
     * Types 3, 11, 12, 18, 23, 24 and 27 need a non-negative Long. Types 5, 15 and any unlisted
     * type need a non-empty String. Types 7 and 10 need a Double from 0.0 to 1.0, so 0.5 passes
     * and 1.5 fails. An item of another class throws ClassCastException instead of returning
     * false.
     */
    override fun isValidItem(item: Any): Boolean {
        when (type) {
            3 -> {
                val value = item as Long
                return value >= 0L
            }
            5 -> {
                val value = item as String
                return value.length >= 1
            }
            7 -> {
                val value = item as Double
                return value >= 0.0 && value <= 1.0
            }
            10 -> {
                val value = item as Double
                return value >= 0.0 && value <= 1.0
            }
            11 -> {
                val value = item as Long
                return value >= 0L
            }
            12 -> {
                val value = item as Long
                return value >= 0L
            }
            15 -> {
                val value = item as String
                return value.length >= 1
            }
            18 -> {
                val value = item as Long
                return value >= 0L
            }
            23 -> {
                val value = item as Long
                return value >= 0L
            }

            24 -> {
                val value = item as Long
                return value >= 0L
            }
            27 -> {
                val value = item as Long
                return value >= 0L
            }
            else -> {
                val value = item as String
                return value.length >= 1
            }
        }
    }

    override fun onError(e: Exception) {

    }

    /**
     * Every branch, the else included, applies the same rule, so an empty list fails and a
     * one-element list passes for any type.
     */
    override fun isValid(list: List<*>): Boolean {


        when (type) {
            4 ->

                return list.size >= 1

            6 -> return list.size >= 1
            13 -> return list.size >= 1

            14 -> return list.size >= 1

            17 -> return list.size >= 1

            19 -> return list.size >= 1

            20 -> return list.size >= 1

            21 -> return list.size >= 1

            22 -> return list.size >= 1

            25 -> return list.size >= 1
            else -> return list.size >= 1
        }
    }
}
