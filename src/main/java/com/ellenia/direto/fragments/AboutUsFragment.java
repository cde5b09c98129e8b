/*
 * Shows a custom page in a WebView, with an AboutUsPresenter supplying the content and the store
 * colors. setupViews installs the toolbar as the action bar, starts observing the current store's
 * basic data through the presenter's store repository, and then asks the presenter to load the
 * page. showPage and setToolbarColor apply the loaded page and colors, while the loading toggles
 * and showError report progress and failures.
 */
package com.ellenia.direto.fragments;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.BasePresenterFragment;
import com.ellenia.direto.interfaces.presenters.BasePresenter;
import com.ellenia.direto.model.CustomPage;
import com.ellenia.direto.presenters.AboutUsPresenter;
import com.ellenia.direto.presenters.AboutUsPresenterLoadColorsObserver;
import com.ellenia.direto.repositories.StoreRepository;
import com.ellenia.direto.utils.StatusBarColor;
import com.ellenia.direto.utils.Utils;
import com.ellenia.filetDoChef.R;

public class AboutUsFragment
        extends BasePresenterFragment {
    @BindView(R.id.loading)
    ProgressBar mLoading;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(com.ellenia.direto.R.id.webview)
    WebView mWebView;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        // attachToRoot is false: the container supplies only the layout params, and the fragment
        // manager attaches the view.
        return inflater.inflate(R.layout.fragment_about_us, container, false);
    }

    @Override
    public final void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideLoading() {
        // GONE removes the spinner from the layout, not just from sight.
        mLoading.setVisibility(View.GONE);
    }

    @Override
    public final void showError(String error) {
        Toast.makeText(AboutUsFragment.this.getActivity(), error, Toast.LENGTH_LONG).show();
    }

    @Override
    public final BasePresenter createPresenter() {
        // The casts in setupViews depend on this returning an AboutUsPresenter.
        return new AboutUsPresenter();
    }

    @Override
    public final void setupViews() {
        // This must run before getSupportActionBar on the next line, so the delegate returns the
        // bar built around this toolbar.
        getAppCompatActivity().setSupportActionBar(mToolbar);
        getAppCompatActivity().getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This title stays only until showPage replaces it with the page's own title.
        mToolbar.setTitle(getAppCompatActivity().getString(R.string.side_menu_about_us));
        mToolbar.setNavigationOnClickListener(
                (view) -> AboutUsFragment.this.onNavigationClick(view)
        );

        // observe the current store's colors through the presenter
        AboutUsPresenter presenter = (AboutUsPresenter) this.getPresenter();
        // The presenter is used as the LifecycleOwner below, so the observer follows the
        // presenter's lifecycle rather than the fragment's, and that cast fails unless the
        // presenter implements LifecycleOwner.
        StoreRepository repository = (StoreRepository) presenter.getMStoreRepository();
        // A missing store id reads as 0, and a null Long also falls back to 0.
        Long storeId = AppPreferences.Companion.getInstance().getLong("store_id", 0L);
        repository.getBasicStoreById(storeId != null ? storeId.longValue() : 0L)
                .observe((LifecycleOwner) presenter, (Observer) new AboutUsPresenterLoadColorsObserver(presenter));
        ((AboutUsPresenter) this.getPresenter()).loadCustomPage();
    }

    private void onNavigationClick(View view) {
        this.getAppCompatActivity().onBackPressed();
    }


    public final void showPage(CustomPage customPage) {
        AboutUsFragment.this.mToolbar.setTitle(customPage.getTitle());
        AboutUsFragment.this.mWebView.getSettings().setJavaScriptEnabled(true);
        // The content is wrapped by Utils.wrapInHtml and loaded as UTF-8 text/html, with an empty
        // base URL and history URL.
        mWebView.loadDataWithBaseURL("", Utils.wrapInHtml(customPage.getContent()), "text/html", "UTF-8", "");
    }

    public final void setToolbarColor(int color) {
        AboutUsFragment.this.mToolbar.setBackgroundColor(color);
        // The action bar is tinted only when both the activity and its support bar exist, while
        // the status bar color is set regardless.
        if (AboutUsFragment.this.getAppCompatActivity() != null) {
            if (AboutUsFragment.this.getAppCompatActivity().getDelegate().getSupportActionBar() != null) {
                AboutUsFragment.this.getAppCompatActivity().getDelegate().getSupportActionBar().setBackgroundDrawable(new ColorDrawable(color));
            }
        }

        StatusBarColor.setColor(AboutUsFragment.this.getAppCompatActivity(), color, true);
    }
}
