/*
 * Builds an Intent for the headline detail screen from the application context, with the page
 * address under "link_url" and the title under "title".
 */
package com.mirero.ffeducation.module.login.view;

import android.content.Intent;

import com.mirero.ffeducation.MyApp;
import com.mirero.ffeducation.module.main.activity.FFHeadLineDetailActivity;

/**
 * 打开网页的 Intent：在网页详情页中显示 url，标题为 title
 */
public class FFEduWebViewIntent {

    public static Intent getFWebViewIntent(String url, String title) {
        Intent intent = new Intent(MyApp.getAppContext(), FFHeadLineDetailActivity.class);
        intent.putExtra("link_url", url);
        intent.putExtra("title", title);
        return intent;
    }
}
