/*
 * Shows the dialog's item list (dialog.d.l_4) in a RecyclerView, one row per entry.
 * onCreateViewHolder inflates itemLayoutId and gives the row a selector background. Each
 * ItemViewHolder looks up the md_control compound button and the md_title text and listens for
 * clicks. onBindViewHolder fills a row: for SINGLE lists it tints and checks the radio button,
 * then it sets the title text and color, applies gravity and reorders button and title to suit
 * gravity and layout direction. Clicks and long clicks go back through selectionListener with the
 * position and item text.
 */
package app.dialog.list;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import pl.dormevia.R;

/**
 * Binds the dialog's list items to rows holding a title and an optional compound button.
 */
public class MaterialListAdapter extends RecyclerView.Adapter {

    public interface ItemSelectionListener {}

    public final MaterialDialog dialog;
    public final int itemLayoutId;
    public final GravityEnum gravity;

    /**
     * Null means clicks are ignored. When set, it must be a MaterialDialog, because ItemViewHolder
     * casts it to one before calling f.
     */
    public ItemSelectionListener selectionListener;

    public MaterialListAdapter(MaterialDialog dialog, int layoutRes) {
        this.dialog = dialog;
        itemLayoutId = layoutRes;
        // Read once here, so every row bound by this adapter uses the gravity held at
        // construction.
        gravity = dialog.d.f_4;
    }

