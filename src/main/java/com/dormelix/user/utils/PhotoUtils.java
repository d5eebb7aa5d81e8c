/*
 * Launches the system camera, gallery picker and crop activity, and routes their results back
 * through onActivityResult, which the host Activity must call from its own onActivityResult. In
 * the camera path, openCamera runs first; on REQUEST_OPEN_CAMERA the photo is added to the media
 * store and passed to cropPhoto. In the gallery path, openGallery runs first and the picked URI
 * then goes to cropPhoto. The crop result is added to the media store and loaded into the given
 * ImageView. State passes between these steps only through the four static fields, so each result
 * is matched with the file most recently created by createOriImageFile or createCropImageFile.
 */
package com.dormelix.user.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 打开指定路径下的相机、图库、拍照裁剪
 */
public final class PhotoUtils {

    private static final String TAG = "photo";
    /**
     * onActivityResult tells the three results apart by these values, so they must differ from
     * each other and from any other request code the host Activity handles through this method.
     */
    public static final int REQUEST_CROP_PHOTO = 51;
    public static final int REQUEST_OPEN_CAMERA = 17;
    public static final int REQUEST_OPEN_GALLERY = 34;
    /**
     * Set by openCamera and read back in the camera result branch; it is the URI the camera was
     * told to write its photo to.
     */
    private static Uri imgUriOri;
    /**
     * Set by cropPhoto as a file URI of the crop output, and used in the crop result branch to
     * revoke the URI grants.
     */
    private static Uri imgUriCrop;
    /**
     * Absolute path of the latest camera output file, set by createOriImageFile before the camera
     * starts.
     */
    public static String imgPathOri;
    /**
     * Absolute path of the latest crop output file, set by createCropImageFile; the crop result
     * branch loads the image from this path, not from the returned Intent.
     */
    public static String imgPathCrop;

    /**
     * 打开系统相机拍照
     */
    public static void openCamera(final Activity mActivity) {
        // If file creation fails, imgFileOri stays null, the camera is never launched and the
        // caller gets no callback.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File imgFileOri = null;
        try {
            imgFileOri = createOriImageFile(mActivity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (null != imgFileOri) {
            // Below API 24 a plain file URI is handed to the camera; from 24 on a FileProvider
            // content URI is used, whose authority packageName + ".provider" must match a provider
            // declared in the app manifest.
            if (Build.VERSION.SDK_INT < 24) {
                imgUriOri = Uri.fromFile(imgFileOri);
            } else {
                imgUriOri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".provider", imgFileOri);
            }
            // The grant flags let the camera app read and write the content URI passed in
            // EXTRA_OUTPUT.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUriOri);
            /**
             * 用相机拍完照回到该应用界面时将在onActivityResult()中回调
             */
            mActivity.startActivityForResult(intent, REQUEST_OPEN_CAMERA);

            Log.i(TAG, "openCamera_imgPathOri:" + imgPathOri);
            Log.i(TAG, "openCamera_imgUriOri:" + imgUriOri.toString());
        }
    }

    /**
     * 创建用于保存拍照后的相机原图的文件
     */
    private static File createOriImageFile(final Activity mActivity) throws IOException {
        String mPicName = "HomePic_";
        // Builds the file prefix "HomePic_" followed by the current local time formatted as
        // yyyyMMdd_HHmmss.
        SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String timeStamp = mDateFormat.format(new Date());
        String imgName = mPicName + timeStamp;

        // Files go under the app-specific external Pictures directory, in an OriPicture subfolder
        // that is created on first use.
        File storageDir = new File(mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/OriPicture");
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }

        // createTempFile inserts a generated part between prefix and ".jpg" and creates the empty
        // file, so two calls within the same second still get distinct files.
        File mImgFile = File.createTempFile(imgName, ".jpg", storageDir);
        imgPathOri = mImgFile.getAbsolutePath();
        return mImgFile;
    }

    /**
     * 打开系统相册找图片
     */
    public static void openGallery(final Activity mActivity) {
        Intent intent = new Intent();
        // From API 19 the document picker is used, and older versions fall back to
        // ACTION_GET_CONTENT; both are filtered to image MIME types.
        if (Build.VERSION.SDK_INT >= 19) {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        } else {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        }
        intent.setType("image/*");

        /**
         * 在图库中选完图后回到该应用界面时将在onActivityResult()中回调
         */
        mActivity.startActivityForResult(intent, REQUEST_OPEN_GALLERY);
    }

    /**
     * 在Activity中重写onActivityResult()方法
     */
    public static void onActivityResult(final Activity mActivity, final ImageView mImgView, int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results return here without touching the static state or the
        // ImageView.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            // 以Camera拍照返回结果
            case REQUEST_OPEN_CAMERA: {
                // Skips the crop step when no camera file was prepared in this process.
                if (null == imgPathOri || null == imgUriOri) break;
                // The original photo is scanned into the media store before cropping, so it stays
                // in the gallery even if cropping is then cancelled.
                addPicToGallery(mActivity, imgPathOri);   //把原图放入图库
                cropPhoto(mActivity, imgUriOri);         //对临时图片裁剪
                Log.i(TAG, "openCameraResult_imgPathOri:" + imgPathOri);
                Log.i(TAG, "openCameraResult_imgUriOri:" + imgUriOri.toString());
                break;
            }

            // 以Gallery选图返回结果
            case REQUEST_OPEN_GALLERY: {
                if (null != data) {
                    Uri imgUriSel = data.getData();

                    // From Android N the picked URI is turned into a file path by
                    // UriUtils.formatUri and wrapped again as a FileProvider content URI before
                    // going to the crop activity; below N the picked URI is passed on unchanged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        /**
                         *Android 7.0 对共享文件打开方式进行了更新
                         */
                        String Kit_sel_path = UriUtils.formatUri(mActivity, imgUriSel);
                        cropPhoto(mActivity, FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".provider", new File(Kit_sel_path)));
                        Log.i(TAG, "Kit_sel_path:" + Kit_sel_path);
                        Log.i(TAG, "Kit_sel_uri:" + Uri.fromFile(new File(Kit_sel_path)));
                    } else {
                        cropPhoto(mActivity, imgUriSel);//对临时图片进行裁剪
                    }

                    Log.i(TAG, "openGalleryResult_imgUriSel:" + imgUriSel);
                }
                break;
            }

