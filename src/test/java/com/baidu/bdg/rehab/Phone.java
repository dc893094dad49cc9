package com.baidu.bdg.rehab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.bdg.rehab.network.NetworkProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;

import stub.backend.BackendServer;

/**
 * Plays the host's part for tests and the start command: the backend stand-in on loopback, the
 * launcher activity, the main looper turning, and each activity the app starts or finishes.
 */
public final class Phone {

    public final BackendServer server;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Integer> requestCodes = new ArrayDeque<>();

    public Phone() {
        server = BackendServer.start(Integer.getInteger("backend.port", 0));
        NetworkProvider.DEPLOYMENT = server.url();
    }

    public void stop() {
        server.stop();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the app as a returning user of this phone number: past the guide, with the session
     * cookie and the IM id and token a login on the backend stand-in gave, as the code screen keeps them.
     */
    public Activity launchLoggedIn(String phoneNumber) {
        Calls.login(server, phoneNumber);
        com.baidu.bdg.rehab.data.TokenProperty im = Calls.await(l -> NetworkProvider.refreshHiToken(phoneNumber,
                com.baidu.bdg.rehab.data.TokenProperty.class, l));
        com.baidu.bdg.rehab.utils.ValueStorage.put("hi_current_user_id", im.data.id);
        com.baidu.bdg.rehab.utils.ValueStorage.put("login_token", im.data.token);
        com.baidu.bdg.rehab.utils.ValueStorage.put("v_1_0_0_guide", true);
        return launch();
    }

    /** Starts the launcher activity of the manifest and follows the app until it settles. */
    public Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        open(intent, -1);
        return settle();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    private void open(Intent intent, int requestCode) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(
                    intent.getComponent().getClassName());
            if (!stack.isEmpty()) {
                stack.peek().pause().stop();
            }
            stack.push(Robolectric.buildActivity(type, intent).setup());
            requestCodes.push(requestCode);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The Home key: the system takes the app's process out of the foreground and stops the top screen. */
    public void home() {
        importance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        stack.peek().pause().stop();
    }

    /** The app's icon again: its process comes to the foreground and the top screen shows. */
    public void reopen() {
        importance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        stack.peek().restart().resume();
    }

    private static void importance(int importance) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app().getPackageName(),
                android.os.Process.myPid(), new String[] {app().getPackageName()});
        process.importance = importance;
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    /** Turns the main looper for a while of real time, so that network answers come in. */
    public static void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the app until no activity is started or finished any more; returns the one on top. */
    public Activity settle() {
        for (int round = 0; round < 20; round++) {
            Activity top = current();
            if (top == null) {
                return null;
            }
            run(100);
            ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
            for (int step = 0; step < 15 && next == null && !top.isFinishing(); step++) {
                run(100);
                next = shadowOf(top).getNextStartedActivityForResult();
            }
            if (next != null && next.intent.getComponent() != null
                    && next.intent.getComponent().getPackageName().equals(app().getPackageName())) {
                open(next.intent, next.requestCode);
            } else if (top.isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                int requestCode = requestCodes.pop();
                ShadowActivity finished = shadowOf(done.get());
                done.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    if (requestCode >= 0) {
                        shadowOf(current()).receiveResult(done.getIntent(), finished.getResultCode(),
                                finished.getResultIntent());
                    }
                    stack.peek().restart().resume();
                }
            } else {
                dropFinishedBelow();
                return top;
            }
        }
        throw new AssertionError("the app keeps switching screens");
    }

    /** Back out of the top screen at once, before an answer already on its way comes in. */
    public void leave() {
        ActivityController<? extends Activity> done = stack.pop();
        requestCodes.pop();
        done.get().finish();
        done.pause().stop().destroy();
        if (!stack.isEmpty()) {
            stack.peek().restart().resume();
        }
    }

    /** Activities finished while another was on top are gone too. */
    private void dropFinishedBelow() {
        java.util.Iterator<ActivityController<? extends Activity>> activities = stack.iterator();
        java.util.Iterator<Integer> codes = requestCodes.iterator();
        activities.next();
        codes.next();
        while (activities.hasNext()) {
            ActivityController<? extends Activity> below = activities.next();
            codes.next();
            if (below.get().isFinishing()) {
                below.destroy();
                activities.remove();
                codes.remove();
            }
        }
    }

    /** Every text the screen shows, top activity and latest dialog, one per line. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity top = current();
        if (top != null) {
            out.append('[').append(top.getClass().getSimpleName()).append("]\n");
            texts(top.getWindow().getDecorView(), out);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("[dialog]\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText) {
                text = ((EditText) view).getHint();
            }
            if (text != null && text.toString().trim().length() > 0) {
                out.append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the top activity's window into a PNG. */
    public void screenshot(String path) throws Exception {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
