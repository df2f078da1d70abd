/*
 * Binds the views of the fragment's inflated layout to the fragment's fields, wires their click
 * handlers, and later clears those fields. For each id, inject looks up the view through the
 * Finder, casts it to the field's type and stores it on the target. The search row and the five
 * category rows also get debounced click listeners that forward to the target's two onViewClicked
 * overloads. reset nulls the same fields again. The fragment reaches inject through
 * ButterKnife.inject in onCreateView and reset through ButterKnife.reset in onDestroyView.
 */
package com.calrarel.guest.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.calrarel.guest.R;
import com.calrarel.guest.utils.MyScrollview;
import com.youth.banner.Banner;

/**
 * The bound T lets a subclass of the fragment use this injector, since every field it writes is
 * declared on HomePage1Fragment.
 */
public class HomePage1Fragment$$ViewInjector<T extends HomePage1Fragment> implements ButterKnife.Injector<T> {
  /**
   * The source is the inflated root view passed to ButterKnife.inject. The single local view is
   * reused for each lookup, so each listener is attached to the view just found before the next
   * lookup replaces it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so every id listed here must exist in the
    // layout. The quoted text names the field, and the method when there is one, in that failure
    // message.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    // The description also names the method because this view gets a click listener as well as a
    // field.
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a quick double tap opens only one screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // The search row uses the no-argument overload, so the tapped view is not passed on.
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.favRecycler, "field 'favRecycler'");
    target.favRecycler = finder.castView(view, R.id.favRecycler, "field 'favRecycler'");
    view = finder.findRequiredView(source, R.id.featureRecycler, "field 'featureRecycler'");
    target.featureRecycler = finder.castView(view, R.id.featureRecycler, "field 'featureRecycler'");
    view = finder.findRequiredView(source, R.id.familyRecycler, "field 'familyRecycler'");
    target.familyRecycler = finder.castView(view, R.id.familyRecycler, "field 'familyRecycler'");
    view = finder.findRequiredView(source, R.id.newRecycler, "field 'newRecycler'");
    target.newRecycler = finder.castView(view, R.id.newRecycler, "field 'newRecycler'");
    view = finder.findRequiredView(source, R.id.choiceRecycler, "field 'choiceRecycler'");
    target.choiceRecycler = finder.castView(view, R.id.choiceRecycler, "field 'choiceRecycler'");
    view = finder.findRequiredView(source, R.id.ll_page, "field 'llPage'");
    target.llPage = finder.castView(view, R.id.ll_page, "field 'llPage'");
    view = finder.findRequiredView(source, R.id.txt_fav, "field 'txtFav'");
    target.txtFav = finder.castView(view, R.id.txt_fav, "field 'txtFav'");
    view = finder.findRequiredView(source, R.id.txtFea, "field 'txtFea'");
    target.txtFea = finder.castView(view, R.id.txtFea, "field 'txtFea'");
    view = finder.findRequiredView(source, R.id.txtFamily, "field 'txtFamily'");
    target.txtFamily = finder.castView(view, R.id.txtFamily, "field 'txtFamily'");
    view = finder.findRequiredView(source, R.id.txtNews, "field 'txtNews'");
    target.txtNews = finder.castView(view, R.id.txtNews, "field 'txtNews'");
    view = finder.findRequiredView(source, R.id.txtChoice, "field 'txtChoice'");
    target.txtChoice = finder.castView(view, R.id.txtChoice, "field 'txtChoice'");
    view = finder.findRequiredView(source, R.id.txtFavCount, "field 'txtFavCount'");
    target.txtFavCount = finder.castView(view, R.id.txtFavCount, "field 'txtFavCount'");
    view = finder.findRequiredView(source, R.id.txtFeaCount, "field 'txtFeaCount'");
    target.txtFeaCount = finder.castView(view, R.id.txtFeaCount, "field 'txtFeaCount'");
    view = finder.findRequiredView(source, R.id.txtFamilyCount, "field 'txtFamilyCount'");
    target.txtFamilyCount = finder.castView(view, R.id.txtFamilyCount, "field 'txtFamilyCount'");
    view = finder.findRequiredView(source, R.id.txtNewsCount, "field 'txtNewsCount'");
    target.txtNewsCount = finder.castView(view, R.id.txtNewsCount, "field 'txtNewsCount'");
    view = finder.findRequiredView(source, R.id.txtChoiceCount, "field 'txtChoiceCount'");
    target.txtChoiceCount = finder.castView(view, R.id.txtChoiceCount, "field 'txtChoiceCount'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // From here on, each of the five category rows gets the same kind of listener. All of them
    // feed the single-argument overload, which tells the rows apart by view id.
    view = finder.findRequiredView(source, R.id.ll_fav, "field 'llFav' and method 'onViewClicked'");
    target.llFav = finder.castView(view, R.id.ll_fav, "field 'llFav'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // The tapped view p0 is passed through so the fragment can choose the search category
          // from its id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_fea, "field 'llFea' and method 'onViewClicked'");
    target.llFea = finder.castView(view, R.id.ll_fea, "field 'llFea'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_family, "field 'llFamily' and method 'onViewClicked'");
    target.llFamily = finder.castView(view, R.id.ll_family, "field 'llFamily'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_new, "field 'llNew' and method 'onViewClicked'");
    target.llNew = finder.castView(view, R.id.ll_new, "field 'llNew'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_choice, "field 'llChoice' and method 'onViewClicked'");
    target.llChoice = finder.castView(view, R.id.ll_choice, "field 'llChoice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The refresh layout is bound last, but no field depends on binding order. Only the
    // listener-to-view pairing above relies on the shared local.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * Nulls every field that inject assigns, so the fragment no longer holds views after its view is
   * destroyed. Because of this, fragment callbacks that can arrive later null-check fields such as
   * refreshLayout and the count text views.
   */
  @Override public void reset(T target) {
    target.banner = null;
    target.llSearch = null;
    target.favRecycler = null;
    target.featureRecycler = null;
    target.familyRecycler = null;
    target.newRecycler = null;
    target.choiceRecycler = null;
    target.llPage = null;
    target.txtFav = null;
    target.txtFea = null;
    target.txtFamily = null;
    target.txtNews = null;
    target.txtChoice = null;
    target.txtFavCount = null;
    target.txtFeaCount = null;
    target.txtFamilyCount = null;
    target.txtNewsCount = null;
    target.txtChoiceCount = null;
    target.scrollView = null;
    target.llFav = null;
    target.llFea = null;
    target.llFamily = null;
    target.llNew = null;
    target.llChoice = null;
    target.refreshLayout = null;
  }
}
