/*
 * Finds seven views of a time card in a root view and assigns them to matching fields of a
 * TimeCardConfigurator, and unbind sets the same seven fields back to null. Construction must come
 * before any use of those fields.
 */
package com.caldavia.android_builder.modules.booking.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public final class TimeCardConfigurator_ViewBinding implements Unbinder {
  private TimeCardConfigurator target;

  @UiThread
  public TimeCardConfigurator_ViewBinding(TimeCardConfigurator target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted field name only feeds that error message, so a layout missing any of these ids
    // fails at construction rather than later.
    target.timeLabel = Utils.findRequiredViewAsType(source, R.id.bk_time_card_time, "field 'timeLabel'", TextView.class);
    target.peopleLabel = Utils.findRequiredViewAsType(source, R.id.bk_time_card_people_label, "field 'peopleLabel'", TextView.class);
    target.removePeopleButton = Utils.findRequiredViewAsType(source, R.id.bk_time_card_remove_people, "field 'removePeopleButton'", ImageButton.class);
    target.addPeopleButton = Utils.findRequiredViewAsType(source, R.id.bk_time_card_add_people, "field 'addPeopleButton'", ImageButton.class);
    target.selectButton = Utils.findRequiredViewAsType(source, R.id.bk_time_card_select_button, "field 'selectButton'", Button.class);
    target.peopleCaption = Utils.findRequiredViewAsType(source, R.id.bk_time_card_people_caption, "field 'peopleCaption'", TextView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.bk_time_card_edit_button, "field 'editButton'", Button.class);
  }

  @Override
  public void unbind() {
    TimeCardConfigurator target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any further unbind hit the check above.
    this.target = null;

    target.timeLabel = null;
    target.peopleLabel = null;
    target.removePeopleButton = null;
    target.addPeopleButton = null;
    target.selectButton = null;
    target.peopleCaption = null;
    target.editButton = null;
  }
}
