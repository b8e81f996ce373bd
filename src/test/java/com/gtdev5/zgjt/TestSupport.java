/*
 * Runs a backend as a child JVM, pumps Robolectric's main looper while polling for the results of
 * background work, and wipes static state between tests. waitUntil is the core: nextStarted and
 * assertStarted build on it, so every wait for a started activity also drains work posted to the
 * main thread. launch turns an intent the app started into a live activity, because Robolectric
 * only records started intents and never creates their targets.
 */
package com.gtdev5.zgjt;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test helpers: the backend stand-in as a process, waiting on the app's worker threads,
 * and clearing the app's singletons between Robolectric tests.
 */
public class TestSupport {

    /** Starts stubs/server/BackendServer.java; close() stops it. */
    public static AutoCloseable startBackend(String... jvmOptions) throws Exception {
        // The child uses the tests' own Java runtime and launches the source file directly, in
        // single-file source mode.
        List<String> command = new ArrayList<>();
        command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        // api.host is passed on, defaulting to 127.0.0.1. Caller options go before the source file
        // so they reach the server as system properties rather than as program arguments.
        command.add("-Dapi.host=" + System.getProperty("api.host", "127.0.0.1"));
        command.addAll(Arrays.asList(jvmOptions));
        command.add("stubs/server/BackendServer.java");
        // stderr is merged into stdout so one reader sees all output; lines before readiness are
        // echoed with a prefix.
        final Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
        String line;
        // Blocks until a line containing "ready" appears; if the process exits first, readLine
        // returns null and startup fails.
        while ((line = out.readLine()) != null && !line.contains("ready")) {
            System.out.println("backend: " + line);
        }
        if (line == null) {
            throw new IllegalStateException("backend stand-in did not start");
        }
        // Closing destroys the process and then waits for it, so it has exited before the test
        // moves on.
        return () -> {
            process.destroy();
            process.waitFor();
        };
    }

    /** Runs the main looper until the condition holds; false after the timeout. */
    public static boolean waitUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            // Idling runs everything queued on the main thread, including anything background work
            // posted, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            // The sleep gives background threads time to run. After the deadline a final idle and
            // check still run, so a zero timeout checks exactly once.
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** The next activity the app started, waiting for it up to the timeout; null if none. */
    public static Intent nextStarted(long timeoutMillis) throws InterruptedException {
        final Intent[] next = new Intent[1];
        // A lambda cannot assign a local, so the one-element array carries the polled intent out.
        // getNextStartedActivity removes what it returns, so each intent is seen only once.
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, timeoutMillis);
        return next[0];
    }

    /** Asserts that the next activity started (waiting up to the timeout) is the expected one. */
    public static Intent assertStarted(Class<?> expected, long timeoutMillis) throws InterruptedException {
        Intent next = nextStarted(timeoutMillis);
        // A missing start compares null with the expected name, giving an assertion failure
        // instead of a NullPointerException.
        org.junit.Assert.assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** Builds, starts and resumes the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent must name a component. Its class is loaded by name and built with the intent
        // itself, so the activity can read its extras.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clears the static singletons the app keeps, so each test starts like a fresh process. */
    public static void reset() throws Exception {
        // Classes whose static fields hold the app's shared instances or views.
        String[] holders = {"com.gtdev5.zgjt.base.BaseActivity", "com.gtdev5.zgjt.vip.VipManager",
                "com.gtdev5.zgjt.vip.FunctionRegistry", "com.gtdev5.zgjt.vip.BankCardManager",
                "com.gtdev5.zgjt.vip.GroupChatManager", "com.gtdev5.zgjt.vip.MsgAloneManager",
                "com.gtdev5.zgjt.vip.MsgGroupManager", "com.gtdev5.zgjt.vip.MsgWxMainManager",
                "com.gtdev5.zgjt.vip.NewFriendManager", "com.gtdev5.zgjt.vip.ShopUserManager",
                "com.gtdev5.zgjt.vip.WxChangeManager", "com.gtdev5.zgjt.vip.WxMomentManager",
                "com.gtdev5.zgjt.vip.WxPayManager", "com.gtdev5.zgjt.ui.fragment.QqShotFragment",
                "com.gtdev5.zgjt.ui.fragment.OtherShotFragment", "com.gtdev5.zgjt.ui.fragment.ShotSectionFragment"};
        for (String name : holders) {
            for (Field field : Class.forName(name).getDeclaredFields()) {
                // Only static, non-final reference fields that are not arrays are nulled;
                // constants, primitives and arrays such as name tables keep their values.
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                        && !field.getType().isPrimitive() && !field.getType().isArray()) {
                    // Needed so private fields can be cleared too.
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }
}
