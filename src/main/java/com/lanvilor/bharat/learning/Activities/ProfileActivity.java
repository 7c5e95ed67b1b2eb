/*
 * Shows the signed-in user's profile and lets them edit the name, father name, address and pin
 * code, and change the profile picture. onCreate binds the views, gets a ProfileViewModel,
 * attaches observers and then asks the view model to load the profile with the stored token, so
 * loaded data and edit results reach the screen through LiveData. The Edit button switches the
 * form into editing mode, and Update switches it back and passes the four field texts to the view
 * model. A picture change runs from the photo icon through a permission check to the crop screen.
 * onActivityResult then records the file path in mediaPath, previews the image and calls
 * uploadImage, which sends a multipart request through Retrofit itself instead of through the view
 * model. SharedPreference supplies the token and user id for both paths and stores the image URL
 * the upload returns.
 */
package com.lanvilor.bharat.learning.Activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.RetrofitCall;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.editProfileAPI;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.Models.SignUpandRegister.EditProfilePOJO;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.ViewModels.ProfileViewModel;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.iv_name_edit)
    ImageView ivNameEdit;
    @BindView(R.id.iv_father_name_edit)
    ImageView ivFatherNameEdit;
    @BindView(R.id.iv_address_edit)
    ImageView ivAddressEdit;
    @BindView(R.id.iv_pin_code_edit)
    ImageView ivPinCodeEdit;
    @BindView(R.id.edit_image)
    ImageView ivEditImage;
    @BindView(R.id.iv_profile_image)
    ImageView ivProfileImage;
    @BindView(R.id.bt_update)
    Button btUpdate;
    @BindView(R.id.bt_edit_profile)
    Button btEditProfile;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_father_name)
    EditText etFatherName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_pin_code)
    EditText etPinCode;
    @BindView(R.id.et_login_id)
    EditText etLoginId;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_user_email)
    TextView tvUserEmail;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Request code passed to requestPermissions from the photo icon and matched in
     * onRequestPermissionsResult to decide whether to open the crop screen.
     */
    private final int PERMISSION_ALL = 1;
    //variable to store image path
    private String mediaPath;
    /**
     * Uri of the last successful crop result; if a crop result comes back null, the previous value
     * is kept and used again.
     */
    private Uri selectedImage;
    private SharedPreference sharedPreference;
    ProfileViewModel profileViewModel;
    /**
     * Both permissions must be granted before the crop screen opens; checked together on click and
     * again in the permission callback.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ButterKnife.bind(this);
        sharedPreference = new SharedPreference(this);
        profileViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        // Observers are attached before the load starts, so the profile, loading and error values
        // the view model posts are shown once the activity is active.
        observeViewModel();
        profileViewModel.getProfile(sharedPreference.getToken());
        back.setOnClickListener(view -> {
            finish();
        });

        // Editing mode: swaps Edit for Update, shows the pencil icons and the photo icon, and
        // enables only name, father name, address and pin code; mobile, email and login id are
        // never enabled here.
        btEditProfile.setOnClickListener(v -> {
            btEditProfile.setVisibility(View.GONE);
            btUpdate.setVisibility(View.VISIBLE);
            ivEditImage.setVisibility(View.VISIBLE);
            ivNameEdit.setVisibility(View.VISIBLE);
            ivFatherNameEdit.setVisibility(View.VISIBLE);
            ivAddressEdit.setVisibility(View.VISIBLE);
            ivPinCodeEdit.setVisibility(View.VISIBLE);
            etAddress.setEnabled(true);
            etName.setEnabled(true);
            etPinCode.setEnabled(true);
            etFatherName.setEnabled(true);
            // Each cursor is placed after the existing text, e.g. a 4-character name gets its
            // cursor at index 4, so typing appends.
            etName.setSelection(etName.getText().length());
            etAddress.setSelection(etAddress.getText().length());
            etFatherName.setSelection(etFatherName.getText().length());
            etPinCode.setSelection(etPinCode.getText().length());
        });

        // Leaves editing mode before sending, so the fields are locked while the request runs; the
        // progress bar shown here is hidden again by the isloading observer.
        btUpdate.setOnClickListener(v -> {
            btUpdate.setVisibility(View.GONE);
            ivEditImage.setVisibility(View.GONE);
            btEditProfile.setVisibility(View.VISIBLE);
            ivNameEdit.setVisibility(View.GONE);
            ivFatherNameEdit.setVisibility(View.GONE);
            ivAddressEdit.setVisibility(View.GONE);
            ivPinCodeEdit.setVisibility(View.GONE);
            etAddress.setEnabled(false);
            etFatherName.setEnabled(false);
            etPinCode.setEnabled(false);
            etName.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
            // Sends the current text of all four fields, changed or not, with no validation at
            // this point.
            editProfile(etName.getText().toString(), etFatherName.getText().toString(), etAddress.getText().toString(), etPinCode.getText().toString());
        });
        // If hasPermissions reports a missing permission, the request is made only on API 23 and
        // above; below that the tap does nothing, and the crop screen opens from the permission
        // callback instead.
        ivEditImage.setOnClickListener(v -> {
            if (!CommonObjects.hasPermissions(getApplicationContext(), PERMISSIONS)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(PERMISSIONS, PERMISSION_ALL);
                }
            } else {
                opencropactivity();
            }
        });
    }

    /**
     * Opens the crop library's screen; its result returns to onActivityResult under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void opencropactivity() {
        CropImage.activity()
                .start(this);
    }

    private void observeViewModel() {
        // The progress bar follows the view model's loading flag, which also hides the bar that
        // the Update click turned on.
        profileViewModel.isloading.observe(this, aBoolean -> {
            if (aBoolean) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        });
        // Each field is written only when its value is non-null, so a missing value leaves
        // whatever the view already held; name and email also fill the header texts.
        profileViewModel.viewProfileData.observe(this, viewProfileData -> {
            if (viewProfileData.getFatherName() != null) {
                etFatherName.setText(viewProfileData.getFatherName());
            }
            if (viewProfileData.getPincode() != null) {
                etPinCode.setText(viewProfileData.getPincode());
            }
            if (viewProfileData.getAddress() != null) {
                etAddress.setText(viewProfileData.getAddress());
            }

            if (viewProfileData.getLogin_id() != null) {
                etLoginId.setText(viewProfileData.getLogin_id());
            }
            if (viewProfileData.getName() != null) {
                etName.setText(viewProfileData.getName());
                tvUserName.setText(viewProfileData.getName());
            }
            if (viewProfileData.getEmail() != null) {
                etEmail.setText(viewProfileData.getEmail());
                tvUserEmail.setText(viewProfileData.getEmail());
            }
            if (viewProfileData.getMobile() != null) {
                etMobile.setText(viewProfileData.getMobile());
            }
            if (viewProfileData.getImage() != null) {
                // Picasso loads the image URL into the avatar and shows the bundled placeholder
                // until it arrives.
                Picasso.get().load(viewProfileData.getImage()).
                        placeholder(getResources().getDrawable(R.mipmap.ic_profiilepic))
                        .into(ivProfileImage);
            }
        });
        // A true status shows a fixed success message; a false status shows the server's message.
        profileViewModel.editProfilePOJOMutableLiveData.observe(this, editProfilePOJO -> {
            if (editProfilePOJO.getStatus()) {
                Toast.makeText(ProfileActivity.this, "Profile Updated Successfully", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ProfileActivity.this, editProfilePOJO.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        // Shows the server's message when there is one; otherwise a connectivity check picks
        // between the network-failure and general-failure strings.
        profileViewModel.checkResponse.observe(this, new Observer<PojoCheckResponse>() {
            @Override
            public void onChanged(PojoCheckResponse pojoCheckResponse) {
                if (pojoCheckResponse.getMessage() != null) {
                    Toast.makeText(ProfileActivity.this, "" + pojoCheckResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    //please connect to net
                    if (!CommonObjects.isNetworkAvailable(getApplicationContext())) {
                        Toast.makeText(getApplicationContext(), R.string.network_failure, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.retrofit_failure, Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });
    }

    /**
     * Passes the stored token and the four values to the view model; the outcome arrives through
     * editProfilePOJOMutableLiveData and checkResponse.
     */
    public void editProfile(String name, String fathername, String address, String pincode) {
        profileViewModel.editProfile(sharedPreference.getToken(), name, fathername, address, pincode);
    }

    /**
     * Builds and sends the picture upload directly, and hides the progress bar in each callback
     * branch.
     */
    private void uploadImage() {
        progressBar.setVisibility(View.VISIBLE);
        editProfileAPI apiInterface = RetrofitCall.getRetrofit().create(editProfileAPI.class);
        MultipartBody.Part body = null;
        // Three cases: a path whose file exists becomes an "image" part; a path whose file is
        // missing leaves body null; no path at all sends an empty text "attachment" part.
        if (mediaPath != null) {
            try {
                File file = new File(mediaPath);
                // Re-encodes the chosen file in place as JPEG at quality 80 so the upload is
                // smaller; a file that does not decode is not opened for writing, and on any
                // failure the original file is still sent as it is.
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                    if (bitmap != null) {
                        try (OutputStream os = new FileOutputStream(file)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
                        }
                    }
                } catch (Throwable t) {
                    Log.e("ERROR", "Error compressing file." + t.toString());
                    t.printStackTrace();
                }
                if (file.exists()) {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                    body = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
                    Log.i("profile", "" + mediaPath);
                }
            } catch (NullPointerException exc) {
                exc.printStackTrace();
            }
        } else {
            body = MultipartBody.Part.createFormData("attachment", "", RequestBody.create(MediaType.parse("text/plain"), ""));
        }
        // The user id goes as a plain-text part and the token as a Bearer authorization header.
        RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"), "" + sharedPreference.getUserId());
        Call<EditProfilePOJO> call = apiInterface.editProfile("Bearer " + sharedPreference.getToken(), user_id, body);
        call.enqueue(new Callback<EditProfilePOJO>() {
            @Override
            public void onResponse(Call<EditProfilePOJO> call, Response<EditProfilePOJO> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses or ones it cannot
                // parse, and those show the restart message.
                if (response.body() != null) {
                    progressBar.setVisibility(View.GONE);
                    if (!response.body().getStatus()) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        progressBar.setVisibility(View.GONE);
                        // On success, the returned image URL is stored in preferences when
                        // present, and the photo icon is hidden.
                        if (response.body().getImage() != null)
                            sharedPreference.setUimage(response.body().getImage());
                        Toast.makeText(getApplicationContext(), "Profile Pic Updated Successfully", Toast.LENGTH_SHORT).show();
                        ivEditImage.setVisibility(View.GONE);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Something Went Wrong Please Restart App", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<EditProfilePOJO> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // The network check decides whether the failure is shown as a connection problem
                // or with the throwable's text.
                if (!CommonObjects.isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Something went wrong " + t, Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    public void selectImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    try {
                        if (result != null) {
                            selectedImage = result.getUri();
                        }
                        // Decoding the bitmap first makes an unreadable Uri throw here and show
                        // the exception toast, with nothing previewed or uploaded.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImage);
                        // The Uri's path component is used as the file path that uploadImage opens
                        // and re-encodes.
                        mediaPath = selectedImage.getPath();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Exception: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The preview is set from the Uri before the upload starts, so it shows even
                    // if the upload later fails.
                    ivProfileImage.setImageURI(selectedImage);
                    progressBar.setVisibility(View.VISIBLE);
                    new Thread() {
                        public void run() {
                            int status = 0;
                            while (status < 50) {
                                try {
                                    sleep(5 * 1000);
                                    status += 5;
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }.start();
                    uploadImage();
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Toast.makeText(getApplicationContext(), "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
                }
            }
            // Gallery result: the picked Uri is resolved to a file path through the media store's
            // DATA column; the cursor is closed in finally even if the read throws.
            if (requestCode == 0 && resultCode == RESULT_OK && null != data) {
                Uri uri = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // Get the cursor
                Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                try {
                    // Move to first row
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    mediaPath = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }
                // Set the Image in ImageView for Previewing the Media
                Bitmap bitmap = BitmapFactory.decodeFile(mediaPath);
                ivProfileImage.setImageBitmap(bitmap);
                progressBar.setVisibility(View.VISIBLE);
                new Thread() {
                    public void run() {
                        int status = 0;
                        while (status < 50) {
                            try {
                                sleep(5 * 1000);
                                status += 5;
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }.start();
                uploadImage();
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Something went wrong"+e, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This branch shows a toast for request code 23 from the first grant result only.
        if (requestCode == 23) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), "Permission granted", Toast.LENGTH_LONG).show();
            } else {
                // Show Permission Denied For Storage
                Toast.makeText(getApplicationContext(), "Permission Needed To Pick Image", Toast.LENGTH_LONG).show();
            }
        }
        // Both keys start as denied so that a permission missing from the result arrays is read
        // back as denied in the check below.
        if (requestCode == PERMISSION_ALL) {
            Map<String, Integer> perms = new HashMap<>();
            // Initialize the map with both permissions
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_DENIED);
            perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_DENIED);
            // Fill with actual results from user
            for (int i = 0; i < permissions.length; i++) {
                // Reported results overwrite the denied defaults pair by pair, e.g. storage
                // granted but camera denied still ends in the toast.
                perms.put(permissions[i], grantResults[i]);
            }
            // Check for both permissions
            if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                opencropactivity();
            } else {
                Toast.makeText(getApplicationContext(), "Permission Required To Pick Image", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void closeKeyboard() {
        // Toggles the soft keyboard through the input method service; the HIDE_IMPLICIT_ONLY flag
        // limits hiding to a keyboard that was shown implicitly.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
    }
}
