/*
 * Holds one home section's id, name and type, and its list of HomeIndexItemBean resources.
 */
package com.dalmedor.xiakan.mvvm.model

data class HomeIndexBean(val id: String, val name: String,val type:Int, val resources:List<HomeIndexItemBean>)
