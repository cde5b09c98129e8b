/*
 * Inflates one pager page per list item from a single layout and lets the caller's binder fill it
 * in.
 */
package com.ellenia.direto.utils

import android.content.Context
import android.support.v4.util.ArrayMap
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.lang.ref.WeakReference

open class SimplePagerAdapter<T>(
        private val items: List<T>,
        private val layoutId: Int,
        private val binder: (T, View) -> Unit
) : PagerAdapter() {
    /**
     * Pages by position, held weakly so this lookup never keeps a page alive; destroyItem removes
     * the entry.
     */
    val views = ArrayMap<Int, WeakReference<View>>(items.size)

    /**
     * instantiateItem returns the page view itself as the key object, so an equality check
     * suffices.
     */
    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun getCount() = items.size

    override fun instantiateItem(group: ViewGroup, position: Int): Any {
        val layoutInflater = group.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(layoutId, group, false)
        val item: T = items[position]
        binder(item, view)
        group.addView(view)
        views[position] = WeakReference<View>(view)
        return view
    }

    override fun destroyItem(group: ViewGroup, position: Int, obj: Any) {
        group.removeView(obj as View)
        views.remove(position)
    }
}
