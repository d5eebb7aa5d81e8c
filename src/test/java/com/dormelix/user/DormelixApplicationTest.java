/*
 * Checks three things: Robolectric builds the manifest's application class, starting that class
 * installs the app's crash handler as the default uncaught-exception handler, and the version name
 * ends up as a query parameter of the login address.
 */
package com.dormelix.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.dormelix.user.constant.Constants;
import com.dormelix.user.crash.AppExceptionHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DormelixApplicationTest {

    @Test
    public void startsFromTheManifestWithCrashHandlerAndVersionInThePaths() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DormelixApplication);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof AppExceptionHandler);
        assertEquals("1", Constants.VERSION_NAME);
        // The address is passed as the assertion message, so a failure prints the full login URL.
        assertTrue(Constants.URLConstants.LOGIN, Constants.URLConstants.LOGIN.endsWith("?version=1&platform=Android"));
    }
}
