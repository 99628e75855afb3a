/*
 * Turns a layout resource id and its inflated root view into the matching generated data binding
 * object. The static layoutIdToIndex table is filled once by the static initializer and maps each
 * of 27 R.layout ids to a local index from 1 to 27. getDataBinder looks up that index and checks
 * the root view's tag against the exact string "layout/<name>_0" for that layout. It then
 * constructs that layout's binding class, and unknown ids get null. The View[] overload only
 * checks that a tag is present and returns null, and collectDependencies returns two more mapper
 * instances in a new list.
 */
package app.binding.notifications;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.AppDataBinderMapper;
import app.settlements.databinding.ActivityAddExpenseBindingImpl;
import app.settlements.databinding.AddParticipantBinding;
import app.settlements.databinding.AddSettlementBindingImpl;
import app.settlements.databinding.ChipinCreatedConfirmationBinding;
import app.settlements.databinding.ActivityChoiceBindingImpl;
import app.settlements.databinding.CreateChipinFromSettlementBinding;
import app.settlements.databinding.MySettlementSummaryBinding;
import app.settlements.databinding.ParticipantsBinding;
import app.settlements.databinding.SettlementInsidesBinding;
import app.settlements.databinding.AddParticipantDialogBinding;
import app.settlements.databinding.FragmentParticipantsBindingImpl;
import app.settlements.databinding.SettlementsBindingImpl;
import app.settlements.databinding.BillParticipantItemBinding;
import app.settlements.databinding.ParticipantItemBinding;
import app.settlements.databinding.ItemChipinCreationDebtDescriptionBindingImpl;
import app.settlements.databinding.ItemChoiceBindingImpl;
import app.settlements.databinding.CreateChipinParticipantBinding;
import app.settlements.databinding.SettlementExpenseItemBinding;
import app.settlements.databinding.ItemExpenseHeaderBindingImpl;
import app.settlements.databinding.ExpenseParticipantItemBinding;
import app.settlements.databinding.LoadingItemBindingImpl;
import app.settlements.databinding.SingleLoadingItemBindingImpl;
import app.settlements.databinding.DebtSummaryItemBinding;
import app.settlements.databinding.ItemParticipantHeaderBindingImpl;
import app.settlements.databinding.ParticipantItemBinding2;
import app.settlements.databinding.SettlementItemBinding;
import app.settlements.databinding.ItemSettlementHeaderBindingImpl;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;

import pl.dormevia.R;

/**
 * The table and the switch below must stay in step: an index put without a case would return null,
 * and a case with no put would be unreachable.
 */
public class LayoutIdMapper extends DataBinderMapper {
    // Maps layout resource ids to the local index switched on in getDataBinder()
    public static final SparseIntArray layoutIdToIndex = new SparseIntArray(27);

