/*
 * Robolectric tests of the sheet of activity descriptions that opens from the page's 宜 text.
 * openApril4th navigates to 4 April 2024 through the timeInMillis argument and waits until
 * txtDescDo shows the expected text; the tests then tap that text. When the day has its row, the
 * sheet lists one card per 宜 word, and each card's description matches the activity table. When
 * the row is deleted, the text reads "-" and the tap adds no sheet.
 */
package com.solrotro.calendar.ui.nongli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nlf.calendar.Solar;
import com.solrotro.calendar.AppTestRunner;
import com.solrotro.calendar.MainActivity;
import com.solrotro.calendar.R;
import com.solrotro.calendar.db.AppDatabase;
import com.solrotro.calendar.model.ActivityItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(AppTestRunner.class)
public class ActivityDescFragmentTest {
    /**
     * Split on spaces this gives the five card titles in the order the cards must follow.
     */
    private static final String DO_0404 = "祭祀 求医 治病 解除 馀事勿取";

    /**
     * Set by openApril4th and read by both tests afterwards.
     */
    private NongliFragment fragment;
    private TextView txtDescDo;

    /** Starts the app, shows 2024-04-04 (a 戊 day) and waits until its 宜 text has loaded. */
    private void openApril4th(String expectedDo) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle args = new Bundle();
        // The page takes the day as epoch milliseconds under timeInMillis; here they are built
        // from local noon of the day through the lunar library's Solar.
        args.putLong("timeInMillis", Solar.fromYmdHms(2024, 4, 4, 12, 0, 0).getCalendar().getTimeInMillis());
        activity.navControllerLiveData.getValue().navigate(R.id.nav_frag_nongli, args);
        ShadowLooper.idleMainLooper();
        // The activity's primary navigation fragment is the NavHostFragment, and its own primary
        // child is the page just navigated to.
        fragment = (NongliFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        txtDescDo = fragment.requireView().findViewById(R.id.txtDescDo);
        // Waiting for the exact text, not just any text, ties the wait to this day's rows.
        AppTestRunner.idleUntil(() -> expectedDo.equals(txtDescDo.getText().toString()));
    }

    @Test
    public void theDoTextOpensOneCardPerActivityWithItsDescription() {
        openApril4th(DO_0404);
        txtDescDo.performClick();
        ShadowLooper.idleMainLooper();
        // descFragment is the sheet the page keeps; its cards fill after the tap, so the wait
        // below holds until at least one card exists.
        ActivityDescFragment sheet = fragment.descFragment;
        RecyclerView cards = sheet.requireView().findViewById(R.id.recycleViewActivityDesc);
        AppTestRunner.idleUntil(() -> cards.getAdapter().getItemCount() > 0);

        String[] titles = DO_0404.split(" ");
        assertEquals(titles.length, cards.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            // getSelectedItem(i) gives the model behind card i; its title must follow the 宜 order
            // and its desc must equal desc_zh_cn of the activity row with that title.
            ActivityItem item = sheet.getSelectedItem(i);
            assertEquals(titles[i], item.title);
            // The expected description is read straight from the app's database, so the check
            // follows whatever the bundled data holds; try-with-resources closes the cursor.
            try (Cursor row = AppDatabase.getInstance(fragment.requireContext()).getOpenHelper().getReadableDatabase()
                    .query("SELECT desc_zh_cn FROM activity WHERE title_zh_cn = ?", new Object[]{titles[i]})) {
                row.moveToFirst();
                assertEquals(row.getString(0), item.desc);
            }
        }
        // A RecyclerView creates its child views only during layout, so it is measured at 480 px
        // wide with unbounded height and laid out; otherwise getChildAt(0) would be null.
        cards.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        cards.layout(0, 0, 480, cards.getMeasuredHeight());
        TextView title = cards.getChildAt(0).findViewById(R.id.txtTitle);
        assertEquals("祭祀", title.getText().toString());
        // The first card's title takes the earth colour, the same colour the page gives the 戊 day.
        assertEquals(ContextCompat.getColor(fragment.requireContext(), R.color.wu_xing_earth), title.getCurrentTextColor());

        // A second tap while the sheet shows opens no second one.
        txtDescDo.performClick();
        ShadowLooper.idleMainLooper();
        // The count is taken in the manager the page itself sits in; exactly one sheet means the
        // second tap added nothing.
        assertEquals(1, fragment.getParentFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ActivityDescFragment).count());
    }

    @Test
    public void aDayWithNoRowShowsDashAndItOpensNothing() {
        // Removing this row is what makes openApril4th expect "-" in place of the day's usual 宜
        // text.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase()
                .execSQL("DELETE FROM daily_do_dont WHERE month_zhi_id = ? AND day_gan_zhi_id = ?", new Object[]{5, 35});
        openApril4th("-");
        assertEquals("-", ((TextView) fragment.requireView().findViewById(R.id.txtDescDont)).getText().toString());
        txtDescDo.performClick();
        ShadowLooper.idleMainLooper();
        // The sheet object exists, but isAdded() stays false because it was never shown.
        assertFalse(fragment.descFragment.isAdded());
    }
}
