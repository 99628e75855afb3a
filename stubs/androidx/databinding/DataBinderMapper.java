// Stand-in for androidx.databinding.DataBinderMapper (data-binding runtime, not served here):
// maps an inflated layout (its id and root view) to the binding class made for it.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** The layout id for a root tag such as "layout/item_toolbar_0", or 0 when this mapper has none. */
    public int getLayoutId(String tag) {
        return 0;
    }

    /** The name of a BR id, or null when this mapper does not know it. */
    public String convertBrIdToString(int id) {
        return null;
    }

    /** Further mappers whose layouts this one does not cover. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
