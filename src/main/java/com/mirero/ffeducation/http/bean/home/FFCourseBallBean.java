/*
 * Carries a subject id and level; because it is Serializable and has setters, it can be built in
 * code and put into an Intent or Bundle.
 */
package com.mirero.ffeducation.http.bean.home;

import java.io.Serializable;

/**
 * 点击课程球带到选课程页的科目
 */
public class FFCourseBallBean implements Serializable {

    private int id;
    private int level;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
