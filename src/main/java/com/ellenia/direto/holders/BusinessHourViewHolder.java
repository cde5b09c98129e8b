/*
 * RecyclerView holder that only passes its item view to the base class and adds no fields or
 * binding logic.
 */
package com.ellenia.direto.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class BusinessHourViewHolder extends RecyclerView.ViewHolder {

    public BusinessHourViewHolder(View itemView) {
        super(itemView);
    }

}
