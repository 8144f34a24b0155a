/*
 * Exposes the five row containers of the chat message action sheet (cancel, copy, delete, reply,
 * unsend) as LinearLayout fields. inflate builds dialog_chat_message_actions and defers to bind.
 * bind resolves the rows in a fixed order and throws on the first missing one, so a constructed
 * instance always holds all five.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogChatMessageActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Private, so that only bind can create an instance, and only after its null checks.
   */
  private DialogChatMessageActionsBinding(@NonNull LinearLayout rootView,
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
  public static DialogChatMessageActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatMessageActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given. The later addView attaches the view,
    // which keeps the return value the layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_chat_message_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatMessageActionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block used as a single failure exit. With llDeleteMessage and llUnsendMessage both
    // absent, id still holds llDeleteMessage when the break fires, so that one is named.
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

      return new DialogChatMessageActionsBinding((LinearLayout) rootView, llCancel, llCopyMessage,
          llDeleteMessage, llReplyMessage, llUnsendMessage);
    }
    // The thrown NullPointerException carries the resource name of the first missing row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
