/*
 * Binds many kinds of list rows in one multi-type RecyclerView adapter, including recharge plans
 * and logs, drama posters, search hits, episode pickers, sign-in rewards, coin and cash history,
 * withdraw rules and task items. The init block maps each itemType number to a row layout. convert
 * routes each item by that number to a bind method, which first confirms the item's class and then
 * fills the holder's views. Several bind methods create a fresh ItemListAdapter for a nested
 * RecyclerView, so the same class also draws the inner grids and task lists. Binding reads shared
 * state from RecommendFragment.currentSequence and UserPrefs, and task buttons report taps by
 * posting the item to EventBus.
 */
package com.dalmedor.xiakan.mvvm.view.adapter

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeImageView
import com.hjq.shape.view.ShapeTextView
import com.hjq.shape.view.ShapeView
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.mvvm.model.Cash
import com.dalmedor.xiakan.mvvm.model.CategoryBean
import com.dalmedor.xiakan.mvvm.model.ChargeRecordBean
import com.dalmedor.xiakan.mvvm.model.CoinsIst
import com.dalmedor.xiakan.mvvm.model.ConsumeRecordBean
import com.dalmedor.xiakan.mvvm.model.Data
import com.dalmedor.xiakan.mvvm.model.Data1
import com.dalmedor.xiakan.mvvm.model.Drama
import com.dalmedor.xiakan.mvvm.model.EpisodeListBean
import com.dalmedor.xiakan.mvvm.model.HomeIndexItemBean
import com.dalmedor.xiakan.mvvm.model.HotRecBean
import com.dalmedor.xiakan.mvvm.model.SignItem
import com.dalmedor.xiakan.mvvm.model.ItemBean
import com.dalmedor.xiakan.mvvm.model.LikeRecBean
import com.dalmedor.xiakan.mvvm.model.MovieRecommendBean
import com.dalmedor.xiakan.mvvm.model.RechargeBeanItem
import com.dalmedor.xiakan.mvvm.model.RechargeGoodsBean
import com.dalmedor.xiakan.mvvm.model.RechargeLogsData
import com.dalmedor.xiakan.mvvm.model.Rules
import com.dalmedor.xiakan.mvvm.model.SearchBean
import com.dalmedor.xiakan.mvvm.model.TaskListBean1
import com.dalmedor.xiakan.mvvm.model.TripleSpeed
import com.dalmedor.xiakan.mvvm.view.home.RecommendFragment
import com.dalmedor.xiakan.mvvm.view.playhouse.CategoryNormalView
import com.dalmedor.xiakan.widget.GridSpacingItemDecoration

import app.core.AppRouter

import ext.clicks
import app.ui2.ImageLoader
import prefs.UserPrefs
import org.greenrobot.eventbus.EventBus

/**
 * Passing null starts the adapter with no data; rows arrive later through setList or similar
 * calls. Every itemType used in convert must be registered in init with a layout, and the bind
 * method chosen there must only touch view ids that layout contains.
 */
class ItemListAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {
    init {
        // The numbers here are the keys that convert switches on. Types 5 and 14 share
        // item_like_rec, and types 18 and 19 share item_cash, so each of those pairs must keep the
        // same view ids.
        addItemType(25, R.layout.item_sign_log)
        addItemType(22, R.layout.item_drama_list)
        // Type 2 inflates item_drama_select, while convert binds type 2 through bindData with a
        // Data item. Type 20 inflates item_watch_history and is bound by bindDramaSelect.
        addItemType(2, R.layout.item_drama_select)
        addItemType(3, R.layout.item_home_index)
        addItemType(4, R.layout.item_hot_rec)
        addItemType(5, R.layout.item_like_rec)
        addItemType(6, R.layout.item_search)
        addItemType(7, R.layout.item_episode_list)
        addItemType(8, R.layout.item_category_normal)
        addItemType(9, R.layout.item_following_drama)
        addItemType(10, R.layout.item_consume_record)
        addItemType(11, R.layout.item_charge_record)
        addItemType(12, R.layout.item_recharge)
        addItemType(13, R.layout.item_recharge_simple)
        addItemType(14, R.layout.item_like_rec)
        addItemType(15, R.layout.item_check_in_reward)
        addItemType(16, R.layout.item_task_list)
        addItemType(17, R.layout.item_task)
        addItemType(18, R.layout.item_cash)
        addItemType(19, R.layout.item_cash)
        addItemType(20, R.layout.item_watch_history)
        addItemType(21, R.layout.item_member_rules)
        addItemType(23, R.layout.item_triple_speed)
        addItemType(24, R.layout.item_operation_bean)
        // Only followBtn is registered for child clicks, so a tap on it goes to the child click
        // listener with the row position. No other button in these layouts reports through that
        // listener.
        addChildClickViewIds(R.id.followBtn)
    }

    companion object

