/*
 * Binds EditHouseBedActivity's five view fields by id and sends clicks on the add-bed button and
 * the confirm button to the activity's onViewClicked. reset clears the same fields.
 */
package com.calrarel.guest.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

public class EditHouseBedActivity$$ViewInjector<T extends EditHouseBedActivity> implements ButterKnife.Injector<T> {
  /**
   * Each required lookup fails at once if the layout lacks the id. Otherwise the view is cast to
   * the field's declared widget type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.add_bed, "field 'addBed' and method 'onViewClicked'");
    target.addBed = finder.castView(view, R.id.add_bed, "field 'addBed'");
    // addBed and btnConfirm share one handler, which switches on the view id. The debouncing
    // listener suppresses repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears all five fields that inject assigned.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.toolbar = null;
    target.listView = null;
    target.addBed = null;
    target.btnConfirm = null;
  }
}
