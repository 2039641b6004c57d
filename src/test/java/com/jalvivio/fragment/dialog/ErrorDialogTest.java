/*
 * Robolectric tests of ErrorDialog over a fresh MainActivity_. The dialog is found by its tag once
 * the looper idles, cannot be cancelled, and shows the generic API error text by default. Its
 * positive button follows the TYPE. A raw message appears only after the stored base URL is
 * switched to the development host, and a second show leaves the first dialog alone.
 */
package com.jalvivio.fragment.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalvivio.activity.MainActivity_;
import com.jalvivio.cz.scootshop.R;
import com.jalvivio.preferences.Configuration_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorDialogTest {
    MainActivity_ activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity_.class).setup().get();
    }

    /**
     * Showing goes through a fragment transaction, so the looper must idle before
     * findFragmentByTag can see the fragment.
     */
    ErrorDialog shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return (ErrorDialog) activity.getSupportFragmentManager().findFragmentByTag("ErrorDialog");
    }

    String message(ErrorDialog fragment) {
        return ((TextView) fragment.getDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void titledGenericAndNotCancelable() {
        ErrorDialog.show(activity, ErrorDialog.TYPE.INIT, "boom");
        ErrorDialog fragment = shown();
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        assertFalse(fragment.isCancelable());
        assertEquals("Scootshop", shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.gen_api_error), message(fragment));
    }

    @Test
    public void buttonsFollowTheType() {
        // The array is indexed by ordinal, so entries follow TYPE's declaration order and the enum
        // may have at most four values; null means the button is GONE.
        String[] expected = {"Retry", null, "OK", null};
        for (ErrorDialog.TYPE type : ErrorDialog.TYPE.values()) {
            // Each type gets a new activity, because a show while an earlier dialog is still up is
            // dropped.
            start();
            ErrorDialog.show(activity, type);
            View button = ((AlertDialog) shown().getDialog()).getButton(AlertDialog.BUTTON_POSITIVE);
            String text = expected[type.ordinal()];
            assertEquals(type.name(), text == null ? View.GONE : View.VISIBLE, button.getVisibility());
            if (text != null) assertEquals(text, ((TextView) button).getText().toString());
        }
    }

    @Test
    public void rawMessageOnlyAgainstTheDevelopmentServer() {
        // Writes through the generated preference accessor, so the dialog sees the changed base
        // URL when it builds its text.
        new Configuration_(activity).baseUrl().put("app-dev.vendor.example");
        ErrorDialog.show(activity, ErrorDialog.TYPE.SCREEN, "500 from /cart");
        assertEquals("500 from /cart", message(shown()));
    }

    @Test
    public void secondShowIsDropped() {
        ErrorDialog.show(activity, ErrorDialog.TYPE.SCREEN);
        ErrorDialog first = shown();
        ErrorDialog.show(activity, ErrorDialog.TYPE.INIT, "later");
        assertEquals(first, shown());
        // A count of exactly one shows the second show added no fragment, beyond the first still
        // being found.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }
}
