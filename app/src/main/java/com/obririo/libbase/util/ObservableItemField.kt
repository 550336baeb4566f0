package com.obririo.libbase.util

import androidx.lifecycle.MutableLiveData

/**
 * MutableLiveData whose readValue and assignValue pass straight to value and setValue.
 */
class ObservableItemField<T> : MutableLiveData<T>() {
    fun readValue(): T? {
        return value
    }

    /**
     * setValue must be called on the main thread.
     */
    fun assignValue(value: T) {
        setValue(value)
    }
}
