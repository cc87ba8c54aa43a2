package com.meltevex.trip.account;

import static org.junit.Assert.assertTrue;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void logsInToHome() {
        assertTrue(host.startLoggedIn("13800000001", "123456") instanceof HomeActivity);
    }
}
