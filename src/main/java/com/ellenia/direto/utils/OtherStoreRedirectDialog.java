/*
 * Shows a dialog offering to move the user to another store that can deliver. The constructor
 * captures the context, target app package, store name, store id and deep link. Confirming builds
 * an intent with IntentsFactory.storeColorIntent from package, id and deep link and starts it from
 * the captured context; cancelling only dismisses.
 */
package com.ellenia.direto.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.filetDoChef.R;

public final class OtherStoreRedirectDialog {

    /**
     * Used to build and show the dialog and to start the redirect, so it must be able to host a
     * dialog.
     */
    private final Context context;
    private final String appPackage;
    private final String storeName;
    private final long storeId;
    private final String deepLink;

    public OtherStoreRedirectDialog(Context context, String appPackage, String storeName, long storeId, String deepLink) {
        this.context = context;
        this.appPackage = appPackage;
        this.storeName = storeName;
        this.storeId = storeId;
        this.deepLink = deepLink;
    }

    public final void show() {
        // The store name fills the placeholder in other_store_can_deliver and is used nowhere
        // else.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.context, R.style.DeliveryAlertDialog).setMessage((CharSequence)this.context.getString(
                R.string.other_store_can_deliver, this.storeName)).setPositiveButton((CharSequence)this.context.getResources().getString(R.string.yes_redirect), (DialogInterface.OnClickListener)(new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick ( DialogInterface dialog, int id) {
                        // The package, id and deep link are read when the button is tapped,
                        // through the static getters below.
                        Intent intent = IntentsFactory.storeColorIntent(OtherStoreRedirectDialog.getContext(OtherStoreRedirectDialog.this), OtherStoreRedirectDialog.getAppPackage(OtherStoreRedirectDialog.this), OtherStoreRedirectDialog.getStoreId(OtherStoreRedirectDialog.this), OtherStoreRedirectDialog.getDeepLink(OtherStoreRedirectDialog.this));
                        OtherStoreRedirectDialog.getContext(OtherStoreRedirectDialog.this).startActivity(intent);
                    }
                })).setNegativeButton((CharSequence)this.context.getResources().getString(R.string.cancel), (DialogInterface.OnClickListener)OtherStoreRedirectDialog$show$dialog$2.INSTANCE)
                .setCancelable(false);

        // Every call creates and shows a new dialog, so two calls show two. Because it is not
        // cancelable, back and outside taps do nothing and only a button closes it.
        alertDialog.create().show();
    }

    /**
     * Static accessors let the anonymous listener read the private fields; storeName has none,
     * since only the message uses it.
     */
    public static final Context getContext(OtherStoreRedirectDialog dialog) {
        return dialog.context;
    }

    public static final String getAppPackage(OtherStoreRedirectDialog dialog) {
        return dialog.appPackage;
    }

    public static final long getStoreId(OtherStoreRedirectDialog dialog) {
        return dialog.storeId;
    }

    public static final String getDeepLink(OtherStoreRedirectDialog dialog) {
        return dialog.deepLink;
    }

}
