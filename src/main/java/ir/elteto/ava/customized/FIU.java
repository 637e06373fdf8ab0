/*
 * Static helpers that describe a file from a content Uri or a filesystem path: its display name,
 * last path segment, byte size, MIME type or only the part before the slash, and a readable size
 * string. Uri lookups go through the ContentResolver of the shared context field. The name and
 * Uri-size methods read one column from the first row of a query and fall back to "" or 0. MIME
 * types for plain names come from the extension via MimeTypeMap, for Uris from the resolver, and
 * getPath defers to RealPathUtil.
 */
package ir.elteto.ava.customized;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import ir.elteto.ava.App;

import java.io.File;
import java.util.Locale;
import java.util.StringTokenizer;

public class FIU {

    /**
     * Taken from App once, at class initialisation, and shared by every method here that needs a
     * ContentResolver.
     */
    private static Context context = App.getContext();
    /**
     * Powers of 1024; formatSize uses K both as the log base and as the step between units.
     */
    private static final long K = 1024;
    private static final long M = K * K;
    private static final long G = M * K;
    private static final long T = G * K;

    public static String getName(Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        String fileName = "";
        // Closed in the finally block; a null cursor or an empty result leaves the name as the
        // empty string.
        Cursor cursor = contentResolver.query(uri, null, null, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {

                int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);

                if (!cursor.isNull(columnIndex)) {
                    fileName = cursor.getString(columnIndex);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return fileName;
    }

    public static String getEncodedName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // Keeps the text after the last slash, e.g. "/sdcard/a/b.jpg" gives "b.jpg"; a path with
        // no slash comes back whole.
        String[] names = path.split("/");
        return names[names.length - 1];
    }

    public static String getPath(Uri uri) {
        return RealPathUtil.getRealPath(context, uri);
    }

    public static long getSizeInBytes(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        // File.length() gives 0 when the file does not exist.
        return new File(path).length();
    }

    public static long getSizeInBytes(Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        long size = 0;
        Cursor cursor = contentResolver.query(uri, null, null, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {

                int columnIndex = cursor.getColumnIndex(OpenableColumns.SIZE);

                if (!cursor.isNull(columnIndex)) {
                    // The size column is read as a string and parsed, e.g. "2048" becomes 2048; a
                    // null value leaves 0.
                    size = Long.valueOf(cursor.getString(columnIndex));
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return size;
    }

    public static String getMimeTypeHeader(String name) {
        String type = getMimeType(name);
        if (type == null) {
            return "";
        }
        StringTokenizer tokenizer = new StringTokenizer(type, "/");
        // First token before '/', e.g. "image/png" gives "image".
        return tokenizer.nextToken();
    }

    public static String getMimeTypeHeader(Uri uri) {
        ContentResolver cR = context.getContentResolver();

        String type = cR.getType(uri);
        if (type == null) {
            return "";
        }
        StringTokenizer tokenizer = new StringTokenizer(type, "/");
        return tokenizer.nextToken();
    }

    public static String getMimeType(Uri uri) {
        ContentResolver cR = context.getContentResolver();

        return cR.getType(uri);
    }

    public static String getMimeType(String name) {
        String type;
        // The name is percent-encoded before the extension lookup; an unknown extension yields
        // null, which getMimeTypeHeader(String) turns into "".
        String url = Uri.encode(name);
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        } else {
            type = null;
        }
        return type;
    }

    public static String formatSize(long size) {
        if (size == 0) {
            return "0";
        }
        final String[] units = new String[]{"کیلوبایت", "مگابایت", "گیگابایت", "ترابایت"};

        if (size < K) {
            return size + " بایت";
        }
        double dFileSize = size;
        double dK = K;
        // The power of 1024 the size reaches: 1536 gives log(1536)/log(1024) ≈ 1.06, so index 1,
        // and 1536/1024 prints as "1.5" with units[0].
        int unitIndex = (int) (Math.log(dFileSize) / Math.log(dK));

        // Index 1 maps to units[0] because sizes below K already returned with the byte label.
        String unit = units[unitIndex - 1];

        return String.format(Locale.US, "%.1f %s", size / Math.pow(dK, unitIndex), unit);
    }
}
