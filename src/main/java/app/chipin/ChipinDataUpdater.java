/*
 * Applies a freshly fetched chipin to the ChipinViewModel once it is posted to the screen's
 * recycler view. It stores the data, resets and reloads comments, derives the edit and donate
 * flags from the permissions, and updates the progress guidelines. It then rebuilds the action row
 * list (except on the run that consumes the initialized flag) and the award list. It finishes by
 * starting a media request. Each step reads the chipin back from viewModel.chipinData, so anything
 * that replaces that field after this runs changes what later listeners see.
 */
package app.chipin;

import androidx.constraintlayout.widget.Guideline;

import app.util2.ChipinProgressUpdater;

import java.util.Collections;
import java.util.List;

import pl.dormevia.R;
import pl.dormevia.api.Api;
import pl.dormevia.api.model.chipin.Award;
import pl.dormevia.api.model.chipin.ChipinData;
import pl.dormevia.api.model.permission.Permissions;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.core.util.DialogHelper;
import pl.dormevia.core.util.TextUtils;
import pl.dormevia.feature.chipin.ChipinActivity;
import pl.dormevia.feature.chipin.ChipinViewModel;
import pl.dormevia.model.AwardItemBinding;
import pl.dormevia.model.chipin.ActionItemBinding;
import pl.dormevia.util.TokenManager;

final class ChipinDataUpdater implements Runnable {

    /**
     * View model that every step reads from and writes into; its activity must be a
     * ChipinActivity.
     */
    private final ChipinViewModel viewModel;
    /**
     * Successful fetch whose data becomes the new viewModel.chipinData.
     */
    private final Response<ChipinData> response;

    ChipinDataUpdater(final ChipinViewModel viewModel, final Response<ChipinData> response) {

        this.viewModel = viewModel;
        this.response = response;
    }

