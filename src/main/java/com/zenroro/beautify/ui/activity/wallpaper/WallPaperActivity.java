/*
 * Shows the wallpaper screen. It inflates the layout, binds the SwipeRecyclerView and sets up the
 * toolbar inherited from BaseActivity. The toolbar gets a title, a visible left icon and a right
 * text button that opens WallPaperSortActivity.
 */
package com.zenroro.beautify.ui.activity.wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenroro.beautify.R;
import com.zenroro.beautify.ui.BaseActivity;
import com.zenroro.beautify.widget.SwipeRecyclerView;

/**
 * <p>QQ墙纸<p/>
 */
public class WallPaperActivity extends BaseActivity {
    /**
     * Assigned by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.srv_wall_paper)
    SwipeRecyclerView mSrvWallPaper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall_paper);
        ButterKnife.bind(this);
    }

    @Override
    protected void toolBarSettings() {
        super.toolBarSettings();
        mTvTitle.setText(R.string.wall_paper);
        mIvLeft.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.sort);
        // The right text button, labelled with R.string.sort, opens the category screen.
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, WallPaperSortActivity.class));
            }
        });
    }
}
