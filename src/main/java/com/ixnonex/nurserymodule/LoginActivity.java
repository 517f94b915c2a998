/*
 * Checks the two sign-in fields, posts them as a JSON body to api.userLogin and, when the reply
 * carries a "jwt" string, stores it through Login, opens NurseryMainActivity and finishes. Any
 * other reply, and any error, is shown as a short toast while the screen stays open. Each sign-in
 * builds its own Volley queue, which stops itself once its one request has finished.
 */
package com.ixnonex.nurserymodule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixnonex.nurserymodule.databinding.ContentMainBinding;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher: signs the user in at lcm-api, keeps the token in {@link Login} and opens the main
 * menu.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    private ContentMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.buttonLoginActivity.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the username is trimmed, so a username of spaces counts as empty while the password
        // is sent exactly as typed. Errors from an earlier tap are cleared before checking, and
        // the username is checked first, so with both fields empty only the username gets an
        // error.
        String username = binding.editTextLoginUsername.getText().toString().trim();
        String password = binding.editTextLoginPassword.getText().toString();
        binding.editTextLoginUsername.setError(null);
        binding.editTextLoginPassword.setError(null);
        if (username.isEmpty()) {
            binding.editTextLoginUsername.requestFocus();
            binding.editTextLoginUsername.setError("Please enter Username");
        } else if (password.isEmpty()) {
            binding.editTextLoginPassword.requestFocus();
            binding.editTextLoginPassword.setError("Please enter Password");
        } else {
            try {
                signIn(username, password);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void signIn(String username, String password) throws JSONException {
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("username", username);
        jsonBody.put("password", password);
        final String requestBody = jsonBody.toString();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, api.userLogin, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // A reply that is not JSON or has no "jwt" string throws here before anything
                    // is stored or started, and the catch shows the raw reply text instead.
                    new Login(LoginActivity.this).setUjwt(new JSONObject(response).getString("jwt"));
                    startActivity(new Intent(LoginActivity.this, NurseryMainActivity.class));
                    finish();
                } catch (JSONException e) {
                    Toast.makeText(getApplicationContext(), response, Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String refusal = error.toString();
                // networkResponse is null when no HTTP reply arrived. When an error reply has a
                // JSON "message", such as "Invalid username or password", that text replaces the
                // generic VolleyError text. A body that isn't such JSON keeps the generic text.
                if (error.networkResponse != null) {
                    try {
                        refusal = new JSONObject(new String(error.networkResponse.data, StandardCharsets.UTF_8)).getString("message");
                    } catch (JSONException ignored) {
                    }
                }
                Toast.makeText(getApplicationContext(), refusal, Toast.LENGTH_SHORT).show();
            }
        }) {
            // StringRequest sends form parameters by default, so these two overrides make the POST
            // carry the JSON string as UTF-8 bytes with a matching content type.
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestBody.getBytes(StandardCharsets.UTF_8);
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // The queue is stopped after its request finishes, whether it succeeded or failed, so
        // repeated taps don't leave one running queue per tap.
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        requestQueue.add(stringRequest);
    }
}
