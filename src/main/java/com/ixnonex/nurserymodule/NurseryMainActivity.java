/*
 * Shows the nursery module's menu of four buttons, each of which opens one screen: infrastructure,
 * progress, species and distribution. The activity is itself the click listener for all four, set
 * up in initMainview.
 */
package com.ixnonex.nurserymodule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class NurseryMainActivity extends AppCompatActivity implements View.OnClickListener {

    private Button infraButton, progressButton, speciesUpInButton, distributionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nursery_main);
        initMainview();

    }

    private void initMainview() {
        //button initialization
        infraButton = findViewById(R.id.nursbtninfra);
        progressButton = findViewById(R.id.nursbtnprogress);
        speciesUpInButton = findViewById(R.id.nursbtnspeciesupin);
        distributionButton = findViewById(R.id.nursbtndistribution);
        //button onclick
        infraButton.setOnClickListener(this);
        progressButton.setOnClickListener(this);
        speciesUpInButton.setOnClickListener(this);
        distributionButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == infraButton.getId()) {
            Intent infra = new Intent(this, NurseryInfraStructure.class);
            startActivity(infra);
        }
        if (v.getId() == progressButton.getId()) {
            Intent progress = new Intent(this, NurseryProgressActivity.class);
            startActivity(progress);
        }
        if (v.getId() == speciesUpInButton.getId()) {
            Intent speciesupin = new Intent(this, NurserySpeciesUpInActivity.class);
            startActivity(speciesupin);
        }
        if (v.getId() == distributionButton.getId()) {
            Intent distribution = new Intent(this, NurseryDistributionActivity.class);
            startActivity(distribution);
        }
    }
}
