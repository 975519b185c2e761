/*
 * Fragment that keeps an xml string in its arguments and has one bound button. getBack asks the
 * navigation controller to go back, passing that button as the source view.
 */
package com.caldavia.android_builder.modules.test;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import com.caldavia.android_builder.EnhancedFragment;
import com.caldavia.android_builder.R;

/**
 * Screen opened by the article's test button; its own button goes back.
 */
public class TestFragment extends EnhancedFragment {
    /**
     * Argument key under which newInstance stores the given string.
     */
    private static final String ARG_XML = "xml";

    @BindView(R.id.testButton)
    Button button;

    public static TestFragment newInstance(String xml) {
        TestFragment fragment = new TestFragment();
        Bundle args = new Bundle();
        args.putString(ARG_XML, xml);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_test;
    }

    void getBack() {
        getNavigationController().backpressTrieggered(button);
    }
}
