package listener

/**
 * 升级提示框按钮点击监听
 */
interface ButtonClickListener {

    /**
     * @param id [UPDATE] 或 [CANCEL]
     */
    fun onButtonClick(id: Int)

    companion object {
        // Passed as id to onButtonClick to tell the two buttons apart.
        const val UPDATE = 0
        const val CANCEL = 1
    }
}
