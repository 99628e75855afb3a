/*
 * Supplies view-pager tab titles by resolving each page item's own title resource through the
 * fragment.
 */
package app.verification;

import java.util.Objects;

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;

import pl.dormevia.model.BaseViewPagerItemBinding;

public final class PageTitleProvider implements BindingViewPagerAdapter.PageTitles<BaseViewPagerItemBinding> {

    public final VerificationFragment fragment;

    public PageTitleProvider(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override // me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter.PageTitles
    public final CharSequence getPageTitle(int i, BaseViewPagerItemBinding obj) {
        VerificationFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        return fragment.getString(obj.getPageTitle());
    }
}
