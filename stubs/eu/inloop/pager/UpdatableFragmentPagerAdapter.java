// Stand-in for eu.inloop.pager.UpdatableFragmentPagerAdapter (a pager adapter library): a
// fragment pager adapter that follows pages by their item id rather than their position, so
// after notifyDataSetChanged a page that moved keeps its fragment and one that is gone
// (getItemPosition answers POSITION_NONE) is removed. Pages out of reach are removed too, their
// state kept by id until they come back.
package eu.inloop.pager;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class UpdatableFragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    private final LongSparseArray<Fragment> fragments = new LongSparseArray<>();
    private final LongSparseArray<Fragment.SavedState> savedStates = new LongSparseArray<>();
    private FragmentTransaction currentTransaction;
    private Fragment currentPrimaryItem;

    public UpdatableFragmentPagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    /** A stable id for the page at the position; by default the position itself. */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        long id = getItemId(position);
        Fragment fragment = fragments.get(id);
        if (fragment != null) return fragment;

        if (currentTransaction == null) currentTransaction = fragmentManager.beginTransaction();
        fragment = getItem(position);
        Fragment.SavedState savedState = savedStates.get(id);
        if (savedState != null) fragment.setInitialSavedState(savedState);
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        fragments.put(id, fragment);
        currentTransaction.add(container.getId(), fragment, "f" + id);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        int index = fragments.indexOfValue(fragment);
        if (index < 0) return;
        long id = fragments.keyAt(index);
        fragments.removeAt(index);

        if (currentTransaction == null) currentTransaction = fragmentManager.beginTransaction();
        if (getItemPosition(fragment) == POSITION_NONE || !fragment.isAdded()) {
            savedStates.remove(id);
        } else {
            savedStates.put(id, fragmentManager.saveFragmentInstanceState(fragment));
        }
        currentTransaction.remove(fragment);
        if (fragment == currentPrimaryItem) currentPrimaryItem = null;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                currentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (currentTransaction != null) {
            currentTransaction.commitNowAllowingStateLoss();
            currentTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        Bundle state = new Bundle();
        for (int i = 0; i < savedStates.size(); i++) {
            state.putParcelable("s" + savedStates.keyAt(i), savedStates.valueAt(i));
        }
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.valueAt(i);
            if (fragment.isAdded()) {
                fragmentManager.putFragment(state, "f" + fragments.keyAt(i), fragment);
            }
        }
        return state;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state == null) return;
        Bundle bundle = (Bundle) state;
        bundle.setClassLoader(loader);
        savedStates.clear();
        fragments.clear();
        for (String key : bundle.keySet()) {
            long id = Long.parseLong(key.substring(1));
            if (key.startsWith("s")) {
                savedStates.put(id, (Fragment.SavedState) bundle.getParcelable(key));
            } else if (key.startsWith("f")) {
                Fragment fragment = fragmentManager.getFragment(bundle, key);
                if (fragment != null) {
                    fragment.setMenuVisibility(false);
                    fragments.put(id, fragment);
                }
            }
        }
    }
}
