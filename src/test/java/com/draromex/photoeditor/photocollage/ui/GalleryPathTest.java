/*
 * Exercises the album flow under Robolectric: each test writes tiny JPEGs into
 * AppPaths.saveFolder, opens the gallery, detail or saved-photo screen, follows the intents that
 * screen starts and drives its dialogs by clicking their buttons. The helpers share one pattern:
 * advance the main looper, then read the next started activity from the shadow, so no intent is
 * visible until the looper has been drained after the click. Listing is awaited by polling with
 * waitFor, because the adapter appears only after both real time and looper turns pass. Storage is
 * granted before every test and revoked only inside the tests that check denial.
 */
package com.draromex.photoeditor.photocollage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.LoadingActivity;
import com.draromex.photoeditor.photocollage.ui.activity.MenuActivity;
import com.draromex.photoeditor.photocollage.ui.activity.PhotoDetailActivity;
import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;
import com.draromex.photoeditor.photocollage.ui.activity.PhotoFrameActivity;
import com.draromex.photoeditor.photocollage.ui.activity.PhotoGalleryActivity;
import com.draromex.photoeditor.photocollage.ui.activity.SavedPhotoActivity;
import com.draromex.photoeditor.photocollage.ui.dialog.RateUsDialogFragment;
import com.draromex.photoeditor.photocollage.ui.intro.IntroActivity;
import com.stickerlib.model.TabType;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ads.AppPaths;
import app.model.type.AppMode;
import app.shared.common.utils.data.prefs.AppUtils;

/** Album, photo detail, the saved-photo screen and its rate dialog, on photos put in the save folder. */
@RunWith(RobolectricTestRunner.class)
public class GalleryPathTest {

