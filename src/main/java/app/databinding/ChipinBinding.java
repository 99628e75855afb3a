/*
 * Binds the fundraiser screen's first row to a ChipinViewModel through eleven observed slots, each
 * tied to one dirty bit, with 0x800 for a full rebind. Setters and field changes only set bits and
 * request a rebind. executeBindings then takes the bits under the lock, re-reads and re-registers
 * only the matching view-model fields, and passes the view model on to the nested shareBinding.
 * Typed comment text flows back through commentTextListener. The send button's ClickAdapter calls
 * back into _internalCallbackOnClick, which posts the comment through the view model.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ybq.android.spinkit.SpinKitView;

import app.chipin.CommentInputClearListener;
import app.chipin.ModelErrorListener;
import app.ui.callback.ClickAdapter;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import pl.dormevia.R;
import pl.dormevia.api.Api;
import pl.dormevia.api.model.chipin.ChipinData;
import pl.dormevia.core.widget.DormeviaRecyclerHorizontalView;
import pl.dormevia.core.widget.DormeviaRecyclerView;
import pl.dormevia.feature.chipin.ChipinActivity;
import pl.dormevia.feature.chipin.ChipinViewModel;
import pl.dormevia.util.TokenManager;

/**
 * Binds container_chipin, the first row of the fundraiser screen: cover, title, organizer,
 * amounts and progress, end date, the action strip, the description, the media carousel, the
 * rewards and the comment box. Observed slots: 0 view model, 1 chipinData, 2 commentsEnabled,
 * 3 busy, 4 text (percent), 5 commentText, 6 mediaCounter, 7 commentCount, 8 visible (actions),
 * 9 awardItems, 10 mediaItems; dirty bit n stands for slot n and 0x800 for a full rebind.
 */
public class ChipinBinding extends ContainerChipinBinding implements ClickAdapter.ClickCallback {

