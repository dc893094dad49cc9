/*
 * Reads EXIF tags from an image file into ExifData and parses ExifData's tab-separated text back
 * into an object. The constructor opens the file once, and every getter reads from that single
 * ExifInterface.
 */
package com.baidu.bdg.rehab.utils;

import android.media.ExifInterface;

import java.io.IOException;

public class ExifUtil {
  private ExifInterface exif = null;
  private float[] latlon = {255, 255};

  public ExifUtil(String filename) {

    try {

      // If opening fails, exif stays null: getTime and readExifInfo then return null, while
      // getWidth, getLength and getModel need a successful open.
      exif = new ExifInterface(filename);
      if (exif != null) {
        // getLatLong leaves latlon unchanged when the file holds no GPS position.
        exif.getLatLong(latlon);
      }

    } catch (IOException e) {

      e.printStackTrace();
    }
  }

  public int getWidth() {

    // An absent width tag reads as 0, which writeExifInfo treats as unknown.
    return exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0);
  }

  public int getLength() {
    return exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0);
  }

  public String getModel() {

    return exif.getAttribute(ExifInterface.TAG_MODEL);
  }

  public String getTime() {
    return exif != null ? exif.getAttribute(ExifInterface.TAG_DATETIME) : null;
  }

  public ExifData readExifInfo() {
    ExifData ed = null;
    if (exif != null) {
      ed = new ExifData();
      ed.setLength(getLength());
      ed.setWidth(getWidth());
      ed.setModel(getModel());
      ed.setTime(getTime());
      ed.setMake(exif.getAttribute(ExifInterface.TAG_MAKE));
      // Absent flash, orientation and white balance read as -1; absent string tags come back null,
      // which toString writes as empty text.
      ed.setFlash(exif.getAttributeInt(ExifInterface.TAG_FLASH, -1));
      ed.setLatitude(exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE));
      ed.setLatitudeRef(exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF));
      ed.setLongitude(exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE));
      ed.setLongitudeRef(exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF));
      ed.setOrientation(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1));
      ed.setWhiteBalance(exif.getAttributeInt(ExifInterface.TAG_WHITE_BALANCE, -1));

    }
    return ed;
  }

  /**
   * Returns null for null or empty input. Each line is split on tabs and matched by its first
   * part: "width\t640" sets width to 640 and unknown names are ignored. A non-numeric value for an
   * int field throws NumberFormatException.
   */
  public static ExifData praseExifInfo(String exifString) {
    ExifData ed = null;
    if (exifString != null && !"".equals(exifString)) {
      ed = new ExifData();
      String[] info = exifString.split("\n");
      for (int i = 0; i < info.length; i++) {
        String[] pairs = info[i].split("\t");
        // split drops trailing empty strings, so a line written for an empty value, such as
        // "make\t", yields one part and is skipped, leaving the field at its default.
        if (pairs.length > 1) {
          if (pairs[0] != null && "length".equals(pairs[0])) {
            ed.setLength(Integer.valueOf(pairs[1]));
          } else if (pairs[0] != null && "width".equals(pairs[0])) {
            ed.setWidth(Integer.valueOf(pairs[1]));
          } else if (pairs[0] != null && "dateTime".equals(pairs[0])) {
            ed.setDateTime(pairs[1]);
          } else if (pairs[0] != null && "flash".equals(pairs[0])) {
            ed.setFlash(Integer.valueOf(pairs[1]));
          } else if (pairs[0] != null && "latitude".equals(pairs[0])) {
            ed.setLatitude(pairs[1]);
          } else if (pairs[0] != null && "latitudeRef".equals(pairs[0])) {
            ed.setLatitudeRef(pairs[1]);
          } else if (pairs[0] != null && "longitude".equals(pairs[0])) {
            ed.setLongitude(pairs[1]);
          } else if (pairs[0] != null && "longitudeRef".equals(pairs[0])) {
            ed.setLongitudeRef(pairs[1]);
          } else if (pairs[0] != null && "make".equals(pairs[0])) {
            ed.setMake(pairs[1]);
          } else if (pairs[0] != null && "model".equals(pairs[0])) {
            ed.setModel(pairs[1]);
          } else if (pairs[0] != null && "orientation".equals(pairs[0])) {
            ed.setOrientation(Integer.valueOf(pairs[1]));
          } else if (pairs[0] != null && "whiteBalance".equals(pairs[0])) {
            ed.setWhiteBalance(Integer.valueOf(pairs[1]));
          }
        }
      }
    }
    return ed;
  }

}
