/*
 * Pairs a numeric category id with its name.
 */
package com.dalmedor.xiakan.mvvm.model

data class CategoryListItem(
    val id: Int,
    val name: String
)
