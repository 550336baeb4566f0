/*
 * Wraps a single mutable flag that says whether a seek bar is being touched.
 */
package com.dalmedor.xiakan.mvvm.model

data class SeekBarTouch(var isTouch:Boolean)
