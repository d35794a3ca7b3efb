/*
 * Exposes one static, mutable list of Activity objects shared by all callers, who add to, iterate
 * and clear it directly without synchronization.
 */
package com.milavia.tv.viceo.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 存储与其他 Activity 存在任务关系的 Activity
 */
public class MissionSaver {
    public static List<Activity> mActivities = new ArrayList<>();
}
