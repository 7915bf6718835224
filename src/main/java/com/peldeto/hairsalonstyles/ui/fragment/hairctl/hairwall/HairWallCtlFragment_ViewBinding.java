/*
 * Binds a HairWallCtlFragment to views found under a source view. It fills the fragment's view
 * fields and sends clicks from six of those views to the fragment's single onViewClicked method.
 * The constructor does every lookup at once, so the layout must contain each listed id with the
 * expected view type, or binding fails right away. The clickable views are also kept here so that
 * unbind can detach their listeners. Unbind then clears the fragment's fields and these
 * references, and it may run only once per binding.
 */
package com.peldeto.hairsalonstyles.ui.fragment.hairctl.hairwall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.ContainerHairWallView;

public class HairWallCtlFragment_ViewBinding implements Unbinder
{
  /**
   * Fragment being bound. Unbind sets it to null, which is how a second unbind call is detected.
   */
  private HairWallCtlFragment target;

  /**
   * Kept only so unbind can remove the click listener; the same view object is also stored in
   * target.mWoman.
   */
  private View mWomanClickView;

  private View mManClickView;

  private View mCancelClickView;

  private View mStyleClickView;

  private View mColorClickView;

  private View mDoneClickView;

  /**
   * Each clickable view is looked up once, cast to its field type, stored both on the target and
   * here, then given a debouncing listener. The description string names both the field and the
   * method, so a failed lookup reports which binding needed it.
   */
  public HairWallCtlFragment_ViewBinding(final HairWallCtlFragment target, View source)
  {
    this.target = target;

    target.mCateGory = Utils.findRequiredViewAsType(source, R.id.mCateGory, "field 'mCateGory'", ListView.class);
    target.mCateGoryParent = Utils.findRequiredViewAsType(source, R.id.mCateGoryParent, "field 'mCateGoryParent'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mWoman, "field 'mWoman' and method 'onViewClicked'");
    target.mWoman = Utils.castView(view, R.id.mWoman, "field 'mWoman'", TextView.class);
    mWomanClickView = view;
    // The debouncing listener drops clicks that arrive before its posted reset runs, so a double
    // tap calls onViewClicked once. All six listeners pass the clicked view, so onViewClicked must
    // tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMan, "field 'mMan' and method 'onViewClicked'");
    target.mMan = Utils.castView(view, R.id.mMan, "field 'mMan'", TextView.class);
    mManClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.mCancel, "field 'mCancel'", ImageView.class);
    mCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStyle, "field 'mStyle' and method 'onViewClicked'");
    target.mStyle = Utils.castView(view, R.id.mStyle, "field 'mStyle'", TextView.class);
    mStyleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mColor, "field 'mColor' and method 'onViewClicked'");
    target.mColor = Utils.castView(view, R.id.mColor, "field 'mColor'", TextView.class);
    mColorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
    // mTryMore is bound without a listener, unlike its neighbours, so clicks on it are not sent to
    // onViewClicked here.
    target.mTryMore = Utils.findRequiredViewAsType(source, R.id.mTryMore, "field 'mTryMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mDone, "field 'mDone' and method 'onViewClicked'");
    target.mDone = Utils.castView(view, R.id.mDone, "field 'mDone'", ImageView.class);
    mDoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
    // These three are bound as plain View with no cast, so the fragment's fields may be any View
    // type.
    target.mOperationHair = Utils.findRequiredView(source, R.id.mOperationHair, "field 'mOperationHair'");
    target.mColorSelectParent = Utils.findRequiredView(source, R.id.mColorSelectParent, "field 'mColorSelectParent'");
    target.mHead = Utils.findRequiredView(source, R.id.mHead, "field 'mHead'");
    // The field name differs from the layout id: hairView is bound to R.id.mContainer.
    target.hairView = Utils.findRequiredViewAsType(source, R.id.mContainer, "field 'hairView'", ContainerHairWallView.class);
  }

  @Override
  public void unbind()
  {
    // Copying to a local before nulling this.target keeps the fragment reachable for clearing its
    // fields below.
    HairWallCtlFragment target = this.target;
    if (target == null)
    {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first makes any later unbind call hit the exception above.
    this.target = null;
    target.mCateGory = null;
    target.mCateGoryParent = null;
    target.mWoman = null;
    target.mMan = null;
    target.mCancel = null;
    target.mStyle = null;
    target.mColor = null;
    target.mTryMore = null;
    target.mDone = null;
    target.mOperationHair = null;
    target.mColorSelectParent = null;
    target.mHead = null;
    target.hairView = null;
    // Listeners are detached so the views no longer hold the anonymous listeners that reference
    // the fragment.
    this.mWomanClickView.setOnClickListener(null);
    this.mWomanClickView = null;
    this.mManClickView.setOnClickListener(null);
    this.mManClickView = null;
    this.mCancelClickView.setOnClickListener(null);
    this.mCancelClickView = null;
    this.mStyleClickView.setOnClickListener(null);
    this.mStyleClickView = null;
    this.mColorClickView.setOnClickListener(null);
    this.mColorClickView = null;
    this.mDoneClickView.setOnClickListener(null);
    this.mDoneClickView = null;
  }
}
