/*
 * Holds the searchable chipin list: an observable row list, a per-class layout mapping and a
 * pager. Pages are loaded by loadPage, which shows a shared load-more row until a success or error
 * listener removes it. Opening a chipin records its row index. The next onResume refetches that
 * one chipin quietly and puts the new row at that index.
 */
package app.chipin.list;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import app.base.BaseMarker;
import app.base.BaseViewModel;
import app.base.ItemClickHandler;
import app.form.recycler.ChipinItemAdapter;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import pl.dormevia.R;
import pl.dormevia.api.Api;
import pl.dormevia.feature.chipin.ChipinActivity;
import pl.dormevia.model.BaseItemBinding;
import pl.dormevia.model.ChipinItemBinding;
import pl.dormevia.model.LoadMoreItemBinding;
import pl.dormevia.util.TokenManager;

public class ChipinListViewModel extends BaseViewModel implements ItemClickHandler, BaseMarker {

    /**
     * Mixes ChipinItemBinding rows with the shared LoadMoreItemBinding placeholder, so consumers
     * check the type before casting.
     */
    public final ObservableList<BaseItemBinding> items;
    public final OnItemBindClass<BaseItemBinding> itemBinding;
    public final BindingRecyclerViewAdapter<BaseItemBinding> adapter;

    /**
     * Search text sent with every page request; it is read at request time, so changing it affects
     * only later pages.
     */
    public String searchQuery;

    /**
     * Index of the row last opened, or -1 when no refresh is pending.
     */
    public int selectedIndex;

    public ChipinListViewModel() {

        items = new ObservableArrayList<>();

        // Chipin rows get their layout from ChipinItemBinder per item. The load-more row uses
        // variable id 0, which the library treats as binding no item variable.
        itemBinding = new OnItemBindClass<BaseItemBinding>()
                .map(
                        ChipinItemBinding.class,
                        new ChipinItemBinder(this)
                )
                .map(
                        LoadMoreItemBinding.class,
                        0,
                        R.layout.item_load_more
                );

        adapter = new ChipinItemAdapter();

        selectedIndex = -1;
    }

    @Override
    public void onItemClick(final Object obj) {

        final ChipinItemBinding binding = (ChipinItemBinding) obj;
    }

    @Override
    public void onItemViewClick(final Object obj, final View view) {

        final String chipinId;
        BaseItemBinding itemBinding;

        // Throws ClassCastException if the clicked object is not a ChipinItemBinding.
        chipinId = ((ChipinItemBinding) obj).chipinData.getId();

        // Stores the first row whose chipin id matches. If none matches, selectedIndex keeps its
        // previous value, and the chipin screen still opens.
        for (int index = 0; index < items.size(); index++) {

            itemBinding = items.get(index);

            if (itemBinding instanceof ChipinItemBinding) {

                if (null != (((ChipinItemBinding) itemBinding).chipinData)
                        &&
                        (((ChipinItemBinding) itemBinding).chipinData.getId().equals(chipinId))
                ) {
                    selectedIndex = index;
                    break;
                }
            }
        }

        ChipinActivity.start(getActivity(), chipinId);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The index is checked against the current size, because the list may have shrunk since
        // the row was opened.
        if (selectedIndex != -1) {
            if (selectedIndex < items.size()) {
                // Copies the index before the field is reset below, so the success listener still
                // gets the position being refreshed.
                final int selectedIndex = this.selectedIndex;
                final BaseItemBinding mItems = items.get(selectedIndex);

                if (mItems instanceof ChipinItemBinding) {
                    final ChipinItemBinding chipinBinding;

                    chipinBinding = (ChipinItemBinding) mItems;

                    chipinBinding.isRefreshing.set(true);

                    // Uses the silent loader with the token, so the quiet per-row refetch shows no
                    // general busy state. The row's isRefreshing is cleared by either listener.
                    getDataSilent(
                            Api.endpoints()
                                    .getChipinWithToken(
                                            chipinBinding.chipinData.getId(),
                                            TokenManager.INSTANCE.getToken()
                                    ),
                            new ChipinRefreshSuccessListener(this, selectedIndex, mItems),
                            new RefreshErrorListener(mItems)
                    );
                }
            }
            // Reset in every case, so each return to this screen refreshes the opened row at most
            // once.
            selectedIndex = -1;
        }
    }

    @Override
    public void onViewAttached(final boolean firstAttach) {
        super.onViewAttached(firstAttach);
    }

    /*
     * Data loaders
     * */

    public final void loadPage(final int page) {

        // The placeholder is added before the request and removed by either listener.
        items.add(LoadMoreItemBinding.instance());

        // The server page index is zero-based with 10 chipins per page, so page 1 asks for index 0
        // and page 3 for index 2.
        getData(
                Api.endpoints()
                        .searchChipin(
                                searchQuery,
                                10,
                                page - 1,
                                TokenManager.INSTANCE.getToken()
                        ),
                new ChipinLoadMoreSuccessListener(this),
                new LoadMoreErrorListener(this)
        );
    }
}