            // 裁剪返回结果
            case REQUEST_CROP_PHOTO: {
                // The result Intent is not consulted here; the cropped image is read from
                // imgPathCrop, which cropPhoto set before launching the crop.
                addPicToGallery(mActivity, imgPathCrop);     //裁剪图放入图库
                if (null != mImgView) {
                    ImageUtils.imageViewSetPic(mImgView, imgPathCrop);
                }
                /**
                 * 该方法是系统中的方法用于清除已经进行了的临时访问权限
                 */
                mActivity.revokeUriPermission(imgUriCrop, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                Log.i(TAG, "cropPhotoResult_imgPathCrop:" + imgPathCrop);
                Log.i(TAG, "cropPhotoResult_imgUriCrop:" + imgUriCrop.toString());
                break;
            }
        }
    }

    /**
     * 裁剪指定路径的图片
     */
    public static void cropPhoto(final Activity mActivity, Uri sourceImgUri) {
        // The crop action is named by string; if no installed activity handles it,
        // startActivityForResult throws ActivityNotFoundException.
        Intent intent = new Intent("com.android.camera.action.CROP");
        File imgFileCrop = null;
        try {
            imgFileCrop = createCropImageFile(mActivity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // When the crop file cannot be created, no crop activity starts and no REQUEST_CROP_PHOTO
        // result will arrive.
        if (null != imgFileCrop) {

            // output
            imgUriCrop = Uri.fromFile(imgFileCrop);

            // input
            intent.setDataAndType(sourceImgUri, "image/*");

            // 设置可裁剪
            intent.putExtra("crop", true);
            // 裁剪框横纵比例(部分手机调不起裁剪框)
            // 华为手机特别兼容处理，针对华为手机的 =9998:9999
            if (Build.MANUFACTURER.contains("HUAWEI")) {
                // 9998:9999 is a ratio of about 0.9999, so the crop box stays practically square.
                intent.putExtra("aspectX", 9998);
                intent.putExtra("aspectY", 9999);
            } else {
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
            }
            // The crop output is scaled to 200 by 200 pixels.
            intent.putExtra("outputX", 200);
            intent.putExtra("outputY", 200);
            // With return-data false the image is expected at EXTRA_OUTPUT, which is why the crop
            // result branch reads imgPathCrop.
            intent.putExtra("return-data", false);

            /**
             * ~设置输出图输出路径
             */
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUriCrop);
            // setFlags replaces any flags already set, granting the crop app read and write access
            // to the source URI set as the Intent data.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            /**
             * 用系统裁剪完照保存图片后回到该应用界面时将在onActivityResult()中回调
             */
            mActivity.startActivityForResult(intent, REQUEST_CROP_PHOTO);

            Log.i(TAG, "cropPhoto_imgPathCrop:" + imgPathCrop.toString());
            Log.i(TAG, "cropPhoto_imgUriCrop:" + imgUriCrop.toString());
        }
    }

    /**
     * 创建用于保存图片裁切完后的新图片的文件
     */
    private static File createCropImageFile(final Activity mActivity) throws IOException {
        String mPicName = "HomePic_";
        // Uses the same naming scheme as createOriImageFile, but the file goes into a CropPicture
        // subfolder and its path is stored in imgPathCrop.
        SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String timeStamp = mDateFormat.format(new Date());
        String imgName = mPicName + timeStamp;

        File storageDir = new File(mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + "/CropPicture");
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }

        // image save "jpg"
        File mImgFile = File.createTempFile(imgName, ".jpg", storageDir);
        imgPathCrop = mImgFile.getAbsolutePath();
        return mImgFile;
    }

    /**
     * 将原图和裁剪图都显示在手机图库
     */
    private static void addPicToGallery(final Activity mActivity, String imgPath) {
        // Asks the media scanner to index the file at imgPath so gallery apps show it; imgPath
        // must be a filesystem path, not a content URI.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri picUri = Uri.fromFile(new File(imgPath));
        intent.setData(picUri);
        mActivity.sendBroadcast(intent);
    }

}
