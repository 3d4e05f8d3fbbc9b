/*
 * Manual run of the whole app. It starts stubs/backend/Backend.java in a child JVM on a free port,
 * waits until the port accepts connections, points backend.url at it and registers a browser for
 * http and https links. From the launcher screen it follows each started activity and prints the
 * visible texts of the screen that stays and of any showing dialog. It then replays the clicks
 * from the clicks property one by one. The child process is destroyed in finally, even when a step
 * throws.
 */
package com.apps.vitologic.cmrewards;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a user would: stubs/backend on a free port of 127.0.0.1, backend.url pointed at
 * it, then the launcher activity under Robolectric; prints each screen's texts. Run by name only:
 *   mvn -q test -Dtest=Launch [-Dclicks=privacyPolicy,startBtn,coinsBtn,spinButton:0] [-Dbackend.dir=DIR]
 * Each click names a view id, with :N for the Nth view of that id on the screen. The device has a
 * stand-in browser for http and https links and no game installed.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    private Activity screen;

    @Test
    public void start() throws Exception {
        int port;
        // Binding port 0 yields a free port; the socket is closed so the backend can bind it.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Single-file source launch with the java binary of the running JVM. The child's stdout is
        // discarded and its stderr goes to this process's stderr.
        Process backend = new ProcessBuilder(java, "stubs/backend/Backend.java", String.valueOf(port),
                System.getProperty("backend.dir", "stubs/backend"))
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        try {
            // Up to 101 connection attempts 100 ms apart, about ten seconds; the last failure is
            // rethrown.
            for (int i = 0; ; i++) {
                try (Socket ignored = new Socket("127.0.0.1", port)) {
                    break;
                } catch (java.io.IOException e) {
                    if (i == 100) throw e;
                    Thread.sleep(100);
                }
            }
            System.setProperty("backend.url", "http://127.0.0.1:" + port + "/");
            ComponentName browser = new ComponentName("browser.stand.in", "browser.stand.in.Browser");
            IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
            links.addCategory(Intent.CATEGORY_DEFAULT);
            links.addDataScheme("http");
            links.addDataScheme("https");
            ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
            // Only http and https resolve, so custom-scheme links such as the promotion link have
            // no handler here.
            packages.addActivityIfNotPresent(browser);
            packages.addIntentFilterForActivity(browser, links);
            open(new Intent(RuntimeEnvironment.getApplication(), ActivityXW0.class));
            // An empty property splits into one empty string, which the isEmpty check skips.
            for (String click : System.getProperty("clicks", "").split(",")) {
                if (!click.isEmpty()) {
                    click(click);
                }
            }
        } finally {
            backend.destroy();
        }
    }

    private void open(Intent intent) throws Exception {
        // The class comes from the intent's component, so only explicit intents can be opened.
        // setup runs create through resume.
        screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle();
    }

    /** Lets replies arrive, follows the screens that open, and prints the one that stays. */
    private void settle() throws Exception {
        // Idles the main looper 15 times, 100 ms apart, so replies from the backend get delivered
        // on the main thread.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // An explicit intent opens the next screen recursively, and only that screen is printed.
        // An implicit one, such as a link, is printed as a request while the current screen stays.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            open(next);
            return;
        }
        if (next != null) {
            System.out.println("(asks to view " + next.getDataString() + ")");
        }
        // Screens that called finish, such as after the token link, are marked.
        System.out.println("== " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " (finished)" : ""));
        List<View> views = screenViews();
        for (View view : views) {
            // Only shown TextViews with text are printed, so hidden banners and empty fields are
            // left out; Buttons count as TextViews.
            if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
        }
    }

    /** The views of the screen and of its dialog, if one shows. */
    private List<View> screenViews() {
        List<View> views = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), views);
        // Only the latest dialog is checked, and only while it shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), views);
        }
        return views;
    }

    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each group is measured and laid out 1080 wide, at most 6000 tall, so isShown and
            // list rows reflect a real size.
            group.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
            // Math.max keeps the laid-out height at least one pixel.
            group.layout(0, 0, 1080, Math.max(group.getMeasuredHeight(), 1));
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), into);
            }
        }
    }

    private void click(String click) throws Exception {
        String[] parts = click.split(":");
        // getIdentifier returns 0 for an unknown name. No view matches 0, so the get below throws
        // IndexOutOfBoundsException.
        int id = screen.getResources().getIdentifier(parts[0], "id", screen.getPackageName());
        List<View> views = screenViews();
        views.removeIf(view -> view.getId() != id);
        System.out.println("> click " + click);
        // As a touch would, the tap goes to the view or to its nearest clickable parent.
        View target = views.get(parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        int toasts = ShadowToast.shownToastCount();
        if (!target.isEnabled()) {
            System.out.println("(" + parts[0] + " is not enabled)");
        } else if (target.performClick() && ShadowToast.shownToastCount() > toasts) {
            System.out.println("(toast: " + ShadowToast.getTextOfLatestToast() + ")");
        }
        // Settling after every click prints the screen that results from it.
        settle();
    }
}
