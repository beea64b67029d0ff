/*
 * Stores cookies for OkHttp in one static, process-wide list guarded by its own lock. Every
 * CookiesManager instance shares these cookies whatever context it was given, and none survive a
 * process restart. Saving replaces any cookie with the same name, domain and path. Loading removes
 * expired entries and returns the ones that match the request URL.
 */
package com.mobile.library.http.cookie;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 所有 OkHttpClient 共用的 Cookie 存储（进程内），使服务器会话在各请求间保持
 */
public class CookiesManager implements CookieJar {

    private static final List<Cookie> COOKIES = new ArrayList<>();

    public CookiesManager(Context context) {
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        synchronized (COOKIES) {
            for (Cookie cookie : cookies) {
                // A new value for an existing cookie removes the old one first. The expiry check
                // below then decides whether the new one is stored at all.
                Iterator<Cookie> it = COOKIES.iterator();
                while (it.hasNext()) {
                    Cookie old = it.next();
                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                            && old.path().equals(cookie.path())) {
                        it.remove();
                    }
                }
                // An expiry in the past means the server deleted the cookie.
                if (cookie.expiresAt() > System.currentTimeMillis()) {
                    COOKIES.add(cookie);
                }
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        synchronized (COOKIES) {
            Iterator<Cookie> it = COOKIES.iterator();
            while (it.hasNext()) {
                Cookie cookie = it.next();
                // Expired cookies are also pruned here, so an entry that expires between saves is
                // never sent.
                if (cookie.expiresAt() <= System.currentTimeMillis()) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }
}