    /**
     * Builds a new two-element list on each call, holding the library's base-adapters mapper first
     * and then AppDataBinderMapper. Nothing in this class consults them; they are only returned.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new AppDataBinderMapper());
        return result;
    }

    /**
     * Returns a new binding for a single root view, or null when layoutId is not in the table. For
     * a known layout it throws RuntimeException if the view has no tag, and
     * IllegalArgumentException if the tag is not that layout's expected string.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get gives 0 for a missing key and the table starts at 1, so 0 means the
        // id is not one of this mapper's layouts. Example: R.layout.item_choice was put with 16,
        // so it yields 16 and selects the ItemChoiceBindingImpl case.
        int localizedLayoutId = layoutIdToIndex.get(layoutId);
        // Unknown ids skip the tag check entirely and fall through to the null return, so a view
        // without a tag is only an error for layouts listed here.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A missing tag is rejected here with one generic message before any case runs.
            // Without this check, a null tag would fail every equals and reach that case's
            // IllegalArgumentException instead.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case puts the literal on the left of equals, so a tag that is not a String, or
            // a String that differs in any character, fails the match and reaches that case's
            // throw rather than a NullPointerException or ClassCastException.
            switch (localizedLayoutId) {
                // Case labels equal the indices put in the static block, so activity_add_expense,
                // which was put with 1, lands here.
                case 1:
                    if ("layout/activity_add_expense_0".equals(tag)) {
                        // A new binding is constructed on every call; this mapper keeps no
                        // instances.
                        return new ActivityAddExpenseBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_expense is invalid. Received: "+ tag);
                case 2:
                    // This case pairs activity_add_participant with AddParticipantBinding, and
                    // case 10 pairs dialog_participant_email with AddParticipantDialogBinding. The
                    // class names do not follow the layout names, so each pairing has to be
                    // checked against its tag string.
                    if ("layout/activity_add_participant_0".equals(tag)) {
                        return new AddParticipantBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_participant is invalid. Received: "+ tag);
                case 3:
                    if ("layout/activity_add_settlement_0".equals(tag)) {
                        return new AddSettlementBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_settlement is invalid. Received: "+ tag);
                case 4:
                    if ("layout/activity_chipin_created_confirmation_0".equals(tag)) {
                        return new ChipinCreatedConfirmationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_chipin_created_confirmation is invalid. Received: "+ tag);
                case 5:
                    if ("layout/activity_choice_0".equals(tag)) {
                        return new ActivityChoiceBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_choice is invalid. Received: "+ tag);
                case 6:
                    if ("layout/activity_create_chipin_from_settlement_0".equals(tag)) {
                        return new CreateChipinFromSettlementBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_create_chipin_from_settlement is invalid. Received: "+ tag);
                case 7:
                    if ("layout/activity_my_settlement_summary_0".equals(tag)) {
                        return new MySettlementSummaryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_settlement_summary is invalid. Received: "+ tag);
                case 8:
                    if ("layout/activity_participants_0".equals(tag)) {
                        return new ParticipantsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_participants is invalid. Received: "+ tag);
                case 9:
                    if ("layout/activity_settlement_insides_0".equals(tag)) {
                        return new SettlementInsidesBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settlement_insides is invalid. Received: "+ tag);
                case 10:
                    if ("layout/dialog_participant_email_0".equals(tag)) {
                        return new AddParticipantDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_participant_email is invalid. Received: "+ tag);
                case 11:
                    // Fragment layouts use the same tag scheme as activities and items: the layout
                    // name with a layout/ prefix and a _0 suffix.
                    if ("layout/fragment_participants_0".equals(tag)) {
                        return new FragmentParticipantsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_participants is invalid. Received: "+ tag);
                case 12:
                    if ("layout/fragment_settlements_0".equals(tag)) {
                        return new SettlementsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settlements is invalid. Received: "+ tag);
                case 13:
                    if ("layout/item_bill_participant_0".equals(tag)) {
                        return new BillParticipantItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_bill_participant is invalid. Received: "+ tag);
                case 14:
                    if ("layout/item_chipin_created_participant_0".equals(tag)) {
                        // item_chipin_created_participant builds ParticipantItemBinding, while
                        // item_participant_to_add in case 25 builds ParticipantItemBinding2. The
                        // two classes are not interchangeable here, because each case accepts only
                        // its own tag.
                        return new ParticipantItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chipin_created_participant is invalid. Received: "+ tag);
                case 15:
                    if ("layout/item_chipin_creation_debt_description_0".equals(tag)) {
                        return new ItemChipinCreationDebtDescriptionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chipin_creation_debt_description is invalid. Received: "+ tag);
                case 16:
                    if ("layout/item_choice_0".equals(tag)) {
                        return new ItemChoiceBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_choice is invalid. Received: "+ tag);
                case 17:
                    if ("layout/item_create_chipin_participant_0".equals(tag)) {
                        return new CreateChipinParticipantBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_create_chipin_participant is invalid. Received: "+ tag);
                case 18:
                    // Only item_expense maps to SettlementExpenseItemBinding; item_expense_header
                    // (19) and item_expense_participant (20) share the prefix but have their own
                    // tags and classes.
                    if ("layout/item_expense_0".equals(tag)) {
                        return new SettlementExpenseItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_expense is invalid. Received: "+ tag);
                case 19:
                    if ("layout/item_expense_header_0".equals(tag)) {
                        return new ItemExpenseHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_expense_header is invalid. Received: "+ tag);
                case 20:
                    if ("layout/item_expense_participant_0".equals(tag)) {
                        return new ExpenseParticipantItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_expense_participant is invalid. Received: "+ tag);
                case 21:
                    // equals is an exact match, so the item_loading tag never satisfies the
                    // item_loading_single case below, and the reverse also holds.
                    if ("layout/item_loading_0".equals(tag)) {
                        return new LoadingItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_loading is invalid. Received: "+ tag);
                case 22:
                    if ("layout/item_loading_single_0".equals(tag)) {
                        return new SingleLoadingItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_loading_single is invalid. Received: "+ tag);
                case 23:
                    // item_participant_debt_summary builds DebtSummaryItemBinding; the class name
                    // again drops part of the layout name.
                    if ("layout/item_participant_debt_summary_0".equals(tag)) {
                        return new DebtSummaryItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_participant_debt_summary is invalid. Received: "+ tag);
                case 24:
                    if ("layout/item_participant_header_0".equals(tag)) {
                        return new ItemParticipantHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_participant_header is invalid. Received: "+ tag);
                case 25:
                    if ("layout/item_participant_to_add_0".equals(tag)) {
                        // ParticipantItemBinding2 belongs only to item_participant_to_add; see
                        // case 14 for the other participant item class.
                        return new ParticipantItemBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_participant_to_add is invalid. Received: "+ tag);
                case 26:
                    if ("layout/item_settlement_0".equals(tag)) {
                        return new SettlementItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_settlement is invalid. Received: "+ tag);
                case 27:
                    // This is the last case: every index from 1 to 27 now has exactly one case,
                    // matching the 27 puts one for one.
                    if ("layout/item_settlement_header_0".equals(tag)) {
                        return new ItemSettlementHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_settlement_header is invalid. Received: "+ tag);
            }
        }
        // Reached only when layoutId is not in the table, because every index the table can return
        // has a case that either returns or throws.
        return null;
    }

    /**
     * Handles a layout given as several root views. It never builds a binding: it throws for a
     * known layout whose first view has no tag, and returns null in every other case.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null) {
            // The conditions run left to right. The length test keeps views[0] from being read on
            // an empty array, and the table test limits the tag check to this mapper's layouts.
            // Only the first view's tag is inspected.
            if (views.length != 0 && layoutIdToIndex.get(layoutId) > 0 && views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Also returned for known layout ids whose first view is tagged, so callers get no binding
        // from this overload.
        return null;
    }

    static {
        // These puts define the indices switched on in getDataBinder(). Adding a layout needs a new put here,
        // a matching case there, and possibly a larger initial capacity than 27.
        layoutIdToIndex.put(R.layout.activity_add_expense, 1);
        // Indices run from 1 to 27 with no gaps or repeats. Putting the same index twice would
        // send two layouts to one case, and putting the same layout twice would keep only the
        // later index.
        layoutIdToIndex.put(R.layout.activity_add_participant, 2);
        layoutIdToIndex.put(R.layout.activity_add_settlement, 3);
        layoutIdToIndex.put(R.layout.activity_chipin_created_confirmation, 4);
        layoutIdToIndex.put(R.layout.activity_choice, 5);
        layoutIdToIndex.put(R.layout.activity_create_chipin_from_settlement, 6);
        layoutIdToIndex.put(R.layout.activity_my_settlement_summary, 7);
        layoutIdToIndex.put(R.layout.activity_participants, 8);
        layoutIdToIndex.put(R.layout.activity_settlement_insides, 9);
        layoutIdToIndex.put(R.layout.dialog_participant_email, 10);
        layoutIdToIndex.put(R.layout.fragment_participants, 11);
        layoutIdToIndex.put(R.layout.fragment_settlements, 12);
        layoutIdToIndex.put(R.layout.item_bill_participant, 13);
        layoutIdToIndex.put(R.layout.item_chipin_created_participant, 14);
        layoutIdToIndex.put(R.layout.item_chipin_creation_debt_description, 15);
        layoutIdToIndex.put(R.layout.item_choice, 16);
        layoutIdToIndex.put(R.layout.item_create_chipin_participant, 17);
        layoutIdToIndex.put(R.layout.item_expense, 18);
        layoutIdToIndex.put(R.layout.item_expense_header, 19);
        layoutIdToIndex.put(R.layout.item_expense_participant, 20);
        layoutIdToIndex.put(R.layout.item_loading, 21);
        layoutIdToIndex.put(R.layout.item_loading_single, 22);
        layoutIdToIndex.put(R.layout.item_participant_debt_summary, 23);
        layoutIdToIndex.put(R.layout.item_participant_header, 24);
        layoutIdToIndex.put(R.layout.item_participant_to_add, 25);
        layoutIdToIndex.put(R.layout.item_settlement, 26);
        layoutIdToIndex.put(R.layout.item_settlement_header, 27);
    }
}
