/*
 * Holds one boolean display flag, readable through the public field or the isShow and setShow
 * accessors.
 */
package com.mirero.ffeducation.http.bean.bookcourse;

import java.io.Serializable;

public class FFBaseSelectedBean implements Serializable {

    public boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
