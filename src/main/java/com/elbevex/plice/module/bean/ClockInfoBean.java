/*
 * Carries attendance clock-in data for one person: group and place names, whether the person
 * joined a place, an attendance count, and two lists of per-day entries. Both lists hold the
 * nested ClockInfoStatusBean type, whose entries pair a day number, a date and a status with a
 * time window, a work status, a group address and an update flag. Everything is a plain field with
 * a getter and setter. No list is created or checked here, so a list reads null until it is set.
 */
package com.elbevex.plice.module.bean;

import java.util.List;

public class ClockInfoBean {
    /**
     * attendGroupName : string
     * attendancePlaceName : string
     * joinPlace : boolean
     * personalName : string
     * placeName : string
     * records : [{attendDay : integer,attendDate : string,attendStatus : integer}]
     */

    private String attendGroupName;
    private String attendancePlaceName;
    /**
     * Defaults to false when never set.
     */
    private boolean joinPlace;
    private String personalName;
    private String placeName;
    private List<ClockInfoStatusBean> records;
    /**
     * Not named in the field listing above; it has the same element type as records, but the two
     * lists are set and read separately.
     */
    private List<ClockInfoStatusBean> list;
    /**
     * Held as text rather than a number, so no arithmetic or parsing happens here.
     */
    private String attendCount;

    public List<ClockInfoStatusBean> getList() {
        return list;
    }

    public void setList(List<ClockInfoStatusBean> list) {
        this.list = list;
    }

    public String getAttendCount() {
        return attendCount;
    }

    public void setAttendCount(String attendCount) {
        this.attendCount = attendCount;
    }

    public String getAttendGroupName() {
        return attendGroupName;
    }

    public void setAttendGroupName(String attendGroupName) {
        this.attendGroupName = attendGroupName;
    }

    public String getAttendancePlaceName() {
        return attendancePlaceName;
    }

    public void setAttendancePlaceName(String attendancePlaceName) {
        this.attendancePlaceName = attendancePlaceName;
    }

    public boolean isJoinPlace() {
        return joinPlace;
    }

    public void setJoinPlace(boolean joinPlace) {
        this.joinPlace = joinPlace;
    }

    public String getPersonalName() {
        return personalName;
    }

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public List<ClockInfoStatusBean> getRecords() {
        return records;
    }

    public void setRecords(List<ClockInfoStatusBean> records) {
        this.records = records;
    }

    /**
     * One day's entry; the int fields default to 0 and the strings to null until they are set.
     */
    public static class ClockInfoStatusBean {
        private int attendDay;
        private String attendDate;
        private int attendStatus;
        /**
         * Defaults to false, so an entry reads as not updatable unless it is set.
         */
        private boolean canUpdate;
        private String time;
        private int workStatus;
        /**
         * startTime and endTime are separate strings; nothing here checks that one comes before
         * the other.
         */
        private String startTime;
        private String endTime;
        private String attendGroupAddress;

        public String getAttendGroupAddress() {
            return attendGroupAddress;
        }

        public void setAttendGroupAddress(String attendGroupAddress) {
            this.attendGroupAddress = attendGroupAddress;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getAttendDay() {
            return attendDay;
        }

        public void setAttendDay(int attendDay) {
            this.attendDay = attendDay;
        }

        public String getAttendDate() {
            return attendDate;
        }

        public void setAttendDate(String attendDate) {
            this.attendDate = attendDate;
        }

        public int getAttendStatus() {
            return attendStatus;
        }

        public void setAttendStatus(int attendStatus) {
            this.attendStatus = attendStatus;
        }

        public boolean isCanUpdate() {
            return canUpdate;
        }

        public void setCanUpdate(boolean canUpdate) {
            this.canUpdate = canUpdate;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(int workStatus) {
            this.workStatus = workStatus;
        }
    }

}
