/*
 * Checks NurseryProgressActivity, which collects stock rows for a nursery and sends them with a
 * scheme name, against an LcmApiServer seeded with one nursery. Rows are added through the
 * stock-type radio buttons, the size and species spinners and the count field, then submitted. The
 * tests cover two rows reaching the server, the sizes each stock type loads, the scheme and
 * nursery checks, and the photo boxes.
 */
package com.ixnonex.nurserymodule;

import static com.ixnonex.nurserymodule.StandIn.await;
import static com.ixnonex.nurserymodule.StandIn.relayout;
import static com.ixnonex.nurserymodule.StandIn.select;
import static com.ixnonex.nurserymodule.StandIn.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import lcmapi.LcmApiServer;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NurseryProgressActivityTest {

    private LcmApiServer server;
    private NurseryProgressActivity activity;

    @Before
    public void openWithANursery() throws Exception {
        server = StandIn.start();
        StandIn.seedNursery(RuntimeEnvironment.getApplication());
        activity = StandIn.openWithTheNursery(NurseryProgressActivity.class, R.id.fpspnname);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The radio click comes first because it fills the size spinner; selecting a size before that
     * would find no sizes.
     */
    private void addStock(int radioId, int size, int species, String count) {
        activity.findViewById(radioId).performClick();
        select(activity.findViewById(R.id.fpspstockdd), size);
        select(activity.findViewById(R.id.fpspspeciesname), species);
        ((EditText) activity.findViewById(R.id.fptextInputedittextplntcnt)).setText(count);
        activity.findViewById(R.id.fpbtnaddstock).performClick();
    }

    /**
     * Sets the scheme name and submits the rows added so far.
     */
    private void submit(String scheme) {
        ((EditText) activity.findViewById(R.id.fpetschemename)).setText(scheme);
        activity.findViewById(R.id.fpbtncollect).performClick();
    }

    @Test
    public void twoStockRowsReachTheStandIn() throws Exception {
        // Poly Bag size 1 is "5 x 8 inch" and species 0 is "Teak"; Stumps size 0 is "150 cc" and
        // species 2 is "Bamboo", as the server records below confirm.
        addStock(R.id.rbpolybag, 1, 0, "40");
        addStock(R.id.rbstumps, 0, 2, "25");
        RecyclerView list = activity.findViewById(R.id.pstklstvu);
        // The RecyclerView lays out its children only after relayout, so getChildCount sees both
        // rows.
        relayout(list);
        assertEquals(2, list.getChildCount());
        assertEquals("Stumps", shown(list, 1, R.id.pstocklisttype));

        submit("Green India");
        await(() -> "2 stock rows added to Hill Nursery".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject polybag = server.stockRows().get(0);
        JSONObject stumps = server.stockRows().get(1);
        assertEquals("Poly Bag|5 x 8 inch|Teak|40", polybag.getString("name") + "|" + polybag.getString("size")
                + "|" + polybag.getString("speciesname") + "|" + polybag.getString("noofplants"));
        assertEquals("Stumps|150 cc|Bamboo|25", stumps.getString("name") + "|" + stumps.getString("size")
                + "|" + stumps.getString("speciesname") + "|" + stumps.getString("noofplants"));
        // The scheme name is stored on the stock row itself.
        assertEquals("Green India", stumps.getString("scheme"));
    }

    @Test
    public void addStockWaitsForAStockTypeWhoseSizesFillTheSpinner() {
        Spinner sizes = activity.findViewById(R.id.fpspstockdd);
        // Before any stock type is chosen, the add button is disabled and the size spinner is
        // hidden. Choosing Poly Bag enables the button and shows its sizes, and Root Trainer
        // replaces them with three sizes of its own.
        assertFalse(activity.findViewById(R.id.fpbtnaddstock).isEnabled());
        assertEquals(View.GONE, sizes.getVisibility());
        activity.findViewById(R.id.rbpolybag).performClick();
        assertTrue(activity.findViewById(R.id.fpbtnaddstock).isEnabled());
        assertEquals(View.VISIBLE, sizes.getVisibility());
        assertEquals("9 x 12 inch", sizes.getAdapter().getItem(3));
        activity.findViewById(R.id.rbroottrainer).performClick();
        assertEquals(3, sizes.getAdapter().getCount());
        assertEquals("600 cc", sizes.getAdapter().getItem(2));
    }

    @Test
    public void anEmptySchemeNameIsRefusedAndNothingIsSent() throws Exception {
        addStock(R.id.rbpolybag, 0, 0, "10");
        // A scheme of one space counts as empty, and the rows stay in the list, so adding one more
        // row and submitting again sends both.
        submit(" ");
        assertEquals("Please enter Scheme Name", ((EditText) activity.findViewById(R.id.fpetschemename)).getError().toString());
        addStock(R.id.rbroottrainer, 0, 1, "15");
        submit("Green India");
        await(() -> "2 stock rows added to Hill Nursery".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, server.stockRows().size());
    }

    @Test
    public void withNoNurseryListedASubmitIsRefused() throws Exception {
        activity = StandIn.openWithNoNursery(NurseryProgressActivity.class);
        // Rows can still be added with no nursery listed, but the submit shows the prompt and
        // sends nothing.
        addStock(R.id.rbpolybag, 0, 0, "10");
        submit("Green India");
        assertEquals("Please select Nursery Name", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.stockRows().size());
    }

    @Test
    public void eachPhotoBoxStartsTheCameraForItsOwnPhotoOnlyAndTheFormStaysOpen() throws Exception {
        // Granting all five permissions up front lets each checked box start the camera directly,
        // with no permission request in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION);
        StandIn.addCamera(activity);
        ((CheckBox) activity.findViewById(R.id.fpcbphoto1)).setChecked(true);
        Intent camera = shadowOf(activity).getNextStartedActivity();
        ((CheckBox) activity.findViewById(R.id.fpcbphoto2)).setChecked(true);
        assertTrue(((Uri) shadowOf(activity).getNextStartedActivity().getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath().endsWith("_2.jpeg"));
        // Each check starts exactly one camera intent, for its own photo number.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Returning the first photo's Uri as the camera result leaves the form open.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        assertFalse(activity.isFinishing());
    }
}
