package com.dalmedor.xiakan.mvvm.model

import x1.a_2

/**
 * Immutable speed fields; only isSelect changes after creation.
 */
data class TripleSpeed(
     val tripleSpeed:Float,
     val tripleSpeedString:String,
    /**是否选中*/
    var isSelect:Boolean): a_2
{
 // Fixed view type 23 for list adapters.
 override fun getItemType(): Int = 23
}
