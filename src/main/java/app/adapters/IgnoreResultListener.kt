package app.adapters

import coil.request.ImageRequest
import coil.request.ImageResult

/**
 * A no-op callback that takes a request and its result metadata.
 */
val IgnoreResultListener = { _: ImageRequest, _: ImageResult.Metadata -> }
