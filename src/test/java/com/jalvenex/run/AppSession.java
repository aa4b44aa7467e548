package com.jalvenex.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import app.api.ApiService;
import backend.BackendServer;
import fi.iki.elonen.NanoHTTPD;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The interactive session behind RunApp: starts the replacement backend on loopback, boots the app from
 * its manifest (the Application, then the launcher activity), prints the visible screen and takes typed commands:
 * dump | click ID | type ID TEXT | back | shot [FILE] | quit.
 * Activities that the app starts are followed, so every screen is reached by clicks as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class AppSession {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void session() throws Exception {
        BackendServer backend = new BackendServer(ApiService.PORT);
        backend.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        System.setProperty("jalvenex.live.url", ApiService.BASE_URL);
        System.out.println("== backend replacement on " + ApiService.BASE_URL);
        try {
            run();
        } finally {
            backend.stop();
        }
    }

    private void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.device();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        if (launchers.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
        main.setClassName(app, launchers.get(0).activityInfo.name);
        start(main);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.println("commands: dump | click ID | type ID TEXT | back | shot [FILE] | quit");
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            switch (words[0]) {
                case "": continue;
                case "quit": return;
                case "dump": break;
                case "click": find(words[1]).performClick(); break;
                case "type": ((EditText) find(words[1])).setText(words.length > 2 ? words[2] : ""); break;
                case "back": back(); break;
                case "shot": shot(words.length > 1 ? words[1] : "target/screen.png"); continue;
                case "open": open(words[1]); break;
                default: System.out.println("unknown command: " + words[0]); continue;
            }
            settle();
            dump();
        }
    }

    private void start(Intent intent) throws ClassNotFoundException, InterruptedException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (toRunning(cls, intent)) return;
        System.out.println("== launching " + cls.getName());
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        settle();
        dump();
        shot("target/screen.png");
    }

    /** Opens a link as a device does: a VIEW intent from a browser, resolved through the manifest, starts its activity. */
    private void open(String link) throws ClassNotFoundException, InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        List<ResolveInfo> takers = app.getPackageManager().queryIntentActivities(view, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);
        if (takers.isEmpty()) throw new IllegalArgumentException("no activity takes " + link);
        start(view.setClassName(app, takers.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** A singleTask activity that is running takes the intent itself, the activities above it closed, as on a device. */
    private boolean toRunning(Class<? extends Activity> cls, Intent intent) {
        int mode = intent.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0).launchMode;
        if (mode != android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK || stack.stream().noneMatch(c -> c.get().getClass() == cls)) return false;
        while (stack.peek().get().getClass() != cls) stack.pop().pause().stop().destroy();
        System.out.println("== new intent to the running " + cls.getName());
        stack.peek().newIntent(intent);
        return true;
    }

    /**
     * Runs the main looper (and gives background work, such as backend calls, real time to finish) until
     * nothing new happens for a while, and follows any activity the app started meanwhile.
     */
    private void settle() throws ClassNotFoundException, InterruptedException {
        for (int round = 0, quiet = 0; round < 60 && quiet < 6; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            Thread.sleep(100);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) stack.pop().pause().stop().destroy();
            if (next == null || next.getComponent() == null) {
                quiet++;
                continue;
            }
            quiet = 0;
            start(next);
        }
    }

    private void back() {
        Activity current = stack.peek().get();
        current.onBackPressed();
        if (current.isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (stack.isEmpty()) System.out.println("== the app closed");
        }
    }

    private View root() {
        if (stack.isEmpty()) throw new IllegalStateException("no activity is showing");
        return stack.peek().get().getWindow().getDecorView();
    }

    private View find(String idName) {
        Activity activity = stack.peek().get();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = id == 0 ? null : root().findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view with id " + idName + " on screen");
        return view;
    }

    private void dump() {
        if (stack.isEmpty()) return;
        System.out.println("== screen: " + stack.peek().get().getClass().getName());
        dump(root(), 0);
    }

    private void dump(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // a generated id with no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        Rect r = new Rect();
        view.getGlobalVisibleRect(r);
        line.append(" [").append(r.left).append(',').append(r.top).append(' ').append(r.width()).append('x').append(r.height()).append(']');
        if (view.isClickable()) line.append(" clickable");
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), depth + 1);
        }
    }

    private void shot(String file) {
        if (stack.isEmpty()) return;
        View root = root();
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(file);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            System.out.println("== screenshot " + bitmap.getWidth() + "x" + bitmap.getHeight() + " -> " + out);
        } catch (java.io.IOException e) {
            System.out.println("== screenshot failed: " + e);
        }
    }
}
