package me.obdaro.appdhn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The app's host for tests and the start command: the API stand-in on this machine, and Retrofit
 * calling back on the main thread, as it does on a device.
 */
public final class Host {
    public static File data;
    public static ApiServer api;

    /** Starts the stand-in once, on a free port, serving a copy of stubs/data. */
    public static synchronized void start() throws IOException {
        if (api != null) {
            return;
        }
        data = Files.createTempDirectory("apistub").toFile();
        for (File f : new File("stubs/data").listFiles()) {
            Files.copy(f.toPath(), new File(data, f.getName()).toPath());
        }
        api = new ApiServer(0, data).start();
        System.setProperty("mgp.api.url", "http://127.0.0.1:" + api.getPort() + "/");
        // Retrofit takes Android's main-thread callbacks when it sees a Dalvik VM; OkHttp keeps
        // the JVM's sockets, so it picks its platform first.
        new OkHttpClient();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Replaces one file the stand-in serves. */
    public static void serve(String file, String json) throws IOException {
        Files.write(new File(data, file).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper until the condition holds, as the device would while the network answers. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not reached in 10 s");
    }
}
