/*
 * Lets an Activity obtain a square avatar image from either the camera or the gallery, passed
 * through the system crop screen. openCamera or openAlbum starts a picker for a result; the host
 * Activity must forward its onActivityResult to handleActivityResult. That method sends a camera
 * or album success on to the crop screen, then decodes the cropped JPEG and reports it through
 * FFEasyPickListener. A single shared instance keeps the current Activity and both file Uris
 * between these calls, so the crop step depends on Uris that earlier steps stored.
 */
package com.mirero.ffeducation.module.personal.view;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 选择图片：相机/相册，裁剪（1:1）
 */
@NBSInstrumented
public class FFEasyCamera {

    //相机存储卡写入权限
    public static final int REQUEST_PERMISSION_CAMERA = 100;
    //相册权限
    public static final int REQUEST_PERMISSION_ALBUM = 101;
    //从相册选取图片的请求码
    public static final int REQ_PICK_PICTURE_FROM_ALBUM = 7457;
    //拍照获取图片的请求码
    public static final int REQ_PICK_PICTURE_FROM_CAMERA = 7458;
    //裁剪图片的请求码
    public static final int REQ_PICTURE_CROPED = 7459;

    /**
     * Replaced by each from() call; used to start the pickers and to open the cropped file.
     */
    private Activity mActivity;//当前Activity
    /**
     * Written when the camera intent is built and read back when the camera result arrives,
     * because the capture goes to this file and not into the result Intent.
     */
    private Uri captureImgUri;//相机图片Uri
    /**
     * Written each time a crop intent is built; read when decoding the crop result and by
     * delAvatarTemp.
     */
    private Uri avatarTempImgUri;//裁剪图片Uri

    /**
     * Fixed names in the public DCIM folder, so each new capture or crop reuses the same two
     * files.
     */
    private static final String IMAGE_AVATAR_TEMP = "avatar_temp.jpg";
    private static final String IMAGE_AVATAR_NAME = "avatar_source.jpg";

    /**
     * 单例
     *
     * @param activity
     * @return
     */
    public static FFEasyCamera from(Activity activity) {
        // Every caller gets the same instance, now bound to the Activity passed in.
        return SingletonHolder.instance.setActivity(activity);
    }

    private static class SingletonHolder {
        /**
         * Created when the holder class is first loaded, which happens on the first from() call.
         */
        private static FFEasyCamera instance = new FFEasyCamera();
    }

    private FFEasyCamera() {
    }

    /**
     * 设置当前Activity
     *
     * @param activity
     * @return
     */
    private FFEasyCamera setActivity(Activity activity) {
        // Together with the null check, this replaces the stored Activity whenever a different one
        // is passed.
        if (mActivity == null || mActivity != activity) {
            this.mActivity = activity;
        }
        return this;
    }