    /**
     * Colours and the arrow icon depend on data.expired being exactly "0"; any other value,
     * including "1", gets the grey set. Example: expired "0" gives vipName and money #F05044,
     * buyDate and time #999999, and the icon_suffix arrow.
     */
    fun bindRechargeLogs(holder: BaseViewHolder, data: RechargeLogsData) {
        holder.setText(R.id.vipName, "${data.name} · ￥")
        holder.setText(R.id.money, data.money)
        holder.setText(R.id.buyDate, "购买日：${data.createdAt}")
        holder.setText(R.id.time, "有效期：${data.vipStarttime}-${data.vipEndtime}")
        holder.setTextColor(R.id.vipName, if (data.expired=="0") Color.parseColor("#F05044") else Color.parseColor("#B6B6B6"))
        holder.setTextColor(R.id.money, if (data.expired=="0") Color.parseColor("#F05044") else Color.parseColor("#B6B6B6"))
        holder.setTextColor(R.id.buyDate, if (data.expired=="0") Color.parseColor("#999999") else Color.parseColor("#B6B6B6"))
        holder.setTextColor(R.id.time, if (data.expired=="0") Color.parseColor("#999999") else Color.parseColor("#B6B6B6"))
        holder.setImageResource(R.id.rightArrow, if (data.expired=="0") R.mipmap.icon_suffix else R.mipmap.icon_time)
        val line = holder.getView<ShapeView>(R.id.line)
        var colors = intArrayOf(
            Color.parseColor("#FFF2EB"), // 起始颜色
            Color.parseColor("#FFFFFF") // 结束颜色
        )
        // The gradient only switches to the second pair when expired is exactly "1". Any other
        // value keeps the first pair, even though the text above has already gone grey.
        if (data.expired=="1") {
            colors = intArrayOf(
                Color.parseColor("#F6F6F6"), // 起始颜色
                Color.parseColor("#FFFFFF") // 结束颜色
            )
        }
        // The spread operator passes the two-element array as the varargs gradient colours.
        // intoBackground then applies the built drawable to the line view.
        line.shapeDrawableBuilder.setSolidGradientColors(*colors).intoBackground()
    }

