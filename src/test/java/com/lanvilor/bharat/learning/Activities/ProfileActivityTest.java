/*
 * Tests the profile screen reached from home's account tab against the stub server. It checks that
 * server data fills the fields, that an edit is saved on the server, that a cropped photo is
 * uploaded and then shown on the account tab, that a cropped file which does not decode is still
 * uploaded unchanged, and that a refused edit changes nothing. profileFromAccountTab signs in,
 * builds home and keeps its controller in homeController. croppedPhoto drives the crop screen with
 * a generated PNG and returns the crop screen's result intent, which the photo tests pass to the
 * profile's onActivityResult themselves.
 */
package com.lanvilor.bharat.learning.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanvilor.bharat.learning.AppTestCase;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import backend.Store;
import backend.StubServer;

public class ProfileActivityTest extends AppTestCase {

    /**
     * Builds a fresh SharedPreference on the test application each call; the tests use it both to
     * set flags before home starts and to read the stored picture URL afterwards.
     */
    private static SharedPreference preference() {
        return new SharedPreference(RuntimeEnvironment.getApplication());
    }

    /**
     * Set by profileFromAccountTab, so that method must run before anything uses this field; the
     * photo test later pauses and resumes home through it.
     */
    private ActivityController<HomeActvity> homeController;

    /** Signed in, home's account tab, the profile row. */
    private ProfileActivity profileFromAccountTab() {
        signedInAs("CBL000001");
        // Set before home is built, so home starts with this flag already false.
        preference().setIsShowcaseLoggedIn(false);
        homeController = Robolectric.buildActivity(HomeActvity.class).setup();
        HomeActvity home = homeController.get();
        settle();
        ((BottomNavigationView) home.findViewById(R.id.bottomnavigation)).setSelectedItemId(R.id.account);
        settle();
        home.findViewById(R.id.rl_profile).performClick();
        // follow is given home and the expected screen class, and returns the profile screen the
        // profile row leads to.
        return follow(home, ProfileActivity.class);
    }

