/*
 * Stateless negative-button listener that only dismisses the dialog, so every
 * OtherStoreRedirectDialog shares one INSTANCE.
 */
package com.ellenia.direto.utils;

import android.content.DialogInterface;

final class OtherStoreRedirectDialog$show$dialog$2 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static final OtherStoreRedirectDialog$show$dialog$2 INSTANCE = new OtherStoreRedirectDialog$show$dialog$2();
}
