/*
 * Shows the categories of avatars or wallpapers, chosen by the "type" extra, as a row of
 * radio-button tabs above a pager with one ImageFragment per category. loadCategories fetches the
 * categories once, then builds the fragments, the tabs and the adapter. The tabs get ids 0 to n-1
 * and are each a quarter of the screen wide. The pager and the tab group drive each other: a swipe
 * clicks the matching tab, and checking a tab slides the indicator, moves the pager and scrolls
 * the tab row. initView runs before the request, so the indicator width and the inflater are ready
 * when the tabs are built.
 */
package com.zenroro.beautify.ui.activity.avatar;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenroro.beautify.R;
import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.bean.Category;
import com.zenroro.beautify.mvp.data.CategoryData;
import com.zenroro.beautify.ui.BaseActivity;
import com.zenroro.beautify.ui.activity.avatar.fragment.ImageFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AvatarSortActivity extends BaseActivity {
  @BindView(R.id.vp)
  ViewPager mVp;
  @BindView(R.id.rg_nav_content)
  RadioGroup mRgNavContent;
  @BindView(R.id.iv_nav_indicator)
  ImageView mIvNavIndicator;
  @BindView(R.id.rl_nav)
  RelativeLayout mRlNav;
  @BindView(R.id.mHsv)
  SyncHorizontalScrollView mMHsv;

  /**
   * A quarter of the screen width; also the width of each tab.
   */
  private int indicatorWidth;// 指示器宽度
  private List<Category> mCategories = new ArrayList<>();
  /**
   * One fragment per category, in category order, so a pager index equals a tab id.
   */
  private List<Fragment> mFragments = new ArrayList<>();
  private TabAdapter mTabAdapter;
  private LayoutInflater mInflater;
  private String type = "";

  /**
   * Left edge the indicator was last animated to, which is where the next animation starts.
   */
  private int currentIndicatorLeft = 0;
  /** The category request, disposed with the screen so no answer reaches a destroyed screen. */
  private final CompositeDisposable mDisposables = new CompositeDisposable();

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_avatar_sort);
    ButterKnife.bind(this);
    initView();
    type = getIntent().getStringExtra("type");
    if (type.equals("1")) {
      mTvTitle.setText("头像分类");
    } else {
      mTvTitle.setText("壁纸分类");
    }
    loadCategories();
    mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        // performClick checks the tab, so the indicator and the tab row follow a swipe. The guard
        // skips pages whose tab does not exist.
        if (mRgNavContent != null && mRgNavContent.getChildCount() > position) {
          ((RadioButton) mRgNavContent.getChildAt(position)).performClick();
        }
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });

    mRgNavContent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        // When a navigation item is selected, Scroll it to middle
        if (mRgNavContent.getChildAt(checkedId) != null) {

          // Slides the indicator from its last left edge to the chosen tab's left edge over 100
          // ms; fillAfter keeps it there once the animation ends.
          TranslateAnimation animation = new TranslateAnimation(currentIndicatorLeft,
              ((RadioButton) mRgNavContent.getChildAt(checkedId)).getLeft(), 0f, 0f);
          animation.setInterpolator(new LinearInterpolator());
          animation.setDuration(100);
          animation.setFillAfter(true);
          mIvNavIndicator.startAnimation(animation);

          // Tabs get ids equal to their index, so checkedId is also the pager index.
          mVp.setCurrentItem(checkedId);
          // Stored as the start of the next indicator animation.
          currentIndicatorLeft = ((RadioButton) mRgNavContent.getChildAt(checkedId)).getLeft();

          // Scroll x = left of chosen tab − left of tab 2. With 270 px tabs, choosing tab 4 (left
          // 1080) scrolls to 540. Tabs 0 and 1 give −540, which the scroll view clamps to 0.
          // Tab 2's left is two tab widths, which holds with fewer than three tabs too.
          mMHsv.smoothScrollTo(((checkedId > 1 ? ((RadioButton) mRgNavContent.getChildAt(checkedId)).getLeft() : 0))
              - 2 * indicatorWidth, 0);
        }
      }
    });
  }

  private void initView() {
    DisplayMetrics dm = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(dm);
    // On a 1080 px wide screen this gives 270 px, so four tabs fill the screen width.
    indicatorWidth = dm.widthPixels / 4;
    ViewGroup.LayoutParams cursor_Params = mIvNavIndicator.getLayoutParams();
    cursor_Params.width = indicatorWidth;
    mIvNavIndicator.setLayoutParams(cursor_Params);
//设置需要同步滚动的容器
    mMHsv.setSomeParam(mRlNav, mIvLeft, mIvRight, this);
    mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  /**
   * 获取相册分类
   */
  private void loadCategories() {
    Observable<CategoryData> observable;
    // The endpoint is chosen by type, the same way AvatarActivity chooses it.
    if (type.equals("1")) {
      observable = ApiServiceManager.qqheadimgcategories();
    } else {
      observable = ApiServiceManager.qqwallpapercategories();
    }
    observable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<CategoryData>() {
          @Override public void onSubscribe(Disposable d) {
            mDisposables.add(d);
          }

          @Override public void onNext(CategoryData categoryData) {
            // Appends to whatever is already held; the request is made once, from onCreate.
            mCategories.addAll(categoryData.getResult());

            // Each fragment gets its category's id and the type, in category order.
            for (int i = 0; i < mCategories.size(); i++) {
              ImageFragment imageFragment =
                  ImageFragment.newInstance(mCategories.get(i).getCate_id(), type);
              mFragments.add(imageFragment);
            }
            // Clears any tabs from the layout before adding one tab per category.
            mRgNavContent.removeAllViews();
            for (int i = 0; i < mCategories.size(); i++) {
              RadioButton rb = (RadioButton) mInflater.inflate(R.layout.nav_radiogroup_item, null);
              // The id equals the index, which the check listener uses to find both the tab and
              // the page.
              rb.setId(i);
              rb.setText(mCategories.get(i).getName());
              // Each tab is indicatorWidth wide and as tall as the row.
              ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(indicatorWidth
                  , ViewGroup.LayoutParams.MATCH_PARENT);
              rb.setLayoutParams(params);
              mRgNavContent.addView(rb);
            }

            mTabAdapter = new TabAdapter(mCategories, mFragments, getSupportFragmentManager());
            mVp.setAdapter(mTabAdapter);
            // Keeps every category's page alive, so switching tabs does not rebuild the fragments.
            mVp.setOffscreenPageLimit(mCategories.size());
          }

          @Override public void onError(Throwable e) {
            // On failure only a toast appears; no tabs or pages are built.
            toast(e.getMessage());
          }

          @Override public void onComplete() {

          }
        });
  }

  @Override protected void onDestroy() {
    mDisposables.dispose();
    super.onDestroy();
  }

  @Override protected void toolBarSettings() {
    super.toolBarSettings();
    mTvTitle.setText(R.string.avatar_sort);
    mIvLeft.setVisibility(View.VISIBLE);
  }
}
