/*
 * Drives LoginActivity through its real views against the LcmApiServer that StandIn.start returns.
 * The tests cover a correct sign-in, a refused password, and the two empty-field checks. Replies
 * arrive asynchronously, so the first two tests wait with StandIn.await before asserting.
 */
package com.ixnonex.nurserymodule;

import static com.ixnonex.nurserymodule.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import lcmapi.LcmApiServer;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.ixnonex.nurserymodule.databinding.ContentMainBinding;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LcmApiServer server;
    private LoginActivity activity;
    private ContentMainBinding views;

    @Before
    public void open() throws Exception {
        server = StandIn.start();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The views are bound from the activity's own root, so the tests type into and click the
        // same widgets that onClick reads.
        views = ContentMainBinding.bind(activity.findViewById(R.id.rootLayout));
    }

    @After
    public void stop() {
        server.stop();
    }

    private void signIn(String username, String password) {
        views.editTextLoginUsername.setText(username);
        views.editTextLoginPassword.setText(password);
        views.buttonLoginActivity.performClick();
    }

    @Test
    public void aGoodSignInKeepsTheIssuedTokenAndOpensTheMenu() throws Exception {
        signIn(StandIn.USER, StandIn.PASSWORD);
        // onResponse finishes only after storing the token and starting the menu, so waiting for
        // finishing means both have happened.
        await(activity::isFinishing);
        Intent menu = shadowOf(activity).getNextStartedActivity();
        assertEquals(NurseryMainActivity.class.getName(), menu.getComponent().getClassName());
        String jwt = new Login(activity).getUjwt();
        // Posting the stored token to api.nurseryName shows the token is usable; with nothing
        // created in this test, the "data" array is expected to be empty.
        JSONObject names = StandIn.post(api.nurseryName, new JSONObject().put("jwt", jwt));
        assertEquals(0, names.getJSONArray("data").length());
    }

    @Test
    public void aWrongPasswordShowsTheRefusalAndStays() throws Exception {
        signIn(StandIn.USER, "wrong");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast shows the refusal body's "message", and the stored token stays at its default
        // because setUjwt never ran.
        assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", new Login(activity).getUjwt());
    }

    @Test
    public void anEmptyFieldGetsItsErrorAndNothingIsSent() throws Exception {
        signIn("", StandIn.PASSWORD);
        assertEquals("Please enter Username", views.editTextLoginUsername.getError().toString());
        signIn(StandIn.USER, "");
        assertEquals("Please enter Password", views.editTextLoginPassword.getError().toString());
        // Validation happens synchronously inside the click. A stray request would answer later,
        // so the test sleeps and drains the main looper before checking that no toast appeared and
        // the screen did not finish.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
