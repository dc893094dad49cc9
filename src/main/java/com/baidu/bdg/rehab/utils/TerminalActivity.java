/*
 * Hosts a stack of fragments that are named by class in a launching Intent, and passes every touch
 * event to registered listeners before normal dispatch. showWithFragment packs the fragment class
 * name, its argument Bundle and a back-stack tag into the Intent. onCreate and onNewIntent both
 * read that Intent, build the fragment by reflection and push it onto android.R.id.content with a
 * back-stack entry. Because the launch uses REORDER_TO_FRONT, a running instance gets later
 * fragments through onNewIntent and stacks them on top. Back presses pop one entry at a time and
 * finish the activity when only one remains.
 */
package com.baidu.bdg.rehab.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.ui.baseui.BaseActivity;
import com.baidu.bdg.rehab.ui.baseui.BaseFragment;

import java.util.ArrayList;

public class TerminalActivity extends BaseActivity {
    /**
     * 注册的监听者会收到分发到本Activity的所有触屏事件
     */
    private ArrayList<MyOnTouchListener> mOnTouchListeners = new ArrayList<MyOnTouchListener>(10);
    /**
     * Every added fragment gets this same tag, so it does not tell fragments apart; the caller's
     * tag goes to addToBackStack instead.
     */
    private static final String CURRENT_FRAGMNET_TAG = "cur_fragment";

    public void registerMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        mOnTouchListeners.add(myOnTouchListener);
    }

    public void unregisterMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        mOnTouchListeners.remove(myOnTouchListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Listeners see each event first, but their boolean results are ignored, so they cannot
        // consume it and the event always continues to normal view dispatch.
        for (MyOnTouchListener listener : mOnTouchListeners) {
            listener.onTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }


    public static void showWithFragment(Activity act, Class fragment, Bundle bundle, String tag) {
        Intent intent = new Intent(act, TerminalActivity.class);
        intent.putExtra("args", bundle);
        intent.putExtra("tag", tag);
        // Only the class name travels; onNewIntent rebuilds the fragment through newInstance, so
        // the class must be a BaseFragment with a public no-argument constructor.
        intent.putExtra("fragment", fragment.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        act.startActivity(intent);
        act.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    public static void showWithFragment(Activity act, Class fragment, Bundle bundle) {
        showWithFragment(act, fragment, bundle, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching Intent takes the same path as later ones, so the first fragment is added
        // here.
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String className = intent.getStringExtra("fragment");
            String tag = intent.getStringExtra("tag");
            try {
                // A null or unknown class name, a class that is not a BaseFragment, or no usable
                // constructor all land in the catch and finish the activity.
                BaseFragment fragment = (BaseFragment) Class.forName(className).newInstance();
                fragment.setArguments(intent.getBundleExtra("args"));
                addFragment(fragment, tag);
            } catch (Exception e) {
                finish();
            }
        }
        // 每回处理完后，清理掉，Intent
        setIntent(null);
    }


    public void addFragment(BaseFragment fragment) {
        this.addFragment(fragment, android.R.id.content, null);
    }

    public void addFragment(BaseFragment fragment, String tag) {
        this.addFragment(fragment, android.R.id.content, tag);
    }

    public void addFragment(BaseFragment fragment, int containner, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left,
                R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        transaction.add(containner, fragment, CURRENT_FRAGMNET_TAG);
        // Each add is one back-stack entry, and popFragment counts these entries to decide between
        // popping and finishing.
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Pop the fragment.
     */
    public void popFragment() {
        FragmentManager fm = getSupportFragmentManager();
        int fmCount = fm.getBackStackEntryCount();
        // With one entry left, the last fragment closes together with the activity, using the
        // reverse slide.
        if (fmCount == 1) {
            finish();
            overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        } else {
            fm.popBackStack();
            try {
                // 手动通知上一层的Fragment重新显示
                Fragment fragment = fm.getFragments().get(fmCount - 2);
                fragment.onResume();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public interface MyOnTouchListener { // 为了全局处理MotionEvent事件
        boolean onTouch(MotionEvent ev);
    }

    @Override
    public void onBackPressed() {
        // Back never reaches the default handling, so the back-stack count alone decides whether
        // the activity finishes.
        popFragment();
    }
}
