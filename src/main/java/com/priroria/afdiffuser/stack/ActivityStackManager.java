/*
 * Keeps one process-wide record of live activities and lifecycle counts by receiving activity
 * lifecycle callbacks, and forwards each callback to its own registered lifecycle listeners.
 * Activities join the list in onActivityCreated and leave it in onActivityDestroyed, so the list's
 * end is the most recently created activity still alive. A start counter turns the first start
 * into a foreground event, and the stop that brings it back to zero into a background event; both
 * are delivered to listeners under a lock. The finish methods only ask activities to finish, and
 * removal from the list waits for the destroy callback except where the list is cleared directly.
 */
package com.priroria.afdiffuser.stack;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Activity 管理器
 */
public class ActivityStackManager extends SimpleActivityLifecycleCallbacks {
    private static final String TAG = "ActivityStackManager";

    private static final String BOUNDARY = "============================";

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static ActivityStackManager sInstance = new ActivityStackManager();
    /**
     * A zero-length array used only as a monitor. It guards the background-listener list, which is
     * a CopyOnWriteArrayList.
     */
    private static final byte[] LOCK = new byte[0];

    /**
     * These counters change only in the callbacks below: created and destroyed move mCreateCount,
     * started and stopped move mStartCount, and resumed and paused move mResumeCount.
     */
    private int mCreateCount = 0;
    private int mStartCount = 0;
    private int mResumeCount = 0;

    /**
     * Created lazily under LOCK when the first listener is added; until then it is null, which the
     * notify and remove methods check.
     */
    private List<OnAppBackgroundListener> mOnAppBackgroundListeners;

    // 存放activity栈
    private List<Activity> mActivities = new CopyOnWriteArrayList<>();

    // Activity 生命周期回调
    private List<Application.ActivityLifecycleCallbacks> mActivityLifecycleCallbacks = new CopyOnWriteArrayList<>();

    private ActivityStackManager() {

    }

    public static ActivityStackManager getInstance() {
        return sInstance;
    }

    /**
     * 创建时候add进来
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);

        Log.d(TAG, BOUNDARY + " 进入 " + "[" + activity.getClass().getSimpleName() + "@" + activity.hashCode() + "] " + DateTimeUtils.getCurDateTime() + BOUNDARY);

        mCreateCount++;
        mActivities.add(activity);
        // The activity is added to the list before forwarding, so a listener that calls
        // getTopActivity here sees the new activity.
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycleCallbacks) {
            callbacks.onActivityCreated(activity, savedInstanceState);
        }

        Log.e("TAG", activity.getClass().getSimpleName() + "启动");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
        // Example: A starts (count 1, foreground event), B starts (2), A stops (1), and no event
        // fires; only when B also stops does the count reach 0 and a background event fire.
        mStartCount++;
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycleCallbacks) {
            callbacks.onActivityStarted(activity);
        }

        // 首个前台 Activity 回调和退到后台恰好相反
        if (mStartCount == 1) {
            notifyOnAppForeground();
        }
    }


    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        mResumeCount++;
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycleCallbacks) {
            callbacks.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        mResumeCount--;
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycleCallbacks) {
            callbacks.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        super.onActivityStopped(activity);
        mStartCount--;
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycleCallbacks) {
            callbacks.onActivityStopped(activity);
        }

        // 最后个在前台的Activity回调和启动恰好相反
        if (mStartCount == 0) {
            notifyOnAppBackground();
        }
    }

    /**
     * 销毁时候remove出去
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);

        Log.d(TAG, BOUNDARY + " 退出 " + "[" + activity.getClass().getSimpleName() + "@" + activity.hashCode() + "] " + DateTimeUtils.getCurDateTime() + BOUNDARY);

        // Removal comes before forwarding, so listeners no longer see this activity as the top
        // one.
        mActivities.remove(activity);
        mCreateCount--;
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycleCallbacks) {
            callbacks.onActivityDestroyed(activity);
        }

        Log.e("TAG", activity.getClass().getSimpleName() + "销毁");
    }

    /**
     * 返回已启动的 Activity 个数
     */
    public int getStartCount() {
        return mStartCount;
    }

