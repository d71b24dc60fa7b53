/*
 * Checks whether a request's URI is a content URI under the media store authority, and loads it
 * when it is. Loading first reads the orientation column for the URI. It then either decodes a
 * thumbnail of the smallest kind that covers the requested size, or falls back to the raw input
 * stream of the content. Every result is tagged as loaded from disk and carries that orientation.
 * Checked exceptions from the content resolver leave e() unchanged through sneakyThrow.
 */
package com.squareup.picasso;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import app.reactive.NullChecks;
import image.LoadResult;

/**
 * Loads images and video thumbnails from the media store.
 */
public final class MediaStoreRequestHandler extends g_2 {

    /**
     * The projection holds only the orientation column, so column 0 of the query cursor is the
     * orientation value read below.
     */
    public static final String[] c = {MediaStore.Images.ImageColumns.ORIENTATION};

    public MediaStoreRequestHandler(Context context, int variant) {
        super(context, variant);
    }

    @Override
    public final boolean b(f0_2 data) {
        final Uri uri = data.c;
        return ("content".equals(uri.getScheme())
                && MediaStore.AUTHORITY.equals(uri.getAuthority()));
    }

    @Override
    public final LoadResult e(f0_2 data, int networkPolicy) {
        try {
            final ContentResolver contentResolver = b.getContentResolver();

            int exifOrientation = 0;
            Cursor cursor = null;
            try {
                // When the query returns no cursor, or a cursor with no rows, the orientation
                // stays 0.
                cursor = contentResolver.query(data.c, c, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    exifOrientation = cursor.getInt(0);
                }
            } catch (RuntimeException ignored) {
                // A failed orientation query means no rotation.
            } finally {
                // The cursor is closed in finally, so it is released even when getInt throws.
                if (cursor != null) {
                    cursor.close();
                }
            }

            Uri uri = data.c;
            final String mimeType = contentResolver.getType(uri);
            // A null mime type counts as not a video, so such content takes the image path.
            boolean isVideo = mimeType != null && mimeType.startsWith("video/");

            // Thumbnails are tried only when data.a() is true; otherwise the raw stream at the end
            // is returned.
            if (data.a()) {
                // Pick the smallest thumbnail kind that covers the target size.
                o_2 targetKind = o_2.MICRO;
                int targetWidth = data.f;
                int targetHeight = data.g;
                // The kind widens step by step: a target that exceeds MICRO in either dimension
                // tries MINI, and one that also exceeds MINI becomes FULL.
                if (targetWidth > targetKind.width || targetHeight > targetKind.height) {
                    targetKind = o_2.MINI;
                    if (targetWidth > targetKind.width || targetHeight > targetKind.height) {
                        targetKind = o_2.FULL;
                    }
                }
                // A full-size image needs no thumbnail, so the original content is streamed as is.
                if (!isVideo && targetKind == o_2.FULL) {
                    return new LoadResult(null, NullChecks.sourceOf(contentResolver.openInputStream(uri)), x_2.DISK, exifOrientation);
                }

                long id = ContentUris.parseId(uri);
                BitmapFactory.Options options = h0_2.c(data);
                options.inJustDecodeBounds = true;
                h0_2.a(data.f, data.g, targetKind.width,
                        targetKind.height, options, data);

                Bitmap bitmap = null;
                if (isVideo) {
                    // Videos use the mini kind in place of the full kind.
                    int kind = (targetKind == o_2.FULL) ? MediaStore.Images.Thumbnails.MINI_KIND
                            : targetKind.androidKind;
                    bitmap = MediaStore.Video.Thumbnails.getThumbnail(contentResolver, id, kind, options);
                } else {
                    bitmap = MediaStore.Images.Thumbnails.getThumbnail(contentResolver, id,
                            targetKind.androidKind, options);
                }

                // A null thumbnail falls through to the raw stream below rather than failing.
                if (bitmap != null) {
                    return new LoadResult(bitmap, null, x_2.DISK, exifOrientation);
                }
            }

            return new LoadResult(null, NullChecks.sourceOf(contentResolver.openInputStream(uri)), x_2.DISK, exifOrientation);
        } catch (Throwable thrown) {
            // Any Throwable, including an IOException from openInputStream, is rethrown as is;
            // sneakyThrow never returns, so this throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
