package com.velsavex.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import ad.nativead.ViewIds;
import app.bridge.AdBridge;

import com.velsavex.ad.oppo.SplashActivity;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.Comparator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric as a phone does: the manifest's Application, the launcher
 * SplashActivity (privacy dialog agreed, permissions granted), the splash ad, then the game
 * activity that the splash opens. Then it makes the AdBridge calls given in -Dcalls, as a game
 * engine does, and prints after each what appeared.
 *
 * mvn -q test -Dtest=AppRunner -Dcalls='showBanner {"location":"home","isTimeRefresh":false};showVideo'
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    public static GameActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        if (splash.dialog != null && splash.dialog.isShowing()) {
            System.out.println("privacy dialog: agreed");
            splash.dialog.findViewById(ViewIds.dialog_yes).performClick();
        }
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        if (request != null) {
            System.out.println("permissions granted: " + Arrays.toString(request.requestedPermissions));
            shadowOf(app).grantPermissions(request.requestedPermissions);
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = null;
        for (Intent started = shadowOf(app).getNextStartedActivity(); started != null; started = shadowOf(app).getNextStartedActivity()) {
            if (started.getComponent() != null) {
                next = started;
            }
        }
        System.out.println("splash finished: " + splash.isFinishing() + ", opens " + next.getComponent().getClassName());
        GameActivity game = Robolectric.buildActivity(GameActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return game;
    }

    @Test
    public void run() throws Exception {
        GameActivity game = launch();
        Application app = RuntimeEnvironment.getApplication();
        for (String call : System.getProperty("calls", "").split(";")) {
            if (call.trim().isEmpty()) {
                continue;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            Toast toast = ShadowToast.getLatestToast();
            System.out.println("> " + call.trim());
            Object result = invoke(game, call.trim());
            if (result != null) {
                System.out.println("returned: " + result);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            if (ShadowDialog.getLatestDialog() != dialog) {
                System.out.println("dialog: " + ShadowDialog.getLatestDialog().getClass().getSimpleName());
            }
            for (Intent started = shadowOf(app).getNextStartedActivity(); started != null; started = shadowOf(app).getNextStartedActivity()) {
                System.out.println("started: " + started);
            }
            if (ShadowToast.getLatestToast() != toast) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            if (game.isFinishing()) {
                System.out.println("the game activity finished");
            }
        }
    }

    // "name arg arg": the AdBridge method of that name whose parameters the arguments fit;
    // an Activity or Context parameter gets the game activity, a method of one String parameter
    // takes the whole rest of the line.
    public static Object invoke(Activity game, String call) throws Exception {
        String name = call.split("\\s+", 2)[0];
        String rest = call.substring(name.length()).trim();
        String[] args = rest.isEmpty() ? new String[0] : rest.split("\\s+");
        Method[] methods = AdBridge.class.getMethods();
        Arrays.sort(methods, new Comparator<Method>() {
            @Override
            public int compare(Method a, Method b) {
                return a.toString().compareTo(b.toString());
            }
        });
        for (Method method : methods) {
            if (!method.getName().equals(name)) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            String[] given = types.length == 1 && types[0] == String.class ? new String[]{rest} : args;
            Object[] values = new Object[types.length];
            int next = 0;
            try {
                for (int i = 0; i < types.length; i++) {
                    if (types[i].isInstance(game)) {
                        values[i] = game;
                    } else if (types[i] == Intent.class) {
                        values[i] = new Intent();
                    } else {
                        values[i] = convert(types[i], given[next++]);
                    }
                }
            } catch (RuntimeException e) {
                continue;
            }
            if (next == given.length) {
                return method.invoke(null, values);
            }
        }
        throw new IllegalArgumentException("no AdBridge method fits: " + call);
    }

    public static Object convert(Class<?> type, String text) {
        if (type == int.class || type == Integer.class) {
            return Integer.parseInt(text);
        } else if (type == float.class) {
            return Float.parseFloat(text);
        } else if (type == double.class) {
            return Double.parseDouble(text);
        } else if (type == boolean.class || type == Boolean.class) {
            if (!text.equals("true") && !text.equals("false")) {
                throw new IllegalArgumentException(text);
            }
            return Boolean.parseBoolean(text);
        } else if (type == String.class) {
            return text;
        }
        throw new IllegalArgumentException(type.getName());
    }
}