    /**
     * Fills one purchasable plan card. Selection changes the border gradient, fill and text colour
     * together, and the select icon is visible only while bean.isSelect is true.
     */
    fun bindRechargeGoods(holder: BaseViewHolder, bean: RechargeGoodsBean) {
        val rootLayout = holder.getView<ShapeConstraintLayout>(R.id.rootLayout)
        // Each call loads the font from assets again, for each of the four text views, every time
        // a row is bound.
        holder.getView<TextView>(R.id.headline).typeface = Typeface.createFromAsset(context.assets, "fonts/douyin_sans_bold.otf")
        holder.getView<TextView>(R.id.money).typeface = Typeface.createFromAsset(context.assets, "fonts/douyin_sans_bold.otf")
        holder.getView<TextView>(R.id.orgMoney).typeface = Typeface.createFromAsset(context.assets, "fonts/douyin_sans_bold.otf")
        holder.getView<TextView>(R.id.nameNumber).typeface = Typeface.createFromAsset(context.assets, "fonts/douyin_sans_bold.otf")
        var colors = intArrayOf(
            Color.parseColor("#FFFFFF"), // 起始颜色
            Color.parseColor("#FFFFFF") // 结束颜色
        )
        var solidColor = Color.parseColor("#FFFFFF")
        var color = Color.parseColor("#666666")
        // Defaults are set before the branch, so a recycled card that was selected returns to the
        // unselected look when rebound with isSelect false.
        if (bean.isSelect) {
            colors = intArrayOf(
                Color.parseColor("#FF5C00"), // 起始颜色
                Color.parseColor("#FF004F") // 结束颜色
            )
            solidColor = Color.parseColor("#FFDDDF")
            color = Color.parseColor("#F05044")
        }
        rootLayout.shapeDrawableBuilder.setStrokeGradientColors(*colors).setSolidColor(solidColor).intoBackground()

        holder.setText(R.id.headline, bean.name)
        holder.setText(R.id.money, bean.money)
        holder.setText(R.id.orgMoney, "￥${bean.orgMoney}")
        holder.setTextColor(R.id.headline, color)
        holder.setTextColor(R.id.nameNumber, color)
        holder.setTextColor(R.id.money, color)
        holder.setVisible(R.id.select, bean.isSelect)
        // The mark badge is shown only when bean.mark has at least one character. An empty string
        // hides it.
        holder.setVisible(R.id.mark, bean.mark.isNotEmpty())
        holder.setText(R.id.mark, bean.mark)
        val orgMoney = holder.getView<TextView>(R.id.orgMoney)
        // The flag is ORed into the existing paint flags, so other paint flags on orgMoney are
        // kept and repeated binds leave strike-through on.
        orgMoney.paintFlags = orgMoney.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Both branches set a background, so a recycled row never keeps the selected background from
     * an earlier item.
     */
    fun bindRechargeBeanItem(holder: BaseViewHolder, item: RechargeBeanItem) {
        if (item.isSelect) {
            holder.setBackgroundResource(R.id.root, R.drawable.recharge_select_bg)
        }else {
            holder.setBackgroundResource(R.id.root, R.drawable.ic_launcher_background)
        }
        // This assigns the paint flags instead of adding to them, so any other paint flag on
        // oriAmount is cleared and only strike-through remains.
        holder.getView<TextView>(R.id.oriAmount).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        holder.setText(R.id.summary, item.sub)
        holder.setText(R.id.save, "${item.member_ship}天VIP")
        holder.setText(R.id.money, item.amount)
        holder.setText(R.id.oriAmount, "¥${item.ori_amount}")
    }

    /**
     * Shows the price and the coin amount. Example: amount 6, recharge_coin 600 and gift_coin 100
     * give "6元" and "600金币 送100金币".
     */
    fun bindRechargeBeanSimple(holder: BaseViewHolder, item: RechargeBeanItem) {
        if (item.isSelect) {
            holder.setBackgroundResource(R.id.root, R.drawable.recharge_select_bg)
        }else {
            holder.setBackgroundResource(R.id.root, R.drawable.ic_launcher_background)
        }
        holder.setText(R.id.summary, item.sub)
        holder.setText(R.id.save, "${item.amount}元")
        // A gift_coin of zero or less shows only the recharged coins, for example "600金币".
        if (item.gift_coin > 0) {
            holder.setText(R.id.oriAmount, "${item.recharge_coin}金币 送${item.gift_coin}金币")
        } else {
            holder.setText(R.id.oriAmount, "${item.recharge_coin}金币")
        }

    }

    /**
     * The check icon keeps its space when hidden, because setVisible(false) makes the view
     * invisible rather than gone.
     */
    fun bindTripleSpeed(holder: BaseViewHolder, speed: TripleSpeed) {
        holder.setText(R.id.nameTv, speed.tripleSpeedString)
        holder.setVisible(R.id.selectIv, speed.isSelect)
    }


    /**
     * Renders a category as a three-column grid by creating a new nested ItemListAdapter on each
     * bind. When bean.list is empty nothing is touched, so a recycled row keeps whatever nested
     * adapter and items it showed before.
     */
    fun bindCategoryList(holder: BaseViewHolder, bean: CategoryBean) {
        if (bean.list.isNotEmpty()) {
            val adapter = ItemListAdapter()
            val rv = holder.getView<RecyclerView>(R.id.list)
            rv.layoutManager = GridLayoutManager(rv.context, 3)
            // The RecyclerView is reused along with the holder, and its decorations persist across
            // binds. Adding the spacing decoration only when none exists keeps the gap from
            // growing by 11dp on every rebind.
            if (rv.getItemDecorationCount() == 0) {
                // 判断加了没，如果加了的话就不加了，
                rv.addItemDecoration(GridSpacingItemDecoration(3, SizeUtils.dp2px(11f), false))
            }
            rv.adapter = adapter
            val list = mutableListOf<LikeRecBean>()
            // The click handler opens the detail screen only for LikeRecBean rows, using that
            // item's id. Any other item class in the nested list ignores taps.
            adapter.setOnItemClickListener { adapter, view, position ->
                if (adapter.data[position] is LikeRecBean) {
                    val item = (adapter.data[position] as LikeRecBean)
                    AppRouter.navigateToLikeDetail(false, item.id, 1)
                }
            }
            // Each source entry is copied field by field into a LikeRecBean, with a fixed 1 in the
            // ninth argument, so the nested adapter receives LikeRecBean rows.
            for (i in bean.list) {
                list.add(LikeRecBean(i.id, i.title, i.cover_url,i.desc,i.label,i.total_episodes,i.episodes,i.hot_num,1,i.categorys,i.follow_num,i.selected_week))
            }
            adapter.setList(list)
        }
    }


    /**
     * Does the same grid setup as bindCategoryList but maps HomeIndexItemBean entries. Because
     * convert sends type 8 here only when the item is not a CategoryBean, the two methods never
     * run for the same item.
     */
    fun bindHomeIndexList(holder: BaseViewHolder, bean: HomeIndexItemBean) {
        if (bean.list.isNotEmpty()) {
            val adapter = ItemListAdapter()
            val rv = holder.getView<RecyclerView>(R.id.list)
            rv.layoutManager = GridLayoutManager(rv.context, 3)
            if (rv.getItemDecorationCount() == 0) {
                // 判断加了没，如果加了的话就不加了，
                rv.addItemDecoration(GridSpacingItemDecoration(3, SizeUtils.dp2px(11f), false))
            }
            rv.adapter = adapter
            val list = mutableListOf<LikeRecBean>()
            adapter.setOnItemClickListener { adapter, view, position ->
                if (adapter.data[position] is LikeRecBean) {
                    val item = (adapter.data[position] as LikeRecBean)
                    AppRouter.navigateToLikeDetail(false, item.id, 1)
                }
            }
            // Null fields get fallbacks: id becomes "0", description becomes "", and tags are
            // joined with a space or become "". Example: tags ["A","B"] give "A B". Several count
            // fields are passed as 0, and selected_week is always 0.
            for (i in bean.list) {
                list.add(LikeRecBean((i.id ?: "0"), i.title, i.image, i.description ?: "",
                    "" ,0,0,0,1,(i.tags?.joinToString(" ") ?: ""),i.follows_count,0))
            }
            adapter.setList(list)
        }
    }

    /**
     * Drawing is handed to the CategoryNormalView inside the row.
     */
    fun bindHomeIndexItem(holder: BaseViewHolder, bean: HomeIndexItemBean) {
        holder.getView<CategoryNormalView>(R.id.normal).bindData(bean)
        // Storing the holder as the item view's tag lets code that only has the view read the
        // holder back with getTag.
        holder.itemView.setTag(holder)
    }

    /**
     * Shows a search hit and colours every occurrence of the search key inside the title.
     */
    fun bindSearch(holder: BaseViewHolder, bean: SearchBean) {
        if (TextUtils.isEmpty(bean.cover)) {
            holder.setImageResource(R.id.poster,R.drawable.ic_launcher_background)
        } else {
            holder.getView<ImageView>(R.id.poster)?.let {
                ImageLoader.loadImage(context, bean.cover, it)
            }
        }
        // Tags are joined with "·" only when bean.tags is a List; otherwise the prefix is empty.
        // Example: tags ["X","Y"] and follows_count 12 give "X·Y·12在追", and non-list tags give
        // "·12在追".
        holder.setText(R.id.summary,((bean.tags as? List<*>)?.joinToString("·") ?: "")+"·${bean.follows_count}在追")
        val builder = SpannableString(bean.name)
        var start = 0
        // The scan is case-sensitive and finds non-overlapping matches. Example: name "abab" with
        // key "ab" marks 0..2, moves start to 2, marks 2..4, moves start to 4 and stops. With key
        // "aa" in "aaa" only 0..2 is marked, because the next search begins at 2.
        while (start < bean.name.length) {
            val index = bean.name.indexOf(bean.key, start, false)
            // An empty key stops the loop at once. Without this check, start would never advance,
            // because index + 0 equals index.
            if (index == -1 || bean.key.isEmpty()) {
                break
            } else {
                builder.setSpan(ForegroundColorSpan(Color.parseColor("#EC9A00")), index, index + bean.key.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = index + bean.key.length
            }
        }
        holder.setText(R.id.title,builder)
    }

    /**
     * Bound for type 20. The checkbox is hidden with GONE unless drama.showSelect is true, and its
     * checked state is copied from drama.isSelect on every bind, so recycled rows never show
     * another item's selection.
     */
    fun bindDramaSelect(holder: BaseViewHolder, drama: Drama) {
        if (TextUtils.isEmpty(drama.cover)) {
            holder.setImageResource(R.id.cover,R.mipmap.like_rec_poster)
        } else {
            holder.getView<ImageView>(R.id.cover)?.let {
                ImageLoader.loadImage(context, drama.cover, it)
            }
        }
        holder.setText(R.id.name,drama.title)
        holder.setText(R.id.episodeName,drama.last_watch_episode_name.toString())
        holder.setImageResource(R.id.img_add, if (drama.follow) R.drawable.icon_has_follow else R.drawable.icon_follow)
        holder.setGone(R.id.cb, !((drama.showSelect)))
        val checkBox = holder.getView<CheckBox>(R.id.cb)
        checkBox.isChecked = (drama.isSelect)
    }

    /**
     * Bound for type 2. It differs from bindData1 only in the fallback poster used when the cover
     * is empty.
     */
    fun bindData(holder: BaseViewHolder, drama: Data) {
        if (TextUtils.isEmpty(drama.cover)) {
            holder.setImageResource(R.id.poster,R.mipmap.horizontal_default_poster)
        } else {
            holder.getView<ImageView>(R.id.poster)?.let {
                ImageLoader.loadImage(context, drama.cover, it)
            }
        }
        holder.setText(R.id.statusText, drama.status_text)
        holder.setText(R.id.title,drama.name)
        // Example: tags ["A"] and episode_total 30 give "A · 30集". When tags is not a List the
        // text starts with " · ".
        holder.setText(R.id.desc,((drama.tags as? List<*>)?.joinToString(" ") ?: "")+" · "+drama.episode_total+"集")
        holder.setGone(R.id.cb, !((drama.showSelect)))
        val checkBox = holder.getView<CheckBox>(R.id.cb)
        checkBox.isChecked = (drama.isSelect)
    }

    /**
     * Bound for type 22 with a Data1 item. The description and checkbox rules are the same as in
     * bindData.
     */
    fun bindData1(holder: BaseViewHolder, drama: Data1) {
        if (TextUtils.isEmpty(drama.cover)) {
            holder.setImageResource(R.id.poster,R.mipmap.like_rec_poster)
        } else {
            holder.getView<ImageView>(R.id.poster)?.let {
                ImageLoader.loadImage(context, drama.cover, it)
            }
        }
        holder.setText(R.id.statusText, drama.status_text)
        holder.setText(R.id.title,drama.name)
        holder.setText(R.id.desc,((drama.tags as? List<*>)?.joinToString(" ") ?: "")+" · "+drama.episode_total+"集")
        holder.setGone(R.id.cb, !((drama.showSelect)))
        val checkBox = holder.getView<CheckBox>(R.id.cb)
        checkBox.isChecked = (drama.isSelect)
    }

    /**
     * Bound for type 9. Example: title "T" with last_watch_episode_sequence 3 gives "T 第3集". The
     * status text is always the same fixed string.
     */
    fun bindDramaCover(holder: BaseViewHolder, drama: Drama) {
        if (TextUtils.isEmpty(drama.image)) {
            holder.setImageResource(R.id.poster,R.drawable.ic_launcher_background)
        } else {
            holder.getView<ImageView>(R.id.poster)?.let {
                ImageLoader.loadImage(context, drama.image, it)
            }
        }
        holder.setText(R.id.title,drama.title + " 第"+drama.last_watch_episode_sequence+"集")
        // Any duration below 1 shows the under-1% text. Otherwise the value is printed as it is,
        // followed by "%".
        holder.setText(R.id.summary,if (drama.duration < 1.00) "观看不足1%" else "观看至${drama.duration}%")
        holder.setText(R.id.status,"已完结")

        // followBtn is the one child view registered in init, so taps on this icon reach the
        // adapter's child click listener with this row's position.
        holder.setImageResource(R.id.followBtn,if (drama.follow) R.drawable.icon_has_follow else R.drawable.icon_follow)
    }

    fun bindLikeRec(holder: BaseViewHolder, bean: LikeRecBean) {
        if (TextUtils.isEmpty(bean.cover_url)) {
            holder.setImageResource(R.id.cover,R.mipmap.like_rec_poster)
        } else {
            holder.getView<ImageView>(R.id.cover)?.let {
                ImageLoader.loadImage(context, bean.cover_url, it)
            }
        }
        holder.setText(R.id.name,bean.title)
        holder.setText(R.id.status,""+bean.follow_num+"在追")
        holder.setText(R.id.desc,bean.categorys)
        // The update tag is shown only when selected_week equals 1. Any other value hides it with
        // GONE.
        holder.setGone(R.id.updateTag,if (bean.selected_week == 1) false else true)
    }


    fun bindChargeRecord(holder: BaseViewHolder, bean: ChargeRecordBean) {
        // Only way == 1 picks the first channel label; every other value, including 0 and unknown
        // codes, shows the second label.
        holder.setText(R.id.title,if (bean.way == 1) "微信充值" else "支付宝充值")
        holder.setText(R.id.count,"+"+bean.add_coin+"金币")
        // TimeUtils turns created_at into a span relative to the current time. The text is
        // therefore fixed at bind time and does not refresh on its own.
        holder.setText(R.id.time,TimeUtils.getFriendlyTimeSpanByNow(bean.created_at))
        holder.setText(R.id.balance,"余额:"+bean.aft_coin+"金币")
    }

    fun bindConsumeRecord(holder: BaseViewHolder, bean: ConsumeRecordBean) {
        holder.setText(R.id.title,bean.title)
        holder.setText(R.id.count,"${bean.reduce_coin}金币")
        holder.setText(R.id.time,TimeUtils.getFriendlyTimeSpanByNow(bean.created_at))
        holder.setText(R.id.balance,"余额:${bean.aft_coin}金币")
    }

    /**
     * The rank comes from the holder's position in the RecyclerView, not from the bean. Defaults
     * are set first and then overridden for the top three, so a recycled holder always gets the
     * right icon. Example: position 5 shows "6", and position 0 shows "TOP·1" with ic_top1.
     */
    fun bindHotRec(holder: BaseViewHolder, bean: HotRecBean) {
        holder.setImageResource(R.id.top,R.mipmap.ic_top_default)
        holder.setText(R.id.day,(holder.absoluteAdapterPosition+1).toString())
        if (holder.absoluteAdapterPosition == 0) {
            holder.setImageResource(R.id.top,R.mipmap.ic_top1)
            holder.setText(R.id.day,"TOP·1")
        }else if (holder.absoluteAdapterPosition == 1) {
            holder.setImageResource(R.id.top,R.mipmap.ic_top2)
            holder.setText(R.id.day,"TOP·2")
        }else if (holder.absoluteAdapterPosition == 2) {
            holder.setImageResource(R.id.top,R.mipmap.ic_top3)
            holder.setText(R.id.day,"TOP·3")
        }
        // Unlike the other binders there is no empty-cover check; the cover is always passed
        // straight to ImageLoader.
        ImageLoader.loadImage(context, bean.cover, holder.getView<ImageView>(R.id.poster))
        holder.setText(R.id.title,bean.name)
        holder.setText(R.id.tagsText,(bean.tags?.joinToString("/") ?: "")+"·${bean.episode_total}集")
    }

    fun bindMovieRecommend(holder: BaseViewHolder, bean: MovieRecommendBean) {
        if (TextUtils.isEmpty(bean.cover)) {
            holder.setImageDrawable(R.id.cover,context.resources.getDrawable(R.drawable.ic_launcher_background))
        } else {
            holder.getView<ImageView>(R.id.cover)?.let {
                ImageLoader.loadImage(context, bean.cover, it)
            }
        }
        holder.setText(R.id.name,bean.name)
        holder.setText(R.id.status,"已完结")
        holder.setText(R.id.desc,""+bean.follows_count+"在追")
    }

    /**
     * The highlighted episode is whichever sequence equals the shared
     * RecommendFragment.currentSequence. When that value changes, rows show it only after they are
     * rebound.
     */
    fun bindEpisodeList(holder: BaseViewHolder, bean: EpisodeListBean) {
        holder.setText(R.id.desc,bean.sequence.toString())
        // This first hides the tag with GONE, and each branch then sets it visible or invisible. A
        // selected row shows it, and an unselected row keeps its space without showing it.
        holder.setGone(R.id.selectedTag,true)
        if (bean.sequence == RecommendFragment.currentSequence) {
            holder.getView<ShapeConstraintLayout>(R.id.episodeLayout).shapeDrawableBuilder.setSolidColor(Color.parseColor("#FFEAEC")).intoBackground()
            holder.setTextColor(R.id.desc, ContextCompat.getColor(context, R.color.primary_color))
            holder.setVisible(R.id.selectedTag,true)

        }else {
            holder.getView<ShapeConstraintLayout>(R.id.episodeLayout).shapeDrawableBuilder.setSolidColor(Color.parseColor("#F7F7F7")).intoBackground()
            holder.setTextColor(R.id.desc, ContextCompat.getColor(context, R.color.gray_88))
            holder.setVisible(R.id.selectedTag,false)
        }
    }

    /**
     * sign 1 and sign 2 show the day amount and a status text while hiding reward. Any other value
     * shows only the reward number and uses the grey connector colour.
     */
    fun bindCheckInReward(holder: BaseViewHolder, item: SignItem) {
        val rewardTag: Int
        if (item.sign == 1) {
            rewardTag = R.mipmap.to_be_balance_tag
            holder.setBackgroundColor(R.id.verticalLine,Color.parseColor("#FF5C50"))
            holder.setGone(R.id.day,false)
            holder.setGone(R.id.checked,false)
            holder.setGone(R.id.reward,true)
            holder.setText(R.id.checked,"已领取")
        }else if (item.sign == 2) {
            rewardTag = R.mipmap.to_balance_tag
            holder.setBackgroundColor(R.id.verticalLine,Color.parseColor("#FF5C50"))
            holder.setGone(R.id.day,false)
            holder.setGone(R.id.checked,false)
            holder.setGone(R.id.reward,true)
            holder.setText(R.id.checked,"可领取")
        }else {
            rewardTag = R.mipmap.waiting_for_balance_tag
            holder.setBackgroundColor(R.id.verticalLine,Color.parseColor("#F7F7F7"))
            holder.setGone(R.id.day,true)
            holder.setGone(R.id.checked,true)
            holder.setGone(R.id.reward,false)
            holder.setText(R.id.reward,item.reward.toString())
        }
        // getItemPosition looks the item up in data, so only the last entry hides the connector
        // line. If equal items repeat, the first match's index is used.
        if (getItemPosition(item) == this.data.size - 1) {
            holder.setGone(R.id.verticalLine,true)
        }else {
            holder.setGone(R.id.verticalLine,false)
        }
        holder.setImageResource((R.id.select),rewardTag)
        // This text is set for every sign value, even when the branch above has hidden the view.
        holder.setText(R.id.day,"+"+item.reward)
        holder.setText(R.id.date,"第${item.index}天")
    }

    /**
     * Renders one coin history entry. The connector line is hidden on the last row.
     */
    fun bindCoinsIst(holder: BaseViewHolder, ist: CoinsIst) {
        if (getItemPosition(ist) == this.data.size - 1) {
            holder.setVisible(R.id.verticalLine,false)
        }else {
            holder.setVisible(R.id.verticalLine,true)
        }
        holder.setText(R.id.time,ist.date)
        holder.setText(R.id.title,ist.remark)
        var balance = ist.balance.toString()
        // An entry counts as positive when the balance string has no '-'. Example: "50" becomes
        // "+50" in the accent colour, "-20" stays "-20" in #ff333333, and "0" becomes "+0".
        if (!ist.balance.contains("-",false)) {
            holder.setTextColor(R.id.day, Color.parseColor("#ffec9a00"))
            balance = "+"+ist.balance
        }else {
            holder.setTextColor(R.id.day, Color.parseColor("#ff333333"))
        }
        holder.setText(R.id.day,balance)
    }

    /**
     * Renders one cash history entry. The connector line, sign and colour rules are the same as in
     * bindCoinsIst, but they are applied to cash.money.
     */
    fun bindCash(holder: BaseViewHolder, cash: Cash) {
        if (getItemPosition(cash) == this.data.size - 1) {
            holder.setVisible(R.id.verticalLine,false)
        }else {
            holder.setVisible(R.id.verticalLine,true)
        }
        // withdrawStatus codes "1" to "5" each map to a fixed label. Any other value, including
        // null, clears the text so a recycled row shows no old status.
        if (cash.withdrawStatus == "1") {
            holder.setText(R.id.checked,"审核中")
        }else if (cash.withdrawStatus == "2") {
            holder.setText(R.id.checked,"待提现")
        }else if (cash.withdrawStatus == "3") {
            holder.setText(R.id.checked,"已打款")
        }else if (cash.withdrawStatus == "4") {
            holder.setText(R.id.checked,"提现失败")
        }else if (cash.withdrawStatus == "5") {
            holder.setText(R.id.checked,"已失效")
        }else {
            holder.setText(R.id.checked,"")
        }
        holder.setText(R.id.time,cash.date)
        holder.setText(R.id.title,cash.remark)
        var money = cash.money.toString()
        if (!cash.money.contains("-",false)) {
            holder.setTextColor(R.id.day, Color.parseColor("#ffec9a00"))
            money = "+"+cash.money
        }else {
            holder.setTextColor(R.id.day, Color.parseColor("#ff333333"))
        }
        holder.setText(R.id.day,money)
    }

    /**
     * First chooses the disabled, selected or plain look. Then the withdraw flag decides what the
     * tips show.
     */
    fun bindRules(holder: BaseViewHolder, rules: Rules) {
        val rootLayout = holder.getView<ShapeConstraintLayout>(R.id.rootLayout)
        var colors = intArrayOf(
            Color.parseColor("#F7F7F7"), // 起始颜色
            Color.parseColor("#F7F7F7") // 结束颜色
        )
        var solidColor = Color.parseColor("#FFFFFF")
        var color = Color.parseColor("#F3F3F3")
        // A disabled rule fades the whole card to 30% opacity and hides money and poster.
        // Selection is ignored in that case.
        if (rules.disabled == "1") {
            rootLayout.alpha = 0.3f
            holder.setVisible(R.id.money, false)
            holder.setVisible(R.id.poster, false)
            colors = intArrayOf(
                Color.parseColor("#F7F7F7"), // 起始颜色
                Color.parseColor("#F7F7F7") // 结束颜色
            )
            solidColor = Color.parseColor("#FFFFFF")
            color = Color.parseColor("#F3F3F3")
        }else {
            holder.setVisible(R.id.money, true)
            holder.setVisible(R.id.poster, true)
            rootLayout.alpha = 1f
            if (rules.isSelect) {
                colors = intArrayOf(
                    Color.parseColor("#FF5C00"), // 起始颜色
                    Color.parseColor("#FF004F") // 结束颜色
                )
                solidColor = Color.parseColor("#FFDDDF")
                color = Color.parseColor("#FED6D6")
            }else {
                colors = intArrayOf(
                    Color.parseColor("#F7F7F7"), // 起始颜色
                    Color.parseColor("#F7F7F7") // 结束颜色
                )
                solidColor = Color.parseColor("#FFFFFF")
                color = Color.parseColor("#F3F3F3")
            }
        }
        rootLayout.shapeDrawableBuilder.setStrokeGradientColors(*colors).setSolidColor(solidColor).intoBackground()



        // When withdraw is "0", money and poster are hidden again whatever the branch above did,
        // and both tips show rules.money. Otherwise the tips show the ratio, for example ratio 5
        // and money 10 give "5%" and "￥10".
        if (rules.withdraw == "0") {
            holder.setVisible(R.id.money, false)
            holder.setVisible(R.id.poster, false)
            holder.setText(R.id.tip, rules.money)
            holder.setText(R.id.tip1, rules.money)
            holder.setTextColor(R.id.tip1, color)
        }else {
            holder.setText(R.id.tip, "${rules.ratio}%")
            holder.setText(R.id.tip1, "${rules.ratio}%")
            holder.setTextColor(R.id.tip1, color)
            holder.setText(R.id.money, "￥${rules.money}")
        }
    }

    /**
     * Titles a task group by type, where 1 picks the first label and anything else the second. The
     * group's items go into a new vertical nested ItemListAdapter. An empty itemBean list leaves
     * the nested list as it was.
     */
    fun bindTaskList(holder: BaseViewHolder, bean: TaskListBean1) {
        holder.getView<TextView>(R.id.headline).typeface = Typeface.createFromAsset(context.assets, "fonts/douyin_sans_bold.otf")
        holder.setText(R.id.headline,if (bean.type == 1) "日常任务" else "特殊任务")
        if (bean.itemBean.isNotEmpty()) {
            val adapter = ItemListAdapter()
            val rv = holder.getView<RecyclerView>(R.id.list)
            rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.VERTICAL, false)
            rv.adapter = adapter
            adapter.setList(bean.itemBean)
        }
    }

    /**
     * uniqueId picks the icon, icon background and button text. An id not listed keeps the default
     * icon, the first background colour and an empty button label.
     */
    fun bindTaskItemBeanViewHolder(holder: BaseViewHolder, bean: ItemBean) {
        holder.setText(R.id.title,bean.name)
        holder.setText(R.id.save,bean.reward)
        holder.setText(R.id.content,bean.content)
        var bg = Color.parseColor("#FCEEF0")
        var img = ResourcesCompat.getDrawable(context.resources, R.mipmap.bg_task_item_day2, null)!!
        var btnTxt = ""
        if (bean.uniqueId == "watch_video") {
            img = ResourcesCompat.getDrawable(context.resources, R.mipmap.ic_benefit_video, null)!!
            bg = Color.parseColor("#FCEEF0")
            btnTxt = "去观看"
        }else if (bean.uniqueId == "favorite") {
            // For the favorite task the label depends on the mode stored in UserPrefs, where mode
            // 2 shows the claim text.
            btnTxt = if (UserPrefs.getMode() == 2) "可领取" else "去点赞"
            img = ResourcesCompat.getDrawable(context.resources, R.mipmap.ic_benefit_favorite, null)!!
            bg = Color.parseColor("#FEF4EA")
        }else if (bean.uniqueId == "shared") {
            img = ResourcesCompat.getDrawable(context.resources, R.mipmap.ic_benefit_share, null)!!
            bg = Color.parseColor("#FCEEF0")
            btnTxt = "去邀请"
        }else if (bean.uniqueId == "open_push") {
            img = ResourcesCompat.getDrawable(context.resources, R.mipmap.ic_benefit_open_permission, null)!!
            bg = Color.parseColor("#FEF4EA")
            btnTxt = "去开启"
        }else if (bean.uniqueId == "bind_mobile") {
            img = ResourcesCompat.getDrawable(context.resources, R.mipmap.bg_task_item_day2, null)!!
            bg = Color.parseColor("#FCEEF0")
            btnTxt = "去绑定"
        }else if (bean.uniqueId == "visit_goods") {
            img = ResourcesCompat.getDrawable(context.resources, R.mipmap.bg_task_item_day2, null)!!
            bg = Color.parseColor("#FCEEF0")
            btnTxt = "去浏览"
        }
        holder.setImageDrawable(R.id.icon, img)
        holder.getView<ShapeImageView>(R.id.icon).shapeDrawableBuilder.setSolidColor(bg).intoBackground()
        // Opacity is reset to full on every bind, so a recycled button that was dimmed for a
        // finished task looks active again.
        holder.getView<ShapeTextView>(R.id.btn).alpha = 1f
        // Finished tasks dim the button and show the done text, except visit_goods, which keeps
        // its normal label even when finished.
        if (bean.finished == 1 && bean.uniqueId != "visit_goods") {
            if (bean.uniqueId == "favorite") {
                // Binding a finished favorite task writes mode 0 to UserPrefs. The next bind of
                // that row will then show the non-claim label.
                UserPrefs.setMode(0)
            }
            holder.getView<ShapeTextView>(R.id.btn).alpha = 0.2f
            btnTxt = "已完成"
        }
        holder.setText(R.id.btn,btnTxt)

        // The counter is shown only for tasks that can be done more than once. Example: times 2
        // and num 5 give "2/5次".
        if (bean.num <= 1) {
            holder.setGone(R.id.day,true)
        }else {
            holder.setGone(R.id.day, false)
            holder.setText(R.id.day,"${bean.times}/${bean.num}次")
        }

        // The divider is removed with GONE under the last task of the nested list.
        if (getItemPosition(bean) == this.data.size - 1) {
            holder.setGone(R.id.divider,true)
        }else {
            holder.setGone(R.id.divider,false)
        }
        // throttled click: posts the task item as an event
        holder.getView<View>(R.id.btn).clicks(3000L) {
            // The listener is attached again on each bind, so it posts the item currently bound to
            // this row. EventBus delivers it to subscribers registered for the ItemBean type.
            EventBus.getDefault().post(bean)
        }
    }

    /**
     * Each branch checks the item's class before binding. An item whose class does not match its
     * itemType leaves the row with whatever content the recycled views last had.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {

        when(item.itemType) {
            2 -> {
                if (item is Data) {
                    bindData(holder, item)
                }
            }
            3-> {
                if (item is HomeIndexItemBean) {
                    bindHomeIndexItem(holder, item)
                }
            }
            4 -> {
                if (item is HotRecBean) {
                    bindHotRec(holder, item)
                }
            }
            5 -> {
                if (item is MovieRecommendBean) {
                    bindMovieRecommend(holder, item)
                }
            }
            6 -> {
                if (item is SearchBean) {
                    bindSearch(holder, item)
                }
            }
            7 -> {
                if (item is EpisodeListBean) {
                    bindEpisodeList(holder, item)
                }
            }
            // Type 8 accepts two item classes. CategoryBean is tested first, and HomeIndexItemBean
            // is used otherwise.
            8 -> {
                if (item is CategoryBean) {
                    bindCategoryList(holder, item)
                }else if (item is HomeIndexItemBean) {
                    bindHomeIndexList(holder, item)
                }

            }
            9 -> {
                if (item is Drama) {
                    bindDramaCover(holder, item)
                }
            }
            10 -> {
                if (item is ConsumeRecordBean) {
                    bindConsumeRecord(holder, item)
                }
            }
            11 -> {
                if (item is ChargeRecordBean) {
                    bindChargeRecord(holder, item)
                }
            }
            12 -> {
                if (item is RechargeBeanItem) {
                    bindRechargeBeanItem(holder, item)
                }
            }
            // Types 12 and 13 both take RechargeBeanItem. They differ only in layout and in which
            // binder fills it.
            13 -> {
                if (item is RechargeBeanItem) {
                    bindRechargeBeanSimple(holder, item)
                }
            }
            14 -> {
                if (item is LikeRecBean) {
                    bindLikeRec(holder, item)
                }
            }
            15 -> {
                if (item is SignItem) {
                    bindCheckInReward(holder, item)
                }
            }
            16 -> {
                if (item is TaskListBean1) {
                    bindTaskList(holder, item)
                }
            }
            17 -> {
                if (item is ItemBean) {
                    bindTaskItemBeanViewHolder(holder, item)
                }
            }
            18 -> {
                if (item is Cash) {
                    bindCash(holder, item)
                }
            }
            19 -> {
                if (item is CoinsIst) {
                    bindCoinsIst(holder, item)
                }
            }
            20 -> {
                // Types 9 and 20 both take Drama. Type 20 uses the watch-history layout with
                // checkbox selection, while type 9 shows the progress text and follow button.
                if (item is Drama) {
                    bindDramaSelect(holder, item)
                }
            }
            21 -> {
                if (item is Rules) {
                    bindRules(holder, item)
                }
            }
            22 -> {
                if (item is Data1) {
                    bindData1(holder, item)
                }
            }
            23 -> {
                if (item is TripleSpeed) {
                    bindTripleSpeed(holder, item)
                }
            }
            24 -> {

                if (item is RechargeGoodsBean) {
                    bindRechargeGoods(holder, item)
                }

            }
            25 -> {
                if (item is RechargeLogsData) {
                    bindRechargeLogs(holder, item)
                }
            }
        }
    }
}
