package pl.dormevia;

import com.facebook.soloader.SoLoader;

/**
 * The application under Robolectric (which picks it by its name): the host has no native library
 * directory, so Fresco's SoLoader is put in its test mode before the app initialises.
 */
public class TestDormeviaApplication extends DormeviaApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
