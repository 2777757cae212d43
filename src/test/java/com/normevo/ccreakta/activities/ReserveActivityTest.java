package com.normevo.ccreakta.activities;

import static org.junit.Assert.assertTrue;

import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.Device;
import com.normevo.ccreakta.fragments.activities.activitiesdecoupled.ActivitiesDetailsFragmentExtendedView;
import com.normevo.ccreakta.newdesign.front.activities.NewActivitiesInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * The activities jobs from the app's start: the activity sheet of today (from the side menu),
 * a court's next free slot reserved and found on the sheet and in My Reservations; a slot whose
 * time has passed is refused on the sheet. The sheet's slots run 07:00 AM to 08:00 PM, so the
 * reserving tests need a free slot left today on the phone's clock.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ReserveActivityTest {

    private AppDriver toSheet() {
        AppDriver app = new AppDriver().launch();
        app.type("edtClubId", "1001").tap("btnConnect");
        app.type("edtUserName", "john").type("edtPassword", "secret1").tap("btnSignIn");
        app.tap("linBackButton").tap("Activities");
        assertTrue(app.describe(), app.topFragment() instanceof NewActivitiesInfoFragment);
        return app;
    }

    /** Reserves Court 2 at the sheet's first open time; the screen asks for durations after half a second. */
    private AppDriver reserveCourt2() {
        AppDriver app = toSheet();
        app.tap("Court 2");
        assertTrue(app.describe(), app.topFragment() instanceof ActivitiesDetailsFragmentExtendedView);
        Device.stay(app, 1000);
        app.settle(1000);
        app.tap("btnConfirm");
        assertTrue(app.describe(), app.shows("Your reservation has been confirmed."));
        // the confirmation's Share/Ok dialog is closed with back: its Ok passes no answer to the
        // screen's callback (DockActivity's four-argument showDialog reads title, message, okay)
        app.back().back();
        return app;
    }

    @Test
    public void memberReservesACourtAndFindsItInMyReservations() {
        AppDriver app = reserveCourt2();
        assertTrue(app.describe(), app.topFragment() instanceof NewActivitiesInfoFragment);
        assertTrue("the sheet shows the slot taken: " + app.describe(), app.shows("John Carter"));
        // the sheet's back button goes home, the home's opens the side menu
        app.tap("linBackButton").tap("linBackButton").tap("My Reservations");
        assertTrue(app.describe(), app.shows("Tennis - Court 2"));
    }

    @Test
    public void aSlotWhoseTimeHasPassedIsRefused() {
        AppDriver app = toSheet();
        app.tap("txtMorning").tap("08:00 AM");
        app.tap("Time Passed");
        assertTrue(app.describe(), app.shows("You need to select future date for reservation"));
        app.back();
        assertTrue(app.describe(), app.topFragment() instanceof NewActivitiesInfoFragment);
    }
}