    /**
     * 打开照相
     */
    public void openCamera() {
        // 判断是否挂载了SD卡
        if (!isExternalStorageMounted()) {
            // Without mounted storage, no file can be named for the capture, so nothing is
            // launched.
            Toast.makeText(mActivity, "未找到存储卡，无法存储照片", Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = createCameraIntent();
        mActivity.startActivityForResult(intent, REQ_PICK_PICTURE_FROM_CAMERA);
    }

    /**
     * 创建调用相机的Intent
     *
     * @return 调用相机的Intent
     */
    private Intent createCameraIntent() {
        // If storage is not mounted, this returns the previously stored Uri, which may be null;
        // openCamera checks storage beforehand.
        Uri imgUri = createCameraPictureFile();
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        return cameraIntent;
    }

    /**
     * 创建原图文件
     *
     * @return 图片Uri
     */
    private Uri createCameraPictureFile() {
        if (isExternalStorageMounted()) {
            File DCIMDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File imgFile = new File(DCIMDir, IMAGE_AVATAR_NAME);
            captureImgUri = Uri.fromFile(imgFile);
        }
        return captureImgUri;
    }

    /**
     * 是否存在外部存储（SD）
     *
     * @return T/F
     */
    private boolean isExternalStorageMounted() {
        // Only a read-write mount counts; a read-only mount or a missing card returns false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 从相册中选取图片
     */
    public void openAlbum() {
        Intent intent = createAlbumIntent();
        mActivity.startActivityForResult(intent, REQ_PICK_PICTURE_FROM_ALBUM);
    }

    /**
     * 创建打开相册的Intent
     *
     * @return
     */
    private Intent createAlbumIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        return intent;
    }

    public interface EasyCallback {

        /**
         * 选取图片完成
         *
         * @param bitmap 图片
         * @param uri    图片Uri
         */
        void onImagePicked(Bitmap bitmap, Uri uri);

        /**
         * 选取图片失败
         */
        void onImagePickedError();

        /**
         * 选取图片取消
         */
        void onImagePickedCanceled();
    }

    /**
     * 设置当从相册选择/拍照选择之后的操作
     *
     * @param requestCode       请求码
     * @param resultCode        结果码
     * @param data              Intent
     * @param easyPickListener 回调
     */
    public void handleActivityResult(int requestCode,
                                     int resultCode,
                                     Intent data,
                                     FFEasyPickListener easyPickListener) {
        if (resultCode == Activity.RESULT_OK) {// 如果操作成功
            switch (requestCode) {
                case REQ_PICK_PICTURE_FROM_ALBUM:// 相册选择图片
                    // The gallery returns the chosen image's Uri in the result Intent, and that
                    // image is what gets cropped.
                    mActivity.startActivityForResult(createPhotoCropIntent(data.getData()),
                            REQ_PICTURE_CROPED);
                    break;
                case REQ_PICK_PICTURE_FROM_CAMERA:// 调用相机拍照
                    // The camera wrote to captureImgUri through EXTRA_OUTPUT, so the stored Uri is
                    // cropped and the result Intent is not read.
                    mActivity.startActivityForResult(createPhotoCropIntent(captureImgUri),
                            REQ_PICTURE_CROPED);
                    break;
                case REQ_PICTURE_CROPED:// 图片剪裁
                    if (data != null) {
                        // The crop is read from the temp file, not from the Intent, since
                        // return-data is false. A null decode is reported as an error.
                        Bitmap avatar = getCropedBitmap(avatarTempImgUri);
                        if (avatar != null) {
                            easyPickListener.onImagePicked(avatar, avatarTempImgUri);
                        } else {
                            easyPickListener.onImagePickedError();
                        }
                    } else {
                        easyPickListener.onImagePickedError();
                    }
                    break;
            }
        } else {// 操作失败
            // Any non-OK result for the three request codes counts as a cancel; unknown request
            // codes are ignored in both branches.
            switch (requestCode) {
                case REQ_PICK_PICTURE_FROM_ALBUM:
                case REQ_PICK_PICTURE_FROM_CAMERA:
                case REQ_PICTURE_CROPED:
                    easyPickListener.onImagePickedCanceled();
                    break;
            }
        }
    }

    /**
     * 创建打开系统剪裁图片页面的intent
     *
     * @param uri
     * @return
     */
    private Intent createPhotoCropIntent(Uri uri) {
        // Asks the system crop screen for a 1:1 region scaled to 400×400 and saved as a JPEG.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        intent.putExtra("return-data", false);
        // Building this Uri deletes any earlier temp file and updates avatarTempImgUri, which the
        // REQ_PICTURE_CROPED branch later decodes.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, createAvatarTempFile());
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        return intent;
    }

    /**
     * 获取剪裁后的Bitmap
     *
     * @param imgUri 剪裁后的图片Uri
     * @return 剪裁后的Bitmap
     */
    private Bitmap getCropedBitmap(Uri imgUri) {
        Bitmap cropedBitmap = null;
        if (imgUri != null) {
            InputStream in = null;
            try {
                ContentResolver resolver = mActivity.getContentResolver();
                in = resolver.openInputStream(imgUri);
                // Returns null when the stream cannot be decoded as an image; the caller turns
                // that into onImagePickedError.
                cropedBitmap = NBSBitmapFactoryInstrumentation.decodeStream(in);
            } catch (FileNotFoundException e) {
                // A missing file leaves cropedBitmap null, so the caller reports an error.
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return cropedBitmap;
    }

    /**
     * 创建裁剪临时文件
     *
     * @return
     */
    private Uri createAvatarTempFile() {
        if (isExternalStorageMounted()) {
            File DCIMDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File avatarTmpFile = new File(DCIMDir, IMAGE_AVATAR_TEMP);
            if (avatarTmpFile.exists()) {
                // Removes the previous crop so that the new output never reuses stale content.
                avatarTmpFile.delete();
            }
            avatarTempImgUri = Uri.fromFile(avatarTmpFile);
        }
        return avatarTempImgUri;
    }

    /**
     * 将uri转为file类型
     *
     * @param uri
     * @return
     */
    public static File getFileForUri(Uri uri) {
        // Uses the percent-encoded path, so this suits file Uris such as those made by
        // Uri.fromFile, whose paths contain no escaped characters.
        return new File(uri.getEncodedPath());
    }

    /**
     * 删除裁剪临时文件
     */
    public boolean delAvatarTemp() {
        // Requires a crop intent to have been built earlier so that avatarTempImgUri is set; it
        // returns true when the file is already absent.
        File file = new File(avatarTempImgUri.getEncodedPath());
        if (file.exists()) {
            return file.delete();
        }
        return true;
    }

}
