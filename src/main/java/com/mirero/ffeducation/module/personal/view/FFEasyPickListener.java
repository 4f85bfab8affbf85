/*
 * Supplies empty error and cancel handlers, so subclasses need only implement onImagePicked.
 */
package com.mirero.ffeducation.module.personal.view;

/**
 * 选择回调
 */
public abstract class FFEasyPickListener implements FFEasyCamera.EasyCallback {

    @Override
    public void onImagePickedError() {

    }

    @Override
    public void onImagePickedCanceled() {

    }
}
