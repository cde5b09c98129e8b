/*
 * Makes a toolbar the activity's support action bar with the up arrow shown, and wires its
 * navigation button to hide the keyboard and then run the activity's back handling. A null
 * activity skips the action-bar setup and makes the click do nothing, and a null toolbar gets no
 * listener.
 */
package com.ellenia.direto.extensions;

import android.app.Activity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

public final class ToolbarExtensionsKt {
    public static final void setupToolbar(Toolbar toolbar, final AppCompatActivity appCompatActivity) {
        if (appCompatActivity != null) {
            appCompatActivity.setSupportActionBar(toolbar);
        }

        if (appCompatActivity != null) {
            // This read comes after setSupportActionBar, so the bar returned is the one wrapping
            // this toolbar.
            ActionBar actionBar = appCompatActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

        if (toolbar != null) {
            toolbar.setNavigationOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    AppCompatActivity activity = appCompatActivity;
                    if (activity != null) {
                        ActivityExtensionsKt.hideKeyboard((Activity)activity);
                    }

                    activity = appCompatActivity;
                    if (activity != null) {
                        activity.onBackPressed();
                    }

                }
            }));
        }
    }
}
