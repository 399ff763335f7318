/*
 * Builds the home screen as one ListView: its header holds the banner strip, the service cards and
 * two tool shortcuts, and its rows are the hot-people ranking. onCreateView inflates the header,
 * gives the list an adapter with no data yet, and starts three presenters. Each presenter later
 * calls back one of the three load methods. Each method fills its own part and touches no view the
 * others fill, so the order of the callbacks does not matter. Tapping a card runs a login check
 * and then opens a chooser or the order screen, depending on the product's type.
 */
package com.zenroro.beautify.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenroro.beautify.BuildConfig;
import com.zenroro.beautify.R;
import com.zenroro.beautify.adapter.CelebrityAdapter;
import com.zenroro.beautify.mvp.bean.Banner;
import com.zenroro.beautify.mvp.bean.ItemLove;
import com.zenroro.beautify.mvp.bean.QQProduct;
import com.zenroro.beautify.mvp.bean.SectionProduct;
import com.zenroro.beautify.mvp.data.BannersData;
import com.zenroro.beautify.mvp.data.HotPeopleData;
import com.zenroro.beautify.mvp.data.QQProductsData;
import com.zenroro.beautify.mvp.presenter.BannersPresenter;
import com.zenroro.beautify.mvp.presenter.HotPeoplePresenter;
import com.zenroro.beautify.mvp.presenter.QQProductsPresenter;
import com.zenroro.beautify.mvp.presenter.impl.BannersPresenterImpl;
import com.zenroro.beautify.mvp.presenter.impl.HotPeoplePresenterImpl;
import com.zenroro.beautify.mvp.presenter.impl.QQProductsPresenterImpl;
import com.zenroro.beautify.mvp.view.BannersView;
import com.zenroro.beautify.mvp.view.HotPeopleView;
import com.zenroro.beautify.mvp.view.QQProductsView;
import com.zenroro.beautify.ui.BaseFragment;
import com.zenroro.beautify.ui.activity.countdown.CountDownActivity;
import com.zenroro.beautify.ui.activity.hidepicture.HidePictureActivity;
import com.zenroro.beautify.ui.activity.love.OrderActivity;
import com.zenroro.beautify.util.IntentUtils;
import com.zenroro.beautify.util.LogicUtils;
import com.zenroro.beautify.widget.card.LoveCard;

/**
 * Home tab: banners, the QQ services as LoveCards grouped by section, the tools, and the ranking
 * of hot people. The ranking is the list; everything above it is the list's header.
 */
public class HomeFragment extends BaseFragment implements BannersView, QQProductsView, HotPeopleView {
    /**
     * Cards per row in each section; also the divisor used to pad out the last row.
     */
    private static final int COLUMNS = 4;

    /**
     * Created in onCreateView with this fragment as their view, and asked for data right away.
     */
    BannersPresenter bannersPresenter;
    QQProductsPresenter qqProductsPresenter;
    HotPeoplePresenter hotPeoplePresenter;

