// Stand-in for CameraView (com.otaliastudios:cameraview). The library is served, but on this JVM host it
// finds no camera to open and its recorder writes no file, so the screen gets this plain camera device
// instead: a back and a front lens whose preview is one plain frame, and a recorder that writes what it
// "films" between takeVideo and stopVideo into the given file.
package com.otaliastudios.cameraview;

public abstract class CameraListener {
    public void onVideoTaken(VideoResult result) {
    }
}