    /**
     * Casts to EditText, so only edit-field ids may be passed.
     */
    private static String text(Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theProfileShowsTheServersDataAndAnEditIsHeldThere() {
        ProfileActivity screen = profileFromAccountTab();
        // The login id field is the marker that the server's data has arrived; the assertions
        // below would race the load without this wait.
        await(() -> text(screen, R.id.et_login_id).length() > 0);
        assertEquals("Asha Verma", text(screen, R.id.et_name));
        assertEquals("Ramesh Verma", text(screen, R.id.et_father_name));
        assertEquals("12 Gomti Nagar", text(screen, R.id.et_address));
        assertEquals("226010", text(screen, R.id.et_pin_code));
        assertEquals("CBL000001", text(screen, R.id.et_login_id));
        assertEquals("asha@example.in", text(screen, R.id.et_email));
        assertEquals("9876543210", text(screen, R.id.et_mobile));
        // Before Edit is clicked, the fields are read-only.
        assertFalse(screen.findViewById(R.id.et_name).isEnabled());

        screen.findViewById(R.id.bt_edit_profile).performClick();
        ((EditText) screen.findViewById(R.id.et_name)).setText("Asha Rani Verma");
        ((EditText) screen.findViewById(R.id.et_father_name)).setText("R. Verma");
        ((EditText) screen.findViewById(R.id.et_address)).setText("14 Gomti Nagar");
        ((EditText) screen.findViewById(R.id.et_pin_code)).setText("226011");
        // Clears earlier toasts so the wait below ends only on a toast raised by this update.
        ShadowToast.reset();
        screen.findViewById(R.id.bt_update).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Profile Updated Successfully", ShadowToast.getTextOfLatestToast());
        // The saved values are checked on the stub server's stored user, not just on screen.
        Store.User asha = StubServer.state().findUser("CBL000001");
        assertEquals("Asha Rani Verma", asha.name);
        assertEquals("R. Verma", asha.fathername);
        assertEquals("14 Gomti Nagar", asha.address);
        assertEquals("226011", asha.pincode);
    }

    /** The photo button's crop screen as started: the user picks a 40x30 photo; it returns the square cut. */
    private static Intent croppedPhoto(ProfileActivity screen) throws IOException {
        // Both permissions are granted up front, so the photo button goes straight to the crop
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        screen.findViewById(R.id.bt_edit_profile).performClick();
        screen.findViewById(R.id.edit_image).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        // The profile must later be given the crop result under this same code, as the photo tests
        // do with onActivityResult(203, ...).
        assertEquals(203, crop.requestCode);

        // The crop screen is started with exactly the intent the profile screen built.
        CropImageActivity cropper = start(CropImageActivity.class, crop.intent);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // A 40x30 bitmap in a single colour; its shorter side of 30 is the size the square cut is
        // expected to have.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x2E, 0x7D, 0x32));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The crop screen starts its own picker. The test answers it with the PNG's file URI, as
        // if the user had picked that file.
        Intent pick = shadowOf(cropper).getNextStartedActivityForResult().intent;
        shadowOf(cropper).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // This intent carries the cropped file's URI. CropImage.getActivityResult reads that URI
        // back in the undecodable-file test.
        return shadowOf(cropper).getResultIntent();
    }

    /**
     * Native graphics mode lets bitmaps be encoded and decoded with real pixel sizes, which the
     * 30-pixel checks below need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCroppedPhotoIsUploadedStoredAndShownOnTheAccountTab() throws IOException {
        ProfileActivity screen = profileFromAccountTab();
        Intent cropped = croppedPhoto(screen);
        ShadowToast.reset();
        // The crop result is delivered by hand, because the crop screen was started outside the
        // profile screen's result flow.
        screen.onActivityResult(203, Activity.RESULT_OK, cropped);
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Profile Pic Updated Successfully", ShadowToast.getTextOfLatestToast());
        Store.User asha = StubServer.state().findUser("CBL000001");
        // The stored picture URL is the stub server's base URL followed by the image path it
        // saved.
        assertEquals(StubServer.baseUrl() + asha.image, preference().getUimage());
        // The path starts with "media/", and the media map is keyed without it. For example,
        // "media/p.png" becomes key "p.png". The saved upload must not be empty.
        assertTrue(StubServer.state().media.get(asha.image.substring("media/".length())).bytes.length > 0);
        screen.finish();
        // With the profile screen finished, home is paused and resumed. The account tab is then
        // expected to show the new picture.
        homeController.pause().resume();
        ImageView shown = homeController.get().findViewById(R.id.iv_profile_image);
        // A 40x30 photo cut square gives 30x30, so both the width and, below, the height must be
        // 30.
        await(() -> shown.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() == 30);
        assertEquals(30, ((BitmapDrawable) shown.getDrawable()).getBitmap().getHeight());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCroppedFileThatDoesNotDecodeIsUploadedAsItIsNotEmptied() throws IOException {
        ProfileActivity screen = profileFromAccountTab();
        Intent cropped = croppedPhoto(screen);
        File file = new File(CropImage.getActivityResult(cropped).getUri().getPath());
        // Replaces the cropped image with plain text, so the file no longer decodes as a picture.
        Files.write(file.toPath(), "not an image".getBytes());
        ShadowToast.reset();
        screen.onActivityResult(203, Activity.RESULT_OK, cropped);
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Profile Pic Updated Successfully", ShadowToast.getTextOfLatestToast());
        // The local file keeps its bytes after the upload, and the server stores exactly those
        // bytes.
        assertEquals("not an image", new String(Files.readAllBytes(file.toPath())));
        Store.User asha = StubServer.state().findUser("CBL000001");
        assertEquals("not an image", new String(StubServer.state().media.get(asha.image.substring("media/".length())).bytes));
    }

    @Test
    public void anEditTheServerRefusesShowsItsMessageAndChangesNothing() {
        ProfileActivity screen = profileFromAccountTab();
        await(() -> text(screen, R.id.et_login_id).length() > 0);
        screen.findViewById(R.id.bt_edit_profile).performClick();
        ((EditText) screen.findViewById(R.id.et_pin_code)).setText("22601");
        ShadowToast.reset();
        screen.findViewById(R.id.bt_update).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Pincode must be 6 digits", ShadowToast.getTextOfLatestToast());
        // The refused edit leaves the stored pincode at its original six-digit value.
        assertEquals("226010", StubServer.state().findUser("CBL000001").pincode);
    }
}
