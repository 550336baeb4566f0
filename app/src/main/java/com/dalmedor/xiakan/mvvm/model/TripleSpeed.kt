/*
 * Holds a speed value, its display text and a changeable selection flag for one list item.
 */
package com.dalmedor.xiakan.mvvm.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class TripleSpeed(
     val tripleSpeed:Float,
     val tripleSpeedString:String,
    /**是否选中*/
    var isSelect:Boolean): MultiItemEntity
{
 // Every instance returns 23, so a multi-type adapter gives all speeds the same view type.
 override val itemType: Int get() = 23
}
