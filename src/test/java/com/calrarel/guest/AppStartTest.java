/*
 * Starts the app the way a launch does and checks the first screen. MainActivity is built under
 * Robolectric and the main looper is pumped until the home page shows listings fetched from the
 * StubServer. The visible texts are then printed and the decor view is drawn into a PNG. The
 * server and the per-test reset come from AppTest.
 */
package com.calrarel.guest;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.calrarel.guest.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The app's start, as the README's start command runs it: MainApplication from the manifest,
 * then the launcher activity; prints the first screen's texts and saves a screenshot under
 * target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTest {

    @Test
    public void startShowsTheHomePageFromTheServer() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View root = activity.getWindow().getDecorView();
        // The home page data arrives on another thread, so waitUntil keeps idling the main looper;
        // once the first title appears the list has rendered, and the texts read next are
        // complete.
        waitUntil(() -> texts(root).contains("西湖边的小院"));
        List<String> texts = texts(root);
        System.out.println("First screen: " + texts);
        assertTrue(texts.contains("洱海日出观景房"));

        // setup() has already laid out the decor view, so its size is the window's; the class's
        // NATIVE graphics mode is what lets draw put real pixels into this bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if target/ does not exist,
        // FileOutputStream throws and the test fails after its assertions have passed.
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
