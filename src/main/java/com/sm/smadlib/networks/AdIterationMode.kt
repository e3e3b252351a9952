package com.sm.smadlib.networks

/**
 * How a placement walks its priority list: ResetEveryTime starts again from rank 0 on every request.
 */
enum class AdIterationMode {
    ResetEveryTime
}
