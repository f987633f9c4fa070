package start;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import common.features.login.LoginActivity;
import common.features.splash.SplashActivity;
import standin.pmp.PmpServer;
import standin.rest.RestServer;

/**
 * The app's start (not a test; run it with mvn -B test -Dtest=AppStart): starts the REST
 * stand-in, launches the launcher activity, lets the splash delay pass, prints the texts the
 * login screen shows and writes a picture of it to target/login-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        RestServer server = RestServer.startShared();
        System.out.println("REST stand-in: " + server.url("/mobile/"));
        System.out.println("Streaming stand-in: " + PmpServer.startShared().url());
        SplashActivity splash = AppLauncher.launch();
        LoginActivity login = AppLauncher.next(splash, LoginActivity.class);
        // the announcements arrive after the screen is up
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View screen = login.getWindow().getDecorView();
        System.out.println("Login screen (" + login.getClass().getName() + ") shows:");
        printTexts(screen);
        // The print above stays useful even when no picture can be made, because a failed drawing
        // is only reported.
        try {
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            // The window is drawn once, so a drawer that is still closing may not look settled,
            // unlike AppLogin.screenshot, which draws twice.
            screen.draw(new Canvas(bitmap));
            File png = new File("target/login-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture of the screen: " + png.getAbsolutePath());
        } catch (RuntimeException | LinkageError e) {
            System.out.println("No picture: Robolectric draws none on this machine (" + e + ")");
        }
    }

    private static void printTexts(View view) {
        // A hidden or gone view skips its whole subtree, so texts inside an invisible container
        // are not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead, so the prompts of blank account and password
            // fields still show in the list.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                // Newlines are replaced so that each view's text stays on one indented output
                // line.
                System.out.println("  " + shown.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
