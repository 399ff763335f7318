package com.zenroro.beautify.widget.footerView;

public interface FooterViewListener {


    /**
     * 加载更多
     */
    public abstract void onLoadingMore();

    /**
     * 报错
     * @param errorMsg 报错提示语
     */
    public abstract void onError(CharSequence errorMsg);

    /**
     * 没有更多
     * @param noMoreMsg 没有更多提示语
     */
    public abstract void onNoMore(CharSequence noMoreMsg);

    /**
     * 监听网络变化
     * @param enable 网络是否可用
     */
    public abstract void onNetChange(boolean enable);
}
