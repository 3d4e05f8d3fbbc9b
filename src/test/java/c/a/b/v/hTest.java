/*
 * Checks the cache entry and body text that parseNetworkResponse of h returns for chosen response
 * headers.
 */
package c.a.b.v;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class hTest {

    private static Response<String> parse(String body, String... headers) {
        // Case-insensitive, as HTTP header names are. Headers come as name, value pairs, so an odd
        // count reads past the end of the array.
        Map<String, String> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (int i = 0; i < headers.length; i += 2) {
            map.put(headers[i], headers[i + 1]);
        }
        NetworkResponse response = new NetworkResponse(body.getBytes(StandardCharsets.UTF_8), map);
        // Method 0 is GET and the listeners are null, because only parsing is exercised and
        // nothing is delivered.
        return new h(0, "https://backend.example/api/cmr/json/spins/", null, null).parseNetworkResponse(response);
    }

    private static void near(long expected, long actual) {
        // Two seconds of slack, because the expected time is read from the clock before parsing
        // runs.
        assertTrue(expected + " vs " + actual, Math.abs(expected - actual) < 2000);
    }

    @Test
    public void noCacheAndNoStoreGiveNoEntry() {
        // no-cache and no-store each expect no cache entry, yet with no-store the body is still
        // returned as the result.
        assertNull(parse("x", "Cache-Control", "max-age=60, no-cache").cacheEntry);
        assertNull(parse("x", "Cache-Control", "no-store").cacheEntry);
        assertEquals("x", parse("x", "Cache-Control", "no-store").result);
    }

    @Test
    public void maxAgeWithStaleWhileRevalidate() {
        long now = System.currentTimeMillis();
        Cache.Entry entry = parse("x", "Cache-Control", "max-age=60,stale-while-revalidate=30", "ETag", "\"v1\"").cacheEntry;
        // Example: max-age=60 gives softTtl of now+60000 ms, and stale-while-revalidate=30 adds
        // 30000 more, so ttl is now+90000.
        near(now + 60000, entry.softTtl);
        near(now + 90000, entry.ttl);
        assertEquals("\"v1\"", entry.etag);
    }

    @Test
    public void mustRevalidateEndsAtMaxAge() {
        long now = System.currentTimeMillis();
        Cache.Entry entry = parse("x", "Cache-Control", "max-age=60, stale-while-revalidate=30, must-revalidate").cacheEntry;
        near(now + 60000, entry.softTtl);
        // must-revalidate removes the stale window, so ttl equals softTtl.
        assertEquals(entry.softTtl, entry.ttl);
    }

    @Test
    public void expiresMinusDateWithoutCacheControl() {
        long now = System.currentTimeMillis();
        Cache.Entry entry = parse("x", "Date", "Tue, 15 Dec 2026 10:00:00 GMT",
                "Expires", "Tue, 15 Dec 2026 10:05:00 GMT").cacheEntry;
        // Without Cache-Control, freshness is Expires minus Date, five minutes here, counted from
        // the local clock: now+300000.
        near(now + 300000, entry.softTtl);
        assertEquals(entry.softTtl, entry.ttl);
        assertEquals(1797328800000L, entry.serverDate);
    }

    @Test
    public void charsetComesFromContentType() {
        // The é survives only if the body is decoded with the UTF-8 charset named in Content-Type.
        assertEquals("café", parse("café", "Content-Type", "application/json; charset=utf-8").result);
    }
}
