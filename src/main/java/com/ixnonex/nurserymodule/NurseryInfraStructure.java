/*
 * Collects a nursery infrastructure survey on one screen and posts it to the server as JSON. Text
 * fields, four spinners and checkboxes hold the inputs. Up to three photo checkboxes start the
 * camera, which writes into the files kept in mediaFile1 to mediaFile3. A tap on the coordinate
 * layout opens MapsActivity, and the point it returns is stored as that layout's helper text.
 * Tapping the collect button runs checkForNullValues, which either stops at the first missing
 * input or calls upLoadtoServer; postInfraStructure then reads every widget and photo field to
 * build the body, with request codes 1 to 3 used for photos and 9 for the map.
 */
package com.ixnonex.nurserymodule;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for the photo checkboxes, the spinner selections and view
 * clicks, so each callback tells its sources apart by comparing the view or its id.
 */
public class NurseryInfraStructure extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, View.OnClickListener {

    private TextInputLayout establishmentDateLayout, coordinateLayout;
    private Spinner nurseryTypeSpinner, protectionTypeSpinner, departmentSpinner, nurseryCategorySpinner;
    private CheckBox storeRoomCheckBox, restRoomCheckBox, mistChamberCheckBox, inspectionHutCheckBox, watchmenQuarterCheckBox, pipelineCheckBox, borewellCheckBox, wellCheckBox, canalCheckBox,photo1CheckBox, photo2CheckBox, photo3CheckBox;
    private TextInputEditText nurseryNameEdit, nurseryAreaEdit, inchargeNameEdit, inchargeDesignationEdit, inchargeMobileEdit, remarksEdit, establishmentDateEdit;
    private Button collectButton;

