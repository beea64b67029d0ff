/*
 * Robolectric tests of the user content provider, driven through the application's
 * ContentResolver. The first test clears the table, stores a signed-in user through
 * UserInfoHelper, reads and updates columns, probes an absent single-row URI and checks that
 * logout removes the row. The second test checks that paths other than user are refused by query,
 * insert and getType but not by delete.
 */
package com.main.wzdatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.main.wzpaymobile.SignedIn;
import com.wz.ln.Await;
import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.utils.UserInfoHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The logged-in user, as the app stores it, read and written by a ContentResolver caller. */
@RunWith(RobolectricTestRunner.class)
public class UserProviderJobsTest {
    /**
     * The table URI; appending a numeric segment addresses one row.
     */
    private static final Uri USERS = Uri.parse("content://com.main.wzpaymobile.provider/user");

    /**
     * Returns the column's value when exactly one row exists and a "rows: n" text otherwise, so a
     * failed assertion shows the count instead of throwing on an empty cursor.
     */
    private static String one(ContentResolver r, String column) {
        try (Cursor c = r.query(USERS, new String[]{column}, null, null, null)) {
            return c.moveToFirst() && c.getCount() == 1 ? c.getString(0) : "rows: " + c.getCount();
        }
    }

    @Test
    public void theUserStoredAtLoginIsReadUpdatedAndDeletedAtLogout() throws Exception {
        final ContentResolver r = RuntimeEnvironment.getApplication().getContentResolver();
        // Starts from an empty table so the single-row checks in one hold.
        r.delete(USERS, null, null);
        // sibling apps reach it: it is exported
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().resolveContentProvider("com.main.wzpaymobile.provider", 0).exported);
        UserBean bean = SignedIn.as("13917000002");
        // as the user check in CenterActivity stores it
        UserInfoHelper.getInstance().addUser(RuntimeEnvironment.getApplication(), bean.asUserInfo());
        // Polls instead of reading once, until the stored row shows the user's phone in column
        // mobletel.
        Await.until(() -> bean.getUserPhone().equals(one(r, "mobletel")));
        assertEquals(bean.getUserEightAccount(), one(r, "userid"));
        // A row URI reports the single-item MIME type.
        assertEquals("vnd.android.cursor.item/vnd.main.wzpaymobile.user", r.getType(Uri.withAppendedPath(USERS, "1")));

        ContentValues v = new ContentValues();
        v.put("tel", "020-1234");
        // An update with no selection reaches the one stored row, hence a count of 1.
        assertEquals(1, r.update(USERS, v, null, null));
        assertEquals("020-1234", one(r, "tel"));
        // a single-row uri reaches that row only
        Uri absent = Uri.withAppendedPath(USERS, "999");
        // An absent id yields an empty cursor, not an error.
        try (Cursor c = r.query(absent, null, null, null, null)) {
            assertEquals(0, c.getCount());
        }
        // Deleting the absent row removes nothing, which the unchanged tel value then confirms.
        assertEquals(0, r.delete(absent, null, null));
        assertEquals("020-1234", one(r, "tel"));

        // logging out (Settings, LoginOutDialog) removes the row
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).deleteUserInfo();
        // After logout, one finds zero rows.
        assertEquals("rows: 0", one(r, "userid"));
    }

    @Test
    public void otherUrisAreRefused() {
        ContentResolver r = RuntimeEnvironment.getApplication().getContentResolver();
        // An unmatched path on the same authority.
        Uri other = Uri.parse("content://com.main.wzpaymobile.provider/order");
        try {
            r.query(other, null, null, null, null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            r.insert(other, new ContentValues());
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            r.getType(other);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // Unlike the three calls above, delete on an unknown path returns 0 instead of throwing.
        assertEquals(0, r.delete(other, null, null));
    }
}
