/*
 * Holds a Coil request callback that ignores the request and its metadata.
 */
package app.adapters

import coil.request.ImageRequest
import coil.request.ImageResult

private val NoOpRequestCallback = { _: ImageRequest, _: ImageResult.Metadata -> }
