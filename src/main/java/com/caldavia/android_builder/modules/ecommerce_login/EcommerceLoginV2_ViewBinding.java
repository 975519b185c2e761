/*
 * Binds the EcommerceLoginV2 layout to its fragment. The constructor looks up the root ViewGroup
 * and eight clickable views by id, stores each view, and routes its clicks through a
 * DebouncingOnClickListener to a handler on the target. Two views share comprobarRegistro and two
 * share verOlvidarPass. unbind detaches every listener and clears every reference, and it must be
 * called at most once per binding.
 */
package com.caldavia.android_builder.modules.ecommerce_login;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public class EcommerceLoginV2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the marker for bindings that are already cleared.
   */
  private EcommerceLoginV2 target;

  /**
   * Each view field is kept only so unbind can remove its click listener later.
   */
  private View ecomLoginBotonLoginView;

  private View ecomNewBotonLoginView;

  private View ecomNewBotonLogin2View;

  private View checkBoxFactView;

  private View ecomLoginOlvidarPassView;

  private View ecomLoginRecuperarVolverView;

  private View ecomLoginBotonOlvideView;

  private View ecomLoginBotonRecuperarView;

  @UiThread
  public EcommerceLoginV2_ViewBinding(EcommerceLoginV2 target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", ViewGroup.class);
    // findRequiredView throws if the id is missing from source, so a layout without any of these
    // ids fails here at construction. The quoted text only names the binding in that error.
    view = Utils.findRequiredView(source, R.id.ecomLoginBotonLogin, "method 'comprobarLogin'");
    ecomLoginBotonLoginView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comprobarLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ecomNewBotonLogin, "method 'comprobarRegistro'");
    ecomNewBotonLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comprobarRegistro(p0);
      }
    });
    // This second registration button calls the same handler, and the handler can tell the two
    // apart only by the View passed to it.
    view = Utils.findRequiredView(source, R.id.ecomNewBotonLogin2, "method 'comprobarRegistro'");
    ecomNewBotonLogin2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comprobarRegistro(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBoxFact, "method 'cambioCheck'");
    checkBoxFactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cambioCheck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ecomLoginOlvidarPass, "method 'verOlvidarPass'");
    ecomLoginOlvidarPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verOlvidarPass(p0);
      }
    });
    // Shares verOlvidarPass with ecomLoginOlvidarPass, so both views end up in the same method.
    view = Utils.findRequiredView(source, R.id.ecomLoginRecuperarVolver, "method 'verOlvidarPass'");
    ecomLoginRecuperarVolverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verOlvidarPass(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ecomLoginBotonOlvide, "method 'enviarCodeEmail'");
    ecomLoginBotonOlvideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enviarCodeEmail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ecomLoginBotonRecuperar, "method 'comprobarPassYCode'");
    ecomLoginBotonRecuperarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comprobarPassYCode(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and then cleared before any other work. A second unbind therefore throws
    // IllegalStateException instead of failing on the already nulled view fields.
    EcommerceLoginV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rootView = null;

    // Removing each listener drops the anonymous listener's reference to the target, so the views
    // no longer hold the fragment.
    ecomLoginBotonLoginView.setOnClickListener(null);
    ecomLoginBotonLoginView = null;
    ecomNewBotonLoginView.setOnClickListener(null);
    ecomNewBotonLoginView = null;
    ecomNewBotonLogin2View.setOnClickListener(null);
    ecomNewBotonLogin2View = null;
    checkBoxFactView.setOnClickListener(null);
    checkBoxFactView = null;
    ecomLoginOlvidarPassView.setOnClickListener(null);
    ecomLoginOlvidarPassView = null;
    ecomLoginRecuperarVolverView.setOnClickListener(null);
    ecomLoginRecuperarVolverView = null;
    ecomLoginBotonOlvideView.setOnClickListener(null);
    ecomLoginBotonOlvideView = null;
    ecomLoginBotonRecuperarView.setOnClickListener(null);
    ecomLoginBotonRecuperarView = null;
  }
}
