/*
 * Holds a balance response parsed by Gson, where @SerializedName maps each snake_case JSON key
 * onto a camelCase property and all money amounts stay strings.
 */
package com.dalmedor.xiakan.mvvm.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * rulesList is the only mutable property and the only one with a default empty list, so it can be
 * replaced after the object is built.
 */
data class MeBalanceBean(
    @SerializedName("balance") val balance: String,
    @SerializedName("level") val level: String,
    @SerializedName("lock_money") val lockMoney: String,
    @SerializedName("withdraw_desc") val withdrawDesc: String,
    @SerializedName("expect") val expect: String,
    @SerializedName("cash_list") val cashList: ArrayList<Cash>,
    @SerializedName("rules_list") var rulesList: ArrayList<Rules> = arrayListOf(),
    @SerializedName("coins_ist") val coinsIst: ArrayList<CoinsIst>,
    @SerializedName("money") val money: String,
    @SerializedName("withdraw") val withdraw: String
)