    ListView mLvCelebrity;
    LinearLayout mLlBanner;
    LinearLayout mLlProducts;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        mLvCelebrity = view.findViewById(R.id.lv_celebrity);
        // The list is passed only for layout params, with attach false; addHeaderView adds the
        // header to the list.
        View header = inflater.inflate(R.layout.layout_home_header, mLvCelebrity, false);
        mLlBanner = header.findViewById(R.id.ll_banner);
        mLlProducts = header.findViewById(R.id.ll_products);
        header.findViewById(R.id.tv_hide_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), HidePictureActivity.class));
            }
        });
        header.findViewById(R.id.tv_count_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), CountDownActivity.class));
            }
        });
        // The header is added before the first setAdapter, since older Android versions do not
        // allow addHeaderView after it. Passing false makes the header not selectable.
        mLvCelebrity.addHeaderView(header, null, false);
        // Set at once so the header shows before the ranking arrives; loadHotPeopleResult replaces
        // this adapter.
        mLvCelebrity.setAdapter(new CelebrityAdapter(getContext(), null));

        bannersPresenter = new BannersPresenterImpl(this);
        qqProductsPresenter = new QQProductsPresenterImpl(this);
        hotPeoplePresenter = new HotPeoplePresenterImpl(this);
        bannersPresenter.banners();
        // The product list is requested with the install channel and the app's version name.
        qqProductsPresenter.qqProducts(LogicUtils.getChannel(getContext()), BuildConfig.VERSION_NAME);
        hotPeoplePresenter.hotPeople();
        return view;
    }

    @Override
    public void loadBannersResult(BannersData result) {
        // The strip is rebuilt from scratch on each result, so a repeated callback replaces the
        // banners rather than duplicating them.
        mLlBanner.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Banner banner : result.getResult()) {
            View cell = inflater.inflate(R.layout.item_banner, mLlBanner, false);
            ((TextView) cell.findViewById(R.id.tv_banner_title)).setText(banner.getTitle());
            // Glide is bound to this fragment, so the load follows the fragment's lifecycle.
            Glide.with(this).load(banner.getImage()).asBitmap().into((ImageView) cell.findViewById(R.id.iv_banner));
            mLlBanner.addView(cell);
        }
    }

    @Override
    public void loadQQProductsResult(QQProductsData result) {
        // Cleared for the same reason as the banners: every result rebuilds all sections.
        mLlProducts.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (SectionProduct section : result.getResult()) {
            View head = inflater.inflate(R.layout.item_love_section, mLlProducts, false);
            ((TextView) head.findViewById(R.id.tv_section_title)).setText(section.getTitle());
            mLlProducts.addView(head);
            LinearLayout row = null;
            // A section with null products counts as zero: it gets only its title, and the loop
            // below does not run.
            int count = section.getProducts() == null ? 0 : section.getProducts().size();
            // Rows of COLUMNS cards; the last row is filled up with empty cells so cards keep one width.
            for (int i = 0; i < (count + COLUMNS - 1) / COLUMNS * COLUMNS; i++) {
                // i runs over ceil(count / COLUMNS) * COLUMNS cells. With 6 products, (6 + 3) / 4
                // * 4 = 8, so new rows start at i = 0 and 4, and i = 6 and 7 become spacers. row
                // is set at i = 0, so it is never null when a view is added.
                if (i % COLUMNS == 0) {
                    row = new LinearLayout(getContext());
                    mLlProducts.addView(row);
                }
                if (i >= count) {
                    // A spacer takes one share of the row's weight at zero width and 1 px height.
                    row.addView(new View(getContext()), new LinearLayout.LayoutParams(0, 1, 1));
                    continue;
                }
                QQProduct product = section.getProducts().get(i);
                // The ItemLove tag carries the product to onProductClicked, which reads it back
                // from the clicked view.
                ItemLove itemLove = new ItemLove();
                itemLove.setQqProduct(product);
                LoveCard card = (LoveCard) inflater.inflate(R.layout.item_love, row, false);
                card.setLoveTitle(product.getTitle());
                // A null vip from the server is shown as 0.
                card.setLoveVip(product.getVip() == null ? 0 : product.getVip());
                card.setLoveIcon(product.getIcon());
                card.setTag(itemLove);
                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onProductClicked(v);
                    }
                });
                row.addView(card);
            }
        }
    }

    /** Shuoshuo and blog orders first pick the post; every other type goes straight to the order form. */
    private void onProductClicked(View view) {
        // When isLoginDialog returns false, the click ends here.
        if (!LogicUtils.isLoginDialog(getContext())) {
            return;
        }
        QQProduct product = ((ItemLove) view.getTag()).getQqProduct();
        // A null type counts as 0; switching on an unboxed null Integer would throw a
        // NullPointerException.
        int type = product.getType() == null ? 0 : product.getType();
        switch (type) {
            case OrderActivity.TYPE_SHUOSHUO:
                IntentUtils.toChooseTalk(getContext(), product.getCheat_id(), product.getTitle());
                break;
            case OrderActivity.TYPE_RIZHI:
                IntentUtils.toChooseLog(getContext(), product.getCheat_id(), product.getTitle());
                break;
            default:
                // The numeric type is passed along to the order screen.
                IntentUtils.toOrder(getContext(), product.getCheat_id(), product.getTitle(), type);
                break;
        }
    }

    @Override
    public void loadHotPeopleResult(HotPeopleData result) {
        // A new adapter is set for each result; the header stays because it belongs to the
        // ListView, not to the adapter.
        mLvCelebrity.setAdapter(new CelebrityAdapter(getContext(), result.getResult()));
    }
}