    /**
     * Returns true if this is a right-to-left locale.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public final boolean isRtl() {
        // getLayoutDirection needs API 17. It reads the configuration of dialog.d.a_4's resources
        // rather than the row view's, so all rows get the same answer.
        return dialog.d.a_4.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so RecyclerView never asks to bind a row for a missing
        // list.
        return dialog.d.l_4 != null ? dialog.d.l_4.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int index) {
        ItemViewHolder holder = (ItemViewHolder) rawHolder;

        // The title color comes from dialog.d.N and is the same for every row.
        int itemColor = dialog.d.N;

        // Recycled rows may arrive in any state, so each bind resets enabled here, and the radio's
        // checked and enabled state below, rather than relying on the previous item.
        holder.itemView.setEnabled(true);

        switch (dialog.s) {
            case SINGLE:
                RadioButton radioButton = (RadioButton) holder.control;
                // At most one row is checked, the one whose index equals dialog.d.C. A negative or
                // out-of-range value leaves every radio unchecked.
                boolean checked = dialog.d.C == index;

                int color = dialog.d.q;
                int disabledColor = f.b.a.g.a.d(radioButton.getContext());
                // Each of the four state sets names both enabled and checked, so exactly one
                // matches any button state. Enabled and unchecked takes the colorControlNormal
                // lookup, enabled and checked takes dialog.d.q, and both disabled states share
                // disabledColor.
                ColorStateList sl = new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
                                new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
                                new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked},
                                new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}
                        },
                        new int[]{
                                f.b.a.g.a.h(radioButton.getContext(), R.attr.colorControlNormal),
                                color,
                                disabledColor,
                                disabledColor
                        });
                f.b.a.g.a.o(radioButton, sl);
                radioButton.setChecked(checked);
                radioButton.setEnabled(true);

                break;
            case MULTI:
                CheckBox checkBox = (CheckBox) holder.control;
                // Multi-choice rows are not supported by this adapter
                throw new NullPointerException();
        }

        // getItemCount bounds index by this same list's size, so the lookup stays in range as long
        // as the list is not changed between counting and binding.
        holder.titleView.setText(dialog.d.l_4.get(index));
        holder.titleView.setTextColor(itemColor);

        dialog.j(holder.titleView, dialog.d.E);

        ((LinearLayout) holder.itemView).setGravity(gravity.a() | Gravity.CENTER_VERTICAL);

        // Move the compound button to the side that matches the item gravity and layout direction
        if (((ViewGroup) holder.itemView).getChildCount() == 2) {
            // Fires only while the button sits first. After the swap it sits second, so binding a
            // recycled row again does not swap it back. Example: LTR with END gravity turns
            // [button, title] into [title, button].
            if (gravity == GravityEnum.END && !isRtl() && (((ViewGroup) holder.itemView).getChildAt(0) instanceof CompoundButton)) {
                CompoundButton oldView = (CompoundButton) ((ViewGroup) holder.itemView).getChildAt(0);
                ((ViewGroup) holder.itemView).removeView(oldView);
                TextView titleView = (TextView) ((ViewGroup) holder.itemView).getChildAt(0);
                ((ViewGroup) holder.itemView).removeView(titleView);
                // Left and right padding trade places to follow the mirrored order, e.g. left 16
                // and right 4 become left 4 and right 16.
                titleView.setPadding(titleView.getPaddingRight(), titleView.getPaddingTop(), titleView.getPaddingLeft(), titleView.getPaddingBottom());
                ((ViewGroup) holder.itemView).addView(titleView);
                ((ViewGroup) holder.itemView).addView(oldView);
            } else if (gravity == GravityEnum.START && isRtl() && (((ViewGroup) holder.itemView).getChildAt(1) instanceof CompoundButton)) {
                // The RTL START case mirrors the one above: the button is taken from index 1 and
                // added back first, turning [title, button] into [button, title]. The instanceof
                // check again stops a second swap when the row is rebound.
                CompoundButton oldView = (CompoundButton) ((ViewGroup) holder.itemView).getChildAt(1);
                ((ViewGroup) holder.itemView).removeView(oldView);
                TextView titleView = (TextView) ((ViewGroup) holder.itemView).getChildAt(0);
                ((ViewGroup) holder.itemView).removeView(titleView);
                titleView.setPadding(titleView.getPaddingRight(), titleView.getPaddingTop(), titleView.getPaddingLeft(), titleView.getPaddingBottom());
                ((ViewGroup) holder.itemView).addView(oldView);
                ((ViewGroup) holder.itemView).addView(titleView);
            }
        }

        // Runs after any swap, so it finds the button at whichever index it now holds. Rows with
        // any other child count are left untouched.
        if (((ViewGroup) holder.itemView).getChildCount() == 2) {
            if (((ViewGroup) holder.itemView).getChildAt(0) instanceof CompoundButton) {
                ((ViewGroup) holder.itemView).getChildAt(0).setBackground(null);
            } else if (((ViewGroup) holder.itemView).getChildAt(1) instanceof CompoundButton) {
                ((ViewGroup) holder.itemView).getChildAt(1).setBackground(null);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(itemLayoutId, parent, false);

        // Fall back to the dialog's own context when the builder's context has no list selector
        Drawable selector = f.b.a.g.a.j(dialog.d.a_4, R.attr.md_list_selector);
        if (selector == null) {
            selector = f.b.a.g.a.j(dialog.getContext(), R.attr.md_list_selector);
        }

        // If neither context yields a selector, this clears the row background.
        view.setBackground(selector);
        return new ItemViewHolder(view, this);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {

        public final TextView titleView;
        public final CompoundButton control;
        public final MaterialListAdapter adapter;

        public ItemViewHolder(View itemView, MaterialListAdapter adapter) {
            super(itemView);
            // The layout given as itemLayoutId is expected to contain md_control and md_title,
            // since findViewById returns null for a missing id.
            this.control = (CompoundButton) itemView.findViewById(R.id.md_control);
            this.titleView = (TextView) itemView.findViewById(R.id.md_title);
            this.adapter = adapter;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // getAdapterPosition returns -1 (NO_POSITION) while the row's item is being removed or
            // awaits a layout update, so such clicks are dropped.
            if (adapter.selectionListener == null || getAdapterPosition() == -1) {
                return;
            }

            CharSequence text = null;

            // The text stays null when the list is null or the position is past its size, but the
            // listener still receives the position.
            if (adapter.dialog.d.l_4 != null && getAdapterPosition() < adapter.dialog.d.l_4.size()) {
                text = adapter.dialog.d.l_4.get(getAdapterPosition());
            }

            // The final argument false marks a plain click, while onLongClick passes true.
            MaterialDialog dialog = adapter.dialog;
            int adapterPosition = getAdapterPosition();
            ((MaterialDialog) (adapter.selectionListener))
                    .f(dialog, v, adapterPosition, text, false);
        }

        @Override
        public boolean onLongClick(View v) {

            if (adapter.selectionListener == null || getAdapterPosition() == -1) {
                // Returning false leaves the long press unconsumed when no listener is set.
                return false;
            }

            CharSequence text = null;
            if (adapter.dialog.d.l_4 != null && getAdapterPosition() < adapter.dialog.d.l_4.size()) {
                text = adapter.dialog.d.l_4.get(getAdapterPosition());
            }

            MaterialDialog dialog = adapter.dialog;
            int adapterPosition = getAdapterPosition();
            // The listener's boolean result decides whether the long press counts as consumed.
            return ((MaterialDialog) (adapter.selectionListener))
                    .f(dialog, v, adapterPosition, text, true);
        }
    }
}
