/*
 * Response for scores, queried by a month string; result holds the Score entries Gson reads for
 * that month.
 */
package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.base.BaseData;
import com.zenroro.beautify.mvp.bean.Score;

import java.util.List;

public class ScoresData extends BaseData {

    List<Score> result;

    public List<Score> getResult() {
        return result;
    }

    public void setResult(List<Score> result) {
        this.result = result;
    }
}
