/*
 * Runs an account logoff request and, only after the server accepts it, deletes saved video
 * progress, overwrites the stored token and flags the result to observers.
 */
package com.dalmedor.xiakan.mvvm.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.core.ClickGuard
import app.core.getErrorMessage
import app.core.showErrorToast
import prefs.UserPrefs
import com.example.libcommon.base.BaseViewModel
import com.obririo.libbase.util.ObservableItemField
import com.dalmedor.xiakan.local.AppDatabase
import com.dalmedor.xiakan.mvvm.model.VersonData
import kotlinx.coroutines.launch
import rxhttp.wrapper.param.toResponse
import rxhttp.wrapper.param.RxHttp

class LoginOffViewModel : BaseViewModel() {
    /**
     * Only ever set to true, after a successful logoff; a failure shows a toast and leaves it
     * untouched.
     */
    private val logoffResult: ObservableItemField<Boolean> = ObservableItemField()
    fun getLogoffResult(): ObservableItemField<Boolean> {
        return logoffResult
    }


    fun loginOff(context: Context){
        this.viewModelScope.launch {
            runCatching {
                val map = hashMapOf<String, Any>()
                // The request sends an empty parameter map, encoded the same way as the other
                // requests.
                val param = ClickGuard.encode(map)
                RxHttp.postForm("app/my-home/user/logoff")
                    .add("param", param)
                    .toResponse<VersonData>()
                    .await()
            }.onSuccess {
                showErrorToast("注销成功")
                // Cleanup runs only inside onSuccess, and the result flag is assigned last, so
                // observers react after storage has been updated.
                AppDatabase.getInstance(context).videoProgressDao().deleteAll()
                UserPrefs.setToken("")
                getLogoffResult().assignValue(true)
            }.onFailure {
                showErrorToast(it.getErrorMessage())
            }
        }
    }


    
}
