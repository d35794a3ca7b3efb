package com.milavia.tv.viceo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.standin.BackendStandIn;
import com.milavia.tv.viceo.auth.ALiSTSAuthManager;
import com.milavia.tv.viceo.ui.FSViceoApp;
import com.milavia.tv.viceo.utils.EditDraftsManager;

import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** The app as tests run it: the app, with the backend stand-in up (on a temp data folder) before its first request. */
public class TestApp extends FSViceoApp {
    public static BackendStandIn sServer;
    public static File sData;

    @Override
    public void onCreate() {
        try {
            sData = Files.createTempDirectory("standin").toFile();
            sServer = BackendStandIn.start(sData, "xianpai-v.fun.tv", "pu.service.example", "user-api.example", "api-v.example");
            sServer.clear();
            // butterknife takes one click until its re-enable post runs; a post left by an earlier test is gone
            ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
            // A phone starts the app in a new process: no draft manager holding an earlier test's database, and no STS
            // request of an earlier test still counted as out (its answer never comes, so no new one would be sent).
            ReflectionHelpers.setStaticField(EditDraftsManager.class, "mInstance", null);
            ALiSTSAuthManager sts = ALiSTSAuthManager.getInstance();
            ReflectionHelpers.setField(sts, "mIsRequestingAuth", false);
            ReflectionHelpers.setField(sts, "mALiSTSAuthEntity", null);
            ReflectionHelpers.<java.util.List<?>>getField(sts, "mGetNewAuthCallbacks").clear();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // A phone's system keeps the connectivity broadcast sticky, so the app's network monitor learns the state at once.
        sendStickyBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        super.onCreate();
    }

    /** Serves body at host/path. */
    public static void serve(String hostAndPath, String body) throws Exception {
        serve(sData, hostAndPath, body);
    }

    /** Serves body at host/path from the stand-in's data folder data. */
    public static void serve(File data, String hostAndPath, String body) throws Exception {
        File f = new File(data, hostAndPath + ".json");
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    /** A logged-in user (token tk-42), as the login leaves it in the preferences. */
    public static void logIn(String userId, String userInfoJson) {
        FSPreference.instance().putString(FSPreference.PrefID.PREF_USER_ID, userId);
        FSPreference.instance().putString(FSPreference.PrefID.PREF_USER_TOKEN, "tk-42");
        FSPreference.instance().putString(FSPreference.PrefID.PREF_USER_INFO, userInfoJson);
    }

    /** Lays the list out on a 1080x1920 screen and answers the row at the adapter position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Runs the main looper until the condition holds or 20 s pass. It runs the looper once before the first look:
     * ButterKnife lets the next click through only once the last one's post has run, even when the answer came at once.
     */
    public static void await(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Drags a finger down the view from fromY to toY in ten moves, as a pull on a refresh layout. */
    public static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, 50,
                    fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 50, toY, 0));
    }
}
