/*
 * Base fragment that adds one protected View field for subclasses.
 */
package com.ellenia.direto.base;

import android.support.v4.app.Fragment;
import android.view.View;

public class DeliveryFragment extends Fragment {
	protected View view;
}
