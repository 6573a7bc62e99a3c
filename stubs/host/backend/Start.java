/*
 * The start: stands in for the device that hosts the app. It brings the backend replacement up,
 * launches Splash_Activity under Robolectric and does the host's part and no more: answers the
 * permission request as a user allowing it, creates the services and activities the app starts,
 * runs the main looper with real time for the network, and prints each screen, dialog and toast,
 * until the app waits for the user. Run it with: mvn -q test -Dtest=Start
 */
package backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.prinorex.random_video_chat.ui.Splash_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Start {

    private static final long QUIET_MS = 5000;
    private static final long LIMIT_MS = 60000;

    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private int toastsSeen;
    private int dialogsSeen;
    private final HashSet<Object> answered = new HashSet<>();

    @Test
    public void start() throws Exception {
        Backend.start();
        try {
            run(Splash_Activity.class, new Intent());
        } finally {
            Backend.stop();
        }
    }

    private void run(Class<? extends Activity> launcher, Intent intent) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        open(launcher, intent);
        long begin = System.currentTimeMillis();
        long lastEvent = begin;
        long last = begin;
        while (System.currentTimeMillis() - lastEvent < QUIET_MS && System.currentTimeMillis() - begin < LIMIT_MS) {
            Thread.sleep(50);
            // the time really passed, so the looper's clock doesn't fall behind
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            if (hostStep(app)) {
                lastEvent = System.currentTimeMillis();
            }
        }
        System.out.println("[host] the app waits for the user");
    }

    /** One round of the host's part; true when anything happened. */
    private boolean hostStep(Application app) {
        boolean happened = false;
        for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
            ShadowActivity shadow = shadowOf(screen.get());
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            // Every permission request is answered as granted, once per request object, where a
            // device would show a dialog the user could deny. The zero-filled array reports each
            // permission as PackageManager.PERMISSION_GRANTED, which is 0.
            if (request != null && answered.add(request)) {
                shadowOf(app).grantPermissions(request.requestedPermissions);
                int[] granted = new int[request.requestedPermissions.length];
                System.out.println("[host] permissions allowed: " + String.join(", ", request.requestedPermissions));
                screen.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                happened = true;
            }
            if (screen.get().isFinishing()) {
                screen.pause().stop().destroy();
                screens.remove(screen);
                happened = true;
            }
        }
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            startService(service);
            happened = true;
        }
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            if (started.getComponent() != null) {
                openStarted(started);
            } else if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.getAction())) {
                // An intent with no component is only printed and never resolved, so no other app
                // opens as it would on a device. The permission request intent is skipped here
                // because its answer is given above.
                System.out.println("[host] hands to another app: " + started);
            }
            happened = true;
        }
        List<Toast> toasts = ShadowToast.shownToastCount() > toastsSeen ? shadowOf(app).getShownToasts() : List.of();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            System.out.println("[toast] " + texts(toasts.get(toastsSeen).getView()));
            happened = true;
        }
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (; dialogsSeen < dialogs.size(); dialogsSeen++) {
            System.out.println("[dialog] " + texts(dialogs.get(dialogsSeen).getWindow().getDecorView()));
            happened = true;
        }
        return happened;
    }

    @SuppressWarnings("unchecked")
    private void openStarted(Intent started) {
        try {
            open((Class<? extends Activity>) Class.forName(started.getComponent().getClassName()), started);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void open(Class<? extends Activity> screen, Intent intent) {
        if (!screens.isEmpty()) {
            screens.get(screens.size() - 1).pause().stop();
        }
        System.out.println("[screen] " + screen.getSimpleName());
        screens.add(Robolectric.buildActivity(screen, intent).setup());
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            System.out.println("[service] " + type.getSimpleName());
            // Each started service is created and sent one start command, with flags 0 and start
            // id 1. Unlike on a device, the host never stops or destroys it.
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts a person sees in a view tree. */
    private static String texts(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text.length() > 0 && view.isShown() ? "\"" + text + "\" " : "";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(texts(group.getChildAt(i)));
            }
        }
        return all.toString();
    }
}
