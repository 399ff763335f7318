/*
 * Shows one row per QqheadimgsHot category: the category name above an asymmetric grid of its
 * image URLs. On each bind it turns at most the first nine URLs into DemoItem cells and gives the
 * first cell a 2x2 span for some list sizes. It picks a column count from the total number of
 * URLs, then wraps the cells in a DefaultListAdapter inside the library's
 * AsymmetricGridViewAdapter. Tapping a cell starts AvatarImageActivity with the tapped index and
 * the shown URLs. The recycler-view grid in the same layout is hidden and only receives the column
 * count.
 */
package com.zenroro.beautify.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.felipecsl.asymmetricgridview.AsymmetricGridView;
import com.felipecsl.asymmetricgridview.AsymmetricGridViewAdapter;
import com.felipecsl.asymmetricgridview.AsymmetricRecyclerView;
import com.felipecsl.asymmetricgridview.Utils;
import com.zenroro.beautify.R;
import com.zenroro.beautify.mvp.bean.QqheadimgsHot;
import com.zenroro.beautify.ui.activity.avatar.AvatarImageActivity;
import com.zenroro.beautify.ui.activity.avatar.model.DemoItem;
import com.zenroro.beautify.ui.activity.avatar.widget.DefaultListAdapter;
import com.zenroro.beautify.ui.activity.avatar.widget.DemoAdapter;

import java.util.ArrayList;
import java.util.List;

public class FeaturedAdapter extends RecyclerView.Adapter {

    /**
     * Replaced by the list given to the constructor, so the adapter reads the caller's list
     * directly. getItemCount expects that list to be non-null.
     */
    private List<QqheadimgsHot> mFeatureds = new ArrayList<>();
    private String mType;
    protected boolean isScrolling = false;

    public FeaturedAdapter(List<QqheadimgsHot> qqheadimgsHots, String type) {
        mFeatureds = qqheadimgsHots;
        this.mType = type;
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext() ).inflate(R.layout.item_featured, null, false);

        return new FeaturedHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FeaturedHolder featuredHolder = (FeaturedHolder) viewHolder;
        QqheadimgsHot featured = mFeatureds.get(i);
        featuredHolder.mTvFeatured.setText(featured.getCategory());

        final Context context = featuredHolder.itemView.getContext();

