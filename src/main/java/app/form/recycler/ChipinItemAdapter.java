/*
 * RecyclerView adapter from BindingCollectionAdapter with extra binding steps for
 * ChipinItemBinding items. After the standard binding, it asks the item to compute its progress
 * bar and size its cover from the row's root view. It then sets one-second appearing and
 * disappearing animations on the cover and info containers. Other item types get only the standard
 * binding.
 */
package app.form.recycler;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import pl.dormevia.R;
import pl.dormevia.model.BaseItemBinding;
import pl.dormevia.model.ChipinItemBinding;

/**
 * Adapter ustawiający pasek postępu, okładkę i animacje elementów ChipinItemBinding
 */
public class ChipinItemAdapter extends BindingRecyclerViewAdapter {
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only delegates to the superclass.
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    @SuppressLint("ObjectAnimatorBinding")
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position, Object item) {
        // Every item must be a BaseItemBinding, or this cast throws ClassCastException.
        BaseItemBinding itemBinding = (BaseItemBinding) item;
        // The standard binding runs first, so the row's variables are set before the progress and
        // cover sizing read the view.
        super.onBindBinding(binding, bindingVariable, layoutRes, position, itemBinding);
        if (itemBinding instanceof ChipinItemBinding) {
            ChipinItemBinding b = (ChipinItemBinding) itemBinding;
            ViewDataBinding viewDataBinding = (ViewDataBinding) binding;
            View view = viewDataBinding.getRoot();
            b.calculateProgressBar(view);
            b.resizeCover(view);

            // enable appearing/disappearing animations of cover and info containers
            try {
                // A layout without either container id returns null here. The later
                // getLayoutTransition then throws, and the catch handles it after progress and
                // cover have already been applied.
                ViewGroup coverContainer = view.findViewById(R.id.container_dormevia_cover);
                ViewGroup infoContainer = view.findViewById(R.id.container_info);
                // getLayoutTransition returns null unless the container already has a transition,
                // for example from animateLayoutChanges. Such containers are left without
                // animations.
                LayoutTransition ltCover = coverContainer.getLayoutTransition();
                LayoutTransition ltInfo = infoContainer.getLayoutTransition();
                if (ltCover != null) {
                    ltCover.enableTransitionType(LayoutTransition.DISAPPEARING);
                    // Durations are in milliseconds, so each appear or disappear animation lasts
                    // one second.
                    ltCover.setDuration(LayoutTransition.DISAPPEARING, 1000);
                    ltCover.enableTransitionType(LayoutTransition.APPEARING);
                    ltCover.setDuration(LayoutTransition.APPEARING, 1000);
                }
                if(ltInfo != null) {
                    ltInfo.enableTransitionType(LayoutTransition.DISAPPEARING);
                    ltInfo.setDuration(LayoutTransition.DISAPPEARING, 1000);
                    ltInfo.enableTransitionType(LayoutTransition.APPEARING);
                    ltInfo.setDuration(LayoutTransition.APPEARING, 1000);
                }
            } catch (Exception e) {
                // Failures are only printed, so one row with an unexpected layout does not stop
                // binding of other rows.
                e.printStackTrace();
            }
        }
    }
}
