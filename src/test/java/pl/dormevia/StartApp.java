package pl.dormevia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): the host's part only. Starts the backend replacement, launches the
 * manifest's launcher activity under Robolectric as a returning user (AppDriver), launches each
 * activity the app starts next, waits for the home list and saves a screenshot (-Dstart.screenshot,
 * default target/start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // a returning user: a first start shows the welcome pages before home
        AppDriver app = new AppDriver().startApp();
        app.waitFor(() -> listSize(app.root()) >= 2);
        File out = new File(System.getProperty("start.screenshot", "target/start.png")).getAbsoluteFile();
        screenshot(app.screen.getWindow().getDecorView(), out);
        System.out.println("Screenshot of " + app.screen.getClass().getSimpleName() + ": " + out);
    }

    /** Rows of the first list on screen, 0 without one. */
    private static int listSize(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            return ((RecyclerView) view).getAdapter().getItemCount();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                int size = listSize(((ViewGroup) view).getChildAt(i));
                if (size > 0) {
                    return size;
                }
            }
        }
        return 0;
    }

    private static void screenshot(View root, File out) throws Exception {
        int width = 480;
        int height = 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
