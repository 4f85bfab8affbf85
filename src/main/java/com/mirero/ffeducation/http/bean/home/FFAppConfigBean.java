/*
 * Holds one key/value setting as two getter-only Strings, so each consumer parses the value
 * itself.
 */
package com.mirero.ffeducation.http.bean.home;

/**
 * 在线配置项（baseConfigSettingList）
 */
public class FFAppConfigBean {

    private String settingKey;
    private String settingValue;

    public String getSettingKey() {
        return settingKey;
    }

    public String getSettingValue() {
        return settingValue;
    }
}