    @Override
    public final void run() {

        final Response<ChipinData> response = this.response;
        final ChipinViewModel viewModel = this.viewModel;

        final ChipinData chipinData;
        final String message;

        ((ChipinActivity) viewModel.getActivity()).getBinding().refreshLayout.setRefreshing(false);

        // The local chipinData and viewModel.chipinData hold the same object from here on.
        viewModel.chipinData.set(chipinData = response.getData());

        // notifyChange forces observers of commentsEnabled to re-read it, because a value derived
        // from the new chipin may differ while the field itself was not set.
        viewModel.commentsEnabled.notifyChange();
        viewModel.commentCount.set(chipinData.getCountComments());

        // Comments are cleared before reloading from offset 0, so the list does not keep entries
        // from the previous chipin state.
        viewModel.comments.clear();

        viewModel.loadComments(0);

        // When permissions are absent, the pay dialog is skipped and canEditChipin and
        // canDonateToChipin are left as they were.
        if (chipinData.getPermissions() != null) {

            final Permissions permissions;

            permissions = chipinData.getPermissions();

            // A failed pay check shows the server's message, or the error_cant_pay string when the
            // message is null. The dialog appears on every refresh while paying stays denied.
            if (!permissions.getPay().getSuccess()) {

                message = permissions.getPay().getMsg() == null
                        ?
                        viewModel.getString(R.string.error_cant_pay)
                        :
                        permissions.getPay().getMsg();
                DialogHelper.getInstance().showErrorDialog(viewModel.getContext(), message);
            }

            viewModel.canEditChipin.set(
                    chipinData.getPermissions()
                            .getEditChip()
                            .getSuccess()
            );

            viewModel.canDonateToChipin.set(
                    chipinData.getPermissions()
                            .getPay()
                            .getSuccess()
            );
        }

        /*
         * Update progress bar
         * */

        final ChipinData finalChipinData = viewModel.chipinData.get();

        // Progress bars are updated only when both target sum and balance are present. The two
        // guidelines are passed in order primary, then bottom primary.
        if (null != finalChipinData
                &&
                null != finalChipinData.getTargetSum()
                &&
                null != finalChipinData.getBalance()
        ) {

            ChipinProgressUpdater.updateProgressBars(
                    finalChipinData,
                    new Guideline[]{
                            (Guideline) viewModel.getRootView().findViewById(R.id.primary_guideline),
                            (Guideline) viewModel.getRootView().findViewById(R.id.bottom_primary_guideline)
                    },
                    new ChipinProgressListener(viewModel)
            );
        }

        // The first run after initialized is set only clears the flag and leaves items untouched;
        // every later run rebuilds the action rows.
        if (viewModel.initialized) {

            viewModel.initialized = false;
        } else {

            // Rows are added in the order 1 (editors only), 5, 2 (editors only), 6 (editors of a
            // chipin whose verified value is non-null and not 1), then 4.
            viewModel.items.clear();

            // Types 1 and 2 are only offered to users who may edit the chipin
            if (viewModel.canEditChipin.get()) {
                viewModel.items.add(new ActionItemBinding(1));
            }
            viewModel.items.add(new ActionItemBinding(5));

            if (viewModel.canEditChipin.get()) {
                viewModel.items.add(new ActionItemBinding(2));

                if (viewModel.chipinData.get() != null
                        && viewModel.chipinData.get().getVerified() != null
                        && viewModel.chipinData.get().getVerified() != 1) {
                    viewModel.items.add(new ActionItemBinding(6));
                }
            }

            final String token = com.orhanobut.hawk.Hawk.get("TOKEN", null);
            viewModel.items.add(new ActionItemBinding(4));

            // Pads the list with the last two rows in front and the first two at the end.
            // Non-editor [5,4] becomes [5,4,5,4,5,4], and editor [1,5,2,4] becomes
            // [2,4,1,5,2,4,1,5]. The copies are taken before any insertion, so they come from the
            // unpadded list.
            if (viewModel.items.size() > 1) {

                // Copy the last two items to the front and the first two to the end
                final ActionItemBinding b1 = new ActionItemBinding(viewModel.items.get(viewModel.items.size() - 1).getType());
                final ActionItemBinding b2 = new ActionItemBinding(viewModel.items.get(viewModel.items.size() - 2).getType());
                final ActionItemBinding b3 = new ActionItemBinding(viewModel.items.get(0).getType());
                final ActionItemBinding b4 = new ActionItemBinding(viewModel.items.get(1).getType());

                viewModel.items.add(0, b1);
                // Inserting b1 and then b2 at index 0 leaves b2 first, keeping the original order
                // of the last two rows.
                viewModel.items.add(0, b2);

                viewModel.items.add(b3);
                viewModel.items.add(b4);

                viewModel.visible.set(true);
            }
        }

        // Award rows are cleared every time, so no awards stay listed when the chipin has none or
        // does not offer them.
        viewModel.awardItems.clear();

        if (viewModel.chipinData.get() != null
                &&
                viewModel.chipinData.get().getAwards() != null) {

            final List<Award> awards = viewModel.chipinData.get().getAwards();
            boolean awardAvaliable = viewModel.chipinData.get().getAwardsAvailable();

            int availableAwards = 0;

            if (awardAvaliable && !awards.isEmpty()) {

                // Sorts the chipin's own award list in place with AwardAmountComparator, so the
                // stored data ends up reordered as well.
                Collections.sort(awards, AwardAmountComparator.instance);

                for (final Award award : awards) {

                    // Only an explicit false hides an award; a null availability counts as
                    // available.
                    if (award.getAvailable() != null && !award.getAvailable()) {
                        continue;
                    }

                    availableAwards++;

                    viewModel.awardItems.add(
                            new AwardItemBinding(
                                    null,
                                    award,
                                    TextUtils.INSTANCE.getAlwaysDecimalsNumberFormat()
                                            .format(award.getAmount())
                                            + " "
                                            + viewModel.getString(R.string.and_more),
                                    viewModel.award,
                                    null
                            )
                    );
                }

                // When every award was skipped, the list ends empty, so the no-award choice never
                // appears alone.
                if (availableAwards == 0) {
                    viewModel.awardItems.clear();

                } else {
                    // The extra no-award entry is appended last and uses the id "no_award" to tell
                    // it apart from real awards.
                    final Award noAward;

                    noAward = new Award();
                    noAward.setId("no_award");
                    noAward.setContent(viewModel.getString(R.string.i_dont_want_award));

                    viewModel.awardItems.add(
                            new AwardItemBinding(
                                    null,
                                    noAward,
                                    viewModel.getString(R.string.no_award),
                                    viewModel.award,
                                    null
                            )
                    );
                }
            }
        }

        /*
         * Refresh media
         * */
        viewModel.busy.set(true);
        // Media are reloaded by slug with the current token; busy is set first so the screen shows
        // work in progress until one of the two listeners responds.
        viewModel.getData(
                Api.endpoints()
                        .getChipinMedias(
                                viewModel.slug,
                                TokenManager.INSTANCE.getToken()
                        ),
                new MediaLoadedListener(viewModel),
                new ProgressResetErrorListener(viewModel)
        );
    }
}
