/*
 * Success and failure callbacks, the failure carrying a message, for a wish-list request.
 */
package com.mirero.ffeducation.module.bookcourse.activity;

public interface FFICollectInfo {
    void getWishListOnSuccess();

    void getWishListFailed(String message);
}
