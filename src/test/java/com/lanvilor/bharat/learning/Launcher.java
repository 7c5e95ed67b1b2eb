/*
 * Runs one activity of the app under Robolectric from the command line, prints the texts it shows
 * and saves a screenshot. main stores the arguments in the launcher.args system property, runs
 * only the launch method through JUnitCore, and exits 0 or 1 by the result. launch reads the
 * arguments back, builds the intent from the key=value extras, sets up the activity, then draws
 * the screen and every showing dialog into one PNG.
 */
package com.lanvilor.bharat.learning;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the program on its host here: the backend stand-in on 127.0.0.1, BASE_URL pointed at it,
 * and the launcher activity HomeActvity (or the activity given, with extras key=value) run by
 * Robolectric. Prints the texts the screen shows and writes a PNG screenshot, then ends.
 * Usage (README): Launcher [activity class [key=value | int:key=number ...]]
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher extends AppTestCase {

    public static void main(String[] args) {
        // JUnit calls launch with no parameters, so the arguments travel through a system
        // property; joining with newlines lets launch split them back, as long as no argument
        // holds a newline.
        System.setProperty("launcher.args", String.join("\n", args));
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(Request.method(Launcher.class, "launch"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Each failure's trace goes to stderr before the process exits with 1; a run with no
        // failures exits with 0.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // An empty property means no arguments, so HomeActvity is started with an empty intent.
        String[] args = System.getProperty("launcher.args", "").isEmpty()
                ? new String[0] : System.getProperty("launcher.args").split("\n");
        String name = args.length > 0 ? args[0] : "com.lanvilor.bharat.learning.Activities.HomeActvity";
        Intent intent = new Intent();
        for (int i = 1; i < args.length; i++) {
            // Each extra splits at its first "=", so a value may itself contain "="; an int:
            // prefix, as in int:courseid=101, stores courseid as the int 101, while other keys get
            // string values.
            String[] pair = args[i].split("=", 2);
            if (pair[0].startsWith("int:")) {
                intent.putExtra(pair[0].substring(4), Integer.parseInt(pair[1]));
            } else {
                intent.putExtra(pair[0], pair[1]);
            }
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        settle();

        View screen = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " (stand-in backend " + backend.StubServer.baseUrl() + ")");
        System.out.print(texts(screen));
        // The bitmap takes the decor view's laid-out size; the NATIVE graphics mode set on the
        // class is what lets draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View window = dialog.getWindow().getDecorView();
                System.out.println("== dialog");
                System.out.print(texts(window));
                canvas.save();
                // Each showing dialog is drawn centred over the screen by shifting half the size
                // difference, e.g. a 1080x1920 screen and a 900x600 dialog give an offset of (90,
                // 660); restore undoes the shift before the next dialog.
                canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
            }
        }
        // The path comes from the screenshot property, target/screenshot.png by default; a write
        // error is rethrown as AssertionError so launch fails and main exits with 1.
        String file = System.getProperty("screenshot", "target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        System.out.println("== screenshot: " + file);
    }
}
