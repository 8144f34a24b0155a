/*
 * Exposes the dialog_paged_web_view layout as typed fields: a title, a back image, WebView
 * content, a progress bar, consent text with a checkbox container, and a next button. Inflation
 * goes through the three-argument inflate, which hands the tree to bind. bind resolves all eight
 * children by id before calling the private constructor, so every public field is non-null once an
 * instance exists. getRoot exposes the top LinearLayout, which the caller places on screen.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

public final class DialogPagedWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCheckbox;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatCheckBox ivCheckbox;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvNextButton;

  @NonNull
  public final TextView tvPrivacyUpdateConsent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wvContent;

  @NonNull
  public static DialogPagedWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no container layout params and nothing is
    // attached; the caller adds getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPagedWebViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root, not parent.
    // Attaching is done separately below, and a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_paged_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private DialogPagedWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCheckbox, @NonNull ImageView ivBack,
      @NonNull AppCompatCheckBox ivCheckbox, @NonNull ProgressBar progressBar,
      @NonNull TextView tvNextButton, @NonNull TextView tvPrivacyUpdateConsent,
      @NonNull TextView tvTitle, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.clCheckbox = clCheckbox;
    this.ivBack = ivBack;
    this.ivCheckbox = ivCheckbox;
    this.progressBar = progressBar;
    this.tvNextButton = tvNextButton;
    this.tvPrivacyUpdateConsent = tvPrivacyUpdateConsent;
    this.tvTitle = tvTitle;
    this.wvContent = wvContent;
  }

  @NonNull
  public static DialogPagedWebViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    // Lookups run in the order shown and stop at the first miss. If clCheckbox and ivBack resolve
    // but ivCheckbox does not, id is left at R.id.ivCheckbox and the later views are never
    // checked.
    missingId: {
      id = R.id.clCheckbox;
      ConstraintLayout clCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (clCheckbox == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCheckbox;
      AppCompatCheckBox ivCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvNextButton;
      TextView tvNextButton = ViewBindings.findChildViewById(rootView, id);
      if (tvNextButton == null) {
        break missingId;
      }

      id = R.id.tvPrivacyUpdateConsent;
      TextView tvPrivacyUpdateConsent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyUpdateConsent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wvContent;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a LinearLayout,
      // even after all child lookups have succeeded.
      return new DialogPagedWebViewBinding((LinearLayout) rootView, clCheckbox, ivBack, ivCheckbox,
          progressBar, tvNextButton, tvPrivacyUpdateConsent, tvTitle, wvContent);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
