/*
 * Asks for fine location if it is not yet granted, then reads the GPS provider. It takes the last
 * known fix when there is one and otherwise waits for the next update. The first location received
 * ends the activity with RESULT_OK. A refused request ends it with no result set, so the caller
 * gets RESULT_CANCELED.
 */
package com.ixnonex.nurserymodule;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Stand-in for the map screen: no map SDK can run here, so this plain activity takes the device's
 * location from LocationManager and returns it to the caller as the extra "Geometry", "[(lon,lat)]".
 */
public class MapsActivity extends AppCompatActivity implements LocationListener {

    private static final int PERMISSION_REQUEST_CODE = 300;
    private LocationManager locationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("Nursery Location");
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locate();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is interrupted, is treated like a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locate();
        } else {
            finish();
        }
    }

    @SuppressLint("MissingPermission")
    private void locate() {
        Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            onLocationChanged(last);
        } else {
            // A minimum time and distance of zero deliver the first update as soon as the provider
            // has one.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // Updates are removed first so that a later fix cannot call setResult and finish again.
        locationManager.removeUpdates(this);
        // A fix at latitude 12.9716 and longitude 77.5946 returns "[(77.5946,12.9716)]", with the
        // longitude first.
        setResult(RESULT_OK, new Intent().putExtra("Geometry", "[(" + location.getLongitude() + "," + location.getLatitude() + ")]"));
        finish();
    }
}
