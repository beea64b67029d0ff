/*
 * Checks how UrlUtil.getFullUrl joins a path to the url_base string resource. Leading slashes
 * collapse to one, an empty path gives the base unchanged, and a URL that already has a scheme
 * comes back as it is.
 */
package com.wz.mobile.shop.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.main.wzpaymobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UrlUtilTest {

    @Test
    public void pathsJoinTheBaseWithOneSlashAndFullUrlsStay() {
        Context context = RuntimeEnvironment.getApplication();
        String base = context.getString(R.string.url_base);
        // Trailing slashes are dropped so that the expected value has exactly one slash before the
        // path.
        String root = base.replaceAll("/+$", "");
        assertEquals(root + "/user/login", UrlUtil.getFullUrl(context, "//user/login"));
        assertEquals(root + "/user/login", UrlUtil.getFullUrl(context, "user/login"));
        assertEquals(base, UrlUtil.getFullUrl(context, ""));
        assertEquals("http://127.0.0.1:1/x?a=1", UrlUtil.getFullUrl(context, "http://127.0.0.1:1/x?a=1"));
    }
}
