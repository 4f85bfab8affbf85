package com.mirero.ffeducation.module.bookcourse.evententity;

/**
 * Posted when a detail screen closes after its favourite state changed; className names the
 * collect list to update, typeId the course, teacher or organisation number.
 */
public class FFEventInfoToCollect {

    private String className;
    private String typeId;

    public FFEventInfoToCollect(String className, String typeId) {
        this.className = className;
        this.typeId = typeId;
    }

    public String getClassName() {
        return className;
    }

    public String getTypeId() {
        return typeId;
    }
}
