/*
 * Builds a set-up Activity under Robolectric and checks that a CommonDialog opened on it shows,
 * ignores the back key, and closes only on dismiss.
 */
package dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The dialog in the host that serves it: an Activity under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {
	@Test
	public void itShowsStaysOnBackAndClosesOnDismiss() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		CommonDialog dialog = new CommonDialog(activity);
		dialog.show();
		assertTrue(dialog.isShowing());
		// Back leaves the dialog showing, so only dismiss closes it.
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
		dialog.dismiss();
		assertFalse(dialog.isShowing());
	}
}
