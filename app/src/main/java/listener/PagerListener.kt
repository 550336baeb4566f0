package listener

/**
 * Page events of ViewPagerLayoutManager: the first page laid out, a page left (isNext when the
 * list moved on to the next one) and a page settled on (isBottom on the last item).
 */
interface PagerListener {
    fun onInitComplete()

    /**
     * isNext is false when the list moved back to the previous page.
     */
    fun onPageRelease(isNext: Boolean, position: Int)

    fun onPageSelected(position: Int, isBottom: Boolean)
}
