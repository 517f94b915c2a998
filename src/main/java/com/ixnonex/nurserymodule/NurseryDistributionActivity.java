/*
 * Screen for recording a plant distribution from a nursery: it loads nursery names into a spinner,
 * loads the stock rows of the chosen nursery and stock type into a table, and posts the
 * beneficiary details together with any collected stock updates. The nursery name request is
 * posted to run after onCreate. Its ids are kept in nurseryIds at the same positions as the
 * spinner entries, and both later requests look up the id by the selected position. Stock rows
 * come back as one object per stock holding parallel arrays; these are unpacked into seven column
 * lists and then combined into Stock objects for the StockAdapter. Updated stock entries arrive as
 * local broadcasts on the "distout" action and build up in stockJsonupdate until the collect
 * button sends them. Every request carries the login token in its JSON body and runs on its own
 * Volley queue, which stops once that request finishes.
 */
package com.ixnonex.nurserymodule;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixnonex.nurserymodule.model.Stock;
import com.ixnonex.nurserymodule.model.StockAdapter;
import com.google.android.material.textfield.TextInputEditText;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the listener for all three spinners, the date field and the collect button, so
 * onItemSelected and onClick branch on the view's id.
 */
public class NurseryDistributionActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private TextInputEditText remarksEdit, beneficiaryNameEdit, mobileNoEdit,dateEdit;
    private Spinner nurseryNameSpinner, stockTypeSpinner,departmentSpinner;
    private Button collectButton;
    private TextView headingid, headingtype, headingsize, headingsn, headingplntcnt, headingplnthgt, headingplntdist;
    /**
     * Rows shown in the stock table; rebuilt from the seven column lists after each stock
     * response.
     */
    private ArrayList<Stock> stockArrayList;
    /**
     * Raw "upstock" strings from every broadcast received since the screen opened; entries are
     * only ever added, so the parsed array grows with each update.
     */
    private ArrayList<String> stockArrayListupdated;
    /**
     * Nursery ids in the same order as the names in nurseryNameSpinner, so a spinner position
     * indexes this list directly.
     */
    private ArrayList<Integer> nurseryIds;
    private StockAdapter dstockAdapter;
    /**
     * Parallel column lists for the stock table: index i of every list belongs to the same row, so
     * all seven must grow and shrink together.
     */
    List<String> arrstkid, arrstktype, arrstksize, arrstkspecies, arrstkplntcnt, arrstkhgt, arrstkdist;
    private RecyclerView stockListView;
    private Login userdetails;
    /**
     * Starts empty, and while it stays empty the upload sends the placeholder stock text.
     */
    private JSONArray stockJsonupdate = new JSONArray();
    private JSONObject stockArrayListupdatedobj;
    /**
     * Registered in onCreate and unregistered in onDestroy for the local "distout" action; each
     * message appends its "upstock" extra and reparses the whole list.
     */
    public BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String val = intent.getStringExtra("upstock");
            stockArrayListupdated.add(val);
            // The parse succeeds when each extra is itself a one-element array text: two extras
            // [{a}] and [{b}] join to [[{a}], [{b}]], and the two replacements turn that into
            // [{a}, {b}].
            try {
                // Flattens the collected stock updates into a single JSON array
                stockJsonupdate = new JSONArray(stockArrayListupdated.toString().replace("[{","{").replace("}]","}"));
            } catch (JSONException e) {
                // On a parse failure stockJsonupdate keeps its previous value, while the string
                // that failed stays in stockArrayListupdated and takes part in every later join.
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribution);
        getSupportActionBar().setTitle("Nursery Distribution Module");

        // An empty builder gives a VM policy with no checks enabled, and it replaces any VM policy
        // set earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Supplies the token, read through getUjwt, that goes into every request body.
        userdetails = new Login(NurseryDistributionActivity.this);

        arrstkid = new ArrayList<>();
        arrstktype = new ArrayList<>();
        arrstksize = new ArrayList<>();
        arrstkspecies = new ArrayList<>();
        arrstkplntcnt = new ArrayList<>();
        arrstkhgt = new ArrayList<>();
        arrstkdist = new ArrayList<>();
        stockArrayList = new ArrayList<>();
        stockArrayListupdated = new ArrayList<>();
        nurseryIds = new ArrayList<>();

        // Stays registered for the life of the activity, so every update broadcast while the
        // screen exists reaches stockJsonupdate.
        LocalBroadcastManager.getInstance(NurseryDistributionActivity.this).registerReceiver(mMessageReceiver,
                new IntentFilter("distout"));

        // Posting to the main looper defers the name request until onCreate has returned, by which
        // point initnursdistributionview has bound nurseryNameSpinner, which the response handler
        // fills.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    fetchNurseryNames();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Binds views and listeners and fills dateEdit with today's date, so today is sent unless
        // the user picks another date.
        initnursdistributionview();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops the local broadcast manager from holding on to a destroyed
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    // Copy of the request for logging and showing, without the token
    private static String withoutJwt(JSONObject obj) throws JSONException {
        // The round trip through text yields a separate object, so removing jwt here leaves the
        // real request body untouched.
        JSONObject copy = new JSONObject(obj.toString());
        copy.remove("jwt");
        return copy.toString();
    }

    private void fetchNurseryNames() throws JSONException {
        final ProgressDialog progressDialog = new ProgressDialog(NurseryDistributionActivity.this);
        progressDialog.setMessage("Fetching Nursery Names...");
        progressDialog.show();

        // The name request body holds only the token.
        JSONObject obj = new JSONObject();
        obj.put("jwt", userdetails.getUjwt());
        final String requestBody = obj.toString();

        Log.i("response:------", withoutJwt(obj));
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                api.nurseryName,
                //Uri Nursery names
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The reply is an object whose "data" array has one entry per nursery;
                            // a missing key or a non-array value throws JSONException, caught
                            // below, and the spinner is left without an adapter.
                            JSONArray listData = new JSONObject(response).getJSONArray("data");
                            List<String> list = new ArrayList<String>();
                            for (int i = 0; i < listData.length(); i++) {
                                final JSONObject current = listData.getJSONObject(i);
                                // Id and name are read in the same iteration, so nurseryIds.get(i)
                                // is the id of spinner entry i; the key names come from string
                                // resources.
                                nurseryIds.add(current.getInt(getResources().getString(R.string.strjsn_id)));
                                list.add(current.getString(getResources().getString(R.string.strjsnn_name)));
                            }
                            Log.i("nurid", Arrays.toString(new ArrayList[]{nurseryIds}));
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                                    getApplicationContext(),
                                    android.R.layout.simple_spinner_item, list);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            dataAdapter.notifyDataSetChanged();
                            // Once this adapter is set with at least one name, the spinner has a
                            // valid selected position, which callStockHeight and uploadDupdation
                            // both require.
                            nurseryNameSpinner.setAdapter(dataAdapter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // After an error the spinner has no adapter, so its selection stays
                        // invalid and the later requests stop at their nursery check.
                        Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                }) {
            // StringRequest would otherwise send form parameters; overriding the body and the
            // content type sends the JSON text as UTF-8 bytes.
            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestBody.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

        };
        // A fresh queue for each call; the finished listener stops it after this single request,
        // so no dispatcher threads are left running.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        requestQueue.add(stringRequest);
        progressDialog.dismiss();
    }

    private void initnursdistributionview() {
        remarksEdit = findViewById(R.id.fdtextInputedittextremarks);
        beneficiaryNameEdit = findViewById(R.id.fdtextInputedittextbn);
        mobileNoEdit = findViewById(R.id.fdtextInputedittextmn);
        dateEdit = findViewById(R.id.fdtextInputedittextdat);
        nurseryNameSpinner = findViewById(R.id.fdspnname);
        stockTypeSpinner = findViewById(R.id.fdspstockdd);
        headingid = findViewById(R.id.stocklistidheading);
        headingtype = findViewById(R.id.stocklisttypeheading);
        headingsize = findViewById(R.id.stocklistsizeheading);
        headingsn = findViewById(R.id.stocklistsnheading);
        headingplntcnt = findViewById(R.id.stocklistplntcntheading);
        headingplnthgt = findViewById(R.id.stocklistplnthgtheading);
        headingplntdist = findViewById(R.id.stocklistplntdistheading);
        stockListView = findViewById(R.id.dfstklstvu);
        // Vertical list with divider lines between stock rows.
        stockListView.setLayoutManager(new LinearLayoutManager(this));
        stockListView.setItemAnimator(new DefaultItemAnimator());
        stockListView.smoothScrollToPosition(0);
        stockListView.addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL));
        departmentSpinner = findViewById(R.id.fdspdepartment);
        collectButton = findViewById(R.id.fdbtncollect);

        nurseryNameSpinner.setOnItemSelectedListener(this);
        stockTypeSpinner.setOnItemSelectedListener(this);
        departmentSpinner.setOnItemSelectedListener(this);
        dateEdit.setOnClickListener(this);
        dateEdit.setTextInputLayoutFocusedRectEnabled(false);
        dateEdit.setClickable(false);
        // Defaults to today in the yyyy-MM-dd form produced by getDate.
        dateEdit.setText(getDate());

        collectButton.setOnClickListener(this);

    }

    private String getDate() {
        // The fixed English locale keeps the digits ASCII whatever the device language.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return dateFormat.format(new Date());
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // All three spinners share this callback; the switch picks the branch by the spinner's
        // view id.
        switch (parent.getId()) {
            case R.id.fdspnname:
                parent.getItemAtPosition(position);
                nurseryNameSpinner.setSelection(position);
                break;
            case R.id.fdspstockdd:
                parent.getItemAtPosition(position);
                stockTypeSpinner.setSelection(position);
                String stktype = null;
                // The selected item id picks the type name sent to the server: 1 Poly Bag, 2 Root
                // Trainer, 3 Stumps. Id 0 sends no request, and an id above 3 leaves the name
                // null.
                if(stockTypeSpinner.getSelectedItemId()> 0L){
                    if(stockTypeSpinner.getSelectedItemId() == 1L){
                        stktype = "Poly Bag";
                    }else if(stockTypeSpinner.getSelectedItemId() == 2L){
                        stktype = "Root Trainer";
                    }else if(stockTypeSpinner.getSelectedItemId() == 3L){
                        stktype = "Stumps";
                    }
                    // Copied into an effectively final local so that the Runnable can capture it.
                    String finalStktype = stktype;
                    // Posting runs the request after this selection callback has returned.
                    new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    callStockHeight(finalStktype);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                }
                break;
            case R.id.fdspdepartment:
                parent.getItemAtPosition(position);
                departmentSpinner.setSelection(position);
                break;
        }
    }

    private void callStockHeight(String stocktype) throws JSONException {
        // With no adapter or an empty name list the position is INVALID_POSITION; returning here
        // avoids indexing an empty nurseryIds.
        if (nurseryNameSpinner.getSelectedItemPosition() == AdapterView.INVALID_POSITION) {
            Toast.makeText(getApplicationContext(), "Please select Nursery Name", Toast.LENGTH_SHORT).show();
            return;
        }
        final ProgressDialog progressDialog = new ProgressDialog(NurseryDistributionActivity.this);
        progressDialog.setMessage("Fetching Stock Details...");
        progressDialog.show();

        //here writing data to JSON Object
        JSONObject obj = new JSONObject();
        obj.put("jwt", userdetails.getUjwt());
        obj.put("stocktype",stocktype);
        // The spinner position doubles as the index into nurseryIds, which fetchNurseryNames keeps
        // aligned.
        obj.put("nursery_id", nurseryIds.get(nurseryNameSpinner.getSelectedItemPosition()));
        final String requestBody = obj.toString();

        Log.i("responsed:------", withoutJwt(obj));
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                api.stockdistribution,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String responsed) {
                        Log.i("responsed:------", responsed);
                        // Exact text match only: this body means the nursery has no stock of this
                        // type, so the table is emptied. Any other spelling of a null stock goes
                        // to the parse branch, where getJSONArray throws and the exception is
                        // caught.
                        if (responsed.equals("{\"stock\":null}")) {
                            stockArrayList.clear();
                            arrstkid.clear();
                            arrstktype.clear();
                            arrstksize.clear();
                            arrstkspecies.clear();
                            arrstkplntcnt.clear();
                            arrstkhgt.clear();
                            arrstkdist.clear();
                            Toast.makeText(getApplicationContext(), "No data available for this stock type", Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(responsed);
                                JSONArray listData = jsonObject.getJSONArray("stock");
                                Log.i("responsen:------", String.valueOf(listData.length()));
                                for (int i = 0; i < listData.length(); i++) {
                                    // Each stock entry has an id plus a "data" object holding the
                                    // parallel arrays size, speciesnames, noofplants, height and
                                    // plant_distributed.
                                    String stockid = listData.getJSONObject(i).optString("id");
                                    String stocktype = listData.getJSONObject(i).getJSONObject("data").optString("name");
                                    // One row per size entry (at least one per stock), so that every list
                                    // stays in step; a value missing from an array shows empty
                                    JSONArray stocksize = listData.getJSONObject(i).getJSONObject("data").optJSONArray("size");
                                    // Example: with sizes [a, b] and height [x], entries is 2.
                                    // Both rows get the same id and type, and the heights become x
                                    // and "", because optString past the end returns an empty
                                    // string. An empty size array still yields one row with an
                                    // empty size.
                                    int entries = Math.max(1, stocksize.length());
                                    for (int sj = 0; sj < entries; sj++) {
                                        arrstkid.add(stockid);
                                        arrstktype.add(stocktype);
                                        String s = stocksize.optString(sj);
                                        arrstksize.add(s);
                                    }
                                    JSONArray speciesnames = listData.getJSONObject(i).getJSONObject("data").optJSONArray("speciesnames");
                                    // Each other column reads exactly entries values, so values
                                    // beyond the size count are dropped and every list gains the
                                    // same number of items per stock.
                                    for (int sp = 0; sp < entries; sp++) {
                                        String spn = speciesnames.optString(sp);
                                        arrstkspecies.add(spn);
                                    }
                                    JSONArray noofplants = listData.getJSONObject(i).getJSONObject("data").optJSONArray("noofplants");
                                    for (int npj = 0; npj < entries; npj++) {
                                        String np = noofplants.optString(npj);
                                        arrstkplntcnt.add(np);
                                    }
                                    JSONArray height = listData.getJSONObject(i).getJSONObject("data").optJSONArray("height");
                                    for (int hj = 0; hj < entries; hj++) {
                                        String h = height.optString(hj);
                                        arrstkhgt.add(h);
                                    }
                                    JSONArray distplants = listData.getJSONObject(i).getJSONObject("data").optJSONArray("plant_distributed");
                                    for (int dpj = 0; dpj < entries; dpj++) {
                                        String dp = distplants.optString(dpj);
                                        arrstkdist.add(dp);
                                    }
                                }
                                // The lists were cleared before the request was queued, so they
                                // now hold only this response's rows, and stockArrayList is
                                // rebuilt from them by index.
                                stockArrayList.clear();
                                for (int i = 0; i < arrstktype.size(); i++) {
                                    stockArrayList.add(new Stock(arrstkid.get(i), arrstktype.get(i), arrstksize.get(i),
                                            arrstkspecies.get(i), arrstkplntcnt.get(i), arrstkhgt.get(i), arrstkdist.get(i)));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // A new adapter is set on every response, including the no-stock case, so
                        // the table always shows the latest result.
                        dstockAdapter = new StockAdapter(NurseryDistributionActivity.this, stockArrayList);
                        stockListView.setAdapter(dstockAdapter);
                        stockListView.invalidate();

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                        // On failure the lists are cleared, but the table keeps its current
                        // adapter.
                        stockArrayList.clear();
                        arrstkid.clear();
                        arrstktype.clear();
                        arrstksize.clear();
                        arrstkspecies.clear();
                        arrstkplntcnt.clear();
                        arrstkhgt.clear();
                        arrstkdist.clear();
                    }
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestBody.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

        };
        // Clearing before queueing means the response, which arrives later on the main thread
        // after this method returns, appends to empty lists.
        arrstkid.clear();
        arrstktype.clear();
        arrstksize.clear();
        arrstkspecies.clear();
        arrstkplntcnt.clear();
        arrstkhgt.clear();
        arrstkdist.clear();
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        requestQueue.add(stringRequest);
        progressDialog.dismiss();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onClick(View v) {
        // A click on the date field opens the picker; the collect button is tested separately
        // below.
        switch (v.getId()){
            case R.id.fdtextInputedittextdat:
                timepopup(dateEdit);
                break;
        }

        if(v.getId()== collectButton.getId()){
            String remarks = remarksEdit.getText().toString().trim();
            String beneficiary = beneficiaryNameEdit.getText().toString().trim();
            String mobileno = mobileNoEdit.getText().toString().trim();
            // Old errors are cleared first, so only the first failing field shows a message.
            remarksEdit.setError(null);
            mobileNoEdit.setError(null);
            beneficiaryNameEdit.setError(null);
            // Position 0 of the department spinner counts as no choice, and opening its dropdown
            // prompts the user. Checks run in the order department, beneficiary, mobile, remarks,
            // and the upload runs only when all of them pass.
            if(departmentSpinner.getSelectedItemPosition() == 0){
                departmentSpinner.performClick();
                departmentSpinner.setPrompt("Select Agency/Department");
            }
            else if (beneficiary.trim().isEmpty()) {
                beneficiaryNameEdit.requestFocus();
                beneficiaryNameEdit.setError("Enter Benificiary Name");
            } else if (mobileno.trim().isEmpty()) {
                mobileNoEdit.requestFocus();
                mobileNoEdit.setError("Provide mobile no");

            } else if (remarks.trim().isEmpty()) {
                remarksEdit.requestFocus();
                remarksEdit.setError("Please enter Remarks");
            } else {
                try {
                    uploadDupdation();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }
    private void timepopup(final TextInputEditText datetext) {
        // The picker opens on the current day.
        final Calendar calender = Calendar.getInstance();
        int day = calender.get(Calendar.DAY_OF_MONTH);
        int month = calender.get(Calendar.MONTH);
        int year = calender.get(Calendar.YEAR);
        // monthOfYear is zero-based, hence the +1. With %02d, month index 0 and day 7 become "01"
        // and "07", giving the same yyyy-MM-dd shape as getDate.
        final DatePickerDialog datePicker = new DatePickerDialog(NurseryDistributionActivity.this, (view, year1, monthOfYear, dayOfMonth) ->
                datetext.setText(String.format(Locale.getDefault(), "%d-%02d-%02d", year1, monthOfYear + 1, dayOfMonth)), year, month, day);
        datePicker.show();
    }

    private void uploadDupdation() throws JSONException {
        // Same guard as in callStockHeight, for the same reason.
        if (nurseryNameSpinner.getSelectedItemPosition() == AdapterView.INVALID_POSITION) {
            Toast.makeText(getApplicationContext(), "Please select Nursery Name", Toast.LENGTH_SHORT).show();
            return;
        }
        final ProgressDialog progressDialog = new ProgressDialog(NurseryDistributionActivity.this);
        progressDialog.setMessage("Uploading Data...");
        progressDialog.show();

        //here writing data to JSON Object
        JSONObject obj = new JSONObject();
        obj.put("nursery_id", nurseryIds.get(nurseryNameSpinner.getSelectedItemPosition()));

        // The stock field is sent as text holding JSON, not as a nested object. With no broadcast
        // updates it is {"stock":"null"}; otherwise it is {"stock":[...]}, built from the text of
        // stockJsonupdate.
        if(stockJsonupdate.length() == 0){
            obj.put("stock",  "{\"stock\":\"" + null + "\"}");
        } else{
            obj.put("stock", "{\"stock\":" + stockJsonupdate + "}");
        }

        // Sends the department's display text, not its position.
        obj.put("department",departmentSpinner.getSelectedItem().toString());
        obj.put("beneficiary_name",beneficiaryNameEdit.getText().toString().trim());
        obj.put("mobileno",mobileNoEdit.getText().toString().trim());
        obj.put("remarks", remarksEdit.getText().toString().trim());
        // Sends whatever text the date field holds, which defaults to today.
        obj.put("date",dateEdit.getText().toString().trim());
        // The token is added last; withoutJwt strips it from the logged and displayed copy.
        obj.put("jwt", userdetails.getUjwt());
        final String requestBody = obj.toString();


        Log.e("response/ -- i", "----" + withoutJwt(obj));
        Toast.makeText(getApplicationContext(), withoutJwt(obj), Toast.LENGTH_SHORT).show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                api.distributionUpdate,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response/ -- i", "----" + response);
                        Toast.makeText(getApplicationContext(), response, Toast.LENGTH_SHORT).show();
                        try {
                            // The reply is parsed for a "message" field after the raw text has
                            // already been shown; a non-JSON reply or a missing key is caught by
                            // the general Exception handler.
                            JSONObject jsonObject = new JSONObject(response);
                            Toast.makeText(getApplicationContext(),jsonObject.getString("message"),Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // fillInStackTrace returns the same error object, so the toast shows that
                        // error's text.
                        Toast.makeText(getApplicationContext(), error.fillInStackTrace().toString(), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                }) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestBody.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        requestQueue.add(stringRequest);
        progressDialog.dismiss();
    }

}
