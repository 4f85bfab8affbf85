/*
 * Holds a user's profile as getter-only Strings, including the common address split into a region
 * name and a street. The nested Address, unlike the outer class, has a setter on every field, so a
 * region choice can be built in code from province, city and county numbers plus a joined region
 * name.
 */
package com.mirero.ffeducation.http.bean.personal;

/**
 * 用户基本信息
 */
public class FFCustomerBaseInfoBean {

    private String nickName;
    private String realName;
    private String cellphoneNumber;
    private String headImageName;
    /**
     * sex and birthday are raw Strings, and no format or value range is checked here.
     */
    private String sex;
    private String birthday;
    private String inviteCode;
    // 常用地址：地区与街道
    private String regionSpliceName;
    /**
     * The field name is the key that gets read, so renaming stree would change which key fills it.
     */
    private String stree;

    public String getNickName() {
        return nickName;
    }

    public String getRealName() {
        return realName;
    }

    public String getCellphoneNumber() {
        return cellphoneNumber;
    }

    public String getHeadImageName() {
        return headImageName;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getRegionSpliceName() {
        return regionSpliceName;
    }

    public String getStree() {
        return stree;
    }

    /**
     * 地区选择结果
     */
    public static class Address {

        private int provinceNumber;
        private int cityNumber;
        private int countyNumber;
        /**
         * This regionSpliceName is set independently of the three numbers, and nothing keeps the
         * name consistent with them.
         */
        private String regionSpliceName;

        public int getProvinceNumber() {
            return provinceNumber;
        }

        public void setProvinceNumber(int provinceNumber) {
            this.provinceNumber = provinceNumber;
        }

        public int getCityNumber() {
            return cityNumber;
        }

        public void setCityNumber(int cityNumber) {
            this.cityNumber = cityNumber;
        }

        public int getCountyNumber() {
            return countyNumber;
        }

        public void setCountyNumber(int countyNumber) {
            this.countyNumber = countyNumber;
        }

        public String getRegionSpliceName() {
            return regionSpliceName;
        }

        public void setRegionSpliceName(String regionSpliceName) {
            this.regionSpliceName = regionSpliceName;
        }
    }
}
