/*
 * Holds the invited-friends response: one image prefix for the whole response and a list of
 * invitation entries. Each entry gives a head image name, a nickname and a creation time stored as
 * a long. There are only getters, so the fields are filled by reflection, as a deserializer does.
 */
package com.mirero.ffeducation.http.bean.personal;

import java.util.List;

/**
 * 邀请的好友
 */
public class FFInviteFellowBean {

    private String imagePrefix;
    private List<CustomerInvitationsBean> customerInvitations;

    public String getImagePrefix() {
        return imagePrefix;
    }

    public List<CustomerInvitationsBean> getCustomerInvitations() {
        return customerInvitations;
    }

    public static class CustomerInvitationsBean {

        private String headImageName;
        private String nickName;
        private long createdAt;

        public String getHeadImageName() {
            return headImageName;
        }

        public String getNickName() {
            return nickName;
        }

        public long getCreatedAt() {
            return createdAt;
        }
    }
}
