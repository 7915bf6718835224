/*
 * ButterKnife binding for HairTakePhotoFragment. The constructor finds each view in the inflated
 * layout, fills the fragment's fields and attaches a debouncing click listener that forwards to
 * onViewClicked. Each clicked view is also kept in a field of its own so that unbind can detach
 * its listener. The fragment creates the binding through ButterKnife.bind in onCreateView and
 * releases it with unbind in onDestroyView.
 */
package com.peldeto.hairsalonstyles.ui.fragment.hairctl.child;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;

public class HairTakePhotoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the binding cleared.
   */
  private HairTakePhotoFragment target;

  /**
   * These view references are kept only so unbind can remove their listeners.
   */
  private View view2131297502;

  private View view2131296589;

  private View view2131297547;

  private View view2131296413;

  private View view2131297463;

  @UiThread
  public HairTakePhotoFragment_ViewBinding(final HairTakePhotoFragment target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view2131297502 = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap on save
    // starts a single save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_user, "field 'confirmUser' and method 'onViewClicked'");
    target.confirmUser = Utils.castView(view, R.id.confirm_user, "field 'confirmUser'", TextView.class);
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", TextView.class);
    view2131297547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Back and retake have no field in the fragment and get only a listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.retake, "method 'onViewClicked'");
    view2131297463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HairTakePhotoFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment checks img for null in its callbacks, which relies on it being cleared here.
    target.img = null;
    target.save = null;
    target.confirmUser = null;
    target.share = null;

    // Detaching the listeners stops late clicks from reaching a fragment whose views are gone.
    view2131297502.setOnClickListener(null);
    view2131297502 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131297547.setOnClickListener(null);
    view2131297547 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131297463.setOnClickListener(null);
    view2131297463 = null;
  }
}
