/*
 * Backs a paged list of the user's chipins. loadPage appends a load-more row and requests one page
 * of 20 for the current list type, ChipinPageListener appends the results, and the endless-scroll
 * listener held in pagination asks for later pages. A change to listType or filter calls reload,
 * which empties the list and starts again at page one. Opening an item records its index in
 * pendingPosition, so onResume can refetch just that chipin and ChipinRefreshListener can swap it
 * in.
 */
package app.chipin.list2;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import app.base.BaseMarker;
import app.base.BaseViewModel;
import app.base.ItemClickHandler;
import app.form.recycler.ChipinItemAdapter;
import app.util.pagination.EndlessRecyclerListener;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import pl.dormevia.R;
import pl.dormevia.api.Api;
import pl.dormevia.core.util.DialogHelper;
import pl.dormevia.feature.chipin.ChipinActivity;
import pl.dormevia.feature.chipincreate.ChipinCreateActivity;
import pl.dormevia.model.BaseItemBinding;
import pl.dormevia.model.ChipinItemBinding;
import pl.dormevia.model.LoadMoreItemBinding;
import pl.dormevia.util.TokenManager;
import com.orhanobut.hawk.Hawk;

public class ChipinListViewModel extends BaseViewModel implements ItemClickHandler, BaseMarker {
    /**
     * Chooses the endpoint loadPage calls; ChipinPageListener reads it again to drop pages
     * requested for another type.
     */
    public final ObservableInt listType = new ObservableInt(0);

    /**
     * Client-side status filter used by ChipinPageListener: 0 keeps all, 1 in progress, 2
     * finished, matching the spinner position.
     */
    public ObservableInt filter = new ObservableInt(0);

    public final ObservableArrayList<BaseItemBinding> items = new ObservableArrayList<>();

    /**
     * Chipin rows go through ChipinItemBinder; the load-more footer binds no variable (0) and uses
     * item_load_more.
     */
    public final OnItemBindClass<BaseItemBinding> itemBinding = new OnItemBindClass<BaseItemBinding>().map(ChipinItemBinding.class, new ChipinItemBinder(this))
            .map(LoadMoreItemBinding.class, 0, R.layout.item_load_more);
    public final BindingRecyclerViewAdapter<BaseItemBinding> adapter = new ChipinItemAdapter();

    /**
     * Index of the last opened chipin, or -1 when none; onResume consumes it and resets it.
     */
    public int pendingPosition = -1;

    /**
     * Must be assigned before the first onViewAttached(true), because reload writes its fields
     * directly.
     */
    public EndlessRecyclerListener pagination;

    @Override public void onItemClick(Object item) {
        // The cast assumes a chipin row was clicked; any other item type would throw
        // ClassCastException.
        String chipinId = ((ChipinItemBinding) item).chipinData.getId();
        rememberPosition(chipinId);
        ChipinActivity.start(getActivity(), chipinId);
    }

    @Override
    public void onItemViewClick(Object old, View view) {
        String chipinId = ((ChipinItemBinding) old).chipinData.getId();
        rememberPosition(chipinId);
        ChipinActivity.start(getActivity(), chipinId);
    }

    @Override public void onViewModelCreated() {
        super.onViewModelCreated();
    }

    @Override public boolean onMenuItemSelected(int id) {
        if (id == R.id.action_add) {
            ChipinCreateActivity.ChipinCreateLauncher.start(getActivity());
        }
        // Returns true for every id, so each menu selection counts as handled here.
        return true;
    }

    @Override public void onResume() {
        super.onResume();
        if (pendingPosition != -1) {
            // Example: with 5 items, a pendingPosition of 4 is refreshed, while 5 is skipped
            // because the list has shrunk since the click.
            if (pendingPosition <= items.size() - 1 && items.size() != 0) {
                int position = pendingPosition;
                BaseItemBinding old = items.get(position);
                // Only chipin rows are refetched; the refreshing flag stays set until
                // ChipinRefreshListener or RefreshErrorListener clears it.
                if (old instanceof ChipinItemBinding) {
                    ((ChipinItemBinding) old).isRefreshing.set(true);
                    getDataSilent(Api
                                    .endpoints()
                                    .getChipinWithToken(((ChipinItemBinding) old).chipinData.getId(),
                                            TokenManager.INSTANCE.getToken()),
                            new ChipinRefreshListener(this, position, old),
                            new RefreshErrorListener(old));
                }
            }
            // Reset even when nothing was refreshed, so a later resume does not act on a stale
            // index.
            pendingPosition = -1;
        }
    }

    @Override public void onViewAttached(boolean firstTime) {
        super.onViewAttached(firstTime);
        // Callbacks and the first load are set up once; later attaches keep the loaded items.
        if (firstTime) {
            listType.addOnPropertyChangedCallback(new ListTypeChangeCallback(this));
            filter.addOnPropertyChangedCallback(new FilterChangeCallback(this));

            // The stored blocked flag defaults to false; LoginErrorListener resets it to false.
            if (Hawk.get("IS_BLOCKED_KEY", false)) {
                DialogHelper.getInstance().showErrorDialog(getContext(), R.string.error_user_blocked);
            }
            reload();
        }
    }

    public final void reload() {
        items.clear();

        // Resetting the counters to page 1 lets endless scrolling track the new list from its
        // start.
        pagination.loading = true;
        pagination.totalItemCount = 0;
        pagination.previousTotal = 0;
        pagination.firstVisibleItem = 0;
        pagination.visibleItemCount = 0;
        pagination.currentPage = 1;

        loadPage(1);
    }

    public final void loadPage(int page) {
        // Footer row shown while the page loads; the page and error listeners remove it by
        // equality with instance().
        items.add(LoadMoreItemBinding.instance());

        int listType = this.listType.get();
        String token = TokenManager.INSTANCE.getToken();
        // 1: turned off, 2: participated, anything else: active
        getData(listType != 1
                        ? listType != 2
                                ? Api
                                        .endpoints()
                                        .getUserActiveChipins(token, 20, page - 1)
                                : Api
                                        .endpoints()
                                        .getUserParticipatedChipins(token, 20, page - 1)
                        : Api
                                .endpoints()
                                .getUserTurnedOffChipins(token, 20, page - 1),
                new ChipinPageListener(this, listType),
                new LoadMoreErrorListener(this));
    }

    public final void rememberPosition(String id) {
        // Keeps the first matching index; if no chipin row has the id, pendingPosition keeps its
        // previous value.
        for (int i = 0; i < items.size(); ++i) {
            BaseItemBinding old = (items.get(i));
            if (old instanceof ChipinItemBinding) {
                if (((ChipinItemBinding) old).chipinData
                        .getId()
                        .equals(id)) {
                    pendingPosition = i;
                    break;
                }
            }
        }
    }
}
