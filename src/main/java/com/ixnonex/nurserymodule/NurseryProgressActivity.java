/*
 * Collects a nursery progress report on one screen and posts it to a server as JSON. onCreate
 * binds the views first, then on the next main-thread turn loads nursery names and ids into a
 * spinner. Each press of the add-stock button appends a row (stock type, size, species, plant
 * count) to four parallel lists, and the rows are shown in a RecyclerView. Up to three camera
 * photos are written under external storage. The collect button checks the scheme name and
 * nursery, then getOutJson joins the rows, photo file names and login token into a request body
 * built by hand.
 */
package com.ixnonex.nurserymodule;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes every widget back to this activity through four listener interfaces. The two
 * onCheckedChanged overloads are told apart by parameter type: CompoundButton for the three photo
 * checkboxes and RadioGroup for the stock-type group.
 */
public class NurseryProgressActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener ,
        View.OnClickListener , RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {
/**
 * Request code passed with the permission request so a result callback can recognise it.
 */
private static final int PERMISSION_REQUEST_CODE = 200;
    private TextInputEditText schemeNameEdit;
    private TextInputEditText dateEdit;
    private TextInputEditText plantCountEdit;
    private RadioGroup stockRadioGroup;
    private Button collectButton;
    private Button addStockButton;
    private RadioButton polybagRadio;
    private RadioButton rootTrainerRadio;
    private RadioButton stumpsRadio;
    private TextView headingid,headingplntcnt,headingtype,headingsize,headingsn,headingplnthgt,headingplntdist;
    /**
     * Content URI of the file the camera was last told to write to, kept across recreation by
     * onSaveInstanceState.
     */
    private Uri picUri;
    /**
     * Points at whichever of mediaFile1..3 was set by the latest capturePhoto call;
     * onActivityResult opens this file, whichever slot was captured.
     */
    private  File mediaFile;
    private  Spinner speciesSpinner;
    private Spinner stockSizeSpinner;
    private Spinner nurseryNameSpinner;
    /**
     * Parallel lists, together with arrstkspecies and arrstkplntcnt: index i across all four
     * describes one stock row, so appends must stay in step.
     */
    List<String> arrstktype,arrstksize;
    List<String> arrstkspecies;
    List<String> arrstkplntcnt;
    private CheckBox photo1CheckBox;
    private CheckBox photo2CheckBox;
    private CheckBox photo3CheckBox;
    /**
     * One file per photo slot; getOutJson sends only the names of those that exist on disk and
     * sends "NA" for the others.
     */
    private File mediaFile1,mediaFile2,mediaFile3;
    private RecyclerView stockListView;
    /**
     * Rebuilt from the four parallel lists on every add-stock click and handed to a new
     * StockAdapter.
     */
    private ArrayList<Stock> stockArrayList;

    /**
     * Supplies the jwt token sent in both the nursery-name request and the progress upload.
     */
    private  Login userdetails;

    /**
     * Server ids kept in the same order as the nursery spinner's entries, so a spinner position is
     * used directly as an index into this list in getOutJson.
     */
    private ArrayList<Integer> nurseryIds;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress);
        getSupportActionBar().setTitle("Nursery Progress Module");
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        userdetails = new Login(this);
        // Placeholder slots until capturePhoto assigns real paths; upload only checks exists() on
        // them.
        mediaFile1 = new File("");
        mediaFile2 = new File("");
        mediaFile3 = new File("");
        arrstktype = new ArrayList<String>();
        arrstksize = new ArrayList<String>();
        arrstkspecies = new ArrayList<String>();
        arrstkplntcnt = new ArrayList<String>();
         stockArrayList = new ArrayList<>();
        nurseryIds = new ArrayList<>();
        // Posting defers the network call until after onCreate returns, so initnursprogressview
        // has already bound nurseryNameSpinner before any response can fill it.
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
        initnursprogressview();
    }

    /**
     * Posts {"jwt": token} to the nursery-name endpoint and fills the nursery spinner from the
     * "data" array, adding each entry's id to nurseryIds and its name to the spinner list at the
     * same index. JSON key names are read from string resources, not written inline.
     */
    private void fetchNurseryNames() throws JSONException {
        final ProgressDialog pdprogress = new ProgressDialog(NurseryProgressActivity.this);
        // The dialog is shown here and dismissed at the end of this method, right after queueing,
        // so it does not wait for the response; the error path dismisses it again.
        pdprogress.setMessage("Fetching Nursery Names...");pdprogress.show();
        final JSONObject object = new JSONObject();
        object.put("jwt",userdetails.getUjwt());
        final String requestBody = object.toString();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, api.nurseryName, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jrlist = jsonObject.getJSONArray("data");
                    List<String> nurseryList = new ArrayList<String>();
                    for (int i = 0; i < jrlist.length(); i++){
                    JSONObject jsonObject1 = jrlist.getJSONObject(i);
                    // Ids are appended in the same loop as names so that position i in the spinner
                    // and nurseryIds.get(i) refer to the same nursery.
                    nurseryIds.add(jsonObject1.getInt(getResources().getString(R.string.strjsn_id)));
                    String nurname = jsonObject1.getString(getResources().getString(R.string.strjsnn_name));
                    nurseryList.add(nurname);
                    }
                    ArrayAdapter<String> nursdataAdapter = new ArrayAdapter<>(getApplicationContext(),
                            android.R.layout.simple_spinner_item, nurseryList);
                    nursdataAdapter.setDropDownViewResource
                            (android.R.layout.simple_spinner_dropdown_item);
                    nursdataAdapter.notifyDataSetChanged();
                    nurseryNameSpinner.setAdapter(nursdataAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
                pdprogress.dismiss();
            }
        }){
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestBody.getBytes(StandardCharsets.UTF_8);
            }
        };
        // A fresh queue per call, stopped by the finished listener once its single request
        // completes, whether it succeeded or failed.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        requestQueue.add(stringRequest);
        pdprogress.dismiss();
    }

    /**
     * Binds every view by id and registers this activity as the listener for checkboxes, radio
     * group, radio buttons, spinners, the date field and both buttons. Must run before any
     * callback that touches these fields.
     */
    private void initnursprogressview() {
        plantCountEdit=findViewById(R.id.fptextInputedittextplntcnt);
        dateEdit=findViewById(R.id.fptextInputedittextdat);
        speciesSpinner=findViewById(R.id.fpspspeciesname);
        stockSizeSpinner=findViewById(R.id.fpspstockdd);
        nurseryNameSpinner=findViewById(R.id.fpspnname);
        schemeNameEdit=findViewById(R.id.fpetschemename);
        stockRadioGroup=findViewById(R.id.rgstock);
        stumpsRadio=findViewById(R.id.rbstumps);
        rootTrainerRadio=findViewById(R.id.rbroottrainer);
        polybagRadio=findViewById(R.id.rbpolybag);
        collectButton=findViewById(R.id.fpbtncollect);
        addStockButton=findViewById(R.id.fpbtnaddstock);
        headingtype = findViewById(R.id.pstocklisttypeheading);
        headingsize =findViewById(R.id.pstocklistsizeheading);
        headingsn = findViewById(R.id.pstocklistsnheading);
        headingplntcnt = findViewById(R.id.pstocklistplntcntheading);
        photo1CheckBox=findViewById(R.id.fpcbphoto1);
        photo2CheckBox=findViewById(R.id.fpcbphoto2);
        photo3CheckBox=findViewById(R.id.fpcbphoto3);
        stockListView = findViewById(R.id.pstklstvu);
        photo1CheckBox.setOnCheckedChangeListener(this);
        photo2CheckBox.setOnCheckedChangeListener(this);
        photo3CheckBox.setOnCheckedChangeListener(this);
        stockRadioGroup.setOnCheckedChangeListener(this);
        polybagRadio.setOnClickListener(this);
        rootTrainerRadio.setOnClickListener(this);
        stumpsRadio.setOnClickListener(this);
        speciesSpinner.setOnItemSelectedListener(this);
        stockSizeSpinner.setOnItemSelectedListener(this);
        nurseryNameSpinner.setOnItemSelectedListener(this);
        // The date field is filled with today's date and opens a picker on click instead of being
        // typed into.
        dateEdit.setTextInputLayoutFocusedRectEnabled(false);
        dateEdit.setClickable(false);
        dateEdit.setOnClickListener(this);
        dateEdit.setText(getDate());
        collectButton.setOnClickListener(this);
        addStockButton.setOnClickListener(this);
        collectButton.setEnabled(true);
        stockListView.setLayoutManager(new LinearLayoutManager(NurseryProgressActivity.this));
        stockListView.addItemDecoration(new DividerItemDecoration(NurseryProgressActivity.this,DividerItemDecoration.VERTICAL));
        stockListView.smoothScrollToPosition(0);
    }

    /**
     * Formats the current date as yyyy-MM-dd using English digits regardless of device locale.
     */
    private String getDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return simpleDateFormat.format(new Date());
    }

    /**
     * Shows a date picker opened at today and writes the chosen date back as year-MM-dd.
     * DatePickerDialog reports months zero-based, hence the +1: picking the first month gives
     * monthOfYear 0, written as 01.
     */
    private void timepopup(final TextInputEditText editText) {
        final Calendar c = Calendar.getInstance();
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        int mMonth = c.get(Calendar.MONTH);
        int mYear = c.get(Calendar.YEAR);
        DatePickerDialog datePickerDialog = new DatePickerDialog(NurseryProgressActivity.this, (view, year, monthOfYear, dayOfMonth) -> editText.setText(String.format(Locale.getDefault(),"%d-%02d-%02d"
                , year, monthOfYear + 1, dayOfMonth)),mYear,mMonth,mDay);
        datePickerDialog.show();
    }

    /**
     * Reacts only when a photo box becomes checked; unchecking does nothing. Without permissions
     * it only asks for them and takes no photo, and the box stays checked, so that slot needs
     * unchecking and checking again to capture.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Photo 1 follows the same permission-then-capture flow as photos 2 and 3, with the slot
        // number passed to capturePhoto.
        if (buttonView == photo1CheckBox && isChecked) {
            if (!checkPermission()) {
                if (!checkPermission()) {
                    requestPermission();
                } else {
                        capturePhoto(1);
                    }
                } else {
                    capturePhoto(1);
                }
            }

        if (buttonView == photo2CheckBox && isChecked) {
            if (!checkPermission()) {
                requestPermission();
            } else {
                capturePhoto(2);
            }
        }
        if (buttonView == photo3CheckBox && isChecked) {
            if (!checkPermission()) {
                requestPermission();
            } else {
                capturePhoto(3);
            }
        }
    }

    /**
     * One handler for three views, each matched by id: the date field opens the picker, collect
     * validates and uploads, and add-stock records a row.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == dateEdit.getId()){
            timepopup(dateEdit);
        }
        if (v.getId() == collectButton.getId()){
            String schemenamecharsequence = schemeNameEdit.getText().toString().trim();
            schemeNameEdit.setError(null);
            // Scheme name is checked first and trimmed, so a name of only spaces counts as empty
            // and shows a field error.
            if (schemenamecharsequence.trim().isEmpty()){
                schemeNameEdit.requestFocus();
                schemeNameEdit.setError("Please enter Scheme Name");
            }else if (nurseryNameSpinner.getSelectedItemPosition() == AdapterView.INVALID_POSITION){
                Toast.makeText(getApplicationContext(), "Please select Nursery Name", Toast.LENGTH_SHORT).show();
            }else {
                try {
                    getOutJson();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
           }
        }
        if (v.getId() == addStockButton.getId()){
            // The list is cleared and rebuilt from all recorded rows, so the new adapter always
            // shows every row added so far, not just the latest.
            stockArrayList.clear();
            // The checked radio button decides the type text; these exact strings are what
            // getOutJson compares against to group rows.
            if (polybagRadio.isChecked()){
                arrstktype.add("Poly Bag");
            } else if (rootTrainerRadio.isChecked()){
                arrstktype.add("Root Trainer");
            } else if (stumpsRadio.isChecked()){
                arrstktype.add("Stumps");
            }
            arrstksize.add(stockSizeSpinner.getSelectedItem().toString());
            arrstkspecies.add(speciesSpinner.getSelectedItem().toString());
            // Plant count is stored as trimmed text, not parsed, so any entry, including an empty
            // one, is sent as typed.
            arrstkplntcnt.add(Objects.requireNonNull(plantCountEdit.getText()).toString().trim());
            for (int i=0; i < arrstktype.size(); i++){
                stockArrayList.add(new Stock(arrstktype.get(i),arrstksize.get(i),
                        arrstkspecies.get(i),arrstkplntcnt.get(i)));
            }
            StockAdapter stockAdapter = new StockAdapter(NurseryProgressActivity.this,stockArrayList);
            stockListView.setAdapter(stockAdapter);
        }
    }
    /**
     * Uploads the progress report. It builds the top-level object (nursery id, scheme name, photo
     * names, jwt), groups the recorded rows by stock type into three per-type objects, then joins
     * them into a string body ending in
     * "stock":{"data":{"polybag":{...},"roottrainer":{...},"stumps":{...}}}. The server's
     * "message" is shown as a toast.
     */
    private void getOutJson() throws JSONException {
        final ProgressDialog pdprogressdialog = new ProgressDialog(this);
        pdprogressdialog.setMessage("Uploading Data...");
        pdprogressdialog.show();
        final JSONObject jsonObject1 = new JSONObject();
        final JSONObject showobj1 = new JSONObject();
        final JSONObject showobj2 = new JSONObject();
        final JSONObject showobj3 = new JSONObject();
        final JSONObject showobj7 = new JSONObject();
        final JSONObject showobj8 = new JSONObject();
        final JSONObject showobj4 = new JSONObject();
        final JSONObject showobj5 = new JSONObject();
        final JSONObject showobj6 = new JSONObject();
        final JSONArray sizepolbag = new JSONArray();
        final JSONArray sizeroottrainer = new JSONArray();
        final JSONArray sizestumps = new JSONArray();
        final JSONArray speciespolbag = new JSONArray();
        final JSONArray speciesroottrainer = new JSONArray();
        final JSONArray speciesstumps = new JSONArray();
        final JSONArray plntcntpolbag = new JSONArray();
        final JSONArray plntcntroottrainer = new JSONArray();
        final JSONArray plntcntstumps = new JSONArray();
        // Spinner position indexes nurseryIds; onClick has already rejected INVALID_POSITION
        // before this runs.
        jsonObject1.put("nursery_id",nurseryIds.get(nurseryNameSpinner.getSelectedItemPosition()));
        jsonObject1.put("name_of_the_scheme",Objects.requireNonNull(schemeNameEdit.getText()).toString().trim());
        String photopath1;
        // Only the file name after the last "/" is sent, so a photo saved as
        // .../NurseryProgress/NurseryProgress_X_1.jpeg contributes NurseryProgress_X_1.jpeg. With
        // only photo 1 taken the field becomes "NurseryProgress_X_1.jpeg, NA, NA".
        if (mediaFile1.exists()){
            photopath1 = String.valueOf(mediaFile1).substring(mediaFile1.toString().lastIndexOf("/")+1);
        } else {
            photopath1 = "NA";
        }
        String photopath2;
        if (mediaFile2.exists()){
            photopath2 = String.valueOf(mediaFile2).substring(mediaFile2.toString().lastIndexOf("/")+1);
        } else {
            photopath2 = "NA";
        }
        String photopath3;
        if (mediaFile3.exists()){
            photopath3 = String.valueOf(mediaFile3).substring(mediaFile3.toString().lastIndexOf("/")+1);
        } else {
            photopath3 = "NA";
        }
        jsonObject1.put("photos",photopath1+", "+photopath2+", "+photopath3);
        jsonObject1.put("jwt", userdetails.getUjwt());

        showobj1.put("data","polybag");
        showobj2.put("data","roottrainer");
        showobj3.put("data","stumps");
        // Walks the parallel lists once and sorts each row's size, species and count into the
        // arrays for its type, keeping row order. For example, rows Poly Bag, Stumps, Poly Bag
        // give sizepolbag two entries and sizestumps one.
        for (int i =0; i < arrstktype.size(); i++){
            if (arrstktype.get(i).equals("Poly Bag")){
                showobj1.put("data","polybag");
                // The name key is set only when at least one row of this type exists; a type with
                // no rows is still sent, holding empty size, speciesnames and noofplants arrays.
                showobj4.put("name",arrstktype.get(i));
                sizepolbag.put(arrstksize.get(i));
                speciespolbag.put(arrstkspecies.get(i));
                plntcntpolbag.put(arrstkplntcnt.get(i));
            } else if (arrstktype.get(i).equals("Root Trainer")){
                showobj2.put("data","roottrainer");
                showobj5.put("name",arrstktype.get(i));
                sizeroottrainer.put(arrstksize.get(i));
                speciesroottrainer.put(arrstkspecies.get(i));
                plntcntroottrainer.put(arrstkplntcnt.get(i));
            } else if (arrstktype.get(i).equals("Stumps")){
                showobj3.put("data","stumps");
                showobj6.put("name",arrstktype.get(i));
                sizestumps.put(arrstksize.get(i));
                speciesstumps.put(arrstkspecies.get(i));
                plntcntstumps.put(arrstkplntcnt.get(i));
            }
        }
        // Each fragment has the form "polybag":{...}, a quoted key followed by the per-type object
        // with its three arrays added. It is text, not a JSONObject, so it can be spliced into the
        // hand-built body below.
        String showobj1s = null;
        if (!String.valueOf(showobj1).equals(null)){
            showobj1s = '"' + showobj1.get("data").toString()+'"' + ":" + showobj4.put("size",sizepolbag).
                    put("speciesnames",speciespolbag).put("noofplants",plntcntpolbag);
        }
        String showobj2s = null;
        if (!String.valueOf(showobj2).equals(null)) {
            showobj2s = '"' + showobj2.get("data").toString() + '"' + ":" + showobj5.put("size",sizeroottrainer).
                    put("speciesnames",speciesroottrainer).put("noofplants",plntcntroottrainer);
        }
        String showobj3s = null;
        if (!String.valueOf(showobj3).equals(null)) {
            showobj3s = '"' + showobj3.get("data").toString() + '"' + ":" + showobj6.put("size",sizestumps).
                    put("speciesnames",speciesstumps).put("noofplants",plntcntstumps);
        }
        if (!showobj1s.contains("polybag")){
            showobj1s.replace("\"data\":{\"\"","\"data\":{\"polybag\"");
        }
        if (!showobj2s.contains("roottrainer")){
            showobj2s.replace("\"data\":{\"\"","\"data\":{\"roottrainer\"");
        }
        if (!showobj3s.contains("stumps")){
            showobj3s.replace("\"data\":{\"\"","\"data\":{\"stumps\"");
        }

        // Reopen the top-level object so the stock section can be appended by hand
        final String progresssaveobject = String.valueOf(jsonObject1).replaceAll("\\}$",",");
        // Dropping the top-level object's closing brace and appending the stock section yields one
        // object. For example {"jwt":"t"} becomes {"jwt":"t","stock":{"data":{...}}}, with the
        // three type fragments separated by commas inside data.
        final String requestBody = progresssaveobject + '"'+"stock"+'"'+":"+'{'+'"'+"data" +'"' +":" + '{' + showobj1s+","+showobj2s+","+showobj3s+"}"+"}"+'}';
        StringRequest stringRequest = new StringRequest(Request.Method.POST, api.nurseryProgress, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                String responsedata;
                try {
                    // A response without a "message" string, or one that is not JSON, is caught
                    // here and shows no toast.
                    JSONObject responseJson = new JSONObject(response);
                    responsedata = responseJson.getString("message");
                    Toast.makeText(getApplicationContext(), responsedata, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Shows the Volley error text and closes the dialog; the request is not retried.
                Toast.makeText(getApplicationContext(), error.fillInStackTrace().toString(), Toast.LENGTH_SHORT).show();
                pdprogressdialog.dismiss();
            }
        }){
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestBody.getBytes(StandardCharsets.UTF_8);
            }
        };
        // Same one-shot queue pattern as the name fetch: stopped after its single request
        // finishes, and the dialog is dismissed as soon as the request is queued.
        RequestQueue progressrequestqueue = Volley.newRequestQueue(this);
        progressrequestqueue.addRequestFinishedListener(request -> progressrequestqueue.stop());
        progressrequestqueue.add(stringRequest);
        pdprogressdialog.dismiss();
    }

    /**
     * Choosing a stock type makes the size spinner visible and reloads its options from a
     * string-array resource, which resets the size selection. It also enables the add-stock
     * button.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        addStockButton.setEnabled(true);
        switch (checkedId){
            case R.id.rbpolybag:
                stockSizeSpinner.setVisibility(View.VISIBLE);
                ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>(NurseryProgressActivity.this,
                        android.R.layout.simple_spinner_item,getResources().getStringArray(R.array.polybagsizes));
                dataAdapter1.setDropDownViewResource
                        (android.R.layout.simple_spinner_dropdown_item);
                dataAdapter1.notifyDataSetChanged();
                stockSizeSpinner.setAdapter(dataAdapter1);
                break;
            case R.id.rbroottrainer:
                stockSizeSpinner.setVisibility(View.VISIBLE);
                ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<>(NurseryProgressActivity.this,
                        android.R.layout.simple_spinner_item,getResources().getStringArray(R.array.roottrain));
                dataAdapter2.setDropDownViewResource
                        (android.R.layout.simple_spinner_dropdown_item);
                dataAdapter2.notifyDataSetChanged();
                stockSizeSpinner.setAdapter(dataAdapter2);
                break;
            case R.id.rbstumps:
                stockSizeSpinner.setVisibility(View.VISIBLE);
                ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<>(NurseryProgressActivity.this,
                        android.R.layout.simple_spinner_item,getResources().getStringArray(R.array.roottrain));
                dataAdapter3.setDropDownViewResource
                        (android.R.layout.simple_spinner_dropdown_item);
                dataAdapter3.notifyDataSetChanged();
                stockSizeSpinner.setAdapter(dataAdapter3);
        }
    }
    /**
     * Each spinner case re-selects the position just reported, so the choice made by the user
     * stands.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()){
            case R.id.pstklstvu:
                parent.getItemAtPosition(position);
                Objects.requireNonNull(stockListView.findViewHolderForAdapterPosition(position)).itemView.performClick();
                break;
            case R.id.fpspnname:
                parent.getItemAtPosition(position);
                nurseryNameSpinner.setSelection(position);
                break;
            case R.id.fpspspeciesname:
                parent.getItemAtPosition(position);
                speciesSpinner.setSelection(position);
                break;
            case R.id.fpspstockdd:
                parent.getItemAtPosition(position);
                stockSizeSpinner.setSelection(position);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    /**
     * Returns true only when all five permissions (read and write storage, camera, coarse and fine
     * location) are granted; any missing one sends the photo flow to requestPermission.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int result2 = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION);
        int result4 = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result5 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
        int result6 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        return result == PackageManager.PERMISSION_GRANTED &&
                result2 == PackageManager.PERMISSION_GRANTED &&
                result4 == PackageManager.PERMISSION_GRANTED &&
                result5 == PackageManager.PERMISSION_GRANTED &&
                result6 == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Asks for storage, camera and fine location in one system dialog, tagged with
     * PERMISSION_REQUEST_CODE.
     */
    private  void requestPermission() {
        ActivityCompat.requestPermissions(this,new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION},
                PERMISSION_REQUEST_CODE);
    }
    /**
     * Launches the camera to write a full-size JPEG for slot num (1 to 3) into Green
     * Records/NurseryProgress on external storage. The file name pattern is
     * NurseryProgress_ddMMyyyy_HHmmss_num.jpeg. The slot number doubles as the activity request
     * code.
     */
    public void capturePhoto(int num) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(),
                "Green Records/NurseryProgress");
        // If the folder cannot be created, the method returns without launching the camera and the
        // slot's file stays as it was.
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("Green Records",
                        "Oops! Failed create Green Records directory");
                return;
            }
        }
        final String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmss",Locale.getDefault()).format(new Date());
        String mImageName = "NurseryProgress"+"_"+timeStamp+"_"+num+".jpeg";
        // Sets both the slot field, read later by getOutJson, and mediaFile, read by
        // onActivityResult. Any num outside 1 to 3 leaves mediaFile at its previous value.
        if (num ==1){
            mediaFile1 = new File(mediaStorageDir.getPath() + File.separator + mImageName);
            mediaFile = mediaFile1;
        } else if (num ==2){
            mediaFile2 = new File(mediaStorageDir.getPath() + File.separator + mImageName);
            mediaFile = mediaFile2;
        } else if (num ==3) {
            mediaFile3 = new File(mediaStorageDir.getPath() + File.separator + mImageName);
            mediaFile = mediaFile3;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // FileProvider.getUriForFile throws IllegalArgumentException unless a provider with
            // this authority is registered and its paths cover the target directory.
            picUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mediaFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
        } else {
            picUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mediaFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
        }
        // The camera is started only if some app can handle the capture intent; otherwise nothing
        // happens and no file is created.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(cameraIntent, num);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        switch (resultCode) {
            case RESULT_OK:
                try {
                    if (imageReturnedIntent != null && imageReturnedIntent.getData() != null) {
                        if (requestCode == 1) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.fromFile(mediaFile), "image/jpeg");
                            startActivity(intent);
                        } else if (requestCode == 2) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.fromFile(mediaFile), "image/jpeg");
                            startActivity(intent);
                        } else if (requestCode == 3) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.fromFile(mediaFile), "image/jpeg");
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                }
                break;
        }
    }
    /**
     * Only picUri is stored; the slot files and mediaFile are not kept in the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        state.putParcelable("file_uri", picUri);
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null){
            picUri = savedInstanceState.getParcelable("file_uri");
        }
    }
}