    public int getResumeCount() {
        return mResumeCount;
    }

    /**
     * 获取当前最上面的activity
     */
    public Activity getTopActivity() {
        // Returns the most recently added activity still in the list, or null when the list is
        // empty.
        return !this.mActivities.isEmpty() ? this.mActivities.get(this.mActivities.size() - 1) : null;
    }

    public void addActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        // Duplicate registrations are ignored, so each listener receives a callback once per
        // event.
        if (!mActivityLifecycleCallbacks.contains(callbacks)) {
            mActivityLifecycleCallbacks.add(callbacks);
        }
    }

    public void removeActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        if (mActivityLifecycleCallbacks != null) {
            mActivityLifecycleCallbacks.remove(callbacks);
        }
    }

    /**
     * 清空所有的Activity堆栈
     */
    public void clearStack() {
        // Iterating the copy-on-write list walks a snapshot, so changes made to it while finishing
        // do not break the loop; the list is cleared right away rather than waiting for each
        // destroy callback.
        for (Activity activity : mActivities) {
            activity.finish();
        }
        // remove
        mActivities.clear();
    }

    /**
     * 结束所有的Activity
     */
    public void finishAll() {
        for (Activity activity : mActivities) {
            activity.finish();
        }
        // remove
        mActivities.clear();
    }

    /**
     * 添加 应用程序 APP 前后台切换 监听
     *
     * @param listener 应用程序-观察者
     */
    public void addOnAppBackgroundListener(OnAppBackgroundListener listener) {
        synchronized (LOCK) {
            if (mOnAppBackgroundListeners == null) {
                mOnAppBackgroundListeners = new CopyOnWriteArrayList<>();
            }
            // An equal listener already in the list is not added a second time.
            if (!mOnAppBackgroundListeners.contains(listener)) {
                mOnAppBackgroundListeners.add(listener);
            }
        }
    }

    /**
     * 移除 应用程序 APP 前后台切换 监听
     */
    public void removeOnAppBackgroundListener(OnAppBackgroundListener listener) {
        synchronized (LOCK) {
            if (mOnAppBackgroundListeners != null) {
                mOnAppBackgroundListeners.remove(listener);
            }
        }
    }

    /**
     * 通知监听者 APP 转后台
     */
    public void notifyOnAppBackground() {
        synchronized (LOCK) {
            if (mOnAppBackgroundListeners != null && !mOnAppBackgroundListeners.isEmpty()) {
                // Listeners run while LOCK is held. The loop walks a snapshot, so a listener may add
                // or remove a listener on this thread.
                for (OnAppBackgroundListener listener : mOnAppBackgroundListeners) {
                    listener.onBackground();
                }
            }
        }
    }

    /**
     * 通知监听者 APP 转前台
     */
    public void notifyOnAppForeground() {
        synchronized (LOCK) {
            if (mOnAppBackgroundListeners != null && !mOnAppBackgroundListeners.isEmpty()) {
                for (OnAppBackgroundListener listener : mOnAppBackgroundListeners) {
                    listener.onForeground();
                }
            }
        }
    }

    /**
     * APP 前后台事件接口
     */
    public interface OnAppBackgroundListener {

        /**
         * APP 转前台
         */
        void onForeground();

        /**
         * APP 转后台
         */
        void onBackground();
    }

    /**
     * 根据类名关闭多个Activity
     */
    public void finishActivity(Class<? extends Activity> cls) {
        for (Activity activity : mActivities) {
            // The match uses class equality, so only activities of exactly this class are
            // finished, not subclasses; finished activities stay in the list until their destroy
            // callback.
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭除特定Activity外的所有Activity
     */
    public void finishActivityExclude(Class<? extends Activity> cls) {
        for (Activity activity : mActivities) {
            // Because exact class equality is used, subclasses of cls are finished as well.
            if (!activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

}
