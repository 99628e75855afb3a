// Stand-in for CameraView (com.otaliastudios:cameraview). The library is served, but on this JVM host it
// finds no camera to open and its recorder writes no file, so the screen gets this plain camera device
// instead: a back and a front lens whose preview is one plain frame, and a recorder that writes what it
// "films" between takeVideo and stopVideo into the given file.
package com.otaliastudios.cameraview;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.otaliastudios.cameraview.controls.Facing;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CameraView extends FrameLayout {
    private final List<CameraListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Facing facing = Facing.BACK;
    private boolean opened;
    private File videoFile;
    private long videoStart;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showFrame();
    }

    /** Opens the camera once the camera and microphone permissions are granted. */
    public void open() {
        opened = granted(Manifest.permission.CAMERA) && granted(Manifest.permission.RECORD_AUDIO);
        showFrame();
    }

    public void close() {
        if (isTakingVideo()) {
            stopVideo();
        }
        opened = false;
        showFrame();
    }

    public void destroy() {
        close();
        clearCameraListeners();
    }

    public void setFacing(Facing facing) {
        this.facing = facing;
        showFrame();
    }

    public Facing getFacing() {
        return facing;
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public void clearCameraListeners() {
        listeners.clear();
    }

    /** This camera runs no frame processors, so there are none to remove. */
    public void clearFrameProcessors() {
    }

    /** Starts recording into the file; a camera that is not open records nothing. */
    public void takeVideo(File file) {
        if (opened && videoFile == null) {
            videoFile = file;
            videoStart = System.currentTimeMillis();
        }
    }

    public boolean isTakingVideo() {
        return videoFile != null;
    }

    /** Ends the recording: the file is written and the listeners get it on the main thread. */
    public void stopVideo() {
        final File file = videoFile;
        if (file == null) {
            return;
        }
        videoFile = null;
        try {
            writeRecording(file, System.currentTimeMillis() - videoStart);
        } catch (IOException e) {
            return;
        }
        final VideoResult result = new VideoResult(file);
        mainHandler.post(() -> {
            for (CameraListener listener : listeners) {
                listener.onVideoTaken(result);
            }
        });
    }

    /** An MP4 file type box followed by the length and lens of the plain recording. */
    private void writeRecording(File file, long durationMillis) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'm', 'p', '4', '1'});
            out.write(("duration=" + durationMillis + ";lens=" + facing).getBytes(StandardCharsets.US_ASCII));
        }
    }

    private boolean granted(String permission) {
        return getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void showFrame() {
        setBackgroundColor(!opened ? Color.BLACK : facing == Facing.FRONT ? 0xFF3F6FB5 : 0xFF808080);
    }
}
