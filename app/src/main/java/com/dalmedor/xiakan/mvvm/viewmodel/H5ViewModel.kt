package com.dalmedor.xiakan.mvvm.viewmodel

import com.example.libcommon.base.BaseViewModel
import com.obririo.libbase.util.ObservableItemField

/**
 * Holds an observable map of string headers and has no logic of its own.
 */
class H5ViewModel : BaseViewModel() {
    val headers: ObservableItemField<Map<String, String>> = ObservableItemField()
}
