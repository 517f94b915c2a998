/*
 * Exercises the NurseryInfraStructure registration form together with MapsActivity and the camera
 * it starts. One test fills every field, takes a photo, picks a location and a year, and checks
 * each value in the record the LcmApiServer receives. It then checks that the new nursery heads
 * the nursery lists of three other screens. The other tests walk the submit checks in order, the
 * coordinate round trip with a refused and then a granted permission, and how the photo boxes ask
 * for permissions and start the camera. Results between activities are passed back by hand through
 * receiveResult.
 */
package com.ixnonex.nurserymodule;

import static com.ixnonex.nurserymodule.StandIn.await;
import static com.ixnonex.nurserymodule.StandIn.select;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import java.io.File;
import java.util.List;

import com.google.android.material.textfield.TextInputLayout;

import lcmapi.LcmApiServer;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NurseryInfraStructureTest {

    /**
     * These are the five permissions a photo box requests, in the order the activity asks for
     * them. assertArrayEquals compares that order, and granting all five lets a checked box start
     * the camera at once.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};

    private LcmApiServer server;
    private NurseryInfraStructure activity;
    /**
     * A single GPS fix, fed by simulateFix to every registered location listener, so latitude
     * 12.9716 and longitude 77.5946 are the values every check expects.
     */
    private Location fix;

    @Before
    public void open() throws Exception {
        server = StandIn.start();
        // StandIn.signIn runs before the activity is built, so the form starts with the sign-in
        // already in place.
        StandIn.signIn(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(NurseryInfraStructure.class).setup().get();
        fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.9716);
        fix.setLongitude(77.5946);
        fix.setTime(System.currentTimeMillis());
        StandIn.addCamera(activity);
    }

    @After
    public void stop() {
        server.stop();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns the field's error as a String, or null when it has none, so assertEquals and
     * assertNull compare plain values.
     */
    private String error(int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    private void submit() {
        activity.findViewById(R.id.isbtncollectfi).performClick();
    }

    /** The title of the latest spinner popup (a dialog titled with the spinner's prompt). */
    private static String shownPopup() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    /**
     * simulateLocation reaches every listener registered with the shadowed LocationManager,
     * including the form's and that of any open MapsActivity. Idling the main looper then runs the
     * callbacks it queued before the next assertion.
     */
    private void simulateFix() {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the coordinate field; returns the MapsActivity it starts, with the request that started it. */
    private ShadowActivity.IntentForResult tapCoordinate() {
        activity.findViewById(R.id.istextInputLayoutcoordinate).performClick();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * Builds MapsActivity from the exact intent the form started and runs it through onCreate,
     * where it checks or requests the location permission.
     */
    private static MapsActivity openMaps(ShadowActivity.IntentForResult request) {
        return Robolectric.buildActivity(MapsActivity.class, request.intent).setup().get();
    }

    /**
     * Passes MapsActivity's result code and intent to the form as the answer to the request that
     * started it.
     */
    private void handBack(ShadowActivity.IntentForResult request, MapsActivity maps) {
        shadowOf(activity).receiveResult(request.intent, shadowOf(maps).getResultCode(), shadowOf(maps).getResultIntent());
    }

    /**
     * The spinner positions map to the labels checked later: type 1 is "Permanent", category 2 is
     * "Medium", department 1 is "Forest Department" and protection 3 is "Wall". The four boxes
     * give the water sources "Pipeline, Well" and the facilities "Store Room, Mist Chamber".
     */
    private void fillForm() {
        type(R.id.istextInputedittextnurseryname, "Hill Nursery");
        select(activity.findViewById(R.id.isspntype), 1);
        select(activity.findViewById(R.id.isspncategory), 2);
        select(activity.findViewById(R.id.isspdept), 1);
        type(R.id.istextInputedittextnurseryarea, "2.5");
        select(activity.findViewById(R.id.isspprottype), 3);
        type(R.id.istextInputedittextinchargename, "R. Kumar");
        type(R.id.istextInputedittextinchargedesignation, "Forester");
        type(R.id.istextInputedittextinchargemno, "9876543210");
        type(R.id.istextInputedittextremarks, "Near the river");
        for (int box : new int[]{R.id.iscbpl, R.id.iscbw, R.id.iscbstoreroom, R.id.iscbmc}) {
            ((CheckBox) activity.findViewById(box)).setChecked(true);
        }
    }

    @Test
    public void aFilledFormReachesTheStandInWithEveryValue() throws Exception {
        grantPermissions();
        simulateFix();
        fillForm();
        ((CheckBox) activity.findViewById(R.id.iscbphoto1)).setChecked(true);
        // With permissions granted, checking the box starts the camera at once, and its output Uri
        // names the file. Creating that file in the form's folder gives the form a photo1 to send:
        // Infrastructure_, eight digits, an underscore, six digits, then _1.jpeg.
        Uri photo = shadowOf(activity).getNextStartedActivity().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Survey App/NurseryInfraStructure/" + photo.getLastPathSegment()).createNewFile());
        ShadowActivity.IntentForResult request = tapCoordinate();
        handBack(request, openMaps(request));
        activity.findViewById(R.id.istextInputedittextyoe).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 5 is June and the field shows 2019-06-14;
        // only the year, 2019, is sent.
        picker.updateDate(2019, 5, 14);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2019-06-14", ((EditText) activity.findViewById(R.id.istextInputedittextyoe)).getText().toString());

        submit();
        await(() -> "Nursery Hill Nursery registered".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject nursery = server.nurseries().get(0);
        assertEquals("Hill Nursery|Permanent|Medium|Forest Department|2.5|Wall", nursery.getString("nursery_name") + "|"
                + nursery.getString("nursery_type") + "|" + nursery.getString("nursery_category") + "|" + nursery.getString("department")
                + "|" + nursery.getString("nursery_area") + "|" + nursery.getString("protection_type"));
        assertEquals("Pipeline, Well", nursery.getString("water_source"));
        assertEquals("Store Room, Mist Chamber", nursery.getString("other_facilities"));
        assertEquals("R. Kumar|Forester|9876543210", nursery.getString("incharge_name") + "|"
                + nursery.getString("incharge_designation") + "|" + nursery.getString("incharge_mobileno"));
        assertTrue(nursery.getString("photo1").matches("Infrastructure_\\d{8}_\\d{6}_1\\.jpeg"));
        // Photo boxes left unchecked are sent as "NA".
        assertEquals("NA|NA", nursery.getString("photo2") + "|" + nursery.getString("photo3"));
        assertEquals("12.9716|77.5946", nursery.getString("latitude") + "|" + nursery.getString("longitude"));
        assertEquals("2019", nursery.getString("year_of_establishment"));
        assertEquals("Near the river", nursery.getString("remarks"));

        int[] lists = {R.id.fpspnname, R.id.suispnname, R.id.fdspnname};
        List<Class<? extends AppCompatActivity>> screens = List.of(NurseryProgressActivity.class, NurserySpeciesUpInActivity.class,
                NurseryDistributionActivity.class);
        // Each of the three screens, opened fresh after registration, lists "Hill Nursery" first
        // in its nursery spinner.
        for (int i = 0; i < lists.length; i++) {
            Spinner names = StandIn.openWithTheNursery(screens.get(i), lists[i]).findViewById(lists[i]);
            assertEquals("Hill Nursery", names.getItemAtPosition(0));
        }
    }

    @Test
    public void eachCheckStopsTheSendWithItsErrorOrPromptInTheCodesOrder() throws Exception {
        // Each submit stops at the first failing check. Text fields get an error, while spinners
        // open a popup titled with their prompt, which shownPopup reads.
        submit();
        assertEquals("Please enter Nursery Name", error(R.id.istextInputedittextnurseryname));
        type(R.id.istextInputedittextnurseryname, "Hill Nursery");
        submit();
        assertEquals("Select Nursery Type", shownPopup());
        select(activity.findViewById(R.id.isspntype), 1);
        submit();
        assertEquals("Select Nursery Category", shownPopup());
        select(activity.findViewById(R.id.isspncategory), 1);
        submit();
        assertEquals("Select Department", shownPopup());
        select(activity.findViewById(R.id.isspdept), 1);
        submit();
        assertEquals("Please enter Nursery Area", error(R.id.istextInputedittextnurseryarea));
        // Any non-empty area passes, and passing clears its earlier error.
        type(R.id.istextInputedittextnurseryarea, "2");
        submit();
        assertEquals("Please enter Incharge name", error(R.id.istextInputedittextinchargename));
        assertNull(error(R.id.istextInputedittextnurseryarea));
        type(R.id.istextInputedittextinchargename, "R. Kumar");
        submit();
        assertEquals("Please enter Incharge designation", error(R.id.istextInputedittextinchargedesignation));
        type(R.id.istextInputedittextinchargedesignation, "Forester");
        // A nine-digit mobile number is refused with the same error as an empty one, and ten
        // digits pass.
        type(R.id.istextInputedittextinchargemno, "987654321");
        submit();
        assertEquals("Please enter Incharge mobile number", error(R.id.istextInputedittextinchargemno));
        type(R.id.istextInputedittextinchargemno, "9876543210");
        submit();
        assertEquals("Select Protection type", shownPopup());
        // Nothing reached the server while any check was failing.
        assertEquals(0, server.nurseries().size());

        select(activity.findViewById(R.id.isspprottype), 1);
        submit();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(1, server.nurseries().size());
        // Location and photos are not among the checks: with no fix and no coordinate picked,
        // latitude and longitude are sent as empty strings.
        assertEquals("|", server.nurseries().get(0).getString("latitude") + "|" + server.nurseries().get(0).getString("longitude"));
    }

    @Test
    public void theCoordinateFieldShowsTheLocationThatMapsActivityReturns() {
        ShadowActivity.IntentForResult request = tapCoordinate();
        assertEquals(9, request.requestCode);
        assertEquals(MapsActivity.class.getName(), request.intent.getComponent().getClassName());
        MapsActivity refused = openMaps(request);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, shadowOf(refused).getLastRequestedPermission().requestedPermissions);
        // 300 is MapsActivity's permission request code. A denial finishes it with no result, and
        // passing that back leaves the coordinate helper text at its default.
        refused.onRequestPermissionsResult(300, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(refused.isFinishing());
        handBack(request, refused);
        TextInputLayout coordinate = activity.findViewById(R.id.istextInputLayoutcoordinate);
        assertEquals("Latitude and Longitude (Points)", coordinate.getHelperText().toString());

        grantPermissions();
        MapsActivity maps = openMaps(request);
        // With the permission granted and no earlier fix, MapsActivity waits for an update instead
        // of finishing. The simulated fix ends it with RESULT_OK, and the form shows the returned
        // pair, longitude first, without the brackets.
        assertFalse(maps.isFinishing());
        simulateFix();
        assertEquals(Activity.RESULT_OK, shadowOf(maps).getResultCode());
        handBack(request, maps);
        assertEquals("77.5946,12.9716", coordinate.getHelperText().toString());
    }

    @Test
    public void eachPhotoBoxAsksForThePermissionsThenStartsTheCameraForItsOwnPhotoOnly() {
        CheckBox photo1 = activity.findViewById(R.id.iscbphoto1);
        CheckBox photo2 = activity.findViewById(R.id.iscbphoto2);
        // Without the permissions, each checked box asks for all five, which Robolectric records
        // as a started REQUEST_PERMISSIONS intent, and starts nothing else. That request is then
        // answered as cancelled.
        for (CheckBox box : new CheckBox[]{photo1, photo2}) {
            box.setChecked(true);
            assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
            Intent ask = shadowOf(activity).getNextStartedActivity();
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
            assertNull(shadowOf(activity).getNextStartedActivity());
            shadowOf(activity).receiveResult(ask, Activity.RESULT_CANCELED, null);
        }

        // Unchecking a box starts nothing.
        photo1.setChecked(false);
        photo2.setChecked(false);
        assertNull(shadowOf(activity).getNextStartedActivity());
        grantPermissions();
        photo1.setChecked(true);
        // Once permissions are granted, each check starts one camera intent. Its output is a
        // content Uri from the app's file provider, in the NurseryInfraStructure folder, ending
        // with the box's own number before .jpeg.
        Intent camera = shadowOf(activity).getNextStartedActivity();
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("com.ixnonex.nurserymodule.fileprovider", output.getAuthority());
        assertTrue(output.getPath().startsWith("/survey_app/NurseryInfraStructure/Infrastructure_"));
        assertTrue(output.getPath().endsWith("_1.jpeg"));
        photo2.setChecked(true);
        assertTrue(((Uri) shadowOf(activity).getNextStartedActivity().getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath().endsWith("_2.jpeg"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // a camera that also hands the photo back: it is shown, and the form stays open
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(output));
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(activity.isFinishing());
    }
}
