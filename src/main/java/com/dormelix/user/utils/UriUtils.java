/*
 * Turns an image uri into a file path according to its kind. A file uri gives its path directly. A
 * media-document uri is mapped to a MediaStore image id and looked up. Any other uri is queried
 * for its data column.
 */
package com.dormelix.user.utils;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/** File path behind a picked image's uri (file:, MediaStore content: or a media document). */
public class UriUtils {

    public static String formatUri(Activity activity, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(activity, uri) && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // A media document id has the form type:id, such as image:42. The part after the colon
            // is the MediaStore _ID, so this lookup becomes _id=42 among the external images.
            String id = DocumentsContract.getDocumentId(uri).split(":")[1];
            return dataColumn(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID + "=?", new String[]{id});
        }
        return dataColumn(activity, uri, null, null);
    }

    private static String dataColumn(Activity activity, Uri uri, String selection, String[] args) {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = activity.getContentResolver().query(uri, projection, selection, args, null)) {
            // The result is null when the resolver returns no cursor or no row. try-with-resources
            // closes a non-null cursor on every path.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
