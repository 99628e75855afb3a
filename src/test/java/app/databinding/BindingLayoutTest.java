/*
 * Robolectric tests that inflate real layouts, attach generated binding classes and drain the main
 * looper before checking views, because the bindings apply changes there rather than at once. They
 * cover a checked drop-down row following an observable selection and ignoring it once unbound, a
 * loading row shown only when the state's loading id matches its own, and an included toolbar plus
 * a two-way checkbox on the terms screen.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;

import app.terms.TermsViewModel;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import app.settlements.databinding.SingleLoadingItemBindingImpl;
import cz.garberix.jakub.viewmodelbinding.BR;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.dormevia.R;
import pl.dormevia.core.base.CommonState;

/** Bindings made on their real layouts: views found by the tag scheme, values shown and kept up to date. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutTest {

    private static View inflate(int layoutId) {
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layoutId, null, false);
    }

    /**
     * Runs the queued main-looper tasks, which is where pending rebinds execute.
     */
    private static void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dropItemShowsItsValueAndFollowsTheSelectedField() {
        View root = inflate(R.layout.item_donation_drop);
        CheckedItemBinding binding = new CheckedItemBinding(null, root);
        ObservableField<String> selected = new ObservableField<>("EUR");
        // setVariable returns true only for a variable the layout declares, so these asserts also
        // check the variable names.
        assertTrue(binding.setVariable(BR.binding, "PLN"));
        assertTrue(binding.setVariable(BR.selectedItem, selected));
        idleMainLooper();

        CheckedTextView item = (CheckedTextView) binding.getRoot();
        assertSame(binding, DataBindingUtil.getBinding(root));
        assertEquals("PLN", item.getText().toString());
        assertFalse(item.isChecked());

        selected.set("PLN");
        // Changing an observed field marks the binding dirty but applies nothing until the looper
        // runs.
        assertTrue(binding.hasPendingBindings());
        idleMainLooper();
        assertTrue(item.isChecked());

        // Clearing the variable stops the binding from observing the old field, so a later change
        // leaves nothing pending.
        binding.setSelectedItem(null);
        selected.set("EUR");
        idleMainLooper();
        assertFalse("a field no longer bound is not followed", binding.hasPendingBindings());
    }

    @Test
    public void loadingRowFollowsTheObservedState() {
        SingleLoadingItemBindingImpl binding = new SingleLoadingItemBindingImpl(null, inflate(R.layout.item_loading_single));
        CommonState state = new CommonState();
        // The row is visible only when the state's loading id equals this row's id: "7" against an
        // unset id gives GONE, then "7" against "7" gives VISIBLE.
        binding.setItemId("7");
        binding.setState(state);
        idleMainLooper();
        assertEquals(View.GONE, binding.loadingContainer.getVisibility());

        state.setSingleItemLoadingId("7");
        idleMainLooper();
        assertEquals(View.VISIBLE, binding.loadingContainer.getVisibility());
    }

    @Test
    public void includedToolbarIsBoundAndTheCheckBoxWritesBack() {
        TermsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppThemeDormevia)), R.layout.activity_terms, null, false);
        TermsViewModel viewModel = new TermsViewModel();
        binding.setViewModel(viewModel);
        idleMainLooper();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.terms), binding.toolbarBinding.titleMiddleView.getText().toString());

        // Two-way binding writes the checkbox state into the view model at once, without idling
        // the looper.
        binding.agreeCheckBox.setChecked(true);
        assertTrue(viewModel.checked.get());
    }
}
