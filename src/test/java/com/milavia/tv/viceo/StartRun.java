package com.milavia.tv.viceo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milavia.tv.viceo.activity.GuideActivity;
import com.milavia.tv.viceo.activity.MainActivity;
import com.milavia.tv.standin.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start command (not part of the suite: run it with -Dtest=StartRun): starts the app from its launcher
 * intent with the backend stand-in serving the sample data, steps the main looper until MainActivity shows, prints
 * the texts it shows and writes target/start-main.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    private static void step(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static Intent next(Activity from) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            step(50);
        }
        return next;
    }

    private static void printTexts(View v, String indent) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printTexts(((ViewGroup) v).getChildAt(i), indent);
            }
        }
    }

    @Before
    public void serveTheSampleData() throws Exception {
        BackendStandIn.start(new File("stubs/com/milavia/tv/standin/data"));
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        System.out.println("started " + current.getClass().getSimpleName());
        while (!(current instanceof MainActivity)) {
            intent = next(current);
            current = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            System.out.println("started " + current.getClass().getSimpleName());
            if (current instanceof GuideActivity) {
                ViewPager pager = current.findViewById(R.id.view_pager);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
                step(100);
                ViewGroup last = (ViewGroup) pager.getChildAt(pager.getChildCount() - 1);
                last.findViewById(R.id.enter_app_bt).performClick();
            }
        }
        step(4000);

        System.out.println("tabs:");
        printTexts(current.findViewById(R.id.nv_button_container), "  ");
        System.out.println("main screen:");
        printTexts(current.findViewById(R.id.fl_home_activity_container), "  ");

        View root = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-main.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getPath() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    }
}