        // Only the AsymmetricGridView displays the images. The AsymmetricRecyclerView is hidden on
        // every bind, even though it is given a column count below.
        featuredHolder.mArvImage.setVisibility(View.GONE);
        featuredHolder.mAgvImage.setVisibility(View.VISIBLE);
        // 头像列表
        final List<DemoItem> items = new ArrayList<>();
        final List<String> images = featured.getData();
        final int size = images.size();
        // size counts every URL in the category, but only indices 0 to 8 become cells. The span
        // and column switches below still use the full size.
        for (int j = 0; j < size; j++) {
            // 只显示前9张
            if (j < 9) {
                final DemoItem demoItem = new DemoItem();
                // Sizes 5 and 9, and any size above 9, make the first cell 2x2. All other sizes
                // use 1x1 cells throughout. With an empty list no cells are created.
                switch (size) {
                    case 1:
                        demoItem.setColumnSpan(1);
                        demoItem.setRowSpan(1);
                        break;
                    case 2:
                        demoItem.setColumnSpan(1);
                        demoItem.setRowSpan(1);
                        break;
                    case 3:
                        demoItem.setColumnSpan(1);
                        demoItem.setRowSpan(1);
                        break;
                    case 4:
                        demoItem.setColumnSpan(1);
                        demoItem.setRowSpan(1);
                        break;
                    case 5:
                        if (j == 0) {
                            demoItem.setColumnSpan(2);
                            demoItem.setRowSpan(2);
                        } else {
                            demoItem.setColumnSpan(1);
                            demoItem.setRowSpan(1);
                        }
                        break;
                    case 6:
                        demoItem.setColumnSpan(1);
                        demoItem.setRowSpan(1);
                        break;
                    case 7:
                        demoItem.setColumnSpan(1);
                        demoItem.setRowSpan(1);
                        break;
                    case 8:
                        demoItem.setColumnSpan(1);
                        demoItem.setRowSpan(1);
                        break;
                    case 9:
                        if (j == 0) {
                            demoItem.setColumnSpan(2);
                            demoItem.setRowSpan(2);
                        } else {
                            demoItem.setColumnSpan(1);
                            demoItem.setRowSpan(1);
                        }
                        break;
                    default:
                        if (j == 0) {
                            demoItem.setColumnSpan(2);
                            demoItem.setRowSpan(2);
                        } else {
                            demoItem.setColumnSpan(1);
                            demoItem.setRowSpan(1);
                        }
                        break;
                }
                // 设置位置
                demoItem.setPosition(j);
                demoItem.setImage(images.get(j));
                items.add(demoItem);
            }
        }
        // The column count follows the full size: 3 for 1, 2, 3 or 6 URLs, otherwise 4. For
        // example, 5 URLs give a 2x2 cell of four slots plus four single cells, which is eight
        // slots filling two rows of four. Nine or more URLs give 4 + 8 = 12 slots, three rows of
        // four. Six URLs give six slots, two rows of three.
        switch (size) {
            case 1:
                featuredHolder.mAgvImage.setRequestedColumnCount(3);
                featuredHolder.mArvImage.setRequestedColumnCount(3);
                break;
            case 2:
                featuredHolder.mAgvImage.setRequestedColumnCount(3);
                featuredHolder.mArvImage.setRequestedColumnCount(3);
                break;
            case 3:
                featuredHolder.mAgvImage.setRequestedColumnCount(3);
                featuredHolder.mArvImage.setRequestedColumnCount(3);
                break;
            case 4:
                featuredHolder.mAgvImage.setRequestedColumnCount(4);
                featuredHolder.mArvImage.setRequestedColumnCount(4);
                break;
            case 5:
                featuredHolder.mAgvImage.setRequestedColumnCount(4);
                featuredHolder.mArvImage.setRequestedColumnCount(4);
                break;
            case 6:
                featuredHolder.mAgvImage.setRequestedColumnCount(3);
                featuredHolder.mArvImage.setRequestedColumnCount(3);
                break;
            case 7:
                featuredHolder.mAgvImage.setRequestedColumnCount(4);
                featuredHolder.mArvImage.setRequestedColumnCount(4);
                break;
            case 8:
                featuredHolder.mAgvImage.setRequestedColumnCount(4);
                featuredHolder.mArvImage.setRequestedColumnCount(4);
                break;
            case 9:
                featuredHolder.mAgvImage.setRequestedColumnCount(4);
                featuredHolder.mArvImage.setRequestedColumnCount(4);
                break;
            default:
                featuredHolder.mAgvImage.setRequestedColumnCount(4);
                featuredHolder.mArvImage.setRequestedColumnCount(4);
                break;


        }


        DemoAdapter adapter = new DefaultListAdapter(context, items);
        // The spacing is converted from 3 dp to pixels for the current screen density.
        featuredHolder.mAgvImage.setRequestedHorizontalSpacing(Utils.dpToPx(context, 3));
        featuredHolder.mAgvImage.setDebugging(true);

        featuredHolder.mAgvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Rebuilds the URL list from the cells, so the index i passed along refers to the
                // same images, at most nine, that the grid shows.
                List<String> images = new ArrayList<String>();

                for (DemoItem item : items) {
                    images.add(item.getImage());
                }
                // The cast holds because images is created as an ArrayList just above, and
                // putStringArrayListExtra needs an ArrayList.
                context.startActivity(new Intent(context, AvatarImageActivity.class).putExtra("avatar_index", i).putStringArrayListExtra("avatar_urls", (ArrayList<String>) images));
            }
        });

        // mType is passed unchanged from the constructor to the grid adapter.
        AsymmetricGridViewAdapter asymmetricAdapter = new AsymmetricGridViewAdapter(context, featuredHolder.mAgvImage,
                                                                                    adapter, mType);
        featuredHolder.mAgvImage.setAdapter(asymmetricAdapter);

    }



    @Override
    public int getItemCount() {
        return mFeatureds.size();
    }

    /**
     * Holder whose three views are filled by ButterKnife.bind in the constructor, so they are
     * ready before onBindViewHolder reads them.
     */
    class FeaturedHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_featured) TextView mTvFeatured;
        @BindView(R.id.agv_image) AsymmetricGridView mAgvImage;
        @BindView(R.id.arv_image) AsymmetricRecyclerView mArvImage;


        public FeaturedHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
