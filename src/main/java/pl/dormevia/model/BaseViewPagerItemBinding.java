/*
 * Base for pager item bindings whose page title defaults to the empty string resource id;
 * subclasses override getPageTitle to give a real title.
 */
package pl.dormevia.model;

import pl.dormevia.R;

public abstract class BaseViewPagerItemBinding extends BaseItemBinding {
    public int getPageTitle() {
        return R.string.empty;
    }
}
