package app.adapters

import coil.request.ImageRequest
import coil.request.ImageResult

/**
 * Does nothing with the finished request or its result metadata.
 */
val IgnoreSuccessListener = { _: ImageRequest, _: ImageResult.Metadata -> }