    /**
     * Tells mapBindings that slot 11 holds an included layout, so its views are bound through a
     * nested binding rather than found one by one.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The loading include sits in contentLayout (slot 11) and lands in slot 16.
        sIncludes = new IncludedLayouts(41);
        sIncludes.setIncludes(11, new String[]{"item_loading_dormevia"}, new int[]{16},
                new int[]{R.layout.item_loading_dormevia});
        // The guideline has no binding tag, so mapBindings finds it by its id and puts it in slot
        // 20, which the base constructor casts to Guideline.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.primary_guideline, 20);
    }

    /**
     * Slots 13 and 14 also go to the base constructor; they are kept here as well for the progress
     * and comment-box visibility set in executeBindings.
     */
    @NonNull
    public final ConstraintLayout progressLayout;
    @NonNull
    public final CardView commentBox;
    /**
     * Every click on the send button reaches _internalCallbackOnClick with source id 1.
     */
    @NonNull
    public final View.OnClickListener sendClickListener;
    // Writes text typed into the comment box back to viewModel.commentText.
    @NonNull
    public final InverseBindingListener commentTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The view model is read when the text changes, not when the listener is made, so text
            // typed after setViewModel goes to the current model; with no model or no commentText
            // field the text is dropped.
            ChipinViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.commentText != null) {
                viewModel.commentText.set(TextViewBindingAdapter.getTextString(messageInput));
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x800, and each
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1;

    public ChipinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the total number of slots, the same count sIncludes was built with; mapBindings
        // fills each slot with the view or nested binding found for it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    public ChipinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observed slots, 0 to 10, that updateRegistration and onFieldChange
        // use.
        super(bindingComponent, root, 11
                , (DormeviaRecyclerHorizontalView) bindings[1]
                , (Button) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (DormeviaRecyclerView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[12]
                , (ConstraintLayout) bindings[13]
                , (CardView) bindings[14]
                , (EditText) bindings[15]
                , (LoadingItemBinding) bindings[16]
                , (View) bindings[17]
                , (SimpleDraweeView) bindings[18]
                , (RelativeLayout) bindings[19]
                , (Guideline) bindings[20]
                , (View) bindings[21]
                , (View) bindings[22]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[23]
                , (DormeviaRecyclerView) bindings[24]
                , (View) bindings[25]
                , (View) bindings[26]
                , (View) bindings[27]
                , (SpinKitView) bindings[28]
                , (TextView) bindings[29]
                , (ImageView) bindings[30]
                , (TextView) bindings[31]
                , (TextView) bindings[32]
                , (TextView) bindings[33]
                , (TextView) bindings[34]
                , (TextView) bindings[35]
                , (TextView) bindings[36]
                , (LinearLayout) bindings[37]
                , (RelativeLayout) bindings[38]
                , (WebView) bindings[39]
                , (SimpleDraweeView) bindings[40]
        );
        this.progressLayout = (ConstraintLayout) bindings[13];
        this.commentBox = (CardView) bindings[14];
        // Clears the tags mapBindings used to find the views.
        for (Object view : bindings) {
            if (view instanceof View) {
                ((View) view).setTag(null);
            }
        }
        // Must follow the loop that clears the tags, since it marks the root with this binding.
        setRootTag(root);
        // Source id 1: the send button of the comment box.
        sendClickListener = new ClickAdapter(this, 1);
        // Schedules the first full bind, so no view shows data before executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set; executeBindings counts it as a change to every
            // slot.
            dirtyFlags = 0x800L;
        }
        // The nested binding is invalidated too, so both redraw on the next pass.
        shareBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending bits of either this binding or the nested one count as pending work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return shareBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 83 is the view model; the row has no other variable.
        if (83 == variableId) {
            // A cast that fails throws ClassCastException here; any other id returns false,
            // telling the caller the variable was not applied.
            setViewModel((ChipinViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ChipinViewModel ViewModel) {
        // Slot 0 observes the view model object itself; a whole-object change on it sets bit 0x1
        // and, through the all test in executeBindings, re-reads every slot.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 alone re-reads all fields and re-sets the adapters, but does not recreate
            // the layout managers or listeners, which need 0x800.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Whole-object notifications (fieldId 0) mark the slot's bit; list changes are reported
        // with their own ids and mark it too.
        if (localFieldId >= 9 || fieldId == 0) {
            synchronized (this) {
                // For example, a change to commentCount in slot 7 sets 1 << 7 = 0x80, so the next
                // pass runs only the commentCount block; an awardItems change in slot 9 sets 0x200
                // whatever fieldId it carries.
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so a change arriving while views are
            // being set marks a new bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChipinViewModel viewModel = this.mViewModel;
        // True when the view model was replaced (0x1) or everything was invalidated (0x800); every
        // block below then runs.
        boolean all = (dirtyFlags & 0x801L) != 0;

        // chipinData: everything the loaded fundraiser shows.
        if (all || (dirtyFlags & 0x2L) != 0) {
            ObservableField<ChipinData> chipinDataField = viewModel != null ? viewModel.chipinData : null;
            // Moves slot 1's observation to the current field; a null field drops it, so an old
            // view model's data can no longer mark this binding dirty.
            updateRegistration(1, chipinDataField);
            ChipinData chipinData = chipinDataField != null ? chipinDataField.get() : null;
            bindChipinData(chipinData);
        }
        // commentsEnabled: the comment box shows only when comments are allowed and a user is
        // logged in.
        if (all || (dirtyFlags & 0x4L) != 0) {
            ObservableBoolean commentsEnabled = viewModel != null ? viewModel.commentsEnabled : null;
            updateRegistration(2, commentsEnabled);
            commentBox.setVisibility(commentsEnabled != null && commentsEnabled.get() ? View.VISIBLE : View.GONE);
        }
        // busy: the spinner over the media carousel while media load.
        if (all || (dirtyFlags & 0x8L) != 0) {
            ObservableBoolean busy = viewModel != null ? viewModel.busy : null;
            updateRegistration(3, busy);
            loadingView.setVisibility(busy != null && busy.get() ? View.VISIBLE : View.GONE);
        }
        // text: the percentage of the goal, e.g. "46%".
        if (all || (dirtyFlags & 0x10L) != 0) {
            ObservableField<String> text = viewModel != null ? viewModel.text : null;
            updateRegistration(4, text);
            TextViewBindingAdapter.setText(percentText, text != null ? text.get() : null);
        }
        // commentText: the box mirrors it; the send button works while under 2500 characters.
        if (all || (dirtyFlags & 0x20L) != 0) {
            ObservableField<String> commentText = viewModel != null ? viewModel.commentText : null;
            updateRegistration(5, commentText);
            String comment = commentText != null ? commentText.get() : null;
            TextViewBindingAdapter.setText(messageInput, comment);
            // For example, a null comment counts as length 0 and leaves sending enabled; 2499
            // characters keep it enabled and 2500 disable it.
            actionButton.setEnabled((comment != null ? comment.length() : 0) < 2500);
        }
        // mediaCounter: "1/3" over the carousel.
        if (all || (dirtyFlags & 0x40L) != 0) {
            ObservableField<String> mediaCounter = viewModel != null ? viewModel.mediaCounter : null;
            updateRegistration(6, mediaCounter);
            TextViewBindingAdapter.setText(noteText, mediaCounter != null ? mediaCounter.get() : null);
        }
        // commentCount: the header of the comments, and the empty note when there are none.
        if (all || (dirtyFlags & 0x80L) != 0) {
            ObservableInt commentCount = viewModel != null ? viewModel.commentCount : null;
            updateRegistration(7, commentCount);
            int count = commentCount != null ? commentCount.get() : 0;
            // A missing view model counts as 0 comments, so the header is formatted with 0 and the
            // empty note shows.
            TextViewBindingAdapter.setText(hintText, hintText.getResources().getString(R.string.comments_count, count));
            emptyLayout.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
        // visible: the action strip shows once its items are built.
        if (all || (dirtyFlags & 0x100L) != 0) {
            ObservableBoolean visible = viewModel != null ? viewModel.visible : null;
            updateRegistration(8, visible);
            buttonsLayout.setVisibility(visible != null && visible.get() ? View.VISIBLE : View.GONE);
        }
        // awardItems: the reward list hides while it is empty.
        if (all || (dirtyFlags & 0x200L) != 0) {
            ObservableList<?> awardItems = viewModel != null ? viewModel.awardItems : null;
            updateRegistration(9, awardItems);
            // A null list hides the rewards just like an empty one.
            rewardList.setVisibility(awardItems != null && !awardItems.isEmpty() ? View.VISIBLE : View.GONE);
        }
        // mediaItems: the carousel hides while there is no media.
        if (all || (dirtyFlags & 0x400L) != 0) {
            ObservableList<?> mediaItems = viewModel != null ? viewModel.mediaItems : null;
            updateRegistration(10, mediaItems);
            commentList.setVisibility(mediaItems != null && !mediaItems.isEmpty() ? View.VISIBLE : View.GONE);
            // For example, one item shows the carousel and hides the counter; three items show
            // both; none hides both.
            noteText.setVisibility(mediaItems != null && mediaItems.size() > 1 ? View.VISIBLE : View.GONE);
        }
        // The lists, the loading include and the listeners follow the bound view model.
        if (all) {
            // Layout managers, the click listener, the text watcher and the focus listener are set
            // only on a full rebind, so a new view model alone does not recreate them.
            if ((dirtyFlags & 0x800L) != 0) {
                horizontalList.setLayoutManager(new LinearLayoutManager(horizontalList.getContext(), LinearLayoutManager.HORIZONTAL, false));
                commentList.setLayoutManager(new LinearLayoutManager(commentList.getContext(), LinearLayoutManager.HORIZONTAL, false));
                rewardList.setLayoutManager(new LinearLayoutManager(rewardList.getContext()));
                rewardList.setNestedScrollingEnabled(false);
                actionButton.setOnClickListener(sendClickListener);
                TextViewBindingAdapter.setTextWatcher(messageInput, null, null, null, commentTextListener);
                messageInput.setOnFocusChangeListener((v, hasFocus) -> {
                    // The view model and its activity are read when focus arrives; only gaining
                    // focus in a ChipinActivity is reported.
                    if (hasFocus && mViewModel != null && mViewModel.getActivity() instanceof ChipinActivity) {
                        ((ChipinActivity) mViewModel.getActivity()).onCommentEditTextFocusChanged(v);
                    }
                });
            }
            // With no view model the existing adapters are left in place.
            if (viewModel != null) {
                BindingRecyclerViewAdapters.setAdapter(horizontalList,
                        BindingCollectionAdapters.toItemBinding(viewModel.getActionItemBinding()), viewModel.items,
                        null, null, null, null);
                BindingRecyclerViewAdapters.setAdapter(commentList,
                        BindingCollectionAdapters.toItemBinding(viewModel.getMediaItemBinding()), viewModel.mediaItems,
                        viewModel.activityHelper, null, null, null);
                BindingRecyclerViewAdapters.setAdapter(rewardList, viewModel.getAwardItemBinding(), viewModel.awardItems,
                        null, null, null, null);
            }
            // The nested binding follows the same view model, including null.
            shareBinding.setViewModel(viewModel);
        }
        // Runs the nested binding's pending work after this binding's own, within the same pass.
        executeBindingsOn(shareBinding);
    }

    /**
     * Shows the loaded fundraiser; a null one (not loaded yet) leaves the texts empty.
     */
    private void bindChipinData(@Nullable ChipinData chipinData) {
        boolean loaded = chipinData != null;
        // Only an explicit FALSE hides the amounts; a null flag counts as showing them.
        boolean showAmounts = loaded && !Boolean.FALSE.equals(chipinData.getShowAmounts());
        // A null or zero target counts as having no goal; for example, target 0 with amounts shown
        // gives a balance but no goal text, percentage or progress bar.
        boolean hasTarget = loaded && chipinData.getTargetSum() != null && chipinData.getTargetSum() != 0;
        String cover = loaded ? chipinData.getCoverImage() : null;
        // A null cover clears the image rather than keeping the previous one.
        backgroundImage.setImageURI(cover == null ? null : Uri.parse(cover));
        TextViewBindingAdapter.setText(titleText, loaded ? chipinData.getSubject() : null);
        String avatar = loaded && chipinData.getOrganizer() != null ? chipinData.getOrganizer().getAvatarUrl() : null;
        avatarImage.setImageURI(avatar == null ? null : Uri.parse(avatar));
        TextViewBindingAdapter.setText(nameText, loaded && chipinData.getOrganizer() != null ? chipinData.getOrganizer().getFullname() : null);
        TextViewBindingAdapter.setText(cityText, loaded && chipinData.getCategory() != null ? chipinData.getCategory().getNameen() : null);
        TextViewBindingAdapter.setText(statusText, loaded && chipinData.getChipsStatus() != null ? chipinData.getChipsStatus().getName() : null);
        // Only a verified value of exactly 1 shows the icon; null or any other number hides it.
        iconImage.setVisibility(loaded && chipinData.getVerified() != null && chipinData.getVerified() == 1 ? View.VISIBLE : View.GONE);
        // Hidden amounts hide the balance, the goal and the progress bar.
        TextViewBindingAdapter.setText(amountText, showAmounts ? chipinData.getBalanceFormatted() : null);
        TextViewBindingAdapter.setText(goalText, showAmounts && hasTarget ? chipinData.getTargetFormatted() : null);
        percentText.setVisibility(showAmounts && hasTarget ? View.VISIBLE : View.GONE);
        progressLayout.setVisibility(showAmounts && hasTarget ? View.VISIBLE : View.GONE);
        // A null paid count leaves the supporters text empty instead of formatting a number.
        TextViewBindingAdapter.setText(countText, loaded && chipinData.getCountPaid() != null
                ? countText.getResources().getString(R.string.supporters_count, chipinData.getCountPaid()) : null);
        TextViewBindingAdapter.setText(subtitleText, loaded ? chipinData.getToEndsText() : null);
        TextViewBindingAdapter.setText(dateText, loaded ? chipinData.getDateEndsFormatted() : null);
        // A null descriptionWeb is skipped; otherwise missing content loads an empty page, so an
        // earlier description does not stay on screen.
        if (descriptionWeb != null) {
            descriptionWeb.loadDataWithBaseURL("https://fundraiser.example/",
                    loaded && chipinData.getContent() != null ? chipinData.getContent() : "", "text/html", "utf-8", null);
        }
    }

    /**
     * Sends the comment box's text as a new comment on the fundraiser. The loading dialog covers
     * the request; success clears the box and reloads, failure shows the server's message.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ChipinViewModel viewModel = this.mViewModel;
        // Returns before the dialog opens when there is no view model or no loaded fundraiser, so
        // the dialog never shows without a request; the source id is not checked.
        if (viewModel == null || viewModel.chipinData.get() == null) {
            return;
        }
        ((ChipinActivity) viewModel.getActivity()).dialogDepository.showLoadingDialog();
        // The request carries the fundraiser's id, the current comment text and the stored token;
        // CommentInputClearListener takes success and ModelErrorListener failure.
        viewModel.getData(Api.endpoints().postComment(viewModel.chipinData.get().getId(), viewModel.commentText.get(),
                        TokenManager.INSTANCE.getToken()),
                new CommentInputClearListener(viewModel), new ModelErrorListener(viewModel));
    }
}
