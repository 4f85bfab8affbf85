/*
 * Keeps a list of red-dot views and sets their visibility by view id.
 */
package com.mirero.ffeducation.module.main.utils;

import android.content.Context;
import android.support.annotation.IdRes;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class FFNotiFyController {
    private List<View> redPointViews = new ArrayList<>();

    private static class SingletonHolder {
        private static FFNotiFyController instance = new FFNotiFyController();
    }

    /**
     * Caches controllers by context, but every entry points to the same SingletonHolder instance,
     * so all contexts share one list of views.
     */
    private static final  ConcurrentHashMap<Context, FFNotiFyController> sFyControllerConcurrentHashMap  = new ConcurrentHashMap<>();

    public static FFNotiFyController from(Context ctx) {
        FFNotiFyController fk = null;
        // The application context is preferred as the key, so every activity of one app resolves
        // to the same entry.
        Context key = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (sFyControllerConcurrentHashMap.containsKey(key)) {
            fk = sFyControllerConcurrentHashMap.get(key);
        } else {
            fk = SingletonHolder.instance;
            sFyControllerConcurrentHashMap.put(key, fk);
        }
        return fk;
    }

    /**
     * Duplicates are skipped, so registering a view twice still leaves one entry.
     */
    public synchronized void registRedPointView(View view) {
        synchronized (redPointViews) {
            if (!redPointViews.contains(view)) {
                redPointViews.add(view);
            }
        }
    }

    public void unRegistRedPointView(View view) {
        if (redPointViews.contains(view)) {
            redPointViews.remove(view);
        }
    }

    /**
     * Every registered view with a matching id is updated, and views whose visibility already
     * matches are left alone.
     */
    public synchronized void setRedPointVisibility(@IdRes int viewId, int visibility) {
        synchronized (redPointViews) {
            for (View redPointView : redPointViews) {
                if (redPointView.getId() == viewId) {
                    if (redPointView.getVisibility() != visibility) {
                        redPointView.setVisibility(visibility);
                    }
                }
            }
        }
    }

}
