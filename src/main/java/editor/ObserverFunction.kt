package editor

/** A function observing a LiveData value, as AppHolder.ObserverForwarder adapts it. */
interface ObserverFunction : (Any?) -> Unit
