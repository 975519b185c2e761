package com.caldavia.android_builder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.caldavia.android_builder.navigationScreens.CommonTasksDelegate;
import com.caldavia.android_builder.navigationScreens.FragmentAnim;
import com.caldavia.android_builder.navigationScreens.NavigationController;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Test host for the content module fragments: the three interfaces EnhancedFragment needs, and an
 * injector the test fills in place of the Dagger graph.
 */
public class ContentTestHostActivity extends FragmentActivity implements NavigationController,
        BackpressDelegator, CommonTasksDelegate, HasSupportFragmentInjector {

    public static AndroidInjector<Fragment> injector = fragment -> { };

    /** Adds the fragment to this activity and runs it to the resumed state. */
    public <T extends Fragment> T show(T fragment) {
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Override public AndroidInjector<Fragment> supportFragmentInjector() { return injector; }
    @Override public void navigateToFragment(@NonNull EnhancedFragment fragment, FragmentAnim animation) { }
    @Override public void backpressTrieggered(@NonNull View v) { }
    @Override public <T extends EnhancedFragment> void returnToFragment(@NonNull Class<T> target) { }
    @Override public void popToMenu() { }
    @Override public void pop(int times) { }
    @Override public void setBackpressCallback(@NonNull EnhancedActivity.BackpressCallback callback) { }
    @Override public void rmBackpressCallback(@NonNull EnhancedActivity.BackpressCallback callback) { }
}
