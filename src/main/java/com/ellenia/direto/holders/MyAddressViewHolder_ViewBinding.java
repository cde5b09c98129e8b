/*
 * Implements Unbinder for a MyAddressViewHolder: the constructor looks up the title and subtitle
 * TextViews in the source view and stores them in the holder's fields, and unbind sets those
 * fields back to null and drops the holder reference.
 */
package com.ellenia.direto.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.login.R;

public class MyAddressViewHolder_ViewBinding implements Unbinder {
  private MyAddressViewHolder target;

  public MyAddressViewHolder_ViewBinding(MyAddressViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType takes the field description used when the view lookup fails.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, com.ellenia.filetDoChef.R.id.subtitle, "field 'mSubtitle'", TextView.class);
  }

    @Override
    public void unbind() {
        MyAddressViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mSubtitle = null;
    }
}
