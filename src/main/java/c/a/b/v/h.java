/*
 * Volley request that decodes a response body into a String, builds a cache entry from the HTTP
 * caching headers, and hands the string to a listener. parseNetworkResponse runs first and returns
 * both the text and a Cache.Entry, or a null entry when caching is forbidden. deliverResponse
 * later passes the text on. The listener r is read under the lock q, and a null r drops the
 * result.
 */
package c.a.b.v;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class h extends Request<String> {
    /**
     * Lock object; deliverResponse holds it only while copying r.
     */
    public final Object q = new Object();
    public Response.Listener<String> r;

    public h(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.r = listener;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The charset comes from parseCharset on the headers. If the JVM rejects that name, the body is
            // decoded with the platform default charset.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        // Taken once so the soft and hard expirations count from the same instant.
        long now = System.currentTimeMillis();
        Map<String, String> headers = response.headers;
        // Zero means there was no Date header; the Expires fallback below needs a value above
        // zero.
        long serverDate = 0;
        String serverEtag = null;
        String headerValue;
        headerValue = headers.get("Date");
        if (headerValue != null) {
            serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
        }
        serverEtag = headers.get("ETag");
        long maxAge = 0;
        long staleWhileRevalidate = 0;
        boolean hasCacheControl = false;
        boolean mustRevalidate = false;
        headerValue = headers.get("Cache-Control");
        if (headerValue != null) {
            hasCacheControl = true;
            // Each directive is trimmed, so "max-age=60, must-revalidate" yields the tokens
            // max-age=60 and must-revalidate.
            String[] directives = headerValue.split(",", 0);
            int count = directives.length;
            for (int index = 0; index < count; index++) {
                String token = directives[index].trim();
                // Returning here ignores any directives after this one and gives a null entry, so
                // nothing is cached.
                if (token.equals("no-cache") || token.equals("no-store")) {
                    // Response must not be cached
                    return Response.success(parsed, null);
                }
                if (token.startsWith("max-age=")) {
                    try {
                        // 8 is the length of "max-age=", so "max-age=60" gives 60 seconds.
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (Exception e) {
                        // malformed value is ignored
                    }
                } else if (token.startsWith("stale-while-revalidate=")) {
                    try {
                        // 23 is the length of "stale-while-revalidate=".
                        staleWhileRevalidate = Long.parseLong(token.substring(23));
                    } catch (Exception e2) {
                        // malformed value is ignored
                    }
                } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                    mustRevalidate = true;
                }
            }
        }
        long serverExpires = 0;
        long softExpire = 0;
        long finalExpire = 0;
        headerValue = headers.get("Expires");
        if (headerValue != null) {
            serverExpires = HttpHeaderParser.parseDateAsEpoch(headerValue);
        }
        long lastModified = 0;
        headerValue = headers.get("Last-Modified");
        if (headerValue != null) {
            lastModified = HttpHeaderParser.parseDateAsEpoch(headerValue);
        }
        // Cache-Control takes priority over Expires whenever it is present. Example:
        // now=1,000,000, max-age=60 and stale-while-revalidate=30 give softExpire 1,060,000 and
        // finalExpire 1,090,000; must-revalidate keeps finalExpire at 1,060,000. A header without
        // max-age leaves softExpire at now.
        if (hasCacheControl) {
            softExpire = now + (maxAge * 1000);
            finalExpire = mustRevalidate ? softExpire : (staleWhileRevalidate * 1000) + softExpire;
        } else if (serverDate > 0 && serverExpires >= serverDate) {
            softExpire = now + (serverExpires - serverDate);
            finalExpire = softExpire;
        }
        Cache.Entry entry = new Cache.Entry();
        // The entry keeps the raw bytes, not the decoded string.
        entry.data = response.data;
        entry.etag = serverEtag;
        entry.softTtl = softExpire;
        entry.ttl = finalExpire;
        entry.serverDate = serverDate;
        entry.lastModified = lastModified;
        entry.responseHeaders = headers;
        entry.allResponseHeaders = response.allHeaders;
        return Response.success(parsed, entry);
    }

    @Override
    protected void deliverResponse(String response) {
        Response.Listener<String> listener;
        // r is copied under the lock and the listener is called outside it, so the callback never
        // runs while q is held.
        synchronized (q) {
            listener = r;
        }
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
