// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android-Image-Cropper, not served here):
// shows an image with a movable crop window (the image less 10% at each side, or the largest window of
// the fixed aspect ratio), loads images and saves the cropped part off the main thread and reports to
// its listeners on the main thread.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CropImageView extends View {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private Bitmap bitmap;
    private Uri imageUri;
    private RectF cropRect = new RectF();
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private CropShape cropShape = CropShape.RECTANGLE;
    private boolean fixAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private int borderColor = Color.WHITE;
    private int backgroundColor = 0x77000000;
    private float lastX;
    private float lastY;
    private boolean dragging;
    private OnSetImageUriCompleteListener onSetImageUriCompleteListener;
    private OnCropImageCompleteListener onCropImageCompleteListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageUri = null;
        resetCropRect();
    }

    /** Loads the image of the URI, then tells the listener (with the error, if it could not be read). */
    public void setImageUriAsync(final Uri uri) {
        WORKER.execute(() -> {
            Bitmap loaded = null;
            Exception error = null;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                loaded = android.graphics.BitmapFactory.decodeStream(in);
                if (loaded == null) {
                    error = new IllegalArgumentException("Not an image: " + uri);
                }
            } catch (Exception e) {
                error = e;
            }
            final Bitmap image = loaded;
            final Exception failure = error;
            main.post(() -> {
                if (image != null) {
                    setImageBitmap(image);
                    imageUri = uri;
                }
                if (onSetImageUriCompleteListener != null) {
                    onSetImageUriCompleteListener.onSetImageUriComplete(this, uri, failure);
                }
            });
        });
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public CropShape getCropShape() {
        return cropShape;
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
        resetCropRect();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        fixAspectRatio = true;
        resetCropRect();
    }

    void setColors(int borderColor, int backgroundColor) {
        this.borderColor = borderColor;
        this.backgroundColor = backgroundColor;
        invalidate();
    }

    /** The crop window back to its start: the image less 10% at each side, kept to the aspect ratio if fixed. */
    public void resetCropRect() {
        if (bitmap == null) {
            cropRect.setEmpty();
        } else {
            float width = bitmap.getWidth() * 0.8f;
            float height = bitmap.getHeight() * 0.8f;
            if (fixAspectRatio) {
                float ratio = aspectRatioX / (float) aspectRatioY;
                if (width / height > ratio) {
                    width = height * ratio;
                } else {
                    height = width / ratio;
                }
            }
            float left = (bitmap.getWidth() - width) / 2;
            float top = (bitmap.getHeight() - height) / 2;
            cropRect.set(left, top, left + width, top + height);
        }
        invalidate();
    }

    /** Mirrors the image left to right (and the crop window with it). */
    public void flipImageHorizontally() {
        if (bitmap == null) {
            return;
        }
        Matrix flip = new Matrix();
        flip.setScale(-1, 1);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), flip, false);
        cropRect.set(bitmap.getWidth() - cropRect.right, cropRect.top, bitmap.getWidth() - cropRect.left, cropRect.bottom);
        invalidate();
    }

    /** The crop window in the image's pixels. */
    public Rect getCropRect() {
        Rect rect = new Rect();
        cropRect.round(rect);
        return rect;
    }

    public void setCropRect(Rect rect) {
        cropRect.set(rect);
        invalidate();
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Rect rect = getCropRect();
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, Math.max(1, rect.width()), Math.max(1, rect.height()));
    }

    /** Crops, resizes as asked and writes the image to the URI, then tells the crop listener. */
    public void saveCroppedImageAsync(final Uri saveUri, final Bitmap.CompressFormat saveCompressFormat, final int saveCompressQuality,
                                      final int reqWidth, final int reqHeight, final RequestSizeOptions options) {
        final Bitmap cropped = getCroppedImage();
        final Rect rect = getCropRect();
        final Uri originalUri = imageUri;
        WORKER.execute(() -> {
            Exception error = null;
            try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
                if (cropped == null) {
                    throw new IllegalStateException("No image to crop");
                }
                resize(cropped, reqWidth, reqHeight, options).compress(saveCompressFormat, saveCompressQuality, out);
            } catch (Exception e) {
                error = e;
            }
            final CropResult result = new CropResult(originalUri, error == null ? saveUri : null, error, rect);
            main.post(() -> {
                if (onCropImageCompleteListener != null) {
                    onCropImageCompleteListener.onCropImageComplete(this, result);
                }
            });
        });
    }

    private static Bitmap resize(Bitmap image, int reqWidth, int reqHeight, RequestSizeOptions options) {
        if (reqWidth <= 0 || reqHeight <= 0 || options == RequestSizeOptions.NONE || options == RequestSizeOptions.SAMPLING) {
            return image;
        }
        if (options == RequestSizeOptions.RESIZE_EXACT) {
            return Bitmap.createScaledBitmap(image, reqWidth, reqHeight, true);
        }
        float scale = Math.min(reqWidth / (float) image.getWidth(), reqHeight / (float) image.getHeight());
        if (scale >= 1 && options == RequestSizeOptions.RESIZE_INSIDE) {
            return image;
        }
        return Bitmap.createScaledBitmap(image, Math.max(1, Math.round(image.getWidth() * scale)), Math.max(1, Math.round(image.getHeight() * scale)), true);
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        onSetImageUriCompleteListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    private void updateMatrix() {
        matrix.reset();
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float fit = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float scale;
        switch (scaleType) {
            case CENTER_CROP:
                scale = Math.max(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
                break;
            case CENTER:
                scale = 1;
                break;
            case CENTER_INSIDE:
                scale = Math.min(1, fit);
                break;
            default:
                scale = fit;
        }
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        updateMatrix();
        canvas.drawBitmap(bitmap, matrix, paint);
        RectF window = new RectF();
        matrix.mapRect(window, cropRect);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawRect(0, 0, getWidth(), window.top, paint);
        canvas.drawRect(0, window.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, window.top, window.left, window.bottom, paint);
        canvas.drawRect(window.right, window.top, getWidth(), window.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(borderColor);
        if (cropShape == CropShape.OVAL) {
            canvas.drawOval(window, paint);
        } else {
            canvas.drawRect(window, paint);
        }
    }

    /** Dragging inside the crop window moves it within the image. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        updateMatrix();
        float scale = matrix.mapRadius(1);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                RectF window = new RectF();
                matrix.mapRect(window, cropRect);
                dragging = window.contains(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    float dx = Math.max(-cropRect.left, Math.min(bitmap.getWidth() - cropRect.right, (event.getX() - lastX) / scale));
                    float dy = Math.max(-cropRect.top, Math.min(bitmap.getHeight() - cropRect.bottom, (event.getY() - lastY) / scale));
                    cropRect.offset(dx, dy);
                    invalidate();
                }
                break;
            default:
                dragging = false;
        }
        lastX = event.getX();
        lastY = event.getY();
        return dragging;
    }

    public enum ScaleType {
        FIT_CENTER, CENTER, CENTER_CROP, CENTER_INSIDE
    }

    public enum CropShape {
        RECTANGLE, OVAL
    }

    public enum RequestSizeOptions {
        NONE, SAMPLING, RESIZE_INSIDE, RESIZE_FIT, RESIZE_EXACT
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** What a crop gave: the source image's URI, the saved image's URI, or the error. */
    public static class CropResult {
        private final Uri originalUri;
        private final Uri uri;
        private final Exception error;
        private final Rect cropRect;

        CropResult(Uri originalUri, Uri uri, Exception error, Rect cropRect) {
            this.originalUri = originalUri;
            this.uri = uri;
            this.error = error;
            this.cropRect = cropRect;
        }

        public boolean isSuccessful() {
            return error == null;
        }

        public Uri getOriginalUri() {
            return originalUri;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }

        public Rect getCropRect() {
            return cropRect;
        }
    }
}
