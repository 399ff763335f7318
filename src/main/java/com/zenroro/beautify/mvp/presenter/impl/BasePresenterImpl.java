package com.zenroro.beautify.mvp.presenter.impl;

import com.zenroro.beautify.mvp.base.BaseData;
import com.zenroro.beautify.mvp.base.BaseView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Shared request handling. ApiServiceManager leaves most calls on the subscribing thread, so the
 * request runs on io and answers on the main thread. hideProgress comes first on every outcome,
 * because callers open the loading dialog themselves and never close it.
 */
public abstract class BasePresenterImpl<V extends BaseView> {
    protected final V view;

    protected BasePresenterImpl(V view) {
        this.view = view;
    }

    protected interface Callback<T> {
        void call(T t);
    }

    /** error_code 0 goes to onSuccess, anything else to showFailure(error). */
    protected <T extends BaseData> void request(Observable<T> observable, Callback<T> onSuccess) {
        request(observable, onSuccess, new Callback<String>() {
            @Override
            public void call(String failure) {
                view.showFailure(failure);
            }
        });
    }

    protected <T extends BaseData> void request(Observable<T> observable, final Callback<T> onSuccess,
                                                final Callback<String> onFailure) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(T data) {
                        view.hideProgress();
                        if (data.getError_code() == 0) {
                            onSuccess.call(data);
                        } else {
                            onFailure.call(data.getError());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.showError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
