/*
 * Groups a list of CategoryBean entries under one integer type.
 */
package com.dalmedor.xiakan.mvvm.model

data class ChoiceBean(
    val list: List<CategoryBean>,
    val type: Int
)
