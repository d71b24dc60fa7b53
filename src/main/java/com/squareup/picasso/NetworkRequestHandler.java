/*
 * Accepts http and https URIs and fetches them with a call built by the call factory in field a.
 * The network policy is translated into cache-control directives first. An unsuccessful response
 * closes its body and raises t_2 with the status code. A response served from cache with a zero
 * content length is rejected. For a network response with a known positive length, the byte count
 * is posted as message 4 to the handler in b.
 */
package com.squareup.picasso;

import android.net.NetworkInfo;
import android.os.Handler;

import call.HttpCall;
import http.CacheControl;
import http.CallFactory;
import http.RawResponse;
import http.RequestBuilder;
import http.ResponseBody;
import image.LoadResult;
import request.ValueHolder;

/**
 * Loads images over HTTP and HTTPS.
 */
public final class NetworkRequestHandler extends h0_2 {
    public final com.bumptech.glide.manager.t_2 a;
    public final i0_2 b;

    public NetworkRequestHandler(com.bumptech.glide.manager.t_2 a, i0_2 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final boolean b(f0_2 data) {
        String scheme = data.c.getScheme();
        return ("http".equals(scheme) || "https".equals(scheme));
    }

    @Override
    public final int d() {
        return 2;
    }

    @Override
    public final boolean f(NetworkInfo info) {
        // A null NetworkInfo is treated as connected, so retries are allowed when connectivity is
        // unknown.
        return info == null || info.isConnected();
    }

    @Override
    public final LoadResult e(f0_2 data, int networkPolicy) {
        try {
            CacheControl cacheControl = null;
            // Policy 0 adds no cache directive, so the request uses the call factory's default
            // caching.
            if (networkPolicy != 0) {
                if (r_2.isOfflineOnly(networkPolicy)) {
                    cacheControl = CacheControl.CACHE_ONLY;
                } else {
                    // noCache is set when disk-cache reads are disallowed, and noStore when
                    // disk-cache writes are disallowed.
                    boolean noCache = !r_2.shouldReadFromDiskCache(networkPolicy);
                    boolean noStore = !r_2.shouldWriteToDiskCache(networkPolicy);
                    cacheControl = new CacheControl(noCache, noStore, -1, -1, false, false, false, -1, -1, false, false, false, null);
                }
            }

            RequestBuilder request = new RequestBuilder();
            request.url(data.c.toString());
            if (cacheControl != null) {
                request.cacheControl(cacheControl);
            }

            final ValueHolder st = request.build();

            RawResponse response = ((HttpCall) ((CallFactory) a.c).newCall(st)).execute();

            boolean successful = response.isSuccessful();
            ResponseBody body = response.body;

            if (!successful) {
                // The body is closed before throwing, because the caller never receives it on this
                // path.
                body.close();
                throw new t_2(response.code);
            }

            // A response without a cache response came from the network.
            x_2 loadedFrom = response.cacheResponse == null ? x_2.NETWORK : x_2.DISK;

            // Only a cached response with length 0 is rejected; a network response whose length is
            // 0 or unknown passes through.
            if (loadedFrom == x_2.DISK && body.contentLength() == 0L) {
                body.close();
                throw new s_2("Received response with 0 content-length header.");
            }
            if (loadedFrom == x_2.NETWORK && body.contentLength() > 0L) {
                long length = body.contentLength();
                Handler handler = this.b.b;
                // Message 4 carries the downloaded length as a Long to the handler held in field b
                // of i0_2.
                handler.sendMessage(handler.obtainMessage(4, Long.valueOf(length)));
            }
            // The body's source is handed over open, and the caller consumes it.
            return new LoadResult(body.source(), loadedFrom);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
