package com.example.texteditor.presentation.text_detail

/**
 * Holds the last text entered through GetMobileNumber.
 */
class ZodiacPlusDailyPlannerCurrentDate {
    var text: String = ""
}
