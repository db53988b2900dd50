/*
 * Decodes images from a content Uri or a File into Bitmaps sized to fit maxSize. Each loader reads
 * the image twice from fresh streams. The first pass is a bounds-only decode to learn the
 * dimensions, and the second is a real decode, subsampled and density-scaled when a side exceeds
 * maxSize. The Uri path also rotates the image by the provider's orientation, or by EXIF when that
 * is 0. Both paths then turn any wider-than-tall result by 90 degrees.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.io.CloseableKt;

public final class BitmapUtilsKt {

   /**
    * Doubles sampleSize while both half-sides divided by it still reach the requested size; it
    * stays 1 when the image already fits. Example: 4000x3000 with 1000x1000 requested gives halves
    * 2000 and 1500. At 1 both pass, so the size becomes 2. At 2, 1500/2=750 fails, so 2 is
    * returned and the image decodes at 2000x1500.
    */
   public static final int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
      Pair<Integer, Integer> pair = TuplesKt.to(options.outHeight, options.outWidth);
      int height = ((Number) pair.component1()).intValue();
      int width = ((Number) pair.component2()).intValue();
      int sampleSize = 1;
      if (height > reqHeight || width > reqWidth) {
         int halfHeight = height / 2;
         int halfWidth = width / 2;

         while (halfHeight / sampleSize >= reqHeight && halfWidth / sampleSize >= reqWidth) {
            sampleSize *= 2;
         }
      }

      return sampleSize;
   }

   private static final int readOrientation(Uri uri, Context context) {
      ContentResolver contentResolver = context.getContentResolver();
      String[] projection = new String[]{"orientation"};
      int orientation = 0;
      Cursor cursor = contentResolver.query(uri, projection, null, null, null);
      // A cursor without exactly one row is closed and treated as no rotation; a null cursor also
      // leaves the result at 0.
      if (cursor != null && cursor.getCount() != 1) {
         cursor.close();
         return 0;
      }
      if (cursor != null) {
         cursor.moveToFirst();
         orientation = cursor.getInt(0);
         cursor.close();
      }

      return orientation;
   }

   /**
    * Maps the EXIF Orientation tag (1 when absent) to degrees: 3 to 180, 6 to 90, 8 to 270, and
    * every other value, mirrored ones included, to 0.
    */
   private static final int exifToDegrees(android.support.media.ExifInterface exif) {
      int degrees;
      switch (exif.getAttributeInt("Orientation", 1)) {
      case 3:
         degrees = 180;
         break;
      case 6:
         degrees = 90;
         break;
      case 8:
         degrees = 270;
         break;
      default:
         degrees = 0;
      }

      return degrees;
   }

   /**
    * Opens a separate resolver stream for each of its three reads, because a decode consumes the
    * stream it reads. The result is null when the decode yields no bitmap.
    */
   public static final Bitmap loadRotatedBitmap(Uri uri, int maxSize, Context context) throws IOException {
      InputStream boundsStream = context.getContentResolver().openInputStream(uri);
      int rotation = readOrientation(uri, context);
      InputStream exifStream = context.getContentResolver().openInputStream(uri);
      if (exifStream != null) {
         // The caught exception is kept so closeFinally closes the stream without a close error
         // replacing the original failure.
         Throwable failure = null;
         try {
            // Fall back to EXIF data when the content provider reports no orientation
            if (rotation == 0) {
               rotation = exifToDegrees(new android.support.media.ExifInterface(exifStream));
            }
         } catch (Throwable e) {
            failure = e;
            throw e;
         } finally {
            CloseableKt.closeFinally(exifStream, failure);
         }
      }

      BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
      boundsOptions.inJustDecodeBounds = true;
      BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
      if (boundsStream != null) {
         boundsStream.close();
      }

      int rotatedWidth;
      int rotatedHeight;
      // For a 90 or 270 degree rotation the stored sides swap, so the fit test and density below
      // use the dimensions as they will be displayed.
      if (rotation != 90 && rotation != 270) {
         rotatedWidth = boundsOptions.outWidth;
         rotatedHeight = boundsOptions.outHeight;
      } else {
         rotatedWidth = boundsOptions.outHeight;
         rotatedHeight = boundsOptions.outWidth;
      }

      Log.w("myLogs", "scaling image: rotated width = " + rotatedWidth + "; rotated height = " + rotatedHeight);
      InputStream decodeStream = context.getContentResolver().openInputStream(uri);
      Bitmap printedBitmap;
      if (rotatedWidth <= maxSize && rotatedHeight <= maxSize) {
         printedBitmap = BitmapFactory.decodeStream(decodeStream);
      } else {
         BitmapFactory.Options options = new BitmapFactory.Options();
         options.inScaled = true;
         // Both requested sides are maxSize, so the unrotated bounds give the same sample size the
         // rotated ones would.
         options.inSampleSize = calculateSampleSize(boundsOptions, maxSize, maxSize);
         // With inScaled, the subsampled bitmap is scaled by inTargetDensity/inDensity. Continuing
         // the 4000x3000 example with no rotation and maxSize 1000: the decode at sample 2 gives
         // 2000x1500, then 2000/4000 halves it to 1000x750.
         options.inDensity = rotatedWidth;
         options.inTargetDensity = maxSize * options.inSampleSize;
         Log.w("myLogs", "options.inSampleSize = " + options.inSampleSize);
         printedBitmap = BitmapFactory.decodeStream(decodeStream, null, options);
         if (printedBitmap == null) {
            printedBitmap = BitmapFactory.decodeStream(decodeStream);
         }
      }

      if (decodeStream != null) {
         decodeStream.close();
      }

      if (rotation > 0 && printedBitmap != null) {
         Matrix matrix = new Matrix();
         matrix.postRotate((float) rotation);
         printedBitmap = Bitmap.createBitmap(printedBitmap, 0, 0, printedBitmap.getWidth(), printedBitmap.getHeight(), matrix, true);
      }

      // Any wider-than-tall result is turned 90 degrees, even after the orientation rotation, so
      // 1000x750 comes back as 750x1000.
      if (printedBitmap != null) {
         int width = printedBitmap.getWidth();
         int height = printedBitmap.getHeight();
         if (width > height) {
            Matrix matrix = new Matrix();
            matrix.setRotate(90.0F);
            printedBitmap = Bitmap.createBitmap(printedBitmap, 0, 0, width, height, matrix, true);
         }
      }

      return printedBitmap;
   }

   /**
    * Runs the same two-pass decode from a file, with no orientation lookup. It returns null when
    * the file doesn't exist and rethrows any exception, checked ones included, through
    * sneakyThrow.
    */
   public static final Bitmap loadScaledBitmap(File file, int maxSize) {
      try {
         if (!file.exists()) {
            return null;
         }
         FileInputStream boundsStream = new FileInputStream(file);
         BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
         boundsOptions.inJustDecodeBounds = true;
         BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
         boundsStream.close();
         int outHeight = boundsOptions.outHeight;
         int outWidth = boundsOptions.outWidth;
         Log.w("myLogs", "scaling image: rotated width = " + outHeight + "; rotated height = " + outWidth);
         FileInputStream decodeStream = new FileInputStream(file);
         Bitmap printedBitmap;
         if (outHeight <= maxSize && outWidth <= maxSize) {
            printedBitmap = BitmapFactory.decodeStream(decodeStream);
         } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = true;
            options.inSampleSize = calculateSampleSize(boundsOptions, maxSize, maxSize);
            // Here the density is the stored height, so the scale is maxSize*sample/outHeight. For
            // example, 4000 wide by 3000 high at maxSize 1000 decodes at 2000x1500, then scales by
            // 2000/3000 to about 1333x1000.
            options.inDensity = outHeight;
            options.inTargetDensity = maxSize * options.inSampleSize;
            Log.w("myLogs", "options.inSampleSize = " + options.inSampleSize);
            printedBitmap = BitmapFactory.decodeStream(decodeStream, null, options);
            if (printedBitmap == null) {
               printedBitmap = BitmapFactory.decodeStream(decodeStream);
            }
         }

         decodeStream.close();
         if (printedBitmap != null) {
            int width = printedBitmap.getWidth();
            int height = printedBitmap.getHeight();
            if (width > height) {
               Matrix matrix = new Matrix();
               matrix.setRotate(90.0F);
               printedBitmap = Bitmap.createBitmap(printedBitmap, 0, 0, width, height, matrix, true);
            }
         }

         return printedBitmap;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased and unchecked at runtime, so the original throwable is thrown
      // unchanged; the caller's own throw never runs, because this never returns.
      throw (T) thrown;
   }
}
