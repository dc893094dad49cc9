/*
 * Base for the app's fragments: onCreateView builds a full-size FrameLayout with the theme
 * background and places the subclass's createView output in it. The content optionally sits below
 * a title bar inflated from layout_actionbar, and a progress overlay is added on top. The set*
 * hooks bind the title bar's children and run only when showTitleBar returns true, so those fields
 * stay null otherwise. finish pops the fragment when the host is a TerminalActivity and otherwise
 * finishes the host activity. fragmentPosition is an index the caller stores, with -1 meaning
 * unset.
 */
package com.baidu.bdg.rehab.ui.baseui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.utils.TerminalActivity;

/**
 * Description: app's base fragment
 */
public abstract class BaseFragment extends Fragment {
    public static int FRAGEMENT_POSITION_INVALID = -1;

    public int fragmentPosition = FRAGEMENT_POSITION_INVALID;

    protected FrameLayout mProgressLayout;
    protected LinearLayout mLeftLayout;
    protected ImageView mLeftView;
    protected TextView mLeftTextView;
    protected LinearLayout mRightLayout;
    protected ImageView mRightView;
    protected TextView mRightTextView;
    protected TextView mTitle;

    protected View mTitleBar;

    /**
     * this attach the main view to fragment's view
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout fLayout = new FrameLayout(getActivity());
        fLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fLayout.setBackgroundResource(R.color.default_theme_bg);
        // Inflated without a parent, so the root's layout attributes from XML are not applied;
        // setProgressLayout hides it unless a subclass overrides that hook.
        mProgressLayout = (FrameLayout) inflater.inflate(R.layout.base_progress_bar, null);
        setProgressLayout();
        if(showTitleBar()){
            LinearLayout linearLayout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            // The title bar must exist before the three hooks run, since each one looks up its
            // views inside mTitleBar.
            mTitleBar = inflater.inflate(R.layout.layout_actionbar, null);
            setLeftView();
            setRightView();
            setTitle();
            linearLayout.addView(mTitleBar);
            View view = createView(inflater, container, savedInstanceState);
            // -1 is MATCH_PARENT for both width and height; in the vertical layout the content
            // fills the space left under the title bar.
            linearLayout.addView(view, new LinearLayout.LayoutParams(-1,-1));
            fLayout.addView(linearLayout);
        } else {
            View view = createView(inflater, container, savedInstanceState);
            fLayout.addView(view);
        }
        // Added last so the progress layout draws above both the content and the title bar when it
        // is made visible.
        fLayout.addView(mProgressLayout);
        return fLayout;
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void setProgressLayout() {
        mProgressLayout.setVisibility(View.GONE);
    }

    protected void setLeftView() {
        mLeftLayout = (LinearLayout) mTitleBar.findViewById(R.id.left_layout);
        // INVISIBLE rather than GONE keeps the left area's space in the bar, so the title keeps
        // its position; subclasses make it visible when they need a back control.
        mLeftLayout.setVisibility(View.INVISIBLE);
        mLeftView = (ImageView) mTitleBar.findViewById(R.id.left);
        mLeftTextView = (TextView) mTitleBar.findViewById(R.id.left_tv);
    }

    protected void setRightView() {
        mRightLayout = (LinearLayout) mTitleBar.findViewById(R.id.right_layout);
        mRightView = (ImageView) mTitleBar.findViewById(R.id.right);
        mRightTextView = (TextView) mTitleBar.findViewById(R.id.right_tv);
    }

    protected void setTitle() {
        mTitle = (TextView) mTitleBar.findViewById(R.id.title);
    }

    public boolean showTitleBar(){
        return true;
    }

    public void finish(){
        FragmentActivity act = getActivity();
        // Inside a TerminalActivity only this fragment is popped; any other host activity is
        // closed entirely.
        if(act instanceof TerminalActivity){
            ((TerminalActivity)act).popFragment();
        } else {
            getActivity().finish();
        }
    }

    public int getFragmentPosition() {
        return fragmentPosition;
    }

    public void setFragmentPosition(int fragmentPosition) {
        this.fragmentPosition = fragmentPosition;
    }
}
