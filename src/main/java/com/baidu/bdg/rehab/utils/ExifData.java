/*
 * Holds an image's EXIF fields as plain values and moves them between three forms.
 * ExifUtil.readExifInfo fills it from a file, toString and ExifUtil.praseExifInfo turn it into
 * tab-separated text and back, and writeExifInfo copies it onto an ExifInterface. saveImageByByte
 * ties these together by writing raw image bytes to a temporary file and stamping the fields onto
 * it.
 */
package com.baidu.bdg.rehab.utils;

import android.content.ContentResolver;
import android.media.ExifInterface;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;

public class ExifData {
  /**
   * String fields start empty and int fields at zero. writeExifInfo treats these as unset for
   * every field except orientation, white balance and flash.
   */
  public String dateTime = "";
  public int flash;

  public String latitude = "";
  public String latitudeRef = "";

  public String longitude = "";
  public String longitudeRef = "";

  public String make = "";
  public String model = "";
  public int orientation;
  public int whiteBalance;
  public int width;
  public int length;

  public String getDateTime() {
    return dateTime;
  }

  public void setDateTime(String dateTime) {
    this.dateTime = dateTime;
  }

  public int getFlash() {
    return flash;
  }

  public void setFlash(int flash) {
    this.flash = flash;
  }

  public String getLatitude() {
    return latitude;
  }

  public void setLatitude(String latitude) {
    this.latitude = latitude;
  }

  public String getLatitudeRef() {
    return latitudeRef;
  }

  public void setLatitudeRef(String latitudeRef) {
    this.latitudeRef = latitudeRef;
  }

  public String getLongitude() {
    return longitude;
  }

  public void setLongitude(String longitude) {
    this.longitude = longitude;
  }

  public String getLongitudeRef() {
    return longitudeRef;
  }

  public void setLongitudeRef(String longitudeRef) {
    this.longitudeRef = longitudeRef;
  }

  public String getMake() {
    return make;
  }

  public void setMake(String make) {
    this.make = make;
  }

  public int getOrientation() {
    return orientation;
  }

  public void setOrientation(int orientation) {
    this.orientation = orientation;
  }

  public int getWhiteBalance() {
    return whiteBalance;
  }

  public void setWhiteBalance(int whiteBalance) {
    this.whiteBalance = whiteBalance;
  }

  public int getWidth() {
    return width;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  public int getLength() {
    return length;
  }

  public void setLength(int length) {
    this.length = length;
  }

  /**
   * getTime and setTime read and write the same dateTime field as getDateTime and setDateTime;
   * ExifUtil uses this pair.
   */
  public String getTime() {
    return dateTime;
  }

  public void setTime(String time) {
    this.dateTime = time;
  }

  public String getModel() {
    return model;
  }

  public void setModel(String model) {
    this.model = model;
  }

  /**
   * Only sets attributes on exif; nothing reaches the file until the caller calls saveAttributes,
   * as saveImageByByte does.
   */
  public void writeExifInfo(ExifInterface exif) {
    // Size is written only when both sides are known: width 640 with length 0 writes neither tag.
    if (width != 0 && length != 0) {
      exif.setAttribute(ExifInterface.TAG_IMAGE_LENGTH, String.valueOf(length));
      exif.setAttribute(ExifInterface.TAG_IMAGE_WIDTH, String.valueOf(width));
    }
    if (!TextUtils.isEmpty(model)) {
      exif.setAttribute(ExifInterface.TAG_MODEL, model);
    }
    if (!TextUtils.isEmpty(make)) {
      exif.setAttribute(ExifInterface.TAG_MAKE, make);
    }
    if (!TextUtils.isEmpty(dateTime)) {
      exif.setAttribute(ExifInterface.TAG_DATETIME, dateTime);
    }
    if (!TextUtils.isEmpty(latitude)) {
      exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, String.valueOf(latitude));
    }
    if (!TextUtils.isEmpty(latitudeRef)) {
      exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, String.valueOf(latitudeRef));
    }
    if (!TextUtils.isEmpty(longitude)) {
      exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, String.valueOf(longitude));
    }
    if (!TextUtils.isEmpty(longitudeRef)) {
      exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, String.valueOf(longitudeRef));
    }
    // These three are written every time, including 0 and the -1 that readExifInfo stores for an
    // absent tag.
    exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
    exif.setAttribute(ExifInterface.TAG_WHITE_BALANCE, String.valueOf(whiteBalance));
    exif.setAttribute(ExifInterface.TAG_FLASH, String.valueOf(flash));
  }

  /**
   * Emits one "name\tvalue\n" line per field. ExifUtil.praseExifInfo parses this back, so field
   * names here must match its keys. A tag the image lacks (null) is written empty, so it parses
   * back unset. A value containing a tab or newline would not survive the round trip.
   */
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("dateTime\t").append(this.dateTime == null ? "" : this.dateTime).append("\n");
    sb.append("flash\t").append(this.flash).append("\n");
    sb.append("latitude\t").append(this.latitude == null ? "" : this.latitude).append("\n");
    sb.append("latitudeRef\t").append(this.latitudeRef == null ? "" : this.latitudeRef).append("\n");
    sb.append("longitude\t").append(this.longitude == null ? "" : this.longitude).append("\n");
    sb.append("longitudeRef\t").append(this.longitudeRef == null ? "" : this.longitudeRef).append("\n");
    sb.append("width\t").append(this.width).append("\n");
    sb.append("length\t").append(this.length).append("\n");
    sb.append("make\t").append(this.make == null ? "" : this.make).append("\n");
    sb.append("model\t").append(this.model == null ? "" : this.model).append("\n");
    sb.append("orientation\t").append(this.orientation).append("\n");
    sb.append("whiteBalance\t").append(this.whiteBalance).append("\n");
    return sb.toString();
  }

  /**
   * Returns the saved file's path, or null if any step throws, including when ed is null.
   */
  public static String saveImageByByte(byte[] data, ContentResolver cr, ExifData ed) {
    String path = null;
    try {
      String sdFilePath = Environment.getExternalStorageDirectory() + "/Renren/tmp/";
      File filePath = new File(sdFilePath);
      // The result of mkdirs is not checked; if the directory cannot be made, opening the stream
      // throws and the method returns null.
      if (!filePath.exists()) {
        filePath.mkdirs();
      }
      // Every call writes to the same file name in the same directory on external storage, so each
      // save overwrites the previous image.
      File tmpFile = new File(filePath, "test4.jpg");
      if (tmpFile != null) {
        FileOutputStream fos = new FileOutputStream(tmpFile);
        try {
          fos.write(data);
        } finally {
          // Closing in finally releases the file even when write throws; that exception then
          // reaches the outer catch.
          fos.close();
        }
      }
      ExifInterface exifInterface;
      // Reopens the written file so the fields can be stamped onto it. The path is recorded only
      // after saveAttributes succeeds, so if the EXIF step fails the written file stays on disk
      // while null is returned.
      exifInterface = new ExifInterface(tmpFile.getPath());
      ed.writeExifInfo(exifInterface);
      exifInterface.saveAttributes();
      path = tmpFile.getPath();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return path;
  }

}
