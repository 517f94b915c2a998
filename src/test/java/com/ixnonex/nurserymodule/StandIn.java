package com.ixnonex.nurserymodule;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import lcmapi.LcmApiServer;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Test helpers: the stand-in lcm-api server on the port that api.BASE_URL names, and waiting for Volley. */
final class StandIn {

    static final String USER = "fieldstaff";
    static final String PASSWORD = "nursery-pass";

    private StandIn() {
    }

    static LcmApiServer start() throws Exception {
        return new LcmApiServer(Integer.getInteger("stub.port"), USER, PASSWORD);
    }

    /** POSTs body to an api URL as the screens do and returns the reply. */
    static JSONObject post(String url, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        return new JSONObject(bytes.toString("UTF-8"));
    }

    /** Signs in at the stand-in and keeps the token in Login, as the sign-in screen does; returns it. */
    static String signIn(Context context) throws Exception {
        String jwt = post(api.userLogin, new JSONObject().put("username", USER).put("password", PASSWORD)).getString("jwt");
        new Login(context).setUjwt(jwt);
        return jwt;
    }

    /** Signs in and registers the nursery "Hill Nursery" (id 1); returns the token. */
    static String seedNursery(Context context) throws Exception {
        String jwt = signIn(context);
        post(api.infraStructure, new JSONObject().put("jwt", jwt).put("nursery_name", "Hill Nursery"));
        return jwt;
    }

    /** Seeds the nursery and, through form2, gives it one poly-bag stock row (id 1). */
    static void seedNurseryWithStock(Context context) throws Exception {
        String jwt = seedNursery(context);
        post(api.nurseryProgress, new JSONObject("{\"nursery_id\":1,\"name_of_the_scheme\":\"Green\",\"jwt\":\"" + jwt
                + "\",\"stock\":{\"data\":{\"polybag\":{\"name\":\"Poly Bag\",\"size\":[\"4 x 6 inch\"],\"speciesnames\":[\"Teak\"],\"noofplants\":[\"50\"]}}}}"));
    }

    /** Opens a nursery screen and waits until its nursery-name spinner holds the one seeded nursery. */
    static <T extends Activity> T openWithTheNursery(Class<T> screen, int namesId) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen).setup().get();
        Spinner names = activity.findViewById(namesId);
        await(() -> names.getCount() == 1);
        return activity;
    }

    /** Opens a nursery screen whose nursery-name request is refused (a token the stand-in never issued), so it lists none. */
    static <T extends Activity> T openWithNoNursery(Class<T> screen) throws InterruptedException {
        new Login(RuntimeEnvironment.getApplication()).setUjwt("expired");
        ShadowToast.reset();
        T activity = Robolectric.buildActivity(screen).setup().get();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return activity;
    }

    /** Gives the screen a camera app for ACTION_IMAGE_CAPTURE; FileProvider's static root cache is emptied first,
     * because each test has its own external storage. */
    static void addCamera(Activity activity) throws ReflectiveOperationException {
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** Lays a stock list out after the main looper has run, so that its rows are (re)bound. */
    static void relayout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
    }

    /** Picks a stock type on a screen's spinner and waits for the listing that it fetches. */
    static RecyclerView listType(Activity activity, int spinnerId, int listId, int position) throws InterruptedException {
        RecyclerView list = activity.findViewById(listId);
        RecyclerView.Adapter<?> before = list.getAdapter();
        select(activity.findViewById(spinnerId), position);
        await(() -> list.getAdapter() != before);
        relayout(list);
        return list;
    }

    static String shown(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds (Volley answers on its own threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Picks a spinner entry as a user does, and lets the selection reach the listener. */
    static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
