package com.example.texteditor.util

/**
 * A value on its way: loading, then the value.
 */
sealed class Resource<T> {
    class Loading<T>(val isLoading: Boolean) : Resource<T>()
    class Success<T>(val data: T) : Resource<T>()
}