    @Before
    public void grantStorage() {
        // Granted before each test so the screens can list files; the denial tests revoke it
        // themselves, and one of them calls this again to grant it midway.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A photo as the editor saves it: AppPaths.saveFolder + "Picture<millis>.jpg". */
    private static File putPhoto(long millis) throws Exception {
        // mkdirs is needed for a test's first photo; its false result when the folder already
        // exists is ignored.
        File dir = new File(AppPaths.saveFolder);
        dir.mkdirs();
        // Tests write photos out of numeric order, so the newest-first order they expect follows
        // the number in the name, not the write order: writing 1000, 3000, 2000 must list 3000,
        // 2000, 1000.
        File photo = new File(dir, "Picture" + millis + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 bitmap keeps each file small while still being a real JPEG that decoders
            // can read.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of a 10 ms sleep plus a looper drain, about three seconds of wall time,
        // before giving up.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Checked once more after the loop, so a timeout fails the test here instead of letting it
        // continue on a half-loaded screen.
        assertTrue(done.getAsBoolean());
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails with the source screen's name when nothing was started, then checks the component
        // before building, so a wrong screen fails here rather than as a cast error.
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The started intent itself is passed, so its extras reach the new screen, which setup
        // takes through to resumed.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Clicks the view and returns what it started (debounced clicks need the looper between taps). */
    private static Intent click(View view, Activity activity) {
        // Advancing one second first lets any debounce window left from an earlier tap expire.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        // Drains posted work so that an activity started from a posted runnable is recorded before
        // it is read.
        ShadowLooper.idleMainLooper();
        // Null when the click started nothing, which the denied-storage and close-icon tests
        // assert.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static List<String> listed(PhotoGalleryActivity gallery) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = gallery.gridPhoto.getAdapter();
        // Items are File objects; only names are compared, so the test folder's absolute path does
        // not matter.
        for (int i = 0; i < adapter.getCount(); i++) names.add(((File) adapter.getItem(i)).getName());
        return names;
    }

    private static ActivityController<PhotoGalleryActivity> openGallery() throws InterruptedException {
        ActivityController<PhotoGalleryActivity> controller = Robolectric.buildActivity(PhotoGalleryActivity.class).setup();
        PhotoGalleryActivity gallery = controller.get();
        // Either outcome ends the wait: an adapter when photos exist, or the empty view when there
        // are none.
        waitFor(() -> gallery.gridPhoto.getAdapter() != null || gallery.rootEmptyPhoto.getVisibility() == View.VISIBLE);
        return controller;
    }

    private static SavedPhotoActivity openSaved(File photo) {
        // Only the saved-path extra is set, and the screen reads its photo from it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SavedPhotoActivity.class)
                .putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", photo.getAbsolutePath());
        return Robolectric.buildActivity(SavedPhotoActivity.class, intent).setup().get();
    }

    private static Intent chosen(Intent chooser) {
        // The share and wallpaper buttons wrap their intent in a chooser; this checks that wrapper
        // and returns the inner intent from EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void albumOnMenuListsSavedPhotosNewestFirstInFourColumns() throws Exception {
        // Written out of order so the list assertion below proves sorting, not write order.
        putPhoto(1000);
        putPhoto(3000);
        putPhoto(2000);
        AppUtils.putBoolean("KEY_OFF_INTRO", false);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher intent is handed to IntroActivity directly, and the next screen it starts
        // must be LoadingActivity.
        LoadingActivity splash = follow(Robolectric.buildActivity(IntroActivity.class, launcher).setup().get(), LoadingActivity.class);
        // Three seconds of looper time lets the splash's delayed start of the menu run before it
        // is followed.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        MenuActivity menu = follow(splash, MenuActivity.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        menu.findViewById(R.id.btnAlbum).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        PhotoGalleryActivity gallery = follow(menu, PhotoGalleryActivity.class);
        // The adapter is set only once listing completes, so it is awaited before reading the
        // grid.
        waitFor(() -> gallery.gridPhoto.getAdapter() != null);

        assertEquals(gallery.getString(R.string.text_title_gallery), gallery.textTitle.getText().toString());
        assertEquals(4, gallery.gridPhoto.getNumColumns());
        assertEquals(Arrays.asList("Picture3000.jpg", "Picture2000.jpg", "Picture1000.jpg"), listed(gallery));
        // With photos present the empty message is hidden as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, gallery.rootEmptyPhoto.getVisibility());

        // Later openings go through the interstitial, which does not fill here.
        gallery.finish();
        menu.findViewById(R.id.btnAlbum).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A failed interstitial load must still let the gallery open; follow asserts that it did.
        follow(menu, PhotoGalleryActivity.class);
    }

    @Test
    public void galleryWithoutPhotosShowsTheEmptyMessage() throws Exception {
        PhotoGalleryActivity gallery = openGallery().get();
        // This depends on the save folder holding no photos when the test starts.
        assertEquals(View.VISIBLE, gallery.rootEmptyPhoto.getVisibility());
        assertNull(gallery.gridPhoto.getAdapter());
    }

    @Test
    public void galleryAsksForStorageOffersSettingsWhenDeniedAndListsOnceGranted() throws Exception {
        putPhoto(1000);
        // Denied after the photo is written, so the gallery must ask before it can list anything.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoGalleryActivity gallery = Robolectric.buildActivity(PhotoGalleryActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(gallery).getLastRequestedPermission();
        // The results below are fed back with this same request code so the gallery matches them
        // to its request.
        assertEquals(1111, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        // A denial shows an alert whose positive button opens this app's details page in system
        // settings.
        gallery.onRequestPermissionsResult(1111, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + gallery.getPackageName(), settings.getDataString());

        // Granting in the shadow too keeps any permission re-check consistent with the granted
        // result delivered next.
        grantStorage();
        gallery.onRequestPermissionsResult(1111, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> gallery.gridPhoto.getAdapter() != null);
        assertEquals(Arrays.asList("Picture1000.jpg"), listed(gallery));
    }

    @Test
    public void tapOpensDetailAtThatPhotoWhereEditShareAndWallpaperSendIt() throws Exception {
        File oldest = putPhoto(1000);
        File middle = putPhoto(2000);
        putPhoto(3000);
        PhotoGalleryActivity gallery = openGallery().get();
        // Position 1 in the newest-first grid is the 2000 photo, so detail must open on page 1 of
        // 3.
        gallery.gridPhoto.performItemClick(null, 1, 0);
        PhotoDetailActivity detail = follow(gallery, PhotoDetailActivity.class);
        assertEquals(3, detail.mPager.getAdapter().getCount());
        assertEquals(1, detail.mPager.getCurrentItem());

        // Sharing from page 1 must send the 2000 photo as a file Uri stream.
        Intent share = chosen(click(detail.mImageShare, detail));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(middle), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Page 2 is the oldest photo, 1000, so the edit and wallpaper intents below must carry its
        // path.
        detail.mPager.setCurrentItem(2);
        Intent edit = click(detail.mImageEdit, detail);
        assertEquals(PhotoEditorActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(oldest.getAbsolutePath(), edit.getStringExtra("BUNDLE_KEY_PATH_FILE_EDITOR"));
        // The editor is opened in photo-editor mode with the path as a string extra.
        assertEquals(AppMode.PHOTO_EDITOR, edit.getSerializableExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR"));

        Intent wallpaper = chosen(click(detail.mImageSetWallpaper, detail));
        assertEquals(Intent.ACTION_ATTACH_DATA, wallpaper.getAction());
        assertEquals(Uri.fromFile(oldest), wallpaper.getData());
    }

    @Test
    public void detailWithoutStorageShowsNoPageAndItsButtonsDoNothing() throws Exception {
        putPhoto(1000);
        PhotoGalleryActivity gallery = openGallery().get();
        gallery.gridPhoto.performItemClick(null, 0, 0);
        // Revoked after the tap but before the detail screen is built, so only the detail's own
        // check sees the denial.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoDetailActivity detail = follow(gallery, PhotoDetailActivity.class);
        // Without permission no adapter is set, so there is no current photo for the buttons to
        // act on.
        assertNull(detail.mPager.getAdapter());
        // Clears what the gallery started, so the null results below come from the detail's
        // buttons alone.
        shadowOf(detail).clearNextStartedActivities();
        assertNull(click(detail.mImageSetWallpaper, detail));
        assertNull(click(detail.mImageShare, detail));
        assertNull(click(detail.mImageEdit, detail));
    }

    @Test
    public void deleteAsksThenRemovesFileAndPageAndGalleryNoLongerListsIt() throws Exception {
        putPhoto(1000);
        File newest = putPhoto(2000);
        ActivityController<PhotoGalleryActivity> controller = openGallery();
        PhotoGalleryActivity gallery = controller.get();
        gallery.gridPhoto.performItemClick(null, 0, 0);
        PhotoDetailActivity detail = follow(gallery, PhotoDetailActivity.class);
        // Pausing and stopping the gallery puts it behind the detail screen, so the later restart
        // runs the path that rereads the folder.
        controller.pause().stop();

        // Delete only asks at first: the file must still exist until the positive button is
        // clicked.
        click(detail.mImageDelete, detail);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(newest.exists());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(newest.exists());
        // Page 0 was the 2000 photo, so deleting it leaves one page, the 1000 photo.
        assertEquals(1, detail.mPager.getAdapter().getCount());
        assertEquals(detail.getString(R.string.message_photo_deleted), ShadowToast.getTextOfLatestToast());

        // The count only drops to one after the gallery restarts and resumes, which checks that it
        // rereads the folder on return.
        controller.restart().resume();
        waitFor(() -> gallery.gridPhoto.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("Picture1000.jpg"), listed(gallery));
    }

    @Test
    public void deletingTheLastPhotoClosesDetailWithTheNoPhotoMessage() throws Exception {
        File only = putPhoto(1000);
        PhotoGalleryActivity gallery = openGallery().get();
        gallery.gridPhoto.performItemClick(null, 0, 0);
        PhotoDetailActivity detail = follow(gallery, PhotoDetailActivity.class);
        click(detail.mImageDelete, detail);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(only.exists());
        // With no page left, the detail screen finishes itself and toasts the no-photo message.
        assertTrue(detail.isFinishing());
        assertEquals(detail.getString(R.string.message_no_photo), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedPhotoShowsPathAndOpensViewerSharesWallpaperTryItOutAndHome() throws Exception {
        File photo = putPhoto(5000);
        SavedPhotoActivity saved = openSaved(photo);
        // The path text shows the absolute path exactly as passed in the extra.
        assertEquals(photo.getAbsolutePath(), saved.textPhotoPath.getText().toString());
        // The photo replaces the placeholder as a square of 80 per cent of its row's height.
        waitFor(() -> saved.imagePhotoSaved.getDrawable().getIntrinsicWidth() == saved.lnSaveSuccess.getHeight() / 100 * 80);

        // Tapping the photo opens a viewer with ACTION_VIEW on its file Uri.
        Intent view = click(saved.imagePhotoSaved, saved);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(photo), view.getData());

        // The first share button targets the package set on the intent, still wrapped in a
        // chooser, and attaches a stream.
        Intent facebook = chosen(click(saved.btnShareFacebook, saved));
        assertEquals(Intent.ACTION_SEND, facebook.getAction());
        assertEquals("com.facebook.katana", facebook.getPackage());
        assertNotNull(facebook.getParcelableExtra(Intent.EXTRA_STREAM));

        // The more button leaves the package unset, so every app that handles ACTION_SEND is
        // offered.
        Intent more = chosen(click(saved.btnShareMessageMore, saved));
        assertEquals(Intent.ACTION_SEND, more.getAction());
        assertNull(more.getPackage());
        assertEquals(Uri.fromFile(photo), more.getParcelableExtra(Intent.EXTRA_STREAM));

        // The photo-frame screen is started for a result; click already consumed the plain started
        // intent.
        Intent frame = click(saved.btnTryItOutPhotoFrame, saved);
        assertEquals(PhotoFrameActivity.class.getName(), frame.getComponent().getClassName());
        // The shadow keeps results-started activities in a separate record, so this still holds
        // the frame start after click read the other one.
        assertEquals(106, shadowOf(saved).getNextStartedActivityForResult().requestCode);

        Intent wallpaper = chosen(click(saved.btnSetLiveWallpaper, saved));
        assertEquals(Intent.ACTION_ATTACH_DATA, wallpaper.getAction());
        assertEquals(Uri.fromFile(photo), wallpaper.getData());

        // The tattoo button opens the editor on the same file with the tattoo tab selected first.
        Intent tattoo = click(saved.btnTryItOutTattooDesign, saved);
        assertEquals(PhotoEditorActivity.class.getName(), tattoo.getComponent().getClassName());
        assertEquals(photo.getAbsolutePath(), tattoo.getStringExtra("BUNDLE_KEY_PATH_FILE_EDITOR"));
        assertEquals(TabType.TATTOO, tattoo.getSerializableExtra("BUNDLE_KEY_FIRST_TAB_NAME"));

        // Home clears the task and finishes the saved screen, so going back cannot return here.
        Intent home = click(saved.btnHome, saved);
        assertEquals(MenuActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(saved.isFinishing());
    }

    /** The saved-photo screen shows the rate dialog one time in three; open it until it does. */
    private static RateUsDialogFragment rateDialog() throws Exception {
        File photo = putPhoto(5000);
        // At one chance in three, all 60 openings miss with probability (2/3)^60, below one in
        // thirty billion; only a non-null rateUsDialog marks a showing.
        for (int i = 0; i < 60; i++) {
            SavedPhotoActivity saved = openSaved(photo);
            if (saved.rateUsDialog != null) return saved.rateUsDialog;
        }
        throw new AssertionError("no rate dialog in 60 openings");
    }

    @Test
    public void rateDialogAnimatesStarsAndFiveStarsOpensTheStoreOnce() throws Exception {
        RateUsDialogFragment dialog = rateDialog();
        // The five stars animate one after another; the last one starts anim_rate.
        for (int frame = 0; frame < 100 && dialog.starAnimation == null; frame++) {
            // Each pass advances 50 ms, at most 100 passes or five seconds of looper time,
            // stopping once starAnimation is set.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertNotNull(dialog.starAnimation);
        // The animation must be running on the rate image itself, not only created.
        assertEquals(dialog.starAnimation, dialog.rateAnimImage.getAnimation());

        SavedPhotoActivity saved = (SavedPhotoActivity) dialog.getActivity();
        // Choosing five stars before the button makes it open the store instead of the feedback
        // mail.
        click(dialog.rateFiveImage, saved);
        Intent store = click(dialog.rateButton, saved);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=" + saved.getPackageName()));
        // The flag stored on a five-star rating is what stops further dialogs, as the ten openings
        // below check.
        assertTrue(AppUtils.getBoolean("SHARED_SAVE_RATE", false));
        assertFalse(dialog.isAdded());
        // Each opening rewrites the same 6000 file; none of the ten may show the dialog once the
        // flag is set.
        for (int i = 0; i < 10; i++) assertNull(openSaved(putPhoto(6000)).rateUsDialog);
    }

    @Test
    public void rateDialogWithFewerStarsSendsFeedbackMail() throws Exception {
        RateUsDialogFragment dialog = rateDialog();
        SavedPhotoActivity saved = (SavedPhotoActivity) dialog.getActivity();
        // Two stars route the button to a mailto feedback intent, and the rated flag stays false
        // so the dialog can come back.
        click(dialog.rateTwoImage, saved);
        Intent mail = click(dialog.rateButton, saved);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertFalse(AppUtils.getBoolean("SHARED_SAVE_RATE", false));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void rateDialogClosesOnTheCloseIconAndOnNotNow() throws Exception {
        RateUsDialogFragment dialog = rateDialog();
        Activity saved = dialog.getActivity();
        // The close icon dismisses the dialog without starting anything.
        assertNull(click(dialog.closeImage, saved));
        assertFalse(dialog.isAdded());

        // A fresh dialog is needed because the first was removed; it comes from a new run of
        // openings.
        RateUsDialogFragment second = rateDialog();
        click(second.notNowText, second.getActivity());
        assertFalse(second.isAdded());
    }
}
