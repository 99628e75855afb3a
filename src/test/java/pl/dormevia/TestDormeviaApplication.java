package pl.dormevia;

import com.facebook.soloader.SoLoader;

import devicekeystore.AndroidKeyStoreStandIn;

/**
 * The application under Robolectric (which picks it by its name): the host has no native library
 * directory, so Fresco's SoLoader is put in its test mode before the app initialises, and no device
 * keystore, whose stand-in is installed as a device's system would.
 */
public class TestDormeviaApplication extends DormeviaApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        AndroidKeyStoreStandIn.install();
        super.onCreate();
    }
}
