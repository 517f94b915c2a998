/*
 * Checks NurseryDistributionActivity against an LcmApiServer seeded with a nursery and its stock.
 * Choosing a stock type lists that nursery's rows. Editing a row's distributed count and
 * submitting the beneficiary form saves the count and a distribution record. Each form check
 * blocks the send in its turn. The activity is opened through StandIn.openWithTheNursery with the
 * id of its nursery spinner.
 */
package com.ixnonex.nurserymodule;

import static com.ixnonex.nurserymodule.StandIn.await;
import static com.ixnonex.nurserymodule.StandIn.relayout;
import static com.ixnonex.nurserymodule.StandIn.select;
import static com.ixnonex.nurserymodule.StandIn.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NurseryDistributionActivityTest {

    private LcmApiServer server;
    private NurseryDistributionActivity activity;

    @Before
    public void openWithStock() throws Exception {
        server = StandIn.start();
        StandIn.seedNurseryWithStock(RuntimeEnvironment.getApplication());
        activity = StandIn.openWithTheNursery(NurseryDistributionActivity.class, R.id.fdspnname);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Selects the given position in the stock-type spinner and returns the stock list. Position 1
     * holds the seeded Teak row and position 2 holds nothing.
     */
    private RecyclerView listType(int position) throws Exception {
        return StandIn.listType(activity, R.id.fdspstockdd, R.id.dfstklstvu, position);
    }

    /**
     * Department position 0 is the unselected entry, so passing 0 trips the department check and
     * passing 1 gives "Forest Department".
     */
    private void fill(int department, String beneficiary, String mobile, String remarks) {
        select(activity.findViewById(R.id.fdspdepartment), department);
        ((EditText) activity.findViewById(R.id.fdtextInputedittextbn)).setText(beneficiary);
        ((EditText) activity.findViewById(R.id.fdtextInputedittextmn)).setText(mobile);
        ((EditText) activity.findViewById(R.id.fdtextInputedittextremarks)).setText(remarks);
        activity.findViewById(R.id.fdbtncollect).performClick();
    }

    @Test
    public void editedDistributedCountReachesTheStandInAndComesBack() throws Exception {
        RecyclerView list = listType(1);
        assertEquals(1, list.getChildCount());
        assertEquals("Teak", shown(list, 0, R.id.dstocklistsn));
        // Tapping the row opens an edit dialog whose update button writes the new count into the
        // row. relayout makes the RecyclerView rebind so the shown text can be read.
        list.getChildAt(0).findViewById(R.id.dstocklist).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.detView)).setText("20");
        dialog.findViewById(R.id.dbtnupAction).performClick();
        relayout(list);
        assertEquals("20", shown(list, 0, R.id.dstocklistplntdist));

        fill(1, "Village School", "9876543210", "Given for the school yard");
        // The confirmation toast must not include the stored token.
        assertFalse(ShadowToast.getTextOfLatestToast().contains(new Login(activity).getUjwt()));
        // The toast counts the stock rows whose distributed count was saved, one here. Afterwards
        // the server's row reads 20 and the distribution record carries the label of department
        // position 1.
        await(() -> "Distributed counts saved for 1 stock rows".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("20", server.stockRows().get(0).getString("plant_distributed"));
        JSONObject distribution = server.distributions().get(0);
        assertEquals("Forest Department", distribution.getString("department"));
        assertEquals("Village School", distribution.getString("beneficiary_name"));
        assertEquals("9876543210", distribution.getString("mobileno"));

        // Switching to type 0 and back reloads the list from the server, so seeing 20 again shows
        // the count was stored there and not only in the adapter.
        select(activity.findViewById(R.id.fdspstockdd), 0);
        list = listType(1);
        assertEquals("20", shown(list, 0, R.id.dstocklistplntdist));
    }

    @Test
    public void aTypeWithNoStockIsToldAndListsNothing() throws Exception {
        RecyclerView list = listType(2);
        assertEquals("No data available for this stock type", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void eachCheckStopsTheSendInTheCodesOrder() throws Exception {
        Spinner department = activity.findViewById(R.id.fdspdepartment);
        EditText beneficiary = activity.findViewById(R.id.fdtextInputedittextbn);
        EditText mobile = activity.findViewById(R.id.fdtextInputedittextmn);
        EditText remarks = activity.findViewById(R.id.fdtextInputedittextremarks);
        // The checks run in the order department, beneficiary, mobile, remarks. Each stopped send
        // shows its own prompt or error while the next field still has none, and remarks of a
        // single space count as empty.
        fill(0, "", "", "");
        assertEquals("Select Agency/Department", department.getPrompt());
        assertNull(beneficiary.getError());
        fill(1, "", "", "");
        assertEquals("Enter Benificiary Name", beneficiary.getError().toString());
        assertNull(mobile.getError());
        fill(1, "Village School", "", "");
        assertEquals("Provide mobile no", mobile.getError().toString());
        assertNull(remarks.getError());
        fill(1, "Village School", "9876543210", " ");
        assertEquals("Please enter Remarks", remarks.getError().toString());

        // With every field valid but no count edited, the distribution record is still sent and
        // zero stock rows are saved.
        fill(1, "Village School", "9876543210", "Nothing edited");
        await(() -> "Distributed counts saved for 0 stock rows".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.distributions().size());
    }

    @Test
    public void withNoNurseryListedAStockTypeAndASubmitAreRefused() throws Exception {
        activity = StandIn.openWithNoNursery(NurseryDistributionActivity.class);
        select(activity.findViewById(R.id.fdspstockdd), 1);
        assertEquals("Please select Nursery Name", ShadowToast.getTextOfLatestToast());
        // Resetting the toast makes the last assertion depend on the submit's own toast, not on
        // the one left by the stock-type selection.
        ShadowToast.reset();
        fill(1, "Village School", "9876543210", "Nothing listed");
        assertEquals("Please select Nursery Name", ShadowToast.getTextOfLatestToast());
    }
}
