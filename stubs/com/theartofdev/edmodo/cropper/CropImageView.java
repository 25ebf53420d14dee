// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper): CropImageView.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Shows a bitmap with a crop window over it. The window starts inset by a tenth of the image on
 * each side (a centred square for OVAL) and is moved by dragging; getCroppedImage cuts it out.
 */
public class CropImageView extends FrameLayout {

  public enum Guidelines { OFF, ON_TOUCH, ON }

  public enum CropShape { RECTANGLE, OVAL }

  private final ImageView imageView;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private Bitmap bitmap;
  private final Rect cropRect = new Rect();
  private CropShape cropShape = CropShape.RECTANGLE;
  private Guidelines guidelines = Guidelines.ON_TOUCH;
  private float lastX;
  private float lastY;

  public CropImageView(Context context) {
    this(context, null);
  }

  public CropImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    imageView = new ImageView(context);
    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    setWillNotDraw(false);
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(Color.WHITE);
    paint.setStrokeWidth(3);
  }

  public void setImageBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
    imageView.setImageBitmap(bitmap);
    int w = bitmap.getWidth();
    int h = bitmap.getHeight();
    if (cropShape == CropShape.OVAL) {
      // OVAL gets a centred square window whose side is 80% of the image's shorter side, whereas
      // the library keeps the aspect free for an oval unless a fixed aspect ratio is set.
      int side = Math.min(w, h) * 8 / 10;
      cropRect.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
    } else {
      cropRect.set(w / 10, h / 10, w - w / 10, h - h / 10);
    }
    invalidate();
  }

  /** The crop window in the bitmap's pixels. */
  public Rect getCropRect() {
    return new Rect(cropRect);
  }

  public void setCropRect(Rect rect) {
    cropRect.set(rect);
    if (bitmap != null && !cropRect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
      cropRect.setEmpty();
    }
    invalidate();
  }

  public CropShape getCropShape() {
    return cropShape;
  }

  public void setCropShape(CropShape cropShape) {
    this.cropShape = cropShape;
    if (bitmap != null) setImageBitmap(bitmap);
  }

  public Guidelines getGuidelines() {
    return guidelines;
  }

  public void setGuidelines(Guidelines guidelines) {
    this.guidelines = guidelines;
    invalidate();
  }

  public Bitmap getCroppedImage() {
    if (bitmap == null || cropRect.isEmpty()) return null;
    return Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
  }

  /** The crop, scaled down (aspect kept) to fit in reqWidth x reqHeight when larger. */
  public Bitmap getCroppedImage(int reqWidth, int reqHeight) {
    Bitmap cropped = getCroppedImage();
    if (cropped == null || reqWidth <= 0 || reqHeight <= 0) return cropped;
    float scale = Math.min(1f, Math.min(reqWidth / (float) cropped.getWidth(), reqHeight / (float) cropped.getHeight()));
    if (scale >= 1f) return cropped;
    return Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
        Math.max(1, Math.round(cropped.getHeight() * scale)), true);
  }

  /** Bitmap pixels per view pixel, and the image's offset in the view (FIT_CENTER). */
  private float[] fit() {
    float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    return new float[] {scale, (getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2};
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (bitmap == null || getWidth() == 0) return false;
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        lastX = event.getX();
        lastY = event.getY();
        return true;
      case MotionEvent.ACTION_MOVE:
        float scale = fit()[0];
        // Dragging only moves the window, clamped inside the bitmap, whereas the library's overlay
        // also resizes it by its edges and corners.
        int dx = Math.round((event.getX() - lastX) / scale);
        int dy = Math.round((event.getY() - lastY) / scale);
        dx = Math.max(-cropRect.left, Math.min(dx, bitmap.getWidth() - cropRect.right));
        dy = Math.max(-cropRect.top, Math.min(dy, bitmap.getHeight() - cropRect.bottom));
        cropRect.offset(dx, dy);
        lastX += dx * scale;
        lastY += dy * scale;
        invalidate();
        return true;
      default:
        return true;
    }
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    // Only the outline of the window is drawn, whereas the library also dims the image outside it.
    if (bitmap == null || cropRect.isEmpty()) return;
    float[] fit = fit();
    RectF r = new RectF(fit[1] + cropRect.left * fit[0], fit[2] + cropRect.top * fit[0],
        fit[1] + cropRect.right * fit[0], fit[2] + cropRect.bottom * fit[0]);
    if (cropShape == CropShape.OVAL) {
      canvas.drawOval(r, paint);
    } else {
      canvas.drawRect(r, paint);
    }
    // Guidelines are drawn only for ON and never for ON_TOUCH, whereas the library shows them
    // while the window is touched.
    if (guidelines == Guidelines.ON) {
      for (int i = 1; i < 3; i++) {
        canvas.drawLine(r.left + r.width() * i / 3, r.top, r.left + r.width() * i / 3, r.bottom, paint);
        canvas.drawLine(r.left, r.top + r.height() * i / 3, r.right, r.top + r.height() * i / 3, paint);
      }
    }
  }
}
