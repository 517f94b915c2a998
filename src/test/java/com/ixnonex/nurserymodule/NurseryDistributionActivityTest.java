package com.ixnonex.nurserymodule;

import static com.ixnonex.nurserymodule.StandIn.await;
import static com.ixnonex.nurserymodule.StandIn.select;
import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import lcmapi.LcmApiServer;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NurseryDistributionActivityTest {

    private LcmApiServer server;
    private NurseryDistributionActivity activity;

    @Before
    public void openWithStock() throws Exception {
        server = StandIn.start();
        String jwt = StandIn.signIn(RuntimeEnvironment.getApplication());
        StandIn.post(api.infraStructure, new JSONObject().put("jwt", jwt).put("nursery_name", "Hill Nursery"));
        StandIn.post(api.nurseryProgress, new JSONObject("{\"nursery_id\":1,\"name_of_the_scheme\":\"Green\",\"jwt\":\"" + jwt
                + "\",\"stock\":{\"data\":{\"polybag\":{\"name\":\"Poly Bag\",\"size\":[\"4 x 6 inch\"],\"speciesnames\":[\"Teak\"],\"noofplants\":[\"50\"]}}}}"));
        activity = Robolectric.buildActivity(NurseryDistributionActivity.class).setup().get();
        Spinner names = activity.findViewById(R.id.fdspnname);
        await(() -> names.getCount() == 1);
    }

    @After
    public void stop() {
        server.stop();
    }

    private RecyclerView listType(int position) throws Exception {
        RecyclerView list = activity.findViewById(R.id.dfstklstvu);
        RecyclerView.Adapter<?> before = list.getAdapter();
        select(activity.findViewById(R.id.fdspstockdd), position);
        await(() -> list.getAdapter() != before);
        relayout(list);
        return list;
    }

    private static void relayout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
    }

    private static String shown(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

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
        list.getChildAt(0).findViewById(R.id.dstocklist).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.detView)).setText("20");
        dialog.findViewById(R.id.dbtnupAction).performClick();
        relayout(list);
        assertEquals("20", shown(list, R.id.dstocklistplntdist));

        fill(1, "Village School", "9876543210", "Given for the school yard");
        await(() -> "Distributed counts saved for 1 stock rows".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("20", server.stockRows().get(0).getString("plant_distributed"));
        JSONObject distribution = server.distributions().get(0);
        assertEquals("Forest Department", distribution.getString("department"));
        assertEquals("Village School", distribution.getString("beneficiary_name"));
        assertEquals("9876543210", distribution.getString("mobileno"));

        select(activity.findViewById(R.id.fdspstockdd), 0);
        list = listType(1);
        assertEquals("20", shown(list, R.id.dstocklistplntdist));
    }
}
