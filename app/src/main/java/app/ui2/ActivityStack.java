/*
 * Keeps a process-wide list of activities in a static Stack behind a lazily created singleton. The
 * Stack is created only inside getInstance, so instances are meant to come from there before push
 * or any finish method runs. Callers push activities, and the finish methods call finish on
 * matching entries and drop them from the list.
 */
package app.ui2;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

public class ActivityStack {

    public static ActivityStack instance;
    public static Stack<Activity> activities;

    /**
     * 获取
     */
    public static synchronized ActivityStack getInstance(){
        if(instance == null){
            instance = new ActivityStack();
            if(activities == null){
                activities = new Stack<>();
            }
        }
        return instance;
    }

    /**
     * 加入
     */
    public void push(Activity activity){
        activities.add(activity);
    }

    /**
     * 全部移除
     */
    public void finishAll() {
        try {
            // Finishing does not remove entries here, so index iteration stays valid; the list is
            // cleared only after the loop, and an exception skips the clear.
            for (int i = 0; i < activities.size(); i++) {
                if (activities.get(i) != null && !activities.get(i).isFinishing()) {
                    activities.get(i).finish();
                }
            }
            activities.clear();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 是否存在
     */
    public boolean hasActivity(Class<?> cls) {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            // Matches the exact runtime class only; subclasses of cls do not count.
            if (iterator.next().getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 移除某个
     */
    public void finishActivity(Activity activity) {
        try {
            if (activity != null) {
                // The activity is removed even when it is already finishing, and finish is called
                // only when it is not.
                activities.remove(activity);
                if(!activity.isFinishing()){
                    activity.finish();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 根据类名移除
     */
    public void finishActivityByClass(Class<?> cls){
        if (cls != null){
            // Matches are gathered and removed after the loop because removing during the for-each
            // would throw ConcurrentModificationException; matches already finishing stay in the
            // list.
            Stack<Activity> result = new Stack<>();
            for (Activity activity:activities) {
                if(activity.getClass().equals(cls) && !activity.isFinishing()) {
                    activity.finish();
                    result.add(activity);
                }
            }
            activities.removeAll(result);
        }
    }
}
