// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper): CropImageActivity.
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the source image in a CropImageView; the crop menu item writes the cropped image to a
 * JPEG file in the cache folder and returns its Uri. Back cancels.
 */
public class CropImageActivity extends AppCompatActivity {
  private static final int CROP_ITEM = 1;

  private CropImageView cropImageView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    cropImageView = new CropImageView(this);
    setContentView(cropImageView);
    CharSequence title = intent.getCharSequenceExtra(CropImage.EXTRA_TITLE);
    if (title != null) setTitle(title);
    CropImageView.CropShape shape = (CropImageView.CropShape) intent.getSerializableExtra(CropImage.EXTRA_SHAPE);
    if (shape != null) cropImageView.setCropShape(shape);
    CropImageView.Guidelines guidelines = (CropImageView.Guidelines) intent.getSerializableExtra(CropImage.EXTRA_GUIDELINES);
    if (guidelines != null) cropImageView.setGuidelines(guidelines);

    Uri source = intent.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
    Bitmap bitmap = null;
    if (source != null) {
      try (InputStream in = getContentResolver().openInputStream(source)) {
        // The whole image is decoded at full size on the main thread, whereas the library decodes
        // a down-sampled bitmap in a background task.
        bitmap = BitmapFactory.decodeStream(in);
      } catch (IOException | SecurityException e) {
        finishWith(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, null, e);
        return;
      }
    }
    if (bitmap == null) {
      finishWith(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, null,
          new IOException("Failed to load the image " + source));
      return;
    }
    cropImageView.setImageBitmap(bitmap);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    CharSequence title = getIntent().getCharSequenceExtra(CropImage.EXTRA_BUTTON_TITLE);
    // Only the crop item is offered here, whereas the library's activity also shows rotate and
    // flip items by default.
    menu.add(Menu.NONE, CROP_ITEM, Menu.NONE, title != null ? title : "Crop")
        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == CROP_ITEM) {
      cropAndFinish();
      return true;
    }
    if (item.getItemId() == android.R.id.home) {
      setResult(RESULT_CANCELED);
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void cropAndFinish() {
    Intent intent = getIntent();
    // Cropping and saving run on the main thread before the activity finishes, whereas the library
    // crops and saves in a background task.
    Bitmap cropped = cropImageView.getCroppedImage(intent.getIntExtra(CropImage.EXTRA_REQUESTED_WIDTH, 0),
        intent.getIntExtra(CropImage.EXTRA_REQUESTED_HEIGHT, 0));
    if (cropped == null) {
      finishWith(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, null, new IOException("Empty crop"));
      return;
    }
    try {
      File file = File.createTempFile("cropped", ".jpg", getCacheDir());
      try (OutputStream out = new FileOutputStream(file)) {
        cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
      }
      finishWith(RESULT_OK, Uri.fromFile(file), null);
    } catch (IOException e) {
      finishWith(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, null, e);
    }
  }

  private void finishWith(int resultCode, Uri uri, Exception error) {
    Intent result = new Intent();
    result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(uri, error));
    setResult(resultCode, result);
    finish();
  }
}
