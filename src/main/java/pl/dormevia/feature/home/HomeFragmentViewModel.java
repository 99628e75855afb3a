/*
 * Backs the home screen's chipin list. items is the observable list shown in the RecyclerView, and
 * itemBinding maps each item class to its binder or layout. loadChipins inserts a load-more
 * spinner, scrolls to it and requests one page of a category, passing the spinner's position to
 * the listeners that handle the reply. Tapping a chipin records its list index and opens
 * ChipinActivity, and onResume then refreshes only that item. Footer taps load the next page of
 * the footer's category.
 */
package pl.dormevia.feature.home;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import app.base.BaseMarker;
import app.base.BaseViewModel;
import app.base.ItemClickHandler;
import app.databinding.HomeFragmentBinding;
import app.form.recycler.ChipinItemAdapter;
import app.home.chipin.ChipinFooterBinder;
import app.home.chipin.ChipinHeaderBinder;
import app.home.chipin.ChipinItemBinder;
import app.home.chipin.ChipinLoadErrorListener;
import app.home.chipin.ChipinPageSuccessListener;
import app.home.chipin.ChipinRefreshErrorListener;
import app.home.chipin.ChipinRefreshSuccessListener;
import app.home.chipin.InfoCreateChipinBinder;

import java.util.HashMap;
import java.util.LinkedHashMap;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import pl.dormevia.R;
import pl.dormevia.api.Api;
import pl.dormevia.api.model.chipin.Category;
import pl.dormevia.feature.chipin.ChipinActivity;
import pl.dormevia.model.BaseItemBinding;
import pl.dormevia.model.ChipinFooterBinding;
import pl.dormevia.model.ChipinHeaderBinding;
import pl.dormevia.model.ChipinItemBinding;
import pl.dormevia.model.InfoCreateChipinBinding;
import pl.dormevia.model.LoadMoreItemBinding;
import pl.dormevia.util.TokenManager;

public class HomeFragmentViewModel extends BaseViewModel implements ItemClickHandler, BaseMarker {

    public final BindingRecyclerViewAdapter<BaseItemBinding> adapter = new ChipinItemAdapter();
    /**
     * Index of the chipin opened from the list, or -1 when there is none; onItemViewClick sets it,
     * and onResume uses it and resets it.
     */
    public int pendingRefreshIndex = -1;
    /**
     * Per-category value passed as the page number when a footer asks for more. All four start at
     * 0, and LinkedHashMap keeps them in the order they are put.
     */
    public final HashMap<String, Integer> categoryCounts = new LinkedHashMap<String, Integer>() {
        {
            put("selected", 0);
            put("projects", 0);
            put("needs", 0);
            put("charity", 0);
        }
    };

    @Category.CategoryType
    public String selectedCategory = "selected";
    public final ObservableList<BaseItemBinding> items = new ObservableArrayList<>();
    /**
     * Each item class gets its own binder. LoadMoreItemBinding binds no variable (id 0) and only
     * inflates the spinner layout.
     */
    public final OnItemBindClass<BaseItemBinding> itemBinding = new OnItemBindClass<BaseItemBinding>()
            .map(ChipinItemBinding.class, new ChipinItemBinder(this))
            .map(ChipinHeaderBinding.class, ChipinHeaderBinder.INSTANCE)
            .map(ChipinFooterBinding.class, new ChipinFooterBinder(this))
            .map(InfoCreateChipinBinding.class, new InfoCreateChipinBinder(this))
            .map(LoadMoreItemBinding.class, 0, R.layout.item_load_more);

    @Override
    public void onViewAttached(boolean viewCreated) {
        super.onViewAttached(viewCreated);
        // Loads the first page of "selected" only when the view was newly created, so reattaching
        // an existing view does not reload the list.
        if (viewCreated) {
            this.titleMiddle.set("Logowanie");
            loadChipins("selected", 0);
        }
    }

