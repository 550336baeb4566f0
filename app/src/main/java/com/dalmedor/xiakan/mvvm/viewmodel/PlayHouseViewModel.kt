/*
 * Fetches the tab list from /v1/home/tab on each getCategory call and publishes it through
 * categories for observers.
 */
package com.dalmedor.xiakan.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import com.example.libcommon.base.BaseViewModel
import com.obririo.libbase.util.ObservableItemField
import com.dalmedor.xiakan.mvvm.model.CategoryList
import com.dalmedor.xiakan.mvvm.model.CategoryListItem
import kotlinx.coroutines.launch
import rxhttp.wrapper.param.toResponse
import rxhttp.wrapper.param.RxHttp

class PlayHouseViewModel : BaseViewModel() {

    /**
     * Holds the last fetched tab list, or an empty list after a failed fetch.
     */
    val categories = ObservableItemField<ArrayList<CategoryListItem>>()

    fun getCategory() {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                RxHttp.get("/v1/home/tab")
                    .toResponse<CategoryList>()
                    .await()
            }
            if (result.isSuccess) {
                categories.assignValue(result.getOrThrow())
            }
            // A failure publishes an empty list instead of keeping the old value, so each call
            // assigns categories whether or not the request succeeds.
            result.exceptionOrNull()?.let { ex ->
                categories.assignValue(ArrayList())
            }
        }
    }


}
