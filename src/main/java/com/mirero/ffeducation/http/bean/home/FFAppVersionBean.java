/*
 * Carries the values of one version record in fifteen fields, each with a plain getter/setter
 * pair, plus a toString that prints them all for inspection. The flags are plain ints, so the bean
 * does not limit them to 0 or 1, and callers decide what each value means. No method depends on
 * another having been called first. Unset ints and longs read as 0 and unset Strings as null.
 */
package com.mirero.ffeducation.http.bean.home;

/**
 * app版本更新bean描述
 */
public class FFAppVersionBean {
    private int transactionId;
    private int terminalType;
    private int applicationType;
    private String projectVersion;
    private String currentVersion;
    /** 是否强制更新 */
    private int isForceUpgrade;
    /**
     * Held as a single String, so any list of versions it holds stays in the text form it was set
     * with; the bean does not split or parse it.
     */
    private String compatibleVersions;
    /** 是否需要弹窗 */
    private int isNeedPopup;
    private String versionIntro;
    private String upgradeUrl;
    private int status;
    /**
     * Kept as a raw long, and toString prints it as a plain number without formatting, as it does
     * updatedAt.
     */
    private long createdAt;
    private String createdBy;
    private String updatedBy;
    private long updatedAt;

    /**
     * Builds one line per field in declaration order, each in the form "name = value" ending in a
     * newline, so the result also ends with a newline. Null Strings print as the text null and
     * numbers use Java's default conversion. For example, transactionId 7 with upgradeUrl unset
     * gives the lines "transactionId = 7" and "upgradeUrl = null". A field added to the class does
     * not appear in the output unless it is appended to this concatenation.
     */
    @Override
    public String toString() {

        String strResult =  "transactionId = " + transactionId +"\n" +
        "terminalType = " + terminalType + "\n" +
        "applicationType = " + applicationType + "\n" +
        "projectVersion = " + projectVersion + "\n" +
        "currentVersion = " + currentVersion + "\n" +
        "isForceUpgrade = " + isForceUpgrade + "\n" +
        "compatibleVersions = " + compatibleVersions + "\n" +
        "isNeedPopup = " + isNeedPopup + "\n" +
        "versionIntro = " + versionIntro + "\n" +
        "upgradeUrl = " + upgradeUrl + "\n" +
        "status = " + status + "\n" +
        "createdAt = " + createdAt + "\n" +
        "createdBy = " + createdBy + "\n" +
        "updatedBy = " + updatedBy + "\n" +
        "updatedAt = " + updatedAt + "\n";

        return strResult;
    }


    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public int getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(int terminalType) {
        this.terminalType = terminalType;
    }

    public int getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(int applicationType) {
        this.applicationType = applicationType;
    }

    public String getProjectVersion() {
        return projectVersion;
    }

    public void setProjectVersion(String projectVersion) {
        this.projectVersion = projectVersion;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public int getIsForceUpgrade() {
        return isForceUpgrade;
    }

    public void setIsForceUpgrade(int isForceUpgrade) {
        this.isForceUpgrade = isForceUpgrade;
    }

    public String getCompatibleVersions() {
        return compatibleVersions;
    }

    public void setCompatibleVersions(String compatibleVersions) {
        this.compatibleVersions = compatibleVersions;
    }

    public int getIsNeedPopup() {
        return isNeedPopup;
    }

    public void setIsNeedPopup(int isNeedPopup) {
        this.isNeedPopup = isNeedPopup;
    }

    public String getVersionIntro() {
        return versionIntro;
    }

    public void setVersionIntro(String versionIntro) {
        this.versionIntro = versionIntro;
    }

    public String getUpgradeUrl() {
        return upgradeUrl;
    }

    public void setUpgradeUrl(String upgradeUrl) {
        this.upgradeUrl = upgradeUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }


}
