/*
 * Drives an Android app under Robolectric the way a scripted user would. The constructor sets up a
 * fresh simulated process: it points the clock at real time, sends every RxJava scheduler to one
 * TestScheduler, and sets up permissions, network and content providers; launch then opens the
 * launcher activity, and act turns text lines into taps, typing, back presses, waits, scrolls,
 * drags, screenshots and pictures. The shared state is an activity stack of Entry records plus a
 * list of running service controllers. Every action ends in settle, which drains background work
 * and the main looper and turns the activity and service starts, stops and finishes that
 * Robolectric recorded into lifecycle calls on that state. Time moves only through advance, and
 * views are found by resource id name or visible text, searching dialogs before the activity.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The host's part under Robolectric: starts the manifest's launcher activity through the real App,
 * runs the activities, services, alarms and background work that the app starts, carries out a
 * user's actions and prints what the screen shows. It calls no class of the app directly.
 */
public final class Host {

    /** Background work (RxJava's computation and io schedulers) runs on the host's clock. */
    private final TestScheduler background = new TestScheduler();
    /**
     * Foreground activity on top. Each Entry keeps the intent and request code it was opened with,
     * so that when it finishes, its result can go to the entry below it.
     */
    private final Deque<Entry> stack = new ArrayDeque<>();
    /**
     * One controller per service class: startServices adds a controller only when running finds
     * none of that class, and destroy removes it again.
     */
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();
    private final PrintStream out;
    /**
     * Start ids are counted across all services and are never reset, so the first start in a run
     * gets 1, the next start of any service gets 2, and so on.
     */
    private int startIds;
    private final Application app;
    /**
     * A small off-screen target reused by drawFrame. Only the act of drawing matters; nothing
     * reads the pixels back.
     */
    private final Bitmap frame = Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888);

    /**
     * requestCode is -1 for an activity opened without asking for a result (launch passes -1).
     * Only codes of 0 or more get the finished activity's result delivered.
     */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /**
     * RuntimeEnvironment must already hold the application, so a Host is made inside a running
     * Robolectric test.
     */
    public Host(PrintStream out) {
        this.out = out;
        this.app = RuntimeEnvironment.getApplication();
        // The host's clock starts at the real time and is the wall clock too (the app's dates under HostRunner).
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // All four scheduler kinds return the same TestScheduler, so background work runs only
        // when settle triggers it or advance moves it. It runs on the calling thread, in scheduled
        // order.
        RxJavaPlugins.setComputationSchedulerHandler(s -> background);
        RxJavaPlugins.setIoSchedulerHandler(s -> background);
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> background);
        RxJavaPlugins.setSingleSchedulerHandler(s -> background);
        // Alarms, RTC ones too, go off when the host's clock reaches them.
        ShadowAlarmManager.setAutoSchedule(true);
        // MediaStoreFiles is registered under the media store's authority, so the insert in
        // picture reaches it.
        Robolectric.setupContentProvider(MediaStoreFiles.class, MediaStore.AUTHORITY);
        // The user allows the permissions that the app asks for.
        try {
            String[] permissions = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            // requestedPermissions is null when the manifest asks for none.
            if (permissions != null) {
                shadowOf(app).grantPermissions(permissions);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Reading the app's own package info is not expected to fail; if it does, construction
            // stops with an unchecked exception.
            throw new IllegalStateException(e);
        }
        // Frames come every 16 ms of the clock, as on a device, not as soon as the looper idles.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // The device is on a working network, as a phone usually is.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities are attached to the active network, so connectivity checks on that
        // network report a validated internet connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // Static state is cleared before providers are created, so providers created in this run
        // start from an empty FileProvider cache.
        forgetEarlierProcess();
        startProviders();
    }

    /** A new process: what a library kept in static state from an earlier run (test) of the app goes. */
    private static void forgetEarlierProcess() {
        try {
            // The snackbar queue's timeouts went with the earlier run's looper.
            Field queue = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            queue.setAccessible(true);
            // Nulling the static instance drops the earlier run's queue along with its pending
            // timeouts.
            queue.set(null, null);
            // FileProvider keeps path roots per authority in a static map; emptying it means this
            // run's roots are read afresh.
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Creates the manifest's content providers, as the system does when the app's process starts. */
    private void startProviders() {
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            // providers is null when the manifest declares none, and is then treated as an empty
            // array.
            for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
                // Acquiring a client is what instantiates the provider; the client itself is not
                // needed and is closed right away.
                ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(provider.authority);
                if (client != null) {
                    client.close();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The host's part of taking a photo: puts an image file of this machine into the device's
     * Pictures folder and, as the media scanner does, into the media store, where a gallery or
     * picker finds it.
     */
    public void picture(String file) throws IOException {
        // The copy keeps the file's name and replaces an earlier copy of the same name. Each call
        // still inserts a new media store row pointing at the copied path.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File source = new File(file);
        File target = new File(pictures, source.getName());
        Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, target.getPath());
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        out.println("picture: " + source.getName());
    }

    /** Opens the app as the launcher does. */
    public Activity launch() {
        // The launcher intent opens with request code -1. The settle that follows runs whatever
        // the first screen starts at once, such as a splash handing over to the next activity, so
        // the activity returned is the one left on top.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launcher, -1);
        settle();
        return current();
    }

    public Activity current() {
        // Null before launch, and again once the last activity has finished and been popped.
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    /** Carries out one action line; returns false for an unknown one. */
    public boolean act(String line) throws IOException {
        // The split is capped at three words so that type keeps the spaces in its text. tap and
        // drag re-read the whole trimmed line instead, because their targets may contain spaces:
        // "tap Save draft" drops the four characters "tap " and leaves "Save draft".
        String[] words = line.trim().split("\\s+", 3);
        switch (words[0]) {
            case "tap":
                tap(line.trim().substring(4).trim());
                return true;
            case "type":
                type(words[1], words.length > 2 ? words[2] : "");
                return true;
            case "back":
                back();
                return true;
            case "wait":
                // The wait is in seconds and may be fractional: "wait 1.5" becomes 1500 ms.
                advance(Duration.ofMillis((long) (Double.parseDouble(words[1]) * 1000)));
                return true;
            case "shot":
                shot(words[1]);
                return true;
            case "screen":
                // screen is a known action but does nothing inside act.
                return true;
            case "scroll":
                View scrolled = find(words[1]);
                // Without a pixel count the view scrolls by half its height, e.g. 400 px for an
                // 800 px list; a negative count scrolls up.
                scrolled.scrollBy(0, words.length > 2 ? Integer.parseInt(words[2]) : scrolled.getHeight() / 2);
                settle();
                return true;
            case "picture":
                picture(words[1]);
                return true;
            case "drag":
                String rest = line.trim().substring(5).trim();
                // The last space separates the pixel count. For "drag handle row#2 -120", rest is
                // "handle row#2 -120", the target is "handle row#2" and pixels is -120.
                int cut = rest.lastIndexOf(' ');
                drag(rest.substring(0, cut).trim(), Integer.parseInt(rest.substring(cut + 1)));
                return true;
            default:
                return false;
        }
    }

    /**
     * The order decides where a tap lands. A view found (after scrolling if needed) is first
     * widened to what takes the click. A disabled one does nothing. A list row without its own
     * listener goes through the list's item click with its position and id. Any other view is
     * clicked. Only when no view matches are the options menu and then the posted notifications
     * tried; if neither matches, the tap fails with an exception.
     */
    public void tap(String target) {
        View view = findOrScroll(target);
        view = view == null ? null : clickable(view);
        if (view != null && !view.isEnabled()) {
            // A disabled control ignores the finger, as on a device.
        } else if (view != null && view.getParent() instanceof AdapterView && !view.hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else if (view != null) {
            view.performClick();
        } else if (!tapMenuItem(target) && !tapNotification(target)) {
            throw new IllegalArgumentException("nothing to tap: " + target);
        }
        settle();
    }

    /** Types into the field of that id, or into the first field inside the view of that id, then leaves it. */
    public void type(String idName, String text) {
        // When the id names a container, its first EditText is used. When nothing usable is found
        // by id, the text is taken as a field's hint instead, e.g. "type Email me@x" finds the
        // field hinted "email".
        View view = findOrScroll(idName);
        if (view instanceof ViewGroup) {
            view = firstField((ViewGroup) view);
        }
        if (!(view instanceof EditText)) {
            view = fieldWithHint(idName);
        }
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException("no text field: " + idName);
        }
        // Focus, set text and clear focus run in that order, so listeners that act when the field
        // loses focus see the new text.
        view.requestFocus();
        ((EditText) view).setText(text);
        // The user then leaves the field (as a picker's own field needs, to take the value).
        view.clearFocus();
        settle();
    }

    /**
     * Presses the view (a row's drag handle, say), moves the finger that many pixels down (up when
     * negative) a frame at a time, and lifts it.
     */
    public void drag(String target, int pixels) {
        View view = findOrScroll(target);
        if (view == null) {
            throw new IllegalArgumentException("nothing to drag: " + target);
        }
        // The finger starts at the centre of the view, in window coordinates, and events go to the
        // root view so that the normal touch dispatch picks the receiver.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        touch(root, down, MotionEvent.ACTION_DOWN, x, y);
        // One move per 8 pixels, at least one, with 16 ms of clock before each move. For 100 px
        // there are 12 steps, the i-th at y + 100·i/12, ending at y + 100 where the finger lifts;
        // for -5 px there is one step straight to y - 5.
        int steps = Math.max(1, Math.abs(pixels) / 8);
        for (int i = 1; i <= steps; i++) {
            advance(Duration.ofMillis(16));
            touch(root, down, MotionEvent.ACTION_MOVE, x, y + pixels * i / (float) steps);
        }
        touch(root, down, MotionEvent.ACTION_UP, x, y + pixels);
        settle();
    }

    private static void touch(View root, long downTime, int action, float x, float y) {
        // Every event of a gesture shares the same down time; the event time is the current
        // uptime, which advance has moved between moves. The event is recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Depth-first in child order, so the first EditText in layout order wins even if it sits deep
     * inside an earlier child.
     */
    private static EditText firstField(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            EditText found = child instanceof EditText ? (EditText) child
                    : child instanceof ViewGroup ? firstField((ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * An open dialog takes the back press before the activity. With neither present, only settle
     * runs.
     */
    public void back() {
        Dialog dialog = topDialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else if (current() != null) {
            current().onBackPressed();
        }
        settle();
    }

    /** Lets time pass: the main looper, background work and alarms follow the clock. */
    public void advance(Duration duration) {
        // Waits over a minute move in 1000 ms steps, shorter ones in 100 ms steps, with the last
        // step taking what is left. 250 ms runs as 100, 100 and 50; two minutes run as 120
        // one-second steps. The background scheduler moves first, then the main looper, then
        // settle runs what they passed to each other.
        long step = duration.compareTo(Duration.ofMinutes(1)) > 0 ? 1000 : 100;
        for (long left = duration.toMillis(); left > 0; left -= step) {
            long now = Math.min(step, left);
            background.advanceTimeBy(now, TimeUnit.MILLISECONDS);
            idleMainLooper(Duration.ofMillis(now));
            settle();
            // A frame is drawn after every 100 ms step, but after a long wait's last step only.
            if (step < 1000 || left <= step) {
                drawFrame();
            }
        }
    }

    /**
     * Draws the window (small), as a device's frames do, so that what animates as it is drawn (a
     * photo's fade-in) goes on with the clock; a long wait draws its last step only.
     */
    private void drawFrame() {
        View root = current() == null ? null : current().getWindow().getDecorView();
        // Before the first layout the decor view has zero width, and the scale below would divide
        // by it, so nothing is drawn.
        if (root != null && root.getWidth() > 0) {
            Canvas canvas = new Canvas(frame);
            canvas.scale((float) frame.getWidth() / root.getWidth(), (float) frame.getHeight() / root.getHeight());
            root.draw(canvas);
        }
    }

    /** Runs what is due now until nothing more happens (work handed between threads takes rounds). */
    public void settle() {
        // The loop always runs at least four rounds and at most 100, stopping at the first round
        // after the third in which no activity or service was started, stopped or finished. Work
        // bounced between the background scheduler and the main looper needs several rounds to
        // reach the screen.
        for (int round = 0; round < 100; round++) {
            background.triggerActions();
            idleMainLooper(Duration.ZERO);
            // The non-short-circuit | makes all four run each round, even when an earlier one
            // already reported a change.
            boolean changed = startActivities() | startServices() | stopServices() | finishActivities();
            if (!changed && round >= 3) {
                return;
            }
        }
    }

    /**
     * Robolectric's recreate() asks for the new window's focus before its first frame, which with
     * frames on the clock has not come yet: the host lets one frame pass and gives the focus then.
     */
    private void idleMainLooper(Duration duration) {
        // The end time is taken before idling, so after recovering from the failure only the
        // remaining time is idled. For example, if a 100 ms idle fails 30 ms in, one 16 ms frame
        // passes and the rest is 54 ms.
        long end = SystemClock.uptimeMillis() + duration.toMillis();
        try {
            shadowOf(Looper.getMainLooper()).idleFor(duration);
        } catch (NullPointerException e) {
            boolean recreating = false;
            for (StackTraceElement frame : e.getStackTrace()) {
                // Only a NullPointerException thrown from inside ActivityController.recreate is
                // handled; any other one, or one with an empty stack, is rethrown.
                recreating |= frame.getClassName().equals(ActivityController.class.getName()) && frame.getMethodName().equals("recreate");
            }
            if (!recreating || stack.isEmpty()) {
                throw e;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // The recreated activity is the stack's top entry, and it receives window focus as the
            // top resumed activity.
            stack.peek().controller.windowFocusChanged(true).topActivityResumed(true);
            idleMainLooper(Duration.ofMillis(Math.max(0, end - SystemClock.uptimeMillis())));
        }
    }

    private boolean startActivities() {
        // Robolectric hands the started activities back newest first; they open oldest first.
        Deque<ShadowActivity.IntentForResult> started = new ArrayDeque<>();
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(app).getNextStartedActivityForResult()) != null) {
            started.push(next);
        }
        boolean changed = !started.isEmpty();
        while ((next = started.poll()) != null) {
            Intent intent = next.intent;
            // A chooser is reported by the intent it wraps. An intent that resolves outside the
            // app is printed and not run; only in-app activities are opened, keeping the request
            // code they were started with.
            if (intent.getAction() != null && Intent.ACTION_CHOOSER.equals(intent.getAction())) {
                out.println("leaves the app: chooser for " + describe(intent.getParcelableExtra(Intent.EXTRA_INTENT)));
            } else if (inApp(intent) == null) {
                out.println("leaves the app: " + describe(intent));
            } else {
                open(intent, next.requestCode);
            }
        }
        return changed;
    }

    private boolean startServices() {
        boolean changed = false;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            changed = true;
            // Implicit service intents, and those naming another package, are only printed.
            if (intent.getComponent() == null || !app.getPackageName().equals(intent.getComponent().getPackageName())) {
                out.println("leaves the app: service " + describe(intent));
                continue;
            }
            try {
                Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                ServiceController<? extends Service> running = running(type);
                // Starting a class that is already running delivers a new start command with the
                // new intent to the same instance, as on a device; otherwise a new service is
                // created and started.
                if (running != null) {
                    running.withIntent(intent).startCommand(0, ++startIds);
                } else {
                    services.add(Robolectric.buildService(type, intent).create().startCommand(0, ++startIds));
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return changed;
    }

    /** A service stopped by stopService or stopSelf is destroyed, as on a device. */
    private boolean stopServices() {
        boolean changed = false;
        Intent intent;
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            // The loop runs over a copy because destroy removes from the list; every running
            // controller of the stopped class is destroyed.
            for (ServiceController<? extends Service> service : new ArrayList<>(services)) {
                if (service.get().getClass().getName().equals(intent.getComponent().getClassName())) {
                    changed |= destroy(service);
                }
            }
        }
        for (ServiceController<? extends Service> service : new ArrayList<>(services)) {
            // A service that called stopSelf is found on the next settle round and destroyed.
            if (shadowOf(service.get()).isStoppedBySelf()) {
                changed |= destroy(service);
            }
        }
        return changed;
    }

    private boolean destroy(ServiceController<? extends Service> service) {
        services.remove(service);
        service.destroy();
        return true;
    }

    private ServiceController<? extends Service> running(Class<? extends Service> type) {
        for (ServiceController<? extends Service> service : services) {
            // Exact class match; a subclass counts as a different service.
            if (service.get().getClass() == type) {
                return service;
            }
        }
        return null;
    }

    private boolean finishActivities() {
        boolean changed = false;
        // An activity below the top that finished (a splash that started the next screen) goes at once.
        List<Entry> entries = new ArrayList<>(stack);
        // Index 0 is the top, so only entries under it are checked here. A buried finished
        // activity is destroyed directly, since it was already stopped when covered. If it was
        // started for a result, that result goes to the entry just under it in the snapshot.
        for (int i = 1; i < entries.size(); i++) {
            Entry buried = entries.get(i);
            if (buried.controller.get().isFinishing()) {
                changed = true;
                stack.remove(buried);
                ShadowActivity finished = shadowOf(buried.controller.get());
                buried.controller.destroy();
                if (buried.requestCode >= 0 && i + 1 < entries.size()) {
                    shadowOf(entries.get(i + 1).controller.get()).receiveResult(buried.intent, finished.getResultCode(), finished.getResultIntent());
                }
            }
        }
        // Finishing tops are popped one after another, each through pause, stop and destroy. The
        // entry that becomes the top receives the result when one was asked for and is then
        // restarted, resumed and made visible; if it is itself finishing, the loop continues with
        // it.
        while (!stack.isEmpty() && stack.peek().controller.get().isFinishing()) {
            changed = true;
            Entry done = stack.pop();
            ShadowActivity finished = shadowOf(done.controller.get());
            done.controller.pause().stop().destroy();
            if (!stack.isEmpty()) {
                Entry top = stack.peek();
                if (done.requestCode >= 0) {
                    shadowOf(top.controller.get()).receiveResult(done.intent, finished.getResultCode(), finished.getResultIntent());
                }
                top.controller.restart().resume().visible();
            }
        }
        return changed;
    }

    private ComponentName inApp(Intent intent) {
        // An explicit component counts as in-app only when it names the app's package. An implicit
        // intent is resolved through the package manager, and null means that no activity of this
        // app handles it.
        if (intent.getComponent() != null) {
            return app.getPackageName().equals(intent.getComponent().getPackageName()) ? intent.getComponent() : null;
        }
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
            return null;
        }
        return new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
    }

    private void open(Intent intent, int requestCode) {
        ComponentName component = inApp(intent);
        // FLAG_ACTIVITY_CLEAR_TASK destroys the whole stack before the new activity opens;
        // otherwise only the current top is paused and stopped, and it stays on the stack.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                stack.pop().controller.pause().stop().destroy();
            }
        } else if (!stack.isEmpty()) {
            stack.peek().controller.pause().stop();
        }
        try {
            Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            // The activity is built from an explicit copy so that an implicit intent reaches the
            // resolved class. The Entry keeps the intent as it was sent, and that intent is handed
            // back with the result.
            Intent explicit = new Intent(intent).setComponent(component);
            stack.push(new Entry(Robolectric.buildActivity(type, explicit).setup(), intent, requestCode));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String describe(Intent intent) {
        // The line starts with the action, or "null" when there is none, followed by the data, "
        // type=", " package=" and each extra as key=value, e.g. "android.intent.action.SEND
        // type=text/plain android.intent.extra.TEXT=hi".
        StringBuilder text = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) {
            text.append(' ').append(intent.getData());
        }
        if (intent.getType() != null) {
            text.append(" type=").append(intent.getType());
        }
        if (intent.getPackage() != null) {
            text.append(" package=").append(intent.getPackage());
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                text.append(' ').append(key).append('=').append(extras.get(key));
            }
        }
        return text.toString();
    }

    // ---- what the screen shows

    private List<View> roots() {
        // The activity's window comes first and shown dialogs after it, in ShadowDialog's order,
        // so the last root is the one drawn on top.
        List<View> roots = new ArrayList<>();
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    private Dialog topDialog() {
        // The last showing dialog in ShadowDialog's list counts as the top one.
        Dialog top = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                top = dialog;
            }
        }
        return top;
    }

    /** A text field without an id name is found by its hint, as the user reads it. */
    private View fieldWithHint(String hint) {
        for (View root : roots()) {
            View found = fieldWithHint(root, hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View fieldWithHint(View view, String hint) {
        // Views that are not VISIBLE hide their whole subtree. Hints are compared ignoring case
        // and surrounding spaces.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof EditText && ((EditText) view).getHint() != null
                && hint.equalsIgnoreCase(((EditText) view).getHint().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = fieldWithHint(group.getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A target that ends in #n is the n-th of the visible views that match it, in the screen's order. */
    private View find(String target) {
        // "Save#2" looks for the second match of "Save" (index 1). Roots are searched from the top
        // one down, so a dialog is searched before the activity under it; a root with too few
        // matches passes the search on to the next root. A target whose suffix is not digits is
        // matched whole.
        Matcher nth = Pattern.compile("(.+)#(\\d+)").matcher(target);
        boolean counted = nth.matches();
        int index = counted ? Integer.parseInt(nth.group(2)) - 1 : 0;
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            List<View> found = new ArrayList<>();
            find(roots.get(i), counted ? nth.group(1).trim() : target, found);
            if (found.size() > index) {
                return found.get(index);
            }
        }
        return null;
    }

    private void find(View view, String target, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Id names match exactly, while texts match ignoring case and surrounding spaces. A
        // matching view is collected and its children are not searched, so a matching row does not
        // also count its inner label.
        if (target.equals(idName(view))
                || (view instanceof TextView && target.equalsIgnoreCase(((TextView) view).getText().toString().trim()))) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), target, found);
            }
        }
    }

    /** As a user does, scrolls what can scroll (down, then up; a dialog first) until the target shows. */
    private View findOrScroll(String target) {
        // The search scrolls down first, then up, with at most 200 scrolls in each direction and
        // half a height (at least 1 px) per scroll. A settle after each scroll builds the newly
        // shown rows before the next lookup. Roots are reversed so that a dialog's scrolling views
        // come first, and the scrolling view is chosen again each time, so an exhausted one gives
        // way to the next.
        View found = find(target);
        List<View> roots = roots();
        Collections.reverse(roots);
        for (int direction = 1; found == null && direction >= -1; direction -= 2) {
            View scrolling;
            for (int i = 0; found == null && i < 200 && (scrolling = scrollable(roots, direction)) != null; i++) {
                scrolling.scrollBy(0, direction * Math.max(1, scrolling.getHeight() / 2));
                settle();
                found = find(target);
            }
        }
        return found;
    }

    /**
     * Depth-first in child order, and an outer view that can still scroll is returned before
     * anything inside it.
     */
    private static View scrollable(List<View> views, int direction) {
        for (View view : views) {
            if (view.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (view.canScrollVertically(direction)) {
                return view;
            }
            if (view instanceof ViewGroup) {
                List<View> children = new ArrayList<>();
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    children.add(((ViewGroup) view).getChildAt(i));
                }
                View found = scrollable(children, direction);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A tap on a text lands on the nearest view that takes clicks, a list's row, or the one switch
     * (else the one icon or button) beside the label.
     */
    private static View clickable(View view) {
        // Walks up from the matched view and returns the first ancestor that is clickable or is a
        // row of an AdapterView. At the direct parent only, before going higher, it looks for a
        // single checkable control and then for a single clickable of any kind. For example, a
        // label "Wi-Fi" beside one Switch yields the Switch. When nothing qualifies, the original
        // view is returned.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable() || v.getParent() instanceof AdapterView) {
                return v;
            }
            View control = v == view.getParent() ? onlyControl((ViewGroup) v, true) : null;
            control = v == view.getParent() && control == null ? onlyControl((ViewGroup) v, false) : control;
            if (control != null) {
                return control;
            }
        }
        return view;
    }

    /** The one switch or check box (or any control) beside a label, as a user taps the control of a labelled row. */
    private static View onlyControl(ViewGroup group, boolean checkable) {
        // Invisible children are skipped, and a non-matching group is searched inside. A second
        // control found anywhere returns null, so a row with two buttons gives none.
        View found = null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            View inner = child.getVisibility() != View.VISIBLE ? null
                    : (child instanceof Checkable || !checkable) && child.isClickable() ? child
                    : child instanceof ViewGroup ? onlyControl((ViewGroup) child, checkable) : null;
            if (inner != null) {
                if (found != null) {
                    return null;
                }
                found = inner;
            }
        }
        return found;
    }

    private boolean tapMenuItem(String target) {
        Activity activity = current();
        if (activity == null) {
            return false;
        }
        // Items match by id name exactly or by title ignoring case; the result is whatever the
        // shadow's menu click returns.
        Menu menu = shadowOf(activity).getOptionsMenu();
        for (int i = 0; menu != null && i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            String name = item.getItemId() > 0 ? resourceName(item.getItemId()) : null;
            if (target.equals(name) || target.equalsIgnoreCase(String.valueOf(item.getTitle()))) {
                return shadowOf(activity).clickMenuItem(item.getItemId());
            }
        }
        return false;
    }

    private boolean tapNotification(String target) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification posted : shadowOf(manager).getActiveNotifications()) {
            Notification notification = posted.getNotification();
            // Title or text is matched ignoring case. Sending the content intent records the
            // activity it starts, and the settle at the end of tap opens it; auto-cancel
            // notifications are then removed, as a device does.
            if (target.equalsIgnoreCase(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)))
                    || target.equalsIgnoreCase(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                try {
                    notification.contentIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    throw new IllegalStateException(e);
                }
                if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                    manager.cancel(posted.getTag(), posted.getId());
                }
                return true;
            }
        }
        return false;
    }

    private String idName(View view) {
        // Ids of 0 or below (no id) have no name.
        return view.getId() > 0 ? resourceName(view.getId()) : null;
    }

    private String resourceName(int id) {
        try {
            // getResourceEntryName throws for an id that is not a resource, such as one generated
            // at run time; that view is then treated as having no name.
            return app.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Prints the resumed activity and fragments, each visible view, and the posted notifications. */
    public void screen() {
        Activity activity = current();
        // The activity, then its fragments, then every root's views, then the notifications are
        // printed in that order.
        out.println("== activity: " + (activity == null ? "none" : activity.getClass().getSimpleName()));
        if (activity instanceof FragmentActivity) {
            printFragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), "");
        }
        for (View root : roots()) {
            print(root, 0);
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification posted : shadowOf(manager).getActiveNotifications()) {
            Notification notification = posted.getNotification();
            out.println("notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " | " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
    }

    private void printFragments(List<Fragment> fragments, String indent) {
        for (Fragment fragment : fragments) {
            // Only fragments that are both resumed and visible are printed, with their children
            // two spaces further in.
            if (fragment.isResumed() && fragment.isVisible()) {
                out.println("== fragment: " + indent + fragment.getClass().getSimpleName());
                printFragments(fragment.getChildFragmentManager().getFragments(), indent + "  ");
            }
        }
    }

    private void print(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        // An empty field shows its hint instead, so the user's cue still appears in the print.
        if (view instanceof EditText && text.isEmpty() && ((EditText) view).getHint() != null) {
            text = "hint: " + ((EditText) view).getHint();
        }
        // A line is written only for views with an id name, non-empty text or a checked state, but
        // children are always visited one level deeper. Indentation therefore follows tree depth,
        // not the printed lines, e.g. `    save Button "Save" disabled`.
        if (id != null || (text != null && !text.isEmpty()) || view instanceof Checkable) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) {
                line.append("  ");
            }
            line.append(id == null ? "-" : id).append(' ').append(view.getClass().getSimpleName());
            if (text != null) {
                line.append(" \"").append(text.replace('\n', ' ')).append('"');
            }
            if (!view.isEnabled()) {
                line.append(" disabled");
            }
            if (view instanceof Checkable) {
                line.append(((Checkable) view).isChecked() ? " checked" : " unchecked");
            }
            out.println(line);
        }
        if (view instanceof android.webkit.WebView) {
            printPage((android.webkit.WebView) view, depth);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }

    /** A web view shows its page's text (tags left out) at its text zoom. */
    private void printPage(android.webkit.WebView view, int depth) {
        org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL page = shadowOf(view).getLastLoadDataWithBaseURL();
        String url = shadowOf(view).getLastLoadedUrl();
        // Data loaded with a base URL wins over the last loaded URL; with neither, the web view
        // prints nothing.
        String text = page != null ? page.data : url;
        if (text == null) {
            return;
        }
        // Script and style blocks go first, with their content, then remaining tags; whitespace is
        // collapsed, and the text is cut to 300 characters plus "...".
        text = text.replaceAll("(?s)<(script|style)[^>]*>.*?</\\1>", " ").replaceAll("<[^>]*>", " ")
                .replaceAll("\\s+", " ").trim();
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append("- ").append(view.getClass().getSimpleName())
                .append(" zoom ").append(view.getSettings().getTextZoom()).append("% \"")
                .append(text.length() > 300 ? text.substring(0, 300) + "..." : text).append('"');
        out.println(line);
    }

    /** Writes the activity's window (and a dialog over it) as a PNG. */
    public void shot(String file) throws IOException {
        View root = current().getWindow().getDecorView();
        // The bitmap has the activity window's size, and the top dialog is drawn centred over it,
        // since its own window position is not used.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = topDialog();
        if (dialog != null && dialog.getWindow() != null) {
            View top = dialog.getWindow().getDecorView();
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        out.println("shot: " + file);
    }
}
