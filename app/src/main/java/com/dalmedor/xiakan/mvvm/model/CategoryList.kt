/*
 * An ArrayList of CategoryListItem entries, declared as its own named class.
 */
package com.dalmedor.xiakan.mvvm.model

class CategoryList:ArrayList<CategoryListItem>()
