/*
 * Turns a string into a QR code bitmap with ZXing, either plain or with a logo painted over its
 * centre. Both methods encode the text to a BitMatrix and map each cell to opaque black or white
 * in a row-major int array. That array is then copied into an ARGB_8888 bitmap. Empty text or a
 * WriterException gives null.
 */
package com.milavia.tv.fscommon.qrcode;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QRCodeCreator {
	/**
	 * Inside createQrCode the parameters of the same names shadow these constants, so there the
	 * values passed in are used.
	 */
	public static final int QR_CODE_HEIGHT = 2000;
	public static final int QR_CODE_WIDTH = 2000;

	public static Bitmap createQrCode(final String str, final int QR_CODE_WIDTH, final int QR_CODE_HEIGHT, final Bitmap mBitmap) {
		if (TextUtils.isEmpty(str))
			return null;
		Matrix m = null;
		float mScaleWidth = 0.0f;
		float mScaleHeight = 0.0f;
		Bitmap mDefaultBitmap = null;
		Bitmap mSourceBitmap = mBitmap;

		// These are centred defaults. Without a logo, mImageWidth and mImageHeight stay 0, so the
		// overlay test below never matches.
		int offsetX = (QR_CODE_WIDTH) / 2;
		int offsetY = (QR_CODE_HEIGHT) / 2;

		if (mSourceBitmap != null) {
			// The logo is scaled to fit within one fifth of each side while keeping its aspect
			// ratio. For example, a 2000x2000 code with an 800x400 logo gives scales 0.5 and 1.0.
			// The smaller, 0.5, yields a 400x200 logo at offsets (800, 900).
			float mRatioBitmapWidth = 1f * QR_CODE_WIDTH / 5;
			float mRatioBitmapHeight = 1f * QR_CODE_HEIGHT / 5;
			m = new Matrix();
			mScaleWidth = mRatioBitmapWidth / mSourceBitmap.getWidth();
			mScaleHeight = mRatioBitmapHeight / mSourceBitmap.getHeight();
			float mMinScale = Math.min(mScaleWidth, mScaleHeight);
			m.postScale(mMinScale, mMinScale);
			mDefaultBitmap = Bitmap.createBitmap(mSourceBitmap, 0, 0, mSourceBitmap.getWidth(), mSourceBitmap.getHeight(), m, true);
		}
		int mImageWidth = 0;
		int mImageHeight = 0;

		if (mDefaultBitmap != null) {
			mImageWidth = mDefaultBitmap.getWidth();
			mImageHeight = mDefaultBitmap.getHeight();
			offsetX = (QR_CODE_WIDTH - mImageWidth) / 2;
			offsetY = (QR_CODE_HEIGHT - mImageHeight) / 2;
		}

		Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
		// Level H error correction lets the code still decode while its centre is covered by the
		// logo. MARGIN 0 means the writer adds no quiet border.
		hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
		hints.put(EncodeHintType.MARGIN, 0);
		try {
			MultiFormatWriter wr = new MultiFormatWriter();
			BitMatrix matrix = wr.encode(str, BarcodeFormat.QR_CODE, QR_CODE_WIDTH, QR_CODE_HEIGHT, hints);
			int[] pixels = new int[QR_CODE_WIDTH * QR_CODE_HEIGHT];
			for (int y = 0; y < QR_CODE_HEIGHT; y++) {
				for (int x = 0; x < QR_CODE_WIDTH; x++) {
					// Inside the logo rectangle the logo pixel is used. Only a pixel exactly equal
					// to 0 (fully transparent black) falls back to the QR cell colour. Partially
					// transparent pixels are copied unchanged.
					if (x >= offsetX && x < offsetX + mImageWidth && y >= offsetY && y < offsetY + mImageHeight) {
						int mPixel = mDefaultBitmap.getPixel(x - offsetX, y - offsetY);
						if (mPixel == 0) {
							if (matrix.get(x, y)) {
								mPixel = 0xff000000;
							} else {
								mPixel = 0xffffffff;
							}
						}
						pixels[y * QR_CODE_WIDTH + x] = mPixel;
					} else {
						if (matrix.get(x, y)) {
							pixels[y * QR_CODE_WIDTH + x] = 0xff000000;
						} else {
							pixels[y * QR_CODE_WIDTH + x] = 0xffffffff;
						}
					}
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(QR_CODE_WIDTH, QR_CODE_HEIGHT, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, QR_CODE_WIDTH, 0, 0, QR_CODE_WIDTH, QR_CODE_HEIGHT);
			return bitmap;
		} catch (WriterException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Plain variant: only the charset hint is given, so the writer's default error correction and
	 * margin apply.
	 */
	public static Bitmap createQRImage(String url, final int width, final int height) {
		try {
			if (url == null || "".equals(url) || url.length() < 1) {
				return null;
			}
			Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
			BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hints);
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					if (bitMatrix.get(x, y)) {
						pixels[y * width + x] = 0xff000000;
					} else {
						pixels[y * width + x] = 0xffffffff;
					}
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			return bitmap;
		} catch (WriterException e) {
			e.printStackTrace();
		}
		return null;
	}
}
