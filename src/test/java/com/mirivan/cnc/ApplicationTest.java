/*
 * Checks that Robolectric starts the application class the manifest declares, and that the
 * application publishes itself in both static context fields.
 */
package com.mirivan.cnc;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.core.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void theManifestApplicationStarts() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app.getClass().getName(), app instanceof CncApplication);
        // assertSame requires the same instance, not an equal one, so the application object
        // itself must be stored.
        assertSame(app, App.appContext);
        assertSame(app, CncApplication.appContext2);
    }
}
