/*
 * Binds the dialog_mp_chat_message_actions layout, whose LinearLayout root holds five required
 * LinearLayout children. inflate creates the views and bind resolves them, checking the ids one
 * after another. bind builds the binding only when all five are found and reports the first
 * missing id through an exception.
 */
package com.alsaria.megaphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMpChatMessageActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final public references, set once in the constructor; each is non-null in any binding that
   * bind returns.
   */
  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llCopyMessage;

  @NonNull
  public final LinearLayout llDeleteMessage;

  @NonNull
  public final LinearLayout llReplyMessage;

  @NonNull
  public final LinearLayout llUnsendMessage;

  /**
   * Does no validation of its own and is reachable only through bind.
   */
  private DialogMpChatMessageActionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llCopyMessage,
      @NonNull LinearLayout llDeleteMessage, @NonNull LinearLayout llReplyMessage,
      @NonNull LinearLayout llUnsendMessage) {
    this.rootView = rootView;
    this.llCancel = llCancel;
    this.llCopyMessage = llCopyMessage;
    this.llDeleteMessage = llDeleteMessage;
    this.llReplyMessage = llReplyMessage;
    this.llUnsendMessage = llUnsendMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMpChatMessageActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMpChatMessageActionsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent supplying only layout params; the flag alone decides
    // whether addView runs.
    View root = inflater.inflate(R.layout.dialog_mp_chat_message_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMpChatMessageActionsBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return, so the exception below is thrown with the id that
    // failed.
    missingId: {
      id = R.id.llCancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.llCopyMessage;
      LinearLayout llCopyMessage = ViewBindings.findChildViewById(rootView, id);
      if (llCopyMessage == null) {
        break missingId;
      }

      id = R.id.llDeleteMessage;
      LinearLayout llDeleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteMessage == null) {
        break missingId;
      }

      id = R.id.llReplyMessage;
      LinearLayout llReplyMessage = ViewBindings.findChildViewById(rootView, id);
      if (llReplyMessage == null) {
        break missingId;
      }

      // Last lookup: control reaches the return only if this one also succeeds, so a layout
      // missing only llUnsendMessage still fails after the other four were found.
      id = R.id.llUnsendMessage;
      LinearLayout llUnsendMessage = ViewBindings.findChildViewById(rootView, id);
      if (llUnsendMessage == null) {
        break missingId;
      }

      return new DialogMpChatMessageActionsBinding((LinearLayout) rootView, llCancel, llCopyMessage,
          llDeleteMessage, llReplyMessage, llUnsendMessage);
    }
    // The id is turned into its resource name, so the message shows the view's name rather than
    // the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
