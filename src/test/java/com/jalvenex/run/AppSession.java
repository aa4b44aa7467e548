package com.jalvenex.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.Checkable;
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
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.function.Predicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The interactive session behind RunApp: starts the replacement backend on loopback, boots the app from
 * its manifest (the Application, then the launcher activity), prints the visible screen and takes typed commands:
 * dump | click ID [N] | tap TEXT | swipe TEXT | type ID TEXT | back | shot [FILE] | open URI | quit.
 * Activities that the app starts are followed, so every screen is reached by clicks as a user would. Dialogs,
 * bottom sheets and popups are windows of their own: dump and shot show every window (topmost last), click, tap
 * and type look in the topmost window first, and back goes to the topmost window, as on a device. The text
 * messages the app's stand-ins send (the phone sign-in's code) and the toasts the app shows are printed as they come.
 */
@RunWith(RobolectricTestRunner.class)
// The player's classes read the device's clock (System.nanoTime as well), as the session and the audio track do: the
// start runs that clock faster than the wall's, and a player on the wall's clock fell behind what the session showed.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi", instrumentedPackages = "com.google.android.exoplayer2")
public class AppSession {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int messagesShown, toastsShown;

    @Test
    public void session() throws Exception {
        // Windows take the size they ask for, placed by their gravity (a dialog centred, a popup by its anchor), as on a device.
        System.setProperty("robolectric.windowManager.useRequestedSize", "true");
        BackendServer backend = new BackendServer(ApiService.PORT);
        backend.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        System.setProperty("jalvenex.live.url", ApiService.BASE_URL);
        System.out.println("== backend replacement on " + ApiService.BASE_URL);
        // The app may end its own process (logout does); a device then starts it again from its launcher.
        boolean[] ended = {false};
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            if (!ended[0]) System.out.println("== the app ended its process; run the start command to start it again");
        }));
        try {
            run();
        } finally {
            ended[0] = true;
            backend.stop();
        }
    }

    private void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.device();
        AppHost.validateNetwork();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        if (launchers.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
        main.setClassName(app, launchers.get(0).activityInfo.name);
        start(main);
        // On a loaded machine the launcher may take a while: its next screen shows before commands are read.
        for (long end = System.currentTimeMillis() + 120_000; !stack.isEmpty() && System.currentTimeMillis() < end
                && stack.peek().get().getClass().getName().equals(main.getComponent().getClassName()); ) settle();
        // A device's media session tells its controllers of each new item, as AppHost does for the tests that ask.
        AppHost.Companion.followSessionItems();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.println("commands: dump | click ID [N] | tap TEXT | swipe TEXT | type ID TEXT | back | shot [FILE] | open URI | quit");
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            String rest = line.trim().substring(words[0].length()).trim();
            try {
                switch (words[0]) {
                    case "": continue;
                    case "quit": return;
                    case "dump": break;
                    case "click": find(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1).performClick(); break;
                    case "tap": tap(rest); break;
                    case "swipe": swipe(rest); break;
                    case "type": ((EditText) find(words[1], 1)).setText(words.length > 2 ? words[2] : ""); break;
                    case "back": back(); break;
                    case "shot": shot(words.length > 1 ? words[1] : "target/screen.png"); continue;
                    case "open": open(words[1]); break;
                    default: System.out.println("unknown command: " + words[0]); continue;
                }
            } catch (NoSuchElementException | NumberFormatException e) {
                System.out.println("== " + e.getMessage());
                continue;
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
            List<ShadowLog.LogItem> messages = ShadowLog.getLogsForTag("SMS");
            for (; messagesShown < messages.size(); messagesShown++) System.out.println("== text message: " + messages.get(messagesShown).msg);
            if (ShadowToast.shownToastCount() > toastsShown) System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
            toastsShown = ShadowToast.shownToastCount();
            AppHost.deliverStartedServices();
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
        View top = windows().get(windows().size() - 1);
        if (top != root()) {
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            return;
        }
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

    /** The windows the app shows, bottom first: the current activity's and those of its dialogs, sheets and popups. */
    private List<View> windows() {
        List<View> shown = new ArrayList<>();
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window.isShown() && stack.stream().noneMatch(c -> c != stack.peek() && c.get().getWindow().peekDecorView() == window)) shown.add(window);
        }
        // An activity's own window lies under the windows it shows, whenever they were added.
        shown.sort(java.util.Comparator.comparing(window -> ((WindowManager.LayoutParams) window.getLayoutParams()).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION));
        return shown;
    }

    /** The shown views that [match], topmost window first, each window's in the order dump prints them. */
    private List<View> shown(Predicate<View> match) {
        List<View> found = new ArrayList<>();
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) collect(windows.get(i), match, found);
        return found;
    }

    private void collect(View view, Predicate<View> match, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (match.test(view)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), match, found);
        }
    }

    /** The n-th shown view (from 1) with the id idName (the app's, else Android's). */
    private View find(String idName, int n) {
        Activity activity = stack.peek().get();
        int appId = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        int id = appId != 0 ? appId : activity.getResources().getIdentifier(idName, "id", "android");
        List<View> found = id == 0 ? List.of() : shown(view -> view.getId() == id);
        if (found.size() < n) throw new NoSuchElementException("no view " + n + " with id " + idName + " on screen");
        return found.get(n - 1);
    }

    /**
     * Taps the first shown view showing text: a touch at the middle of its part on screen, which reaches the view,
     * its nearest clickable parent or a clickable view above it, as a finger would; off screen, the view or its
     * nearest clickable parent is clicked.
     */
    private void tap(String text) {
        View view = showing(text);
        Rect area = new Rect();
        if (view.getGlobalVisibleRect(area)) {
            long time = SystemClock.uptimeMillis();
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                MotionEvent event = MotionEvent.obtain(time, time, action, area.exactCenterX(), area.exactCenterY(), 0);
                view.getRootView().dispatchTouchEvent(event);
                event.recycle();
            }
            return;
        }
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    private View showing(String text) {
        List<View> found = shown(view -> view instanceof TextView && ((TextView) view).getText().toString().equals(text));
        if (found.isEmpty()) throw new NoSuchElementException("no view showing \"" + text + "\" on screen");
        return found.get(0);
    }

    /**
     * Drags a finger from the right end of the first shown view showing text to the left edge of the list or carousel
     * that holds it (the view itself where none scrolls sideways), at the text's middle height, in steps of one frame
     * (16 ms of the main looper's clock), so the list scrolls and flings as on a device.
     */
    private void swipe(String text) {
        View view = showing(text);
        View list = view;
        while (!list.canScrollHorizontally(1) && !list.canScrollHorizontally(-1) && list.getParent() instanceof View) list = (View) list.getParent();
        Rect area = new Rect(), across = new Rect();
        if (!view.getGlobalVisibleRect(area)) throw new NoSuchElementException("\"" + text + "\" is not on screen");
        if (!list.canScrollHorizontally(1) && !list.canScrollHorizontally(-1) || !list.getGlobalVisibleRect(across)) across = area;
        long down = SystemClock.uptimeMillis();
        int steps = 10;
        for (int step = 0; step <= steps + 1; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step > steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float x = area.right - 1 - (area.right - 2 - across.left) * Math.min(step, steps) / (float) steps;
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, area.exactCenterY(), 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
            if (step <= steps) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
    }

    private void dump() {
        if (stack.isEmpty()) return;
        System.out.println("== screen: " + stack.peek().get().getClass().getName());
        for (View window : windows()) {
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            if (window != root()) System.out.println("== window: " + ((WindowManager.LayoutParams) window.getLayoutParams()).getTitle() + " [" + at[0] + ',' + at[1] + ' ' + window.getWidth() + 'x' + window.getHeight() + ']');
            dump(window, 0);
        }
    }

    private void dump(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0) {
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
        if (view.isSelected()) line.append(" selected");
        if (view instanceof Checkable && ((Checkable) view).isChecked()) line.append(" checked");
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
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows()) {
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        File out = new File(file);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            System.out.println("== screenshot " + bitmap.getWidth() + "x" + bitmap.getHeight() + " -> " + out);
        } catch (java.io.IOException e) {
            System.out.println("== screenshot failed: " + e);
        }
    }
}
