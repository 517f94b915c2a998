/*
 * Runs a species update and inspection screen for nurseries. On start it fetches nursery names
 * into a spinner, and it keeps each nursery's id in nurseryIds at the same position as its name.
 * Choosing a stock type fetches the stock rows for the selected nursery and shows them in a list.
 * Edited stock entries arrive as local broadcasts with action "speciesout" and are collected into
 * stockJsonupdate. The collect button, once remarks are filled in, posts the nursery id, remarks,
 * collected stock and login token. Each request gets its own Volley queue, which stops itself when
 * that request finishes.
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Receive intent to add parameters to recyclerview
// Display parameters
// Update parameters to server



public class NurserySpeciesUpInActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener
{
    private TextInputEditText remarksEdit, dateEdit;
    private Spinner nurseryNameSpinner, stockTypeSpinner, speciesSpinner, heightSpinner;
    private Button stockUpdateButton, collectButton;
    private RecyclerView stockListView;
    /**
     * Edited stock entries built from the broadcasts. It stays empty until the first valid one
     * arrives, and the upload then sends a placeholder instead of an array.
     */
    public JSONArray stockJsonupdate = new JSONArray();
    /**
     * Six parallel lists for the stock rows: index i of every list forms row i. callStockHeight
     * adds to all six together so that their lengths stay equal.
     */
    List<String> arrstkid, arrstktype, arrstksize, arrstkspecies, arrstkplntcnt, arrstkhgt;
    private StockAdapter stockAdapter;
    private ArrayList<Stock> stockArrayList;
    private Login userdetails;
    /**
     * Index i holds the id of the nursery shown at spinner position i. The upload and stock
     * requests both rely on this order.
     */
    private ArrayList<Integer> nurseryIds;
    private TextView headingid, headingtype, headingsize, headingsn, headingplntcnt, headingplnthgt, headingplntdist, suistklstviewhgt;
    public JSONObject stockArrayListupdatedobj;
    /**
     * Raw "upstock" strings, one per broadcast in arrival order. Entries are never removed, so
     * repeated updates of the same stock all stay.
     */
    private ArrayList<String> stockArrayListupdated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speciesupin);
        getSupportActionBar().setTitle("Species Updation/Inspection Module");
        // Builds a VM policy with no checks or penalties enabled and installs it for the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        userdetails = new Login(NurserySpeciesUpInActivity.this);

        arrstkid = new ArrayList<>();
        arrstktype = new ArrayList<>();
        arrstksize = new ArrayList<>();
        arrstkspecies = new ArrayList<>();
        arrstkplntcnt = new ArrayList<>();
        arrstkhgt = new ArrayList<>();

        stockArrayList = new ArrayList<>();
        stockArrayListupdated = new ArrayList<>();
        nurseryIds = new ArrayList<>();
        // Registered before any request starts so that no update broadcast is missed; onDestroy
        // unregisters it to match.
        LocalBroadcastManager.getInstance(NurserySpeciesUpInActivity.this).registerReceiver(mMessageReceiver, new IntentFilter("speciesout"));

        Handler handler = new Handler();
        Runnable runnable = new Runnable() {

            public void run() {
                try {
                    fetchNurseryNames();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        };
        // Posting to the main-thread handler runs the fetch after onCreate returns. By then
        // initnursspeciesupinview has assigned the spinner that the response fills.
        handler.post(runnable);


        initnursspeciesupinview();

    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    public BroadcastReceiver mMessageReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Each broadcast appends its string, and then the whole list is parsed again rather
            // than only the new entry being added.
            String name = intent.getStringExtra("upstock");
            stockArrayListupdated.add(name);
            try {
                // List.toString joins entries as "[a, b]". The two replacements remove one bracket
                // level around single-object arrays, so "[[{x}], [{y}]]" becomes "[{x}], {y}]]"
                // and then "[{x}, {y}]". If parsing fails, the trace is printed and the previous
                // array stays.
                stockJsonupdate = new JSONArray(stockArrayListupdated.toString().replace("[{","{").replace(  "}]", "}"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    private void initnursspeciesupinview()
    {
        remarksEdit = findViewById(R.id.suitextInputedittextremarks);
        dateEdit = findViewById(R.id.suitextInputedittextdat);
        nurseryNameSpinner = findViewById(R.id.suispnname);
        stockTypeSpinner = findViewById(R.id.suispstockdd);
        headingid=findViewById(R.id.sstocklistidheading);
        headingtype=findViewById(R.id.sstocklisttypeheading);
        headingsize=findViewById(R.id.sstocklistsizeheading);
        headingsn=findViewById(R.id.sstocklistsnheading);
        headingplntcnt=findViewById(R.id.sstocklistplntcntheading);
        headingplnthgt=findViewById(R.id.sstocklistplnthgtheading);

        collectButton = findViewById(R.id.suibtncollect);

        // The layout manager, animator and divider are set once here; each stock response only
        // swaps the adapter.
        stockListView = findViewById(R.id.fsstklstvu);
        stockListView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        stockListView.setItemAnimator(new DefaultItemAnimator());
        stockListView.smoothScrollToPosition(0);
        stockListView.addItemDecoration(new DividerItemDecoration(getApplicationContext(),DividerItemDecoration.VERTICAL));

        dateEdit.setTextInputLayoutFocusedRectEnabled(false);
        dateEdit.setClickable(false);
        // Registering a click listener makes the view clickable again, so taps on the date field
        // reach onClick and open the picker.
        dateEdit.setOnClickListener(this);
        // The field is pre-filled with today's date in the same yyyy-MM-dd shape the picker
        // writes.
        dateEdit.setText(getDate());

        nurseryNameSpinner.setOnItemSelectedListener(this);
        stockTypeSpinner.setOnItemSelectedListener(this);

        collectButton.setOnClickListener(this);




    }


    /**
     * Posts only the login token. The response's "data" array must hold objects whose id and name
     * keys come from string resources; a missing key ends the loop with the trace printed.
     */
    private void fetchNurseryNames() throws JSONException
    {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Fetching Nursery Names...");
        progressDialog.show();

        // with body
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("jwt",userdetails.getUjwt());


        final String requestBody = jsonBody.toString();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, api.nurseryName, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONArray m_jArry = obj.getJSONArray("data");
                    ArrayList<String> formlist = new ArrayList<String>();
                    for (int i = 0; i < m_jArry.length(); i++) {
                        JSONObject jo_inside = m_jArry.getJSONObject(i);
                        int nst = jo_inside.getInt(getResources().getString(R.string.strjsn_id));
                        // Ids are appended in the same loop as the names, so a spinner position
                        // maps straight to its id.
                        nurseryIds.add(nst);
                        String ns = jo_inside.getString(getResources().getString(R.string.strjsnn_name));
                        formlist.add(ns);
                    }
                    ArrayAdapter<String> aaMaterial = new ArrayAdapter(getApplicationContext(), android.R.layout.simple_spinner_item,formlist);
                    aaMaterial.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    aaMaterial.notifyDataSetChanged();
                    nurseryNameSpinner.setAdapter(aaMaterial);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }


            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestBody.getBytes(StandardCharsets.UTF_8);
            }
        };
        // A fresh queue per call; the finished-listener stops it once its single request
        // completes.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        requestQueue.add(stringRequest);
        progressDialog.dismiss();


    }



    /**
     * Formats the current time with English digits, giving a four-digit year followed by two-digit
     * month and day, joined by dashes.
     */
    private String getDate() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return df.format(new Date());
    }


    @Override
    public void onClick(View v) {
        // The two checks are independent ifs, so one view id can match only if both views share
        // it.
        if (v.getId() == dateEdit.getId()) {
            timepopup(dateEdit);
        }
        if (v.getId() == collectButton.getId()) {
            String remarks = remarksEdit.getText().toString().trim();
            // Any earlier error is cleared first, so it disappears once valid remarks are entered.
            remarksEdit.setError(null);

            // The value was already trimmed, so remarks of only spaces count as empty and block
            // the upload.
            if (remarks.trim().isEmpty())
            {
                remarksEdit.requestFocus();
                remarksEdit.setError("Please enter Remarks");
            }
            else
            {
                try {

                    uploadSpupdation();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * The picker opens at today's date. Calendar months are zero-based, so month index 2 with day
     * 5 is written as year-03-05.
     */
    private void timepopup(final TextInputEditText editText) {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        DatePickerDialog datePickerDialog = new DatePickerDialog(NurserySpeciesUpInActivity.this,
                (view, year1, month1, dayOfMonth) -> {
                    editText.setText(String.format(Locale.getDefault(), "%d-%02d-%02d", year1, month1 + 1, dayOfMonth));
                }, year, month, day);
        datePickerDialog.show();
    }

    //Function to upload Species Updation/Inspection form details
    private void uploadSpupdation() throws JSONException
    {
        // The position is INVALID_POSITION while the spinner has no selectable item, for example
        // before the names have loaded. Without this check, the nurseryIds lookup below would
        // fail.
        if (nurseryNameSpinner.getSelectedItemPosition() == AdapterView.INVALID_POSITION) {
            Toast.makeText(getApplicationContext(), "Please select Nursery Name", Toast.LENGTH_SHORT).show();
            return;
        }
        final ProgressDialog progressDialog = new ProgressDialog(NurserySpeciesUpInActivity.this);
        progressDialog.setMessage("Uploading Data...");
        progressDialog.show();

        // with body
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("nursery_id",nurseryIds.get(nurseryNameSpinner.getSelectedItemPosition()));
        jsonBody.put("remarks", remarksEdit.getText().toString().trim());
        // "stocktype" holds JSON text as a string, not a nested object. With nothing collected,
        // concatenating null gives {"stock":"null"}; otherwise it gives {"stock":[...]} with the
        // collected entries.
        if(stockJsonupdate.length()==0)
        {
            String str= "{\"stock\":\""+null+"\"}";
            jsonBody.put("stocktype",str);
        }
        else {
            String str= "{\"stock\":"+stockJsonupdate.toString()+"}";
            jsonBody.put("stocktype",str);
        }
        jsonBody.put("jwt",userdetails.getUjwt());
        final String requestBody=jsonBody.toString();

        // Log and show the body without the token
        JSONObject logBody = new JSONObject(requestBody);
        logBody.remove("jwt");
        Log.i("uploadout/ -- i","----"+logBody.toString());
        Toast.makeText(getApplicationContext(),logBody.toString(), Toast.LENGTH_SHORT).show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, api.nurserySpupdate, new Response.Listener<String>() {

            @Override
            public void onResponse(String response)
            {
                Log.e("response/ -- i", "----"+response);
                try
                {
                    JSONObject jsonObject = new JSONObject(response);
                    // Read as Object, so a message of any JSON type can be shown. A response
                    // without "message" throws, lands in the catch, and leaves the form as it is.
                    Object str = jsonObject.get("message");
                    Toast.makeText(getApplicationContext(), str.toString(), Toast.LENGTH_SHORT).show();
                    // After a response with a message, the spinners go back to their first entries
                    // and the remarks are cleared. The collected stock JSON is kept as it is.
                    nurseryNameSpinner.setSelection(0);
                    stockTypeSpinner.setSelection(0);
                    remarksEdit.setText("");
                }
                catch (Exception e)
                {
                    progressDialog.dismiss();
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(getApplicationContext(),error.toString(),Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();

            }
        })
        {
            @Override
            public String getBodyContentType()
            {
                return "application/json; charset=utf-8";
            }
            @Override
            public byte[] getBody() throws AuthFailureError
            {
                progressDialog.dismiss();
                return requestBody.getBytes(StandardCharsets.UTF_8);
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        requestQueue.add(stringRequest);
        progressDialog.dismiss();

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The view id decides which spinner fired. A nursery change only records the selection and
        // does not fetch stock again.
        switch (adapterView.getId()) {
            case R.id.suispnname: {
                adapterView.getItemAtPosition(i);
                nurseryNameSpinner.setSelection(i);
                break;
            }
            case R.id.suispstockdd: {
                adapterView.getItemAtPosition(i);
                stockTypeSpinner.setSelection(i);

                String stktype=null;

                // Ids 1, 2 and 3 map to the three stock type strings. Id 0, including the
                // selection a spinner reports when it first appears, fetches nothing. Any other
                // positive id sends a null stocktype.
                if (stockTypeSpinner.getSelectedItemId() > 0)
                {
                    if (stockTypeSpinner.getSelectedItemId() == 1)
                    {
                        stktype="polybag";
                    }
                    else if (stockTypeSpinner.getSelectedItemId() == 2)
                    {
                        stktype="roottrainer";

                    }
                    else if (stockTypeSpinner.getSelectedItemId() == 3) {
                        stktype="stumps";
                    }
                    Handler handler = new Handler();
                    // Copied into a final local because the anonymous Runnable can only capture
                    // effectively final variables.
                    String finalStktype = stktype;
                    Runnable runnable = new Runnable() {

                        public void run() {
                            try {
                                callStockHeight(finalStktype);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    };
                    // The fetch runs on a later main-thread message, after this selection callback
                    // returns.
                    handler.post(runnable);

                }
                break;
            }

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
    private void callStockHeight(String stocktype) throws JSONException
    {
        // The same guard as the upload: the nursery id lookup below needs a valid spinner
        // position.
        if (nurseryNameSpinner.getSelectedItemPosition() == AdapterView.INVALID_POSITION) {
            Toast.makeText(getApplicationContext(), "Please select Nursery Name", Toast.LENGTH_SHORT).show();
            return;
        }
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Fetching Stock Details...");
        progressDialog.show();
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("jwt",userdetails.getUjwt());
        jsonBody.put("stocktype",stocktype);
        jsonBody.put("nursery_id",nurseryIds.get(nurseryNameSpinner.getSelectedItemPosition()));


        final String requestBody = jsonBody.toString();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, api.stockspeciesup2, new Response.Listener<String>() {

            @Override
            public void onResponse(String response)
            {
                try
                {

                    JSONObject obj = new JSONObject(response);
                    JSONArray m_jArry = obj.getJSONArray("stock");

                    for (int k = 0; k < m_jArry.length(); k++)
                    {

                        // optString gives "" when a stock has no "id", while a missing "data"
                        // object throws and stops the parse.
                        String strid = m_jArry.getJSONObject(k).optString("id");

                        String strtype = m_jArry.getJSONObject(k).getJSONObject("data").optString("name");

                        // One row per size entry (at least one per stock), so that every list stays
                        // in step; a value missing from an array shows empty
                        JSONArray size = m_jArry.getJSONObject(k).getJSONObject("data").optJSONArray("size");
                        // For example, a stock with size ["a","b"], speciesnames ["x"] and no
                        // noofplants entry at index 1 gives two rows. The second row's species and
                        // plant count are "" because optString past the end returns "". A stock
                        // with an empty size array still gets one row.
                        int entries = Math.max(1, size.length());
                        for (int s = 0; s < entries; s++) {
                            arrstkid.add(strid);
                            arrstktype.add(strtype);
                            arrstksize.add(size.optString(s));
                        }


                        JSONArray speciesnames = m_jArry.getJSONObject(k).getJSONObject("data").optJSONArray("speciesnames");
                        for (int sni = 0; sni < entries; sni++) {
                            arrstkspecies.add(speciesnames.optString(sni));
                        }
                        JSONArray noofplants = m_jArry.getJSONObject(k).getJSONObject("data").optJSONArray("noofplants");
                        for (int noofplanti = 0; noofplanti < entries; noofplanti++) {
                            arrstkplntcnt.add(noofplants.optString(noofplanti));
                        }
                        JSONArray heights = m_jArry.getJSONObject(k).getJSONObject("data").optJSONArray("height");
                        for (int heighti = 0; heighti < entries; heighti++) {
                            arrstkhgt.add(heights.optString(heighti));
                        }



                    }

                    // Rebuilt from the parallel lists, one Stock per index. A parse error before
                    // this point leaves the previous rows, and they are shown again below.
                    stockArrayList.clear();
                    for (int i = 0; i < arrstktype.size(); i++)
                    {
                        Stock stock = new Stock(arrstkid.get(i), arrstktype.get(i), arrstksize.get(i), arrstkspecies.get(i), arrstkplntcnt.get(i), arrstkhgt.get(i));
                        stockArrayList.add(stock);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // A new adapter is set on each response instead of the old one being notified.
                stockAdapter = new StockAdapter(NurserySpeciesUpInActivity.this, stockArrayList);

                stockListView.setAdapter(stockAdapter);
                stockListView.invalidate();


            }

        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();

            }
        })
        {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestBody.getBytes(StandardCharsets.UTF_8);
            }
        };
        // Cleared when the request is built. The response runs later on the main thread, so each
        // response adds onto empty lists and replaces the earlier rows.
        arrstkid.clear();
        arrstktype.clear();
        arrstksize.clear();
        arrstkspecies.clear();
        arrstkplntcnt.clear();
        arrstkhgt.clear();
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        requestQueue.add(stringRequest);
        progressDialog.dismiss();

    }



}
