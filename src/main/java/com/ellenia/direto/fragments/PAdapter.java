/*
 * A fragment pager adapter whose count, pages, positions and ids all come from functions passed to
 * the constructor, so the caller's data decides what the pager shows and when it changes.
 */
package com.ellenia.direto.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import eu.inloop.pager.UpdatableFragmentPagerAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class PAdapter extends UpdatableFragmentPagerAdapter {
    private final Function0<Integer> countFunction;
    private final Function1<Integer, Fragment> itemFactory;
    private final Function1<Integer, Long> itemIdFunction;
    private final Function1<Object, Integer> itemPositionFunction;


    public PAdapter(FragmentManager fm, Function0<Integer> countFunction, Function1<? super Integer, ? extends Fragment> itemFactory, Function1<Object, Integer> itemPositionFunction, Function1<? super Integer, Long> itemIdFunction) {
        super(fm);
        this.countFunction = countFunction;
        // These unchecked casts narrow the wildcard parameter types; the values the functions
        // return are still unboxed at each call.
        this.itemFactory = (Function1<Integer, Fragment>) itemFactory;
        this.itemPositionFunction = itemPositionFunction;
        this.itemIdFunction = (Function1<Integer, Long>) itemIdFunction;
    }

    @Override
    public final int getCount() {
        // The count is read from the function on every call, so a change in the caller's data
        // shows up the next time the pager asks.
        return ((Number)this.countFunction.invoke()).intValue();
    }

    @Override
    public final Fragment getItem(int position) {
        return this.itemFactory.invoke(position);
    }

    @Override
    public final int getItemPosition(Object object) {
        // The function's int goes straight to the pager; for example, ViewPager's POSITION_NONE
        // (-2) makes the pager drop that page and create it again.
        return ((Number)this.itemPositionFunction.invoke(object)).intValue();
    }

    @Override
    public final long getItemId(int position) {
        // The boxed Long returned by the function is unboxed to a primitive id.
        return ((Number)this.itemIdFunction.invoke(position)).longValue();
    }
}
