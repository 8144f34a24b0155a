/*
 * Wraps the dialog_dating_chat_message_actions layout, a LinearLayout root holding five
 * LinearLayout rows for cancel, copy, delete, reply and unsend. Either inflate method inflates the
 * layout and hands its root to bind, and bind can also take an existing view. bind looks each row
 * up by id in the order the fields are declared and constructs the holder only after all five are
 * found. Otherwise it throws with the missing id's resource name.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDatingChatMessageActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every bound row, like the root, is a LinearLayout, so the fields differ only by the id each
   * was found under.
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

  @NonNull
  public static DialogDatingChatMessageActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatingChatMessageActionsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dating_chat_message_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private DialogDatingChatMessageActionsBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static DialogDatingChatMessageActionsBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides which id an error reports. If both llCopyMessage and
    // llUnsendMessage are missing, only llCopyMessage is named.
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

      id = R.id.llUnsendMessage;
      LinearLayout llUnsendMessage = ViewBindings.findChildViewById(rootView, id);
      if (llUnsendMessage == null) {
        break missingId;
      }

      return new DialogDatingChatMessageActionsBinding((LinearLayout) rootView, llCancel,
          llCopyMessage, llDeleteMessage, llReplyMessage, llUnsendMessage);
    }
    // For a missing llReplyMessage the message reads Missing required view with ID: followed by a
    // name ending in :id/llReplyMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
