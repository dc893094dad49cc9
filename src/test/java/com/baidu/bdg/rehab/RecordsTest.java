/*
 * Tests the medical records screens end to end: the home screen's record shortcut, the list, the
 * detail and edit pages, the camera with the OCR review, the gallery chooser, the empty form and
 * the full-screen picture viewer. Each test logs in as one seeded patient through
 * Phone.launchLoggedIn, drives views by id or by label text, and follows screen changes with
 * Phone.settle. It checks both what the screen shows and what the server stores in that user's
 * cases list. Helpers share view-tree searches: field finds the value view next to a label, find
 * returns the first view of a class, and pictures scrolls a detail page to its picture grid.
 * Camera tests go through preview before taking a photo.
 */
package com.baidu.bdg.rehab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.bdg.rehab.ui.CaseListActivity;
import com.baidu.bdg.rehab.ui.CaseRecordActivity;
import com.baidu.bdg.rehab.ui.MyCameraActivity;
import com.baidu.bdg.rehab.ui.OCRImageActivity;
import com.baidu.bdg.rehab.ui.PhotoViewPagerFragment;
import com.baidu.bdg.rehab.ui.RecordDetailActivity;
import com.baidu.bdg.rehab.ui.view.MyViewPager;
import com.baidu.bdg.rehab.ui.view.photogallery.MediaChoseActivity;
import com.baidu.bdg.rehab.utils.ExifData;
import com.baidu.bdg.rehab.utils.ExifUtil;
import com.baidu.bdg.rehab.utils.TerminalActivity;
import com.baidu.bdg.rehab.utils.ValueStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Medical records from the doctor card's shortcut: list, detail, edit, delete, photo + OCR, gallery, manual, pictures. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /**
     * Every test works on this number's records; the seed holds two, as adding one gives three and
     * deleting one leaves one.
     */
    private static final String PHONE = "13912345678";
    private Phone phone;

    @Before
    public void setUp() {
        phone = new Phone();
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    /**
     * Read anew from the server's user state on each call, so assertions see records the app added
     * or removed.
     */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> cases() {
        return (List<Map<String, Object>>) phone.server.user(PHONE).get("cases");
    }

    private Activity openRecords() {
        // launchLoggedIn lands on home, whose case_record shortcut opens the list.
        phone.launchLoggedIn(PHONE).findViewById(R.id.case_record).performClick();
        Activity list = phone.settle();
        assertTrue(list instanceof CaseListActivity);
        return list;
    }

    /** The list's rows are the server's records, newest first. */
    private static View row(Activity list, int position) {
        // getChildAt counts laid-out children, so a position matches a row only while all rows fit
        // on screen; row 0 shows cases().get(1) and row 1 shows cases().get(0).
        return ((ListView) list.findViewById(R.id.listview)).getChildAt(position);
    }

    private Activity openRow(Activity list, int position) {
        ListView listView = (ListView) list.findViewById(R.id.listview);
        // Clicks the row view with its position used as both position and id, then follows the
        // screen the click opens.
        listView.performItemClick(row(list, position), position, position);
        return phone.settle();
    }

    /** The camera screen from the list's "+", with its preview surface made as the device does. */
    private Activity openCamera(Activity list) {
        list.findViewById(R.id.right_layout).performClick();
        Activity camera = phone.settle();
        assertTrue(camera instanceof MyCameraActivity);
        return preview(camera);
    }

    /**
     * Calls each SurfaceHolder.Callback the camera screen registered with the preview's holder,
     * since Robolectric's surface never reports creation by itself.
     */
    private static Activity preview(Activity camera) {
        SurfaceView preview = (SurfaceView) camera.findViewById(R.id.camera_preview);
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        return camera;
    }

    /** The value view of the detail row named name (a field or a table cell). */
    private static TextView field(Activity detail, String name) {
        // The label is the failure message, so a missing row names itself.
        TextView found = field(detail.findViewById(R.id.record_detail_list_view), name);
        assertNotNull(name, found);
        return found;
    }

    /**
     * Depth-first search: a hidden group or a non-group gives null; in a group, a TextView whose
     * text equals name and is followed by a TextView sibling yields that sibling, else each child
     * is searched in order. A label that is a group's last child does not match, and the search
     * goes on.
     */
    private static TextView field(View view, String name) {
        if (!(view instanceof ViewGroup) || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && name.equals(((TextView) child).getText().toString())
                    && i + 1 < group.getChildCount() && group.getChildAt(i + 1) instanceof TextView) {
                return (TextView) group.getChildAt(i + 1);
            }
            TextView inner = field(child, name);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Pre-order search that returns the view itself when it matches, otherwise the first match
     * among its descendants, or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The width of the picture an image view shows (the seed's record picture is 160 x 200). */
    private static int shownWidth(View image) {
        // Casts the drawable to BitmapDrawable, so a view not yet showing a loaded bitmap fails;
        // 160 means the seed picture was shown at its full width.
        return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap().getWidth();
    }

    /** The picture grid of a detail page, its last row, scrolled to. */
    private static GridView pictures(Activity detail) {
        // Selecting the last row makes the ListView lay it out so grid_pic exists, and 200 ms of
        // looper lets its images load; each call scrolls again.
        ListView rows = (ListView) detail.findViewById(R.id.record_detail_list_view);
        rows.setSelection(rows.getCount() - 1);
        Phone.run(200);
        return (GridView) detail.findViewById(R.id.grid_pic);
    }

    /** The size of the picture the server serves at url. */
    private static String size(String url) throws Exception {
        // Decodes the served bytes and gives "widthxheight", for example "200x300".
        try (InputStream in = new URL(url).openStream()) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            return picture.getWidth() + "x" + picture.getHeight();
        }
    }

    /** Photos of different sizes put in the device's media store, as a camera app does. */
    private static void galleryHolds(int count) throws Exception {
        // Each insert yields a media-store row whose DATA column names the file path, and the JPEG
        // is then written there. Widths grow by 100: i = 0 gives 200x300, i = 1 gives 300x300 and
        // i = 2 gives 400x300.
        ContentResolver resolver = Phone.app().getContentResolver();
        for (int i = 0; i < count; i++) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo" + i + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            File file;
            try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                cursor.moveToFirst();
                file = new File(cursor.getString(0));
            }
            // The path from the store may point into folders that do not exist yet.
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(200 + 100 * i, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
    }

    /**
     * Clicks the laid-out grid child at position, so only positions on screen work.
     */
    private static void choose(Activity chooser, int position) {
        GridView grid = (GridView) chooser.findViewById(R.id.gridview);
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    /** The record the server added last. */
    private Map<String, Object> newestCase() {
        // The server adds records at the end of its list, while the screen lists them newest
        // first.
        return cases().get(cases().size() - 1);
    }

    @Test
    public void shortcutListsTheServersRecordsAndCopiesARecordsText() {
        Activity list = openRecords();
        Map<String, Object> checkup = cases().get(1);
        // create_at is a string of seconds, times 1000 for the millisecond Date, formatted in the
        // default time zone as the row header.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong((String) checkup.get("create_at")) * 1000));
        // screen() gives one text per line, so this substring checks that the date, the copy and
        // edit buttons and the first label follow in that order; the screen text is the failure
        // message.
        assertTrue(phone.screen(), phone.screen().contains(date + "\n复制\n编辑\n检查日期:\n"));
        assertTrue(phone.screen().contains("检查项目:\n髋关节X线\n检查结论:\n假体位置良好\n该记录由您上传"));
        GridView thumbnails = (GridView) row(list, 0).findViewById(R.id.image_grid);
        // The adapter's item is the picture URL itself, the first in the record's pic_url.
        assertEquals(((List<?>) checkup.get("pic_url")).get(0), thumbnails.getAdapter().getItem(0));
        assertEquals(160, shownWidth(thumbnails.getChildAt(0).findViewById(R.id.img)));

        row(list, 0).findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        String items = "检查项目:髋关节X线\n检查结论:假体位置良好\n";
        // Only the end of the clip is compared, the record's items as label:value lines.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith(items));
        assertEquals("内容已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRowOpensTheDetailWithEveryFieldByTypeAndThePictures() {
        Activity detail = openRow(openRecords(), 1);
        assertTrue(detail instanceof RecordDetailActivity);
        String day = (String) ((Map<?, ?>) ((List<?>) cases().get(0).get("items")).get(0)).get("field_value");
        // The first item of cases().get(0) is the visit date as eight digits, shown with hyphens
        // after the fourth and sixth.
        assertEquals(day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6), field(detail, "就诊日期").getText().toString());
        TextView hospital = field(detail, "就诊医院");
        assertEquals("示例康复医院", hospital.getText().toString());
        // With no key listener, the hospital value is read-only on the detail page.
        assertNull(hospital.getKeyListener());
        assertEquals("男", field(detail, "性别").getText().toString());
        assertEquals("塞来昔布 200mg 每日一次", field(detail, "药物治疗").getText().toString());
        assertEquals("步行训练 每日30分钟", field(detail, "康复训练").getText().toString());
        assertTrue(phone.screen().contains("照片记录"));
        assertEquals(1, pictures(detail).getAdapter().getCount());
        assertEquals(160, shownWidth(pictures(detail).getChildAt(0).findViewById(R.id.imageview)));
    }

    @Test
    public void editSavesChangedFieldsAndDeleteAsksRemovesTheRecordAndItsRow() {
        Activity list = openRecords();
        row(list, 1).findViewById(R.id.edit).performClick();
        Activity edit = phone.settle();
        field(edit, "诊断").setText("右髋关节置换术后三月");
        field(edit, "性别").performClick();
        // Item 1 of the sex choice is saved as 女, as checked on the server below.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        // right_layout saves, and settle returns to the list kept below the edit page.
        edit.findViewById(R.id.right_layout).performClick();
        assertTrue(phone.settle() instanceof CaseListActivity);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.screen(), phone.screen().contains("诊断:\n右髋关节置换术后三月"));
        // Each item prints as a map, so the substrings depend on field_name printing before
        // field_value.
        String saved = cases().get(0).get("items").toString();
        assertTrue(saved, saved.contains("field_name=诊断, field_value=右髋关节置换术后三月"));
        assertTrue(saved.contains("field_name=性别, field_value=女"));
        // The untouched visit date stays as seeded, three days before today, in basic ISO form
        // (yyyyMMdd).
        assertTrue(saved.contains("field_name=就诊日期, field_value=" + LocalDate.now().minusDays(3).format(
                DateTimeFormatter.BASIC_ISO_DATE)));

        // Keeps the id of the record row 1 shows, then deletes it from its edit page after
        // confirming the dialog.
        String gone = (String) cases().get(0).get("medical_case_id");
        row(list, 1).findViewById(R.id.edit).performClick();
        edit = phone.settle();
        edit.findViewById(R.id.delete_case).performClick();
        assertTrue(phone.screen().contains("删除该条记录？"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(phone.settle() instanceof CaseListActivity);
        // One record remains, and it is the other one; the list adapter drops to one row, and no
        // hospital label shows since only the deleted record had it.
        assertEquals(1, cases().size());
        assertFalse(gone.equals(cases().get(0).get("medical_case_id")));
        assertEquals(1, ((ListView) list.findViewById(R.id.listview)).getAdapter().getCount());
        assertFalse(phone.screen().contains("就诊医院"));
    }

    @Test
    public void aPhotoGoesToOcrWhoseFormSavesARecordWithTheProfilesNameSexAndAge() {
        // openCamera already ran the preview callbacks, so take_photo works and the OCR answer
        // opens the review page.
        Activity camera = openCamera(openRecords());
        camera.findViewById(R.id.take_photo).performClick();
        Activity review = phone.settle();
        assertTrue(review instanceof RecordDetailActivity);
        assertTrue(phone.screen().contains("扫描结果核对"));
        field(review, "诊断").setText("左膝关节置换术后");
        field(review, "药物治疗").setText("钙片 每日两次");
        assertEquals(1, pictures(review).getAdapter().getCount());
        review.findViewById(R.id.right_text).performClick();
        assertTrue(phone.settle() instanceof CaseListActivity);

        // Two seeded records plus the new one; an OCR record gets type "1", and its user part
        // carries the profile's name, sex and age, whole years from 1958-03-12 to today.
        assertEquals(3, cases().size());
        Map<String, Object> added = newestCase();
        assertEquals("1", added.get("type"));
        String user = added.get("user").toString();
        assertTrue(user, user.contains("姓名, field_value=张建国") && user.contains("性别, field_value=男")
                && user.contains("年龄, field_value=" + Period.between(LocalDate.of(1958, 3, 12), LocalDate.now()).getYears()));
        assertTrue(added.get("items").toString().contains("field_name=诊断, field_value=左膝关节置换术后"));
        assertTrue(added.get("items").toString().contains("field_name=药物治疗, field_value=钙片 每日两次"));
        assertEquals(1, ((List<?>) added.get("pic_url")).size());
    }

    @Test
    public void whenOcrFailsThePhotoIsSavedAsAPictureRecordOrRetaken() {
        // Without the case form the server's OCR answers an error, as for a photo it cannot read.
        ((Map<?, ?>) phone.server.state().get("forms")).remove("1");
        // With the OCR failing, the failure layout offers a retake and a save of the photo as a
        // picture only.
        Activity camera = openCamera(openRecords());
        camera.findViewById(R.id.take_photo).performClick();
        Activity ocr = phone.settle();
        assertTrue(ocr instanceof OCRImageActivity);
        assertEquals(View.VISIBLE, ocr.findViewById(R.id.layout_ocr_failed).getVisibility());

        ocr.findViewById(R.id.re_take_image).performClick();
        assertTrue(phone.settle() instanceof MyCameraActivity);
        // The retake opens a new camera screen, whose surface must be created again before a
        // photo.
        preview(phone.current()).findViewById(R.id.take_photo).performClick();
        ocr = phone.settle();
        ocr.findViewById(R.id.save_image_ocr_failed).performClick();
        assertTrue(phone.settle() instanceof CaseListActivity);
        Map<String, Object> added = newestCase();
        // The picture-only record gets type "2", no items and the one picture.
        assertEquals("2", added.get("type"));
        assertTrue(((List<?>) added.get("items")).isEmpty());
        assertEquals(1, ((List<?>) added.get("pic_url")).size());
    }

    /** A small JPEG as the camera leaves it, with no EXIF tags. */
    private static File photo() throws Exception {
        // Bitmap.compress writes a bare 40 by 30 JPEG, so camera tags such as make and GPS are
        // absent.
        File photo = File.createTempFile("photo", ".jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    @Test
    public void aScanClosedBeforeTheOcrAnswersOpensNothing() throws Exception {
        phone.launchLoggedIn(PHONE);
        File photo = photo();
        // Built directly, not through Phone, so settle never follows it; clearing what setup
        // started leaves only starts made after closing for the final check.
        ActivityController<OCRImageActivity> ocr = Robolectric.buildActivity(OCRImageActivity.class,
                new Intent().putExtra("fileName", photo.getPath())).setup();
        shadowOf(ocr.get()).clearNextStartedActivities();
        ocr.get().findViewById(R.id.close_ocr_ing).performClick();
        // Closes and destroys the scan screen, then gives the OCR answer 5 seconds of looper time;
        // nothing may start from it.
        ocr.pause().stop().destroy();
        Phone.run(5000);
        assertNull(shadowOf(ocr.get()).getNextStartedActivity());
    }

    @Test
    public void exifTagsAPhotoLacksStayUnsetThroughTheirTextForm() throws Exception {
        File photo = photo();
        ExifData read = new ExifUtil(photo.getPath()).readExifInfo();
        ExifInterface copy = new ExifInterface(photo.getPath());
        // Reads the tags, turns them into their text form, parses that back and writes it into a
        // fresh ExifInterface on the same file; absent tags must still read as null.
        ExifUtil.praseExifInfo(read.toString()).writeExifInfo(copy);
        assertNull(copy.getAttribute(ExifInterface.TAG_MAKE));
        assertNull(copy.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF));
    }

    @Test
    public void theFirstUseOffersTheSampleImageOnce() {
        Activity camera = openCamera(openRecords());
        // On first use, the top bar offers the sample, and a photo taken with it shown goes to the
        // review page.
        assertTrue(phone.screen().contains("第一次使用？点这里体验拍照识别病历"));
        camera.findViewById(R.id.relative_top).performClick();
        assertEquals(View.VISIBLE, camera.findViewById(R.id.ocr_sample).getVisibility());
        camera.findViewById(R.id.take_photo).performClick();
        assertTrue(phone.settle() instanceof RecordDetailActivity);
        // getBoolean defaults to true, so false means the first-use flag was stored as false.
        assertFalse(ValueStorage.getBoolean("ocr_firsttime", true));

        // left_text backs out of the review to the camera, where the hint is gone and tapping the
        // top no longer shows the sample.
        phone.current().findViewById(R.id.left_text).performClick();
        camera = phone.settle();
        assertTrue(camera instanceof MyCameraActivity);
        assertFalse(phone.screen().contains("第一次使用"));
        camera.findViewById(R.id.relative_top).performClick();
        assertEquals(View.GONE, camera.findViewById(R.id.ocr_sample).getVisibility());
    }

    @Test
    public void theChosenGalleryImageGoesToOcr() throws Exception {
        // Two photos, 200x300 and 300x300; item 1 is the 300x300 one, and its adapter item is the
        // file path.
        galleryHolds(2);
        Activity camera = openCamera(openRecords());
        camera.findViewById(R.id.image_image).performClick();
        Activity chooser = phone.settle();
        assertTrue(chooser instanceof MediaChoseActivity);
        GridView images = (GridView) chooser.findViewById(R.id.gridview);
        assertEquals(2, images.getAdapter().getCount());
        Bitmap chosen = BitmapFactory.decodeFile((String) images.getAdapter().getItem(1));
        choose(chooser, 1);
        assertTrue(phone.settle() instanceof RecordDetailActivity);
        assertTrue(phone.screen().contains("扫描结果核对"));
        // The copy the app stored under this name for the scan keeps the chosen image's size,
        // 300x300 here.
        Bitmap scanned = BitmapFactory.decodeFile(new File(Phone.app().getFilesDir(), "xxxxx.jpg").getPath());
        assertEquals(chosen.getWidth() + "x" + chosen.getHeight(), scanned.getWidth() + "x" + scanned.getHeight());
    }

    @Test
    public void theWordButtonCreatesARecordFromTheServersEmptyFormAndLeavingAsksFirst() {
        Activity camera = openCamera(openRecords());
        // The word button opens the record-type choice, and the checkup tile opens an empty form
        // from the server.
        camera.findViewById(R.id.word_image).performClick();
        Activity chooser = phone.settle();
        assertTrue(chooser instanceof CaseRecordActivity);
        chooser.findViewById(R.id.rela_checkup).performClick();
        Activity form = phone.settle();
        assertTrue(phone.screen().contains("新建病历"));
        assertEquals("", field(form, "检查项目").getText().toString());

        // Backing out asks first; the negative button keeps the form, so settle returns the same
        // instance.
        form.findViewById(R.id.left).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(phone.screen().contains("返回将丢失已有内容"));
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(phone.settle() == form);

        field(form, "检查项目").setText("膝关节CT");
        field(form, "检查结论").setText("假体稳定");
        // Saving a form record gives type "2", with the profile's name in its user part.
        form.findViewById(R.id.right_layout).performClick();
        assertTrue(phone.settle() instanceof CaseListActivity);
        Map<String, Object> added = newestCase();
        assertEquals("2", added.get("type"));
        assertTrue(added.get("items").toString(), added.get("items").toString().contains("field_name=检查项目, field_value=膝关节CT"));
        assertTrue(added.get("user").toString().contains("张建国"));
    }

    @Test
    public void theAddTileChoosesSeveralImagesThatAreUploadedOnSave() throws Exception {
        // Three photos of widths 200, 300 and 400; row 1's record holds one picture, so grid child
        // 1 is the add tile.
        galleryHolds(3);
        Activity list = openRecords();
        row(list, 1).findViewById(R.id.edit).performClick();
        Activity edit = phone.settle();
        GridView grid = pictures(edit);
        grid.getChildAt(1).performClick();
        Activity chooser = phone.settle();
        assertTrue(chooser instanceof MediaChoseActivity);
        assertEquals(1, chooser.getIntent().getIntExtra("chose_mode", 0));
        assertEquals(8, chooser.getIntent().getIntExtra("max_chose_count", 0));
        choose(chooser, 0);
        choose(chooser, 2);
        assertTrue(phone.screen().contains("完成(2/8)"));
        chooser.findViewById(R.id.save).performClick();
        assertTrue(phone.settle() == edit);
        // One picture kept plus two chosen, plus the add tile, gives four grid cells.
        assertEquals(4, pictures(edit).getAdapter().getCount());

        edit.findViewById(R.id.right_layout).performClick();
        assertTrue(phone.settle() instanceof CaseListActivity);
        List<?> uploaded = (List<?>) cases().get(0).get("pic_url");
        assertEquals(3, uploaded.size());
        // Saving uploads the two chosen images after the kept one; items 0 and 2 of the gallery
        // measure 200x300 and 400x300.
        assertEquals("200x300 400x300", size((String) uploaded.get(1)) + " " + size((String) uploaded.get(2)));
    }

    @Test
    public void tappingARecordsPictureShowsItFullScreen() {
        // Row 0 is the seed's checkup record, whose one picture opens the full-screen viewer.
        Activity detail = openRow(openRecords(), 0);
        pictures(detail).getChildAt(0).findViewById(R.id.imageview).performClick();
        Activity viewer = phone.settle();
        assertTrue(viewer instanceof TerminalActivity);
        assertTrue(((FragmentActivity) viewer).getSupportFragmentManager().getFragments().get(0) instanceof PhotoViewPagerFragment);
        assertTrue(phone.screen().contains("查看"));
        MyViewPager pager = find(viewer.getWindow().getDecorView(), MyViewPager.class);
        assertEquals(1, pager.getAdapter().getCount());
        // The pager's single page shows the picture at its full 160 width.
        assertEquals(160, shownWidth(pager.getChildAt(0)));
    }
}
