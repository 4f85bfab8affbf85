/*
 * Holds one shared EventBus instance, separate from the library's default bus, for course-detail
 * events.
 */
package com.mirero.ffeducation.module.bookcourse.utils;

import de.greenrobot.event.EventBus;

public class FFEventBus {
    public static EventBus eventBusForInfo = new EventBus();//课程详情
}
