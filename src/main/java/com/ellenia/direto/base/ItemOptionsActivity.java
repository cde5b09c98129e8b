/*
 * Photo opening is allowed only while the current fragment is an ItemOptionsFragment, and then the
 * answer is whatever that fragment's handleBack returns; any other fragment, or none, gives false.
 */
package com.ellenia.direto.base;

import android.support.v4.app.Fragment;

import com.ellenia.direto.fragments.ItemOptionsFragment;
import com.ellenia.direto.interfaces.PhotoOpenerActivity;

public final class ItemOptionsActivity extends DeliveryActivity implements PhotoOpenerActivity {
	@Override
	public final boolean canOpenPhoto() {
		Fragment frag = currentFragment;
		if (frag != null && frag instanceof ItemOptionsFragment) {
			return ((ItemOptionsFragment) frag).handleBack();
		}
		return false;
	}
}
