package app.core

/**
 * Answer of a confirm / choice dialog: sure() for the confirm button, cancle() for the other one.
 */
interface ConfirmCallback {
    fun sure()
    /**
     * Has an empty default, so an implementer only has to supply sure().
     */
    fun cancle() {}
}
