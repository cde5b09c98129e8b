/*
 * Reuses the second sign-up step to let a user fill in missing profile fields, with its own
 * presenter and its own address-action text.
 */
package com.ellenia.direto.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellenia.direto.interfaces.presenters.BasePresenter;
import com.ellenia.direto.presenters.FillAdditionalUserInfoPresenter;
import com.ellenia.filetDoChef.R;

public class FillAdditionalUserInfoFragment
        extends SignUpSecondStepFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The extras come from the host activity's intent. When "missing_fields" is present, it is
        // stored in the inherited errorField before super.onCreateView runs; otherwise errorField
        // keeps its previous value.
        Bundle bundle = this.getAppCompatActivity().getIntent().getExtras();
        if (bundle != null && bundle.containsKey("missing_fields")) {
            errorField = bundle.getString("missing_fields");
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final BasePresenter createPresenter() {
        return new FillAdditionalUserInfoPresenter();
    }

    @Override
    protected final String onAddressAction() {
        return this.getResources().getString(R.string.fill_additional_user_info_information);
    }
}
