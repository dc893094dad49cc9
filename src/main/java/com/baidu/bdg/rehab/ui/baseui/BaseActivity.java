/*
 * Base for the app's activities: onCreate either replaces the platform action bar with the custom
 * layout_actionbar view or removes the title. It then schedules a delayed check that shows or
 * hides an optional layout_exp view according to the shared Variables.ifShowExp flag. Subclasses
 * opt out of the bar by overriding showActionBar, and can refine the left, right and title binding
 * through the set* hooks, which setActionBar calls in that order. showExp writes the shared flags
 * and opens HomeActivity, and one ExpFragment is shared through a static field.
 */
package com.baidu.bdg.rehab.ui.baseui;

import android.app.ActionBar;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.ui.ExpFragment;
import com.baidu.bdg.rehab.ui.HomeActivity;
import com.baidu.bdg.rehab.utils.ActivityUtil;
import com.baidu.bdg.rehab.utils.MethodUtils;
import com.baidu.bdg.rehab.utils.Variables;
import com.lidroid.xutils.BitmapUtils;

public class BaseActivity extends FragmentActivity {

    protected Context mContext;
    protected ActionBar mActionBar;

    protected View mLeftLayout;
    protected ImageView mLeftView;
    protected TextView mLeftText;

    protected LinearLayout mRightLayout;
    protected ImageView mRightView;
    protected TextView mRightText;
    protected TextView mTitle;

    private Handler mHandler;

    /**
     * Created lazily by getBitmapUtils, one per activity instance; read it through that method,
     * since the field stays null until the first call.
     */
    public BitmapUtils mBitmapUtils;

    public View layoutExp;
    private static final String CURRENT_FRAGMNET_TAG = "exp";

    /**
     * Static, so once getExpFragment creates it, the same ExpFragment is returned to every
     * activity of this type for the life of the process.
     */
    public static ExpFragment expFragmentInstance = null;

    public BitmapUtils getBitmapUtils() {
        if (mBitmapUtils == null) {
            mBitmapUtils = new BitmapUtils(this);
        }
        return mBitmapUtils;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mHandler = new Handler();

        // requestWindowFeature must run before any content view is set, so a subclass that returns
        // false from showActionBar has to call setContentView only after super.onCreate.
        if (showActionBar()) {
            setActionBar();
        } else {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        showExpLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected void setLeftView() {
        mLeftLayout = findViewById(R.id.left_layout);
        mLeftView = (ImageView) findViewById(R.id.left);
        mLeftText = (TextView) findViewById(R.id.left_tv);
        // Clicking anywhere in the left area closes the current activity; a subclass that needs
        // another action must override setLeftView or replace this listener.
        mLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void setRightView() {
        mRightLayout = (LinearLayout) findViewById(R.id.right_layout);
        mRightView = (ImageView) findViewById(R.id.right);
        mRightText = (TextView) findViewById(R.id.right_tv);
    }

    protected void setActionBar() {
        mActionBar = getActionBar();
        if (mActionBar != null) {
            // Showing only the custom view drops the default home icon and title, so the bar
            // displays just layout_actionbar.
            mActionBar.setDisplayOptions(
                    ActionBar.DISPLAY_SHOW_CUSTOM);
            mActionBar.setCustomView(R.layout.layout_actionbar);
            mActionBar.setDisplayShowCustomEnabled(true);
            // The hooks look up ids inside the custom view, so they can only find their views
            // after setCustomView has run.
            setLeftView();
            setRightView();
            setTitle();
        }

    }

    /**
     * The flags go into static Variables fields, so the next showExpLayout run in any activity
     * sees them.
     */
    public void showExp(int fromPage, Boolean ifShow) {
        Variables.ifShowExp = ifShow;
        Variables.expFrom = fromPage;
        ActivityUtil.showActivity(mContext, HomeActivity.class, true);
    }

    private void showExpLayout() {
        // The lookup waits 300 ms, until after onCreate returns, so it can find layout_exp in a
        // layout a subclass sets after super.onCreate; screens without that id are left untouched.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutExp = findViewById(R.id.layout_exp);
                if (layoutExp != null) {
                    if (Variables.ifShowExp) {
                        // The click listener is attached only when the view changes from hidden to
                        // visible, so a view that is already shown keeps its existing listener.
                        if (layoutExp.getVisibility() != View.VISIBLE) {
                            layoutExp.setVisibility(View.VISIBLE);
                            layoutExp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MethodUtils.alertExpDialog(mContext);
                                }
                            });
                        }
                    } else {
                        layoutExp.setVisibility(View.GONE);
                    }
                }
            }
        }, 300);
    }

    protected void setTitle() {
        mTitle = (TextView) findViewById(R.id.title);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The custom title shows the argument only when mTitle was bound by setActionBar.
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    protected boolean showActionBar() {
        return true;
    }

    public ExpFragment getExpFragment() {
        if (expFragmentInstance == null) {
            expFragmentInstance = new ExpFragment();
        }
        return expFragmentInstance;
    }

}
