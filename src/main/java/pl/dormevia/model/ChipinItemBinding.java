/*
 * Row binding for one chip-in: it holds the chip-in data and exposes observable progress values
 * for its layout. calculateProgressBar passes the data and a guideline to ChipinProgressUpdater,
 * which reports back through setProgress. resizeCover loads the cover image at a size derived from
 * the screen width.
 */
package pl.dormevia.model;

import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import app.base.BaseMarker;
import app.util2.ChipinProgressUpdater;

import pl.dormevia.R;
import pl.dormevia.api.model.chipin.ChipinData;
import pl.dormevia.core.util.DimenUtil;

public class ChipinItemBinding extends BaseItemBinding {

    public final ChipinData            chipinData;
    public final BaseMarker            notifier;
    public final ObservableFloat       primaryProgress    = new ObservableFloat();
    public final ObservableDouble      balanceRatio       = new ObservableDouble();
    public final ObservableBoolean     canEditChipin      = new ObservableBoolean(false);
    public final ObservableField<String> progressPercentage          = new ObservableField<>("");
    public final ObservableBoolean     isRefreshing       = new ObservableBoolean(false);
    public final ObservableBoolean showSeparator = new ObservableBoolean(true);

    public ChipinItemBinding(ChipinData chipinData, BaseMarker notifier) {
        super();
        this.chipinData = chipinData;
        // Edit permission stays false unless the data carries permissions; when present, the edit
        // flag comes from the permissions' edit entry.
        if (chipinData.getPermissions() != null) {
            canEditChipin.set(chipinData.getPermissions().getEditChip().getSuccess());
        }
        this.notifier = notifier;
    }

    private void updateProgressState(double ratio, float progressPercentageText, String primary) {
        if (ratio != balanceRatio.get()) {
            balanceRatio.set(ratio);
            balanceRatio.notifyChange();
        }

        progressPercentage.set(primary);

        float primaryFloat = progressPercentageText;
        if (primaryFloat != primaryProgress.get()) {
            primaryProgress.set(primaryFloat);
            primaryProgress.notifyChange();
        }
    }

    /**
     * Callback target for ChipinProgressUpdater, which receives it as a method reference in
     * calculateProgressBar.
     */
    public void setProgress(double
                                    ratio,
                            float progressPercentageText,
                            String progressTextPercentage) {
        // The ratio is stored and notified only when it differs from the current value.
        if (ratio != balanceRatio.get()) {
            balanceRatio.set(ratio);
            balanceRatio.notifyChange();
        }

        // The percentage text is set on every call, even if unchanged.
        progressPercentage.set(progressTextPercentage);

        float primaryFloat = progressPercentageText;
        // Float progress follows the same rule: a value equal to the current one, such as
        // repeating 0.5, is skipped.
        if (primaryFloat != primaryProgress.get()) {
            primaryProgress.set(primaryFloat);
            primaryProgress.notifyChange();
        }
    }

    public void calculateProgressBar(View view) {
        // Progress is computed only when data, target sum and balance are all present; otherwise
        // the layout keeps its current values.
        if (chipinData != null
                && chipinData.getTargetSum() != null
                && chipinData.getBalance() != null) {
            Guideline primary = view.findViewById(R.id.primary_guideline);
            ChipinProgressUpdater.updateProgressBars(chipinData, new Guideline[]{
                    primary
            }, this::setProgress);
        }
    }

    /**
     * Does nothing when the chip-in has no cover image.
     */
    public void resizeCover(View view) {
        if (chipinData.getCoverImage() != null) {
            //region set aspect to cover image
            Resources res = view.getContext().getResources();
            SimpleDraweeView imageView = view.findViewById(R.id.tour_image);

            // Read as floats so the aspect division below keeps its fraction.
            float aspectX = res.getInteger(R.integer.cover_aspect_ratio_x);
            float aspectY = res.getInteger(R.integer.cover_aspect_ratio_y);

            // Width is 80% of screen width: on a 1080 px screen, 864. With aspect 16 by 9, height
            // is 9/16 × 864 = 486.
            int imageWidth = (int) (DimenUtil.INSTANCE.getScreenSize(view.getContext()).x * 0.8);
            int imageHeight = (int) ((aspectY / aspectX) * imageWidth);
            ImageRequest request = ImageRequestBuilder.
                    newBuilderWithSource(Uri.parse(chipinData.getCoverImage()))
                    .setResizeOptions(new ResizeOptions(imageWidth, imageHeight)).build();
            // Passing the old controller lets Fresco reuse it for the new request.
            AbstractDraweeController ctrl = Fresco.newDraweeControllerBuilder()
                    .setOldController(imageView.getController())
                    .setImageRequest(request)
                    .build();
            imageView.setController(ctrl);
            //endregion
        }
    }
}
