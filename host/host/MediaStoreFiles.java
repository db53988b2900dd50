/*
 * Keeps image rows in memory, in insertion order, behind the ContentProvider interface. insert
 * copies the given values, gives the row the next id and the insertion time, and returns a uri
 * ending in that id. query and openFile find rows again, either by the path in a _data selection
 * or by the id that ends the uri, which id() reads. Rows are never removed, so ids stay unique and
 * match list position.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store for images as the platforms that the app targets keep it: a row is
 * registered by its file's path (_data), found by that path or by its id, listed newest first, and
 * its file opened. Robolectric's own media store refuses a path on insert, as Android 14 does for
 * apps that target it.
 */
public final class MediaStoreFiles extends ContentProvider {

    /**
     * Rows in insertion order; a row's id is its position plus one, because nothing is ever
     * removed.
     */
    private final List<ContentValues> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // With no projection, the cursor has the _id, _data and date_added columns. A column a row
        // lacks comes back as null from ContentValues.get.
        String[] columns = projection != null ? projection
                : new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
        MatrixCursor cursor = new MatrixCursor(columns);
        // A selection beginning with _data is taken as a path match on its first argument. Any
        // other selection, or none, filters nothing, which leaves the uri's id as the only filter.
        String path = selection != null && selection.trim().startsWith(MediaStore.Images.Media.DATA) ? selectionArgs[0] : null;
        // Walking from the end lists rows newest first: after inserting ids 1, 2 and 3, a table
        // query returns 3, 2, 1.
        for (int i = rows.size() - 1; i >= 0; i--) {
            ContentValues row = rows.get(i);
            if ((path == null || path.equals(row.getAsString(MediaStore.Images.Media.DATA)))
                    && (id(uri) < 0 || id(uri) == row.getAsLong(MediaStore.Images.Media._ID))) {
                Object[] values = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) {
                    values[c] = row.get(columns[c]);
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        // The first row gets id 1 and the third gets 3. Ids never repeat because the list only
        // grows.
        long id = rows.size() + 1;
        row.put(MediaStore.Images.Media._ID, id);
        // date_added is in whole seconds, as the media store keeps it: 12,345 ms becomes 12.
        row.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        rows.add(row);
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Opens the matching row's file read-only, whatever mode was asked. A table uri has id -1,
        // matches no row, and ends in FileNotFoundException just like an unknown id.
        for (ContentValues row : rows) {
            if (id(uri) == row.getAsLong(MediaStore.Images.Media._ID)) {
                return ParcelFileDescriptor.open(new File(row.getAsString(MediaStore.Images.Media.DATA)),
                        ParcelFileDescriptor.MODE_READ_ONLY);
            }
        }
        throw new FileNotFoundException(uri.toString());
    }

    /** The row id that ends the uri, or -1 for a whole table. */
    private static long id(Uri uri) {
        String last = uri.getLastPathSegment();
        // A uri ending in /media/12 gives 12; one ending in /media gives -1.
        return last != null && last.matches("\\d+") ? Long.parseLong(last) : -1;
    }

    @Override
    public String getType(Uri uri) {
        // A single row reports image/jpeg; a table uri reports no type.
        return id(uri) < 0 ? null : "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