    @Override
    public void onItemViewClick(Object item, View view) {
        BaseItemBinding itemBase = (BaseItemBinding) item;
        if (itemBase instanceof ChipinItemBinding) {
            String id = ((ChipinItemBinding) itemBase).chipinData.getId();

            // Finds the first item whose chipin id matches the clicked one. If none matches,
            // pendingRefreshIndex keeps its earlier value.
            for (int i = 0; i < items.size(); i++) {
                BaseItemBinding itemBinding = items.get(i);
                if (itemBinding instanceof ChipinItemBinding) {
                    if (((ChipinItemBinding) itemBinding).chipinData.getId().equals(id)) {
                        pendingRefreshIndex = i;
                        break;
                    }
                }
            }

            ChipinActivity.start(getActivity(), id);
        }
    }

    @Override
    public void onItemClick(Object item) {
        BaseItemBinding itemBase = (BaseItemBinding) item;
        if (itemBase instanceof ChipinFooterBinding) {
            // Footer clicks are skipped while loading is true, so two requests for the same
            // page never overlap.
            if (!loading.get()) {
                String category = ((ChipinFooterBinding) itemBase).getFooterCategory();
                selectedCategory = category;
                loadChipins(category, categoryCounts.get(category));
            }
        }
    }


    /**
     * Returns the index of the first footer for the category, or 0 when no footer matches, so a
     * spinner for an unknown category goes to the top.
     */
    public final int indexOfFooter(@Category.CategoryType String category) {
        for (BaseItemBinding item : items) {
            if (item instanceof ChipinFooterBinding) {
                if (((ChipinFooterBinding) item).getFooterCategory().equals(category)) {
                    return this.items.indexOf(item);
                }
            }
        }
        return 0;
    }

    /**
     * With five items and page 0, position is 4, the spinner is appended at 5 and the list scrolls
     * to 5. With page 2 and the category's footer at 7, the spinner goes to 7, pushing the footer
     * to 8, and the scroll lands on 8.
     */
    public final void loadChipins(@Category.CategoryType String category, int page) {
        int position;
        if (page > 0) {
            position = indexOfFooter(category);
            items.add(position, LoadMoreItemBinding.instance());
        } else {
            position = items.size() - 1;
            items.add(LoadMoreItemBinding.instance());
        }

        // The view, its binding or its layout manager may be absent, so each step is guarded.
        // Pending bindings run at once so the spinner is bound before the request starts.
        if (getView() != null && getView().getBinding() != null) {
            if (((HomeFragmentBinding) getView().getBinding()).recyclerView.getLayoutManager() != null) {
                ((HomeFragmentBinding) getView().getBinding()).recyclerView.getLayoutManager().scrollToPosition(position + 1);
            }
        }
        if (getView() != null && getView().getBinding() != null) {
            getView().getBinding().executePendingBindings();
        }

        // Requests 10 chipins per page. The success listener gets the category, page and position
        // so it can place the results.
        getData(
                Api.endpoints().getChipinsByCategory(category, 10, page, Api.appId()),
                new ChipinPageSuccessListener(HomeFragmentViewModel.this, category, page, position),
                new ChipinLoadErrorListener(HomeFragmentViewModel.this)
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingRefreshIndex != -1) {
            // The index is checked against the current size and item type because the list may
            // have changed while the chipin screen was open.
            if (pendingRefreshIndex < items.size()) {
                BaseItemBinding itemBase = items.get(pendingRefreshIndex);
                if (itemBase instanceof ChipinItemBinding) {
                    ChipinItemBinding topUp = (ChipinItemBinding) itemBase;
                    // The index is copied before the request so the listener keeps it after
                    // pendingRefreshIndex is reset below; isRefreshing marks the item as
                    // reloading.
                    int index = pendingRefreshIndex;
                    topUp.isRefreshing.set(true);
                    getDataSilent(
                            Api.endpoints().getChipinWithToken(topUp.chipinData.getId(), TokenManager.INSTANCE.getToken()),
                            new ChipinRefreshSuccessListener(HomeFragmentViewModel.this, index, itemBase),
                            new ChipinRefreshErrorListener(itemBase)
                    );
                }
            }
            // Reset even when the item was skipped, so one click leads to at most one refresh.
            pendingRefreshIndex = -1;
        }
    }

}
