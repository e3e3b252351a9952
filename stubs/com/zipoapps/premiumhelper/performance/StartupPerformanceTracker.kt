// Stand-in for the premium helper's start-up timing (part of the premium-helper stand-in).
package com.zipoapps.premiumhelper.performance

class StartupPerformanceTracker {
    val startupData: StartupData? = StartupData()

    class StartupData {
        var phStartTimestamp = 0L
            private set

        fun setPhStartTimestamp(timestamp: Long) {
            phStartTimestamp = timestamp
        }
    }

    companion object {
        private val tracker = StartupPerformanceTracker()

        @JvmStatic
        fun getInstance() = tracker
    }
}
