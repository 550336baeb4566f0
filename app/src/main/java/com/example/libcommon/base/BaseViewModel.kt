package com.example.libcommon.base

import androidx.lifecycle.ViewModel
import com.obririo.libbase.util.ObservableItemField

/**
 * Base of the app's view models: the page states a screen observes (refresh finished, network
 * error, no data, loading).
 */
open class BaseViewModel : ViewModel() {
    /**
     * Each field is a flag the screen observes for one page state.
     */
    val refreshing = ObservableItemField<Boolean>()
    val networkError = ObservableItemField<Boolean>()
    val empty = ObservableItemField<Boolean>()
    val loading = ObservableItemField<Boolean>()
    val loadFailed = ObservableItemField<Boolean>()
}
