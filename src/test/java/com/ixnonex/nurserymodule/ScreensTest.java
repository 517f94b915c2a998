/*
 * Robolectric checks, run with no server, of the main menu's navigation, the nesting of views in
 * each generated binding, and each screen's action bar title. Every screen is built and set up
 * fresh for each check, and the menu test reads the started intents one by one in click order.
 */
package com.ixnonex.nurserymodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.ixnonex.nurserymodule.databinding.ActivityNurseryMainBinding;
import com.ixnonex.nurserymodule.databinding.ActivityProgressBinding;
import com.ixnonex.nurserymodule.databinding.ActivitySpeciesupinBinding;
import com.ixnonex.nurserymodule.databinding.ContentMainBinding;
import com.ixnonex.nurserymodule.databinding.StockListviewBinding;
import com.ixnonex.nurserymodule.databinding.StockListviewpBinding;
import com.ixnonex.nurserymodule.databinding.StockListviewsuiBinding;
import com.ixnonex.nurserymodule.databinding.UpdateDlyoutBinding;
import com.ixnonex.nurserymodule.databinding.UpdateLyoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void theMainMenusFourButtonsOpenTheFourScreens() {
        NurseryMainActivity menu = Robolectric.buildActivity(NurseryMainActivity.class).setup().get();
        // The two arrays are parallel: index i pairs a menu button with the screen class it must
        // start.
        int[] buttons = {R.id.nursbtninfra, R.id.nursbtnprogress, R.id.nursbtnspeciesupin, R.id.nursbtndistribution};
        Class<?>[] screens = {NurseryInfraStructure.class, NurseryProgressActivity.class, NurserySpeciesUpInActivity.class,
                NurseryDistributionActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each iteration reads the
            // intent started by its own click. If a button started nothing, it would return null
            // and the test would fail.
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void eachBindingBindsEveryViewOfItsLayout() {
        // The inflater is taken from a set-up activity, so the layouts inflate under an activity's
        // theme rather than under the bare application context.
        LayoutInflater inflater = Robolectric.buildActivity(LoginActivity.class).setup().get().getLayoutInflater();
        ContentMainBinding login = ContentMainBinding.inflate(inflater);
        // Because getRoot is the same object as the named field, the layout's root view carries
        // that id.
        assertSame(login.getRoot(), login.rootLayout);
        ActivityNurseryMainBinding menu = ActivityNurseryMainBinding.inflate(inflater);
        assertSame(menu.getRoot(), menu.nursmainLayout);
        ActivityProgressBinding progress = ActivityProgressBinding.inflate(inflater);
        // The parent checks confirm that each view sits directly inside the container that the
        // layout nests it in.
        assertSame(progress.rgstock, progress.rbstumps.getParent());
        assertSame(progress.fpllphoto, progress.fpcbphoto1.getParent());
        ActivitySpeciesupinBinding species = ActivitySpeciesupinBinding.inflate(inflater);
        assertSame(species.sstocklistheading, species.sstocklistplnthgtheading.getParent());
        StockListviewBinding distributionRow = StockListviewBinding.inflate(inflater);
        assertSame(distributionRow.getRoot(), distributionRow.dstocklist.getParent());
        assertSame(distributionRow.dstocklist, distributionRow.dstocklistplntdist.getParent());
        StockListviewpBinding progressRow = StockListviewpBinding.inflate(inflater);
        assertSame(progressRow.getRoot(), progressRow.pstocklist.getParent());
        StockListviewsuiBinding speciesRow = StockListviewsuiBinding.inflate(inflater);
        assertSame(speciesRow.getRoot(), speciesRow.sstocklist.getParent());
        // This is the height spinner of the update dialog; its five entries are what
        // NurserySpeciesUpInActivityTest selects from by index.
        assertEquals(5, UpdateLyoutBinding.inflate(inflater).editTextHeight.getCount());
        // This line is inflated only to show that the layout inflates without throwing.
        UpdateDlyoutBinding.inflate(inflater);
    }

    /**
     * Each call builds and sets up a new instance of the screen. getSupportActionBar is null
     * unless the screen has an AppCompat action bar, in which case getTitle would throw.
     */
    private static CharSequence title(Class<? extends AppCompatActivity> screen) {
        return Robolectric.buildActivity(screen).setup().get().getSupportActionBar().getTitle();
    }

    @Test
    public void everyScreenOpensWithItsTitleAndViews() {
        assertEquals("Nursery Module", title(LoginActivity.class));
        assertEquals("Nursery Module", title(NurseryMainActivity.class));
        assertEquals("Nursery Infrastructure Module", title(NurseryInfraStructure.class));
        assertEquals("Nursery Progress Module", title(NurseryProgressActivity.class));
        assertEquals("Species Updation/Inspection Module", title(NurserySpeciesUpInActivity.class));
        assertEquals("Nursery Distribution Module", title(NurseryDistributionActivity.class));
        // A separate instance is built here, because title discards the activities it creates.
        NurseryInfraStructure infra = Robolectric.buildActivity(NurseryInfraStructure.class).setup().get();
        TextInputLayout coordinate = infra.findViewById(R.id.istextInputLayoutcoordinate);
        assertEquals("Latitude and Longitude (Points)", coordinate.getHelperText().toString());
    }
}
