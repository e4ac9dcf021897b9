/*
 * Holds one day of statistics: the day as a string and ints for attendance, employees, patrols and
 * places, each read and written through its own getter and setter.
 */
package com.elbevex.plice.module.bean;

public class PatrolStatsListBean {
    /**
     * attendNumber : integer
     * day : string
     * employeeNumber : integer
     * patrolNumber : integer
     * placeNumber : integer
     */

    private int attendNumber;
    /**
     * The day is stored as text and nothing here parses it, so entries keep whatever order their
     * list gives them.
     */
    private String day;
    private int employeeNumber;
    private int patrolNumber;
    private int placeNumber;

    public int getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(int employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public int getPlaceNumber() {
        return placeNumber;
    }

    public void setPlaceNumber(int placeNumber) {
        this.placeNumber = placeNumber;
    }

    public int getPatrolNumber() {
        return patrolNumber;
    }

    public void setPatrolNumber(int patrolNumber) {
        this.patrolNumber = patrolNumber;
    }

    public int getAttendNumber() {
        return attendNumber;
    }

    public void setAttendNumber(int attendNumber) {
        this.attendNumber = attendNumber;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
