/*
 * Robolectric tests that drive the species updation/inspection screen against an LcmApiServer
 * running in the same JVM. Before each test the server starts, a sign-in is done, and one nursery
 * with one poly-bag stock row is seeded. Only then is the activity opened, so its first requests
 * carry a token that the server issued. The tests pick a stock type and wait until the list's
 * adapter is replaced by the fetched listing. They then click rows, dialogs and the submit button,
 * and use await to run the main looper until network replies have reached the UI.
 */
package com.ixnonex.nurserymodule;

import static com.ixnonex.nurserymodule.StandIn.await;
import static com.ixnonex.nurserymodule.StandIn.relayout;
import static com.ixnonex.nurserymodule.StandIn.select;
import static com.ixnonex.nurserymodule.StandIn.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import lcmapi.LcmApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NurserySpeciesUpInActivityTest {

    private LcmApiServer server;
    private NurserySpeciesUpInActivity activity;

    @Before
    public void openWithStock() throws Exception {
        // The port comes from the stub.port system property. If that property is unset,
        // Integer.getInteger returns null and unboxing it throws, so the tests need it to be set.
        server = StandIn.start();
        // This must follow start, because seeding POSTs to the api URLs. It stores the token in
        // Login and leaves nursery id 1 with stock row id "1", whose height is empty.
        StandIn.seedNurseryWithStock(RuntimeEnvironment.getApplication());
        activity = StandIn.openWithTheNursery(NurserySpeciesUpInActivity.class, R.id.suispnname);
    }

    @After
    public void stop() {
        // Stopping with no delay frees the port, so the next test's server can bind the same one.
        server.stop();
    }

    private RecyclerView listPolyBags() throws Exception {
        // Position 1 of the stock-type spinner lists the seeded Poly Bag row, as the first test
        // asserts. listType returns only after the adapter has been swapped and the list laid out.
        return StandIn.listType(activity, R.id.suispstockdd, R.id.fsstklstvu, 1);
    }

    @Test
    public void updatedHeightReachesTheStandInAndComesBackInTheList() throws Exception {
        RecyclerView list = listPolyBags();
        assertEquals(1, list.getChildCount());
        assertEquals("1", shown(list, 0, R.id.sstocklistid));
        assertEquals("Poly Bag", shown(list, 0, R.id.sstocklisttype));
        list.getChildAt(0).findViewById(R.id.sstocklist).performClick();
        // ScreensTest shows that the dialog's height spinner has five entries; index 2 is the one
        // that later reads "30-60 cm".
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.editTextHeight)).setSelection(2);
        dialog.findViewById(R.id.btnupAction).performClick();
        // relayout rebinds the row, so the new height shows locally before anything is sent.
        relayout(list);
        assertEquals("30-60 cm", shown(list, 0, R.id.sstocklistplnthgt));

        ((EditText) activity.findViewById(R.id.suitextInputedittextremarks)).setText("Healthy growth");
        // Submitting with remarks toasts them, and the next check makes sure the toast never shows
        // the token saved in Login.
        activity.findViewById(R.id.suibtncollect).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Healthy growth"));
        assertFalse(ShadowToast.getTextOfLatestToast().contains(new Login(activity).getUjwt()));
        // The server counts the rows whose id and nursery match the update, so 1 means row "1" of
        // nursery 1 was changed.
        await(() -> "Heights saved for 1 stock rows".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("30-60 cm", server.stockRows().get(0).getString("height"));

        // Fetching again proves that the height comes back from the server's row, not from local
        // state.
        list = listPolyBags();
        assertEquals("30-60 cm", shown(list, 0, R.id.sstocklistplnthgt));
    }

    @Test
    public void emptyRemarksAreRefusedAndALongPressDeletesOnlyOnYes() throws Exception {
        EditText remarks = activity.findViewById(R.id.suitextInputedittextremarks);
        activity.findViewById(R.id.suibtncollect).performClick();
        // With empty remarks the field shows an error and no toast appears, which means nothing
        // was submitted.
        assertEquals("Please enter Remarks", remarks.getError().toString());
        assertEquals(0, ShadowToast.shownToastCount());

        RecyclerView list = listPolyBags();
        list.getChildAt(0).findViewById(R.id.sstocklist).performLongClick();
        // The negative button must leave the row in place; idling the looper runs any work it
        // posted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.sstocklist).performLongClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to delete this stock data?", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aLongPressedRowThatALandingListingReplacedDeletesNothing() throws Exception {
        RecyclerView list = listPolyBags();
        RecyclerView.Adapter<?> before = list.getAdapter();
        // another type is picked, and the row is long-pressed before that listing lands
        ((Spinner) activity.findViewById(R.id.suispstockdd)).setSelection(2);
        // The long press lands on the old row after the new type is picked but before its listing
        // arrives.
        list.getChildAt(0).findViewById(R.id.sstocklist).performLongClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        await(() -> list.getAdapter() != before);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The new listing holds no rows, because only poly-bag stock was seeded, and confirming
        // the stale delete leaves it empty.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void withNoNurseryListedAStockTypeAndASubmitAreRefused() throws Exception {
        // The token "expired" was never issued, so the nursery-name request is refused and the
        // spinner stays empty.
        activity = StandIn.openWithNoNursery(NurserySpeciesUpInActivity.class);
        select(activity.findViewById(R.id.suispstockdd), 1);
        assertEquals("Please select Nursery Name", ShadowToast.getTextOfLatestToast());
        // Resetting ensures that the toast checked next comes from the submit click alone.
        ShadowToast.reset();
        ((EditText) activity.findViewById(R.id.suitextInputedittextremarks)).setText("Healthy growth");
        activity.findViewById(R.id.suibtncollect).performClick();
        assertEquals("Please select Nursery Name", ShadowToast.getTextOfLatestToast());
    }
}
