/*
 * Fetches account, sign-in, SMS, task and activity-share data over HTTP and publishes each result
 * into an observable field for the UI to watch. Every public method launches its own coroutine in
 * viewModelScope, awaits one RxHttp request, and on success assigns the parsed body to the
 * matching field, so a field keeps its previous value when a call fails. Most methods show an
 * error toast on failure, while activityCommandShare and taskList drop failures silently. The
 * methods share no state beyond these fields and can be called in any order or repeatedly;
 * overlapping calls to the same method each assign their result when they finish.
 */
package com.dalmedor.xiakan.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import app.core.getErrorMessage
import app.core.showErrorToast
import com.example.libcommon.base.BaseViewModel
import com.google.gson.Gson
import com.obririo.libbase.util.ObservableItemField
import com.dalmedor.xiakan.http.HttpConfig
import com.dalmedor.xiakan.mvvm.model.ActivityCommandShareBean
import com.dalmedor.xiakan.mvvm.model.ItemBean
import com.dalmedor.xiakan.mvvm.model.MeBalanceBean
import com.dalmedor.xiakan.mvvm.model.SignListBean
import com.dalmedor.xiakan.mvvm.model.SignSignBean
import com.dalmedor.xiakan.mvvm.model.TaskBoxBean
import com.dalmedor.xiakan.mvvm.model.TaskListBean
import com.dalmedor.xiakan.mvvm.model.TaskListBean1
import com.dalmedor.xiakan.mvvm.model.TaskStatusBean
import com.dalmedor.xiakan.mvvm.model.TaskWatchBean
import com.dalmedor.xiakan.mvvm.view.home.RecommendFragment
import com.dalmedor.xiakan.utils.SignUtils
import java.util.UUID
import kotlinx.coroutines.launch
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class BenefitViewModel : BaseViewModel() {
    /**
     * Holds the task list after taskList has regrouped it into two sections, not the raw server
     * list.
     */
    val taskList = ObservableItemField<List<TaskListBean1>>()
    val taskStatus = ObservableItemField<TaskStatusBean>()
    val signList = ObservableItemField<SignListBean>()
    val signSign = ObservableItemField<SignSignBean>()
    val meBalance = ObservableItemField<MeBalanceBean>()
    val taskBox = ObservableItemField<TaskBoxBean>()
    val taskWatch = ObservableItemField<TaskWatchBean>()
    val taskExtra = ObservableItemField<String>()
    /**
     * smsCode and smsBind are typed Any, so no payload shape is checked; an assignment mainly
     * signals that the request succeeded.
     */
    val smsCode = ObservableItemField<Any>()
    val smsBind = ObservableItemField<Any>()
    val activityCommandShare = ObservableItemField<ActivityCommandShareBean>()

    /**
     * Builds a signed JSON body and posts it; unlike the other methods it parses the whole
     * response with toClass rather than toResponse, and it shows nothing on failure.
     */
    fun activityCommandShare(distributionActivityId: String) {
        viewModelScope.launch {
            val gson= Gson()
            // A fresh random nonce on each call, together with the seconds timestamp below, makes
            // each signed request distinct.
            val nonce=  UUID.randomUUID().toString()
            // The id is spliced in without quotes, so it lands as a bare JSON value: passing "42"
            // gives {"arg2":"val2","distribution_activity_id":42}.
            val paramsJson = "{\"arg2\":\"val2\",\"distribution_activity_id\":$distributionActivityId}"
            // The request carries an app id, the sign type, Unix time in seconds (milliseconds
            // divided by 1000) and the params JSON; its sign is filled in afterwards.
            var req= SignUtils.Req("YOUR_APP_ID","MD5",System.currentTimeMillis()/1000,nonce,paramsJson)
            // The sign is computed from req while its sign field is still unset, and it must be
            // stored before serialization, or the posted JSON would lack it.
            val md5=SignUtils.getSign(req)
            req.sign=md5

            // Gson serializes the whole signed request, so the posted body is req's fields rather
            // than paramsJson alone.
            val json = gson.toJson(req)

            // failures are ignored here
            RxHttp.postJson("/life/activity_command_share")
                // Pangolin's address is a setting (system property "xiakan.pangolin"), by default the app's backend
                .setDomainIfAbsent(System.getProperty("xiakan.pangolin", HttpConfig.baseUrl))
                .setJsonBody(json)
                .toClass<ActivityCommandShareBean>()
                .runCatching { await() }
                .onSuccess { activityCommandShare.assignValue(it) }
        }
    }


    fun meBalance() {
        viewModelScope.launch {
            RxHttp.get("/v1/me/balance").toResponse<MeBalanceBean>()
                .runCatching { await() }
                .onSuccess { meBalance.assignValue(it) }
                .onFailure { showErrorToast(it.getErrorMessage()) }
        }
    }

    fun signList() {
        viewModelScope.launch {
            RxHttp.get("/v1/sign/list").toResponse<SignListBean>()
                .runCatching { await() }
                .onSuccess { signList.assignValue(it) }
                .onFailure { showErrorToast(it.getErrorMessage()) }
        }
    }

    fun signSign() {
        viewModelScope.launch {
            RxHttp.get("/v1/sign/sign").toResponse<SignSignBean>()
                .runCatching { await() }
                .onSuccess { signSign.assignValue(it) }
                .onFailure { showErrorToast(it.getErrorMessage()) }
        }
    }

    /**
     * Phone and code travel as query parameters of a GET request.
     */
    fun smsBind(phone: String, code: String) {
        viewModelScope.launch {
            RxHttp.get("/v1/sms/bind")
                .add("phone", phone)
                .add("code", code).toResponse<Any>()
                .runCatching { await() }
                .onSuccess { smsBind.assignValue(it) }
                .onFailure { showErrorToast(it.getErrorMessage()) }
        }
    }

    /**
     * Sends the phone number as a query parameter.
     */
    fun smsCode(phone: String) {
        viewModelScope.launch {
            RxHttp.get("/v1/sms/code").add("phone", phone).toResponse<Any>()
                .runCatching { await() }
                .onSuccess { smsCode.assignValue(it) }
                .onFailure { showErrorToast(it.getErrorMessage()) }
        }
    }

    fun taskBox() {
        // Whole minutes, truncated: 125 watched seconds gives 2. It is read on the calling thread
        // before the coroutine starts, so the value is fixed at call time.
        val minutes = RecommendFragment.watchSeconds() / 60
        // The current time in milliseconds is sent as the nonce.
        val nonce = System.currentTimeMillis()
        viewModelScope.launch {
            RxHttp.get("/v1/task/box")
                .add("minutes", minutes)
                .add("nonce", nonce).toResponse<TaskBoxBean>()
                .runCatching { await() }
                .onSuccess { taskBox.assignValue(it) }
                .onFailure { showErrorToast(it.getErrorMessage()) }
        }
    }

    /**
     * Stores the body as a plain String, so its content is not parsed here.
     */
    fun taskExtra() {
        viewModelScope.launch {
            RxHttp.get("/v1/task/extra").toResponse<String>()
                .runCatching { await() }
                .onSuccess { taskExtra.assignValue(it) }
                .onFailure { showErrorToast(it.getErrorMessage()) }
        }
    }

    /**
     * Regroups the flat server list into two sections and publishes them together; a failure
     * leaves taskList unchanged and shows no toast.
     */
    fun taskList() {

        viewModelScope.launch {
            // failures are ignored here
            RxHttp.get("/v1/task/list").toResponse<List<TaskListBean>>()
                .runCatching { await() }
                .onSuccess { await ->
                    val list = mutableListOf<TaskListBean1>()

                    // Type 2 items collect here and type 1 items in oneList; any other type is
                    // dropped.
                    val dailyList = mutableListOf<ItemBean>()
                    val oneList = mutableListOf<ItemBean>()

                    // Server order is kept inside each group, and each ItemBean copies the same
                    // fields one to one from its TaskListBean.
                    await.forEach {
                        if (it.type == 2) {
                            dailyList.add(
                                ItemBean(
                                    desc = it.desc,
                                    id = it.id,
                                    remark = it.remark,
                                    reward = it.reward,
                                    times = it.times,
                                    type = it.type,
                                    content = it.content,
                                    finished = it.finished,
                                    name = it.name,
                                    num = it.num,
                                    sequence = it.sequence,
                                    uniqueId = it.uniqueId,
                                    adPlacementId = it.adPlacementId,
                                    uuid = it.uuid
                                )
                            )
                        } else if (it.type == 1) {
                            oneList.add(
                                ItemBean(
                                    desc = it.desc,
                                    id = it.id,
                                    remark = it.remark,
                                    reward = it.reward,
                                    times = it.times,
                                    type = it.type,
                                    content = it.content,
                                    finished = it.finished,
                                    name = it.name,
                                    num = it.num,
                                    sequence = it.sequence,
                                    uniqueId = it.uniqueId,
                                    adPlacementId = it.adPlacementId,
                                    uuid = it.uuid
                                )
                            )
                        }
                    }

                    // Group 1 is always first and group 2 second, and both are added even when
                    // empty, so the published list always has exactly two entries; for example,
                    // server items [type 2 A, type 1 B, type 3 C] become [(1, [B]), (2, [A])].
                    list.add(
                        TaskListBean1(
                            1,
                            oneList
                        )
                    )
                    list.add(
                        TaskListBean1(
                            2,
                            dailyList
                        )
                    )
                    // Assigned once, after both groups are built, so observers never see a
                    // half-filled list.
                    taskList.assignValue(list)
                }
        }
    }

    /**
     * Queries one task, sending its id as the task_id query parameter.
     */
    fun taskStatus(taskId: Int) {
        viewModelScope.launch {
            RxHttp.get("/v1/task/status").add("task_id", taskId).toResponse<TaskStatusBean>()
                .runCatching { await() }
                .onSuccess { taskStatus.assignValue(it) }
                .onFailure { showErrorToast(it.getErrorMessage()) }
        }
    }

    fun taskWatch() {
        viewModelScope.launch {
            RxHttp.get("/v1/task/watch").toResponse<TaskWatchBean>()
                .runCatching { await() }
                .onSuccess { taskWatch.assignValue(it) }
                .onFailure { showErrorToast(it.getErrorMessage()) }
        }
    }
}
