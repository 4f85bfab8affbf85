/*
 * Pairs an int image id with an option name string, through plain accessors that do no checking.
 */
package com.mirero.ffeducation.http.bean.personal;

public class FFPersonalOptionsItemBean {

    private int optionImgId;
    private String optionName;

    /**
     * Leaves optionImgId at 0 and optionName null until the setters run; the two-argument
     * constructor below sets both at once.
     */
    public FFPersonalOptionsItemBean() {}
    public FFPersonalOptionsItemBean(int optionImgId,String optionName) {
        this.optionImgId = optionImgId;
        this.optionName = optionName;
    }
    public int getOptionImgId() {
        return optionImgId;
    }

    public void setOptionImgId(int optionImgId) {
        this.optionImgId = optionImgId;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }
}
