/*
 * Fetches the system configuration once per sysConf call and publishes it through an observable
 * field.
 */
package com.dalmedor.xiakan.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import com.example.libcommon.base.BaseViewModel
import com.obririo.libbase.util.ObservableItemField
import com.dalmedor.xiakan.mvvm.model.SysConfBean
import kotlinx.coroutines.launch
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class MainViewModel :BaseViewModel(){

    private var sysConf:ObservableItemField<SysConfBean> = ObservableItemField()

    fun getSysConf():ObservableItemField<SysConfBean>{
        return sysConf
    }
    //系统配置
    fun sysConf(){
        // Failures are swallowed by runCatching, so the field keeps its previous value.
        this.viewModelScope.launch {
            runCatching {
                RxHttp.get("/v1/sys/conf")
                .toResponse<SysConfBean>()
                    .await()
            }.onSuccess {
                getSysConf().assignValue(it)
            }
        }
    }
}