    /**
     * mediaFile points at the file most recently set up by capturePhoto, while the numbered fields
     * keep one file per photo slot for the upload.
     */
    private File mediaFile, mediaFile1, mediaFile2, mediaFile3;
    /**
     * Content URI given to the camera as its output target; the instance-state methods keep it
     * across recreation.
     */
    private Uri picUri;
    /**
     * Raw geometry string returned by MapsActivity under the "Geometry" extra.
     */
    private String track;
    private static final int PERMISSION_REQUEST_CODE = 200;
    private Login userdetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infra);
        getSupportActionBar().setTitle("Nursery Infrastructure Module");
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        userdetails = new Login(this);
        // These are non-null placeholders, so postInfraStructure can call exists() on every slot
        // without a null check; a slot gets a real path only when capturePhoto builds one for it.
        mediaFile1 = new File("");
        mediaFile2 = new File("");
        mediaFile3 = new File("");
        initInfraview();
    }

    private void initInfraview() {
        // Edit text initializing
        remarksEdit = findViewById(R.id.istextInputedittextremarks);
        establishmentDateLayout = findViewById(R.id.istextInputLayoutyoe);
        establishmentDateEdit = findViewById(R.id.istextInputedittextyoe);
        coordinateLayout = findViewById(R.id.istextInputLayoutcoordinate);
        inchargeMobileEdit = findViewById(R.id.istextInputedittextinchargemno);
        inchargeDesignationEdit = findViewById(R.id.istextInputedittextinchargedesignation);
        inchargeNameEdit = findViewById(R.id.istextInputedittextinchargename);
        nurseryAreaEdit = findViewById(R.id.istextInputedittextnurseryarea);
        nurseryNameEdit = findViewById(R.id.istextInputedittextnurseryname);
        // Spinner initializing
        protectionTypeSpinner = findViewById(R.id.isspprottype);
        departmentSpinner = findViewById(R.id.isspdept);
        nurseryCategorySpinner = findViewById(R.id.isspncategory);
        nurseryTypeSpinner = findViewById(R.id.isspntype);
        // Checkbox initializing
        watchmenQuarterCheckBox = findViewById(R.id.iscbwq);
        inspectionHutCheckBox = findViewById(R.id.iscbih);
        mistChamberCheckBox = findViewById(R.id.iscbmc);
        restRoomCheckBox = findViewById(R.id.iscbrestroom);
        storeRoomCheckBox = findViewById(R.id.iscbstoreroom);
        pipelineCheckBox = findViewById(R.id.iscbpl);
        wellCheckBox = findViewById(R.id.iscbw);
        canalCheckBox = findViewById(R.id.iscbc);
        borewellCheckBox = findViewById(R.id.iscbbw);
        photo1CheckBox = findViewById(R.id.iscbphoto1);
        photo2CheckBox = findViewById(R.id.iscbphoto2);
        photo3CheckBox = findViewById(R.id.iscbphoto3);
        // Button initializing
        collectButton = findViewById(R.id.isbtncollectfi);
        // calling select on Checkbox
        photo1CheckBox.setOnCheckedChangeListener(this);
        photo2CheckBox.setOnCheckedChangeListener(this);
        photo3CheckBox.setOnCheckedChangeListener(this);
        // calling select on spinner
        nurseryTypeSpinner.setOnItemSelectedListener(this);
        nurseryCategorySpinner.setOnItemSelectedListener(this);
        departmentSpinner.setOnItemSelectedListener(this);
        protectionTypeSpinner.setOnItemSelectedListener(this);
        coordinateLayout.setOnClickListener(this);
        // calling select on button
        collectButton.setOnClickListener(this);

        // The date comes from a picker rather than typing, so clicks on the edit text go to
        // onClick, which opens timepopup.
        establishmentDateLayout.setClickable(false);
        establishmentDateEdit.setTextInputLayoutFocusedRectEnabled(false);
        establishmentDateEdit.setClickable(false);
        establishmentDateEdit.setOnClickListener(this);
        // Prefills today's date in yyyy-MM-dd form; postInfraStructure takes the year from the
        // first four characters of this field.
        establishmentDateEdit.setText(getDate());
    }

    /**
     * An English locale keeps the digits and separators fixed whatever the device locale is.
     */
    private String getDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return simpleDateFormat.format(new Date());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only checking a box starts a capture; unchecking leaves its file field as it is, so a
        // photo already taken is still reported in the upload.
        if (buttonView == photo1CheckBox && isChecked) {
            // When a permission is missing, only the request dialog is shown and no photo is taken
            // in this call, so the box must be toggled again to open the camera.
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
     * Returns true only when all five permissions (storage read and write, camera, coarse and fine
     * location) are granted; if any one is denied, it returns false.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int result4 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result5 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
        int result6 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        return result == PackageManager.PERMISSION_GRANTED && result4 == PackageManager.PERMISSION_GRANTED
                && result1 == PackageManager.PERMISSION_GRANTED && result5 == PackageManager.PERMISSION_GRANTED
                && result6 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks in one dialog for the same five permissions that checkPermission tests.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION
        }, PERMISSION_REQUEST_CODE);
    }

    /**
     * Builds a file named from the current time and the slot number, stores it in the matching
     * numbered field and in mediaFile, and starts the camera with a FileProvider URI for it as the
     * output. num also serves as the request code that onActivityResult receives. For slot 2 the
     * name has the form Infrastructure_ddMMyyyy_HHmmss_2.jpeg.
     */
    public void capturePhoto(int num) {
        Intent camera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File folder = new File(Environment.getExternalStorageDirectory(), "Survey App/NurseryInfraStructure");
        // If the folder cannot be created, the method returns before touching any file field, so
        // the slot keeps its earlier file and no camera opens.
        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                Log.d("Survey App", "Oops! Failed create Survey App directory");
                return;
            }
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ddMMyyyy_HHmmss", java.util.Locale.getDefault());
        String date = simpleDateFormat.format(new Date());
        String photoFile = "Infrastructure_" + date + "_" + num + ".jpeg";
        if(num==1){
            mediaFile1 = new File(folder.getPath() + File.separator + photoFile);
            mediaFile=mediaFile1;
        }else if(num==2){
            mediaFile2 = new File(folder.getPath() + File.separator + photoFile);
            mediaFile=mediaFile2;
        }else if(num==3){
            mediaFile3 = new File(folder.getPath() + File.separator + photoFile);
            mediaFile=mediaFile3;
        }
        // getUriForFile needs a FileProvider declared under the package name plus ".fileprovider"
        // whose paths cover this folder; otherwise it throws IllegalArgumentException. The
        // read-grant flag lets the camera app use the content URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            camera_intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            picUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", mediaFile);
            camera_intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
        } else {
            picUri = FileProvider.getUriForFile(getApplicationContext(),
                    getPackageName() + ".fileprovider", mediaFile);
            camera_intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
        }
        // If no activity handles image capture, nothing starts. The slot's field already points at
        // the new file, which has not been created, so exists() stays false and the upload sends
        // "NA".
        if (camera_intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(camera_intent, num);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 9) {
            if (resultCode == RESULT_OK) {
                // The geometry string has "[(" and ")]" around the coordinates, and stripping them
                // leaves a comma-separated pair as helper text. For example, "[(77.59,12.97)]"
                // becomes "77.59,12.97", which postInfraStructure later splits.
                track = intent.getStringExtra("Geometry");
                coordinateLayout.setMinimumHeight(32);
                coordinateLayout.setHelperText(track.replace("[(", "").replace(")]", ""));
            }
            if (requestCode == 0) {
                track = null;
            }
        }
        // For a photo result the saved file is opened in a viewer; this happens only when the
        // result intent carries data, and any failure to launch the viewer is swallowed.
        if (resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null) {
            try {
                if (requestCode == 1) {
                    Intent intentq = new Intent(Intent.ACTION_VIEW);
                    // The viewer shows mediaFile rather than the numbered field, because mediaFile
                    // is the file set by the latest capturePhoto call.
                    intentq.setDataAndType(Uri.fromFile(mediaFile), "image/jpeg");
                    startActivity(intentq);
                } else if (requestCode == 2) {
                    Intent intentq = new Intent(Intent.ACTION_VIEW);
                    intentq.setDataAndType(Uri.fromFile(mediaFile), "image/jpeg");
                    startActivity(intentq);
                } else if (requestCode == 3) {
                    Intent intentq = new Intent(Intent.ACTION_VIEW);
                    intentq.setDataAndType(Uri.fromFile(mediaFile), "image/jpeg");
                    startActivity(intentq);
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saving picUri lets it survive if the activity is recreated while the camera is in front.
        savedInstanceState.putParcelable("file_uri", picUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            picUri = savedInstanceState.getParcelable("file_uri");
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Each case looks up the selected item and sets the same position back on its spinner; the
        // chosen value is read later through getSelectedItem in postInfraStructure.
        switch (adapterView.getId()) {
            case R.id.isspntype:
                adapterView.getItemAtPosition(position);
                nurseryTypeSpinner.setSelection(position);
                break;
            case R.id.isspncategory:
                adapterView.getItemAtPosition(position);
                nurseryCategorySpinner.setSelection(position);
                break;
            case R.id.isspdept:
                adapterView.getItemAtPosition(position);
                departmentSpinner.setSelection(position);
                break;
            case R.id.isspprottype:
                adapterView.getItemAtPosition(position);
                protectionTypeSpinner.setSelection(position);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onClick(View v) {
        // One handler serves three views; the id checks are separate ifs, and each view matches at
        // most one of them.
        if (v.getId() == establishmentDateEdit.getId()) {
            timepopup(establishmentDateEdit);
        }

        if (v.getId() == collectButton.getId()) {
            // requireNonNull throws before validation runs if an edit text returns null text.
            String nursery_name = Objects.requireNonNull(nurseryNameEdit.getText()).toString();
            String nursery_area = Objects.requireNonNull(nurseryAreaEdit.getText()).toString();
            String i_no = Objects.requireNonNull(inchargeMobileEdit.getText()).toString();
            String i_desig = Objects.requireNonNull(inchargeDesignationEdit.getText()).toString();
            String i_name = Objects.requireNonNull(inchargeNameEdit.getText()).toString();
            // A JSONException from building the body is only printed, so the user sees no message
            // for it.
            try {
                checkForNullValues(nursery_name, nursery_area, i_name, i_desig, i_no);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (v.getId() == coordinateLayout.getId()) {
            // Request code 9 sends the map's result to the coordinate branch of onActivityResult.
            Intent intent = new Intent(this, MapsActivity.class);
            startActivityForResult(intent, 9);
        }
    }

    /**
     * Checks the inputs in a fixed order and reports only the first problem, either by focusing
     * and marking the empty text field or by opening a spinner still at position 0, which counts
     * as nothing chosen. It calls upLoadtoServer only when every check passes. Old errors are
     * cleared first so that a corrected field loses its message.
     */
    private void checkForNullValues(String nursery_name, String nursery_area, String i_name, String i_desig, String i_no) throws JSONException {
        nurseryNameEdit.setError(null);
        nurseryAreaEdit.setError(null);
        inchargeMobileEdit.setError(null);
        inchargeDesignationEdit.setError(null);
        inchargeNameEdit.setError(null);
        nurseryTypeSpinner.setPrompt("Select Nursery Type");
        nurseryCategorySpinner.setPrompt("Select Nursery Category");
        departmentSpinner.setPrompt("Select Department");
        protectionTypeSpinner.setPrompt("Select Protection type");
        if ((nursery_name.trim().isEmpty())) {
            nurseryNameEdit.requestFocus();
            nurseryNameEdit.setError("Please enter Nursery Name");
        } else if ((nurseryTypeSpinner.getSelectedItemPosition() == 0)) {
            nurseryTypeSpinner.performClick();
            nurseryTypeSpinner.setPrompt("Select Nursery Type");
        } else if ((nurseryCategorySpinner.getSelectedItemPosition() == 0)) {
            nurseryCategorySpinner.performClick();
            nurseryCategorySpinner.setPrompt("Select Nursery Category");
        } else if ((departmentSpinner.getSelectedItemPosition() == 0)) {
            departmentSpinner.performClick();
            departmentSpinner.setPrompt("Select Department");
        } else if ((nursery_area.trim().isEmpty())) {
            nurseryAreaEdit.requestFocus();
            nurseryAreaEdit.setError("Please enter Nursery Area");
        } else if ((i_name.trim().isEmpty())) {
            inchargeNameEdit.requestFocus();
            inchargeNameEdit.setError("Please enter Incharge name");
        } else if ((i_desig.trim().isEmpty())) {
            inchargeDesignationEdit.requestFocus();
            inchargeDesignationEdit.setError("Please enter Incharge designation");
        } else if ((i_no.trim().isEmpty()) || (i_no.trim().length() < 10)) {
            inchargeMobileEdit.requestFocus();
            inchargeMobileEdit.setError("Please enter Incharge mobile number");
        } else if ((protectionTypeSpinner.getSelectedItemPosition() == 0)) {
            protectionTypeSpinner.performClick();
            protectionTypeSpinner.setPrompt("Select Protection type");
        } else {
            upLoadtoServer(nursery_name, nursery_area, i_name, i_desig, i_no);
        }

    }


    /**
     * Opens a date picker set to today. The parameter shadows the field of the same name, but
     * onClick passes that same view.
     */
    private void timepopup(final TextInputEditText establishmentDateEdit) {
        Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datepickerdialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, hence month + 1. The text layout comes from the
                // isfyoe string resource, and the year taken in postInfraStructure assumes it
                // begins with a four-digit year.
                establishmentDateEdit.setText(String.format(getString(R.string.isfyoe), year, month + 1, dayOfMonth));
            }
        }, year, month, day);
        datepickerdialog.show();
    }

    /**
     * Shows a progress dialog and passes it on so that postInfraStructure can dismiss it.
     */
    private void upLoadtoServer(String nursery_name, String nursery_area, String i_name, String i_desig, String i_no) throws JSONException {
        //progresss dialog box used to show the progress
        final ProgressDialog progressDialog = new ProgressDialog(NurseryInfraStructure.this);
        progressDialog.setMessage("Uploading Data...");
        progressDialog.show();
        postInfraStructure(progressDialog, nursery_name, nursery_area, i_name, i_desig, i_no);
    }

    /**
     * Builds the JSON body from the given strings and the current widget state, then queues one
     * POST to api.infraStructure on a new Volley queue. Every key comes from a string resource, so
     * each key's text is set there.
     */
    private void postInfraStructure(final ProgressDialog progressDialog, String nursery_name, String nursery_area, String i_name, String i_desig, final String i_no) throws JSONException {
        // creating the request queue using volley
        RequestQueue requestQueue;
        requestQueue = Volley.newRequestQueue(NurseryInfraStructure.this);
        // Each submit creates its own queue, and stopping it when the request finishes releases
        // its dispatcher threads instead of leaving one queue running per tap.
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        ArrayList facilities = new ArrayList();
        ArrayList sources = new ArrayList();
        final JSONObject jsonBody = new JSONObject();
        jsonBody.put(getString(R.string.strNname), nursery_name);
        jsonBody.put(getString(R.string.strNtype), nurseryTypeSpinner.getSelectedItem().toString());
        jsonBody.put(getString(R.string.strNcategory), nurseryCategorySpinner.getSelectedItem().toString());
        jsonBody.put(getString(R.string.strAdept), departmentSpinner.getSelectedItem().toString());
        jsonBody.put(getString(R.string.strNarea), nursery_area);
        jsonBody.put(getString(R.string.strPtype), protectionTypeSpinner.getSelectedItem().toString());
        if(pipelineCheckBox.isChecked()){
            sources.add("Pipeline");
        }
        if(borewellCheckBox.isChecked()){
            sources.add("Borewell");
        }
        if(wellCheckBox.isChecked()){
            sources.add("Well");
        }
        if(canalCheckBox.isChecked()){
            sources.add("Canal");
        }
        // ArrayList.toString gives "[Pipeline, Well]", so removing the brackets sends "Pipeline,
        // Well", and an empty string when nothing is checked.
        jsonBody.put(getString(R.string.strWsource), sources.toString().replace("[", "").replace("]", ""));
        jsonBody.put(getString(R.string.strIname), i_name);
        jsonBody.put(getString(R.string.strIdesig), i_desig);
        jsonBody.put(getString(R.string.strImnumber), i_no);
        // Only the file name after the last "/" goes into the body, so
        // ".../NurseryInfraStructure/Infrastructure_x_1.jpeg" gives "Infrastructure_x_1.jpeg"; a
        // slot with no file on disk sends "NA". The image bytes are not part of this request.
        if (mediaFile1.exists()) {
            String fpath1 = mediaFile1.toString().substring(mediaFile1.toString().lastIndexOf("/") + 1);
            jsonBody.put(getString(R.string.strP1), fpath1);
        } else {
            jsonBody.put(getString(R.string.strP1), "NA");
        }
        if (mediaFile2.exists()) {
            String fpath2 = mediaFile2.toString().substring(mediaFile2.toString().lastIndexOf("/") + 1);
            jsonBody.put(getString(R.string.strP2), fpath2);
        } else {
            jsonBody.put(getString(R.string.strP2), "NA");
        }
        if (mediaFile3.exists()) {
            String fpath3 = mediaFile3.toString().substring(mediaFile3.toString().lastIndexOf("/") + 1);
            jsonBody.put(getString(R.string.strP3), fpath3);
        } else {
            jsonBody.put(getString(R.string.strP3), "NA");
        }
        // The default helper text means no point was picked, so empty latitude and longitude are
        // sent. Otherwise the text is split on commas, and the second part is sent as latitude and
        // the first as longitude; text with no comma makes items[1] throw
        // ArrayIndexOutOfBoundsException.
        if (!coordinateLayout.getHelperText().equals("Latitude and Longitude (Points)")) {
            String[] items = coordinateLayout.getHelperText().toString().split(",");
            jsonBody.put(getString(R.string.strLat), items[1]);
            jsonBody.put(getString(R.string.strLon), items[0]);
        } else {
            jsonBody.put(getString(R.string.strLat), "");
            jsonBody.put(getString(R.string.strLon), "");
        }

        // The first four characters are sent as the establishment year; text shorter than four
        // characters makes substring throw.
        jsonBody.put(getString(R.string.strEyear), establishmentDateEdit.getText().toString().substring(0, 4));
        if(storeRoomCheckBox.isChecked()){
            facilities.add("Store Room");
        }
        if(restRoomCheckBox.isChecked()){
            facilities.add("Rest Room");
        }
        if(mistChamberCheckBox.isChecked()){
            facilities.add("Mist Chamber");
        }
        if(inspectionHutCheckBox.isChecked()){
            facilities.add("Inspection Hut");
        }
        if(watchmenQuarterCheckBox.isChecked()){
            facilities.add("Watchmen Quarter");
        }

        jsonBody.put(getString(R.string.strOfacilities), facilities.toString().replace("[", "").replace("]", ""));
        jsonBody.put(getString(R.string.strRmrks), remarksEdit.getText().toString());
        // The token value is whatever userdetails.getUjwt() returns.
        jsonBody.put(getString(R.string.strToken), userdetails.getUjwt());
        final String requestBody = jsonBody.toString();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                api.infraStructure, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    Toast.makeText(getApplicationContext(), json.get("message").toString(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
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
            public byte[] getBody() throws AuthFailureError {
                return requestBody.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

        };
// add the request object to the queue to be executed
        requestQueue.add(stringRequest);
        // add only schedules the request and returns before any response, so the dialog closes
        // right after the request is queued.
        progressDialog.dismiss();
    }


}
