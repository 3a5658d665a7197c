/*
 * Helpers for running the app under Robolectric. The constructor starts a BackendServer once,
 * keeps it in a static field and points the app at it through a system property. launch and follow
 * build activities through recorded ActivityControllers that close later destroys. settle advances
 * real time and the main looper together, and shown and visibleTexts look only at visible views.
 */
package com.lorbetro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbetro.net.RetrofitClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run: the back-end stand-in on a loopback port, the app pointed at it, and
 * activities started as Android would start them.
 */
public final class AppRun {

    /** One stand-in for the whole test run: the app keeps its first base URL in static state. */
    private static BackendServer shared;

    public final BackendServer server;

    public AppRun() throws Exception {
        // Only the first AppRun starts the server and sets the host property; later ones reuse
        // both.
        if (shared == null) {
            shared = new BackendServer();
            shared.start();
            System.setProperty("lorbetro.api.host", shared.hostUrl());
        }
        server = shared;
        // Each test begins with no current user cached in RetrofitClient.
        RetrofitClient.clearCurrentUser();
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The manifest's launcher activity, created through the Application like a tap on its icon. */
    public static Activity launch() throws ClassNotFoundException {
        // setPackage limits resolution to the app's own package, so only its launcher activity can
        // match.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context().getPackageName());
        ResolveInfo info = context().getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        return start(Robolectric.buildActivity(launcher, main));
    }

    /** The view with this id that a person can see: several pages may hold the same id. */
    public static View shown(View root, int id) {
        // findViewById returns the first match, which may sit on a hidden page; only then does the
        // search go child by child, depth first, returning null when no match is shown.
        View view = root.findViewById(id);
        if (view != null && view.isShown()) {
            return view;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the activity that the given one asked for, as the system would. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent from the queue, so each call moves on to the
        // next start.
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return start(Robolectric.buildActivity(cls, next));
    }

    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    private static Activity start(ActivityController<? extends Activity> controller) {
        // The controller is recorded before setup, so close still reaches it if setup throws.
        STARTED.add(controller);
        return controller.setup().get();
    }

    /** Closes what the test opened, so no screen stays registered with the app's event bus. */
    public static void close() {
        // Goes newest first, so a screen is torn down before the one under it.
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            STARTED.get(i).pause().stop().destroy();
        }
        STARTED.clear();
    }

    /** Lets background calls answer while the main thread's clock runs on as much. */
    public static void settle(long millis) throws InterruptedException {
        // Runs in steps of 20 ms, so millis is rounded up to a multiple of 20: settle(30) runs two
        // steps, 40 ms, and settle(0) only runs what is already due.
        for (long step = 0; step < millis; step += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a person sees on the screen, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view hides its whole subtree, so nothing below it is collected.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their labels and contents count; empty
        // texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
