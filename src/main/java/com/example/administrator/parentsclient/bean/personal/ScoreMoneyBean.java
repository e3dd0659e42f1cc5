/*
 * Wraps the balance under the shared ResultBean meta block; data is null when the answer has none.
 */
package com.example.administrator.parentsclient.bean.personal;

import com.example.administrator.parentsclient.bean.common.ResultBean;

/**
 * Answer of /api/achievementCurrency/getShowAchievementCurrency: the achievement-coin balance.
 */
public class ScoreMoneyBean {

    private ResultBean.MetaBean meta;
    private DataBean data;

    public ResultBean.MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so a missing balance reads as 0, not null.
         */
        private int balance;

        public int getBalance() {
            return balance;
        }
    }
}
