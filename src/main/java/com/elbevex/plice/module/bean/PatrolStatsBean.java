/*
 * Holds today's patrol and place counts plus a list of per-day PatrolStatsListBean entries, as
 * plain fields with getters and setters.
 */
package com.elbevex.plice.module.bean;

import java.util.List;

public class PatrolStatsBean {
    /**
     * statsList : [PatrolStatsListBean]
     * todayPatrolNumber : integer
     * todayPlaceNumber : integer
     */

    private int todayPatrolNumber;
    /**
     * The two today counts are separate ints; neither is derived from statsList here.
     */
    private int todayPlaceNumber;
    private List<PatrolStatsListBean> statsList;

    public int getTodayPatrolNumber() {
        return todayPatrolNumber;
    }

    public void setTodayPatrolNumber(int todayPatrolNumber) {
        this.todayPatrolNumber = todayPatrolNumber;
    }

    public int getTodayPlaceNumber() {
        return todayPlaceNumber;
    }

    public void setTodayPlaceNumber(int todayPlaceNumber) {
        this.todayPlaceNumber = todayPlaceNumber;
    }

    public List<PatrolStatsListBean> getStatsList() {
        return statsList;
    }

    public void setStatsList(List<PatrolStatsListBean> statsList) {
        this.statsList = statsList;
    }
}
