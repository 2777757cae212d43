/*
 * Generated view binding for MessagesDetailsFragment: the constructor looks up the required list
 * view by id and stores it in listAllMessages. unbind clears that field and throws if it is called
 * a second time.
 */
package com.normevo.ccreakta.fragments.statements;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.ScrollListenerListView;

public class MessagesDetailsFragment_ViewBinding implements Unbinder {
  private MessagesDetailsFragment target;

  public MessagesDetailsFragment_ViewBinding(MessagesDetailsFragment target, View source) {
    this.target = target;

    target.listAllMessages = Utils.findRequiredViewAsType(source, R.id.listAllMessages, "field 'listAllMessages'", ScrollListenerListView.class);
  }

  @Override
  public void unbind() {
    MessagesDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listAllMessages = null;
  }
}
