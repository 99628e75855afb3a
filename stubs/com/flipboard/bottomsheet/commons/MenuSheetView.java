// Stand-in for com.flipboard.bottomsheet.commons.MenuSheetView (Flipboard bottomsheet-commons, not served
// here): a titled list of a menu's visible items, shown in a BottomSheetLayout; tapping a row hands its
// MenuItem to the click listener. The title and list carry the ids title and list, each row the ids
// icon and label (res/layout/menu_sheet_item.xml).
package com.flipboard.bottomsheet.commons;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;

import java.util.ArrayList;
import java.util.List;

import pl.dormevia.R;

/**
 * Lists a MenuBuilder's visible items under an optional title, rebuilding the rows on updateMenu()
 * and handing the tapped row's MenuItem to the listener; rows are inflated from listItemLayoutRes
 * and filled through the icon and label ids, skipping either one the layout lacks.
 */
@SuppressLint("RestrictedApi")
public class MenuSheetView extends FrameLayout {

    public enum MenuType {
        LIST
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    private final Menu menu;
    private final TextView titleView;
    private final ItemAdapter adapter = new ItemAdapter();
    private int listItemLayoutRes = R.layout.menu_sheet_item;

    public MenuSheetView(Context context, MenuType menuType, int titleRes, OnMenuItemClickListener listener) {
        this(context, menuType, context.getString(titleRes), listener);
    }

    /**
     * menuType is ignored and the sheet is always a list, whereas the library also offers a grid
     * type.
     */
    public MenuSheetView(Context context, MenuType menuType, CharSequence title, final OnMenuItemClickListener listener) {
        super(context);
        menu = new MenuBuilder(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        titleView = new TextView(context);
        titleView.setId(R.id.title);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, padding, padding, padding);
        content.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ListView listView = new ListView(context);
        listView.setId(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onMenuItemClick(adapter.getItem(position));
            }
        });
        content.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setTitle(title);
    }

    public void inflateMenu(int menuRes) {
        if (menuRes != -1) {
            new SupportMenuInflater(getContext()).inflate(menuRes, menu);
        }
        updateMenu();
    }

    public Menu getMenu() {
        return menu;
    }

    /** Re-reads the menu, so that items or groups made visible or invisible since are shown or hidden. */
    public void updateMenu() {
        adapter.items.clear();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                adapter.items.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setListItemLayoutRes(int listItemLayoutRes) {
        this.listItemLayoutRes = listItemLayoutRes;
        adapter.notifyDataSetChanged();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(title == null || title.length() == 0 ? GONE : VISIBLE);
    }

    private class ItemAdapter extends BaseAdapter {
        final List<MenuItem> items = new ArrayList<>();

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public MenuItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return items.get(position).getItemId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(listItemLayoutRes, parent, false);
            MenuItem item = items.get(position);
            ImageView icon = row.findViewById(R.id.icon);
            if (icon != null) {
                icon.setImageDrawable(item.getIcon());
                icon.setVisibility(item.getIcon() == null ? GONE : VISIBLE);
            }
            TextView label = row.findViewById(R.id.label);
            if (label != null) {
                label.setText(item.getTitle());
            }
            return row;
        }
    }
}
